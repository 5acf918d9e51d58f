/*
 * Holds the values of a wallet-to-wallet transfer: source and target wallet serial IDs and
 * families, the recipient mobile number, the amount and a transaction PIN. It adds menu, price and
 * quantity descriptions, a merchantkey and a countercode. responseCode and responseDesc sit in the
 * same object, so one instance carries both the request values and the reply status. The accessors
 * only read or write the public fields, with no checks.
 */
package com.bravano.itzswipe.object;

public class ObjQRSendMoneyToWallet {
    /**
     * All fields start as empty strings. amount is text, so any numeric parsing or range check
     * must happen in the caller, and "" means no amount was set.
     */
    public String toWalletSerialId = "", amount = "", toMobileNo = "", toFamily = "", family = "", walletSerialId = "", transactionPin = "", responseCode = "",
            responseDesc = "",menuDesc = "",priceDesc = "",quantityDesc = "",merchantkey = "",countercode = "";

    public String getAmount() {
        return amount;
    }

    public String getCountercode() {
        return countercode;
    }

    public String getFamily() {
        return family;
    }

    public String getMenuDesc() {
        return menuDesc;
    }

    public String getMerchantkey() {
        return merchantkey;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getQuantityDesc() {
        return quantityDesc;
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

    /**
     * Returns the PIN as plain text exactly as stored; this class neither masks nor clears it.
     */
    public String getTransactionPin() {
        return transactionPin;
    }

    public String getWalletSerialId() {
        return walletSerialId;
    }

    /**
     * Takes the amount verbatim, so "10.50" and "abc" are stored alike.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCountercode(String countercode) {
        this.countercode = countercode;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setMenuDesc(String menuDesc) {
        this.menuDesc = menuDesc;
    }

    public void setMerchantkey(String merchantkey) {
        this.merchantkey = merchantkey;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setQuantityDesc(String quantityDesc) {
        this.quantityDesc = quantityDesc;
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

    public void setTransactionPin(String transactionPin) {
        this.transactionPin = transactionPin;
    }

    public void setWalletSerialId(String walletSerialId) {
        this.walletSerialId = walletSerialId;
    }
}
