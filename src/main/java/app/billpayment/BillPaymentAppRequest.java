/*
 * Request payload for bill payment calls, adding to ApiBaseRequestObject the biller, account,
 * identifier, payment flow and contact fields plus a free-form parameter map. The Gson
 * SerializedName keys equal the field names, and the accessors pass values through with no checks.
 */
package app.billpayment;

import app.common.request.ApiBaseRequestObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class BillPaymentAppRequest extends ApiBaseRequestObject {

	@SerializedName("accountNo")
	private String accountNo;
	/**
	 * Unannotated, so Gson maps it under its own field name just like the annotated ones.
	 */
	private String billFetchRequest;
	@SerializedName("billerCity")
	private String billerCity;
	@SerializedName("billerId")
	private String billerId;
	@SerializedName("identifier")
	private String identifier;
	@SerializedName("paymentFlow")
	private String paymentFlow;
	@SerializedName("paramMap")
	private HashMap<String, String> paramMap;

	/**
	 * Contact fields start as empty strings rather than null, so a request that never sets them
	 * still carries these keys.
	 */
	@SerializedName("contactPhone")
	private String contactPhone = "";

	@SerializedName("contactEmail")
	private String contactEmail = "";


	/**
	 * Starts null and has no SerializedName, yet as a non-transient field Gson still includes it
	 * by its field name.
	 */
	ArrayList<BillPaymentBillerInputDetails> inputDetailsList = null;

	/**
	 * Creates the map up front so getParamMap can be filled directly without a setParamMap call.
	 */
	public BillPaymentAppRequest() {
		paramMap = new HashMap<>();

	}

	public String getAccountNo() {
		return this.accountNo;
	}

	public String getBillFetchRequest() {
		return this.billFetchRequest;
	}

	public String getBillerCity() {
		return this.billerCity;
	}

	public String getBillerId() {
		return this.billerId;
	}

	public String getContactEmail() {
		return this.contactEmail;
	}

	public String getContactPhone() {
		return this.contactPhone;
	}

	public String getIdentifier() {
		return this.identifier;
	}

	public ArrayList<BillPaymentBillerInputDetails> getInputDetailsList() {
		return this.inputDetailsList;
	}

	/**
	 * Returns the stored map itself, so entries the caller puts become part of the request.
	 */
	public HashMap<String, String> getParamMap() {
		return this.paramMap;
	}

	public String getPaymentFlow() {
		return this.paymentFlow;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setBillFetchRequest(String billFetchRequest) {
		this.billFetchRequest = billFetchRequest;
	}

	public void setBillerCity(String billerCity) {
		this.billerCity = billerCity;
	}

	public void setBillerId(String billerId) {
		this.billerId = billerId;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setInputDetailsList(ArrayList<BillPaymentBillerInputDetails> inputDetailsList) {
		this.inputDetailsList = inputDetailsList;
	}

	public void setParamMap(HashMap<String, String> paramMap) {
		this.paramMap = paramMap;
	}

	public void setPaymentFlow(String paymentFlow) {
		this.paymentFlow = paymentFlow;
	}
}
