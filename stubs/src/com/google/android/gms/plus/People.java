// Stand-in for com.google.android.gms.plus.People (Google+ API, retired): only the result type.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Result;

public final class People {

    private People() {
    }

    public interface LoadPeopleResult extends Result {
    }
}
