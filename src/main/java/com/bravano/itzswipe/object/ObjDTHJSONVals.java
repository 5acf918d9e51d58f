package com.bravano.itzswipe.object;

/**
 * A DTH operator of the about=dthOperator lookup: operator name and logo URL.
 */
public class ObjDTHJSONVals {

    public String operator = "", imageURL = "";
}
