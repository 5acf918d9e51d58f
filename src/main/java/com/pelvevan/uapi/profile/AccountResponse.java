/*
 * Account view built from a Profile and a list of saved express-checkout cards. Its convenience
 * getters reach into the profile's UserDetails and give a fixed fallback when those details are
 * null. The getters assume the profile itself is set, because each one dereferences it without a
 * check. Settings-based answers delegate to UserDetails, so the keys they look up live there.
 */
package com.pelvevan.uapi.profile;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.payment.ExpressCheckoutCardDetail;

import java.util.ArrayList;
import java.util.List;

public class AccountResponse extends BaseResponse {
    Profile profile;
    List<ExpressCheckoutCardDetail> expressCheckoutCardDetails;

    /**
     * The list is created on the first add, so it stays null until one card is added or a list is
     * set.
     */
    public void addExpressCheckoutCardDetail(ExpressCheckoutCardDetail e){
        if (expressCheckoutCardDetails==null)
            expressCheckoutCardDetails = new ArrayList<>();
        expressCheckoutCardDetails.add(e);
    }


    /**
     * Falls back to -1 when the user details or their cash limit are null. The int and Double
     * branches are promoted to double, so the fallback comes back as -1.0.
     */
    public Double getCashLimit(){
        return (getProfile().getUserDetails()!=null)&&(getProfile().getUserDetails().getCashLimit()!=null)?getProfile().getUserDetails().getCashLimit():-1;
    }

    /**
     * Gives the balance as text. UserDetails already turns a null balance into 0, so the result is
     * "0.0" with or without details, and 1500.5 gives "1500.5".
     */
    public String getDepositBalance(){
        return (getProfile().getUserDetails()!=null)?""+getProfile().getUserDetails().getDepositBalance():"0.0";
    }

    /**
     * Empty string when the details are null; otherwise the DISTRIBUTOR_CREDIT value from the
     * details, which is itself "" when that key is absent.
     */
    public String getDistributorCredit(){
        return (profile.getUserDetails()!=null)?profile.getUserDetails().getDistributorCredit():"";
    }

    /**
     * False when the details are null. Otherwise this reports whether a DESK_ID key is present in
     * the other details, not the stored isDeskUser field.
     */
    public boolean isDeskUser(){
        return (profile.getUserDetails()!=null)&&(profile.getUserDetails().isDeskUser());
    }

    /**
     * With no details the answer is the negation of the argument. UserDetails uses the same
     * fallback when the pointsRedemption setting is absent.
     */
    public boolean isPointApplicable(boolean hybridPayViaPoint){
        return (profile.getUserDetails()!=null)?profile.getUserDetails().isPointApplicable(hybridPayViaPoint):!hybridPayViaPoint;
    }

    /**
     * Defaults to true when the details are null, and matches the default UserDetails uses when
     * the setting is absent.
     */
    public boolean isShowIncentiveEnabled(){
        return (profile.getUserDetails()==null)||(profile.getUserDetails().isShowIncentiveEnabled());
    }

    public List<ExpressCheckoutCardDetail> getExpressCheckoutCardDetails() {
        return expressCheckoutCardDetails;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setExpressCheckoutCardDetails(List<ExpressCheckoutCardDetail> expressCheckoutCardDetails) {
        this.expressCheckoutCardDetails = expressCheckoutCardDetails;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }
}
