/*
 * Passport flags mapped by Gson that stay null when their key is absent. The getters return false
 * for null, so JSON without key B makes getPassportMandatory return false.
 */
package com.pelvevan.uapi.flight.review;

import com.google.gson.annotations.SerializedName;

public class PassportConditions {

    @SerializedName("D")
    private Boolean isApplicable;

    @SerializedName("C")
    private Boolean isProofRequired;

    @SerializedName("B")
    private Boolean isMandatory;

    @SerializedName("A")
    private Boolean isIssuanceDateReq;

    /**
     * Unboxes only a non-null flag; null becomes false, never true.
     */
    public boolean getPassportApplicable() {
        return isApplicable == null ? false : isApplicable;
    }

    public boolean getPassportMandatory() {
        return isMandatory == null ? false : isMandatory;
    }

    public boolean getPassportIssueDateRequire() {
        return isIssuanceDateReq == null ? false : isIssuanceDateReq;
    }
}
