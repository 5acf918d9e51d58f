/*
 * Handles the reply to a generate-GCA request. It hides the progress dialog, forwards the raw
 * reply, parses the XML, then reads the status code, three auth characters and a card number from
 * the first item element. Status "0" delivers those four values through onResultSuccess. Any other
 * status goes to onResultError with an empty message. Null, empty or unparseable replies, a
 * missing response and exceptions end in onFailure.
 */
package com.fenvenex.isdk;

import android.content.Context;
import android.util.Log;

import com.fenvenex.isdk.utils.WebServiceCallback;
import com.fenvenex.isdk.utils.XmlParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class GenerateGcaFlow implements WebServiceCallback {
	private final Context context;
	private final ResultListener callback;	

	GenerateGcaFlow(Context context, ResultListener callback) {
		this.context = context;
		this.callback = callback;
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
				
				Element eleItem = (Element) item.item(0);
				
				String statuscode = xmlParser.getChildText(eleItem, ISDKConstants.KEY_STATUSCODE);
				// The auth characters and card number are read before the status check but reach
				// the listener only on success.
				String authChar1 = xmlParser.getChildText(eleItem, ISDKConstants.KEY_AuthChar1);
				String authChar2 = xmlParser.getChildText(eleItem, ISDKConstants.KEY_AuthChar2);
				String authChar3 = xmlParser.getChildText(eleItem, ISDKConstants.KEY_AuthChar3);
				String cardNo = xmlParser.getChildText(eleItem, ISDKConstants.KEY_CARD_NO);
				
				if(statuscode.equals("0")) {
					callback.onResultSuccess(authChar1, authChar2, authChar3, cardNo);
					return;
				} else {
					// No message element is read in this flow, so the error carries only the
					// status code and an empty string.
					callback.onResultError(statuscode, "");
					return;
				}
		} catch (final Exception ex) {
			Log.e("Error Occured in ISDK::InitSDKFlow::makeGenerateGCARequest : ", ex.toString());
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
