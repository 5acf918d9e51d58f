package com.bravano.itzswipe.object;

/**
 * One information line of the pricing policy.
 */
public class ObjPricingInfo {

    public String info = "";
}
