package com.bravano.itzswipe.CloseAccount;

/**
 * Answer of the account closure request: status code ("S" when the closure is registered) and
 * description.
 */
public class CloseAccountResponse {

    private String status_code;

    private String status_desc;

    public String getStatus_code() {
        return status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }
}
