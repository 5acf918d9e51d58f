/*
 * Plain Gson model pairing a wallet id with a message, read from the "wallet_id" and
 * "wallet_message" keys.
 */
package app.common.response;

import com.google.gson.annotations.SerializedName;

public class WalletObject {

    @SerializedName("wallet_id")
    private int walletId;

    @SerializedName("wallet_message")
    private String walletMessage;

    /**
     * The empty constructor lets Gson create the object before filling its fields; the
     * two-argument one builds it directly in code.
     */
    public WalletObject(){}

    public WalletObject(int walletId,String walletMessage){
        this.walletId = walletId;
        this.walletMessage = walletMessage;
    }
    public int getWalletId() {
        return walletId;
    }

    public String getWalletMessage() {
        return walletMessage;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

    public void setWalletMessage(String walletMessage) {
        this.walletMessage = walletMessage;
    }
}
