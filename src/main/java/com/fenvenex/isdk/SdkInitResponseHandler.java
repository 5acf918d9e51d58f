package com.fenvenex.isdk;

import android.content.Context;

import com.fenvenex.isdk.listner.ISDKInitializationListner;

/**
 * The handler class to handle the SDK Authentication request, implements the
 * SetupResultListener callback
 */
class SdkInitResponseHandler implements SetupResultListener {
	// Context for doing operations in handler class
	private final Context context;
	// The init listener that handles success and failure message from parser
	// to the initializing application
	private final ISDKInitializationListner listener;
	// Used for the device authentication request
	private final String url;
	private final String isdkKey;
	private final String merchantId;
	private final String appKey;

	/**
	 * Constructs a SDK Response Handler for based on an
	 * ISDKInitializationListner and the other parameters to set and perform on
	 * device auth initialization
	 * 
	 * @param listener
	 *            The {@link ISDKInitializationListner} to be registered and
	 *            return result
	 * @param context
	 *            to perform action on receiving from parser
	 * @param url
	 *            where to make the device authentication request
	 * @param key
	 *            the IsdkKey of the corresponding application
	 * @param merchantId
	 *            the Id of the corresponding merchant
	 * @param appKey
	 *            the app key
	 */
	SdkInitResponseHandler(ISDKInitializationListner listener,
			Context context, String url, String isdkKey, String merchantId,
			String appKey) {
		this.listener = listener;
		this.context = context;
		this.url = url;
		this.isdkKey = isdkKey;
		this.merchantId = merchantId;
		this.appKey = appKey;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
	}

	@Override
	public void onComplete(String opcode, String message) {
		this.listener.initFailed(ISDKConstants.ISDKINIT_INVALIDAPPKEYERROR);
	}

	@Override
	public void onNoResponse() {
		this.listener.initFailed(ISDKConstants.ISDKINIT_UNKNOWNERROR);
	}

	/**
	 * Called on status code 0000 of the SDK Auth request; starts the Device
	 * auth request with the stored parameters
	 */
	@Override
	public void onError() {
		InitRequests.makeDeviceAuthRequest(this.context, this.url,
				this.isdkKey, this.merchantId, this.appKey,
				new DeviceAuthInitHandler(this, this.listener, this.url));
	}

	@Override
	public void onCompromised() {
	}
}
