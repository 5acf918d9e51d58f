/*
 * Plain holder for a utility payment reply: request type, response code and text, order and
 * transaction ids, plus a list of ObjUtilityInfoResponse entries. The string fields start empty
 * but the list starts null, so callers can read the strings at once but must check the list before
 * iterating it.
 */
package com.bravano.itzswipe.object;

import java.util.ArrayList;

public class ObjUtilityPaymentInfo {
    public String requestType="";
    public String responseCode ="";
    public String responseDesc="";
    public String orderId="";
    public String transactionId="";

    public ArrayList<ObjUtilityInfoResponse> getArrayListObjUtilityInfoResponses() {
        return arrayListObjUtilityInfoResponses;
    }

    public void setArrayListObjUtilityInfoResponses(ArrayList<ObjUtilityInfoResponse> arrayListObjUtilityInfoResponses) {
        this.arrayListObjUtilityInfoResponses = arrayListObjUtilityInfoResponses;
    }

    /**
     * Public and also reachable through the accessors; the setter stores the caller's own list
     * reference, so later changes to that list show through here.
     */
    public ArrayList<ObjUtilityInfoResponse> arrayListObjUtilityInfoResponses =null;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
