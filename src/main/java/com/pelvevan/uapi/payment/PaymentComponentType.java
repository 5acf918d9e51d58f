/*
 * Component kinds whose name() strings key PaymentComponentResponse's map.
 */
package com.pelvevan.uapi.payment;

public enum PaymentComponentType {
	PAYMENT_FEE,
	VALIDATE_DATA,
	PROMO_VALIDATION
}
