/*
 * Runs one request on an AsyncTask. onPreExecute calls onStart, and the background step posts the
 * first list passed to execute through WebServiceClient, optionally after a certificate check.
 * handleResponse then decrypts the reply and passes it to exactly one of onNoResponse,
 * onCompromised or onSuccess. If the callback is null, results are dropped.
 */
package com.fenvenex.isdk.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

public class WebServiceTask extends AsyncTask {

	WebServiceCallback				callback	= null;
	int								attempts	= 0;
	Context							context;
	String							sessionId;
	String							url;
	boolean							checkConnection;

	public WebServiceTask(Context context, String url, String sessionId,
			WebServiceCallback listener) {
		this.context = context;
		this.url = url;
		this.sessionId = sessionId;
		this.callback = listener;
		this.checkConnection = false;
	}

	public WebServiceTask(Context context, String url, String sessionId,
			WebServiceCallback listener, boolean checkConn) {
		this.context = context;
		this.url = url;
		this.sessionId = sessionId;
		this.callback = listener;
		checkConnection = false;
	}

	protected String requestInBackground(List... parms) {

		String result = null;

		try {

			if (checkConnection) {
				// A failed check returns the CONNECTION_COMPROMISED marker instead of sending the
				// request.
				if (CertificateChecker.isTrustedServer(url))
					result = WebServiceClient.callWebService(url, sessionId,
							parms[0], 0);
				else
					return ("CONNECTION_COMPROMISED");
			} else if (!checkConnection)
				result = WebServiceClient.callWebService(url, sessionId,
						parms[0], 0);
		} catch (Exception ex) {
			Log.e("Error Occured in ISDKWebService::doInBackground : ",
					ex.toString());
		}

		return result;
	}

	protected void handleResponse(String result) {
		try {
			super.onPostExecute(result);

			try {
				if (result != null && result.trim().length() > 0) {
					// A reply ends with its 16-character AES key, and the rest is the Base64
					// ciphertext: a 40-character reply gives a 24-character ciphertext and the
					// last 16 characters as the key. A reply shorter than 16 characters makes
					// substring throw, and the raw text is kept.
					String encreqstring = result.substring(0,
							result.length() - 16);
					String encChkSum = result.substring(result.length() - 16);
					String responseString = CommonUtils.decryptAes(encChkSum,
							encreqstring);

					// decryptAes hands its input back when decryption fails, so an unchanged
					// string means the raw reply is passed on.
					if (!responseString.equalsIgnoreCase(encreqstring))
						result = responseString;

				}
			} catch (Exception ex) {
				Log.e("Error Occured in ISDKWebService::onPostExecute:Decrypt : ",
						ex.toString());
			}

			if (callback != null) {
				if (result == null)
					callback.onNoResponse();
				else if (result.equals("CONNECTION_COMPROMISED"))
					callback.onCompromised();
				else
					callback.onSuccess(result);
			}
		} catch (Exception e) {
			Log.e("Error Occured in ISDKWebService::onPostExecute ",
					e.getMessage());
		}
	}

	@Override
	protected Object doInBackground(Object... parms) {
		return requestInBackground((List) parms[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResponse((String) result);
	}

	@Override
	protected void onPreExecute() {
		try {
			super.onPreExecute();
			if (callback != null)
				callback.onStart();
		} catch (Exception e) {
			Log.e("Error Occured in ISDKWebService::onPreExecute ",
					e.getMessage());
		}
	}
}
