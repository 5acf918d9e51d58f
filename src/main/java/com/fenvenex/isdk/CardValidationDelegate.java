package com.fenvenex.isdk;

import com.fenvenex.isdk.listner.ISDKValidateCCDetailsListner;

/**
 * This is a delegate class which internally wraps an {@link ISDKValidateCCDetailsListner}
 * set by the application.
 *
 */
class CardValidationDelegate implements ISDKValidateCCDetailsListner {

	/**
	 * The {@link ISDKValidateCCDetailsListner} registered by the application.
	 */
	private final ISDKValidateCCDetailsListner delegate;
	
	/**
	 * Constructs a delegate for an {@link ISDKValidateCCDetailsListner} set by the application.
	 * 
	 * @param The {@link ISDKValidateCCDetailsListner} to be registered.</br>
	 * 		<b>NOTE: </b> This cannot be <code>null</code>.
	 */
	CardValidationDelegate(ISDKValidateCCDetailsListner delegate) {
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
