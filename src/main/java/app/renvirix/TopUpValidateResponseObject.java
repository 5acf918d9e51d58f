/*
 * Holds the result of a top-up validation: a message, an int code, a reference id, an amount, the
 * supplier's raw response, and the recharge type. The amount is a String with a built-in default,
 * so a reply that omits it still reports a value.
 */
package app.renvirix;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class TopUpValidateResponseObject extends ApiBaseResponseObject {

	/**
	 * The JSON key is "msg", so the key and the Java name differ.
	 */
	@SerializedName("msg")
	private String	message;

	@SerializedName("code")
	private int		code;

	@SerializedName("reference_id")
	private String	referenceId;

	/**
	 * Gson runs the no-arg constructor, so a reply without an "amount" key leaves this as "100". A
	 * missing amount cannot be told apart from a real 100.
	 */
	@SerializedName("amount")
	private String	amount	= "100";

	/**
	 * Kept as raw text, so any structure inside the supplier's reply is not parsed here.
	 */
	@SerializedName("supplierResponse")
	private String	supplierResponse;

	@SerializedName("rechargeType")
	private String	rechargeType;

	public TopUpValidateResponseObject() {

	}

	public String getAmount() {
		return amount;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public String getSupplierResponse() {
		return supplierResponse;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public void setSupplierResponse(String supplierResponse) {
		this.supplierResponse = supplierResponse;
	}

}
