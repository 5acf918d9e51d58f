// Stand-in for com.google.android.gms.appindexing.AppIndex (Firebase App Indexing): app indexing
// records nothing here, so a client carrying only this API connects.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {

    public static final Api<Void> API = new Api<>("AppIndex.API", true);

    private AppIndex() {
    }
}
