/*
 * Data holder for a customer registration call: four string fields with plain getters and setters
 * and no checks. @SerializedName fixes each JSON key to the field's current name, so renaming a
 * Java field does not change the wire format.
 */
package com.bravano.itzswipe.UpiRequest;

import com.google.gson.annotations.SerializedName;

public class CustomerRegisterRequest {


    @SerializedName("bindingId")
    private String bindingId;
    @SerializedName("email")
    private String email;
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("vpa")
    private String vpa;
    public String getBindingId() {
        return bindingId;
    }

    public void setBindingId(String bindingId) {
        this.bindingId = bindingId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getVpa() {
        return vpa;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }

}
