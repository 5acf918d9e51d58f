/*
 * Lists order states, each pairing a display label with a numeric rank; ranks run from 1 to 15 in
 * declaration order.
 */
package com.pelvevan.uapi.order;

public enum OrderStatus {

	CONFIRMED("Confirmed", 1),
	IN_PROGRESS("In Progress", 2),
	PAYMENTINPROGRESS("Payment In Progress", 3),
	AUTHORIZATION_PENDING("Authorization pending", 4),
	BLOCKED("Blocked", 5),
	BLOCKINGINPROGRESS("Blocking in Progress", 6),
	CANCELLED("Cancelled", 7),
	CANCELLATIONINPROGRESS("Cancellation In Progress", 8),
	/**
	 * ABORTED carries the label "Not Confirmed", so a label cannot be derived from the constant
	 * name.
	 */
	ABORTED("Not Confirmed", 9),
	PAYMENTNOTCOMPLETED("Payment Not Completed", 10),
	PENDING("Pending", 11),
	APPROVED("Approved", 12),
	DECLINED("Declined", 13),
	AUTHORIZATION_DONE("Authorization done", 14),
	FAILED("Failed", 15);
	
	/**
	 * Public and non-final, so any caller can reassign it for every user of the constant.
	 */
	public int rank;
	public String ticketStatus;

	OrderStatus(String status, int rank) {
		this.rank = rank;
		this.ticketStatus = status;
	}
	
	
	
}
