/*
 * Carries a wallet-to-wallet transfer: source and target wallet serial IDs and families, the
 * recipient mobile number, the amount and a transaction PIN, with responseCode and responseDesc
 * for the outcome. Its fields match ObjQRSendMoneyToWallet minus the menu, price, quantity,
 * merchantkey and countercode fields.
 */
package com.bravano.itzswipe.object;

public class ObjSendMoneyToWallet {
    /**
     * All fields begin as empty strings and hold raw text. The accessors store and return them
     * unchanged, so an amount such as "100" is never validated here.
     */
    public String toWalletSerialId = "", amount = "", toMobileNo = "", toFamily = "", family = "", walletSerialId = "", transactionPin = "", responseCode = "",
            responseDesc = "";

    public String getAmount() {
        return amount;
    }

    public String getFamily() {
        return family;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getToFamily() {
        return toFamily;
    }

    public String getToMobileNo() {
        return toMobileNo;
    }

    public String getToWalletSerialId() {
        return toWalletSerialId;
    }

    public String getTransactionPin() {
        return transactionPin;
    }

    public String getWalletSerialId() {
        return walletSerialId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setToFamily(String toFamily) {
        this.toFamily = toFamily;
    }

    public void setToMobileNo(String toMobileNo) {
        this.toMobileNo = toMobileNo;
    }

    public void setToWalletSerialId(String toWalletSerialId) {
        this.toWalletSerialId = toWalletSerialId;
    }

    /**
     * Keeps the PIN as given, with no masking.
     */
    public void setTransactionPin(String transactionPin) {
        this.transactionPin = transactionPin;
    }

    public void setWalletSerialId(String walletSerialId) {
        this.walletSerialId = walletSerialId;
    }

}
