/*
 * Lazily builds one shared Retrofit Api proxy for a second base URL, with a lenient Gson
 * converter. No client is passed to the builder, so Retrofit's default OkHttp timeouts apply.
 */
package com.bravano.itzswipe.VKYCRetrofit;

import com.bravano.itzswipe.network.Api;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitVoterClient {
    private static RetrofitVoterClient instance = null;
    private Api myApi;
    private RetrofitVoterClient() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://easy.payments.example/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        myApi = retrofit.create(Api.class);
    }

    /**
     * Synchronized check-then-create keeps a single instance even when threads race on first use.
     */
    public static synchronized RetrofitVoterClient getInstance() {
        if(instance == null){
            instance = new RetrofitVoterClient();
        }
        return instance;
    }

    public Api getMyApi(){
        System.out.println("API URL NEW"+myApi);
        return myApi;
    }
}
