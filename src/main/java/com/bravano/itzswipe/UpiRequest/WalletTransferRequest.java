/*
 * Body for a wallet transfer call with four annotated string fields: amount, clientIp, mobileNo
 * and mobileTo. @SerializedName keeps each JSON key equal to the field name. Nothing validates the
 * values, so the amount is sent as whatever text the caller sets.
 */
package com.bravano.itzswipe.UpiRequest;

import com.google.gson.annotations.SerializedName;

public class WalletTransferRequest {

    @SerializedName("amount")
    private String amount;
    @SerializedName("clientIp")
    private String clientIp;
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("mobileTo")
    private String mobileTo;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileTo() {
        return mobileTo;
    }

    public void setMobileTo(String mobileTo) {
        this.mobileTo = mobileTo;
    }

}
