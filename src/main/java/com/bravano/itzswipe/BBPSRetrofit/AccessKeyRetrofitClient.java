/*
 * Builds, once per process, a Retrofit client whose Api interface talks to the payments base URL
 * through a lenient Gson converter; callers reach it with getInstance() and then getMyApi().
 */
package com.bravano.itzswipe.BBPSRetrofit;

import com.bravano.itzswipe.network.Api;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AccessKeyRetrofitClient {

    private static AccessKeyRetrofitClient instance;
    private Api myApi;
    private AccessKeyRetrofitClient()
    {

        // Lenient mode lets Gson accept slightly malformed JSON instead of failing the call.
        Gson gson = new GsonBuilder().setLenient().create();

        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://payments.example")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        myApi = retrofit.create(Api.class);
    }

    public static synchronized  AccessKeyRetrofitClient getInstance()
    {
        if(instance==null)
        {
            instance=new AccessKeyRetrofitClient();
        }
        return instance;
    }

    public Api getMyApi()
    {
        return myApi;
    }


}
