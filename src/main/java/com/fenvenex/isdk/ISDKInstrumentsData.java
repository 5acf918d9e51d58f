package com.fenvenex.isdk;

/**
 * Card details of the payer: card number, card holder name and expiry date, as returned by
 * {@link ISDK#requestInstrumentsData(int)}.
 */
public class ISDKInstrumentsData extends BaseSdkData {

	private String cardNo;
	private String custName;
	private String expiryDate;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
}
