/*
 * Holds the fields of the video-KYC submit, filled only through setters; no field is read inside
 * this class, and there are no getters. The snake_case names is_address_same and is_rejected stand
 * as they are, next to the camelCase ones.
 */
package com.bravano.itzswipe.VKYCRequest;

import com.bravano.itzswipe.model.IncomeDetails;

/**
 * Body of the video-KYC submit: the customer's names, e-mail, gender, phone, date of birth,
 * permanent and current address (is_address_same when they are one), PAN, whether an earlier
 * application was rejected, and the income details.
 */
public class SendDetailsRequest {

    private String firstName;

    private String middleName;

    private String lastName;

    private String email;

    private String gender;

    private String phone;

    /**
     * A plain String; this class checks no date format.
     */
    private String dob;

    /**
     * A boxed Boolean, so a flag that is never set stays null rather than false.
     */
    private Boolean is_address_same;

    /**
     * Set independently of currentAddress; nothing here copies one into the other when
     * is_address_same is true.
     */
    private String permanentAddress;

    private String currentAddress;

    private String pan;

    /**
     * Also boxed, so it is null unless the caller sets it.
     */
    private Boolean is_rejected;

    /**
     * Nested income object, kept as the given reference.
     */
    private IncomeDetails incomeDetails;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setIs_address_same(Boolean is_address_same) {
        this.is_address_same = is_address_same;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setIs_rejected(Boolean is_rejected) {
        this.is_rejected = is_rejected;
    }

    public void setIncomeDetails(IncomeDetails incomeDetails) {
        this.incomeDetails = incomeDetails;
    }
}
