/*
 * Abstract base holding a single total amount for item payments.
 */
package com.pelvevan.uapi.order;

public abstract class BaseItemPaymentDetail {

	private Double total;
	
	
}
