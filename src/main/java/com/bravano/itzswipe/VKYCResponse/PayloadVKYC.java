/*
 * Wraps the DataVkyc held by VKYCApplicationStatus; getData() returns null until set.
 */
package com.bravano.itzswipe.VKYCResponse;

public class PayloadVKYC {
    private DataVkyc data;

    public DataVkyc getData() {
        return data;
    }

    public void setData(DataVkyc data) {
        this.data = data;
    }
}
