/*
 * Builds one Retrofit client against EBIXCASH_UPI_URL and exposes its Api implementation. Callers
 * go through getInstance, which creates the client on first use and returns that same instance on
 * every later call.
 */
package com.bravano.itzswipe.UpiRetrofit;

import com.bravano.itzswipe.network.Api;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUpiClient {
    private static RetrofitUpiClient instance = null;
    private Api myApi;

    private RetrofitUpiClient() {
        // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit requires the base URL to end in a slash, which EBIXCASH_UPI_URL does.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(com.bravano.itzswipe.Utils.Constants.EBIXCASH_UPI_URL)
                .addConverterFactory(GsonConverterFactory.create(gson)).build();
        myApi = retrofit.create(Api.class);
    }

    /**
     * Synchronized so that two first calls on different threads cannot each build a separate
     * client.
     */
    public static synchronized RetrofitUpiClient getInstance() {
        if (instance == null) {
            instance = new RetrofitUpiClient();
        }
        return instance;
    }

    public Api getMyApi() {
        return myApi;
    }
}
