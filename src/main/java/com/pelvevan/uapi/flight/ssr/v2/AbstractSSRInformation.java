/*
 * Base for one SSR option, such as baggage or meal, with a code under key A and an amount under
 * key B. The amount is a boxed Double, so it is null when absent, and the getters return the
 * fields as stored. Subclasses use keys C onward, because Gson rejects two fields with the same
 * serialized name in one class hierarchy.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Extends:
 - Baggage Information
 - Meal Information
 */
public abstract class AbstractSSRInformation implements Serializable{
    @SerializedName(value="A")
    private String code;
    @SerializedName(value="B")
    private Double amount;

    /**
     * @return Double
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * @return String
     */
    public String getCode() {
        return code;
    }

    /**
     * @param amount
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * @param code
     */
    public void setCode(String code) {
        this.code = code;
    }

}
