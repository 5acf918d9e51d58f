package com.bravano.itzswipe.object;

/**
 * One XML attribute (name and value) of an element of the utility forms.
 */
public class ObjAtrribute {

    public String attrName = "", attrValue = "";
}
