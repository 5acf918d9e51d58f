/*
 * Mirrors RetrifitClientNetwork with a different base URL path, so relative Api paths resolve
 * under this path, while slash-rooted paths reach the host root.
 */
package com.bravano.itzswipe.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientNetworkCall {

    private static RetrofitClientNetworkCall instance;
    private Api myApi;
    // here define the Url
    private static final String BASEURL="https://myaccount.wallet-host.example/easy/servlet/";

    /**
     * Lenient Gson lets the converter accept replies that strict JSON parsing would reject, such
     * as unquoted names; the Retrofit build and the Api proxy are made once, here.
     */
    private RetrofitClientNetworkCall() {
        Gson gson=new GsonBuilder().setLenient().create();
        //here is the base End Point
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        myApi=retrofit.create(Api.class);
    }
    public static synchronized RetrofitClientNetworkCall getInstance(){
        if (instance==null){
            instance=new RetrofitClientNetworkCall();
        }
        return instance;
    }
    public Api getMyApi(){
          return myApi;
    }
}
