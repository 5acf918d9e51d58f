package com.fenvenex.isdk;

import android.util.Log;

import com.fenvenex.isdk.listner.ISDKInitializationListner;

/**
 * Initialization Class to handle the result of the
 * device authentication request sent to the server and report
 * it to the application
 */
class DeviceAuthInitHandler implements InitResultListener {
	// The SdkInitResponseHandler that started the device authentication
	final SdkInitResponseHandler parent;
	// The url of the bank server
	private final String url;
	// The listener registered by the application to provide the feedback
	// of the result of the operation returned by the server
	private final ISDKInitializationListner listener;

	/**
	 * Creates a DeviceAuthentication Handler with the corresponding parent,
	 * listener and the url where the request is made
	 * 
	 * @param parent
	 *            the SdkInitResponseHandler parent of this handler
	 * @param listener
	 *            to provide the feedback of the result
	 * @param url
	 *            the url where the request is to be made to.
	 */
	DeviceAuthInitHandler(SdkInitResponseHandler parent,
			ISDKInitializationListner listener, String url) {
		this.parent = parent;
		this.listener = listener;
		this.url = url;
	}
	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
	}

	/**
	 * On success of Device authentication, saves the provided login
	 * credentials together with the url and reports the init success
	 * 
	 * @param loginId
	 *            the login id
	 * @param loginSecret
	 *            the login secret
	 */
	@Override
	public void onSetupSuccess(String loginId, String loginSecret) {
		try {
			if (loginId == null || loginSecret == null) {
				this.listener.initFailed(ISDKConstants.ISDKINIT_UNKNOWNERROR);
			} else {
				DeviceInfo.setLoginPreferences(loginId, loginSecret, this.url);
				this.listener.initSuccess();
			}
		} catch (Exception e) {
			Log.e("Error Occured in InitSDKFlow::startInitFlow : ",
					e.toString());
		}
	}

	@Override
	public void onNoResponse() {
		this.listener.initFailed(ISDKConstants.ISDKINIT_UNKNOWNERROR);
	}

	/**
	 * Sends a device authentication failed error to the corresponding
	 * listener registered by the initializing application
	 * @param statusCode the status code returned by the server
	 * @param statusMessage the status message returned by the server
	 */
	@Override
	public void onSetupFailure(String statusCode, String statusMessage) {
		this.listener.initFailed(ISDKConstants.ISDKINIT_DEVAUTHFAILED);
	}

	@Override
	public void onCompromised() {

	}
}
