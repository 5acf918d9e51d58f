package com.fenvenex.isdk;

import android.util.Log;

import com.fenvenex.isdk.utils.WebServiceCallback;
import com.fenvenex.isdk.utils.XmlParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Server Response Parser for SDK authentication, implements the
 * WebServiceCallback
 */
class SdkInitResponseParser implements WebServiceCallback {
	// The handler registered to the parser for result callback
	private final SetupResultListener callback;

	/**
	 * Creates a response parser with given SetupResultListener
	 * 
	 * @param callback
	 *            the setup handler that receives the callbacks
	 */
	SdkInitResponseParser(SetupResultListener callback) {
		this.callback = callback;
	}
	
	@Override
	public void onStart() {
		this.callback.onStart();
	}

	@Override
	public void onSuccess(String response) {
		try {
			// If the response is null, just send onNoResponse method of callback
			if (response == null) {
				this.callback.onNoResponse();
				return;
			} else {
				this.callback.onSuccess(response);
			}
			
			// Else parse it as XML as Mobile Server Status Codes
			//	are nested in XML form
			if (response.contains("<RS>")) {
				XmlParser parser = new XmlParser();
				Document doc = parser.parseXml(response);
				if (doc == null) {
					this.callback.onNoResponse();
					return;
				}
				// Get the root status element
				NodeList nodes = doc.getElementsByTagName(ISDKConstants.KEY_ITEM);
				if (nodes == null) {
					return;
				}
				Element entry = (Element) nodes.item(0);
				// Fetches the elements by their corresponding key
				String status = parser.getChildText(entry,
						ISDKConstants.KEY_STATUS);
				String statusCode = parser.getChildText(entry,
						ISDKConstants.KEY_OPCODE);
				String statusMessage = parser.getChildText(entry,
						ISDKConstants.KEY_MSG);
				Log.e("SMA : ", status + statusCode + statusMessage);
				// If the statusCode = 0000 then make the device auth request,
				// else report the status code and message
				if (statusCode.equals("0000")) {
					this.callback.onError();
				} else {
					this.callback.onComplete(statusCode, statusMessage);
				}
			} else {
				this.callback.onNoResponse();
			}
		} // Catches all the exception during parsing
		catch (Exception e) {
			Log.e("Error Occured in ISDK::InitSDKFlow::parseSandBoxRequest : ",
					e.toString());
			// If some exception occurs, perform as if there was no response
			this.callback.onNoResponse();
		}
	}

	@Override
	public void onNoResponse() {
		this.callback.onNoResponse();
	}
	
	@Override
	public void onCompromised() {
		
	}
}
