package app.common.payment;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

/**
 * Wallet payment fields read from JSON. Every value, including the amount, is kept as a String,
 * and nothing here computes or checks them.
 */
public class HdfcWalletResponseObject extends ApiBaseResponseObject {

	@SerializedName("currency")
	private String currency;

	@SerializedName("merAppData")
	private String merAppData;

	/**
	 * The JSON key merAppId maps to the field merAppID. Keep the key spelling if the field is
	 * renamed.
	 */
	@SerializedName("merAppId")
	private String merAppID;

	@SerializedName("merId")
	private String merId;

	/**
	 * The JSON key merCountryCode maps to merMerCountryCode, so the getter and setter names do not
	 * follow the key.
	 */
	@SerializedName("merCountryCode")
	private String merMerCountryCode;

	/**
	 * msgHash is kept exactly as received; this class neither builds nor verifies it.
	 */
	@SerializedName("msgHash")
	private String msgHash;

	@SerializedName("supportedPayType")
	private String supportedPayType;

	/**
	 * txnAmount stays a String; parse it wherever arithmetic is needed.
	 */
	@SerializedName("txnAmount")
	private String txnAmount;

	@SerializedName("txnDesc")
	private String txnDesc;

	@SerializedName("txnRef")
	private String txnRef;

	/**
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * @return the merAppData
	 */
	public String getMerAppData() {
		return merAppData;
	}

	/**
	 * @return the merAppID
	 */
	public String getMerAppID() {
		return merAppID;
	}

	/**
	 * @return the merId
	 */
	public String getMerId() {
		return merId;
	}

	/**
	 * @return the merMerCountryCode
	 */
	public String getMerMerCountryCode() {
		return merMerCountryCode;
	}

	/**
	 * @return the msgHash
	 */
	public String getMsgHash() {
		return msgHash;
	}

	/**
	 * @return the supportedPayType
	 */
	public String getSupportedPayType() {
		return supportedPayType;
	}

	/**
	 * @return the txnAmount
	 */
	public String getTxnAmount() {
		return txnAmount;
	}

	/**
	 * @return the txnDesc
	 */
	public String getTxnDesc() {
		return txnDesc;
	}

	/**
	 * @return the txnRef
	 */
	public String getTxnRef() {
		return txnRef;
	}

	/**
	 * @param currency
	 *            the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * @param merAppData
	 *            the merAppData to set
	 */
	public void setMerAppData(String merAppData) {
		this.merAppData = merAppData;
	}

	/**
	 * @param merAppID
	 *            the merAppID to set
	 */
	public void setMerAppID(String merAppID) {
		this.merAppID = merAppID;
	}

	/**
	 * @param merId
	 *            the merId to set
	 */
	public void setMerId(String merId) {
		this.merId = merId;
	}

	/**
	 * @param merMerCountryCode
	 *            the merMerCountryCode to set
	 */
	public void setMerMerCountryCode(String merMerCountryCode) {
		this.merMerCountryCode = merMerCountryCode;
	}

	/**
	 * @param msgHash
	 *            the msgHash to set
	 */
	public void setMsgHash(String msgHash) {
		this.msgHash = msgHash;
	}

	/**
	 * @param supportedPayType
	 *            the supportedPayType to set
	 */
	public void setSupportedPayType(String supportedPayType) {
		this.supportedPayType = supportedPayType;
	}

	/**
	 * @param txnAmount
	 *            the txnAmount to set
	 */
	public void setTxnAmount(String txnAmount) {
		this.txnAmount = txnAmount;
	}

	/**
	 * @param txnDesc
	 *            the txnDesc to set
	 */
	public void setTxnDesc(String txnDesc) {
		this.txnDesc = txnDesc;
	}

	/**
	 * @param txnRef
	 *            the txnRef to set
	 */
	public void setTxnRef(String txnRef) {
		this.txnRef = txnRef;
	}

}
