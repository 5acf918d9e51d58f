/*
 * Wraps a single ObjTransactionCharge, which stays null until setTransactionCharge is called.
 */
package com.bravano.itzswipe.object;

public class ResponseTransactionCharge {
    ObjTransactionCharge transactionCharge = null;

    public ObjTransactionCharge getTransactionCharge() {
        return transactionCharge;
    }

    public void setTransactionCharge(ObjTransactionCharge transactionCharge) {
        this.transactionCharge = transactionCharge;
    }

}
