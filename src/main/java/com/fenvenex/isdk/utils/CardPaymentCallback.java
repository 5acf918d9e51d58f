/*
 * Receives the result of the card-details request made for a credit card payment. On success it
 * closes the hosting activity, stores the returned card number, name and expiry in CustomerData,
 * and reports a credit card payment to the payment-status listener. On a card error it only closes
 * the activity, and the other callbacks do nothing.
 */
package com.fenvenex.isdk.utils;

import android.app.Activity;
import android.content.Context;

import com.fenvenex.isdk.CardDetailsListener;
import com.fenvenex.isdk.CustomerData;
import com.fenvenex.isdk.ISDKConstants;
import com.fenvenex.isdk.RequestHelper;

class CardPaymentCallback implements CardDetailsListener {
	final PaymentClickListener	parent;
	private final Context context;

	CardPaymentCallback(PaymentClickListener paymentClickListener, Context context) {
		parent = paymentClickListener;
		this.context = context;
	}

	@Override
	public void onStart() {

	}

	@Override 
	public void onSuccess(String message) {

	}

	@Override 
	public void onCardError(String code, String message) {
		((Activity) context).finish();
	}

	@Override
	public void onCardSuccess(String cardNumber, String customerName,
			String cardExpiry) {
		((Activity) context).finish();

		CustomerData.setCreditCardDetails(cardNumber, customerName, cardExpiry);

		RequestHelper.getPaymentStatusListener()
				.paymentRequestedFromCreditDebitCard(
						ISDKConstants.ISDKCARDTYPE_CC);
	}

	@Override
	public void onNoResponse() {

	}

	@Override
	public void onCompromised() {

	}

}
