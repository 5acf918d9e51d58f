/*
 * Holds whether a date change is allowed and the fee ranges that apply to it; the no-argument
 * constructor leaves the list null until addFeeRange creates it.
 */
package com.pelvevan.uapi.flight.search;

import java.util.ArrayList;

public class DateChange {

	private ArrayList<FeeRange> dateChangeRange;
	private boolean isChangePermitted;

	public DateChange(boolean isChangepermitted, ArrayList<FeeRange> dateChangeRangelist) {
		isChangePermitted = isChangepermitted;
		dateChangeRange = dateChangeRangelist;
	}

	public DateChange() {}

	public void addFeeRange(FeeRange feeRange) {
		if (dateChangeRange == null) {
			dateChangeRange = new ArrayList<>();
		}
		dateChangeRange.add(feeRange);
	}

	/**
	 * Null or empty yields a fresh empty list, so writing into the result only sticks when the
	 * stored list already has entries.
	 */
	public ArrayList<FeeRange> getDateChangeRange() {
		if (dateChangeRange != null && !dateChangeRange.isEmpty()) {
			return dateChangeRange;
		}
		return new ArrayList<>();
	}

	public boolean isChangePermitted() {
		return isChangePermitted;
	}

	public void setDateChangeRange(ArrayList<FeeRange> dateChangeRange) {
		this.dateChangeRange = dateChangeRange;
	}

	public void setIsChangePermitted(boolean isChangePermitted) {
		this.isChangePermitted = isChangePermitted;
	}

}
