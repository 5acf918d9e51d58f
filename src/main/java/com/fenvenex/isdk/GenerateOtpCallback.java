/*
 * Passes the web-service events of the generate-OTP request on to an OtpListener, and shows and
 * hides RequestHelper's progress dialog around them. A reply first goes to the listener raw and is
 * then parsed as XML. The status code of the first item element chooses the outcome: "0" leads to
 * onOtpReceived with the OTP and its validity, and any other code leads to onOtpFailed with that
 * code and the response text.
 */
package com.fenvenex.isdk;

import android.content.Context;
import android.util.Log;

import com.fenvenex.isdk.utils.WebServiceCallback;
import com.fenvenex.isdk.utils.XmlParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Generate OTP interface default implementation. 
 */

class GenerateOtpCallback implements WebServiceCallback {
	
	private final Context context;
	private final OtpListener otpListener;
	
	GenerateOtpCallback(Context context, OtpListener listener){
		this.context = context;
		this.otpListener = listener;
	}

	@Override
	public void onStart() {
		RequestHelper.showProgressDialog(context);
		otpListener.onStart();
	}

	@Override
	public void onSuccess(String result) {
		try {
			RequestHelper.hideProgressDialog();
			// A null reply never reaches onSuccess, but an empty or unparseable one does, and the
			// listener then also gets onNoResponse.
			if(result == null){
				otpListener.onNoResponse();
			}else{
				otpListener.onSuccess(result);
				
				// parse response
				if(result.length() > 0){
					XmlParser xmlParser = new XmlParser();
					Document doc = xmlParser.parseXml(result);
					if(doc != null){

						NodeList nlItem = doc.getElementsByTagName(ISDKConstants.KEY_ITEM);
						Element eleItem = (Element) nlItem.item(0);
						String st = xmlParser.getChildText(eleItem, ISDKConstants.KEY_STATUSCODE);
						String err = xmlParser.getChildText(eleItem, ISDKConstants.KEY_RESPONSE);
						String otp = xmlParser.getChildText(eleItem, ISDKConstants.KEY_OTPNO);
						String validity = xmlParser.getChildText(eleItem, ISDKConstants.KEY_OTPVALIDITY);
						
						// A null status code would throw here, and the catch below turns that into
						// onNoResponse.
						if(st.equals("0")){
							otpListener.onOtpReceived(otp, validity);
						}else{
							otpListener.onOtpFailed(st, err);
						}
					}else{
						otpListener.onNoResponse();
					}
				}else{
					otpListener.onNoResponse();
				}
			}
		} catch (Exception e) {
			Log.e("Error Occured in ISDK::InitSDKFlow::makeGenerateGCARequest : ", e.toString());
			otpListener.onNoResponse();
		}	
	}

	
	@Override
	public void onNoResponse() {
		// Unlike onCompromised, a missing reply also shows the error toast before the listener is
		// told.
		RequestHelper.showErrorToastAndHideProgressBar(context);
		otpListener.onNoResponse();
	}

	@Override
	public void onCompromised() {
		RequestHelper.hideProgressDialog();
		otpListener.onCompromised();
	}
}
