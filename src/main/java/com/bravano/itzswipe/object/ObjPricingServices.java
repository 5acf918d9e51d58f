package com.bravano.itzswipe.object;

/**
 * One service row of a pricing-policy header entry.
 */
public class ObjPricingServices {

    public String service = "";
}
