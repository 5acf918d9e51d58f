/*
 * Passenger categories, each with a three-letter type code and a one-character code.
 */
package com.pelvevan.uapi.common;

public enum PaxType {
	ADULT("ADT", 'A'), CHILD("CNN", 'C'), INFANT("IFT", 'I');

	private String type;
	private char singleCharCode;

	private PaxType(final String type, final char singleCharCode) {
		this.type = type;
		this.singleCharCode = singleCharCode;
	}

	public char getSingleCharCode() {
		return this.singleCharCode;
	}

	public String getType() {
		return this.type;
	}

	/**
	 * Enum constants are shared across the whole JVM. This setter and setType therefore change the
	 * code seen by every user of that constant.
	 */
	public void setSingleCharCode(final char singleCharCode) {
		this.singleCharCode = singleCharCode;
	}

	public void setType(final String type) {
		this.type = type;
	}
}
