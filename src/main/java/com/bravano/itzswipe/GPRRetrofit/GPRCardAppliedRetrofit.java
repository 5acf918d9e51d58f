package com.bravano.itzswipe.GPRRetrofit;

import com.bravano.itzswipe.network.Api;

/**
 * The client of the card server's statement, profile-data and KYC-link calls: the same server
 * and client as GPRAvailabilityRetrofit's.
 */
public class GPRCardAppliedRetrofit {

    private static GPRCardAppliedRetrofit instance;

    private GPRCardAppliedRetrofit() {
    }

    public static synchronized GPRCardAppliedRetrofit getInstance() {
        if (instance == null) {
            instance = new GPRCardAppliedRetrofit();
        }
        return instance;
    }

    public Api getMyApi() {
        return GPRAvailabilityRetrofit.getInstance().getMyApi();
    }
}
