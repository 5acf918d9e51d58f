/*
 * Describes a payment medium by its code, its SubMedium list and whether booking is allowed
 * through it. The constructor sets all three.
 */
package com.pelvevan.uapi.payment;

import java.util.List;

public class Medium {
	List<SubMedium> subMediums;
	boolean allowBooking;
	String code;

	public Medium(List<SubMedium> subMediums, boolean allowBooking, String code) {
		super();
		this.subMediums = subMediums;
		this.allowBooking = allowBooking;
		this.code = code;
	}

	public boolean getAllowBooking() {
		return allowBooking;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Returns the stored list itself, so a caller who edits it changes this Medium.
	 */
	public List<SubMedium> getSubMediums() {
		return subMediums;
	}

	public void setAllowBooking(boolean allowBooking) {
		this.allowBooking = allowBooking;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setSubMediums(List<SubMedium> subMediums) {
		this.subMediums = subMediums;
	}

}
