/*
 * Pay-at-agent payment detail holding a street and a city, with no accessors declared.
 */
package com.pelvevan.uapi.payment.configurations;

public class PayAtAgentDetails extends AbstractPaymentDetail {
    String street,city;

}
