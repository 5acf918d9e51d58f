/*
 * Carries one user's profile as public string fields. It also holds requestType, responseCode and
 * responseDesc next to the personal, address and identity data. Every field starts as an empty
 * string, so a fresh instance reads "" rather than null until a setter or direct assignment
 * changes it. The accessors read and write without checks or conversions. Only getInitials derives
 * a value, from the first letters of firstName and lastName.
 */
package com.bravano.itzswipe.object;

public class ObjProfileDetails {
    /**
     * Every value is kept as raw text with no parsing or validation, including the date of birth,
     * pincode and timestamp. ifscCode, bankAccountNo, userType and qrCode have no accessors below,
     * so they are reached only through direct field access.
     */
    public String ifscCode = "", bankAccountNo = "",userType = "", address1 = "", address2 = "", city = "", pincode = "", state = "", smsNotification = "", requestType = "", responseCode = "", responseDesc = "", sysUsername = "", username = "",
            firstName = "", lastName = "", mobileBinding = "", emailId = "", gender = "", mobileNo = "", dateOfBirth = "", aadhar = ""
            , imageName = "", imageUrl = "", middleName = "", motherMaidenName = "", qrCode = ""
            ,applicationid="", applicationstatus="", idProof ="", idProofNo="" , weblink = "" , weblinkexpirytimestamp = "";

    /**
     * Builds initials from the first character of firstName, then the first character of lastName,
     * skipping either name when it is empty; middleName is not used. For example, "ab" and "cd"
     * give "ac", "" and "cd" give "c", and two empty names give "". Both names must be non-null,
     * because length() is called on each.
     */
    public String getInitials() {
        String initials = "";
        initials += (firstName.length() > 0) ? firstName.charAt(0) : "";
        initials += "";
        initials += (lastName.length() > 0) ? lastName.charAt(0) : "";
        return initials;
    }

    public String getAadhar() {
        return aadhar;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobileBinding() {
        return mobileBinding;
    }

    public String getMobileNo() {
        return mobileNo;
    }


    public String getMotherMaidenName() {
        return motherMaidenName;
    }

    public String getPincode() {
        return pincode;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getSmsNotification() {
        return smsNotification;
    }

    public String getState() {
        return state;
    }


    public String getSysUsername() {
        return sysUsername;
    }

    public String getUsername() {
        return username;
    }

    public void setAadhar(String aadhar) {
        this.aadhar = aadhar;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * Accepts any value, including null. A null first name replaces the empty default and makes
     * getInitials throw a NullPointerException.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Follows the same rule as setFirstName: a null last name makes getInitials throw when it
     * reaches length().
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobileBinding(String mobileBinding) {
        this.mobileBinding = mobileBinding;
    }

    /**
     * Stores the number unchanged; no format or length check is made.
     */
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMotherMaidenName(String motherMaidenName) {
        this.motherMaidenName = motherMaidenName;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setSmsNotification(String smsNotification) {
        this.smsNotification = smsNotification;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSysUsername(String sysUsername) {
        this.sysUsername = sysUsername;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getApplicationid() {
        return applicationid;
    }

    public void setApplicationid(String applicationid) {
        this.applicationid = applicationid;
    }

    public String getApplicationstatus() {
        return applicationstatus;
    }

    public void setApplicationstatus(String applicationstatus) {
        this.applicationstatus = applicationstatus;
    }

    public String getIdProof() {
        return idProof;
    }

    public void setIdProof(String idProof) {
        this.idProof = idProof;
    }

    public String getIdProofNo() {
        return idProofNo;
    }

    public void setIdProofNo(String idProofNo) {
        this.idProofNo = idProofNo;
    }

    public String getWeblink() {
        return weblink;
    }

    public void setWeblink(String weblink) {
        this.weblink = weblink;
    }

    /**
     * Returns the expiry exactly as stored, as text; nothing here compares it with the current
     * time.
     */
    public String getWeblinkexpirytimestamp() {
        return weblinkexpirytimestamp;
    }

    public void setWeblinkexpirytimestamp(String weblinkexpirytimestamp) {
        this.weblinkexpirytimestamp = weblinkexpirytimestamp;
    }
}
