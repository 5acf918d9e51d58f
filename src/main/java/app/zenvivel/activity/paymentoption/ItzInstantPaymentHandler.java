/*
 * Sends an instant wallet payment by one of two routes, chosen by whether topUpRequestObject is a
 * BillPaymentAppResponse. Any other object is paid through the configured PAYMENT link, using the
 * first ITZ sub-medium from the stored payment configuration plus common booking parameters and
 * device details. A bill response is turned into a prepaid recharge XML or a bill payment XML.
 * That XML is URI-encoded into a servlet URL on a shared HttpLinks.LINK constant and sent with
 * ViaOkHttpClient. Both routes call back onEndParsingResponse, which shows an alert or opens the
 * flow's status screen and finishes the activity.
 */
package app.zenvivel.activity.paymentoption;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import app.billpayment.BillPaymentAppResponse;
import app.billpayment.BillerResponseKeyValueData;
import app.bus.activity.busfinalbooking.BusFinalBookingActivity;
import app.common.CurrencyObject;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.payment.BookingPaymentResponse;
import app.common.payment.request.PaymentNetworkRequestObject;
import app.common.payment.request.PaytmPaymentNetworkRequestObject;
import app.common.response.GKeyValueDatabase;
import app.holiday.activity.holidayfinalbooking.HolidayFinalBookingActivity;
import app.hotel.activity.hotelfinalbooking.HotelFinalBookingActivity;
import app.util.CommonUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.finalbooking.FinalBookingStatusActivity;
import app.zenvivel.activity.moneytransfer.MoneyTransferFinalStatusActivity;
import app.zenvivel.activity.topup.TopUpFinalStatusActivity;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.google.gson.Gson;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;
import com.pelvevan.uapi.payment.SubMedium;
import com.pelvevan.uapi.payment.configurations.AbstractPaymentDetail;

import java.net.Inet4Address;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItzInstantPaymentHandler implements ResponseParserListener
        <BookingPaymentResponse> {

    private BaseDefaultActivity mActivity;
    /**
     * Decides the route. The bill builders below cast it to BillPaymentAppResponse without
     * checking, so they are reached only on the bill route.
     */
    private Object topUpRequestObject;
    /**
     * Set by executeInstantPayment. On the bill route, onEndParsingResponse overwrites it with the
     * serialized response before it reaches the status screen.
     */
    private String referenceNumber;
    private String amountToCharge;
    /**
     * Stays null until setPaymentSubMedium finds a non-empty ITZ list. While null, the configured
     * route stops with an error dialog.
     */
    private SubMedium subMedium;
    private EnumFactory.PRODUCT_FLOW productFlow;
    private PaymentConfigurationResponse paymentConfigurationResponse;

    public ItzInstantPaymentHandler(BaseDefaultActivity activity, Object topUpRequestObject,
                                    EnumFactory.PRODUCT_FLOW productFlow) {
        this.mActivity = activity;
        this.topUpRequestObject = topUpRequestObject;
        this.productFlow = productFlow;
    }

    /**
     * Stores reference and amount first, because addCommonParametersToHttpRequestTask and the XML
     * builders read them from the fields rather than from arguments. Each route then finishes
     * asynchronously in onEndParsingResponse.
     */
    public void executeInstantPayment(String referenceNumber, String amountToCharge) {
        this.referenceNumber = referenceNumber;
        this.amountToCharge = amountToCharge;

        // A top-up booked by the top-up action (DTH, recharge on points) is paid as an order; only
        // a bill or prepaid recharge goes to the EbixCash servlets (the top-up constructor of
        // ItzPaymentHandler gives every caller TOPUP_FLOW, which sent top-ups there too).
        if (!(topUpRequestObject instanceof BillPaymentAppResponse)) {
            // The stored configuration is turned into JSON and parsed back with Gson into a
            // PaymentConfigurationResponse, from which setPaymentSubMedium picks the sub-medium.
            Object json = KeyValueDatabase.getPaymentConfigurationResponse(mActivity, GKeyValueDatabase.KEY.PAYMENT_TOPUP_ATTR);
            String jsonValue = Util.getJSON(json);
            paymentConfigurationResponse = Util.parseGson(jsonValue, PaymentConfigurationResponse.class);
            setPaymentSubMedium(paymentConfigurationResponse);

            // Without a sub-medium no request is sent, and the error dialog is the only outcome.
            if (subMedium == null) {
                showError();
                return;
            }

            // event tracking
            EnhancedEcommerce.trackTransaction(mActivity, UIUtilities.parseDouble(amountToCharge, 0.0),
                    0.0, "", subMedium.getCode(), "ITZWALLET");


            // The sub-medium's type and id, together with the common parameters and the device
            // details, form the body of the PAYMENT request. This handler receives the parsed
            // BookingPaymentResponse.
            HttpRequestTask<BookingPaymentResponse> paymentNetworkRequestTask = new HttpRequestTask<BookingPaymentResponse>(HttpLinks.LINK.PAYMENT, mActivity, ItzInstantPaymentHandler.this, "");
            paymentNetworkRequestTask.setNameValuePairListFromNetworkRequestObject
                    (new PaytmPaymentNetworkRequestObject(subMedium.getType(), subMedium.getId(),
                            addCommonParametersToHttpRequestTask
                                    ()));
            paymentNetworkRequestTask.startMyTask();
        } else {//ebixcash paymnt
            // Read with an empty default, which passes the length check unchanged. A 12-character
            // value keeps its last ten characters, so 12 digits become the final 10.
            String userName = SettingPreferences.getValueFromPref(mActivity, "userName", "");

            if (userName.length() == 12) {
                userName = userName.substring(2);
            }
            // event tracking
            EnhancedEcommerce.trackTransaction(mActivity, UIUtilities.parseDouble(amountToCharge, 0.0),
                    0.0, "", "", "ITZWALLET");

            // Recharge type PRE, compared ignoring case, selects the prepaid recharge request. A
            // null type or any other value goes to the bill payment request.
            if (((BillPaymentAppResponse) topUpRequestObject).getRechargeType() != null && ((BillPaymentAppResponse) topUpRequestObject).getRechargeType().equalsIgnoreCase("PRE")) {
                String rechargeRequest = createPrepaidRechargeRequest();
                // The XML goes URI-encoded into the inputXML query parameter. It is written onto
                // the shared EBIXCASH_BILL_PAYMENT_PREPAID constant before the client is built
                // from that constant, so this assignment has to come first.
                HttpLinks.LINK.EBIXCASH_BILL_PAYMENT_PREPAID.url = "https://myaccount.wallet.example" +
                        "/easy" +
                        "/servlet/MWalletAppServlet?inputXML=" + Uri.encode(rechargeRequest);
                ViaOkHttpClient<BookingPaymentResponse> paymentNetworkRequestTask =
                        new ViaOkHttpClient<BookingPaymentResponse>(mActivity,
                                HttpLinks.LINK.EBIXCASH_BILL_PAYMENT_PREPAID,
                                null, ItzInstantPaymentHandler.this,
                                "", "", "");
                paymentNetworkRequestTask.execute(false);
            } else {
                String paymentRequest = "";
                // Payment_type "2" selects createPaymentRequest2, which takes the amount from the
                // biller's Amount entry. Any other value, including none saved, uses the
                // response's getAmountToCharge.
                if ("2".equalsIgnoreCase(SettingPreferences.getValueFromPref(mActivity, "Payment_type", null))) {
                    paymentRequest = createPaymentRequest2(((BillPaymentAppResponse) topUpRequestObject).getParamMap());
                } else {
                    paymentRequest = createPaymentRequest(((BillPaymentAppResponse) topUpRequestObject).getParamMap());
                }
                // Same pattern as the prepaid branch. The trimmed user name goes in custMobile and
                // the encoded XML in billpayrequest, set on the shared EBIXCASH_BILL_PAYMENT
                // constant before the client reads it.
                HttpLinks.LINK.EBIXCASH_BILL_PAYMENT.url =
                        "https://myaccount.wallet.example/easypp/servlet/BbpouApi?requestType=BILLPAY" +
                                "&custMobile="
                                + userName + "&payType=B2C&billpayrequest=" + Uri.encode(paymentRequest);
                ViaOkHttpClient<BookingPaymentResponse> paymentNetworkRequestTask =
                        new ViaOkHttpClient<BookingPaymentResponse>(mActivity,
                                HttpLinks.LINK.EBIXCASH_BILL_PAYMENT,
                                null, ItzInstantPaymentHandler.this,
                                "", "", "");
                paymentNetworkRequestTask.execute(false);
            }
        }
    }

    /**
     * On the bill route, the reference handed to the status screen becomes the Gson JSON of the
     * whole response. That JSON is the text null when the response is null.
     */
    @Override
    public void onEndParsingResponse(BookingPaymentResponse bookingPaymentResponse) {
        // a paid top-up order keeps its own reference for the status screen
        if (topUpRequestObject instanceof BillPaymentAppResponse)
            referenceNumber = new Gson().toJson(bookingPaymentResponse);
        // A prepaid recharge fails only on a response code of N, ignoring case, and then shows the
        // response description. Every other outcome, a null response included, opens the status
        // screen.
        if (topUpRequestObject instanceof BillPaymentAppResponse && ((BillPaymentAppResponse) topUpRequestObject).getRechargeType() != null && ((BillPaymentAppResponse) topUpRequestObject).getRechargeType().equalsIgnoreCase("PRE")) {
            if (bookingPaymentResponse != null && bookingPaymentResponse.getResponseCode() != null && bookingPaymentResponse.getResponseCode().equalsIgnoreCase("N")) {
                UIUtilities.showConfirmationAlert(mActivity, mActivity.getString(R.string.alert), bookingPaymentResponse.getResponseDesc());
            } else {
                openFinalBookingStatusActivity();
            }
        } else {
            // Other routes fail when the response carries error messages, showing getErrorDtl. A
            // null response, or one without error messages, opens the status screen.
            if (bookingPaymentResponse != null && bookingPaymentResponse.getErrorMessages() != null) {
                String msg = bookingPaymentResponse.getErrorMessages().getErrorDtl();
                UIUtilities.showConfirmationAlert(mActivity, mActivity.getString(R.string.alert), msg);
            } else {
                openFinalBookingStatusActivity();
            }
        }
    }

    /**
     * Maps the product flow to its final status screen and passes referenceNumber as
     * bookingRequestId. It finishes the current activity in every case. A flow without a case
     * here, such as BILL_PAYMENT_ORDER, only finishes.
     */
    private void openFinalBookingStatusActivity() {
        Intent intent = null;
        switch (productFlow) {
            case AIRORDER:
                intent = new Intent(mActivity, FinalBookingStatusActivity.class);
                break;
            case BUSORDER:
                intent = new Intent(mActivity, BusFinalBookingActivity.class);
                break;
            case VIAHOTELORDER:
                intent = new Intent(mActivity, HotelFinalBookingActivity.class);
                break;

            case HOLIDAYS_FLOW:
                intent = new Intent(mActivity, HolidayFinalBookingActivity.class);
                break;

            case MONEYTRANSFERORDER:
                intent = new Intent(mActivity, MoneyTransferFinalStatusActivity.class);
                break;
            case TOPUP_FLOW:
            case DTH_FLOW:
                intent = new Intent(mActivity, TopUpFinalStatusActivity.class);
                break;
        }
        if (intent != null) {
            intent.putExtra("bookingRequestId", referenceNumber);
            mActivity.startActivity(intent);
        }
        mActivity.finish();
    }

    /**
     * Reads referenceNumber and amountToCharge, so it must run after executeInstantPayment has set
     * them. The other values come from saved preferences for flight and bus searches and from
     * getCurrencyObject.
     */
    private PaymentNetworkRequestObject addCommonParametersToHttpRequestTask() {
        PaymentNetworkRequestObject paymentNetworkRequestObject = new PaymentNetworkRequestObject(
                referenceNumber, amountToCharge, "gateway_redirect_data_action", getCurrencyObject()
                .getCurrency(), "", 0, EnumFactory.DISCOUNT_TYPE.POINTS,
                PreferenceManagerHelper.getString(mActivity, PreferenceKey.O_F, ""), PreferenceManagerHelper
                .getString(mActivity, PreferenceKey.R_F, ""), PreferenceManagerHelper.getFlightSearchQuery
                (mActivity), PreferenceManagerHelper.getBusInformation(mActivity),
                PreferenceManagerHelper.getBusSearchQuery(mActivity), PreferenceManagerHelper.getString(mActivity,
                PreferenceKey.BUS_SELECTED_SEAT, ""), productFlow, 0.0);

        // The device details are added as JSON under paymentDetail, next to the parameters the
        // request object builds itself.
        paymentNetworkRequestObject.getRequestMap().put("paymentDetail", Util.getJSON(getEbixPaymentDetails()));
        return paymentNetworkRequestObject;
    }

    public AbstractPaymentDetail getEbixPaymentDetails() {

        // Collects OS marker A, app version, saved user name, wallet serial id and device id. The
        // user name defaults to null, while the other two saved values default to empty.
        ItzDetails ebixDetails = new ItzDetails();
        ebixDetails.setOs("A");
        ebixDetails.setVersion(Constants.version);
        ebixDetails.setUsername(SettingPreferences.getValueFromPref(mActivity, "userName", null));
        ebixDetails.setWalletSerialId(SettingPreferences.getValueFromPref(mActivity, "WalletSerialId", ""));
        ebixDetails.setImei(SettingPreferences.getValueFromPref(mActivity, "AndroidDeviceId", ""));

        return ebixDetails;
    }

    /**
     * Takes the first entry of the ITZ list. A null configuration or an empty list leaves
     * subMedium unchanged, which on a fresh handler means null.
     */
    private void setPaymentSubMedium(PaymentConfigurationResponse paymentConfigurationResponse) {

        if(paymentConfigurationResponse != null){

            List<SubMedium> itzSubMediums = paymentConfigurationResponse.getItzList();
            if(!ListUtil.isEmpty(itzSubMediums)){
                this.subMedium = itzSubMediums.get(0);
            }
        }
    }

    private void showError(){
        UIUtilities.showErrorWithOkButton(mActivity,"Something went wrong.", R.string.dialog_title_alert1);
    }

    /**
     * Falls back to the INR currency object when none is stored for the activity.
     */
    private CurrencyObject getCurrencyObject() {
        CurrencyObject currencyObject = UIUtilities.getCurrencyObject(mActivity);
        if (currencyObject == null) {
            currencyObject = CurrencyObject.getINRCurrencyObject();
        }
        return currencyObject;
    }

    /**
     * Builds the bill payment XML by concatenation. The refId element appears only when
     * referenceNumber is non-empty. Values pass through xmlValue or htmlEncode, so markup
     * characters are escaped. The amount is sent in hundredths as Math.round(getAmountToCharge() *
     * 100), so 125.5 becomes 12550.
     */
    private String createPaymentRequest(HashMap<String, String> customerParams) {

        // EBIX followed by the current epoch milliseconds serves as the transaction reference for
        // this request.
        String transactionReferenceNumber = "EBIX" + String.valueOf(System.currentTimeMillis());
        String deviceID = SettingPreferences.getValueFromPref(mActivity, "AndroidDeviceId", null);
        String ip = getIPAddress();
        String custMobile = SettingPreferences.getValueFromPref(mActivity, "userName", "");
        String PIN = SettingPreferences.getValueFromPref(mActivity, "pwd", "");
        // Same trimming as in executeInstantPayment: a 12-character user name keeps its last ten
        // characters, both for the mobile fields and for the username element.
        if (custMobile.length() == 12) {
            custMobile = custMobile.substring(2);
        }
        String prepaidRechargeRequest = "";

        if (!StringUtil.isNullOrEmpty(referenceNumber)) {
            prepaidRechargeRequest += "<ns2:PaymentRequest xmlns:ns2=\"http://bbps.rssoftware.co.in/schema\"><refId>" + xmlValue(referenceNumber) + "</refId>";
        } else {
            prepaidRechargeRequest += "<ns2:PaymentRequest xmlns:ns2=\"http://bbps.rssoftware.co.in/schema\">";
        }

        // The amount in hundredths is computed twice from the same expression, once for the amount
        // element and once for paymentDetails with the BASE_BILL_AMOUNT suffix.
        prepaidRechargeRequest += "<riskScores><Score provider=\"IT01\" type=\"TXNRISK\" value=\"030\"/></riskScores>" +
                "<customer mobile=\"" + xmlValue(custMobile) + "\"/>" +
                "<agent id=\"IT01IT02AGT000000006\">" +
                "<Device>" +
                "<Tag name=\"INITIATING_CHANNEL\" value=\"B2C\"/>" +
                "<Tag name=\"IP\" value=\"" + xmlValue(ip) + "\"/>" +
                "<Tag name=\"MAC\" value=\"" + xmlValue(deviceID) + "\"/>" +
                "<Tag name=\"MOBILE\" value=\"" + xmlValue(custMobile) + "\"/>" +
                "<Tag name=\"GEOCODE\" value=\"19.1726,72.8556\"/>" +
                "</Device>" +
                "</agent>" +
                "<billDetails>" +
                "<Biller id=\"" + xmlValue(CommonUtil.getSelectedBBPSBillerId()) + "\"/>" +
                "<CustomerParams>" + getCustomerParams() + "</CustomerParams>" +
                "</billDetails>" +
                "<paymentMethod paymentMode=\"Cash\" splitPay=\"No\" quickPay=\"Yes\"/>" +
                "<amount>" +
                "<amount>" + Math.round(((BillPaymentAppResponse) topUpRequestObject).getAmountToCharge() * 100) + "</amount>" +
                "<splitPayAmount>0</splitPayAmount>" +
                "<customerConvinienceFee>0</customerConvinienceFee>" +
                "</amount>" +
                "<paymentInformation><Tag name=\"Remarks\" value=\"Remarks\" /></paymentInformation>" +
                "<finTxnDetails>" +
                "<txnRefId>" + transactionReferenceNumber + "</txnRefId>" +
                "<paymentDetails>" + Math.round(((BillPaymentAppResponse) topUpRequestObject).getAmountToCharge() * 100) + "|BASE_BILL_AMOUNT</paymentDetails>" +
                "<paymentStatus>Success</paymentStatus>" +
                "</finTxnDetails>" +
                "<dealerCode>D000028005</dealerCode>" +
                "<username>" + xmlValue(custMobile) + "</username>" +
                "<password>" + xmlValue(PIN) + "</password>" +
                "</ns2:PaymentRequest>";

        return prepaidRechargeRequest;

    }

    /**
     * Produces the same XML as createPaymentRequest and differs only in the amount. That amount
     * comes from the biller response's Amount entry, is divided by 100, and is then multiplied
     * back and rounded.
     */
    private String createPaymentRequest2(HashMap<String, String> customerParams) {

        String transactionReferenceNumber = "EBIX" + String.valueOf(System.currentTimeMillis());
        String deviceID = SettingPreferences.getValueFromPref(mActivity, "AndroidDeviceId", null);
        String ip = getIPAddress();
        String custMobile = SettingPreferences.getValueFromPref(mActivity, "userName", "");
        String PIN = SettingPreferences.getValueFromPref(mActivity, "pwd", "");
        float billAmount = 0.0F;
        if (custMobile.length() == 12) {
            custMobile = custMobile.substring(2);
        }

        // the biller reports the amount in paise
        for (int i = 0; i < ((BillPaymentAppResponse) topUpRequestObject).getBillerResponse().getBillerResponseList().size(); i++) {
            if (((BillerResponseKeyValueData) ((BillPaymentAppResponse) topUpRequestObject).getBillerResponse().getBillerResponseList().get(i)).getParamName().equalsIgnoreCase("Amount")) {
                float iAmount = Float.parseFloat(((BillerResponseKeyValueData) ((BillPaymentAppResponse) topUpRequestObject).getBillerResponse().getBillerResponseList().get(i)).getParamValue());
                // Example: an entry of 12550 gives billAmount 125.5, and Math.round(125.5f * 100)
                // sends 12550 again. Without an Amount entry billAmount stays 0 and 0 is sent. A
                // non-numeric value throws NumberFormatException.
                billAmount = iAmount / 100;
                break;
            }
        }

        String prepaidRechargeRequest = "";

        if (!StringUtil.isNullOrEmpty(referenceNumber)) {
            prepaidRechargeRequest += "<ns2:PaymentRequest xmlns:ns2=\"http://bbps.rssoftware" +
                    ".co.in/schema\"><refId>" + xmlValue(referenceNumber) + "</refId>";
        } else {
            prepaidRechargeRequest += "<ns2:PaymentRequest xmlns:ns2=\"http://bbps.rssoftware" +
                    ".co.in/schema\">";
        }

        prepaidRechargeRequest += "<riskScores><Score provider=\"IT01\" type=\"TXNRISK\" " +
                "value=\"030\"/></riskScores>" +
                "<customer mobile=\"" + xmlValue(custMobile) + "\"/>" +
                "<agent id=\"IT01IT02AGT000000006\">" +
                "<Device>" +
                "<Tag name=\"INITIATING_CHANNEL\" value=\"B2C\"/>" +
                "<Tag name=\"IP\" value=\"" + xmlValue(ip) + "\"/>" +
                "<Tag name=\"MAC\" value=\"" + xmlValue(deviceID) + "\"/>" +
                "<Tag name=\"MOBILE\" value=\"" + xmlValue(custMobile) + "\"/>" +
                "<Tag name=\"GEOCODE\" value=\"19.1726,72.8556\"/>" +
                "</Device>" +
                "</agent>" +
                "<billDetails>" +
                "<Biller id=\"" + xmlValue(CommonUtil.getSelectedBBPSBillerId()) + "\"/>" +
                "<CustomerParams>" + getCustomerParams() + "</CustomerParams>" +
                "</billDetails>" +
                "<paymentMethod paymentMode=\"Cash\" splitPay=\"No\" quickPay=\"Yes\"/>" +
                "<amount>" +
                "<amount>" + Math.round(billAmount * 100) + "</amount>" +
                "<splitPayAmount>0</splitPayAmount>" +
                "<customerConvinienceFee>0</customerConvinienceFee>" +
                "</amount>" +
                "<paymentInformation><Tag name=\"Remarks\" value=\"Remarks\" /></paymentInformation>" +
                "<finTxnDetails>" +
                "<txnRefId>" + transactionReferenceNumber + "</txnRefId>" +
                "<paymentDetails>" + Math.round(billAmount * 100) + "|BASE_BILL_AMOUNT</paymentDetails>" +
                "<paymentStatus>Success</paymentStatus>" +
                "</finTxnDetails>" +
                "<dealerCode>D000028005</dealerCode>" +
                "<username>" + xmlValue(custMobile) + "</username>" +
                "<password>" + xmlValue(PIN) + "</password>" +
                "</ns2:PaymentRequest>";

        return prepaidRechargeRequest;

    }

    /**
     * Builds the newline-separated prepaid recharge XML from the saved credentials and from the
     * response's operator id, operator name, type and mobile number.
     */
    private String createPrepaidRechargeRequest() {

        String msisdn = SettingPreferences.getValueFromPref(mActivity, "userName", "");
        String PIN = SettingPreferences.getValueFromPref(mActivity, "pwd", "");
        String deviceID = SettingPreferences.getValueFromPref(mActivity, "AndroidDeviceId", null);
        SettingPreferences.getValueFromPref(mActivity, "IP_ADDRESS", null);
        // The session id is EBIX plus the current epoch milliseconds, built the same way as the
        // transaction reference in the bill builders.
        String transactionReferenceNumber = "EBIX" + String.valueOf
                (System.currentTimeMillis());

        if (msisdn.length() == 12) {
            msisdn = msisdn.substring(2);
        }

        // The amount is cast to int, which truncates, so 99.9 is sent as 99. Operator and mobile
        // fields go through xmlValue.
        String prepaidRechargeRequest = "<prepaidRechargeRequest>\n" +
                "<sessionId>" + transactionReferenceNumber + "</sessionId>\n" +
                "<deviceId>" + xmlValue(deviceID) + "</deviceId>\n" +
                "<username>" + xmlValue(msisdn) + "</username>\n" +
                "<appType>B2C</appType>\n" +
                "<version>1.9</version>\n" +
                "<os>A</os>\n" +
                "<requestType>300</requestType>\n" +
                "<operatorId>" + xmlValue(((BillPaymentAppResponse) topUpRequestObject).getOperatorId()) + "</operatorId>\n"  +
                "<operator>" + xmlValue(((BillPaymentAppResponse)topUpRequestObject).getOperatorName()) + "</operator>\n"   +
                "<type>" + xmlValue(((BillPaymentAppResponse) topUpRequestObject).getRechargeType()) + "</type>\n"
                        +
                "<mobileNo>" + xmlValue(((BillPaymentAppResponse) topUpRequestObject).getPrepaidRechargeMobile()) +
                "</mobileNo>\n" +
                "<amount>" + (int) ((BillPaymentAppResponse) topUpRequestObject).getAmountToCharge() + "</amount>\n" +
                "<walletSerialId>ASC</walletSerialId>\n" +
                "<transactionPin>" + xmlValue(PIN) + "</transactionPin>\n" +
                "<keygen>abc</keygen>\n" +
                "</prepaidRechargeRequest>";

        return prepaidRechargeRequest;

    }

    /**
     * Emits one Tag element per param map entry except Amount, matched ignoring case. Names and
     * values are HTML-encoded, and tags appear in the map's own iteration order.
     */
    private String getCustomerParams() {
        String customerParamsString = "";
        for (Map.Entry<String, String> entry : ((BillPaymentAppResponse) topUpRequestObject).getParamMap().entrySet()) {
            String customerParamsName = entry.getKey();
            String customerParamValue = entry.getValue();
            if (!customerParamsName.equalsIgnoreCase("Amount")) {
                customerParamsString += "<Tag name=\"" + TextUtils.htmlEncode(customerParamsName) + "\" value=\""
                        + (customerParamValue == null ? null : TextUtils.htmlEncode(customerParamValue)) + "\"/>";
            }
        }
        return customerParamsString;
    }

    /**
     * Escapes with TextUtils.htmlEncode after String.valueOf, so numbers and other objects can be
     * embedded as text. A null value returns null.
     */
    private static String xmlValue(Object value) {
        return value == null ? null : TextUtils.htmlEncode(String.valueOf(value));
    }

    private String getIPAddress() {

        WifiManager wifiManager =
                (WifiManager) mActivity.getSystemService(Context
                        .WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        String ip = Formatter.formatIpAddress(ipAddress);
        if (ip.contains("0.0.0.0")) {
            ip = getCellularIPv4Address(mActivity);
        } else {
            SettingPreferences.setValueInPref(mActivity, "IP_ADDRESS", ip);
        }
        return ip;

    }

    /**
     * Scans every network for an interface whose name starts with rmnet. It saves and returns the
     * first IPv4 address found, and returns null when no network matches.
     */
    public String getCellularIPv4Address(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        Network[] netArray = cm.getAllNetworks();
        for (Network network : netArray)
        {
            LinkProperties linkProperties = cm.getLinkProperties(network);
            if (linkProperties != null && linkProperties.getInterfaceName().startsWith("rmnet")) {
                for (LinkAddress linkAddress : linkProperties.getLinkAddresses()) {
                    if (linkAddress.getAddress() instanceof Inet4Address) {
                        SettingPreferences.setValueInPref(mActivity, "IP_ADDRESS", linkAddress.getAddress().getHostAddress());
                        return linkAddress.getAddress().getHostAddress();
                    }
                }
            }
        }
        return null;
    }

}
