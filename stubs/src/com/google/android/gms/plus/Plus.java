// Stand-in for com.google.android.gms.plus.Plus (Google+ API, retired): not served here, so a client
// carrying it never connects and no account name is known.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public final class Plus {

    public static final Api<Void> API = new Api<>("Plus.API", false);

    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");

    public static final Account AccountApi = new Account();

    private Plus() {
    }

    public static final class Account {
        private Account() {
        }

        public String getAccountName(GoogleApiClient client) {
            if (client == null || !client.hasConnectedApi(API)) {
                throw new IllegalStateException("GoogleApiClient is not connected to Plus.API");
            }
            return null;
        }
    }
}
