/*
 * Adapts web service callbacks for a card-number lookup into CardDetailsListener events, showing
 * the progress dialog on start and hiding it on each outcome. On success it forwards the raw text,
 * parses it as XML, reads the status code from the first RS element and, when that code is "0",
 * reports the looked-up holder name and expiry together with the card number it was built with.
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
 * Request Callback interface default Implementation for Card Details Flow.
 */

class CcDetailsFlowCallback implements WebServiceCallback {

	private final Context context;
	private final CardDetailsListener cardListener;
	private final String cardNo;
	
	CcDetailsFlowCallback(Context context, CardDetailsListener listener, String cardNo){
		this.context = context;
		this.cardListener = listener;
		this.cardNo = cardNo;
	}

	
	@Override
	public void onStart() {
		RequestHelper.showProgressDialog(context);
		cardListener.onStart();
	}

	
	@Override
	public void onSuccess(String result) {
		try {
			RequestHelper.hideProgressDialog();
			if(result == null){
				cardListener.onNoResponse();
			}else{
				// The raw response goes to the listener before parsing, so onSuccess and then
				// onCardSuccess, onCardError or onNoResponse both fire for one non-null reply.
				cardListener.onSuccess(result);
				// parse response
				if(result.length() > 0){
					XmlParser xmlParser = new XmlParser();
					Document doc = xmlParser.parseXml(result);
					if(doc != null){
						// process the response
						NodeList nlItem = doc.getElementsByTagName(ISDKConstants.KEY_ITEM);
						Element eleItem = (Element) nlItem.item(0);
						String st = xmlParser.getChildText(eleItem, ISDKConstants.KEY_STATUSCODE);

						// Any status other than "0" is passed on as the error code with an empty
						// text, e.g. a status of "5" gives onCardError("5", "").
						if(st.equals("0")){
							ISDKInstrumentsData iData = new ISDKInstrumentsData();
							iData.setCardNo(cardNo);
							iData.setCustName(xmlParser.getChildText(eleItem, ISDKConstants.KEY_CUST_NAME));
							iData.setExpiryDate(xmlParser.getChildText(eleItem, ISDKConstants.KEY_CARD_EXPIRY));
							cardListener.onCardSuccess(cardNo, iData.getCustName(), iData.getExpiryDate());
						}else{
							cardListener.onCardError(st, "");
						}
					}else{
						cardListener.onNoResponse();
					}
				}else{
					cardListener.onNoResponse();
				}
			}
		} catch (Exception e) {
			// Any exception while parsing or reading fields ends here and is reported to the
			// listener as no response.
			Log.e("Error Occured in ISDK::InitSDKFlow::makeCCDCDetailsRequest : ", e.toString());
			cardListener.onNoResponse();
		}	
	}

	
	@Override
	public void onNoResponse() {
		RequestHelper.showErrorToastAndHideProgressBar(context);
		cardListener.onNoResponse();
	}


	@Override
	public void onCompromised() {
		RequestHelper.hideProgressDialog();
		cardListener.onCompromised();
	}

}
