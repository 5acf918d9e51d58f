/*
 * Mutable price breakdown, with getters and setters for extra charges, net price, net room-night
 * price, taxes and total.
 */
package com.pelvevan.uapi.hotels.common;

public class Pricing {

	/**
	 * All amounts are boxed Double, so any may be null when unset, and nothing here derives the
	 * total from the other parts; each setter stores only its own field.
	 */
	private Double extraCharges;

	private Double netPrice;

	private Double netRoomNightPrice;

	private Double taxes;

	private Double totalPrice;

	public Double getExtraCharges() {
		return extraCharges;
	}

	public Double getNetPrice() {
		return netPrice;
	}

	public Double getNetRoomNightPrice() {
		return netRoomNightPrice;
	}

	public Double getTaxes() {
		return taxes;
	}

	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setExtraCharges(Double extraCharges) {
		this.extraCharges = extraCharges;
	}

	public void setNetPrice(Double netPrice) {
		this.netPrice = netPrice;
	}

	public void setNetRoomNightPrice(Double netRoomNightPrice) {
		this.netRoomNightPrice = netRoomNightPrice;
	}

	public void setTaxes(Double taxes) {
		this.taxes = taxes;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}


}
