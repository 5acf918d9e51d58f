package com.fenvenex.isdk.listner;

/**
 * Outcome of {@link com.fenvenex.isdk.ISDK#makePayment}, registered by the merchant application.
 */
public interface ISDKPaymentStatusListner {

	/**
	 * The payment went through; always followed by the four-argument overload.
	 */
	void paymentSuccessful();

	/**
	 * The payment went through.
	 *
	 * @param orderId       the merchant order id the payment was made for
	 * @param timeStamp     the transaction time stamp (the SDK passes an empty string)
	 * @param transactionNo the bank's reference number of the transaction
	 * @param paymentMode   "IMB" (iMobile) or "POC" (Pockets)
	 */
	void paymentSuccessful(String orderId, String timeStamp, String transactionNo, String paymentMode);

	/**
	 * The payment failed.
	 *
	 * @param errorCode one of the ISDKConstants.ISDKPAYMENT_* codes
	 */
	void paymentFailed(int errorCode);

	/**
	 * The customer left the payment screens.
	 */
	void paymentCanceledByCustomer();

	/**
	 * The customer chose to pay with a card; the card is read with
	 * {@link com.fenvenex.isdk.ISDK#requestInstrumentsData(int)}.
	 *
	 * @param cardType ISDKConstants.ISDKCARDTYPE_CC or ISDKConstants.ISDKCARDTYPE_DC
	 */
	void paymentRequestedFromCreditDebitCard(int cardType);
}
