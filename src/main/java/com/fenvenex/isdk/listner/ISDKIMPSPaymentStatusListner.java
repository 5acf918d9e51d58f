package com.fenvenex.isdk.listner;

/**
 * Outcome of {@link com.fenvenex.isdk.ISDK#makeIMPSPayment}, registered by the merchant
 * application.
 */
public interface ISDKIMPSPaymentStatusListner {

	/**
	 * The transfer went through; always followed by the four-argument overload.
	 */
	void paymentSuccessful();

	/**
	 * The transfer went through.
	 *
	 * @param orderId       the merchant order id the transfer was made for
	 * @param timeStamp     the transaction time stamp (the SDK passes an empty string)
	 * @param transactionNo the bank's reference number of the transaction
	 * @param paymentMode   "IMB" (iMobile) or "POC" (Pockets)
	 */
	void paymentSuccessful(String orderId, String timeStamp, String transactionNo, String paymentMode);

	/**
	 * The transfer failed.
	 *
	 * @param errorCode one of the ISDKConstants.ISDKPAYMENT_* codes or
	 *                  ISDKConstants.ISDKIMPSPAYMENT_WLERROR
	 */
	void paymentFailed(int errorCode);

	/**
	 * The customer left the payment screens.
	 */
	void paymentCanceledByCustomer();
}
