/*
 * Booking response that adds a payment link to the base response.
 */
package com.pelvevan.uapi.common;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

public class BaseBookingResponse extends BaseResponse {
    /**
     * Gson reads and writes this field under the JSON key "action1", not under its Java name.
     */
    @SerializedName("action1")
    private String paymentlink=null;

    public String getPaymentlink() {
        return paymentlink;
    }

    public void setPaymentlink(String paymentlink) {
        this.paymentlink = paymentlink;
    }
}
