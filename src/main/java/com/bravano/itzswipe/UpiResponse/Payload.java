package com.bravano.itzswipe.UpiResponse;

/**
 * Payload of the UPI answers: its data.
 */
public class Payload {

    private Data data;

    public Data getData() {
        return data;
    }
}
