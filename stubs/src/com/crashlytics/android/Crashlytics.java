// Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics, retired crash reporting):
// crash reports go to Fabric's servers, which are out of reach, so nothing is recorded.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void logException(Throwable throwable) {
    }
}
