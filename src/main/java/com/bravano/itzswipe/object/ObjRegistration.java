package com.bravano.itzswipe.object;

/**
 * Registration data: what the sign-up form collects (names, contact, gender, ID proof, bank details
 * of a merchant, passwords, flags), the OTPs of the verify step and the server's response code and
 * description. Stored as JSON under "reg_obj" between the send-OTP and verify-OTP steps; the
 * OTP form requests read "mobile" and "otp" from the same JSON. String fields start as "".
 */
public class ObjRegistration {

    public String firstName = "", middleName = "", lastName = "", emailId = "", mobileNo = "", mobile = "",
            username = "", gender = "", password1 = "", password2 = "", otp = "", idProof = "", idProofNo = "",
            ifscCode = "", bankAccountNo = "", userType = "", responseCode = "", responseDesc = "";

    public int smsNotify, autoAssignCard, agree, registrationFlag;

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailID() {
        return emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword1() {
        return password1;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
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

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
