// Stand-in for com.google.android.gms.appindexing.AppIndex (Firebase App Indexing): app indexing
// records nothing here, so a client carrying only this API connects, and the start and end of an
// action are accepted (Status SUCCESS) without being kept.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class AppIndex {

    public static final Api<Void> API = new Api<>("AppIndex.API", true);

    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    /** Reports the start and end of a user action on indexed content. */
    public static final class AppIndexApi {

        private AppIndexApi() {
        }

        public PendingResult<Status> start(GoogleApiClient client, Action action) {
            return new PendingResult<>(new Status(Status.SUCCESS));
        }

        public PendingResult<Status> end(GoogleApiClient client, Action action) {
            return new PendingResult<>(new Status(Status.SUCCESS));
        }
    }

    private AppIndex() {
    }
}
