/*
 * Holds one CardAppliedData under data and forms the payload level of CardAppliedResponse.
 */
package com.bravano.itzswipe.GPRResponse;

public class CardAppliedPayload {

    private CardAppliedData data;

    public CardAppliedData getData() {
        return data;
    }

    public void setData(CardAppliedData data) {
        this.data = data;
    }
}
