/*
 * Holds the price details stored as a hotel result's lowest price: cache data, cancellation
 * deadline, refund and payment flags, pricing and a searcher id. The three flags are Boolean
 * objects, so each can be null as well as true or false. Unboxing a null flag into a boolean
 * throws NullPointerException.
 */
package com.pelvevan.uapi.v2.hotels.search;

import com.pelvevan.uapi.v2.hotels.common.Pricing;

import java.util.Date;

public class LowestPriceData {
	private CacheData cacheData;
	/**
	 * java.util.Date is mutable, and the getter and setter share the same instance, so changing a
	 * returned date changes the deadline stored here.
	 */
	private Date cancellationDeadline;
	private Boolean nonRefundable;
	private Boolean payAtHotel;
	private Boolean payLater;
	private Pricing pricing;
	/**
	 * Stored separately from the searcherId in each RoomResult; nothing here keeps the two in
	 * step.
	 */
	private Integer searcherId;

	public CacheData getCacheData() {
		return cacheData;
	}

	public Date getCancellationDeadline() {
		return cancellationDeadline;
	}

	public Boolean getNonRefundable() {
		return nonRefundable;
	}

	public Boolean getPayAtHotel() {
		return payAtHotel;
	}

	public Boolean getPayLater() {
		return payLater;
	}

	public Pricing getPricing() {
		return pricing;
	}

	public Integer getSearcherId() {
		return searcherId;
	}

	public void setCacheData(CacheData cacheData) {
		this.cacheData = cacheData;
	}

	public void setCancellationDeadline(Date cancellationDeadline) {
		this.cancellationDeadline = cancellationDeadline;
	}

	public void setNonRefundable(Boolean nonRefundable) {
		this.nonRefundable = nonRefundable;
	}

	public void setPayAtHotel(Boolean payAtHotel) {
		this.payAtHotel = payAtHotel;
	}

	public void setPayLater(Boolean payLater) {
		this.payLater = payLater;
	}

	public void setPricing(Pricing pricing) {
		this.pricing = pricing;
	}

	public void setSearcherId(Integer searcherId) {
		this.searcherId = searcherId;
	}

}
