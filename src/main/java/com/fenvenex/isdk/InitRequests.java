package com.fenvenex.isdk;

import android.content.Context;
import android.util.Log;

import com.fenvenex.isdk.listner.ISDKInitializationListner;
import com.fenvenex.isdk.utils.WebServiceClient;
import com.fenvenex.isdk.utils.WebServiceTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Initialization requests class, static utility methods to make the
 * initialization requests to the server
 */
public class InitRequests {

	/**
	 * Starts the init process of the SDK
	 * 
	 * @param context
	 *            Application context to be handy in device info
	 * @param key
	 *            the ISDK key
	 * @param marcahntId
	 *            the merchant id
	 * @param srno
	 *            the app key
	 * @param listener
	 *            to handle callbacks to the corresponding handler
	 */
	public static void startInitFlow(Context context, String key,
			String marcahntId, String srno, ISDKInitializationListner listener) {
		try {
			String url = ISDKConstants.url;
			makeSdkAndMerchantAuthRequest(context, url, key, marcahntId, srno,
					new SdkInitResponseHandler(listener, context, url, key,
							marcahntId, srno));
		} catch (Exception e) {
			Log.e("ISDKInitializationListner::startInitFlow : ", e.toString());
		}
	}

	/**
	 * Make the SDK and merchant authentication request
	 * 
	 * @param context
	 *            Application context to be handy for creating webservice
	 *            request and device info
	 * @param url
	 *            the url where the request is to be made
	 * @param key
	 *            the ISDK key
	 * @param merchantId
	 *            the merchant id
	 * @param srno
	 *            the app key
	 * @param listener
	 *            to handle the callbacks and perform as required by the
	 *            result request
	 */
	private static void makeSdkAndMerchantAuthRequest(Context context,
			String url, String key, String merchantId, String srno,
			SetupResultListener listener) {
		try {
			List<NameValuePair> sdkAndMerchantValues = new ArrayList<NameValuePair>();
			sdkAndMerchantValues.add(new BasicNameValuePair("APPKEY", srno));
			sdkAndMerchantValues.add(new BasicNameValuePair("SDKVersion",
					DeviceInfo.getSdkVersion()));
			sdkAndMerchantValues.add(new BasicNameValuePair("ISDKKEY", key));
			sdkAndMerchantValues.add(new BasicNameValuePair("MERCHANTID",
					merchantId));
			sdkAndMerchantValues.add(new BasicNameValuePair("Package",
					DeviceInfo.getPackageName()));
			List<NameValuePair> sdkAndMerchantAuthentication = WebServiceClient
					.prepareRequest("ISDK0001", null, sdkAndMerchantValues);
			WebServiceTask sdkAndMerchantAuthenticationTask = new WebServiceTask(
					context, url, null, new SdkInitResponseParser(listener));
			// Request is made and the handler is registered in the parser
			sdkAndMerchantAuthenticationTask
					.execute(sdkAndMerchantAuthentication);
		} catch (Exception e) {
			Log.e("ISDKInitializationListner::makeSDKAndMerchantAuthenticationRequest : ",
					e.toString());
		}
	}

	/**
	 * Make the device authentication request
	 * 
	 * @param context
	 *            Application context to be handy for creating webservice
	 *            request and device info
	 * @param url
	 *            the url where the request is to be made
	 * @param key
	 *            the ISDK key
	 * @param merchantId
	 *            the merchant id
	 * @param srno
	 *            the app key
	 * @param listener
	 *            that handles the result/status of the request
	 */
	static void makeDeviceAuthRequest(Context context, String url, String key,
			String merchantId, String srno, InitResultListener listener) {
		try {
			List<NameValuePair> deviceValues = new ArrayList<NameValuePair>();
			deviceValues.add(new BasicNameValuePair("IMEI", DeviceInfo
					.getImei()));
			deviceValues.add(new BasicNameValuePair("WLDeviceID", DeviceInfo
					.getAndroidId()));
			deviceValues.add(new BasicNameValuePair("APPKEY", srno));
			deviceValues.add(new BasicNameValuePair("MERCHANTID", merchantId));
			deviceValues.add(new BasicNameValuePair("SDKVersion", DeviceInfo
					.getSdkVersion()));
			deviceValues.add(new BasicNameValuePair("ISDKKEY", key));
			deviceValues.add(new BasicNameValuePair("Package", DeviceInfo
					.getPackageName()));
			List<NameValuePair> deviceAuthenticationRequest = WebServiceClient
					.prepareRequest("ISDK0002", null, deviceValues);
			WebServiceTask deviceAuthenticationTask = new WebServiceTask(
					context, url, null, new InitSDKFlow(listener), true);
			// Request is made and the handler is registered in the parser
			deviceAuthenticationTask.execute(deviceAuthenticationRequest);
		} catch (Exception e) {
			Log.e("ISDKInitializationListner::makeDeviceAuthenticationRequest : ",
					e.toString());
		}
	}
}
