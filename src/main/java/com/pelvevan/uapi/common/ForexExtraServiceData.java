/*
 * Adds one Gson-mapped flag to ExtraServiceData.
 */
package com.pelvevan.uapi.common;

import com.google.gson.annotations.SerializedName;

public class ForexExtraServiceData extends ExtraServiceData {

    /**
     * Gson maps this field to JSON key D; if the key is missing, the field stays false.
     */
    @SerializedName("D")
    private boolean isForexEnabled;

    public boolean isForexEnabled() {
        return isForexEnabled;
    }

    public void setIsForexEnabled(boolean forexEnabled) {
        isForexEnabled = forexEnabled;
    }
}
