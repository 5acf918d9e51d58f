package com.bravano.itzswipe.object;

/**
 * A prepaid, postpaid or data-card operator of the lookup lists (about=...Operator): name, id and logo URL.
 */
public class ObjPrepaidOperator {

    public String name = "", operatorId = "", imageURL = "";
}
