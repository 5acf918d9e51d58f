/*
 * Wraps one GPRData under data as the payload of CardIssuanceResponse.
 */
package com.bravano.itzswipe.GPRResponse;

public class GPRPayload {

    private GPRData data;

    public GPRData getData() {
        return data;
    }

    public void setData(GPRData data) {
        this.data = data;
    }
}
