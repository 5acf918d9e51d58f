/*
 * Reads a voucher charge component from Gson keys A, B and C, holding amount, message and charge
 * type. getMessageNewApi overrides BaseResponse to return this component's message.
 */
package com.pelvevan.uapi.common;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.payment.ComponentChargeTypes;

public class VoucherComponent extends BaseResponse {

    /**
     * Stays 0.0 when key A is missing from the JSON.
     */
    @SerializedName("A")
    double amount;
    @SerializedName("B")
    String message;

    @SerializedName("C")
    ComponentChargeTypes type;

    public double getAmount() {
        return amount;
    }

    @Override
    public String getMessageNewApi() {
        return message;
    }

    public ComponentChargeTypes getType() {
        return type;
    }
}
