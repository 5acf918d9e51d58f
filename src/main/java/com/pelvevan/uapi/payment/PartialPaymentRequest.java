package com.pelvevan.uapi.payment;

/**
 * The part-payment details of a PaymentRequest. The app never fills one in (it sends
 * partialPaymentRequest as null), so it carries no fields of its own.
 */
public class PartialPaymentRequest {
}
