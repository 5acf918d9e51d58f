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
	public void paymentRequestedFromCreditDebitCard(int response) {
		this.delegate.paymentRequestedFromCreditDebitCard(response);
	}

	@Override
	public void paymentSuccessful() {
		this.delegate.paymentSuccessful();
	}

	@Override
	public void paymentSuccessful(String transactionId, String transactionMessage, String transactionResCode, String transactionReference) {
		this.delegate.paymentSuccessful(transactionId, transactionMessage, transactionResCode, transactionReference);
	}
}
