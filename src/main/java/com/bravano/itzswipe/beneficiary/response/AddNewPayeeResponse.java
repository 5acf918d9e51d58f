/*
 * Holds the fields of an add-payee exchange: session and device identity, request type, user and
 * app details, the beneficiary's name, mobile, IFSC and account number, a mode, and the server's
 * response code and description. Every field is a public String that starts as an empty string,
 * and each has a plain getter and setter, so values can be read or written either directly or
 * through the accessors.
 */
package com.bravano.itzswipe.beneficiary.response;

public class AddNewPayeeResponse {
	
	/**
	 * Fields start as empty strings, so a fresh instance never returns null, but a setter given
	 * null stores null and the matching getter then returns it.
	 */
	public String sessionId = "";

	public String deviceId = "";

	public String requestType = "";

	public String username = "";

	public String appType = "";

	public String version = "";

	public String benename = "";

	public String benemobile = "";

	public String ifsc = "";

	public String bankaccountno = "";

	public String mode = "";

	/**
	 * Nothing here checks or derives responseCode and responseDesc; they hold whatever a caller
	 * last assigned.
	 */
	public String responseCode = "";

	public String responseDesc = "";

	
	public String getAppType() {
		return appType;
	}

	public String getBankaccountno() {
		return bankaccountno;
	}

	public String getBenemobile() {
		return benemobile;
	}

	public String getBenename() {
		return benename;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getIfsc() {
		return ifsc;
	}

	public String getMode() {
		return mode;
	}

	public String getRequestType() {
		return requestType;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseDesc() {
		return responseDesc;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getUsername() {
		return username;
	}

	public String getVersion() {
		return version;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public void setBankaccountno(String bankaccountno) {
		this.bankaccountno = bankaccountno;
	}

	public void setBenemobile(String benemobile) {
		this.benemobile = benemobile;
	}

	public void setBenename(String benename) {
		this.benename = benename;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setIfsc(String ifsc) {
		this.ifsc = ifsc;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseDesc(String responseDesc) {
		this.responseDesc = responseDesc;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
