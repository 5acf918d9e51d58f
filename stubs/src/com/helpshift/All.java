// Stand-in for com.helpshift.All (Helpshift 4.9.1, README "Stand-ins"): the API provider the app
// hands to Core.init.
package com.helpshift;

public class All implements Core.ApiProvider {

    private static final All INSTANCE = new All();

    public static All getInstance() {
        return INSTANCE;
    }
}
