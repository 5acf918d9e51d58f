// Stand-in for com.google.android.gms.common.api.Result (Google Play services).
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
