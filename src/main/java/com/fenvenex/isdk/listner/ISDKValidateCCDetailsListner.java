package com.fenvenex.isdk.listner;

/**
 * Outcome of {@link com.fenvenex.isdk.ISDK#validateCCDetails}, registered by the merchant
 * application.
 */
public interface ISDKValidateCCDetailsListner {

	/**
	 * The credit card belongs to the customer who logged in.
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
