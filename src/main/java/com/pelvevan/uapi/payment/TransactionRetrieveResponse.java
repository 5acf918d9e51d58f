/*
 * Result of a transaction lookup: the matching payment records plus one amount value.
 */
package com.pelvevan.uapi.payment;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class TransactionRetrieveResponse extends BaseResponse{
	private List<PaymentInfo> paymentRecords;
	/**
	 * A primitive double, so a response that never sets it reports 0.0 rather than null.
	 */
	private double amount;
	
	public double getAmount() {
		return amount;
	}
	public List<PaymentInfo> getPaymentRecords() {
		return paymentRecords;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public void setPaymentRecords(List<PaymentInfo> paymentRecords) {
		this.paymentRecords = paymentRecords;
	}

}
