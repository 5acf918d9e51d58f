package com.fenvenex.isdk.listner;

/**
 * Outcome of {@link com.fenvenex.isdk.ISDK#validateDCDetails}, registered by the merchant
 * application.
 */
public interface ISDKValidateDCDetailsListner {

	/**
	 * The debit card belongs to the customer who logged in.
	 */
	void validationSuccessful();

	/**
	 * The card could not be validated.
	 *
	 * @param errorCode one of the ISDKConstants.ISDKCCV_* codes
	 */
	void validationFailed(int errorCode);

	/**
	 * The customer left the validation screens.
	 */
	void paymentCanceledByCustomer();
}
