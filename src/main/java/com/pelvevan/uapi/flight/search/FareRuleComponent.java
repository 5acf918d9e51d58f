/*
 * Bundles the fee rules of a fare: free-form text lines, date-change fees and cancellation fees,
 * and is itself a response type. Text lines can be appended singly or in bulk. Both paths create
 * the list on first use, so it stays null only while nothing has been added.
 */
package com.pelvevan.uapi.flight.search;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;

public class FareRuleComponent extends BaseResponse {

	private ArrayList<String> additionalTextData;
	private DateChange dateChangeFee;
	private Cancellation cancellationFee;

	/**
	 * Each argument is kept by reference; any of them may be null.
	 */
	public FareRuleComponent(ArrayList<String> additionalTextDataString, DateChange dateChangeString, Cancellation cancellationString) {
		additionalTextData = additionalTextDataString;
		dateChangeFee = dateChangeString;
		cancellationFee = cancellationString;
	}

	public FareRuleComponent() {

	}

	public void addAddtionalText(String addtionalText) {
		if (additionalTextData == null) {
			additionalTextData = new ArrayList<>();
		}
		additionalTextData.add(addtionalText);
	}

	/**
	 * Passing null throws NullPointerException from ArrayList.addAll, after the empty list has
	 * already been created.
	 */
	public void addAllAdditionalText(ArrayList<String> allAdditionalTextData) {
		if (additionalTextData == null) {
			additionalTextData = new ArrayList<>();
		}
		additionalTextData.addAll(allAdditionalTextData);
	}

	public ArrayList<String> getAdditionalTextData() {
		return additionalTextData;
	}

	public Cancellation getCancellationFee() {
		return cancellationFee;
	}

	public DateChange getDateChangeFee() {
		return dateChangeFee;
	}

	public void setAdditionalTextData(ArrayList<String> additionalTextData) {
		this.additionalTextData = additionalTextData;
	}

	public void setCancellationFee(Cancellation cancellationFee) {
		this.cancellationFee = cancellationFee;
	}

	public void setDateChangeFee(DateChange dateChangeFee) {
		this.dateChangeFee = dateChangeFee;
	}

}
