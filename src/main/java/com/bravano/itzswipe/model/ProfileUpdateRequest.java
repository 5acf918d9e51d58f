/*
 * Holds the fields of a profile update as a plain mutable bean: address, income, marital and PEP
 * details, nominee details and a disability flag, filled by setters and read back by getters.
 * Nothing is validated or converted, so every value, including null, is kept exactly as passed.
 * Formats such as dates and pincodes are left to whoever builds or reads the object.
 */
package com.bravano.itzswipe.model;

public class ProfileUpdateRequest {
    private String username;
    private String mobile_number;
    private String address1;
    private String address2;
    private String city;
    private String stateId;
    private String pincode;
    private String occupation;
    private String annualIncome;
    private String maritalStatus;
    /**
     * The four flags are Boolean wrappers rather than boolean, so each starts as null and can tell
     * "not given" apart from false; a caller unboxing one into boolean must check for null first.
     */
    private Boolean isPep;
    private String pepValue;
    /**
     * The nominee fields below are stored separately, and nothing here links them to
     * isNomineeAdded, so they can be set or left null whatever that flag holds.
     */
    private Boolean isNomineeAdded;
    private String nomineeName;
    private String nomineeRelationship;
    /**
     * This flag does not copy or clear the nominee address fields; it is stored on its own.
     */
    private Boolean isNomineeAddressSameAsCorrespondence;
    /**
     * The nominee address has three lines, while the user's own address in address1 and address2
     * has two.
     */
    private String nomineeAddress1;
    private String nomineeAddress2;
    private String nomineeAddress3;
    private String nomineeCity;
    private String nomineeStateId;
    private String nomineePinCode;
    /**
     * The date of birth is a free String; no format is parsed or checked.
     */
    private String nomineeDob;
    private Boolean isPhysicallyDisabled;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public String getCity() {
        return city;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    /**
     * The accessor keeps the underscore of mobile_number, so its bean property name is
     * mobile_number.
     */
    public String getMobile_number() {
        return mobile_number;
    }

    /**
     * Accessors for the is-prefixed fields drop the prefix, so getNomineeAdded reads
     * isNomineeAdded; tools that derive property names from accessors will see nomineeAdded, not
     * isNomineeAdded.
     */
    public Boolean getNomineeAdded() {
        return isNomineeAdded;
    }

    public String getNomineeAddress1() {
        return nomineeAddress1;
    }

    public String getNomineeAddress2() {
        return nomineeAddress2;
    }

    public String getNomineeAddress3() {
        return nomineeAddress3;
    }

    public Boolean getNomineeAddressSameAsCorrespondence() {
        return isNomineeAddressSameAsCorrespondence;
    }

    public String getNomineeCity() {
        return nomineeCity;
    }

    public String getNomineeDob() {
        return nomineeDob;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public String getNomineePinCode() {
        return nomineePinCode;
    }

    public String getNomineeRelationship() {
        return nomineeRelationship;
    }

    public String getNomineeStateId() {
        return nomineeStateId;
    }

    public String getOccupation() {
        return occupation;
    }

    public Boolean getPep() {
        return isPep;
    }

    public String getPepValue() {
        return pepValue;
    }

    public Boolean getPhysicallyDisabled() {
        return isPhysicallyDisabled;
    }

    public String getPincode() {
        return pincode;
    }

    public String getStateId() {
        return stateId;
    }

    public String getUsername() {
        return username;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setNomineeAdded(Boolean nomineeAdded) {
        isNomineeAdded = nomineeAdded;
    }

    public void setNomineeAddress1(String nomineeAddress1) {
        this.nomineeAddress1 = nomineeAddress1;
    }

    public void setNomineeAddress2(String nomineeAddress2) {
        this.nomineeAddress2 = nomineeAddress2;
    }

    public void setNomineeAddress3(String nomineeAddress3) {
        this.nomineeAddress3 = nomineeAddress3;
    }

    public void setNomineeAddressSameAsCorrespondence(Boolean nomineeAddressSameAsCorrespondence) {
        isNomineeAddressSameAsCorrespondence = nomineeAddressSameAsCorrespondence;
    }

    public void setNomineeCity(String nomineeCity) {
        this.nomineeCity = nomineeCity;
    }

    public void setNomineeDob(String nomineeDob) {
        this.nomineeDob = nomineeDob;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public void setNomineePinCode(String nomineePinCode) {
        this.nomineePinCode = nomineePinCode;
    }

    public void setNomineeRelationship(String nomineeRelationship) {
        this.nomineeRelationship = nomineeRelationship;
    }

    public void setNomineeStateId(String nomineeStateId) {
        this.nomineeStateId = nomineeStateId;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPep(Boolean pep) {
        isPep = pep;
    }

    public void setPepValue(String pepValue) {
        this.pepValue = pepValue;
    }

    public void setPhysicallyDisabled(Boolean physicallyDisabled) {
        isPhysicallyDisabled = physicallyDisabled;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
