package com.fenvenex.isdk;

import com.fenvenex.isdk.listner.ISDKPaymentStatusListner;

/**
 * This is a delegate class which internally wraps an {@link ISDKPaymentStatusListner}
 * set by the application.
 *
 */
class PaymentStatusDelegate implements ISDKPaymentStatusListner {

	/**
	 * The {@link ISDKPaymentStatusListner} registered by the application.
	 */
	private final ISDKPaymentStatusListner delegate;
	
	/**
	 * Constructs a delegate for an {@link ISDKPaymentStatusListner} set by the application.
	 * 
	 * @param The {@link ISDKPaymentStatusListner} to be registered.</br>
	 * 		<b>NOTE: </b> This cannot be <code>null</code>.
	 */
	PaymentStatusDelegate(ISDKPaymentStatusListner delegate) {
		this.delegate = delegate;
	}

	@Override
	public void paymentCanceledByCustomer() {
		this.delegate.paymentCanceledByCustomer();
	}

	@Override
	public void paymentFailed(int transactionStatusCode) {
		this.delegate.paymentFailed(transactionStatusCode);
	}

	@Override
	public void paymentRequestedFromCreditDebitCard(int cardType) {
		this.delegate.paymentRequestedFromCreditDebitCard(cardType);
	}

	@Override
	public void paymentSuccessful() {
		this.delegate.paymentSuccessful();
	}

	@Override
	public void paymentSuccessful(String orderId, String timeStamp, String transactionNo, String paymentMode) {
		this.delegate.paymentSuccessful(orderId, timeStamp, transactionNo, paymentMode);
	}
}
