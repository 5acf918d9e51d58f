package com.bravano.itzswipe.GPRResponse;

/**
 * Data of a block/unblock or usage-control answer: the card status ("Blocked"...) and the
 * messages shown.
 */
public class BlockUnblockData {

    private String status;

    private String msg;

    private String message;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }
}
