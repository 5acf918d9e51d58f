/*
 * One meal option: code, amount and description under keys code, amt and desc.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import com.google.gson.annotations.SerializedName;

public class MealData {

    @SerializedName("code")
    String code;

    @SerializedName("amt")
    double amount;

    @SerializedName("desc")
    String desc;


}
