/*
 * Empty common supertype that the card, UPI, express-checkout and pay-at-agent detail classes
 * extend.
 */
package com.pelvevan.uapi.payment.configurations;

public class AbstractPaymentDetail {
}
