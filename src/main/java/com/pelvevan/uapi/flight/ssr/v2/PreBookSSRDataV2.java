/*
 * Pre-booking SSR response mapping string keys to lists of AppSSRTypeData under JSON key A. The
 * field is public and also has a getter and setter, so both paths read or replace the same map. It
 * stays null until it is set or deserialized.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

import java.util.HashMap;
import java.util.List;

public class PreBookSSRDataV2  extends BaseResponse {
    @SerializedName(value="A")
    public HashMap<String, List<AppSSRTypeData>> ssrHeap;

    /**
     * @return HashMap<String, List<AppSSRTypeData>>
     */
    public HashMap<String, List<AppSSRTypeData>> getSsrHeap() {
        return ssrHeap;
    }

    /**
     * @param ssrHeap
     */
    public void setSsrHeap(HashMap<String, List<AppSSRTypeData>> ssrHeap) {
        this.ssrHeap = ssrHeap;
    }
}
