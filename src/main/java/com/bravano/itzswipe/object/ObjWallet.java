/*
 * Holds wallet and card details as strings that all start empty, plus a KYC level limited at
 * compile time to three constants. Two boolean helpers turn string fields into checks: one for KYC
 * verification and one for the wallet family. Callers fill the fields through the setters or
 * directly, since they are public.
 */
package com.bravano.itzswipe.object;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ObjWallet {

    /**
     * These three constants are the only values the KycLevel annotation accepts.
     */
    public static final String KYC_LEVEL_INCOMPLETE = "INCOMPLETE";
    public static final String KYC_LEVEL_OTP = "OTP";
    public static final String KYC_LEVEL_BIO = "BIO";

    public  String responseCode ="";
    public  String responseDesc ="";
    public String familyDesc ="";
    public String family ="";
    public String expiry ="";
    public String balance="";
    public String serialId ="";
    public String isFundTransferAllowed ="";
    /**
     * Starts with a capital letter, unlike its neighbours; its setter assigns it without this
     * because the parameter name differs in case.
     */
    public String IsCreditDebitNetBankingReloadAllowed ="";
    /**
     * Kept as text; isKycVerified reads it, so any value other than a case-insensitive "true"
     * counts as not verified.
     */
    public String kycverified ="";
    public String tsp="";
    public String producttype="";
    public String cardtype="";
    public String cardnetwork="";
    public String cardstatus="";
    public String walletStatus="";
    public String crn ="";

    public String getKycLevel() {
        return kycLevel;
    }

    /**
     * The annotation is checked only by static analysis; at runtime any string, including null, is
     * stored.
     */
    public void setKycLevel(@KycLevel String kycLevel) {
        this.kycLevel = kycLevel;
    }

    /**
     * Defaults to the incomplete level until setKycLevel is called.
     */
    private @KycLevel
    String kycLevel = KYC_LEVEL_INCOMPLETE;

    /**
     * Example: "TRUE" gives true, "yes" or "" gives false; if null was stored, the call on it
     * throws NullPointerException.
     */
    public boolean isKycVerified() {
        return kycverified.equalsIgnoreCase("true");
    }

    /**
     * Case-insensitive match of familyDesc against a fixed literal; an empty familyDesc gives
     * false.
     */
    public boolean isEbixWallet() {
        return familyDesc.equalsIgnoreCase("ebixcash");
    }

    /**
     * SOURCE retention drops the annotation after compilation, so it has no runtime effect.
     */
    @StringDef({KYC_LEVEL_INCOMPLETE, KYC_LEVEL_OTP, KYC_LEVEL_BIO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface KycLevel {}

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public String getFamilyDesc() {
        return familyDesc;
    }

    public String getFamily() {
        return family;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getBalance() {
        return balance;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getIsFundTransferAllowed() {
        return isFundTransferAllowed;
    }

    public String getIsCreditDebitNetBankingReloadAllowed() {
        return IsCreditDebitNetBankingReloadAllowed;
    }

    public String getTsp() {
        return tsp;
    }

    public String getProducttype() {
        return producttype;
    }

    public String getCardtype() {
        return cardtype;
    }

    public String getCardnetwork() {
        return cardnetwork;
    }

    public String getCardstatus() {
        return cardstatus;
    }

    public String getCrn() {
        return crn;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }

    public void setFamilyDesc(String familyDesc) {
        this.familyDesc = familyDesc;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void setIsFundTransferAllowed(String isFundTransferAllowed) {
        this.isFundTransferAllowed = isFundTransferAllowed;
    }

    public void setIsCreditDebitNetBankingReloadAllowed(String isCreditDebitNetBankingReloadAllowed) {
        IsCreditDebitNetBankingReloadAllowed = isCreditDebitNetBankingReloadAllowed;
    }

    public void setTsp(String tsp) {
        this.tsp = tsp;
    }

    public void setProducttype(String producttype) {
        this.producttype = producttype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public void setCardnetwork(String cardnetwork) {
        this.cardnetwork = cardnetwork;
    }

    public void setCardstatus(String cardstatus) {
        this.cardstatus = cardstatus;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }
}
