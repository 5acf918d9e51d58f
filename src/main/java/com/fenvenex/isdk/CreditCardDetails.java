package com.fenvenex.isdk;

import android.util.Log;

/**
 * Class containing the Credit Card details of the payer.
 * It instantiates only one instance of the class whose details can be got anywhere.<br/>
 * To create the single instance the method {@link prepareInstance(String) } is required.
 */
public class CreditCardDetails extends BaseSdkData {
	
	private static CreditCardDetails instance;

	private String cardNumber;
	
	/**
	 * Constructs a {@link CreditCardDetails} instance.
	 * 
	 * @param The card number of the credit card to be entered by the payer.
	 */
	private CreditCardDetails (String cardNumber) {
		this.cardNumber = cardNumber;
	}
	
	/**
	 * Returns the entered card number.
	 * 
	 * @return Card number of the credit card entered by the payer.
	 */
	public static String getCardNumber() {
		return CreditCardDetails.instance.cardNumber;
	}
	
	/**
	 * Creates the {@link CreditCardDetails} instance, replacing any earlier one.
	 * 
	 * @param The card number of the credit card to be entered by the payer.
	 */
	static void prepareInstance(String cardNumber) {
		try {
			CreditCardDetails.instance = new CreditCardDetails(cardNumber);
		} catch (Exception e){
			Log.e("Error Occured in ISDKCreditCardDetails::prepareInstace ", e.toString());
		}
	}
}
