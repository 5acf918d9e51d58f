/*
 * Carries a bill-payment category list; as a raw List, its elements get no compile-time type
 * checks.
 */
package com.bravano.itzswipe.BBPSResponse;

import java.util.List;

public class BillPaymentListResponse {
    private List catagorylist;

    public List getCatagorylist() {
        return catagorylist;
    }

    public void setCatagorylist(List catagorylist) {
        this.catagorylist = catagorylist;
    }
}
