/*
 * Static entry point of the SDK, built around one lazily created instance whose only state is the
 * init flag. initSDK checks its arguments and the SDK key against the app signature, shows a
 * shared progress dialog and starts the init requests, and InitListenerWrapper later sets the flag
 * and hides the dialog. Every payment and validation method needs that flag set, so initSDK must
 * succeed first; each then checks order, amount and currency, stores the details through
 * prepareInstance and hands off to RequestHelper with a delegate. Results and failures go only to
 * the given listener; a null listener makes a call do nothing.
 */
package com.fenvenex.isdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.fenvenex.isdk.listner.ISDKIMPSPaymentStatusListner;
import com.fenvenex.isdk.listner.ISDKInitializationListner;
import com.fenvenex.isdk.listner.ISDKPaymentStatusListner;
import com.fenvenex.isdk.listner.ISDKValidateCCDetailsListner;
import com.fenvenex.isdk.listner.ISDKValidateDCDetailsListner;
import com.fenvenex.isdk.utils.CommonUtils;

public class ISDK {
	
	/**
	 * Single dialog shared by initSDK and the init wrapper; created on first show and set back to
	 * null on hide, so the next show builds a new one.
	 */
	private static ProgressDialog progressDialog;
	/**
	 * Set through InitListenerWrapper or on a failed key check in initSDK; every payment and
	 * validation entry point refuses to start while it is false.
	 */
	boolean isSDKInitSuccessful = false;
	
	private ISDK(Context context){
		
	}
	
	/**
	 * Lazily creates the one instance; the constructor ignores the context, so a null context
	 * still yields the instance.
	 */
	static ISDK getInstance(Context context){
		if(objISDK == null){
			objISDK = new ISDK(context);
		}
		return objISDK;
	}
	
	private static ISDK objISDK = null;
	
	
	/**
	 * Called from InitListenerWrapper after the caller's listener has run. When no dialog exists
	 * the null reference throws inside the try and is only logged.
	 */
	static void hideProgressDialog(){
		try {
			progressDialog.hide();
			progressDialog.dismiss();
			progressDialog = null;
		} catch (Exception e) {
			Log.e("ISDKInitializationListner::hideProgressDialog : ", e.toString());
		}
	}
	
	public static void initSDK(Context context, String sdkKey, String mid, String appKey, 
			ISDKInitializationListner initListner){
		try {
			// With a null listener nothing happens at all, since there is nowhere to report the
			// result.
			if(initListner != null){
				if(context != null &&
						!CommonUtils.isNullOrEmpty(sdkKey) && 
						!CommonUtils.isNullOrEmpty(mid) && 
						!CommonUtils.isNullOrEmpty(appKey)){
					// A repeat call after a successful init reports success at once without any
					// request.
					if(getInstance(context).isSDKInitSuccessful){
						initListner.initSuccess();
					}else{
						DeviceInfo.prepareInstance(context);
						// application sdk key and android sdk app sha1 
						if(CommonUtils.isValidPair(sdkKey, DeviceInfo.getSignatureSha1())){
							showProgressDialog(context);
							// create instance for merchant info
							MerchantInfo.prepareInstance(context, mid, sdkKey, appKey);
							// The result arrives later through the wrapper, which records it in
							// isSDKInitSuccessful and hides the dialog shown just above.
							InitRequests.startInitFlow(context, sdkKey, mid, appKey, new InitListenerWrapper(context, initListner));
						}else{
							getInstance(context).isSDKInitSuccessful = false;
							initListner.initFailed(ISDKConstants.ISDKINIT_INVALIDSDKKEYERROR);
						}
					}
				}else{
					// Checks run in the order SDK key, app key, MID, so the first empty one
					// decides the code: empty sdkKey and appKey give ISDKINIT_INVALIDSDKKEYERROR.
					// If only the context is null, the code stays ISDKINIT_UNKNOWNERROR.
					int err = ISDKConstants.ISDKINIT_UNKNOWNERROR;
					
					if(CommonUtils.isNullOrEmpty(sdkKey)){
						err = ISDKConstants.ISDKINIT_INVALIDSDKKEYERROR;
					}else if(CommonUtils.isNullOrEmpty(appKey)){
						err = ISDKConstants.ISDKINIT_INVALIDAPPKEYERROR;
					}else if(CommonUtils.isNullOrEmpty(mid)){
						err = ISDKConstants.ISDKINIT_INVALIDMIDERROR;
					}
					initListner.initFailed(err);
				}
			}
		} catch (Exception e) {
			// Exceptions are only logged, so the listener may receive no callback at all when one
			// is thrown.
			Log.e("Error Occured in ISDK::initSDK : ", e.toString());
		}
	}
	
	public static void makeIMPSPayment(Context context,
			String merchant_order_id,
			String amount,
			String currency,
			String customer_account_number,
			String customer_account_ifsc,
			String customer_email,
			String customer_mobile,
			String call_back_url,
			ISDKIMPSPaymentStatusListner impsTransferListner
			){
		try {
			if(impsTransferListner != null){
				// Every argument failure below reports this same code; only a missing init reports
				// ISDKPAYMENT_INITERROR.
				int err = ISDKConstants.ISDKPAYMENT_UNKNOWNERROR;
				// The init check comes before the null-context check, which works because
				// getInstance does not use the context.
				if(getInstance(context).isSDKInitSuccessful){
					// Start Payment Flow
					if(context != null &&
							!CommonUtils.isNullOrEmpty(merchant_order_id) && 
							!CommonUtils.isNullOrEmpty(amount) && 
							!CommonUtils.isNullOrEmpty(currency)){
						// After the amount passes isValidAmount, the currency is trimmed and
						// compared case-insensitively, so " inr " is accepted and "USD" fails.
						if(CommonUtils.isValidAmount(amount)){
							// check if currency equal to INR
							if(currency.trim().equalsIgnoreCase("inr")){
								if(!CommonUtils.isNullOrEmpty(customer_account_number) && 
										!CommonUtils.isNullOrEmpty(customer_account_ifsc)){ 
									// Both account fields are required here, while email, mobile
									// and callback URL may be empty; the details are stored
									// through prepareInstance before RequestHelper starts the
									// transfer and reports through the delegate.
									CustomerImpsDetails.prepareInstance(customer_account_number, customer_account_ifsc);
									OrderDetails.prepareInstance(merchant_order_id, amount, currency, customer_email, customer_mobile, call_back_url);
									RequestHelper.startImpsPayment(context, merchant_order_id, amount, currency, customer_account_number, customer_account_ifsc, customer_email, customer_mobile, call_back_url, new ImpsPaymentStatusDelegate(impsTransferListner));
								}else{
									impsTransferListner.paymentFailed(err);
								}
								
							}else{
								impsTransferListner.paymentFailed(err);
							}
						}else{
							impsTransferListner.paymentFailed(err);
						}
					}else{
						impsTransferListner.paymentFailed(err);
						
					}
				}else{
					err = ISDKConstants.ISDKPAYMENT_INITERROR;
					impsTransferListner.paymentFailed(err);
				}
			}
		} catch (Exception e) {
			Log.e("Error Occured in ISDK::makeIMPSPayment : ", e.toString());
		}
	}
	
	public static void makePayment(Context context, 
			String merchant_order_id, 
			String amount,
			String currency,
			String customer_email,
			String customer_mobile,
			String call_back_url,
			ISDKPaymentStatusListner payListener){
		try {
			// first check if listener is not null
			if(payListener != null){
				int err = ISDKConstants.ISDKPAYMENT_UNKNOWNERROR;
				
				// Same gate and checks as makeIMPSPayment without the account fields; the outcome
				// reaches payListener through PaymentStatusDelegate.
				if(getInstance(context).isSDKInitSuccessful){
					// Start Payment Flow
					if(context != null &&
							!CommonUtils.isNullOrEmpty(merchant_order_id) && 
							!CommonUtils.isNullOrEmpty(amount) && 
							!CommonUtils.isNullOrEmpty(currency)){
						if(CommonUtils.isValidAmount(amount)){
							// check if currency equal to INR
							if(currency.trim().equalsIgnoreCase("inr")){
								OrderDetails.prepareInstance(merchant_order_id, amount, currency, customer_email, customer_mobile, call_back_url);
								RequestHelper.startMakePaymentFlow(context, merchant_order_id, amount, currency, customer_email, customer_mobile, call_back_url, new PaymentStatusDelegate(payListener));
							}else{
								payListener.paymentFailed(err);
							}
						}else{
							payListener.paymentFailed(err);
						}
					}else{
						payListener.paymentFailed(err);
						
					}
				}else{
					err = ISDKConstants.ISDKPAYMENT_INITERROR;
					payListener.paymentFailed(err);
				}
			}
		} catch (Exception e) {
			Log.e("Error Occured in ISDK::makePayment : ", e.toString());
		}
	}
	
	/**
	 * Request Debit/Credit Card Information provided by user.
	 * @param whichInstrument
	 * @return ISDKInstrumentsData
	 */
	public static ISDKInstrumentsData requestInstrumentsData(int whichInstrument){
		// Returned even for an unknown type or after an exception, in which case this method has
		// set none of its fields.
		ISDKInstrumentsData iData = new ISDKInstrumentsData();
		try {
			// The type is compared with ISDKCARDTYPE_CC (1) and ISDKCARDTYPE_DC (2); each branch
			// copies the values CustomerData holds for that card type.
			if(whichInstrument == ISDKConstants.ISDKCARDTYPE_CC){
				iData.setCardNo(CustomerData.getCardNumber());
				iData.setCustName(CustomerData.getCardExpiry());
				iData.setExpiryDate(CustomerData.getCardHolderName());
			}else if(whichInstrument == ISDKConstants.ISDKCARDTYPE_DC){
				iData.setCardNo(CustomerData.getDebitCardNumber());
				iData.setCustName(CustomerData.getDebitCardExpiry());
				iData.setExpiryDate(CustomerData.getDebitCardHolder());
			}
		} catch (Exception e) {
			Log.e("Error Occured in ISDK::requestInstrumentsData : ", e.toString());
		}
		return iData;
	}
	
	/**
	 * Shows the Loading Progress Dialog
	 * @param context
	 */
	private static void showProgressDialog(Context context) {
		try {
			// Built once, non-cancelable so the back key cannot close it while a request runs, and
			// reused by later shows until hideProgressDialog clears it.
			if(progressDialog == null){
				progressDialog = new ProgressDialog(context);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("Loading...");
			}
			
			progressDialog.show();
		} catch (Exception e) {
			Log.e("ISDKInitializationListner::showProgressDialog : ", e.toString());
		}
	}


	/**
	 * Validate Credit Card Details.
	 * @param context
	 * @param merchant_order_id
	 * @param amount
	 * @param currency
	 * @param creditCardNumber
	 * @param customer_email
	 * @param customer_mobile
	 * @param call_back_url
	 * @param ccValidationListener
	 */
	public static void validateCCDetails(
			Context context, 
			String merchant_order_id, 
			String amount,
			String currency,
			String creditCardNumber,
			String customer_email,
			String customer_mobile,
			String call_back_url,
			ISDKValidateCCDetailsListner ccValidationListener){
		try {
			// first check if listener is not null
			if(ccValidationListener != null){
				// Rejected arguments report ISDKCCV_UNKNOWNERROR and a missing init
				// ISDKCCV_INITERROR; the card number is required in addition to order, amount and
				// currency.
				int err = ISDKConstants.ISDKCCV_UNKNOWNERROR;
				
				if(getInstance(context).isSDKInitSuccessful){
					// Start Validation Flow
					if(context != null &&
							!CommonUtils.isNullOrEmpty(merchant_order_id) && 
							!CommonUtils.isNullOrEmpty(amount) && 
							!CommonUtils.isNullOrEmpty(currency)){
						if(CommonUtils.isValidAmount(amount)){
							// check if currency equal to INR
							if(currency.trim().equalsIgnoreCase("inr")){
								// The card number is stored in CreditCardDetails and the order in
								// OrderDetails before the request starts, and
								// CardValidationDelegate carries the outcome back to the listener.
								if(!CommonUtils.isNullOrEmpty(creditCardNumber)){
									CreditCardDetails.prepareInstance(creditCardNumber);
									OrderDetails.prepareInstance(merchant_order_id, amount, currency, customer_email, customer_mobile, call_back_url);
									RequestHelper.startCcValidation(context, merchant_order_id, amount, currency, creditCardNumber, customer_email, customer_mobile, call_back_url, new CardValidationDelegate(ccValidationListener));
								}else{
									ccValidationListener.validationFailed(err);
								}
							}else{
								ccValidationListener.validationFailed(err);
							}
						}else{
							ccValidationListener.validationFailed(err);
						}
					}else{
						ccValidationListener.validationFailed(err);
						
					}
				}else{
					err = ISDKConstants.ISDKCCV_INITERROR;
					ccValidationListener.validationFailed(err);
				}
			}
		} catch (Exception e) {
			Log.e("Error Occured in ISDK::validateCCDetails : ", e.toString());
		}
	}

	/**
	 * Validate Debit Card Details.
	 * @param context
	 * @param merchant_order_id
	 * @param amount
	 * @param currency
	 * @param debitCardNumber
	 * @param customer_email
	 * @param customer_mobile
	 * @param call_back_url
	 * @param dcValidationListener
	 */
	public static void validateDCDetails(
			Context context, 
			String merchant_order_id, 
			String amount,
			String currency,
			String debitCardNumber,
			String customer_email,
			String customer_mobile,
			String call_back_url,
			ISDKValidateDCDetailsListner dcValidationListener){
		try {
			// first check if listener is not null
			if(dcValidationListener != null){
				// Shares the credit card error codes; the debit card number goes to
				// DebitCardDetails and the result comes back through DebitCardValidationDelegate.
				int err = ISDKConstants.ISDKCCV_UNKNOWNERROR;
				
				if(getInstance(context).isSDKInitSuccessful){
					// Start Validation Flow
					if(context != null &&
							!CommonUtils.isNullOrEmpty(merchant_order_id) && 
							!CommonUtils.isNullOrEmpty(amount) && 
							!CommonUtils.isNullOrEmpty(currency)){
						if(CommonUtils.isValidAmount(amount)){
							// check if currency equal to INR
							if(currency.trim().equalsIgnoreCase("inr")){
								if(!CommonUtils.isNullOrEmpty(debitCardNumber)){
									DebitCardDetails.prepareInstance(debitCardNumber);
									OrderDetails.prepareInstance(merchant_order_id, amount, currency, customer_email, customer_mobile, call_back_url);
									RequestHelper.startDcValidation(context, merchant_order_id, amount, currency, debitCardNumber, customer_email, customer_mobile, call_back_url, new DebitCardValidationDelegate(dcValidationListener));
								}else{
									dcValidationListener.validationFailed(err);
								}
							}else{
								dcValidationListener.validationFailed(err);
							}
						}else{
							dcValidationListener.validationFailed(err);
						}
					}else{
						dcValidationListener.validationFailed(err);
						
					}
				}else{
					err = ISDKConstants.ISDKCCV_INITERROR;
					dcValidationListener.validationFailed(err);
				}
			}
		} catch (Exception e) {
			Log.e("Error Occured in ISDK::validateDCDetails : ", e.toString());
		}
	}
}
