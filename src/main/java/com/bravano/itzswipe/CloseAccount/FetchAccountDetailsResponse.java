package com.bravano.itzswipe.CloseAccount;

/**
 * Answer of the get-bank-details call of the account closure: status code ("S" when the user has
 * saved a bank account) and description, and the saved account (holder name, account number, bank
 * name, IFSC).
 */
public class FetchAccountDetailsResponse {

    private String status_code;

    private String status_desc;

    private String account_holder_name;

    private String account_number;

    private String bank_name;

    private String ifsc;

    public String getStatus_code() {
        return status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getAccount_holder_name() {
        return account_holder_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getIfsc() {
        return ifsc;
    }
}
