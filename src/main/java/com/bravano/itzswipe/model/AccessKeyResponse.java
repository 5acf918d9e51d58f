package com.bravano.itzswipe.model;

/**
 * Answer of the Easebuzz initiate call: status ("1" when the payment may start) and data, the
 * access key handed to the payment page.
 */
public class AccessKeyResponse {

    private String status;

    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
