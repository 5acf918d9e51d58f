/*
 * Amount and description, stored under the Gson keys "A" and "B".
 */
package com.pelvevan.uapi.common;

import com.google.gson.annotations.SerializedName;

public class FareValue {

    @SerializedName("A")
    private Double amount;

    @SerializedName("B")
    private String desc;

    /**
     * Unboxes the stored Double, so a null amount makes this call throw NullPointerException.
     */
    public double getAmount(){
        return amount;
    }

}
