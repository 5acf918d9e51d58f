/*
 * Holds a reference string and a payment medium, exposed through getters only; the class declares
 * no setters or constructor that fill them.
 */
package com.pelvevan.uapi.payment;

public class PostPayHandlerInfo {
	private String reference;
	private PaymentMediumType medium;
	
	public PaymentMediumType getMedium() {
		return medium;
	}
	public String getReference() {
		return reference;
	}
}
