/*
 * Payment and bill transaction result model that extends the common API response. Unannotated
 * fields take their JSON keys from their own names, while paymentLink is read from "action1".
 * setMap copies the "action1" entry of a key-value map into paymentLink and keeps that map as the
 * attribute map, so getMap and getAttributesMap return the same object. Scalar values are kept as
 * strings exactly as received, and nothing here parses, checks or converts them.
 */
package app.common.payment;

import app.billpayment.ErrorMessages;
import app.billpayment.Tag;
import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class BookingPaymentResponse extends ApiBaseResponseObject {

    /**
     * Unannotated fields like this one use their field names as JSON keys under Gson and stay null
     * when absent.
     */
    private String orderId;

    private String status;

    /**
     * Plain error text; errorMessages below holds any structured error details.
     */
    private String error;

    /**
     * List of Tag entries as sent, or null when the response has no tag field.
     */
    private List<Tag> tag;

    private ErrorMessages errorMessages;

    private String sessionId;

    private String transactionId;

    private String transactionDateTime;

    private String transactionRefId;

    private String username;

    /**
     * The amount is a string, so callers must parse it before doing arithmetic; nothing here
     * checks its format.
     */
    private String amount;

    private String billNumber;

    private String customerName;

    private String refId;

    /**
     * responseCode and responseDesc are kept as text, and no code value is interpreted here.
     */
    private String responseCode;

    private String responseDesc;

    private String ccf;

    private String clientRefId;

    private String customerMobile;

    private String deviceId;

    private String dueDate;

    /**
     * A string, not a boolean, so callers compare its text themselves.
     */
    private String isWebview;

    private String mobileNo;

    private String billerName;

    private String walletSerialId;

    private String operatorId;

    private String billerId;

    private String billDate;

    private String billPeriod;

    private String paymentMode;

    private String requestType;

    private String paymentChannel;

    /**
     * Starts as an empty HashMap, so getMap and getAttributesMap return a usable map before setMap
     * runs.
     */
    private HashMap<String, String> map = new HashMap<String, String>();

    /**
     * Starts empty rather than null, so getType returns "" until set.
     */
    private String type = "";

    /**
     * Filled from the "action1" JSON key by Gson, or from the "action1" map entry in setMap.
     */
    @SerializedName("action1")
    private String paymentLink;

    /**
     * Getter @getBillDate
     */
    public String getBillDate() {
        return this.billDate;
    }

    /**
     * Getter @getBillPeriod
     */
    public String getBillPeriod() {
        return this.billPeriod;
    }

    /**
     * Getter @getPaymentMode
     */
    public String getPaymentMode() {
        return this.paymentMode;
    }

    /**
     * Getter @getSessionId
     */
    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * Getter @getTransactionId
     */
    public String getTransactionId() {
        return this.transactionId;
    }

    /**
     * Getter @getRefId
     */
    public String getRefId() {
        return refId;
    }

    /**
     * Getter @getTransactionDateTime
     */
    public String getTransactionDateTime() {
        return this.transactionDateTime;
    }

    /**
     * Getter @getTransactionRefId
     */
    public String getTransactionRefId() {
        return this.transactionRefId;
    }

    /**
     * Getter @getUsername
     */
    public String getUsername() {
        return this.username;
    }

    /**
     * Getter @getBillNumber
     */
    public String getBillNumber() {
        return billNumber;
    }

    /**
     * Getter @getAmount
     */
    public String getAmount() {
        return this.amount;
    }

    /**
     * Getter @getCustomerName
     */
    public String getCustomerName() {
        return this.customerName;
    }

    /**
     * Getter @getResponseCode
     */
    public String getResponseCode() {
        return this.responseCode;
    }

    /**
     * Getter @getResponseDesc
     */
    public String getResponseDesc() {
        return responseDesc;
    }

    /**
     * Getter @getCcf
     */
    public String getCcf() {
        return this.ccf;
    }

    /**
     * Getter @getOrderId
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * Getter @getStatus
     */
    public String getStatus() {
        return this.status;
    }


    /**
     * Getter @getType
     */
    public String getType() {
        return type;
    }

    /**
     * Getter @getBillerName
     */
    public String getBillerName() {
        return billerName;
    }

    /**
     * Getter @getError
     */
    public String getError() {
        return this.error;
    }

    /**
     * Getter @getClientRefId
     */
    public String getClientRefId() {
        return this.clientRefId;
    }

    /**
     * Getter @getCustomerMobile
     */
    public String getCustomerMobile() {
        return this.customerMobile;
    }

    /**
     * Getter @getDeviceId
     */
    public String getDeviceId() {
        return this.deviceId;
    }

    /**
     * Getter @getDueDate
     */
    public String getDueDate() {
        return this.dueDate;
    }

    /**
     * Getter @getIsWebview
     */
    public String getIsWebview() {
        return this.isWebview;
    }

    /**
     * Getter @getMobileNo
     */
    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * Getter @getWalletSerialId
     */
    public String getWalletSerialId() {
        return walletSerialId;
    }

    /**
     * Getter @getOperatorId
     */
    public String getOperatorId() {
        return operatorId;
    }

    /**
     * Getter @getBillerId
     */
    public String getBillerId() {
        return billerId;
    }

    /**
     * Getter @getRequestType
     */
    public String getRequestType() {
        return requestType;
    }

    /**
     * Getter @getPaymentChannel
     */
    public String getPaymentChannel() {
        return paymentChannel;
    }

    /**
     * Getter @getErrorMessages
     */
    public ErrorMessages getErrorMessages() {
        return errorMessages;
    }

    /**
     * Getter @getTag
     */
    public List<Tag> getTag() {
        return tag;
    }

    /**
     * Setter @setBillDate
     *
     * @param billDate
     */
    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    /**
     * Setter @setBillPeriod
     *
     * @param billPeriod
     */
    public void setBillPeriod(String billPeriod) {
        this.billPeriod = billPeriod;
    }

    /**
     * Setter @setPaymentMode
     *
     * @param paymentMode
     */
    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * Setter @setSessionId
     *
     * @param sessionId
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Setter @setTransactionId
     *
     * @param transactionId
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Setter @setRefId
     *
     * @param refId
     */
    public void setRefId(String refId) {
        this.refId = refId;
    }

    /**
     * Setter @setTransactionDateTime
     *
     * @param transactionDateTime
     */
    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    /**
     * Setter @setTransactionRefId
     *
     * @param transactionRefId
     */
    public void setTransactionRefId(String transactionRefId) {
        this.transactionRefId = transactionRefId;
    }

    /**
     * Setter @setUsername
     *
     * @param username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Setter @setAmount
     *
     * @param amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Setter @setBillNumber
     *
     * @param billNumber
     */
    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    /**
     * Setter @setCustomerName
     *
     * @param customerName
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Setter @setResponseCode
     *
     * @param responseCode
     */
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Setter @setResponseDesc
     *
     * @param responseDesc
     */
    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    /**
     * Setter @setCcf
     *
     * @param ccf
     */
    public void setCcf(String ccf) {
        this.ccf = ccf;
    }

    /**
     * Setter @setOrderId
     *
     * @param orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Setter @setStatus
     *
     * @param status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Setter @setType
     *
     * @param type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Setter @setBillerName
     *
     * @param billerName
     */
    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    /**
     * Setter @setError
     *
     * @param error
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * Setter @setClientRefId
     *
     * @param clientRefId
     */
    public void setClientRefId(String clientRefId) {
        this.clientRefId = clientRefId;
    }

    /**
     * Setter @setCustomerMobile
     *
     * @param customerMobile
     */
    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    /**
     * Setter @setDeviceId
     *
     * @param deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Setter @setDueDate
     *
     * @param dueDate
     */
    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Setter @setIsWebview
     *
     * @param isWebview
     */
    public void setIsWebview(String isWebview) {
        this.isWebview = isWebview;
    }

    /**
     * Setter @setMobileNo
     *
     * @param mobileNo
     */
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Setter @setWalletSerialId
     *
     * @param walletSerialId
     */
    public void setWalletSerialId(String walletSerialId) {
        this.walletSerialId = walletSerialId;
    }

    /**
     * Setter @setOperatorId
     *
     * @param operatorId
     */
    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Setter @setBillerId
     *
     * @param billerId
     */
    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    /**
     * Setter @setRequestType
     *
     * @param requestType
     */
    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * Setter @setPaymentChannel
     *
     * @param paymentChannel
     */
    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    /**
     * Setter @setErrorMessages
     *
     * @param errorMessages
     */
    public void setErrorMessages(ErrorMessages errorMessages) {
        this.errorMessages = errorMessages;
    }

    /**
     * Setter @setTag
     *
     * @param tag
     */
    public void setTag(List<Tag> tag) {
        this.tag = tag;
    }


    /**
     * Stores the incoming map as this object's attribute map and copies its "action1" entry into
     * paymentLink. E.g. a map with "action1" set to some link text and "status" set to "OK" makes
     * getPaymentLink return that text, while getAttributesMap returns the whole map. A null map
     * throws NullPointerException at the first lookup.
     */
    @Override
    public <T, V> void setMap(HashMap<T, V> map) {
        // With no "action1" entry, or a null value, the earlier paymentLink is kept rather than
        // cleared; a non-string value throws ClassCastException at the cast.
        if (map.get("action1") != null)
            paymentLink = (String) map.get("action1");
        // The cast is unchecked, so keys and values are not verified as strings here; a non-string
        // entry fails only when it is later read as a String. The map is stored by reference, so
        // later changes by the caller show through getMap.
        this.map = (HashMap<String, String>) map;
    }

    /**
     * Raw-typed view of the same map that getAttributesMap returns with types.
     */
    @Override
    public HashMap getMap() {
        return map;
    }

    /**
     * Typed access to the map kept by setMap, or to the initial empty map.
     */
    public HashMap<String, String> getAttributesMap() {
        return map;
    }

    /**
     * Null until Gson, setMap or setPaymentLink supplies a value.
     */
    public String getPaymentLink() {
        return paymentLink;
    }

    /**
     * Changes only the field; the "action1" entry in the attribute map keeps its old value.
     */
    public void setPaymentLink(String paymentLink) {
        this.paymentLink = paymentLink;
    }
}
