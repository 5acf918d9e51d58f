/*
 * Sits between the init requests and the caller's initialization listener, recording the outcome
 * in the shared ISDK init flag before notifying the caller and then hiding the progress dialog
 * ISDK showed.
 */
package com.fenvenex.isdk;

import android.content.Context;

import com.fenvenex.isdk.listner.ISDKInitializationListner;

/**
 * Listener wrapper interface default implementation. 
 */

class InitListenerWrapper implements ISDKInitializationListner{
	
	private final Context context;
	private final ISDKInitializationListner listner;
	
	InitListenerWrapper(Context context, ISDKInitializationListner listner){
		this.context = context;
		this.listner = listner;
	}
	
	@Override
	public void initFailed(int errorCode) {
		// Set before the caller is told, so a payment started from inside initSuccess already sees
		// the SDK as initialized.
		ISDK.getInstance(context).isSDKInitSuccessful = false;
		listner.initFailed(errorCode);
		ISDK.hideProgressDialog();
	}

	@Override
	public void initSuccess() {
		ISDK.getInstance(context).isSDKInitSuccessful = true;
		listner.initSuccess();
		ISDK.hideProgressDialog();
	}
}
