/*
 * Response model for bill payment calls, filled in two ways: Gson SerializedName keys cover code,
 * message, status, the amounts, custom lists and paramMap, while BillFetchParserHandler sets
 * OtherPaymentFlag, additionalInfo, refId, reason, tag, billerResponse and errorMessages from XML.
 * Each accessor stores or returns the reference unchanged, so callers share lists and maps with
 * this object.
 */
package app.billpayment;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class BillPaymentAppResponse extends ApiBaseResponseObject {

	/**
	 * Capitalised like the OtherPaymentFlag XML element that BillFetchParserHandler copies into
	 * it.
	 */
	private String OtherPaymentFlag;
	private String additionalInfo;
	/**
	 * amountToCharge and serviceCharge are primitive doubles defaulting to 0.0, so an absent
	 * amount cannot be told apart from a zero one.
	 */
	@SerializedName("amountToCharge")
	private double amountToCharge;
	/**
	 * Attribute name/value list taken from the billerResponse element.
	 */
	private BillerResponse billerResponse;
	/**
	 * Primitive int, so a response without a code reads as 0.
	 */
	@SerializedName("code")
	private int code;
	/**
	 * Public and null until set, so it can be read or replaced directly as well as through its
	 * accessors.
	 */
	@SerializedName("customParams")
	public ArrayList<CustomParams> customParams;
	@SerializedName("customerInfo")
	public ArrayList<BillPaymentBillerInputDetails> customerInfo;
	/**
	 * Set only when an errorMessages block closes; null if the document had no such block.
	 */
	private ErrorMessages errorMessages;
	@SerializedName("message")
	private String message;
	private String operatorId;
	private String operatorName;
	@SerializedName("paymentFlow")
	private String paymentFlow;
	private String prepaidRechargeMobile;
	/**
	 * Holds attribute values copied from a reason element; null when the document had none.
	 */
	private Reason reason;
	private String rechargeType;
	/**
	 * Set by BillFetchParserHandler from the refId element; separate from referenceId, which uses
	 * the JSON key referenceId.
	 */
	private String refId;
	@SerializedName("referenceId")
	private String referenceId;
	@SerializedName("serviceCharge")
	private double serviceCharge;
	@SerializedName("status")
	private String status;
	@SerializedName("supplierResponse")
	private String supplierResponse;
	/**
	 * Holds the name and value attributes of the last tag element parsed.
	 */
	private Tag tag;
	@SerializedName("paramMap")
	private HashMap<String, String> paramMap;

	/**
	 * paramMap starts as an empty map so getParamMap is non-null until setParamMap replaces it.
	 */
	public BillPaymentAppResponse() {
		paramMap = new HashMap<>();
	}

	public String getAdditionalInfo() {
		return this.additionalInfo;
	}

	public double getAmountToCharge() {
		return this.amountToCharge;
	}

	public BillerResponse getBillerResponse() {
		return this.billerResponse;
	}

	public int getCode() {
		return this.code;
	}

	public ArrayList<CustomParams> getCustomParams() {
		return this.customParams;
	}

	public ArrayList<BillPaymentBillerInputDetails> getCustomerInfo() {
		return this.customerInfo;
	}

	public ErrorMessages getErrorMessages() {
		return this.errorMessages;
	}

	public String getMessage() {
		return this.message;
	}

	public String getOperatorId() {
		return this.operatorId;
	}

	public String getOperatorName() {
		return this.operatorName;
	}

	public String getOtherPaymentFlag() {
		return this.OtherPaymentFlag;
	}

	/**
	 * Returns the live map, not a copy, so changes made by the caller show up here.
	 */
	public HashMap<String, String> getParamMap() {
		return this.paramMap;
	}

	public String getPaymentFlow() {
		return this.paymentFlow;
	}

	public String getPrepaidRechargeMobile() {
		return this.prepaidRechargeMobile;
	}

	public Reason getReason() {
		return this.reason;
	}

	public String getRechargeType() {
		return this.rechargeType;
	}

	public String getRefId() {
		return this.refId;
	}

	public String getReferenceId() {
		return this.referenceId;
	}

	public double getServiceCharge() {
		return this.serviceCharge;
	}

	public String getStatus() {
		return this.status;
	}

	public String getSupplierResponse() {
		return this.supplierResponse;
	}

	public Tag getTag() {
		return this.tag;
	}


	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public void setAmountToCharge(double amountToCharge) {
		this.amountToCharge = amountToCharge;
	}

	public void setBillerResponse(BillerResponse billerResponse) {
		this.billerResponse = billerResponse;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setCustomParams(ArrayList<CustomParams> customParams) {
		this.customParams = customParams;
	}

	public void setCustomerInfo(ArrayList<BillPaymentBillerInputDetails> customerInfo) {
		this.customerInfo = customerInfo;
	}

	public void setErrorMessages(ErrorMessages errorMessages) {
		this.errorMessages = errorMessages;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setOtherPaymentFlag(String otherPaymentFlag) {
		this.OtherPaymentFlag = otherPaymentFlag;
	}

	public void setParamMap(HashMap<String, String> paramMap) {
		this.paramMap = paramMap;
	}

	public void setPaymentFlow(String paymentFlow) {
		this.paymentFlow = paymentFlow;
	}

	public void setPrepaidRechargeMobile(String prepaidRechargeMobile) {
		this.prepaidRechargeMobile = prepaidRechargeMobile;
	}

	public void setReason(Reason reason) {
		this.reason = reason;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public void setServiceCharge(double serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSupplierResponse(String supplierResponse) {
		this.supplierResponse = supplierResponse;
	}

	public void setTag(Tag tag) {
		this.tag = tag;
	}
}
