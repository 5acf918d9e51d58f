// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics): analytics
// record nothing here.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored here; one instance serves every caller.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Drops the event and its parameters, whereas Firebase Analytics records them.
     */
    public void logEvent(String name, Bundle params) {
    }

    public void setUserProperty(String name, String value) {
    }
}
