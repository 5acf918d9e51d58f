/*
 * Pairs a utilityId and serviceId with a list of ObjUtilityInfoList entries, forming the middle
 * level of the nested utility information.
 */
package com.bravano.itzswipe.object;

import java.util.ArrayList;

public class ObjUtilityInfoResponse {
    public String utilityId = "", serviceId = "";
    /**
     * The list starts null while both IDs start as empty strings, so an unset list must be
     * null-checked.
     */
    public ArrayList<ObjUtilityInfoList> arrayListUtilityInfo = null;

    public ArrayList<ObjUtilityInfoList> getArrayListUtilityInfo() {
        return arrayListUtilityInfo;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getUtilityId() {
        return utilityId;
    }

    public void setArrayListUtilityInfo(ArrayList<ObjUtilityInfoList> arrayListUtilityInfo) {
        this.arrayListUtilityInfo = arrayListUtilityInfo;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setUtilityId(String utilityId) {
        this.utilityId = utilityId;
    }
}
