/*
 * Carries an itinerary key, a product type and an optional voucher for a payment configuration
 * request. All three start null and are set through setters.
 */
package com.pelvevan.uapi.payment;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.Voucher;

public class  PaymentConfigurationRequest {
	String itineraryKey;
	ProductType productType;
	/**
	 * Stays null unless setVoucher is called.
	 */
	Voucher voucher;


	public String getItineraryKey() {
		return itineraryKey;
	}

	public ProductType getProductType() {
		return productType;
	}
	public Voucher getVoucher() {
		return voucher;
	}

	public void setItineraryKey(String itineraryKey) {
		this.itineraryKey = itineraryKey;
	}

	public void setProductType(ProductType productType) {
		this.productType = productType;
	}
	public void setVoucher(Voucher voucher) {
		this.voucher = voucher;
	}
}
