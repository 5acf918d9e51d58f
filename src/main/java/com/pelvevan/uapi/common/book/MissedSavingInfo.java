package com.pelvevan.uapi.common.book;

/**
 * Why a corporate traveller booked above the cheapest fare, and by how much (left null when the
 * conditions name no amount).
 */
public class MissedSavingInfo {
	private Double amount;
	private String reason;

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
