/*
 * Body of the UPI pay call, filled field by field in UpiPaymentPayeeDetailActivity.upiPay and
 * serialized with Gson. Unlike the annotated request classes, no field carries @SerializedName.
 * Under Gson's default naming the JSON keys are therefore exactly these field names, and renaming
 * a field changes the request. All values are strings, amount included, and no setter checks its
 * input.
 */
package com.bravano.itzswipe.UpiRequest;

public class UpiPayRequest {
    /**
     * Copied straight from the amount input, so it may be empty or non-numeric text. Nothing here
     * converts it.
     */
    private String amount;
    private String approvalNo;
    private String bindingId;
    /**
     * Taken from the data section of the validate reply on the payee screen.
     */
    private String cid;
    private String deviceIp;
    /**
     * Latitude and longitude joined by a comma, as the payee screen builds it from LocationTrack.
     */
    private String geoCode;
    private String location;
    /**
     * The payee screen sets this to an empty string, which Gson still writes. A null field would
     * be left out.
     */
    private String merchantInfo;
    private String mobileNo;
    private String note;
    private String payeeCode;
    private String payeeName;
    private String payeeType;
    private String payeeValue1;
    private String payeeValue2;

    public String getAmount() {
        return amount;
    }

    public String getApprovalNo() {
        return approvalNo;
    }

    public String getBindingId() {
        return bindingId;
    }

    public String getCid() {
        return cid;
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

    public String getMerchantInfo() {
        return merchantInfo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNote() {
        return note;
    }

    public String getPayeeCode() {
        return payeeCode;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeType() {
        return payeeType;
    }

    public String getPayeeValue1() {
        return payeeValue1;
    }

    public String getPayeeValue2() {
        return payeeValue2;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

    public void setApprovalNo(String value) {
        this.approvalNo = value;
    }

    public void setBindingId(String value) {
        this.bindingId = value;
    }

    public void setCid(String value) {
        this.cid = value;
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

    public void setMerchantInfo(String value) {
        this.merchantInfo = value;
    }

    public void setMobileNo(String value) {
        this.mobileNo = value;
    }

    public void setNote(String value) {
        this.note = value;
    }

    public void setPayeeCode(String value) {
        this.payeeCode = value;
    }

    public void setPayeeName(String value) {
        this.payeeName = value;
    }

    public void setPayeeType(String value) {
        this.payeeType = value;
    }

    public void setPayeeValue1(String value) {
        this.payeeValue1 = value;
    }

    public void setPayeeValue2(String value) {
        this.payeeValue2 = value;
    }
}
