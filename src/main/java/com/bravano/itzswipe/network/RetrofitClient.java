package com.bravano.itzswipe.network;

import com.bravano.itzswipe.BBPSRetrofit.AccessKeyRetrofitClient;

/**
 * The client of the wallet server's /api/ calls (OTP, KYC upload, contact, card requests): the
 * same server and client as AccessKeyRetrofitClient's.
 */
public class RetrofitClient {

    private static RetrofitClient instance;

    private RetrofitClient() {
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Api getMyApi() {
        return AccessKeyRetrofitClient.getInstance().getMyApi();
    }
}
