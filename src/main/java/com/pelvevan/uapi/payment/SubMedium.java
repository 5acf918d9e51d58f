package com.pelvevan.uapi.payment;

/**
 * One payment option inside a Medium: a bank, card brand or wallet, with its id and status
 * ("ACTIVE" when offered). type is the code of the Medium it belongs to, which
 * PaymentConfigurationResponse fills in while walking the mediums.
 */
public class SubMedium {
	String code;
	int id;
	boolean allowBooking;
	String status;
	String type;

	public SubMedium(String code, int id, boolean allowBooking, String status) {
		this.code = code;
		this.id = id;
		this.allowBooking = allowBooking;
		this.status = status;
	}

	public String getCode() {
		return code;
	}

	public int getId() {
		return id;
	}

	public boolean isAllowBooking() {
		return allowBooking;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
