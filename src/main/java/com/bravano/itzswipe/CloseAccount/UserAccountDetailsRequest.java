/*
 * Request body with a mobile number, an operation and a wallet balance, all kept as strings and
 * filled through setters before sending.
 */
package com.bravano.itzswipe.CloseAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAccountDetailsRequest {



    @SerializedName("mobile")
    @Expose
    private String mobile;
    private String operation;
    private String wallet_balance;

    public String getMobile() {
        return mobile;
    }

    public String getOperation() {
        return operation;
    }

    public String getWallet_balance() {
        return wallet_balance;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setWallet_balance(String wallet_balance) {
        this.wallet_balance = wallet_balance;
    }
}
