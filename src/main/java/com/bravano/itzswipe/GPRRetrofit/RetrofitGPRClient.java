/*
 * Holds one lazily created Retrofit implementation of Api that uses a lenient Gson converter and
 * Retrofit's default HTTP client, since no OkHttpClient is supplied.
 */
package com.bravano.itzswipe.GPRRetrofit;

import com.bravano.itzswipe.network.Api;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitGPRClient {

    private static RetrofitGPRClient instance ;
    private Api myApi;

    private  RetrofitGPRClient()
    {
        // Lenient parsing lets the converter accept JSON that strict mode would reject.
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
     * Synchronized lazy creation keeps a single instance across threads.
     */
    public static synchronized RetrofitGPRClient getInstance(){
        if (instance == null)
        {
            instance = new RetrofitGPRClient();

        }
        return instance;
    }

    public Api getMyApi() {
        return myApi;
    }

}
