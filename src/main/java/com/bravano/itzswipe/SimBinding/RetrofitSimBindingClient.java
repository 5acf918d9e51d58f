/*
 * Gives the sim-binding code one shared Retrofit implementation of Api, bound to a fixed base URL,
 * with lenient Gson parsing and 100-second connect and read timeouts. getInstance builds the
 * client on first use under the class lock, and getMyApi returns the same proxy every time.
 */
package com.bravano.itzswipe.SimBinding;

import com.bravano.itzswipe.network.Api;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitSimBindingClient {

    private static RetrofitSimBindingClient instance;
    private Api myApi;

    private RetrofitSimBindingClient() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://webs.service.example/api/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        myApi = retrofit.create(Api.class);
    }

    public synchronized static RetrofitSimBindingClient getInstance() {
        if (instance == null) {
            instance = new RetrofitSimBindingClient();
        }
        return instance;
    }

    public Api getMyApi() {
        // Prints the proxy's toString to standard output on every call.
        System.out.println("API URL NEW" + myApi);
        return myApi;

    }


}
