/*
 * One passenger's SSR selection, tied to the passenger by paxNum, with code, amount and
 * description.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import com.google.gson.annotations.SerializedName;

public class PassengerData {
    @SerializedName("paxNum")
    int paxNum;

    @SerializedName("code")
    String code;

    @SerializedName("amt")
    double amount;

    @SerializedName("desc")
    String description;
}
