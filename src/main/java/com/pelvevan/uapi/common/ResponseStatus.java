/*
 * Enum with no constants. A constant built through the int constructor would expose its code via
 * getCode; one built with the no-argument constructor would report 0.
 */
package com.pelvevan.uapi.common;

public enum ResponseStatus {
	;

	private int code;

	private ResponseStatus(final int code) {
		this.code = code;
	}

	private ResponseStatus() {
	}

	/**
	 * @return the code
	 */
	public int getCode() {
		return this.code;
	}

}
