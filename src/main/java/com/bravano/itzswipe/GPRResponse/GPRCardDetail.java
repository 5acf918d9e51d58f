/*
 * Wraps one GPRCardDetailData under data; CardDetailsResponse returns it as its payload.
 */
package com.bravano.itzswipe.GPRResponse;

public class GPRCardDetail {

    private GPRCardDetailData data;

    public GPRCardDetailData getData() {
        return data;
    }

    public void setData(GPRCardDetailData data) {
        this.data = data;
    }
}
