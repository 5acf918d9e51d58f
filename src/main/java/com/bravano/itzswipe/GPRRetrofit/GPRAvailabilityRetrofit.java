/*
 * Lazily builds one shared Retrofit implementation of Api and hands it out; the constructor wires
 * a lenient Gson converter and an OkHttp client with long timeouts, and getInstance creates the
 * holder on first use.
 */
package com.bravano.itzswipe.GPRRetrofit;

import com.bravano.itzswipe.network.Api;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GPRAvailabilityRetrofit {

    private static GPRAvailabilityRetrofit instance;
    private Api myApi;


    private  GPRAvailabilityRetrofit()
    {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(150, TimeUnit.SECONDS)
                .readTimeout(150, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://merchant-api.example")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        myApi = retrofit.create(Api.class);

    }
    /**
     * Synchronized so two threads calling at once cannot build two instances.
     */
    public static synchronized GPRAvailabilityRetrofit getInstance(){
        if (instance == null)
        {
            instance = new GPRAvailabilityRetrofit();

        }
        return instance;
    }

    public com.bravano.itzswipe.network.Api getMyApi() {
        System.out.println("API URL NEW"+myApi);
        return myApi;
    }

}
