/*
 * Handles the reply to a validate-GCA request for an IMPS transaction. It hides the progress
 * dialog, forwards the raw reply, parses the XML and reads the first item element's status code,
 * reference number and message. Status "0" becomes onPaymentSuccessful with the reference number.
 * Any other code becomes onPaymentFailed with the code and message. A null, empty or unparseable
 * reply, a missing response or an exception ends in onFailure, and onCompromised is passed on
 * after the dialog is hidden.
 */
package com.fenvenex.isdk;

import android.content.Context;
import android.util.Log;

import com.fenvenex.isdk.utils.WebServiceCallback;
import com.fenvenex.isdk.utils.XmlParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class ValidateGcaFlow implements WebServiceCallback {
	private final Context context;
	private final ImpsTransactionCallback callback;
	/**
	 * Read only together with an IMPS03 status code in onSuccess.
	 */
	private final boolean impsRetry;
	
	ValidateGcaFlow(Context context, ImpsTransactionCallback callback, boolean impsRetry) {
		this.context = context;
		this.callback = callback;
		this.impsRetry = impsRetry;
	}

	@Override
	public void onStart() {
		RequestHelper.showProgressDialog(context);
		callback.onStart();
	}

	@Override
	public void onSuccess(final String response) {
		try {
		
			RequestHelper.hideProgressDialog();
			
			if (response == null) {
				callback.onFailure();
				return;
			}
			
			// A null reply fails before this point, while an empty string is still forwarded here
			// and then fails on the length check.
			callback.onResponse(response);
			
			if (response.length() <= 0) {
				callback.onFailure();
				return;
			}
			
			XmlParser xmlParser = new XmlParser();
			
			NodeList item;
			
			Document doc = xmlParser.parseXml(response);
			
			if (doc == null) {
				callback.onFailure();
				return;
			}
			
			item =  doc.getElementsByTagName(ISDKConstants.KEY_ITEM);
			
			// Only the first item element is read; later items are ignored.
			Element eleItem = (Element) item.item(0);
			
			String statuscode = xmlParser.getChildText(eleItem, ISDKConstants.KEY_STATUSCODE);			
			String refrenceNo = xmlParser.getChildText(eleItem, ISDKConstants.KEY_RefrenceNo);	
			String message = xmlParser.getChildText(eleItem, ISDKConstants.KEY_MESSAGE);
			
			Log.e("VGR : ", refrenceNo + "," + message);
					
			// "0" is the only success code; every other code, IMPS03 included, ends in
			// onPaymentFailed.
			if(statuscode.equals("0")) {
				callback.onPaymentSuccessful(refrenceNo);
				return;
			} else {
				if(statuscode.equalsIgnoreCase("IMPS03") && impsRetry == true){
					callback.onPaymentFailed(statuscode, message);
					return;
				}
				else{
					callback.onPaymentFailed(statuscode, message);
					return;					
				}
				
			}
		} catch (final Exception ex) {
			Log.e("Error Occured in ISDK::InitSDKFlow::makeValidateGCARequest : ", ex.toString());
			callback.onFailure();
		}
	}

	@Override
	public void onNoResponse() {
		RequestHelper.showErrorToastAndHideProgressBar(context);
		callback.onFailure();
	}

	@Override
	public void onCompromised() {
		RequestHelper.hideProgressDialog();
		callback.onCompromised();
	}	
}
