/*
 * Collects fare and payment details under string keys, creating each map lazily on its first add.
 * Its getters return the live maps rather than copies.
 */
package com.pelvevan.uapi.order;

import com.pelvevan.uapi.flight.common.FareValue;
import com.pelvevan.uapi.payment.PostPayHandlerInfo;
import com.pelvevan.uapi.payment.configurations.AbstractPaymentDetail;

import java.util.HashMap;
import java.util.Map;

public class PaymentDetail {
	private Map<String, FareValue> fareDetails;
	private boolean isDocumentRequired;
	private Map<String, AbstractPaymentDetail> paymentDetails;
	private PostPayHandlerInfo paymentHandlerInfo;

	/**
	 * Adding a key that already exists replaces the earlier FareValue, as HashMap.put does.
	 */
	public void addFareDetail(String key, FareValue fareValue) {
		if (this.fareDetails == null) {
			this.fareDetails = new HashMap<String, FareValue>();
		}
		this.fareDetails.put(key, fareValue);
	}

	/**
	 * Works like addFareDetail, building the payment map only on the first call.
	 */
	public void addPaymentDetail(String key, AbstractPaymentDetail paymentDetail) {
		if (this.paymentDetails == null) {
			this.paymentDetails = new HashMap<String, AbstractPaymentDetail>();
		}
		this.paymentDetails.put(key, paymentDetail);
	}

	/**
	 * Returns null until addFareDetail has run once; after that it returns the internal map
	 * itself, so a caller's edits show up here.
	 */
	public Map<String, FareValue> getFareDetails() {
		return fareDetails;
	}

	public boolean getIsDocumentRequired() {
		return isDocumentRequired;
	}

	public Map<String, AbstractPaymentDetail> getPaymentDetails() {
		return paymentDetails;
	}

	public PostPayHandlerInfo getPaymentHandlerInfo() {
		return paymentHandlerInfo;
	}

}
