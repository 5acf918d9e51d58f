/*
 * Handles the reply to an end-user login. It parses the XML and stops with onLoginError unless the
 * first item's status is "0". It then sorts account records by type and collects debit cards. In
 * ccrOnly or debitCardOnly mode it only reports whether the card held in CreditCardDetails or
 * DebitCardDetails appears in the reply. Otherwise the reply's order id and amount must match
 * OrderDetails before customer, account, card and merchant data are stored and onLoginSuccessful
 * fires. Null, empty or unparseable replies, a missing response and exceptions end in onFailure.
 */
package com.fenvenex.isdk;

import android.content.Context;
import android.util.Log;

import com.fenvenex.isdk.utils.WebServiceCallback;
import com.fenvenex.isdk.utils.XmlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class EndUserAuthFlow implements WebServiceCallback {
	private final Context context;
	private final EndUserLoginListener callback;
	/**
	 * When true, onSuccess ends after the credit-card lookup and stores no customer or merchant
	 * data.
	 */
	private final boolean ccrOnly;
	/**
	 * When true and ccrOnly is false, onSuccess ends after the debit-card lookup and stores
	 * nothing.
	 */
	private final boolean debitCardOnly;
		
	EndUserAuthFlow(Context context, EndUserLoginListener callback, boolean ccrOnly, boolean debitCardOnly) {
		this.context = context;
		this.callback = callback;
		this.ccrOnly = ccrOnly;
		this.debitCardOnly = debitCardOnly;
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
			
			NodeList record, orderDetails, userDetails, debitCardInfo, item;
			
			Document doc = xmlParser.parseXml(response);
			
			if (doc == null) {
				callback.onFailure();
				return;
			}
			
			item =  doc.getElementsByTagName(ISDKConstants.KEY_ITEM);
			
			Element eleItem = (Element) item.item(0);
			
			String statuscode = xmlParser.getChildText(eleItem, ISDKConstants.KEY_STATUSCODE);
			String message = xmlParser.getChildText(eleItem, ISDKConstants.KEY_MESSAGE);
			
			// A non-zero status stops here with the server's code and message, before any account
			// is read.
			if(!statuscode.equals("0")) {
				callback.onLoginError(statuscode, message);
				return;
			}
			
			String custName = xmlParser.getChildText(eleItem, ISDKConstants.KEY_CUSTNAME);
			String sessionKey = xmlParser.getChildText(eleItem, ISDKConstants.KEY_SESSIONKEY);
			String gcaFlag = xmlParser.getChildText(eleItem, ISDKConstants.KEY_GCAFLAG);
			String otpFlag = xmlParser.getChildText(eleItem, ISDKConstants.KEY_OTPFLAG);
			
			if (doc != null) {
				record =  doc.getElementsByTagName(ISDKConstants.KEY_RECORD);
			} else {
				record = null;
			}			
			
			orderDetails =  doc.getElementsByTagName(ISDKConstants.KEY_ORDER_DETAILS);
			userDetails =  doc.getElementsByTagName(ISDKConstants.KEY_USERDETAILS);			
			debitCardInfo = doc.getElementsByTagName(ISDKConstants.KEY_DEBIT_CARD_INFO);
			
			List<String> sbaAccount = new ArrayList<>();			
			List<String> ccrAccount = new ArrayList<>();
			List<String> pocAccount = new ArrayList<>();
			List<String> debitCardAccount = new ArrayList<>();
			List<String> sbaAccountDisplay = new ArrayList<>();			
			List<String> ccrAccountDisplay = new ArrayList<>();
			List<String> pocAccountDisplay = new ArrayList<>();
			List<String> debitCardAccountDisplay = new ArrayList<>();
			HashMap<String, String[]> debitCardDetailsMap = new HashMap<>();
			
			// Each record goes into at most one list by exact type match, and a record of any
			// other type is dropped. Display strings prefix the type, so type T with number 123
			// gives "T-123".
			if (record != null) {
				for(int j = 0; j < record.getLength(); j++) {				
					Element acc = (Element) record.item(j);
					String fsid = xmlParser.getChildText(acc, ISDKConstants.KEY_FSID);
					String accNo = xmlParser.getChildText(acc, ISDKConstants.KEY_ACCOUNTNUMBER);
					String accName = xmlParser.getChildText(acc, ISDKConstants.KEY_ACCOUNTNAME);
					String accType = xmlParser.getChildText(acc, ISDKConstants.KEY_ACCOUNTYPE);
					if(accType.equals(ISDKConstants.KEY_CCR)) {
						ccrAccount.add(accNo);
						ccrAccountDisplay.add(accType+"-"+ accNo);
					}
					if(accType.equals(ISDKConstants.KEY_SBA)) {					
						sbaAccount.add(accNo);
						sbaAccountDisplay.add(accType+"-"+accNo);
					}
					if(accType.equals(ISDKConstants.KEY_POC)) {
						pocAccount.add(accNo);
						pocAccountDisplay.add(accType+"-"+accNo);
					}
				}
			}
			
			// Each debit card feeds two parallel lists plus a map keyed by card number holding
			// {number, display name, expiry}. A repeated card number appears twice in the lists,
			// but the map keeps only the later entry.
			for (int j = 0; j < debitCardInfo.getLength(); j++) {
				Element debitCardEle = (Element) debitCardInfo.item(j);
				String cardnumber = xmlParser.getChildText(debitCardEle, ISDKConstants.KEY_DEBIT_CARD_NUMBER);
				String edate = xmlParser.getChildText(debitCardEle, ISDKConstants.KEY_DEBIT_CARD_EXPIRY_DATE);
				String display_name = xmlParser.getChildText(debitCardEle, ISDKConstants.KEY_DEBIT_CARD_DISPLAY_NAME);
				debitCardAccount.add(cardnumber);
				debitCardAccountDisplay.add("DC-" + cardnumber);
				String[] cardDetails = new String[] {cardnumber, display_name, edate};
				debitCardDetailsMap.put(cardnumber, cardDetails);
			}
			
			// Only the first order-details element is read; its values are checked against
			// OrderDetails further down.
			Element orderDetail = (Element) orderDetails.item(0); 
			String orderId = xmlParser.getChildText(orderDetail, ISDKConstants.KEY_ORDER_ID);			
			String merchantAccNo = xmlParser.getChildText(orderDetail, ISDKConstants.KEY_MERCHANT_ACC_NO);
			String merchantDisplayName = xmlParser.getChildText(orderDetail, ISDKConstants.KEY_MerchantDisplayName);
			String orderAmount = xmlParser.getChildText(orderDetail, ISDKConstants.KEY_AMOUNT);							
			
			Log.e("EUA : ", OrderDetails.getOrderId() + "-->" + orderId + ", " + OrderDetails.getAmount() + "-->" + orderAmount);
			
			// ccrOnly is tested first, so with both flags true only the credit-card lookup runs.
			// Matching is exact string equality and returns on the first hit.
			if(ccrOnly) {
				for(int i = 0; i < ccrAccount.size(); i++) {
					String acc = ccrAccount.get(i);
					if(acc.equals(CreditCardDetails.getCardNumber())) {
						callback.onCreditCardFound();
						return;
					}
				}			
				callback.onCreditCardNotFound();
				return;
			}
			
			if(debitCardOnly) {
				for(int i = 0; i < debitCardAccount.size(); i++) {
					String acc = debitCardAccount.get(i);
					if(acc.equals(DebitCardDetails.getCardNumber())) {
						callback.onDebitCardFound();
						return;
					}
				}		
				callback.onDebitCardNotFound();
				return;
			}
			
			Log.e("transactionAmount : ", orderAmount);
			Log.e("ISDKOrder.getOrderAmount() : ", OrderDetails.getAmount());
			
			// Comparing parsed doubles lets "100" and "100.00" match. A non-numeric amount throws
			// NumberFormatException, which the catch turns into onFailure.
			double transactionAmount = Double.parseDouble(orderAmount);
			double ISDKOrderAmount = Double.parseDouble(OrderDetails.getAmount());
			
			// A mismatch in either order id or amount fails the login before anything is written
			// to CustomerData or MerchantInfo.
			if (!orderId.equals(OrderDetails.getOrderId())
					|| transactionAmount != ISDKOrderAmount) {
				callback.onFailure();
				return;
			}
						
			Element userDetail = (Element) userDetails.item(0);
			
			String userId = xmlParser.getChildText(userDetail, ISDKConstants.KEY_USER_ID);
			String userName = xmlParser.getChildText(userDetail, ISDKConstants.KEY_USER_NAME);
			String mobileNumber = xmlParser.getChildText(userDetail, ISDKConstants.KEY_MOBILE_NUMBER);
			
			// Customer and merchant data are stored only after status, order id and amount have
			// all matched. onLoginSuccessful fires only after all of it is set.
			CustomerData.prepareInstance(context);
			
			CustomerData.setCustomerDetails(custName, sessionKey, gcaFlag, otpFlag, userId, userName, mobileNumber);
			CustomerData.setCustomerAccounts(sbaAccount, ccrAccount, pocAccount, debitCardAccount);
			CustomerData.setCustomerAccountsDisplay(sbaAccountDisplay, ccrAccountDisplay, pocAccountDisplay, debitCardAccountDisplay);
			CustomerData.setDebitCardDetailsMap(debitCardDetailsMap);
			
			MerchantInfo.setMerchantDetails(merchantDisplayName, merchantAccNo);
			callback.onLoginSuccessful();			
		} catch (final Exception ex) {
			// An exception anywhere above lands here, so no success callback fires and no data
			// from this reply reaches MerchantInfo.
			Log.e("Error Occured in ISDK::InitSDKFlow::makeEndUserAuthenticationRequest : ", ex.toString());
			callback.onFailure();
		}
	}

	@Override
	public void onNoResponse() {
		// The toast and progress-bar handling come before onFailure, matching how onSuccess hides
		// the dialog before its first callback.
		RequestHelper.showErrorToastAndHideProgressBar(context);
		callback.onFailure();
	}

	@Override
	public void onCompromised() {
		RequestHelper.hideProgressDialog();
		callback.onCompromised();
	}
}
