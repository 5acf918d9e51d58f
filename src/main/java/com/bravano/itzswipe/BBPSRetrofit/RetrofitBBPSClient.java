/*
 * Lazily creates one shared Retrofit Api proxy for the bill-payment service path, so every caller
 * of getInstance().getMyApi() reuses the same converter and client setup.
 */
package com.bravano.itzswipe.BBPSRetrofit;

import com.bravano.itzswipe.network.Api;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitBBPSClient {

    private static RetrofitBBPSClient instance;
    private Api myApi;
    private RetrofitBBPSClient()
    {

        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://billpay.example/bbps/service/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        myApi = retrofit.create(Api.class);
    }

    /**
     * Synchronized so two threads racing on the first call cannot each construct a client and
     * overwrite instance.
     */
    public static synchronized RetrofitBBPSClient getInstance()
    {
        if(instance==null)
        {
            instance=new RetrofitBBPSClient();
        }
        return instance;
    }

    public Api getMyApi()
    {
        return myApi;
    }


}
