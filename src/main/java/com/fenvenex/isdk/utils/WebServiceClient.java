/*
 * Builds and sends the SDK's form-encoded POST requests. prepareRequest joins the caller's
 * name-value pairs into one string and encrypts it with the salt key. It then adds an operation
 * id, an encrypted salt, an MD5 checksum of the encrypted text and an optional session key.
 * callWebService posts that list and returns the response body as text. Failures are logged, not
 * thrown: helpers return an empty string and the request methods return null.
 */
package com.fenvenex.isdk.utils;

import android.util.Log;

import com.fenvenex.isdk.CryptoUtils;
import com.fenvenex.isdk.ISDKConstants;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class WebServiceClient {


	/**
	 * The salt is the salt key encrypted with itself.
	 */
	private static String getSalt() {
		String salt = "";
		try {
			salt = CryptoUtils.encryptAesUrlEncoded(
					ISDKConstants.saltKey, ISDKConstants.saltKey);

		} catch (Exception ex) {
			Log.e("Error Occured in ISDKWebService::getSalt : ", ex.toString());
		}
		return salt;

	}

	

	/**
	 * The checksum is the MD5 hex of the already encrypted input string, not of the plain pairs.
	 */
	private static String getChecksum(String encreqstring) {
		String chksum = "";
		try {

			chksum = CryptoUtils.md5Hex(encreqstring);
		} catch (Exception ex) {
			Log.e("Error Occured in ISDKWebService::getChecksum : ",
					ex.toString());
		}
		return chksum;
	}

	
	public static String callWebService(String serviceURL, String sessionId,
			List kvPairs, int attempt) {
		String result = null;

		// attempt starts at 0, and each failed execute calls back in with attempt + 1, so a
		// request is tried at most three times (0, 1, 2) before null is returned.
		if (attempt <= 2) {
			try {

				DefaultHttpClient httpClient = getHttpClient(serviceURL, sessionId);

				HttpPost httpPost = new HttpPost(serviceURL);
				try {
					// If the pairs cannot be encoded, the error is only logged and the POST goes
					// out without a body.
					httpPost.setEntity(new UrlEncodedFormEntity(kvPairs));

				} catch (Exception ex) {
					Log.e("Error Occured in ISDKWebService::setEntity : ",
							ex.toString());
				}

				// The session id is sent both in this header and through the cookie store that
				// getHttpClient sets up.
				if (sessionId != null) {
					httpPost.addHeader("Cookie", ISDKConstants.cookieName + "="
							+ sessionId);
				}

				try {
					HttpResponse response = httpClient.execute(httpPost);

					HttpEntity httpEntity = response.getEntity();

					result = EntityUtils.toString(httpEntity);
				} catch (Exception ex) {
					Log.e("Error Occured in ISDKWebService::execute retrying: ",
							ex.toString());

					return callWebService(serviceURL, sessionId, kvPairs,
							attempt + 1);

				}
			} catch (Exception ex) {
				Log.e("Error Occured in ISDKWebService::callWebService : ",
						ex.toString());
			}
		}
		return result;

	}

	
	/**
	 * Pairs are joined without URL encoding before encryption, so (a, 1), (b, 2) becomes a=1&b=2.
	 * A failure anywhere yields an empty string.
	 */
	private static String getEncryptedRequestInput(List kvPairs) {
		String encreqstring = "";
		try {

			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < kvPairs.size(); i++) {
				NameValuePair m = (NameValuePair) kvPairs.get(i);
				if (i == kvPairs.size() - 1) {
					sb.append(m.getName() + "=" + m.getValue());
				} else {
					sb.append(m.getName() + "=" + m.getValue() + "&");
				}
			}

			String reqtring = sb.toString();

			encreqstring = CryptoUtils.encryptAesUrlEncoded(
					ISDKConstants.saltKey, reqtring);
		} catch (Exception ex) {
			Log.e("Error Occured in ISDKWebService::getEncryptedRequestInputString : ",
					ex.toString());
		}
		return encreqstring;

	}

	 
	public static List prepareRequest(String opId, String sessionId,
			List inputList) {

		List nameValuePairs = null;
		try {
			String inpString = getEncryptedRequestInput(inputList);

			// The list grows past its initial capacity of 2 to hold four or five pairs.
			nameValuePairs = new ArrayList(2);

			nameValuePairs.add(new BasicNameValuePair("OPERATIONID", opId));
			nameValuePairs.add(new BasicNameValuePair("inputString", inpString));
			nameValuePairs.add(new BasicNameValuePair("salt", getSalt()));
			nameValuePairs.add(new BasicNameValuePair("chkSum",
					getChecksum(inpString)));

			if (sessionId != null) {
				nameValuePairs.add(new BasicNameValuePair("SESSIONKEY",
						sessionId));
			}
		} catch (Exception ex) {
			Log.e("Error Occured in ISDKWebService::prepareRequest : ",
					ex.toString());
		}
		return nameValuePairs;
	}

	 
	private static DefaultHttpClient getHttpClient(String serviceURL,
			String sessionId) {
		DefaultHttpClient httpClient = null;
		try {
			HttpParams httpParameters = new BasicHttpParams();

			// Connect timeout is 10 s and socket read timeout is 20 s.
			int timeoutConnection = 10000;
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);

			int timeoutSocket = 20000;
			HttpConnectionParams
					.setSoTimeout(httpParameters, timeoutSocket);

			httpClient = new DefaultHttpClient(httpParameters);

			if (sessionId != null) {
				SessionCookie myCookie = new SessionCookie(sessionId);

				httpClient.getCookieStore().addCookie(myCookie);
			}

		} catch (Exception ex) {
			Log.e("Error Occured in ISDKWebService::getHttpClient : ",
					ex.toString());
		}
		return httpClient;
	}

}
