package com.fenvenex.isdk.listner;

/**
 * Result of {@link com.fenvenex.isdk.ISDK#initSDK}, registered by the merchant application.
 */
public interface ISDKInitializationListner {

	/**
	 * The SDK, merchant and device were accepted by the gateway; payments can be made.
	 */
	void initSuccess();

	/**
	 * Initialization failed.
	 *
	 * @param errorCode one of the ISDKConstants.ISDKINIT_* codes
	 */
	void initFailed(int errorCode);
}
