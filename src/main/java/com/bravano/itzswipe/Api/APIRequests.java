/*
 * Builds the XML request bodies for the app's wallet, payment, recharge, login, registration and
 * profile operations, sends each through a WebServices call and returns the server's reply as a
 * raw string. Each create method appends elements to the shared request string through
 * addStartKey, addParameter and addEndKey, then passes that string, with the field name "inputXML"
 * or a caller-supplied key, to one of several WebServices methods. Session id, user names and the
 * device id come from SettingPreferences when the object is built, and deviceId and ipAddress are
 * static, so all instances share them. A few methods skip the XML buffer entirely and forward
 * name-value pairs or a JSON body instead. The request string starts empty only in the
 * constructor, so each new request needs a new instance.
 */
package com.bravano.itzswipe.Api;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import app.util.ExceptionUtils;
import app.util.StringUtil;

import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SessionIdGenerator;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.encryption.PasswordEncrypt;
import com.bravano.itzswipe.object.ObjDTHRecharge;
import com.bravano.itzswipe.object.ObjFeedback;
import com.bravano.itzswipe.object.ObjInfo;
import com.bravano.itzswipe.object.ObjMerchant;
import com.bravano.itzswipe.object.ObjMobRecharge;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjQRSendMoneyToWallet;
import com.bravano.itzswipe.object.ObjReferAFriend;
import com.bravano.itzswipe.object.ObjRegistration;
import com.bravano.itzswipe.object.ObjResetPassword;
import com.bravano.itzswipe.object.ObjSendMoneyToBank;
import com.bravano.itzswipe.object.ObjSendMoneyToWallet;
import com.bravano.itzswipe.object.ObjStates;
import com.bravano.itzswipe.object.ObjWallet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class APIRequests {
    /**
     * Created once per instance in the constructor; every method that sends a request goes through
     * this object.
     */
    private WebServices services;
    /**
     * Accumulating request body. The three append helpers only add text to it and nothing here
     * clears it between calls, so a second builder call on the same instance would send the
     * earlier elements ahead of the new ones. createVerifyOtpRequest is the one method that
     * replaces its contents outright.
     */
    private String request;
    /**
     * Read from the "sessionId" preference with a null default, so before a session exists this
     * can be null, and escapeXml would then write the text "null". createActivateWalletRequest
     * overwrites it with a generated id.
     */
    private String sessionId = "";
    /**
     * Snapshot of the "userName" preference. createSendMoneyToBankReq may shorten this field in
     * place, which changes the value every later call on the same instance sends.
     */
    private String username = "";
    /**
     * Snapshot taken at construction. Some builders use it, while the wallet and bank transfer
     * builders re-read the "sysUsername" preference with an empty-string default instead.
     */
    private String sysUsername = "";
    /**
     * Kept for later preference reads and for the key-based transport methods that need a Context.
     */
    private Context mContext;

    /**
     * Static, so one value serves every instance in the process; it is loaded from preferences
     * only while still null or empty. Several registration and OTP builders send it in the
     * sessionId element.
     */
    private static String ipAddress = "";
    /**
     * Static and filled lazily by the constructor. Once non-empty, later instances reuse it
     * without reading preferences again.
     */
    private static String deviceId = "";
    /**
     * Empty string at construction. Builders that reference this field send its current value,
     * while others hard-code an empty or fixed keygen instead.
     */
    private String keygen = "";

    /**
     * Loads the stored session and user values and fills the static device identifiers, then
     * creates the transport and an empty request buffer.
     */
    public APIRequests(Context context) {
        sessionId = SettingPreferences.getValueFromPref(context, "sessionId", null);
        // The stored "AndroidDeviceId" preference wins. The platform ANDROID_ID is read only if no
        // stored value exists, so an id saved earlier stays stable even if the platform value
        // differs.
        if (StringUtil.isNullOrEmpty(deviceId)) {
            deviceId = SettingPreferences.getValueFromPref(context, "AndroidDeviceId", null);
        }
        if (StringUtil.isNullOrEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // No fallback exists here, so ipAddress stays null when the preference is missing, and
        // later instances try the preference again.
        if (StringUtil.isNullOrEmpty(ipAddress)) {
            ipAddress = SettingPreferences.getValueFromPref(context, "IP_ADDRESS", null);
        }

        mContext = context;
        username = SettingPreferences.getValueFromPref(context, "userName", null);
        sysUsername = SettingPreferences.getValueFromPref(context, "sysUsername", null);
        services = new WebServices();
        // The buffer starts empty; every XML builder below relies on this to produce a single root
        // element.
        request = new String();
    }

    /**
     * Forwards the caller's name-value pairs unchanged to getJSONFromUrlhttp. The XML buffer is
     * neither read nor changed, so this kind of call can be mixed with the XML builders on one
     * instance.
     */
    public String createStatesReq(ArrayList<BasicNameValuePair> postParams) {

        String xmlResponse = services.getJSONFromUrlhttp(postParams);
        return xmlResponse;
    }

    /**
     * Uses the caller's session, device and user values rather than the fields. Request types 112,
     * 113 and 114 share the upgradeKYCRequest root: 112 carries only identity fields, 113 adds an
     * otp, and 114 adds names, date of birth and an id document.
     */
    public String createKYCStatusReq(String sessionId, String deviceId,
                                     String username) {
        addStartKey("upgradeKYCRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("requestType", "112");
        addParameter("username", username);
        addParameter("version", Constants.version);
        addParameter("os", "A");

        addEndKey("upgradeKYCRequest");

        // The KYC status and verify calls, and both payee calls, go through
        // getXmlRespFromEasyppRequest rather than getXmlRespFromRequest.
        String xmlResponse = services.getXmlRespFromEasyppRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Adding and deleting a payee both send requestType 407 under beneRequest. Here mode is the
     * fixed "A" with account, IFSC and holder name, while deleteNewPayeeReq sends a beneid and a
     * caller-chosen mode. Version is the literal "4.1", not Constants.version.
     */
    public String addNewPayeeReq(String sessionId, String deviceId,
                                 String username, String acctNo, String holderName, String IFSC
                                 ) {
        addStartKey("beneRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("requestType", "407");
        addParameter("username", username);
        addParameter("appType", "B2C");
        addParameter("version", "4.1");

        addParameter("benename", holderName);
        // The payee's mobile element is always sent, but always empty.
        addParameter("benemobile", "");
        addParameter("ifsc", IFSC);
        addParameter("bankaccountno", acctNo);
        addParameter("mode", "A");
        addEndKey("beneRequest");

        String xmlResponse = services.getXmlRespFromEasyppRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Sends version "1" instead of Constants.version and uses getXmlRespFromRequest3, unlike the
     * other two KYC builders.
     */
    public String upGradeKYCStatusRequest(String sessionId, String deviceId,
                                          String username, String fName, String mName, String lName, String dob, String idType, String idNum) {
        addStartKey("upgradeKYCRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("requestType", "114");
        addParameter("username", username);
        addParameter("firstname", fName);
        addParameter("middlename", mName);
        addParameter("lastname", lName);
        addParameter("dob", dob);
        addParameter("idtype", idType);
        addParameter("idno", idNum);
        addParameter("version", "1");
        addParameter("os", "A");

        addEndKey("upgradeKYCRequest");

        String xmlResponse = services.getXmlRespFromRequest3(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Identifies the payee only by beneid; the caller's mode string is sent unchanged, so the
     * server's meaning for that mode decides what happens to the payee.
     */
    public String deleteNewPayeeReq(String sessionId, String deviceId, String strMVisaUserName, String strBeneId, String strInsertUpdateMode) {
        addStartKey("beneRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("requestType", "407");
        addParameter("username", strMVisaUserName);
        addParameter("appType", "B2C");
        addParameter("version", "4.1");
        addParameter("beneid", strBeneId);
        addParameter("mode", strInsertUpdateMode);
        addEndKey("beneRequest");

        String xmlResponse = services.getXmlRespFromEasyppRequest(request, "inputXML");
        return xmlResponse;
    }

    public String verifyKYCStatusReq(String sessionId, String deviceId,
                                     String username, String otp) {
        addStartKey("upgradeKYCRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("requestType", "113");
        addParameter("username", username);
        addParameter("otp", otp);
        addParameter("version", Constants.version);
        addParameter("os", "A");

        addEndKey("upgradeKYCRequest");

        String xmlResponse = services.getXmlRespFromEasyppRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * These name-value builders all take the same path as createStatesReq: the pairs go to
     * getJSONFromUrlhttp and its string comes back unchanged.
     */
    public String createSunDirectAmtsReq(ArrayList<BasicNameValuePair> postParams) {
        String xmlResponse = services.getJSONFromUrlhttp(postParams);
        return xmlResponse;
    }

    public String createUtilityReq(ArrayList<BasicNameValuePair> postParams) {
        String xmlResponse = services.getJSONFromUrlhttp(postParams);
        return xmlResponse;
    }

    public String createChargesReq(ArrayList<BasicNameValuePair> postParams) {
        String xmlResponse = services.getJSONFromUrlhttp(postParams);
        return xmlResponse;
    }

    public String getStringResponse(ArrayList<BasicNameValuePair> postParams) {
        String xmlResponse = services.getJSONFromUrlhttp(postParams);
        return xmlResponse;
    }

    /**
     * An IOException from the OkHttp call is discarded and "" is returned, so callers cannot tell
     * a failed call from an empty body. Other exception types are not caught and reach the caller.
     */
    public String getStringResponseUsingOkHttp(String url, ArrayList<BasicNameValuePair> postParams) {
        try {
            return services.getUsingOkHttp(url, postParams);
        } catch (IOException ignored) {
        }
        return "";
    }

    public String createPrepaidOperatorReq(ArrayList<BasicNameValuePair> postParams) {

        String xmlResponse = services.getJSONFromUrlhttp(postParams);
        return xmlResponse;
    }

    public String createRefundReq(ArrayList<BasicNameValuePair> postParams) {

        String xmlResponse = services.getJSONFromUrlhttp(postParams);
        return xmlResponse;
    }

    public String createDataCardOperatorReq(ArrayList<BasicNameValuePair> postParams) {

        String xmlResponse = services.getJSONFromUrlhttp(postParams);
        return xmlResponse;
    }

    public String createPostPaidOperatorReq(ArrayList<BasicNameValuePair> postParams) {

        String xmlResponse = services.getJSONFromUrlhttp(postParams);
        return xmlResponse;
    }

    public String createDTHOperatorsReq(ArrayList<BasicNameValuePair> postParams) {

        String xmlResponse = services.getJSONFromUrlhttp(postParams);
        return xmlResponse;
    }

    public String createTransactionSysReq(ArrayList<BasicNameValuePair> postParams) {

        String xmlResponse = services.getJSONFromUrlhttp(postParams);
        return xmlResponse;
    }

    public String createLastFiveTransaction(ArrayList<BasicNameValuePair> postParams) {

        String xmlResponse = services.getJSONFromUrlhttp(postParams);
        return xmlResponse;
    }

    /**
     * Wallet-to-wallet transfer, requestType 303. The try block only surrounds the building steps;
     * the send comes after it. A null objWallet therefore throws at the first field access after
     * seven parameters, the exception is logged, and the half-built body without closing tags is
     * still sent.
     */
    public String createSendMoneyToWalletReq(ObjSendMoneyToWallet objWallet) {
        try {
            addStartKey("walletToWalletRequest");
            addParameter("sessionId", sessionId);
            addParameter("deviceId", deviceId);
            addParameter("username", username);
            // Re-reads the preference with an empty default instead of using the sysUsername
            // field, so a value saved after construction is picked up.
            addParameter("username2", SettingPreferences.getValueFromPref(mContext, "sysUsername", ""));
            addParameter("requestType", "303");
            addParameter("version", Constants.version);
            addParameter("os", "A");

            // TextUtils.isEmpty treats null as empty, so a null recipient mobile number becomes an
            // empty element rather than the text "null" that escapeXml would produce.
            if (TextUtils.isEmpty(objWallet.toMobileNo)) {
                addParameter("toMobileNo", "");
            } else {
                addParameter("toMobileNo", objWallet.toMobileNo);
            }

            if (TextUtils.isEmpty(objWallet.toWalletSerialId)) {
                addParameter("toWalletSerialId", "");
            } else {
                addParameter("toWalletSerialId", objWallet.toWalletSerialId);
            }
            // These four fields are written without a null check, so a null value appears as the
            // literal text "null".
            addParameter("toFamily", objWallet.toFamily);
            addParameter("amount", objWallet.amount);
            addParameter("walletSerialId", objWallet.walletSerialId);
            addParameter("family", objWallet.family);

            // The transaction PIN element is left out entirely when empty, not sent blank; the
            // other payment builders follow the same rule.
            if (!TextUtils.isEmpty(objWallet.transactionPin)) {
                addParameter("transactionPin", objWallet.transactionPin);
            }

            addParameter("keygen", "");
            addEndKey("walletToWalletRequest");
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Merchant payment uses the same walletToWalletRequest root with requestType 305. The target
     * wallet serial and family are fixed blanks, and toMobileNo is written without the null guard
     * used in createSendMoneyToWalletReq.
     */
    public String createPayToMerchantReq(ObjSendMoneyToWallet objWallet) {
        try {
            addStartKey("walletToWalletRequest");
            addParameter("sessionId", sessionId);
            addParameter("deviceId", deviceId);
            addParameter("username", username);
            addParameter("requestType", "305");
            addParameter("version", Constants.version);
            addParameter("os", "A");
            addParameter("toMobileNo", objWallet.toMobileNo);
            addParameter("toWalletSerialId", "");
            addParameter("username2", SettingPreferences.getValueFromPref(mContext, "sysUsername", ""));
            addParameter("toFamily", "");
            addParameter("amount", objWallet.amount);
            addParameter("walletSerialId", objWallet.walletSerialId);
            addParameter("family", objWallet.family);
            if (!TextUtils.isEmpty(objWallet.transactionPin)) {
                addParameter("transactionPin", objWallet.transactionPin);
            }
            addParameter("keygen", "");

            addEndKey("walletToWalletRequest");
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Referral request, requestType 401, carrying the friend's names and mobile number from the
     * object.
     */
    public String createReferAFriendReq(ObjReferAFriend objFriend) {
        addStartKey("referenceRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("username", username);
        addParameter("requestType", "401");
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("firstName", objFriend.firstName);
        addParameter("middleName", objFriend.middleName);
        addParameter("lastName", objFriend.lastName);
        addParameter("friendMobileNo", objFriend.friendMobileNo);
        addParameter("keygen", keygen);
        addEndKey("referenceRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    public String createSendMoneyToBankReq(ObjSendMoneyToBank objSendMoneyToBank) {
        // Strip the country code from a prefixed mobile number
        if (username.length() > 10) {
            // Only usernames longer than 10 characters that begin with "91" are cut: a
            // 12-character "91" plus ten digits becomes the ten digits. A 10-character value
            // starting with "91" is left alone. Because the field itself is reassigned, later
            // calls on this instance send the shortened name, and a null username throws at
            // length().
            if (username.startsWith("91")) {
                username = username.substring(2);
            }
        }
        addStartKey("moneyTransferRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("username", username);
        // Bank transfer, requestType 302. The recipient is described by type plus recipientInfo1
        // and recipientInfo2 as given by the object.
        addParameter("requestType", "302");
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("type", objSendMoneyToBank.type);
        addParameter("username2", SettingPreferences.getValueFromPref(mContext, "sysUsername", ""));
        addParameter("recipientInfo1", objSendMoneyToBank.recipientInfo1);
        addParameter("recipientInfo2", objSendMoneyToBank.recipientInfo2);
        addParameter("amount", objSendMoneyToBank.amount);

        if (!TextUtils.isEmpty(objSendMoneyToBank.transactionPin)) {
            addParameter("transactionPin", objSendMoneyToBank.transactionPin);
        }
        addParameter("walletSerialId", objSendMoneyToBank.walletSerialId);
        addParameter("family", objSendMoneyToBank.family);
        addParameter("remarks", objSendMoneyToBank.remarks);

        // Whichever branch runs, keygen carries the object's getApiType() value. A null API type
        // throws here, after most of the body has been appended.
        if (objSendMoneyToBank.getApiType().equalsIgnoreCase("CoolDownTime")) {
            addParameter("keygen", objSendMoneyToBank.getApiType());
        } else {
            addParameter("keygen", objSendMoneyToBank.getApiType());
        }
        addEndKey("moneyTransferRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * DTH recharge, requestType 301: operator, voucher number, amount and wallet serial, with the
     * PIN only when present.
     */
    public String createDTHRechargeReq(ObjDTHRecharge objDTHRecharge) {
        addStartKey("dthRechargeRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("username", username);
        addParameter("requestType", "301");
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("operator", objDTHRecharge.operator);
        addParameter("voucherNo", objDTHRecharge.voucherNo);
        addParameter("amount", objDTHRecharge.amount);
        addParameter("walletSerialId", objDTHRecharge.walletSerialId);

        if (!TextUtils.isEmpty(objDTHRecharge.transactionPin)) {
            addParameter("transactionPin", objDTHRecharge.transactionPin);
        }

        addParameter("keygen", keygen);
        addEndKey("dthRechargeRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Profile update, requestType 400. The address and personal fields are nested in a profile
     * element, which is closed before the root closes.
     */
    public String createProfileRequest(ObjProfileDetails objProfileDetails) {
        addStartKey("updateProfileRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("requestType", "400");
        addParameter("username", username);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addStartKey("profile");
        // Uses the sysUsername snapshot from construction, not a fresh preference read.
        addParameter("sysUsername", sysUsername);
        addParameter("address1", objProfileDetails.address1);
        addParameter("address2", objProfileDetails.address2);
        addParameter("city", objProfileDetails.city);
        addParameter("state", objProfileDetails.state);
        addParameter("pincode", objProfileDetails.pincode);
        addParameter("dateOfBirth", objProfileDetails.dateOfBirth);
        addParameter("aadhar", objProfileDetails.aadhar);
        addParameter("gender", objProfileDetails.gender);
        addParameter("motherMaidenName", objProfileDetails.motherMaidenName);
        addParameter("smsNotification", objProfileDetails.smsNotification);
        addEndKey("profile");
        addEndKey("updateProfileRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Feedback, requestType 402. The device OS, device name and version come from the feedback
     * object after the common header.
     */
    public String createfeedbackReq(ObjFeedback objFeedbackReq) {
        addStartKey("feedbackRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("username", username);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("requestType", "402");
        addParameter("title", objFeedbackReq.title);
        addParameter("feedback", objFeedbackReq.feedback);

        addParameter("deviceOS", objFeedbackReq.deviceOS);
        addParameter("deviceName", objFeedbackReq.deviceName);
        addParameter("version", objFeedbackReq.version);

        addParameter("keygen", keygen);
        addEndKey("feedbackRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Prepaid mobile recharge, requestType 300, sending both operatorId and operator along with
     * type, number and amount.
     */
    public String createMobRechargeReq(ObjMobRecharge objMobRecharge) {
        addStartKey("prepaidRechargeRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("username", username);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("requestType", "300");
        addParameter("operatorId", objMobRecharge.operatorId);
        addParameter("operator", objMobRecharge.operator);
        addParameter("type", objMobRecharge.type);
        addParameter("mobileNo", objMobRecharge.mobileNo);
        addParameter("amount", objMobRecharge.amount);
        addParameter("walletSerialId", objMobRecharge.walletSerialId);

        if (!TextUtils.isEmpty(objMobRecharge.transactionPin)) {
            addParameter("transactionPin", objMobRecharge.transactionPin);
        }

        addParameter("keygen", keygen);
        addEndKey("prepaidRechargeRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Older registration, requestType 200, with a fixed session string instead of the stored
     * session. Boolean and numeric flags become text through concatenation with "", for example
     * true becomes "true" and 2 becomes "2".
     */
    public String createRegisterRequest(ObjRegistration objRegistration) {
        addStartKey("registrationRequest");
        addParameter("sessionId", "123456798");
        addParameter("deviceId", deviceId);
        addParameter("requestType", "200");
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addStartKey("profile");
        addParameter("firstName", objRegistration.firstName);
        addParameter("lastName", objRegistration.lastName);

        // Unlike the newer builders, an empty email leaves out the emailId element altogether.
        if (!TextUtils.isEmpty(objRegistration.emailId)) {
            addParameter("emailId", objRegistration.emailId);
        }

        addParameter("mobileNo", objRegistration.mobileNo);
        addParameter("gender", objRegistration.gender);
        addParameter("password1", objRegistration.password1);
        addParameter("password2", objRegistration.password2);
        addParameter("smsNotification", objRegistration.smsNotify + "");
        addParameter("autoAssignCard", objRegistration.autoAssignCard + "");
        addParameter("agree", objRegistration.agree + "");
        addParameter("idProof", objRegistration.getIdProof());
        addParameter("idProofNo", objRegistration.getIdProofNo());
        addParameter("registrationFlag", objRegistration.registrationFlag + "");

        // Only the second registration step, flag 2, carries the OTP, so the first step sends no
        // otp element.
        if (objRegistration.registrationFlag == 2) {
            addParameter("otp", objRegistration.otp);
        }

        addEndKey("profile");
        addParameter("keygen", keygen);
        addEndKey("registrationRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Newer registration, requestType 200, sent with the caller's key through
     * getXmlRespFromRequestNew. It puts the static ipAddress in the sessionId element and has no
     * version or os elements.
     */
    public String createRegisterRequestNew(ObjRegistration objRegistration, String key) {
        addStartKey("registrationRequest");
        addParameter("sessionId", ipAddress);
        addParameter("deviceId", deviceId);
        addParameter("username", objRegistration.getUsername());
        addParameter("requestType", "200");
        addStartKey("profile");
        addParameter("firstName", objRegistration.getFirstName());
        addParameter("middleName", objRegistration.getMiddleName());
        addParameter("lastName", objRegistration.getLastName());

        // Always sends an emailId element, blank when the address is null or empty.
        if (!TextUtils.isEmpty(objRegistration.getEmailID())) {
            addParameter("emailId", objRegistration.getEmailID());
        } else {
            addParameter("emailId", "");
        }

        addParameter("mobileNo", objRegistration.getMobileNo());
        addParameter("gender", objRegistration.gender);
        addParameter("password1", objRegistration.getPassword1());
        addParameter("password2", objRegistration.password2);
        addParameter("smsNotification", objRegistration.smsNotify + "");
        addParameter("autoAssignCard", objRegistration.autoAssignCard + "");
        addParameter("agree", objRegistration.agree + "");
        addParameter("idProof", objRegistration.getIdProof());
        addParameter("idProofNo", objRegistration.getIdProofNo());
        addParameter("registrationFlag", objRegistration.registrationFlag + "");

        addEndKey("profile");
        addParameter("keygen", keygen);
        addEndKey("registrationRequest");

        String xmlResponse = services.getXmlRespFromRequestNew(mContext, request, key);
        return xmlResponse;
    }

    /**
     * methodName compared case-insensitively to "SEND_OTP" selects the upgradesendotpRequest root
     * and a password element; any other value selects upgradeverifyotpRequest and an otp element.
     * The three checks must agree so that start and end tags match.
     */
    public String createActivateWalletRequest(ObjRegistration objRegistration, String key, String methodName) {
        // The generated id replaces the sessionId field, which later builders on this instance
        // send, although this request itself sends a fixed literal.
        sessionId = new SessionIdGenerator().generateId(30);
        if (methodName.equalsIgnoreCase("SEND_OTP")) {
            addStartKey("upgradesendotpRequest");
        } else {
            addStartKey("upgradeverifyotpRequest");
        }
        addParameter("sessionId", "12345678");
        addParameter("deviceId", deviceId);
        addParameter("requestType", "200");
        addParameter("username", objRegistration.getUsername());
        addParameter("idproof", objRegistration.getIdProof());
        addParameter("idproofno", objRegistration.getIdProofNo());
        if (methodName.equalsIgnoreCase("SEND_OTP")) {
            addParameter("password", objRegistration.getPassword1());
        } else {
            addParameter("otp", objRegistration.getOtp());
        }
        if (methodName.equalsIgnoreCase("SEND_OTP")) {
            addEndKey("upgradesendotpRequest");
        } else {
            addEndKey("upgradeverifyotpRequest");
        }

        String xmlResponse = services.getXmlRespFromRequestNew(mContext, request, key);


        return xmlResponse;
    }

    /**
     * Sends a JSON body holding only the mobile number through getJsonRespFromRequest. The XML
     * buffer is untouched. Any exception, including a failure of the call, is swallowed and "" is
     * returned.
     */
    public String createSendOtpRequest(ObjRegistration objRegistration, String key, String methodName) {
        String xmlResponse = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", objRegistration.getMobileNo());

            xmlResponse = services.getJsonRespFromRequest(mContext, jsonObject.toString(), key, methodName);
        } catch (Exception e) {
        }
        return xmlResponse;
    }

    public String createVerifyOtpRequest(ObjRegistration objRegistration, String key, String methodName) {
        String xmlResponse = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", objRegistration.getMobileNo());
            jsonObject.put("otp", objRegistration.getOtp());

            // Unlike createSendOtpRequest, this stores the JSON in the shared buffer, discarding
            // any XML built earlier. Any XML builder called later on this instance would append
            // after the JSON text.
            request = jsonObject.toString();
            xmlResponse = services.getJsonRespFromRequest(mContext, request, key, methodName);
        } catch (Exception e) {

        }
        return xmlResponse;
    }

    /**
     * Asks about an account by mobile number: the username element gets getMobileNo(), not
     * getUsername(). It reuses requestType 300 under a different root than the prepaid recharge.
     */
    public String createCheckUserTypeRequest(ObjRegistration objRegistration, String key) {

        addStartKey("checkuserRequest");
        addParameter("sessionId", ipAddress);
        addParameter("deviceId", deviceId);
        addParameter("requestType", "300");
        addParameter("username", objRegistration.getMobileNo());
        addEndKey("checkuserRequest");

        String xmlResponse = services.getXmlRespFromRequestNew(mContext, request, key);
        return xmlResponse;
    }

    /**
     * Login, requestType 100, built from the caller's session and device values rather than the
     * fields, so it works before a session is stored. The password is sent exactly as passed in.
     */
    public String createLoginRequests(String sessionId, String deviceId,
                                      String userNameOrMob, String encryptedPassword) {

        addStartKey("loginRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("requestType", "100");
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("username", userNameOrMob);
        addParameter("password", encryptedPassword);
        addEndKey("loginRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Same login body without the version element, sent with a key through
     * getXmlRespFromRequestNew.
     */
    public String createLoginRequestsNew(String sessionId, String deviceId,
                                         String userNameOrMob, String encryptedPassword, String key) {

        addStartKey("loginRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("requestType", "100");
        addParameter("username", userNameOrMob);
        addParameter("password", encryptedPassword);
        addParameter("os", "A");
        addEndKey("loginRequest");
        String xmlResponse = services.getXmlRespFromRequestNew(mContext, request, key);
        return xmlResponse;
    }

    /**
     * OTP login, requestType 111, on the same loginRequest root, carrying an otp instead of a
     * password.
     */
    public String createLoginRequestWithOtp(String sessionId, String deviceId,
                                            String userNameOrMob, String otp) {

        addStartKey("loginRequest");
        addParameter("sessionId", sessionId);
        addParameter("requestType", "111");
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("deviceId", deviceId);
        addParameter("username", userNameOrMob);
        addParameter("otp", otp);
        addEndKey("loginRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Push registration, requestType 501. A non-empty device_Id argument is sent in place of the
     * static deviceId; no session or username is included.
     */
    public String registerGCMIdRequest(String regId, String device_Id) {
        addStartKey("gcmRequest");
        if (!TextUtils.isEmpty(device_Id)) {
            addParameter("deviceId", device_Id);
        } else {
            addParameter("deviceId", deviceId);
        }
        addParameter("deviceType", "A");
        addParameter("requestType", "501");
        addParameter("registrationId", regId);
        addParameter("keygen", "");
        addEndKey("gcmRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    public String createRefreshWalletRequest() {
        // Encrypts the stored "pwd" preference with PasswordEncrypt's key and IV, so the caller
        // supplies no password; a missing preference encrypts "".
        String encryptedPassword = PasswordEncrypt.encrypt(PasswordEncrypt.encryptionKey, PasswordEncrypt.IV,
                SettingPreferences.getValueFromPref(mContext, "pwd", ""));
        String userName = username;
        // Same 91-prefix rule as the bank transfer, but applied to a local copy with a null check,
        // so the username field keeps its full value.
        if (userName != null && userName.length() > 10 && userName.startsWith("91")) {
            userName = userName.substring(2);
        }
        {
            // Re-login on the loginRequest root with requestType 101 to fetch current wallet data.
            addStartKey("loginRequest");
            addParameter("sessionId", sessionId);
            addParameter("requestType", "101");
            addParameter("version", Constants.version);
            addParameter("os", "A");
            addParameter("deviceId", deviceId);
            addParameter("username", userName);
            addParameter("password", encryptedPassword);
            addEndKey("loginRequest");

            String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
            return xmlResponse;

        }

    }


    /*pricing policy*/
    public String createpricingPolicyRequest() {

        // Pricing policy, requestType 403; only the common session header and keygen are sent.
        addStartKey("pricingPolicyRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("username", username);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("requestType", "403");
        addParameter("keygen", keygen);
        addEndKey("pricingPolicyRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;

    }

    public String createFaqRequest() {
        // FAQ request, requestType 404; same header-only shape as the pricing policy request.
        addStartKey("faqRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("username", username);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("requestType", "404");
        addParameter("keygen", keygen);
        addEndKey("faqRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Builds the wallet reload body but does not send it; the XML string itself is returned for
     * the caller to submit. An exception is logged and the partly built text is still returned.
     */
    public String createAddMoneyWebViewReq(String amt, ObjWallet objWallet, Context context) {
        String merchantRequest = "";
        try {
            addStartKey("reloadWalletRequest");
            addParameter("sessionId", sessionId);
            addParameter("username", username);
            addParameter("version", Constants.version);
            addParameter("os", "A");
            addParameter("serialId", objWallet.serialId);
            addParameter("family", objWallet.family);
            addParameter("deviceId", deviceId);
            addParameter("amount", amt);
            addParameter("fresh", "true");
            // With no stored profile, the profile element is omitted and the body holds only the
            // wallet and amount fields.
            ObjProfileDetails profileDetail = SettingPreferences.getProfileLoginValueFromPref(context, "profile", null);
            if (profileDetail != null) {
                addStartKey("profile");
                addParameter("sysUsername", sysUsername);
                addParameter("firstName", profileDetail.firstName);

                // A middle name stored as the literal text "null" is treated like a missing one
                // and sent blank.
                if (!TextUtils.isEmpty(profileDetail.middleName) && !profileDetail.middleName.equalsIgnoreCase("null")) {
                    addParameter("middleName", profileDetail.middleName);
                } else {
                    addParameter("middleName", "");
                }

                addParameter("lastName", profileDetail.lastName);
                addParameter("emailId", profileDetail.emailId);
                addParameter("mobileNo", profileDetail.mobileNo);
                addParameter("gender", profileDetail.gender);
                addParameter("dateOfBirth", profileDetail.dateOfBirth);
                addParameter("address1", profileDetail.address1);
                addParameter("address2", profileDetail.address2);
                addParameter("city", profileDetail.city);


                ArrayList arrStates = SettingPreferences.getStateListValueFromPref(context, "stateList", null);
                // A null state list is replaced by an empty one so the loop simply does nothing.
                // Each stored state whose stateId equals the profile's state, ignoring case, adds
                // a state element with the list's own spelling; no match means no state element.
                for (Object statesList : arrStates != null ? arrStates : new ArrayList()) {
                    ObjStates states = (ObjStates) statesList;
                    if (states.stateId.equalsIgnoreCase(profileDetail.state)) {
                        addParameter("state", states.stateId);
                    }
                }

                addParameter("pincode", profileDetail.pincode);
                addEndKey("profile");
            }

            addEndKey("reloadWalletRequest");


        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        merchantRequest = request;
        return merchantRequest;
    }

    public String createResetPasswordRequest(ObjResetPassword objResetPassword) {
        // Password reset, requestType 103, with the delivery mode taken from the object.
        addStartKey("resetPwdRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("requestType", "103");
        addParameter("username", objResetPassword.username);
        addParameter("deliverymode", objResetPassword.deliverymode);
        addParameter("keygen", keygen);
        addEndKey("resetPwdRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    public String createResetPasswordRequestNew(ObjResetPassword objResetPassword, String key) {
        // Newer forgot-password first step: requestType 103 under forgotPwdsendotpRequest with a
        // fixed session string, sent with a key.
        addStartKey("forgotPwdsendotpRequest");
        addParameter("sessionId", "123456789");
        addParameter("deviceId", deviceId);
        addParameter("requestType", "103");
        addParameter("username", objResetPassword.getUsername());
        addEndKey("forgotPwdsendotpRequest");

        String xmlResponse = services.getXmlRespFromRequestNew(mContext, request, key);
        return xmlResponse;
    }

    public String createResetPasswordForChangePasswordRequest(String UserName, String Otp, String Password1, String Password2) {
        // Completes a reset with requestType 107, sending the OTP and both password entries under
        // the same root as the reset request.
        addStartKey("resetPwdRequest");
        addParameter("sessionId", "12301710");
        addParameter("deviceId", deviceId);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("requestType", "107");
        addParameter("username", UserName);
        addParameter("otp", Otp);
        addParameter("password1", Password1);
        addParameter("password2", Password2);
        addParameter("keygen", keygen);
        addEndKey("resetPwdRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    public String createResendOtpRequest(String strMob) {
        // Resend OTP, requestType 108, fixed to type "RSTPWD"; the number goes in a lowercase
        // mobileno element.
        addStartKey("resendOtpRequest");
        addParameter("sessionId", "219311");
        addParameter("deviceId", deviceId);
        addParameter("requestType", "108");
        addParameter("mobileno", strMob);
        addParameter("type", "RSTPWD");
        addParameter("version", Constants.version);
        addParameter("os", "A");

        addEndKey("resendOtpRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    public String createChangePasswordRequest(String strUserName, String strOldPassword, String strNewPassword) {
        // Change password, requestType 102, with old and new passwords as passed.
        // createChangePasswordRequestNew builds the identical body and only uses the key-based
        // transport.
        addStartKey("changePwdRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("requestType", "102");
        addParameter("username", strUserName);
        addParameter("oldPassword", strOldPassword);
        addParameter("newPassword", strNewPassword);
        addParameter("keygen", keygen);
        addEndKey("changePwdRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    public String createChangePasswordRequestNew(String strUserName, String strOldPassword, String strNewPassword, String key) {
        addStartKey("changePwdRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("requestType", "102");
        addParameter("username", strUserName);
        addParameter("oldPassword", strOldPassword);
        addParameter("newPassword", strNewPassword);
        addParameter("keygen", keygen);
        addEndKey("changePwdRequest");

        String xmlResponse = services.getXmlRespFromRequestNew(mContext, request, key);
        return xmlResponse;
    }

    public String createForgotPasswordRequestNew(String strUserName, String strOldPassword, String strNewPassword, String otp, String key) {
        // The argument named strOldPassword is sent as password1 and strNewPassword as password2.
        addStartKey("forgotPwdverifyotpRequest");
        addParameter("sessionId", "12345678");
        addParameter("deviceId", deviceId);
        addParameter("requestType", "103");
        addParameter("username", strUserName);
        addParameter("otp", otp);
        addParameter("password1", strOldPassword);
        addParameter("password2", strNewPassword);
        addEndKey("forgotPwdverifyotpRequest");

        String xmlResponse = services.getXmlRespFromRequestNew(mContext, request, key);
        return xmlResponse;
    }

    public String createNotificationRequest() {
        // Notification fetch, requestType 405, header-only like the FAQ request.
        addStartKey("notificationRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("username", username);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("requestType", "405");
        addParameter("keygen", keygen);
        addEndKey("notificationRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;

    }

    public String createUtilityInputRequest(String utilityId, String serviceId) {
        // Utility input, requestType 600: the chosen utility and service ids sit inside a
        // utilities element.
        addStartKey("utilityInputRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("requestType", "600");
        addParameter("username", username);
        addStartKey("utilities");
        addParameter("utilityId", utilityId);
        addParameter("serviceId", serviceId);
        addEndKey("utilities");
        addParameter("keygen", keygen);
        addEndKey("utilityInputRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;

    }

    /**
     * Utility info, requestType 601. One info element is written per map entry; a null map throws
     * at keySet, and an empty map leaves an empty information element.
     */
    public String createUtilityInfoRequest(String utilityId, String serviceId, HashMap<String, ObjInfo> info) {
        addStartKey("utilityInfoRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("requestType", "601");
        addParameter("username", username);
        addStartKey("utilities");
        addParameter("utilityId", utilityId);
        addParameter("serviceId", serviceId);
        addStartKey("information");

        Set<String> keys = info.keySet();
        // HashMap iteration order is not insertion order, so the info elements can come out in any
        // order; each carries its own seqno attribute.
        for (String key : keys) {
            ObjInfo objInfo = info.get(key);
            addInfoParameter(objInfo);
            // addInfoParameter leaves the info element open with its value, so it must be closed
            // here before the next entry.
            addEndKey("info");
        }
        addEndKey("information");
        addEndKey("utilities");
        addParameter("keygen", keygen);
        addEndKey("utilityInfoRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Utility payment, requestType 602, using the same info encoding as createUtilityInfoRequest.
     * The wallet serial, family and optional PIN sit outside the utilities element, and no keygen
     * is sent.
     */
    public String createUtilityPaymentRequest(String utilityId, String serviceId, HashMap<String, ObjInfo> info,
                                              String serialID, String wFamily, String strTransactionPin) {
        addStartKey("utilityPaymentRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("requestType", "602");
        addParameter("username", username);
        addStartKey("utilities");
        addParameter("utilityId", utilityId);
        addParameter("serviceId", serviceId);
        addStartKey("information");

        Set<String> keys = info.keySet();
        for (String key : keys) {
            ObjInfo objInfo = info.get(key);
            addInfoParameter(objInfo);
            addEndKey("info");
        }
        addEndKey("information");
        addEndKey("utilities");
        addParameter("walletSerialId", serialID);
        addParameter("family", wFamily);
        if (!TextUtils.isEmpty(strTransactionPin)) {
            addParameter("transactionPin", strTransactionPin);
        }
        addEndKey("utilityPaymentRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    public String createAppVersionCheckRequest() {
        // Version check, requestType 406, with blank session, device and username, so it can run
        // before any login data is stored.
        addStartKey("appversionRequest");
        addParameter("sessionId", "");
        addParameter("deviceId", "");
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("requestType", "406");
        addParameter("username", "");
        addEndKey("appversionRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;

    }

    /**
     * the method addParameter
     *
     * @param key
     * @param value
     */
    private void addParameter(String key, String value) {
        // Only the value is escaped; the key is inserted raw, so keys must be plain element names.
        // For example, key "name" with value "A&B" appends <name>A&amp;B</name>, and a null value
        // appends <name>null</name>.
        request = request + "<" + key + ">" + escapeXml(value) + "</" + key + ">";
    }

    private static String escapeXml(Object value) {
        // String.valueOf turns null into "null" and non-strings into their text, then htmlEncode
        // replaces <, >, &, double and single quotes with entities so values cannot break element
        // or attribute syntax.
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    private void addStartKey(String key) {
        // No check is made that start and end keys pair up; each builder must close elements in
        // reverse order of opening.
        request = request + "<" + key + ">";
    }

    private void addEndKey(String key) {
        request = request + "</" + key + ">";
    }

    /**
     * Profile picture upload, requestType 104. The Base64 text passes through escapeXml unchanged
     * because the Base64 alphabet contains none of the characters htmlEncode replaces.
     */
    public String createPushprofilePicRequest(String strbase64, String strImageName) {
        addStartKey("profilePicRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("requestType", "104");
        addParameter("username", username);
        addParameter("imageName", strImageName);
        addParameter("base64Data", strbase64);
        addEndKey("profilePicRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    // Opens an <info> element with its attributes and value; the caller closes it
    private void addInfoParameter(ObjInfo info) {
        // Every attribute value goes through escapeXml, so a quote inside a note or regex becomes
        // an entity and stays inside its attribute; fields of any type are written through
        // String.valueOf.
        request += "<info note=\"" +
                escapeXml(info.note) + "\" mode=\"" +
                escapeXml(info.mode) + "\" regex=\"" +
                escapeXml(info.regex) + "\" length=\"" +
                escapeXml(info.length) + "\" mandatory=\"" +
                escapeXml(info.mandatory) + "\" datatype=\"" +
                escapeXml(info.datatype) + "\" seqno=\"" +
                escapeXml(info.seqno) + "\" name=\"" +
                escapeXml(info.name) + "\" label=\"" +
                escapeXml(info.label) + "\">" +
                escapeXml(info.getStrInputValue());

    }

    /**
     * QR payment, requestType 700: menu, price and quantity descriptions are sent as menuitem,
     * priceitem and quantityitem, along with merchant key and counter code. As in the wallet
     * transfer, an exception is logged and the partial body is still sent.
     */
    public String createSendQrAmountToWalletReq(ObjQRSendMoneyToWallet objQrWallet) {
        try {
            addStartKey("QrPaymentRequest");
            addParameter("sessionId", sessionId);
            addParameter("deviceId", deviceId);
            addParameter("username", username);
            addParameter("requestType", "700");
            addParameter("amount", objQrWallet.amount);
            addParameter("walletSerialId", objQrWallet.walletSerialId);
            addParameter("family", objQrWallet.family);
            addParameter("menuitem", objQrWallet.menuDesc);
            addParameter("priceitem", objQrWallet.priceDesc);
            addParameter("quantityitem", objQrWallet.quantityDesc);
            addParameter("merchantkey", objQrWallet.merchantkey);
            addParameter("countercode", objQrWallet.countercode);
            if (!TextUtils.isEmpty(objQrWallet.transactionPin)) {
                addParameter("transactionPin", objQrWallet.transactionPin);
            }
            addParameter("keygen", "");
            addEndKey("QrPaymentRequest");
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Account link, requestType 304, using the caller's session, device and user values; the card
     * password is sent as passed and keygen is a fixed literal.
     */
    public String createLinkAccountRequests(String sessionId, String deviceId,
                                            String userNameOrMob, String mobileNo, String transactionSystem, String accNo, String passwordPin) {

        addStartKey("linkAccountWalletRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("username", userNameOrMob);
        addParameter("requestType", "304");
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addParameter("accountNo", accNo);
        addParameter("cardpassword", passwordPin);
        addParameter("mobileNo", mobileNo);
        addParameter("transactionsystem", transactionSystem);
        addParameter("keygen", "123");

        addEndKey("linkAccountWalletRequest");
        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;

    }

    /**
     * Merchant registration, requestType 109; the username element carries the sysUsername
     * snapshot, not the username field.
     */
    public String createMerchantRegRequests(ObjMerchant objMerchant) {
        addStartKey("merchantRegisterRequest");
        addParameter("sessionId", sessionId);
        addParameter("deviceId", deviceId);
        addParameter("username", sysUsername);
        addParameter("requestType", "109");
        addParameter("name", objMerchant.name);
        addParameter("businessName", objMerchant.businessName);
        addParameter("bankAccNo", objMerchant.bankAccNo);
        addParameter("ifscCode", objMerchant.ifscCode);
        addParameter("version", Constants.version);
        addParameter("os", "A");
        addEndKey("merchantRegisterRequest");

        String xmlResponse = services.getXmlRespFromRequest(request, "inputXML");
        return xmlResponse;
    }

    /**
     * Final registration step with registrationFlag fixed at 2. A non-empty emailOTP blanks the id
     * proof fields and adds an emailOtp element; an empty one sends the object's id proof and no
     * emailOtp. A null emailOTP throws. mobileOtp sits outside the profile element.
     */
    public String createNewVerifyOtpRequestNew(ObjRegistration objRegistration, String key, String mobileOtp, String emailOTP) {
        addStartKey("registrationRequest");
        addParameter("sessionId", ipAddress);
        addParameter("deviceId", deviceId);
        addParameter("username", objRegistration.getUsername());
        addParameter("requestType", "200");
        addStartKey("profile");
        addParameter("firstName", objRegistration.getFirstName());
        addParameter("middleName", objRegistration.getMiddleName());
        addParameter("lastName", objRegistration.getLastName());

        if (!TextUtils.isEmpty(objRegistration.getEmailID())) {
            addParameter("emailId", objRegistration.getEmailID());
        } else {
            addParameter("emailId", "");
        }

        addParameter("mobileNo", objRegistration.getMobileNo());
        addParameter("gender", objRegistration.gender);
        addParameter("password1", objRegistration.getPassword1());
        addParameter("password2", objRegistration.password2);
        addParameter("smsNotification", objRegistration.smsNotify + "");
        addParameter("autoAssignCard", objRegistration.autoAssignCard + "");
        addParameter("agree", objRegistration.agree + "");
        if (!emailOTP.equalsIgnoreCase("")) {
            addParameter("idProof", "");
            addParameter("idProofNo", "");
        } else {
            addParameter("idProof", objRegistration.getIdProof());
            addParameter("idProofNo", objRegistration.getIdProofNo());
        }
        addParameter("registrationFlag", 2 + "");
        addEndKey("profile");
        addParameter("keygen", keygen);
        addParameter("mobileOtp", mobileOtp);
        if (!emailOTP.equalsIgnoreCase("")) {
            addParameter("emailOtp", emailOTP);
        }
        addEndKey("registrationRequest");

        String xmlResponse = services.getXmlRespFromRequestNew(mContext, request, key);
        return xmlResponse;
    }

    public String createB2CSendWalletOTPRequests(ObjRegistration objReg, String key, String methodName ) {
        // B2C-to-wallet OTP request, requestType 305 under its own root, naming the user by mobile
        // number and sent with the caller's key.
        addStartKey("b2ctowalletsendotpRequest");
        addParameter("sessionId", ipAddress);
        addParameter("deviceId", deviceId);
        addParameter("username", objReg.getMobileNo());
        addParameter("requestType", "305");
        addEndKey("b2ctowalletsendotpRequest");

        String xmlResponse = services.getXmlRespFromRequestNew(mContext, request, key);
        return xmlResponse;
    }

    public String createB2CVerifyOTPRequests(ObjRegistration objReg, String key, String methodName){
        // Matching verify step, requestType 306, adding the object's otp field to the same
        // identity elements.
        addStartKey("b2ctowalletverifyotpRequest");
        addParameter("sessionId", ipAddress);
        addParameter("deviceId", deviceId);
        addParameter("username", objReg.getMobileNo());
        addParameter("requestType", "306");
        addParameter("otp", objReg.otp);
        addEndKey("b2ctowalletverifyotpRequest");

        String xmlResponse = services.getXmlRespFromRequestNew(mContext, request, key);
        return xmlResponse;
    }
}
