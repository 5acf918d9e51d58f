/*
 * Wraps the VKYCData held by PANResponse; getData() returns null until set.
 */
package com.bravano.itzswipe.VKYCResponse;

public class VKYVPayload {
    private VKYCData data;

    public VKYCData getData() {
        return data;
    }

    public void setData(VKYCData data) {
        this.data = data;
    }
}
