/*
 * Supplies the Api proxy that the merchant QR screen uses for its get, create and deactivate
 * calls, built once on first request with a lenient Gson converter and no custom HTTP client.
 */
package com.bravano.itzswipe.QRScanner;

import com.bravano.itzswipe.network.Api;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MerchantQrRetrofit {

    private static MerchantQrRetrofit instance;
    private Api myApi;


    private MerchantQrRetrofit() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://merchant-api.example")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        myApi = retrofit.create(Api.class);

    }

    /**
     * The synchronized check-then-create runs the constructor at most once, and later callers get
     * the same proxy.
     */
    public static synchronized MerchantQrRetrofit getInstance() {
        if (instance == null) {
            instance = new MerchantQrRetrofit();

        }
        return instance;
    }

    public Api getMyApi() {
        return myApi;
    }

}
