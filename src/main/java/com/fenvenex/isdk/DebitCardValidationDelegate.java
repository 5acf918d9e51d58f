package com.fenvenex.isdk;

import com.fenvenex.isdk.listner.ISDKValidateDCDetailsListner;

/**
 * This is a delegate class which internally wraps an {@link ISDKValidateDCDetailsListner}
 * set by the application.
 *
 */
class DebitCardValidationDelegate implements ISDKValidateDCDetailsListner {

	/**
	 * The {@link ISDKValidateDCDetailsListner} registered by the application.
	 */
	private final ISDKValidateDCDetailsListner delegate;
	
	/**
	 * Constructs a delegate for an {@link ISDKValidateDCDetailsListner} set by the application.
	 * 
	 * @param The {@link ISDKValidateDCDetailsListner} to be registered.</br>
	 * 		<b>NOTE: </b> This cannot be <code>null</code>.
	 */
	DebitCardValidationDelegate(ISDKValidateDCDetailsListner delegate) {
		this.delegate = delegate;
	}

	@Override
	public void paymentCanceledByCustomer() {
		this.delegate.paymentCanceledByCustomer();
	}

	@Override
	public void validationFailed(int transactionStatusCode) {
		this.delegate.validationFailed(transactionStatusCode);
	}

	@Override
	public void validationSuccessful() {
		this.delegate.validationSuccessful();
	}
}
