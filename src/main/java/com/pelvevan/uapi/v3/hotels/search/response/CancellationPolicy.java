/*
 * Describes one cancellation rule: a charge value, the CancellationChargeType that goes with it, a
 * comment, an applicability string and a window bounded by two Calendar values.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

import java.util.Calendar;

public class CancellationPolicy {
	
	private String applicableOn;
	
	/**
	 * Cancellation charges value
	 */
	private Double charge;
	
	/**
	 * Set on its own, apart from charge, and nothing here checks that both are present together.
	 */
	private CancellationChargeType chargeType;
	
	private String comment;
	
	/**
	 * Cancellation window start date.
	 */
	private Calendar fromDate;
	
	/**
	 * Cancellation window end date.
	 */
	private Calendar toDate;
	
	public String getApplicableOn() {
		return applicableOn;
	}
	
	public Double getCharge() {
		return charge;
	}
	
	public CancellationChargeType getChargeType() {
		return chargeType;
	}
	
	public String getComment() {
		return comment;
	}
	
	public Calendar getFromDate() {
		return fromDate;
	}
	
	public Calendar getToDate() {
		return toDate;
	}
	
	public void setApplicableOn(String applicableOn) {
		this.applicableOn = applicableOn;
	}

	public void setCharge(Double charge) {
		this.charge = charge;
	}
	
	public void setChargeType(CancellationChargeType chargeType) {
		this.chargeType = chargeType;
	}
	
	public void setComment(String comment) {
		this.comment = comment;
	}
	
	/**
	 * Stores the caller's Calendar reference as given, so later changes to that Calendar show up
	 * here. No check keeps fromDate before toDate.
	 */
	public void setFromDate(Calendar fromDate) {
		this.fromDate = fromDate;
	}
	
	public void setToDate(Calendar toDate) {
		this.toDate = toDate;
	}
}
