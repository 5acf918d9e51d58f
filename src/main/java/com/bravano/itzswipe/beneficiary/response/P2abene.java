package com.bravano.itzswipe.beneficiary.response;

/**
 * A bank-account payee of the payee list: id, holder name, account number, IFSC and status ("E"
 * enabled, "D" deleted).
 */
public class P2abene {

    private String id;

    private String name;

    private String accountno;

    private String ifsc;

    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccountno() {
        return accountno;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getStatus() {
        return status;
    }
}
