/*
 * Supplies a single lazily built Retrofit Api proxy, with lenient Gson parsing, for
 * complaint-status calls against the payments base URL, configured the same way as
 * AccessKeyRetrofitClient.
 */
package com.bravano.itzswipe.ComplaintStatusRetrofit;

import com.bravano.itzswipe.network.Api;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitComplaintClient {

    private static RetrofitComplaintClient instance;
    private Api myApi;
    private RetrofitComplaintClient()
    {

        Gson gson = new GsonBuilder().setLenient().create();

            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl("https://payments.example")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            // retrofit.create builds a proxy whose methods turn the Api annotations into HTTP
            // requests; it is made once here and reused.
            myApi = retrofit.create(Api.class);
    }

    public static synchronized  RetrofitComplaintClient getInstance()
    {
        if(instance==null)
        {
            instance=new RetrofitComplaintClient();
        }
        return instance;
    }

    public Api getMyApi()
    {
        return myApi;
    }


}
