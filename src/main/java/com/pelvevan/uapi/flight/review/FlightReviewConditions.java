/*
 * Extends the shared conditions with review-stage settings: date of birth, passport, blocking,
 * session time, voucher, tax exemption, visa, name and saved-card. The boolean helpers turn
 * nullable values into plain booleans, treating null or a missing passport block as false. This
 * lets FlightReviewResponse chain them after its own null check.
 */
package com.pelvevan.uapi.flight.review;

import com.pelvevan.uapi.common.Conditions;

public class FlightReviewConditions extends Conditions {

    private Boolean isDOBRequired = null;

    private PassportConditions passport;

    private Boolean isSeniorCitizenUploadDocumentRequired;

    private BlockingConditions block;

    private Integer sessionTime = null;

    private Boolean isVoucherApplicable = null;

    private Boolean isTaxExemptionApplicable;

    private VisaConditions visa;

    private NameConditions name;

    private Boolean canSaveCard;

    /**
     * Unboxes the flag only when it is non-null and returns false when it is null.
     */
    public boolean getDOBRequired() {
        return isDOBRequired == null ? false : isDOBRequired;
    }

    /**
     * Each passport helper returns false when there is no passport block. Otherwise
     * PassportConditions maps a null flag to false on its own.
     */
    public boolean isPassportApplicable() {
        return passport != null && (passport.getPassportApplicable());
    }

    public boolean isPassportMandatory() {
        return passport != null && (passport.getPassportMandatory());
    }

    public boolean isPassportIssueDateRequire() {
        return passport != null && (passport.getPassportIssueDateRequire());
    }

    /**
     * @return the block
     */
    public BlockingConditions getBlock() {
        return block;
    }

    public Boolean getCanSaveCard() {
        return canSaveCard;
    }

    public PassportConditions getPassport() {
        return passport;
    }

    /**
     * Unlike the helpers above, this getter and the ones below return the raw Boolean or Integer,
     * which may be null.
     */
    public Boolean getSeniorCitizenUploadDocumentRequired() {
        return isSeniorCitizenUploadDocumentRequired;
    }

    /**
     * @return the sessionTime
     */
    public Integer getSessionTime() {
        return sessionTime;
    }

    public Boolean getTaxExemptionApplicable() {
        return isTaxExemptionApplicable;
    }

    public Boolean getVoucherApplicable() {
        return isVoucherApplicable;
    }

    /**
     * @param block the block to set
     */
    public void setBlock(BlockingConditions block) {
        this.block = block;
    }
}
