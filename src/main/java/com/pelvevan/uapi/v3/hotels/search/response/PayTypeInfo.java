/*
 * Describes one payment option: amount to charge, booking mode, display name, a pay-till date, a
 * payment-flow string and a list of extra info lines. getOtherInfo never returns null, and
 * getMainInfo yields the first of those lines or an empty string.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PayTypeInfo {
	
	private Double amountToCharge;
	private String bookingMode;
	private String displayName;
	private List<String> otherInfo;
	private Date payTillDate;
	private String paymentFlow;
	
	
	public List<String> getOtherInfo() {
		if (otherInfo != null) {
			return otherInfo;
		}
		// The empty list is new on each call and is not stored, so items added to it are lost;
		// attach a list through setOtherInfo instead.
		return new ArrayList<String>();
	}

	public String getMainInfo() {
		// Example: ["Pay at desk", "No card fee"] gives "Pay at desk", and null or [] gives "".
		if (otherInfo != null && !otherInfo.isEmpty()) {
			return otherInfo.get(0);
		}
		return "";
	}

	public Double getAmountToCharge() {
		return amountToCharge;
	}
	
	public String getBookingMode() {
		return bookingMode;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public Date getPayTillDate() {
		return payTillDate;
	}
	
	public String getPaymentFlow() {
		return paymentFlow;
	}
	
	public void setAmountToCharge(Double amountToCharge) {
		this.amountToCharge = amountToCharge;
	}
	
	public void setBookingMode(String bookingMode) {
		this.bookingMode = bookingMode;
	}
	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setOtherInfo(List<String> otherInfo) {
		this.otherInfo = otherInfo;
	}
	
	public void setPayTillDate(Date payTillDate) {
		this.payTillDate = payTillDate;
	}
	
	public void setPaymentFlow(String paymentFlow) {
		this.paymentFlow = paymentFlow;
	}	
	
	

}
