package com.pelvevan.uapi.erecharge.billing;

/**
 * Plain holder of strings. No field is checked or defaulted, so unset values read as null.
 */
public class BBPSPaymentRequest {
	/**
	 * The accessor names follow this lowercase spelling: getBillpayrequest and setBillpayrequest.
	 */
	private String billpayrequest;
	private String requestType;
	private String custMobile;
	private String email;
	/**
	 * payType and requestType are free-form strings, and no allowed values are enforced here.
	 */
	private String payType;
	/**
	 * @return the billpayrequest
	 */
	public String getBillpayrequest() {
		return billpayrequest;
	}
	/**
	 * @return the custMobile
	 */
	public String getCustMobile() {
		return custMobile;
	}
	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}
	/**
	 * @return the payType
	 */
	public String getPayType() {
		return payType;
	}
	/**
	 * @return the requestType
	 */
	public String getRequestType() {
		return requestType;
	}
	/**
	 * @param billpayrequest the billpayrequest to set
	 */
	public void setBillpayrequest(String billpayrequest) {
		this.billpayrequest = billpayrequest;
	}
	/**
	 * @param custMobile the custMobile to set
	 */
	public void setCustMobile(String custMobile) {
		this.custMobile = custMobile;
	}
	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * @param payType the payType to set
	 */
	public void setPayType(String payType) {
		this.payType = payType;
	}
	/**
	 * @param requestType the requestType to set
	 */
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}
	
}
