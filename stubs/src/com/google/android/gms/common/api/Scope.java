// Stand-in for com.google.android.gms.common.api.Scope (Google Play services): an OAuth scope name.
package com.google.android.gms.common.api;

public final class Scope {

    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

}
