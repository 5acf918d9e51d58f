// Stand-in for com.google.android.gms.appindexing.AppIndex (Firebase App Indexing): app indexing
// records nothing here, so a client carrying only this API connects.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {

    public static final Api<Void> API = new Api<>("AppIndex.API", true);

    /** Start/end of viewing indexed content: nothing is recorded here. */
    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    public static final class AppIndexApi {
        public void start(GoogleApiClient client, Action action) {
        }

        public void end(GoogleApiClient client, Action action) {
        }
    }

    private AppIndex() {
    }
}
