/*
 * Keeps one debit card number in a static instance; prepareInstance swaps in a new one and
 * getCardNumber reads it.
 */
package com.fenvenex.isdk;

import android.util.Log;

public class DebitCardDetails extends BaseSdkData {
	
	private static DebitCardDetails instance;

	private String cardNumber;
	
	private DebitCardDetails (String cardNumber) {
		this.cardNumber = cardNumber;
	}
	
	/**
	 * Throws NullPointerException if prepareInstance has not run yet.
	 */
	public static String getCardNumber() {
		return DebitCardDetails.instance.cardNumber;
	}
	
	static void prepareInstance(String cardNumber) {
		try {
			DebitCardDetails.instance = new DebitCardDetails(cardNumber);
		} catch (Exception e){
			Log.e("Error Occured in ISDKDebitCardDetails::prepareInstace ", e.toString());
		}
	}
}
