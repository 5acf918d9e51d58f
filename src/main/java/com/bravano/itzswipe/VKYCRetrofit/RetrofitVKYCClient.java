/*
 * Lazily builds one shared Retrofit Api proxy for the totalkyc base URL, with a lenient Gson
 * converter and a custom OkHttp client. Callers go through getInstance() and then getMyApi(), and
 * get the same proxy each time.
 */
package com.bravano.itzswipe.VKYCRetrofit;

import com.bravano.itzswipe.network.Api;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitVKYCClient {
    private static RetrofitVKYCClient instance = null;
    private Api myApi;
    private RetrofitVKYCClient() {

        // Lenient mode lets the converter accept JSON that strict Gson rejects, such as unquoted
        // names or single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        OkHttpClient okHttpClient;
        // Connect and read each wait up to 150 seconds before the call fails with a timeout.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(150, TimeUnit.SECONDS)
                .readTimeout(150, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://webs.payments.example/totalkyc/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        myApi = retrofit.create(Api.class);
    }

    /**
     * Synchronized so that two threads racing on first use cannot each build a client.
     */
    public static synchronized RetrofitVKYCClient getInstance() {
        if(instance == null){
            instance = new RetrofitVKYCClient();
        }
        return instance;
    }

    public Api getMyApi(){
        System.out.println("API URL NEW"+myApi);
        return myApi;
    }
}
