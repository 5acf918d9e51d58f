/*
 * Callback the payee adapter uses to report a tapped beneficiary's fields.
 */
package com.bravano.itzswipe.beneficiary;

public interface PayeeListner {
    void getPayee(String beneId, String beneAccount, String beneIFSC, String beneName, String beneStatus);
}
