package com.pelvevan.uapi.payment;

/**
 * Adds itinKey to PaymentRequest; the inherited fields stay public.
 */
public class PaymentSubMediumRequestObject extends PaymentRequest{

	public String itinKey;

	/**
	 * @param itinKey the itinKey to set
	 */
	public void setItinKey(String itinKey) {
		this.itinKey = itinKey;
	}
	
	
}
