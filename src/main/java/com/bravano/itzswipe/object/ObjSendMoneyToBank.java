/*
 * Holds the values of a transfer from a wallet to a bank recipient. These are a type, two
 * recipient information fields, the amount, transaction PIN, remarks, wallet serial ID and family,
 * plus responseCode and responseDesc for the reply. The class only stores values; its getters and
 * setters read and write the fields with no checks or conversions.
 */
package com.bravano.itzswipe.object;

public class ObjSendMoneyToBank {
    /**
     * Unlike the other fields, apiType is private and has no initializer, so it is null until
     * setApiType is called. Callers comparing it must allow for null.
     */
    private String apiType;
    /**
     * These public fields start as empty strings. amount stays text, so parsing it is left to
     * callers.
     */
    public String type = "", recipientInfo1 = "", recipientInfo2 = "", amount = "", transactionPin = "", remarks = "", responseCode = "",
            responseDesc = "", walletSerialId = "", family = "";

    public String getAmount() {
        return amount;
    }

    public String getApiType() {
        return apiType;
    }

    public String getFamily() {
        return family;
    }

    public String getRecipientInfo1() {
        return recipientInfo1;
    }

    public String getRecipientInfo2() {
        return recipientInfo2;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getTransactionPin() {
        return transactionPin;
    }

    public String getType() {
        return type;
    }

    public String getWalletSerialId() {
        return walletSerialId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApiType(String apiType) {
        this.apiType = apiType;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setRecipientInfo1(String recipientInfo1) {
        this.recipientInfo1 = recipientInfo1;
    }

    public void setRecipientInfo2(String recipientInfo2) {
        this.recipientInfo2 = recipientInfo2;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setTransactionPin(String transactionPin) {
        this.transactionPin = transactionPin;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWalletSerialId(String walletSerialId) {
        this.walletSerialId = walletSerialId;
    }
}
