package com.bravano.itzswipe.CloseAccount;

/**
 * Answer of the save-bank-details call of the account closure: status code ("S" saved) and
 * description.
 */
public class CloseAccountSavedData {

    private String status_code;

    private String status_desc;

    public String getStatus_code() {
        return status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }
}
