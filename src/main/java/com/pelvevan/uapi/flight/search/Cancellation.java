/*
 * Holds whether a fare is refundable and the fee ranges that apply on cancellation, with the list
 * created lazily by addFeeRange.
 */
package com.pelvevan.uapi.flight.search;

import java.util.ArrayList;

public class Cancellation {

	private ArrayList<FeeRange> cancellationRange;
	private boolean isRefundable;

	public Cancellation(boolean isrefundable, ArrayList<FeeRange> cancellationRangeList) {
		isRefundable = isrefundable;
		cancellationRange = cancellationRangeList;
	}

	public Cancellation() {

	}

	public void addFeeRange(FeeRange feeRange) {
		if (cancellationRange == null) {
			cancellationRange = new ArrayList<>();
		}
		cancellationRange.add(feeRange);
	}

	/**
	 * A null or empty list yields a new empty list, so additions to that result are lost; use
	 * addFeeRange to grow the stored list.
	 */
	public ArrayList<FeeRange> getCancellationRange() {
		if (cancellationRange != null && !cancellationRange.isEmpty()) {
			return cancellationRange;
		}
		return new ArrayList<>();
	}

	public boolean isRefundable() {
		return isRefundable;
	}

	public void setCancellationRange(ArrayList<FeeRange> cancellationRange) {
		this.cancellationRange = cancellationRange;
	}

	public void setIsRefundable(boolean isRefundable) {
		this.isRefundable = isRefundable;
	}

}
