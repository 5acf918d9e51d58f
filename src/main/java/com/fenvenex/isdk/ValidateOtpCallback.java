/*
 * Passes the web-service events of the validate-OTP request on to a DebitCardTransactionCallback,
 * and shows and hides RequestHelper's progress dialog around them. A reply goes to the listener
 * raw through onSuccess and is then parsed as XML. If the status code of the first item element is
 * "0", the listener gets onPaymentSuccessful with the reference number; any other code gets
 * onPaymentFailed with that code and the message. Parsing exceptions end in onNoResponse.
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
 * Handles the validate-OTP response.
 */

class ValidateOtpCallback implements WebServiceCallback {
	
	private final Context context;
	private final DebitCardTransactionCallback gcalistener;
	private final boolean impsRetry;
	
	ValidateOtpCallback(Context context, DebitCardTransactionCallback listener, boolean isImpsRetry){
		this.context = context;
		this.gcalistener = listener;
		this.impsRetry = isImpsRetry;
	}

	@Override
	public void onStart() {
		RequestHelper.showProgressDialog(context);
		gcalistener.onStart();
	}

	@Override
	public void onSuccess(String result) {
		try {
			RequestHelper.hideProgressDialog();
			// A null reply skips onSuccess, while an empty or unparseable one gets onSuccess and
			// then onNoResponse as well.
			if(result == null){
				gcalistener.onNoResponse();
			}else{
				gcalistener.onSuccess(result);
				// parse response
				if(result.length() > 0){
					XmlParser xmlParser = new XmlParser();
					Document doc = xmlParser.parseXml(result);
					if(doc != null){
						
						NodeList nlItem = doc.getElementsByTagName(ISDKConstants.KEY_ITEM);
						Element eleItem = (Element) nlItem.item(0);
						String st = xmlParser.getChildText(eleItem, ISDKConstants.KEY_STATUSCODE);
						String refNo = xmlParser.getChildText(eleItem, ISDKConstants.KEY_RefrenceNo);
						String msg = xmlParser.getChildText(eleItem, ISDKConstants.KEY_MESSAGE);
						
						Log.e("MVO : ", (refNo + "," + msg));
						
						// A null status code would throw here and reach the listener through the
						// catch as onNoResponse.
						if(st.equals("0")){
							gcalistener.onPaymentSuccessful(refNo);
						}else{
							DebitCardTransactionCallback mListener = gcalistener;
							if(st.equalsIgnoreCase("IMPS03")){
								if(impsRetry){
									mListener = gcalistener;
								}
							}
							mListener.onPaymentFailed(st, msg);
						}
					}else{
						gcalistener.onNoResponse();
					}
				}else{
					gcalistener.onNoResponse();
				}
			}
		} catch (Exception e) {
			Log.e("Error Occured in ISDK::InitSDKFlow::makeValidateGCARequest : ", e.toString());
			gcalistener.onNoResponse();
		}
	}

	@Override
	public void onNoResponse() {
		// The error toast is shown and the progress bar hidden before the listener is told.
		RequestHelper.showErrorToastAndHideProgressBar(context);
		gcalistener.onNoResponse();
	}

	@Override
	public void onCompromised() {
		RequestHelper.hideProgressDialog();
		gcalistener.onCompromised();
	}
}
