/*
 * One payment component: an amount, a message, a GeneralStatusType status and a
 * ComponentChargeTypes kind. Gson serializes them under the short keys "A" to "D".
 */
package com.pelvevan.uapi.payment;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.common.GeneralStatusType;

public class PaymentComponent {
	/**
	 * The JSON key comes from the annotation, so renaming the Java field keeps the wire format,
	 * but changing the letter alters it. If "A" is absent, amount stays 0.0.
	 */
	@SerializedName(value = "A")
	double amount;
	@SerializedName(value = "B")
	String message;
	@SerializedName(value = "C")
	GeneralStatusType statusCode;
	@SerializedName(value = "D")
	ComponentChargeTypes type;

	public double getAmount() {
		return amount;
	}

	public String getMessage() {
		return message;
	}

	public GeneralStatusType getStatusCode() {
		return statusCode;
	}

	public ComponentChargeTypes getType() {
		return type;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatusCode(GeneralStatusType statusCode) {
		this.statusCode = statusCode;
	}

	public void setType(ComponentChargeTypes type) {
		this.type = type;
	}
}
