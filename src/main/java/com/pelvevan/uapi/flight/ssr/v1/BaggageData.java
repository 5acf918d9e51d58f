/*
 * One baggage option with code, amount and description, plus a passenger index list under
 * restPaxIdx.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaggageData {
    @SerializedName("code")
    String code;


    @SerializedName("amt")
    double amount;

    @SerializedName("desc")
    String desc;


    /**
     * List of restricted passenger indices
     */

    @SerializedName("restPaxIdx")
    List<Integer> restrictedPaxIndex;

}
