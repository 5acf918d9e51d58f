/*
 * Body of the address-validation call built in UpiPaymentActivity.upiPay: six string fields with
 * getters, setters and no checks. No field carries @SerializedName, so default Gson uses the field
 * names as JSON keys and renaming one changes the request.
 */
package com.bravano.itzswipe.UpiRequest;

public class UpiPaymentValidateRequest {

    private String bindingId;
    private String deviceIp;
    private String geoCode;
    private String location;
    private String mobileNo;
    /**
     * Holds the address typed on the validate screen, sent exactly as entered.
     */
    private String vpa;

    public String getBindingId() {
        return bindingId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public String getGeoCode() {
        return geoCode;
    }

    public String getLocation() {
        return location;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getVpa() {
        return vpa;
    }

    public void setBindingId(String value) {
        this.bindingId = value;
    }

    public void setDeviceIp(String value) {
        this.deviceIp = value;
    }

    public void setGeoCode(String value) {
        this.geoCode = value;
    }

    public void setLocation(String value) {
        this.location = value;
    }

    public void setMobileNo(String value) {
        this.mobileNo = value;
    }

    public void setVpa(String value) {
        this.vpa = value;
    }
}
