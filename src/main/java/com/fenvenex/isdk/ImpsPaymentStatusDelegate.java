package com.fenvenex.isdk;

import com.fenvenex.isdk.listner.ISDKIMPSPaymentStatusListner;

/**
 * This is a delegate class which internally wraps an {@link ISDKIMPSPaymentStatusListner}
 * set by the application.
 *
 */
class ImpsPaymentStatusDelegate implements ISDKIMPSPaymentStatusListner {

	/**
	 * The {@link ISDKIMPSPaymentStatusListner} registered by the application.
	 */
	private final ISDKIMPSPaymentStatusListner delegate;
	
	/**
	 * Constructs a delegate for an {@link ISDKIMPSPaymentStatusListner} set by the application.
	 * 
	 * @param The {@link ISDKIMPSPaymentStatusListner} to be registered.</br>
	 * 		<b>NOTE: </b> This cannot be <code>null</code>.
	 */
	ImpsPaymentStatusDelegate(ISDKIMPSPaymentStatusListner delegate) {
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
	public void paymentSuccessful() {
		this.delegate.paymentSuccessful();
	}

	@Override
	public void paymentSuccessful(String orderId, String timeStamp, String transactionNo, String paymentMode) {
		this.delegate.paymentSuccessful(orderId, timeStamp, transactionNo, paymentMode);
	}
}
