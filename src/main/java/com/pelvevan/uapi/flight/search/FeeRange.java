/*
 * Pairs a range with a whole-number fee; the no-argument constructor leaves the range null and the
 * fee 0.
 */
package com.pelvevan.uapi.flight.search;

import com.pelvevan.uapi.common.RangeData;

public class FeeRange {

	private RangeData range;
	/**
	 * A primitive int, so a fee cannot be absent, only zero.
	 */
	private int Value;

	public FeeRange(RangeData rangedata, int ValueData) {
		range = rangedata;
		Value = ValueData;
	}

	public FeeRange() {}

	public RangeData getRange() {
		return range;
	}

	public int getValue() {
		return Value;
	}

	public void setRange(RangeData range) {
		this.range = range;
	}

	public void setValue(int value) {
		Value = value;
	}

}
