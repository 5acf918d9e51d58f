/*
 * Card details with an added EMI tenure, built through CardDetail's constructor that takes a card
 * type.
 */
package com.pelvevan.uapi.payment.configurations;

public class EmiDetail extends CardDetail {
	/**
	 * The tenure is kept exactly as the string passed in; it is not parsed or checked.
	 */
	String emiTenure;

	public EmiDetail(int cardType,String cardNumber, String holderName, int expiryMonth, int expiryYear,
                     String cvv, boolean saveCard, String savedCardKey, String emiTenure) {
		super(cardType,cardNumber, holderName, expiryMonth, expiryYear,
				cvv, saveCard, savedCardKey);
		this.emiTenure = emiTenure;
	}
}
