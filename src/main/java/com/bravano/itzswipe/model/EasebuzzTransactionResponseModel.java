/*
 * Gson-mapped model of a transaction reply, where each field is a String tied to one JSON key by
 * @SerializedName and reached through a plain getter and setter. Gson fills the fields by key, so
 * a Java field name can differ from its key, and a key missing from the JSON leaves its field
 * null. Nothing here parses, checks or converts a value, so amounts, percentages and statuses all
 * stay as the text received. @Expose only takes effect when the Gson instance is built to exclude
 * fields without it.
 */
package com.bravano.itzswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasebuzzTransactionResponseModel {
    /**
     * This key matches the field name exactly; only keys spelled differently from their Java name,
     * such as auth_code for authCode, depend on the annotation to bind.
     */
    @Expose
    @SerializedName("addedon")
    private String addedon;
    /**
     * Kept as text, so a value like "100.00" stays a string, and any arithmetic needs the caller
     * to parse it.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * Snake-case keys map to camel-case fields: auth_code becomes authCode and bank_ref_num
     * becomes bankRefNum.
     */
    @Expose
    @SerializedName("auth_code")
    private String authCode;
    @Expose
    @SerializedName("bank_name")
    private String bankName;
    @Expose
    @SerializedName("bank_ref_num")
    private String bankRefNum;
    @Expose
    @SerializedName("bankcode")
    private String bankcode;
    /**
     * This key is camel case, unlike its neighbours; Gson matches keys case-sensitively, so
     * card_category in the JSON would not bind here.
     */
    @Expose
    @SerializedName("cardCategory")
    private String cardCategory;
    @Expose
    @SerializedName("card_type")
    private String cardType;
    /**
     * cardnum, nameOnCard and issuingBank are stored exactly as received, with no reformatting.
     */
    @Expose
    @SerializedName("cardnum")
    private String cardnum;
    /**
     * Both percentage fields hold raw text, with no range or format check.
     */
    @Expose
    @SerializedName("cash_back_percentage")
    private String cashBackPercentage;
    @Expose
    @SerializedName("deduction_percentage")
    private String deductionPercentage;
    @Expose
    @SerializedName("easepayid")
    private String easepayid;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * error and error_Message are separate keys bound to separate fields.
     */
    @Expose
    @SerializedName("error")
    private String error;
    /**
     * The key has a capital M, so an incoming error_message would not match and errorMessage would
     * stay null.
     */
    @Expose
    @SerializedName("error_Message")
    private String errorMessage;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    /**
     * furl and surl are stored as received, and nothing in this class reads them.
     */
    @Expose
    @SerializedName("furl")
    private String furl;
    /**
     * hash and key hold the text of their keys; this class neither computes nor checks them.
     */
    @Expose
    @SerializedName("hash")
    private String hash;
    @Expose
    @SerializedName("issuing_bank")
    private String issuingBank;
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("merchant_logo")
    private String merchantLogo;
    @Expose
    @SerializedName("mode")
    private String mode;
    @Expose
    @SerializedName("name_on_card")
    private String nameOnCard;
    /**
     * net_amount_debit is kept apart from amount, and this class does not relate the two.
     */
    @Expose
    @SerializedName("net_amount_debit")
    private String netAmountDebit;
    @Expose
    @SerializedName("payment_source")
    private String paymentSource;
    /**
     * The upper-case key PG_TYPE binds to pgType; the match is exact, so pg_type would not bind.
     */
    @Expose
    @SerializedName("PG_TYPE")
    private String pgType;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("productinfo")
    private String productinfo;
    /**
     * status and unmappedstatus come from separate keys, and neither is derived from the other
     * here.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("surl")
    private String surl;
    @Expose
    @SerializedName("txnid")
    private String txnid;
    /**
     * udf1 to udf10 are declared in text order, so udf10 sits after udf1; Gson binds by key, so
     * this order changes nothing.
     */
    @Expose
    @SerializedName("udf1")
    private String udf1;
    @Expose
    @SerializedName("udf10")
    private String udf10;
    @Expose
    @SerializedName("udf2")
    private String udf2;
    @Expose
    @SerializedName("udf3")
    private String udf3;
    @Expose
    @SerializedName("udf4")
    private String udf4;
    @Expose
    @SerializedName("udf5")
    private String udf5;
    @Expose
    @SerializedName("udf6")
    private String udf6;
    @Expose
    @SerializedName("udf7")
    private String udf7;
    @Expose
    @SerializedName("udf8")
    private String udf8;
    @Expose
    @SerializedName("udf9")
    private String udf9;
    @Expose
    @SerializedName("unmappedstatus")
    private String unmappedstatus;
    @Expose
    @SerializedName("upi_va")
    private String upiVa;

    /**
     * Getters return the stored reference unchanged, or null when the key was absent or null.
     */
    public String getAddedon() {
        return this.addedon;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getAuthCode() {
        return this.authCode;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBankRefNum() {
        return this.bankRefNum;
    }

    public String getBankcode() {
        return this.bankcode;
    }

    public String getCardCategory() {
        return this.cardCategory;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getCardnum() {
        return this.cardnum;
    }

    public String getCashBackPercentage() {
        return this.cashBackPercentage;
    }

    public String getDeductionPercentage() {
        return this.deductionPercentage;
    }

    public String getEasepayid() {
        return this.easepayid;
    }

    public String getEmail() {
        return this.email;
    }

    public String getError() {
        return this.error;
    }

    /**
     * Returns the value of the error_Message key, not of the error key.
     */
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getFirstname() {
        return this.firstname;
    }

    public String getFurl() {
        return this.furl;
    }

    public String getHash() {
        return this.hash;
    }

    public String getIssuingBank() {
        return this.issuingBank;
    }

    public String getKey() {
        return this.key;
    }

    public String getMerchantLogo() {
        return this.merchantLogo;
    }

    public String getMode() {
        return this.mode;
    }

    public String getNameOnCard() {
        return this.nameOnCard;
    }

    public String getNetAmountDebit() {
        return this.netAmountDebit;
    }

    public String getPaymentSource() {
        return this.paymentSource;
    }

    public String getPgType() {
        return this.pgType;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getProductinfo() {
        return this.productinfo;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSurl() {
        return this.surl;
    }

    public String getTxnid() {
        return this.txnid;
    }

    public String getUdf1() {
        return this.udf1;
    }

    public String getUdf10() {
        return this.udf10;
    }

    public String getUdf2() {
        return this.udf2;
    }

    public String getUdf3() {
        return this.udf3;
    }

    public String getUdf4() {
        return this.udf4;
    }

    public String getUdf5() {
        return this.udf5;
    }

    public String getUdf6() {
        return this.udf6;
    }

    public String getUdf7() {
        return this.udf7;
    }

    public String getUdf8() {
        return this.udf8;
    }

    public String getUdf9() {
        return this.udf9;
    }

    public String getUnmappedstatus() {
        return this.unmappedstatus;
    }

    public String getUpiVa() {
        return this.upiVa;
    }

    /**
     * Each setter overwrites only its own field without checks, so setting status, for example,
     * leaves unmappedstatus as it was.
     */
    public void setAddedon(String addedon) {
        this.addedon = addedon;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankRefNum(String bankRefNum) {
        this.bankRefNum = bankRefNum;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public void setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public void setCashBackPercentage(String cashBackPercentage) {
        this.cashBackPercentage = cashBackPercentage;
    }

    public void setDeductionPercentage(String deductionPercentage) {
        this.deductionPercentage = deductionPercentage;
    }

    public void setEasepayid(String easepayid) {
        this.easepayid = easepayid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Writes the field bound to error_Message, so Gson output emits it under that exact key.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setIssuingBank(String issuingBank) {
        this.issuingBank = issuingBank;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public void setNetAmountDebit(String netAmountDebit) {
        this.netAmountDebit = netAmountDebit;
    }

    public void setPaymentSource(String paymentSource) {
        this.paymentSource = paymentSource;
    }

    public void setPgType(String pgType) {
        this.pgType = pgType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductinfo(String productinfo) {
        this.productinfo = productinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    /**
     * Like its field, this setter sits out of numeric order, and each udf setter writes only its
     * own field.
     */
    public void setUdf10(String udf10) {
        this.udf10 = udf10;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public void setUdf6(String udf6) {
        this.udf6 = udf6;
    }

    public void setUdf7(String udf7) {
        this.udf7 = udf7;
    }

    public void setUdf8(String udf8) {
        this.udf8 = udf8;
    }

    public void setUdf9(String udf9) {
        this.udf9 = udf9;
    }

    public void setUnmappedstatus(String unmappedstatus) {
        this.unmappedstatus = unmappedstatus;
    }

    public void setUpiVa(String upiVa) {
        this.upiVa = upiVa;
    }
}
