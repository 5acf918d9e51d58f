/*
 * Forms the top of a three-level structure. This object holds requestType, responseCode,
 * responseDesc and a list of ObjUtilityInfoResponse. Each of those holds a list of
 * ObjUtilityInfoList, and each of those wraps a list of ObjInfo.
 */
package com.bravano.itzswipe.object;

import java.util.ArrayList;

public class ObjUtilityInformation {

    public String requestType = "", responseCode = "", responseDesc = "";
    /**
     * Starts null, as do the lists at the lower levels, so code walking the structure must
     * null-check each level.
     */
    public ArrayList<ObjUtilityInfoResponse> arrayListObjUtilityInfoResponses = null;

    public ArrayList<ObjUtilityInfoResponse> getArrayListObjUtilityInfoResponses() {
        return arrayListObjUtilityInfoResponses;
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

    public void setArrayListObjUtilityInfoResponses(ArrayList<ObjUtilityInfoResponse> arrayListObjUtilityInfoResponses) {
        this.arrayListObjUtilityInfoResponses = arrayListObjUtilityInfoResponses;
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
}
