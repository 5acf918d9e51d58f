/*
 * Holds one lazily built Retrofit service for Api, using a lenient Gson converter so slightly
 * malformed JSON replies still parse, and hands it out through a synchronized getInstance.
 */
package com.bravano.itzswipe.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrifitClientNetwork {

    private static RetrifitClientNetwork instance;
    private Api myApi;
    // here define the Url
    private static final String BASEURL="https://myaccount.wallet-host.example/easypp/servlet/";

    private RetrifitClientNetwork() {
        Gson gson=new GsonBuilder().setLenient().create();
        //here is the base End Point
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        myApi=retrofit.create(Api.class);
    }
    /**
     * synchronized stops two threads from both building a client on the first call; later calls
     * return the same Api proxy.
     */
    public static synchronized RetrifitClientNetwork getInstance(){
        if (instance==null){
            instance=new RetrifitClientNetwork();
        }
        return instance;
    }
    public Api getMyApi(){
          return myApi;
    }
}
