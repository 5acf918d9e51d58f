/*
 * Names the three kinds a PaymentComponent's type can take.
 */
package com.pelvevan.uapi.payment;

public enum ComponentChargeTypes {
	CHARGE,
	DISPLAY,
	DISCOUNT
}
