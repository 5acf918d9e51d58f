/*
 * Holds the details of one top-up order: amount, operator, number, several reference ids,
 * timestamps, bill number, status, and message. There are no key annotations, so any name-based
 * mapper uses these field names as the keys. Every field except the amount is a String, and
 * nothing here parses or checks the values.
 */
package app.renvirix;

import app.common.response.ApiBaseResponseObject;

public class TopupOrderDetailsResponseObject extends ApiBaseResponseObject {

	/**
	 * A double, not an int, so amounts with a fractional part are kept. It defaults to 0.0 when
	 * the value is not set.
	 */
	private double	rechargeAmount;
	private String	operator;				// mobile operator
	private String	mobileNumber;
	/**
	 * There are four separate reference fields: supplierReference, transactionRefId, refId and
	 * referenceId. Setting one does not change the others, so read the one the caller actually
	 * fills.
	 */
	private String	supplierReference;
	private String	transactionRefId;
	/**
	 * Both timestamps are kept as raw strings. Any date parsing or formatting happens in the code
	 * that uses them.
	 */
	private String	transactionDateTime;
	private String	generationDate;
	private String	refId;
	private String	message;
	private String	billNumber;
	/**
	 * Status is free text, not an enum, so compare it by its exact string value.
	 */
	private String	status;
	private String	referenceId;

	public TopupOrderDetailsResponseObject() {

	}

	public String getBillNumber() {
		return billNumber;
	}

	public String getGenerationDate() {
		return generationDate;
	}

	public String getMessage() {
		return message;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getOperator() {
		return operator;
	}

	public double getRechargeAmount() {
		return rechargeAmount;
	}

	public String getRefId() {
		return refId;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public String getStatus() {
		return status;
	}

	public String getSupplierReference() {
		return supplierReference;
	}

	public String getTransactionDateTime() {
		return transactionDateTime;
	}

	public String getTransactionRefId() {
		return transactionRefId;
	}

	public void setBillNumber(String billNumber) {
		this.billNumber = billNumber;
	}

	public void setGenerationDate(String generationDate) {
		this.generationDate = generationDate;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setRechargeAmount(double rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSupplierReference(String supplierReference) {
		this.supplierReference = supplierReference;
	}

	public void setTransactionDateTime(String transactionDateTime) {
		this.transactionDateTime = transactionDateTime;
	}

	public void setTransactionRefId(String transactionRefId) {
		this.transactionRefId = transactionRefId;
	}

}
