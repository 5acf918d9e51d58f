/*
 * Groups two lists of charges, one of ObjImps and one of ObjWalletCharges, with getters and
 * setters.
 */
package com.bravano.itzswipe.object;

import java.util.ArrayList;

public class ObjTransactionCharge {

    /**
     * Both lists start null and are package-private, so callers must check for null before
     * iterating.
     */
    ArrayList<ObjImps> imps = null;
    ArrayList<ObjWalletCharges> wallet = null;

    public ArrayList<ObjImps> getImps() {
        return imps;
    }

    public ArrayList<ObjWalletCharges> getWallet() {
        return wallet;
    }

    public void setImps(ArrayList<ObjImps> imps) {
        this.imps = imps;
    }

    public void setWallet(ArrayList<ObjWalletCharges> wallet) {
        this.wallet = wallet;
    }
}
