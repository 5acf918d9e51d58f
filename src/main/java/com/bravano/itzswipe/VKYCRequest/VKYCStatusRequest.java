/*
 * Wraps one wallet_user_id string, which is null until the setter runs. The setter stores any
 * value without checks.
 */
package com.bravano.itzswipe.VKYCRequest;

public class VKYCStatusRequest {
    private String wallet_user_id;

    public String getWallet_user_id() {
        return wallet_user_id;
    }

    public void setWallet_user_id(String wallet_user_id) {
        this.wallet_user_id = wallet_user_id;
    }
}
