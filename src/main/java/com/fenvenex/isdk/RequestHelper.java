package com.fenvenex.isdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.fenvenex.isdk.listner.ISDKIMPSPaymentStatusListner;
import com.fenvenex.isdk.listner.ISDKPaymentStatusListner;
import com.fenvenex.isdk.listner.ISDKValidateCCDetailsListner;
import com.fenvenex.isdk.listner.ISDKValidateDCDetailsListner;
import com.fenvenex.isdk.utils.WebServiceClient;
import com.fenvenex.isdk.utils.WebServiceTask;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Helper class to manage and initiate payment-related requests via the SDK.
 * It handles GCA and OTP generation and validation, CC/DC detail requests and end-user login,
 * and makes the corresponding service calls.
 */
public class RequestHelper {


    /**
     * One static dialog serves every caller. It is bound to the context of the show call that
     * created it and is reused until hideProgressDialog clears it.
     */
    private static ProgressDialog progressDialog;

    /**
     * Listener for receiving payment transaction status callbacks.
     */
    private static ISDKPaymentStatusListner paymentStatusListener;

    /**
     * Listener for receiving IMPS transaction status callbacks.
     */
    private static ISDKIMPSPaymentStatusListner impsStatusListener;

    /**
     * Listener for receiving Credit Card validation callbacks.
     */
    private static ISDKValidateCCDetailsListner ccValidateListener;

    /**
     * Listener for receiving Debit Card validation callbacks.
     */
    private static ISDKValidateDCDetailsListner dcValidateListener;

    /**
     * Resets the payment and IMPS status listener references to null.
     */


    public static void resetListeners() {
        // Only the payment and IMPS listeners are cleared. The card validation listeners keep
        // their values until their own start method overwrites them.
        paymentStatusListener = null;
        impsStatusListener = null;
    }


    /**
     * Sends a request to generate a GCA.
     *
     * @param context the application context
     * @param loader  the callback loader for response handling
     */
    public static void sendGenerateGcaRequest(Context context, final ResultListener loader) {
        // Failures while building or starting the request are logged and swallowed, and the loader
        // gets no callback for them.
        try {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("MERCHANTID", MerchantInfo.getMerchantId()));
            params.add(new BasicNameValuePair("FromAccount", CustomerData.getAccountNumber()));
            // URLEncoder.encode throws on a null account holder, so the request is dropped and the
            // failure is only logged. Remarks is the only field encoded here.
            params.add(new BasicNameValuePair("Remarks", URLEncoder.encode(CustomerData.getAccountHolder(), "utf-8")));
            params.add(new BasicNameValuePair("AccountType", CustomerData.getBranchCode()));
            params.add(new BasicNameValuePair("IMEI01", DeviceInfo.getImei()));
            params.add(new BasicNameValuePair("WLDeviceId", DeviceInfo.getAndroidId()));
            params.add(new BasicNameValuePair("OrderId", OrderDetails.getOrderId()));
            params.add(new BasicNameValuePair("Amount", OrderDetails.getAmount()));
            params.add(new BasicNameValuePair("Currency", OrderDetails.getCurrency()));
            params.add(new BasicNameValuePair("CustomField1", OrderDetails.getCustomerEmail()));
            params.add(new BasicNameValuePair("CustomField2", OrderDetails.getCustomerMobile()));
            params.add(new BasicNameValuePair("CustomField3", OrderDetails.getReturnUrl()));
            params.add(new BasicNameValuePair("AppKey", MerchantInfo.getMerchantName()));
            params.add(new BasicNameValuePair("SDKKey", MerchantInfo.getMerchantKey()));
            // Building the request happens inside the try, so a failed build sends nothing.
            List<NameValuePair> request = WebServiceClient.prepareRequest("ICGRIDVAL01", CustomerData.getCustomerName(), params);
            new WebServiceTask(context, DeviceInfo.getLoginKey(), CustomerData.getCustomerName(), new GenerateGcaFlow(context, loader)).execute(request);
        } catch (Exception exp) {
            Log.e("ISDKInitializationListner::makeGenerateGCARequest : ", exp.toString());
        }
    }

    /**
     * Sends the same fields as GCA generation plus MobileNo, under "ICIGENOTP01", with
     * GenerateOtpCallback handling the reply. Exceptions are only logged and the listener is not
     * called.
     */
    public static void sendGenerateOtpRequest(Context context, final OtpListener otpLoader) {
        try {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("MERCHANTID", MerchantInfo.getMerchantId()));
            params.add(new BasicNameValuePair("FromAccount", CustomerData.getAccountNumber()));
            params.add(new BasicNameValuePair("Remarks", URLEncoder.encode(CustomerData.getAccountHolder(), "utf-8")));
            params.add(new BasicNameValuePair("AccountType", CustomerData.getBranchCode()));
            params.add(new BasicNameValuePair("MobileNo", CustomerData.getCustomerPincode()));
            params.add(new BasicNameValuePair("IMEI01", DeviceInfo.getImei()));
            params.add(new BasicNameValuePair("WLDeviceId", DeviceInfo.getAndroidId()));
            params.add(new BasicNameValuePair("OrderId", OrderDetails.getOrderId()));
            params.add(new BasicNameValuePair("Amount", OrderDetails.getAmount()));
            params.add(new BasicNameValuePair("Currency", OrderDetails.getCurrency()));
            params.add(new BasicNameValuePair("CustomField1", OrderDetails.getCustomerEmail()));
            params.add(new BasicNameValuePair("CustomField2", OrderDetails.getCustomerMobile()));
            params.add(new BasicNameValuePair("CustomField3", OrderDetails.getReturnUrl()));
            params.add(new BasicNameValuePair("AppKey", MerchantInfo.getMerchantName()));
            params.add(new BasicNameValuePair("SDKKey", MerchantInfo.getMerchantKey()));
            List<NameValuePair> request = WebServiceClient.prepareRequest("ICIGENOTP01", CustomerData.getCustomerName(), params);
            new WebServiceTask(context, DeviceInfo.getLoginKey(), CustomerData.getCustomerName(), new GenerateOtpCallback(context, otpLoader)).execute(request);
        } catch (Exception exp) {
            Log.e("ISDKInitializationListner::makeGenerateOTPRequest : ", exp.toString());
        }
    }

    /**
     * Sends the card number exactly as entered and no account fields, under "ICIGETCARDDTLS". The
     * same number is passed to the response handler, and exceptions are only logged.
     */
    public static void sendCcDcDetailsRequest(Context context, String userInputCardNumber, final CardDetailsListener loader) {
        try {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("MERCHANTID", MerchantInfo.getMerchantId()));
            params.add(new BasicNameValuePair("CardNo", userInputCardNumber));
            params.add(new BasicNameValuePair("IMEI01", DeviceInfo.getImei()));
            params.add(new BasicNameValuePair("WLDeviceId", DeviceInfo.getAndroidId()));
            params.add(new BasicNameValuePair("OrderId", OrderDetails.getOrderId()));
            params.add(new BasicNameValuePair("Amount", OrderDetails.getAmount()));
            params.add(new BasicNameValuePair("Currency", OrderDetails.getCurrency()));
            params.add(new BasicNameValuePair("CustomField1", OrderDetails.getCustomerEmail()));
            params.add(new BasicNameValuePair("CustomField2", OrderDetails.getCustomerMobile()));
            params.add(new BasicNameValuePair("CustomField3", OrderDetails.getReturnUrl()));
            params.add(new BasicNameValuePair("AppKey", MerchantInfo.getMerchantName()));
            // The key is sent as ISDKKEY here, while GCA and OTP generation and login send it as
            // SDKKey.
            params.add(new BasicNameValuePair("ISDKKEY", MerchantInfo.getMerchantKey()));
            List<NameValuePair> request = WebServiceClient.prepareRequest("ICIGETCARDDTLS", CustomerData.getCustomerName(), params);
            new WebServiceTask(context, DeviceInfo.getLoginKey(), CustomerData.getCustomerName(), new CcDetailsFlowCallback(context, loader, userInputCardNumber)).execute(request);
        } catch (Exception exp) {
            Log.e("ISDKInitializationListner::makeCCDCDetailsRequest : ", exp.toString());
        }
    }

    /**
     * Starts the end-to-end payment flow and launches the login activity.
     *
     * @param context        application context
     * @param orderId        payment order id
     * @param amount         transaction amount
     * @param currency       transaction currency
     * @param customerEmail  customer's email
     * @param customerMobile customer's mobile number
     * @param returnUrl      return URL after payment
     * @param callback       listener to receive the payment status
     */
    public static void startMakePaymentFlow(Context context, String orderId, String amount, String currency,
                                            String customerEmail, String customerMobile, String returnUrl, ISDKPaymentStatusListner callback) {
        try {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            // This runs after startActivity, so if the launch throws, the previous listeners stay
            // and the new callback is not stored; it is told of the failure instead.
            resetListeners();
            paymentStatusListener = callback;
        } catch (Exception exp) {
            Log.e("Error Occured in MakePaymentSDKFlow::startMakePaymentFlow : ", exp.toString());
            callback.paymentFailed(ISDKConstants.ISDKPAYMENT_UNKNOWNERROR);
        }
    }

    /**
     * Starts the flow for validating credit card details before transaction.
     *
     * @param context        application context
     * @param orderId        order ID
     * @param amount         transaction amount
     * @param currency       transaction currency
     * @param customerEmail  customer email
     * @param customerMobile customer mobile
     * @param returnUrl      return URL after verification
     * @param impsKey        IMPS key
     * @param callback       listener to receive credit card validation status
     */
    public static void startCcValidation(Context context, String orderId, String amount, String currency,
                                         String customerEmail, String customerMobile, String returnUrl, String impsKey, ISDKValidateCCDetailsListner callback) {
        try {
            Intent intent = new Intent(context, LoginActivity.class);
            // This extra is the only thing that sets this launch apart from a plain payment
            // launch. The intent carries no order data.
            intent.putExtra("isCCDetailsValidation", true);
            context.startActivity(intent);
            // Starting card validation clears any payment or IMPS callback still waiting. A DC
            // listener from an earlier run stays set.
            resetListeners();
            ccValidateListener = callback;
        } catch (Exception exp) {
            Log.e("Error Occured in MakePaymentSDKFlow::startMakePaymentIMPSFlow : ", exp.toString());
            callback.validationFailed(ISDKConstants.ISDKCCV_UNKNOWNERROR);
        }
    }

    /**
     * Starts the flow for validating debit card details before transaction.
     *
     * @param context        application context
     * @param orderId        order ID
     * @param amount         transaction amount
     * @param currency       transaction currency
     * @param customerEmail  customer email
     * @param customerMobile customer mobile
     * @param returnUrl      return URL after verification
     * @param impsKey        IMPS key
     * @param callback       listener to receive debit card validation status
     */
    public static void startDcValidation(Context context, String orderId, String amount, String currency,
                                         String customerEmail, String customerMobile, String returnUrl, String impsKey, ISDKValidateDCDetailsListner callback) {
        try {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isDCDetailsValidation", true);
            context.startActivity(intent);
            // Likewise, a CC listener from an earlier run stays set.
            resetListeners();
            dcValidateListener = callback;
        } catch (Exception exp) {

            Log.e("Error Occured in MakePaymentSDKFlow::startMakePaymentIMPSFlow : ", exp.toString());
            callback.validationFailed(ISDKConstants.ISDKCCV_UNKNOWNERROR);
        }
    }

    /**
     * Starts the IMPS payment flow.
     *
     * @param context              application context
     * @param orderId              order ID
     * @param amount               transaction amount
     * @param currency             transaction currency
     * @param customerEmail        customer email
     * @param customerMobile       customer mobile
     * @param returnUrl            return URL after transaction
     * @param beneficiaryAccountNo beneficiary account number
     * @param beneficiaryIfscCode  IFSC code of beneficiary bank
     * @param callback             listener to receive IMPS transaction status
     */
    public static void startImpsPayment(Context context, String orderId, String amount, String currency,
                                        String customerEmail, String customerMobile, String returnUrl, String beneficiaryAccountNo, String beneficiaryIfscCode, ISDKIMPSPaymentStatusListner callback) {
        try {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isIMPSPayment", true);
            context.startActivity(intent);
            resetListeners();
            // resetListeners has just cleared this field, so only the callback from the latest
            // start remains.
            impsStatusListener = callback;
        } catch (Exception exp) {
            Log.e("Error Occured in MakePaymentSDKFlow::startMakePaymentIMPSFlow : ", exp.toString());
            callback.paymentFailed(ISDKConstants.ISDKPAYMENT_UNKNOWNERROR);
        }
    }

    /**
     * Sends a direct payment request to the backend without GCA.
     *
     * @param context  application context
     * @param isImps   whether this is an IMPS transaction
     * @param callback callback for payment response
     */
    public static void sendDirectPaymentWithoutGca(Context context, boolean isImps, TransactionCallback callback) {
        try {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("MERCHANTID", MerchantInfo.getMerchantId()));
            params.add(new BasicNameValuePair("FromAccount", CustomerData.getAccountNumber()));
            params.add(new BasicNameValuePair("Remarks", URLEncoder.encode(CustomerData.getAccountHolder(), "utf-8")));
            params.add(new BasicNameValuePair("AccountType", CustomerData.getBranchCode()));
            params.add(new BasicNameValuePair("MobileNo", CustomerData.getCustomerPincode()));
            params.add(new BasicNameValuePair("IMEI01", DeviceInfo.getImei()));
            params.add(new BasicNameValuePair("WLDeviceId", DeviceInfo.getAndroidId()));
            params.add(new BasicNameValuePair("OrderId", OrderDetails.getOrderId()));
            params.add(new BasicNameValuePair("Amount", OrderDetails.getAmount()));
            params.add(new BasicNameValuePair("Currency", OrderDetails.getCurrency()));
            params.add(new BasicNameValuePair("CustomField1", OrderDetails.getCustomerEmail()));
            params.add(new BasicNameValuePair("CustomField2", OrderDetails.getCustomerMobile()));
            params.add(new BasicNameValuePair("CustomField3", OrderDetails.getReturnUrl()));
            params.add(new BasicNameValuePair("AppKey", MerchantInfo.getMerchantName()));
            params.add(new BasicNameValuePair("ISDKKEY", MerchantInfo.getMerchantKey()));
            // IMPS requests add two fields. consumerDetails joins the two CustomerImpsDetails
            // values with one space, so "A1" and "42" give "A1 42".
            if (isImps) {
                params.add(new BasicNameValuePair("IFSC", CustomerImpsDetails.getAccountNumber()));
                params.add(new BasicNameValuePair("consumerDetails", CustomerImpsDetails.getIfscCode() + " " + CustomerImpsDetails.getAccountNumber()));
            }
            // The service code depends on isImps, and the same flag is passed to
            // DirectPaymentFlow.
            List<NameValuePair> request = WebServiceClient.prepareRequest(isImps ? "ICIIMPSAC02" : "ICCTWICI02", CustomerData.getCustomerName(), params);
            new WebServiceTask(context, DeviceInfo.getLoginKey(), CustomerData.getCustomerName(), new DirectPaymentFlow(context, callback, isImps)).execute(request);
        } catch (Exception exp) {
            Log.e("ISDKInitializationListner::makeDirectPaymentWithoutGCA : ", exp.toString());
        }
    }

    /**
     * Sends OTP validation request.
     *
     * @param context        application context
     * @param isImps         true if the flow is IMPS
     * @param authCode       OTP entered by the user
     * @param generationTime value sent as VALIDITY_GIVEN
     * @param callback       callback for OTP validation
     */
    public static void sendValidateOtpRequest(Context context, boolean isImps, String authCode, String generationTime, DebitCardTransactionCallback callback) {
        try {
            List<NameValuePair> params = new ArrayList<>();
            // The merchant id key differs by flow: MERCHANTID for IMPS and MerchantId otherwise.
            // TRANSID names the flow because both flows share one service code below.
            if (isImps) {
                params.add(new BasicNameValuePair("MERCHANTID", MerchantInfo.getMerchantId()));
                params.add(new BasicNameValuePair("TRANSID", "ICIIMPSAC"));
            } else {
                params.add(new BasicNameValuePair("MerchantId", MerchantInfo.getMerchantId()));
                params.add(new BasicNameValuePair("TRANSID", "ICCTWICI"));
            }
            params.add(new BasicNameValuePair("OTP", authCode));
            // The generation time is sent unchanged, and nothing here checks the OTP's age.
            params.add(new BasicNameValuePair("VALIDITY_GIVEN", generationTime));
            params.add(new BasicNameValuePair("MobileNo", CustomerData.getCustomerPincode()));
            params.add(new BasicNameValuePair("FromAccount", CustomerData.getAccountNumber()));
            params.add(new BasicNameValuePair("Remarks", URLEncoder.encode(CustomerData.getAccountHolder(), "utf-8")));
            params.add(new BasicNameValuePair("AccountType", CustomerData.getBranchCode()));
            params.add(new BasicNameValuePair("IMEI01", DeviceInfo.getImei()));
            params.add(new BasicNameValuePair("WLDeviceId", DeviceInfo.getAndroidId()));
            params.add(new BasicNameValuePair("OrderId", OrderDetails.getOrderId()));
            params.add(new BasicNameValuePair("Amount", OrderDetails.getAmount()));
            params.add(new BasicNameValuePair("Currency", OrderDetails.getCurrency()));
            params.add(new BasicNameValuePair("CustomField1", OrderDetails.getCustomerEmail()));
            params.add(new BasicNameValuePair("CustomField2", OrderDetails.getCustomerMobile()));
            params.add(new BasicNameValuePair("CustomField3", OrderDetails.getReturnUrl()));
            params.add(new BasicNameValuePair("AppKey", MerchantInfo.getMerchantName()));
            params.add(new BasicNameValuePair("ISDKKEY", MerchantInfo.getMerchantKey()));
            if (isImps) {
                params.add(new BasicNameValuePair("IFSC", CustomerImpsDetails.getAccountNumber()));
                params.add(new BasicNameValuePair("consumerDetails", CustomerImpsDetails.getIfscCode() + " " + CustomerImpsDetails.getAccountNumber()));
            }
            // Both flows use this one code; only TRANSID and the IMPS-only fields tell them apart.
            List<NameValuePair> request = WebServiceClient.prepareRequest("ICIVEROTP01", CustomerData.getCustomerName(), params);
            new WebServiceTask(context, DeviceInfo.getLoginKey(), CustomerData.getCustomerName(), new ValidateOtpCallback(context, callback, isImps)).execute(request);
        } catch (Exception exp) {
            Log.e("ISDKInitializationListner::makeValidateOTPRequest : ", exp.toString());
        }
    }

    /**
     * Sends a GCA validation request.
     *
     * @param context       application context
     * @param isImps        true if it's an IMPS flow
     * @param challenge1    first challenge character
     * @param challenge2    second challenge character
     * @param challenge3    third challenge character
     * @param authCode1     first authorization code
     * @param authCode2     second authorization code
     * @param authCode3     third authorization code
     * @param userInputCard user-provided card number
     * @param callback      callback for GCA validation
     */
    public static void sendValidateGcaRequest(Context context, boolean isImps, String challenge1, String challenge2, String challenge3, String authCode1, String authCode2, String authCode3, String userInputCard, ImpsTransactionCallback callback) {
        try {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("MERCHANTID", MerchantInfo.getMerchantId()));
            // Challenges and codes go in matching pairs, AuthChar1 with AuthCode1 and so on, so
            // their order must stay aligned.
            params.add(new BasicNameValuePair("AuthChar1", challenge1));
            params.add(new BasicNameValuePair("AuthChar2", challenge2));
            params.add(new BasicNameValuePair("AuthChar3", challenge3));
            params.add(new BasicNameValuePair("AuthCode1", authCode1));
            params.add(new BasicNameValuePair("AuthCode2", authCode2));
            params.add(new BasicNameValuePair("AuthCode3", authCode3));
            params.add(new BasicNameValuePair("CardNo", userInputCard));
            params.add(new BasicNameValuePair("FromAccount", CustomerData.getAccountNumber()));
            params.add(new BasicNameValuePair("Remarks", URLEncoder.encode(CustomerData.getAccountHolder(), "utf-8")));
            params.add(new BasicNameValuePair("AccountType", CustomerData.getBranchCode()));
            params.add(new BasicNameValuePair("IMEI01", DeviceInfo.getImei()));
            params.add(new BasicNameValuePair("WLDeviceId", DeviceInfo.getAndroidId()));
            params.add(new BasicNameValuePair("OrderId", OrderDetails.getOrderId()));
            params.add(new BasicNameValuePair("Amount", OrderDetails.getAmount()));
            params.add(new BasicNameValuePair("Currency", OrderDetails.getCurrency()));
            params.add(new BasicNameValuePair("CustomField1", OrderDetails.getCustomerEmail()));
            params.add(new BasicNameValuePair("CustomField2", OrderDetails.getCustomerMobile()));
            params.add(new BasicNameValuePair("CustomField3", OrderDetails.getReturnUrl()));
            params.add(new BasicNameValuePair("AppKey", MerchantInfo.getMerchantName()));
            params.add(new BasicNameValuePair("ISDKKEY", MerchantInfo.getMerchantKey()));
            if (isImps) {
                params.add(new BasicNameValuePair("IFSC", CustomerImpsDetails.getAccountNumber()));
                params.add(new BasicNameValuePair("consumerDetails", CustomerImpsDetails.getIfscCode() + " " + CustomerImpsDetails.getAccountNumber()));
            }
            // These codes lack the "02" suffix used for direct payment. The isImps flag is also
            // passed to ValidateGcaFlow.
            List<NameValuePair> request = WebServiceClient.prepareRequest(isImps ? "ICIIMPSAC" : "ICCTWICI", CustomerData.getCustomerName(), params);
            new WebServiceTask(context, DeviceInfo.getLoginKey(), CustomerData.getCustomerName(), new ValidateGcaFlow(context, callback, isImps)).execute(request);
        } catch (Exception exp) {
            Log.e("ISDKInitializationListner::makeValidateGCARequest : ", exp.toString());
        }
    }

    /**
     * Sends end-user login request to authenticate with credentials.
     *
     * @param context            application context
     * @param isCcr              first flag passed to the response handler
     * @param isDebitCard        second flag passed to the response handler
     * @param username           end-user name
     * @param passwordOrPinOrOtp password, URL-encoded before sending
     * @param mpin               m-PIN; when blank, credential type "2" is sent instead of "1"
     * @param loginType          type of login
     * @param callback           callback for login response
     */
    public static void sendEndUserLoginRequest(Context context, boolean isCcr, boolean isDebitCard, String username, String passwordOrPinOrOtp, String mpin, String loginType, EndUserLoginListener callback) {
        try {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("USERNAME", username));
            // Only the password is URL-encoded here. A null password makes encode throw, so
            // nothing is sent and the failure is only logged.
            params.add(new BasicNameValuePair("PASSWORD", URLEncoder.encode(passwordOrPinOrOtp, "utf-8")));
            params.add(new BasicNameValuePair("MPinNumber", mpin));
            // CredType is "2" when mpin is null, empty or only spaces (for example "  "), and "1"
            // otherwise. MPinNumber is sent either way.
            params.add(new BasicNameValuePair("CredType", mpin == null || mpin.trim().length() <= 0 ? "2" : "1"));
            params.add(new BasicNameValuePair("LoginType", loginType));
            params.add(new BasicNameValuePair("MERCHANTID", MerchantInfo.getMerchantId()));
            params.add(new BasicNameValuePair("IMEI01", DeviceInfo.getImei()));
            params.add(new BasicNameValuePair("WLDeviceId", DeviceInfo.getAndroidId()));
            params.add(new BasicNameValuePair("OrderId", OrderDetails.getOrderId()));
            params.add(new BasicNameValuePair("Amount", OrderDetails.getAmount()));
            params.add(new BasicNameValuePair("Currency", OrderDetails.getCurrency()));
            params.add(new BasicNameValuePair("CustomField1", OrderDetails.getCustomerEmail()));
            params.add(new BasicNameValuePair("CustomField2", OrderDetails.getCustomerMobile()));
            params.add(new BasicNameValuePair("CustomField3", OrderDetails.getReturnUrl()));
            params.add(new BasicNameValuePair("AppKey", MerchantInfo.getMerchantName()));
            params.add(new BasicNameValuePair("SDKKey", MerchantInfo.getMerchantKey()));
            // Only the login request carries SDKVersion.
            params.add(new BasicNameValuePair("SDKVersion", DeviceInfo.getSdkVersion()));
            // This is the only request built and started with a null customer name, and the only
            // task given the extra true argument.
            List<NameValuePair> request = WebServiceClient.prepareRequest("ICLGN01", null, params);
            new WebServiceTask(context, DeviceInfo.getLoginKey(), null, new EndUserAuthFlow(context, callback, isCcr, isDebitCard), true).execute(request);
        } catch (Exception exp) {
            Log.e("ISDKInitializationListner::makeEndUserAuthenticationRequest : ", exp.toString());
        }
    }


    /**
     * Null until startMakePaymentFlow stores a callback, and null again after any later start
     * method calls resetListeners.
     */
    public static ISDKPaymentStatusListner getPaymentStatusListener() {
        return paymentStatusListener;
    }

    /**
     * Get the callback listener for IMPS transaction status.
     *
     * @return IMPS payment status listener
     */

    public static ISDKIMPSPaymentStatusListner getImpsStatusListener() {
        // Null until startImpsPayment stores a callback, and null again after any later start
        // method calls resetListeners.
        return impsStatusListener;
    }

    /**
     * Shows a loading progress dialog to the user.
     *
     * @param context application context
     */
    static void showProgressDialog(Context context) {
        try {
            // A dialog is built only when none exists, so repeated show calls reuse it.
            // setCancelable(false) stops the back key from closing it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Loading...");
            }
            progressDialog.show();
        } catch (Exception exp) {
            Log.e("ISDKInitializationListner::showProgressDialog : ", exp.toString());
        }
    }


    public static ISDKValidateCCDetailsListner getCcValidateListener() {
        // Null until startCcValidation stores a callback; resetListeners never clears it.
        return ccValidateListener;
    }

    /**
     * Displays a generic error toast and hides the progress dialog.
     *
     * @param context application context
     */

    static void showErrorToastAndHideProgressBar(Context context) {
        try {
            // The toast is shown before hiding. A failed hide is logged inside hideProgressDialog,
            // not here.
            Toast.makeText(context, "Sorry!We are unable to service your request at this moment.Please try again after some time.", Toast.LENGTH_SHORT).show();
            hideProgressDialog();
        } catch (Exception exp) {
            Log.e("ISDKInitializationListner::showErrorToastAndHideProgressBar : ", exp.toString());
        }
    }

    public static ISDKValidateDCDetailsListner getDcValidateListener() {
        // Null until startDcValidation stores a callback; resetListeners never clears it.
        return dcValidateListener;
    }

    /**
     * Hides and dismisses the progress dialog.
     */
    static void hideProgressDialog() {
        try {
            // With no dialog shown, progressDialog is null, so the NullPointerException is caught
            // and logged. Extra hide calls therefore only log.
            progressDialog.hide();
            progressDialog.dismiss();
            // Clearing the field makes the next show build a new dialog with that caller's
            // context.
            progressDialog = null;
        } catch (Exception exp) {
            Log.e("ISDKInitializationListner::hideProgressDialog : ", exp.toString());
        }
    }
}
