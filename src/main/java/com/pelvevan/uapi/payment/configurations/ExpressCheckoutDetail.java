/*
 * Express-checkout payment detail holding a key and a CVV, with no accessors declared.
 */
package com.pelvevan.uapi.payment.configurations;

public class ExpressCheckoutDetail extends AbstractPaymentDetail {
    private String key,cvv;

}
