package com.pelvevan.uapi.payment;

/**
 * A card the user saved for express checkout. number is the masked card number, month and year
 * its expiry as text, key the server's handle for paying with it again (sent with the CVV);
 * mediumType and mediumSubType are the medium and sub-medium id it is paid through.
 */
public class ExpressCheckoutCardDetail {
	String key;
	String number;
	String month;
	String year;
	String holderName;
	CardType cardType;
	PaymentMediumType mediumType;
	Integer mediumSubType;

	public String getKey() {
		return key;
	}

	public String getNumber() {
		return number;
	}

	public String getMonth() {
		return month;
	}

	public String getYear() {
		return year;
	}

	public String getHolderName() {
		return holderName;
	}

	public CardType getCardType() {
		return cardType;
	}

	public PaymentMediumType getMediumType() {
		return mediumType;
	}

	public Integer getMediumSubType() {
		return mediumSubType;
	}
}
