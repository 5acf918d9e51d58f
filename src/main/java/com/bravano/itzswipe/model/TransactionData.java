/*
 * Describes one transaction record that Gson maps from JSON keys matching the field names, with a
 * getter and setter per field and no checks. Every field is marked @Expose, so Gson reads and
 * writes all of them whether or not it is set to require that annotation.
 */
package com.bravano.itzswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionData {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("bbpsTransactionId")
    @Expose
    private String bbpsTransactionId;
    @SerializedName("merchantKeyDesc")
    @Expose
    private String merchantKeyDesc;
    @SerializedName("merchantName")
    @Expose
    private String merchantName;
    /**
     * transactionAmount is a primitive double, unlike the String amount, so when its key is
     * missing the field keeps its default of 0.0 rather than null. The two amounts are separate
     * keys, and nothing here keeps them in step.
     */
    @SerializedName("transactionAmount")
    @Expose
    private double transactionAmount;
    /**
     * The date is kept as the raw String from JSON; no date format is parsed.
     */
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("transactionRemark")
    @Expose
    private String transactionRemark;
    /**
     * Status and type are free Strings; no set of allowed values is enforced here.
     */
    @SerializedName("transactionStatus")
    @Expose
    private String transactionStatus;
    @SerializedName("transactionType")
    @Expose
    private String transactionType;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBbpsTransactionId() {
        return bbpsTransactionId;
    }

    public void setBbpsTransactionId(String bbpsTransactionId) {
        this.bbpsTransactionId = bbpsTransactionId;
    }

    public String getMerchantKeyDesc() {
        return merchantKeyDesc;
    }

    public void setMerchantKeyDesc(String merchantKeyDesc) {
        this.merchantKeyDesc = merchantKeyDesc;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionRemark() {
        return transactionRemark;
    }

    public void setTransactionRemark(String transactionRemark) {
        this.transactionRemark = transactionRemark;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

}
