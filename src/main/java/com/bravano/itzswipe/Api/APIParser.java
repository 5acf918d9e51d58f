/*
 * Turns raw server reply strings into the app's model objects. Most methods load an XML reply into
 * a DOM through WebServices, take one named response element and copy its child values into a new
 * object chosen by responseCode; a few read JSON arrays or objects instead. Each XML-style method
 * first sorts the reply into one of three cases: a reply containing "UnknownHostException" sets a
 * server flag, a reply equal to "error" sets an error flag and tries to fill the shared static
 * errorResponse, and anything else is parsed. Parse exceptions are logged and, in most methods,
 * answered with a generic alert posted to the UI thread. The flags then go to the inner AlertMsgs
 * class, which posts a network or error dialog and reads errorResponse only when that dialog runs,
 * so the text shown is the last one any caller wrote.
 */
package com.bravano.itzswipe.Api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.kycStatusResponse.UpgradeKYCResponse;
import app.upgradeKYC.UpGradeKYCResponse;
import app.util.ExceptionUtils;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.Connectivity;
import com.bravano.itzswipe.Utils.UtilLogs;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.beneficiary.response.AddNewPayeeResponse;
import com.bravano.itzswipe.beneficiary.response.DeletePayeeResponse;
import com.bravano.itzswipe.object.EKycVerificationResponse;
import com.bravano.itzswipe.object.ObjAppversion;
import com.bravano.itzswipe.object.ObjAtrribute;
import com.bravano.itzswipe.object.ObjChangePassword;
import com.bravano.itzswipe.object.ObjDTHJSONVals;
import com.bravano.itzswipe.object.ObjDTHRecharge;
import com.bravano.itzswipe.object.ObjFAQ;
import com.bravano.itzswipe.object.ObjFaqQueAns;
import com.bravano.itzswipe.object.ObjFeedback;
import com.bravano.itzswipe.object.ObjInfo;
import com.bravano.itzswipe.object.ObjLinkAccount;
import com.bravano.itzswipe.object.ObjLoginData;
import com.bravano.itzswipe.object.ObjMerchant;
import com.bravano.itzswipe.object.ObjMobRecharge;
import com.bravano.itzswipe.object.ObjNotification;
import com.bravano.itzswipe.object.ObjNotificationData;
import com.bravano.itzswipe.object.ObjPrepaidOperator;
import com.bravano.itzswipe.object.ObjPricingEntry;
import com.bravano.itzswipe.object.ObjPricingInfo;
import com.bravano.itzswipe.object.ObjPricingPolicy;
import com.bravano.itzswipe.object.ObjPricingServices;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjProfilePicture;
import com.bravano.itzswipe.object.ObjQRSendMoneyToWallet;
import com.bravano.itzswipe.object.ObjReferAFriend;
import com.bravano.itzswipe.object.ObjRefund;
import com.bravano.itzswipe.object.ObjRegistration;
import com.bravano.itzswipe.object.ObjResendOPT;
import com.bravano.itzswipe.object.ObjResetPassword;
import com.bravano.itzswipe.object.ObjSendMoneyToBank;
import com.bravano.itzswipe.object.ObjSendMoneyToWallet;
import com.bravano.itzswipe.object.ObjStates;
import com.bravano.itzswipe.object.ObjUtility;
import com.bravano.itzswipe.object.ObjUtilityInfoList;
import com.bravano.itzswipe.object.ObjUtilityInfoResponse;
import com.bravano.itzswipe.object.ObjUtilityInformation;
import com.bravano.itzswipe.object.ObjUtilityPaymentInfo;
import com.bravano.itzswipe.object.ObjUtilityProvider;
import com.bravano.itzswipe.object.ObjWallet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class APIParser {

    /**
     * Written by every parser whose reply equals "error" (and by parseAppVersionResponse) and read
     * later by the AlertMsgs runnables on the UI thread. Because it is static, all calls share it.
     * If two replies are parsed before the dialog runs, the dialog shows whichever text was
     * written last. A reply whose error text cannot be read leaves the earlier value in place,
     * which is null until the first successful read.
     */
    public static String errorResponse;

    /**
     * Reads a JSON array of state objects into ObjStates entries in array order. name and stateId
     * are copied with optString, so a missing key gives an empty string rather than an exception.
     * The whole reply is skipped, giving an empty list, when it contains "error" or
     * "UnknownHostException" anywhere, even inside a state name. A null reply throws inside the
     * try, is logged, and also yields an empty list. No dialog is ever shown.
     */
    public static ArrayList<ObjStates> parseStates(String result, final Context con) {
        ArrayList<ObjStates> arrayStates = new ArrayList<>();
        try {
            if (!(result.contains("error") || result.contains("UnknownHostException"))) {
                JSONArray jaStates = new JSONArray(result);
                for (int i = 0; i < jaStates.length(); i++) {
                    // optJSONObject returns null for an element that is not an object, and the
                    // optString call that follows then throws. The catch logs it and the list
                    // keeps only the states added before that element:
                    // [{"name":"A","stateId":"1"}, 5] returns one state.
                    JSONObject jo = jaStates.optJSONObject(i);
                    ObjStates objStates = new ObjStates();
                    objStates.name = jo.optString("name");
                    objStates.stateId = jo.optString("stateId");
                    arrayStates.add(objStates);
                }
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }

        return arrayStates;
    }

    /**
     * Collects the "amount" value of each object in a JSON array as strings, in array order:
     * [{"amount":"100"},{"amount":"200"}] gives ["100","200"]. An object without amount
     * contributes an empty string. The same substring test as parseStates returns an empty list
     * for replies that mention "error" or "UnknownHostException".
     */
    public static ArrayList<String> parseSunDirectAmts(String result, final Context con) {
        ArrayList<String> arrayAmts = new ArrayList<>();
        try {
            if (!(result.contains("error") || result.contains("UnknownHostException"))) {
                JSONArray jaAmts = new JSONArray(result);
                for (int i = 0; i < jaAmts.length(); i++) {
                    // getJSONObject throws JSONException on an element that is not an object. The
                    // catch then ends the loop, so only the amounts before that element are
                    // returned.
                    JSONObject jo = jaAmts.getJSONObject(i);
                    arrayAmts.add(jo.optString("amount"));
                }
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }

        return arrayAmts;
    }

    /**
     * Parses the first upgradeKYCResponse element of an XML reply. With code "Y" the session
     * fields (description, session id, device id, request type, username) are copied. With "N"
     * only the code and description are kept. Any other code leaves the object as constructed and
     * shows no dialog. The error branch is taken only when the whole reply equals "error" ignoring
     * case, so a longer reply that merely contains the word goes on to the XML parser.
     */
    public static UpGradeKYCResponse upgradeKYCStatusResponse(String result, final FragmentActivity con) {
        UpGradeKYCResponse objUpgradeKYCResponse = new UpGradeKYCResponse();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {
            // Checked before the "error" test, so a reply holding both strings is treated as a
            // connection failure and errorResponse is not touched.
            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                // The nested try keeps a failure to read the error text from skipping the flag
                // below. The exception is only logged, isErrorException is still set, and
                // errorResponse keeps whatever an earlier call wrote.
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                // When the parsed document has no child nodes, the method returns the empty object
                // with both flags false, so no dialog of any kind appears.
                if (responseDOM.hasChildNodes()) {
                    NodeList node = responseDOM.getElementsByTagName("upgradeKYCResponse");
                    // Only item(0) is read, so a reply with several upgradeKYCResponse elements is
                    // reduced to the first one.
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    // equalsIgnoreCase accepts "y" as well as "Y". The stored responseCode keeps
                    // the server's own letter case, so callers comparing it should also ignore
                    // case.
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objUpgradeKYCResponse.responseCode = responseCode;
                        objUpgradeKYCResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objUpgradeKYCResponse.sessionId = webServices.getValue(nodeElement, "sessionId");
                        objUpgradeKYCResponse.deviceId = webServices.getValue(nodeElement, "deviceId");
                        objUpgradeKYCResponse.requestType = webServices.getValue(nodeElement, "requestType");
                        objUpgradeKYCResponse.username = webServices.getValue(nodeElement, "username");
                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objUpgradeKYCResponse.responseCode = responseCode;
                        objUpgradeKYCResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }

            }
        } catch (final Exception e) {
            // runOnUiThread posts the dialog on the main thread whichever thread the parser runs
            // on. Any exception in the parse path ends here, including a null reply or a missing
            // element, and the partly filled object is still returned below.
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });

            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }

        // AlertMsgs is a non-static inner class, so an APIParser instance is created only to reach
        // it. This call runs after the try whatever happened. With both flags false, as after a
        // normal parse or a caught exception, it posts nothing, so the generic alert from the
        // catch is the only dialog in that case.
        new APIParser().new AlertMsgs().showAlertOnFragment(con, isServerException, isErrorException);
        return objUpgradeKYCResponse;
    }

    /**
     * Parses the first beneResponse element of an add-payee reply. On "Y" it copies the
     * beneficiary's name, mobile, IFSC, account number and mode along with the session, version
     * and app-type fields. On "N" it keeps only the code and description. Sorting of the reply and
     * the alerts work as in upgradeKYCStatusResponse.
     */
    public static AddNewPayeeResponse addNewPayeeResponse(String result, final FragmentActivity con) {
        AddNewPayeeResponse objBeneResponse = new AddNewPayeeResponse();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {

                    // The element name beneResponse is shared with deletePayeeResponse, so the two
                    // parsers can read each other's replies. What differs is only which fields
                    // they copy.
                    NodeList node = responseDOM.getElementsByTagName("beneResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objBeneResponse.responseCode = responseCode;
                        objBeneResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objBeneResponse.sessionId = webServices.getValue(nodeElement, "sessionId");
                        objBeneResponse.deviceId = webServices.getValue(nodeElement, "deviceId");
                        objBeneResponse.requestType = webServices.getValue(nodeElement, "requestType");
                        objBeneResponse.username = webServices.getValue(nodeElement, "username");
                        objBeneResponse.version = webServices.getValue(nodeElement, "version");
                        objBeneResponse.appType = webServices.getValue(nodeElement, "appType");
                        objBeneResponse.benename = webServices.getValue(nodeElement, "benename");
                        objBeneResponse.benemobile = webServices.getValue(nodeElement, "benemobile");
                        objBeneResponse.ifsc = webServices.getValue(nodeElement, "ifsc");
                        objBeneResponse.bankaccountno = webServices.getValue(nodeElement, "bankaccountno");
                        objBeneResponse.mode = webServices.getValue(nodeElement, "mode");

                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objBeneResponse.responseCode = responseCode;
                        objBeneResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment(con, isServerException, isErrorException);
        return objBeneResponse;
    }

    /**
     * Parses the first beneResponse element of a delete-payee reply. On "Y" it fills only the
     * session fields (description, session id, device id, request type, username), with no
     * beneficiary details. On "N" it keeps the code and description.
     */
    public static DeletePayeeResponse deletePayeeResponse(String result, final FragmentActivity con) {
        DeletePayeeResponse objDeletePayeeResponse = new DeletePayeeResponse();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {
            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {
                    NodeList node = responseDOM.getElementsByTagName("beneResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objDeletePayeeResponse.responseCode = responseCode;
                        objDeletePayeeResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objDeletePayeeResponse.sessionId = webServices.getValue(nodeElement, "sessionId");
                        objDeletePayeeResponse.deviceId = webServices.getValue(nodeElement, "deviceId");
                        objDeletePayeeResponse.requestType = webServices.getValue(nodeElement, "requestType");
                        objDeletePayeeResponse.username = webServices.getValue(nodeElement, "username");

                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objDeletePayeeResponse.responseCode = responseCode;
                        objDeletePayeeResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment(con, isServerException, isErrorException);
        return objDeletePayeeResponse;
    }

    /**
     * Builds DTH operator entries from a JSON array. Unlike the prepaid, data-card and post-paid
     * lists, an element that is not an object is skipped rather than ending the loop:
     * [{"operator":"X","imageURL":"/a.png"}, 3] gives one operator. Replies containing "error" or
     * "UnknownHostException" give an empty list, and no dialog is shown.
     */
    public static ArrayList<ObjDTHJSONVals> parseDTHOperators(String result, final Context con) {
        ArrayList<ObjDTHJSONVals> arrayDTHOp = new ArrayList<>();
        WebServices webServices = new WebServices();
        try {
            if (!(result.contains("error") || result.contains("UnknownHostException"))) {
                JSONArray jaArr = new JSONArray(result);
                for (int i = 0; i < jaArr.length(); i++) {
                    JSONObject jo = jaArr.optJSONObject(i);
                    ObjDTHJSONVals objDTHJSONVals = new ObjDTHJSONVals();
                    if (jo != null) {
                        objDTHJSONVals.operator = jo.optString("operator");
                        // The imageURL in the reply is treated as a path and joined to a fixed
                        // base address. A missing imageURL gives just the base address, since
                        // optString returns an empty string.
                        objDTHJSONVals.imageURL = "https://myaccount.wallet.example" + jo.optString("imageURL");
                        arrayDTHOp.add(objDTHJSONVals);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return arrayDTHOp;
    }

    /**
     * Maps each JSON object to an ObjPrepaidOperator with name, operatorId and imageURL exactly as
     * the server sent them; imageURL is not joined to a base address here. A non-object element
     * makes optJSONObject return null and the next optString throw. The catch logs it and the
     * operators added so far are returned.
     */
    public static ArrayList<ObjPrepaidOperator> parsePrepaidOperatorList(String result, final Context con) {
        ArrayList<ObjPrepaidOperator> arrayDTHOp = new ArrayList<>();
        WebServices webServices = new WebServices();
        try {
            if (!(result.contains("error") || result.contains("UnknownHostException"))) {
                JSONArray jaArr = new JSONArray(result);
                for (int i = 0; i < jaArr.length(); i++) {
                    ObjPrepaidOperator objPrepaidOperator = new ObjPrepaidOperator();
                    JSONObject jo = jaArr.optJSONObject(i);
                    objPrepaidOperator.name = jo.optString("name");
                    objPrepaidOperator.operatorId = jo.optString("operatorId");
                    objPrepaidOperator.imageURL = jo.optString("imageURL");
                    arrayDTHOp.add(objPrepaidOperator);
                }
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return arrayDTHOp;
    }

    /**
     * Same shape and rules as parsePrepaidOperatorList, applied to the data-card operator reply,
     * and it returns the same ObjPrepaidOperator type.
     */
    public static ArrayList<ObjPrepaidOperator> parseDataCardOperatorList(String result, final Context con) {
        ArrayList<ObjPrepaidOperator> arrayDTHOp = new ArrayList<>();
        WebServices webServices = new WebServices();
        try {
            if (!(result.contains("error") || result.contains("UnknownHostException"))) {
                JSONArray jaArr = new JSONArray(result);
                for (int i = 0; i < jaArr.length(); i++) {
                    ObjPrepaidOperator objPrepaidOperator = new ObjPrepaidOperator();
                    JSONObject jo = jaArr.optJSONObject(i);
                    objPrepaidOperator.name = jo.optString("name");
                    objPrepaidOperator.operatorId = jo.optString("operatorId");
                    objPrepaidOperator.imageURL = jo.optString("imageURL");
                    arrayDTHOp.add(objPrepaidOperator);
                }
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return arrayDTHOp;
    }

    /**
     * Same shape and rules as parsePrepaidOperatorList, applied to the post-paid operator reply,
     * including the empty list for replies that mention "error".
     */
    public static ArrayList<ObjPrepaidOperator> parsePostPaidOperatorList(String result, final Context con) {
        ArrayList<ObjPrepaidOperator> arrayDTHOp = new ArrayList<>();
        WebServices webServices = new WebServices();
        try {
            if (!(result.contains("error") || result.contains("UnknownHostException"))) {
                JSONArray jaArr = new JSONArray(result);
                for (int i = 0; i < jaArr.length(); i++) {
                    ObjPrepaidOperator objPrepaidOperator = new ObjPrepaidOperator();
                    JSONObject jo = jaArr.optJSONObject(i);
                    objPrepaidOperator.name = jo.optString("name");
                    objPrepaidOperator.operatorId = jo.optString("operatorId");
                    objPrepaidOperator.imageURL = jo.optString("imageURL");
                    arrayDTHOp.add(objPrepaidOperator);
                }
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return arrayDTHOp;
    }

    /**
     * Reads errorDesc and errorCode from a JSON object reply, with no error-string checks and no
     * dialogs. optString and optInt fall back to an empty string and 0, so {} gives errorCode 0
     * and an empty description. Only JSONException is caught. A reply that parses to something
     * other than an object, such as an array, throws ClassCastException at the cast, and that
     * exception reaches the caller.
     */
    public static EKycVerificationResponse parseEKycResponse(String response) {
        EKycVerificationResponse ekycVerificationResponse = new EKycVerificationResponse();
        JSONObject jsonObject;
        try {
            // nextValue reads only the first JSON value in the string, so any text after the
            // closing brace is ignored rather than rejected.
            jsonObject = (JSONObject) new JSONTokener(response).nextValue();
            ekycVerificationResponse.setErrorDesc(jsonObject
                    .optString("errorDesc"));
            ekycVerificationResponse.setErrorCode(jsonObject.optInt("errorCode"));
        } catch (JSONException e) {
            ExceptionUtils.logException(e);
        }
        return ekycVerificationResponse;
    }

    /**
     * Parses the first referenceResponse element. Unlike the neighbouring parsers, any reply
     * containing "error" anywhere is handled like an unknown-host failure: it gets the
     * server-connection or no-network dialog, and errorResponse is not touched. Exceptions are
     * only logged, with no generic alert. The error flag passed on is always false.
     */
    public static ObjReferAFriend parseReferAFrndData(String result, final FragmentActivity con) {
        ObjReferAFriend objReferAFrndResponse = new ObjReferAFriend();
        boolean isServerException = false;
        WebServices webServices = new WebServices();
        try {
            if (result.contains("error") || result.contains("UnknownHostException")) {
                isServerException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {
                    NodeList node = responseDOM.getElementsByTagName("referenceResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    // On "Y" three fields are stored. On "N" only the code and description are
                    // stored. Any other code leaves the object empty and, since no flag is set,
                    // silent.
                    if (responseCode.equalsIgnoreCase("Y")) {

                        objReferAFrndResponse.responseCode = responseCode;
                        objReferAFrndResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objReferAFrndResponse.friendMobileNo = webServices.getValue(nodeElement, "friendEmailId");

                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objReferAFrndResponse.responseCode = responseCode;
                        objReferAFrndResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment(con, isServerException, false);
        return objReferAFrndResponse;
    }

    /**
     * Parses the first walletToWalletResponse element. On "Y" it copies the amount, destination
     * mobile number, source and destination wallet serial ids and the transactionPin value
     * returned in the reply. On "N" it keeps only the code and description.
     */
    public static ObjSendMoneyToWallet parseSendMoneyToWallet(String result, final FragmentActivity con) {
        ObjSendMoneyToWallet objWalletResponse = new ObjSendMoneyToWallet();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {

                    // Element names are matched exactly by getElementsByTagName, letter case
                    // included, so the reply must use walletToWalletResponse as written.
                    NodeList node = responseDOM.getElementsByTagName("walletToWalletResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objWalletResponse.responseCode = responseCode;
                        objWalletResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objWalletResponse.amount = webServices.getValue(nodeElement, "amount");
                        objWalletResponse.toMobileNo = webServices.getValue(nodeElement, "toMobileNo");
                        objWalletResponse.toWalletSerialId = webServices.getValue(nodeElement, "toWalletSerialId");
                        objWalletResponse.transactionPin = webServices.getValue(nodeElement, "transactionPin");
                        objWalletResponse.walletSerialId = webServices.getValue(nodeElement, "walletSerialId");

                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objWalletResponse.responseCode = responseCode;
                        objWalletResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment(con, isServerException, isErrorException);
        return objWalletResponse;
    }

    /**
     * Parses the first moneyTransferResponse element of a bank-transfer reply. On "Y" or "N" the
     * code and description are copied. Sorting of the reply and alerting follow the same pattern
     * as upgradeKYCStatusResponse.
     */
    public static ObjSendMoneyToBank parseSendMoneyToBankData(String result, final FragmentActivity con) {
        ObjSendMoneyToBank objSendMoneyToBankResponse = new ObjSendMoneyToBank();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {
                    NodeList node = responseDOM.getElementsByTagName("moneyTransferResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objSendMoneyToBankResponse.responseCode = responseCode;
                        objSendMoneyToBankResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objSendMoneyToBankResponse.type = webServices.getValue(nodeElement, "");
                        objSendMoneyToBankResponse.recipientInfo1 = webServices.getValue(nodeElement, "");
                        objSendMoneyToBankResponse.recipientInfo2 = webServices.getValue(nodeElement, "");

                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objSendMoneyToBankResponse.responseCode = responseCode;
                        objSendMoneyToBankResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment(con, isServerException, isErrorException);
        return objSendMoneyToBankResponse;
    }

    /**
     * Parses the first dthRechargeResponse element. On "Y" it copies voucherNo and amount as
     * strings, unconverted. On "N" only the code and description are kept.
     */
    public static ObjDTHRecharge parseDTHRechData(String result, final FragmentActivity con) {
        ObjDTHRecharge objRechargeResponse = new ObjDTHRecharge();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {
                    NodeList node = responseDOM.getElementsByTagName("dthRechargeResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objRechargeResponse.responseCode = responseCode;
                        objRechargeResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objRechargeResponse.voucherNo = webServices.getValue(nodeElement, "voucherNo");
                        objRechargeResponse.amount = webServices.getValue(nodeElement, "amount");

                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objRechargeResponse.responseCode = responseCode;
                        objRechargeResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment(con, isServerException, isErrorException);
        return objRechargeResponse;
    }

    /**
     * Parses the first prepaidRechargeResponse element. On "Y" it copies transactionId and circle.
     * Unlike the other single-element parsers, the "N" branch also copies transactionId, so a
     * failed recharge still carries its transaction reference.
     */
    public static ObjMobRecharge parseMobRechData(String result, final FragmentActivity con) {
        ObjMobRecharge objMobRechargeResponse = new ObjMobRecharge();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {

                    NodeList node = responseDOM.getElementsByTagName("prepaidRechargeResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objMobRechargeResponse.responseCode = responseCode;
                        objMobRechargeResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objMobRechargeResponse.transactionId = webServices.getValue(nodeElement, "transactionId");
                        objMobRechargeResponse.circle = webServices.getValue(nodeElement, "circle");

                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objMobRechargeResponse.responseCode = responseCode;
                        objMobRechargeResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objMobRechargeResponse.transactionId = webServices.getValue(nodeElement, "transactionId");
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment(con, isServerException, isErrorException);
        return objMobRechargeResponse;
    }

    /**
     * Parses the first feedbackResponse element. On "Y" the submitted title, feedback text, device
     * OS, device name and version are read back from the reply. On "N" only the code and
     * description are kept.
     */
    public static ObjFeedback parseFeedbackData(String result, final FragmentActivity con) {
        ObjFeedback objFeedbackResponse = new ObjFeedback();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {

                    NodeList node = responseDOM.getElementsByTagName("feedbackResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objFeedbackResponse.responseCode = responseCode;
                        objFeedbackResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objFeedbackResponse.title = webServices.getValue(nodeElement, "title");
                        objFeedbackResponse.feedback = webServices.getValue(nodeElement, "feedback");
                        objFeedbackResponse.deviceOS = webServices.getValue(nodeElement, "deviceOS");
                        objFeedbackResponse.deviceName = webServices.getValue(nodeElement, "deviceName");
                        objFeedbackResponse.version = webServices.getValue(nodeElement, "version");

                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objFeedbackResponse.responseCode = responseCode;
                        objFeedbackResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment(con, isServerException, isErrorException);
        return objFeedbackResponse;
    }

    /**
     * Reads the same upgradeKYCResponse element name as upgradeKYCStatusResponse, but into the
     * UpgradeKYCResponse type from a different package, and adds version and os on "Y". The two
     * class names differ only in letter case, so check the import before switching a caller from
     * one parser to the other.
     */
    public static UpgradeKYCResponse kycStatusResponse(String result, final FragmentActivity con) {
        UpgradeKYCResponse objStatusResponse = new UpgradeKYCResponse();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {
                    NodeList node = responseDOM.getElementsByTagName("upgradeKYCResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objStatusResponse.responseCode = responseCode;
                        objStatusResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objStatusResponse.sessionId = webServices.getValue(nodeElement, "sessionId");
                        objStatusResponse.deviceId = webServices.getValue(nodeElement, "deviceId");
                        objStatusResponse.requestType = webServices.getValue(nodeElement, "requestType");
                        objStatusResponse.username = webServices.getValue(nodeElement, "username");
                        objStatusResponse.version = webServices.getValue(nodeElement, "version");
                        objStatusResponse.os = webServices.getValue(nodeElement, "os");

                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objStatusResponse.responseCode = responseCode;
                        objStatusResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment(con, isServerException, isErrorException);
        return objStatusResponse;
    }

    /**
     * Parses an updateProfileResponse. Code, description and username come from the response
     * element itself, and the remaining profile fields come from its profile elements. "N" keeps
     * only code and description.
     */
    public static ObjProfileDetails parseProfileData(String result, final FragmentActivity con) {
        ObjProfileDetails objUpdateProfileResponse = new ObjProfileDetails();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {
                    NodeList node = responseDOM.getElementsByTagName("updateProfileResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objUpdateProfileResponse.responseCode = responseCode;
                        objUpdateProfileResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objUpdateProfileResponse.username = webServices.getValue(nodeElement, "username");

                        // getElementsByTagName searches all descendants, not only direct children.
                        // Each pass writes the same fields, so with several profile elements the
                        // last one in document order wins. With none, only the three top-level
                        // fields are filled.
                        node = nodeElement.getElementsByTagName("profile");
                        for (int i = 0; i < node.getLength(); i++) {
                            Element profileElement = (Element) node.item(i);
                            objUpdateProfileResponse.sysUsername = webServices.getValue(profileElement, "sysUsername");
                            objUpdateProfileResponse.aadhar = webServices.getValue(profileElement, "aadhar");
                            objUpdateProfileResponse.address1 = webServices.getValue(profileElement, "address1");
                            objUpdateProfileResponse.address2 = webServices.getValue(profileElement, "address2");
                            objUpdateProfileResponse.city = webServices.getValue(profileElement, "city");
                            objUpdateProfileResponse.state = webServices.getValue(profileElement, "state");
                            objUpdateProfileResponse.pincode = webServices.getValue(profileElement, "pincode");
                            objUpdateProfileResponse.dateOfBirth = webServices.getValue(profileElement, "dateOfBirth");
                            // read from the response element rather than the profile element
                            objUpdateProfileResponse.motherMaidenName = webServices.getValue(nodeElement, "motherMaidenName");
                            objUpdateProfileResponse.smsNotification = webServices.getValue(profileElement, "smsNotification");
                            objUpdateProfileResponse.userType = webServices.getValue(profileElement, "userType");
                            objUpdateProfileResponse.bankAccountNo = webServices.getValue(profileElement, "bankAccountNo");
                            objUpdateProfileResponse.ifscCode = webServices.getValue(profileElement, "ifscCode");
                        }
                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objUpdateProfileResponse.responseCode = responseCode;
                        objUpdateProfileResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment(con, isServerException, isErrorException);
        return objUpdateProfileResponse;
    }

    /**
     * Parses a registrationResponse. Besides "N", a code "F" is also stored with its description
     * as a failure. The Context must be an Activity: the cast in the final alert call sits outside
     * the try, so any other Context throws ClassCastException to the caller even after a good
     * parse.
     */
    public static ObjRegistration parseRegistrationData(String result, final Context con) {
        ObjRegistration objRegistrationResponse = new ObjRegistration();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {
                    NodeList node = responseDOM.getElementsByTagName("registrationResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objRegistrationResponse.responseCode = responseCode;
                        objRegistrationResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        // On "Y" the profile details come from the profile elements, and the last
                        // one found supplies every field.
                        node = nodeElement.getElementsByTagName("profile");
                        for (int i = 0; i < node.getLength(); i++) {
                            // nodeElement is reassigned to the profile element here, so after the
                            // loop it no longer refers to the response element. Code added after
                            // this loop must not read response-level values through it.
                            nodeElement = (Element) node.item(i);
                            objRegistrationResponse.firstName = webServices.getValue(nodeElement, "firstName");
                            objRegistrationResponse.lastName = webServices.getValue(nodeElement, "lastName");
                            objRegistrationResponse.emailId = webServices.getValue(nodeElement, "emailId");
                            objRegistrationResponse.mobileNo = webServices.getValue(nodeElement, "mobileNo");
                            objRegistrationResponse.gender = webServices.getValue(nodeElement, "gender");
                            objRegistrationResponse.userType = webServices.getValue(nodeElement, "userType");
                            objRegistrationResponse.mobileNo = webServices.getValue(nodeElement, "mobileNo");
                            objRegistrationResponse.bankAccountNo = webServices.getValue(nodeElement, "bankAccountNo");
                            objRegistrationResponse.ifscCode = webServices.getValue(nodeElement, "ifscCode");
                            objRegistrationResponse.password1 = webServices.getValue(nodeElement, "password1");
                            objRegistrationResponse.password2 = webServices.getValue(nodeElement, "password2");
                        }
                    } else if (responseCode.equalsIgnoreCase("N") || responseCode.equalsIgnoreCase("F")) {
                        objRegistrationResponse.responseCode = responseCode;
                        objRegistrationResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            ((Activity) con).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnActivity((Activity) con, isServerException, isErrorException);
        return objRegistrationResponse;
    }

    /**
     * A narrower registration parser. On "Y" it keeps the code, the description, the response's
     * password element (stored as password1) and the mobileNo of the last profile element. "N" and
     * "F" are handled as in parseRegistrationData, and the same Activity cast rule applies.
     */
    public static ObjRegistration parseRegistrationDataWithOUT(String result, final Context con) {
        ObjRegistration objRegistrationResponse = new ObjRegistration();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {
                    NodeList node = responseDOM.getElementsByTagName("registrationResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objRegistrationResponse.responseCode = responseCode;
                        objRegistrationResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objRegistrationResponse.password1 = webServices.getValue(nodeElement, "password");
                        // The profile lookup runs after password1 is read from the response
                        // element, because nodeElement is overwritten inside the loop.
                        node = nodeElement.getElementsByTagName("profile");
                        for (int i = 0; i < node.getLength(); i++) {
                            nodeElement = (Element) node.item(i);
                            objRegistrationResponse.mobileNo = webServices.getValue(nodeElement, "mobileNo");
                        }
                    } else if (responseCode.equalsIgnoreCase("N") || responseCode.equalsIgnoreCase("F")) {
                        objRegistrationResponse.responseCode = responseCode;
                        objRegistrationResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            ((Activity) con).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnActivity((Activity) con, isServerException, isErrorException);
        return objRegistrationResponse;
    }

    /**
     * Parses every loginResponse element into its own ObjLoginData. Codes "Y" and "SEC_OTP" get
     * the full session, wallet and profile data. "N" keeps the code and description. "CHG_PWD"
     * also keeps sysUsername. Any other code adds nothing, so a reply with only unknown codes
     * returns an empty list. Dialogs go through showAlertOnActivity.
     */
    public static ArrayList<ObjLoginData> parseLoginData(String loginResponse, final Activity con) {
        ArrayList<ObjLoginData> arrLoginRes = new ArrayList<>();
        WebServices webServices = new WebServices();

        boolean isServerException = false, isErrorException = false;
        try {
            if (loginResponse.contains("UnknownHostException")) {
                isServerException = true;
            } else if (loginResponse.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(loginResponse);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document loginDoc = webServices.getDomElement(loginResponse);
                if (loginDoc.hasChildNodes()) {
                    NodeList first = loginDoc.getElementsByTagName("loginResponse");
                    for (int j = 0; j < first.getLength(); j++) {
                        ObjLoginData objLoginData = new ObjLoginData();
                        Element firstElement = (Element) first.item(j);
                        String responseCode = webServices.getValue(firstElement, "responseCode");

                        // "SEC_OTP" is parsed exactly like a successful login and keeps its own
                        // code, so callers tell the two apart only by responseCode.
                        if (responseCode.equalsIgnoreCase("Y") || responseCode.equalsIgnoreCase("SEC_OTP")) {
                            objLoginData.responseCode = responseCode;
                            objLoginData.deviceId = webServices.getValue(firstElement, "deviceId");
                            objLoginData.requestType = webServices.getValue(firstElement, "requestType");
                            objLoginData.responseDesc = webServices.getValue(firstElement, "responseDesc");
                            objLoginData.sessionId = webServices.getValue(firstElement, "sessionId");
                            objLoginData.username = webServices.getValue(firstElement, "username");

                            // walletList may appear more than once. Wallets from all of them are
                            // appended to the single arrWallet list in document order, which
                            // starts empty for each login entry.
                            NodeList second = firstElement.getElementsByTagName("walletList");
                            objLoginData.arrWallet = new ArrayList<>();
                            for (int i = 0; i < second.getLength(); i++) {
                                Element secondElement = (Element) second.item(i);
                                NodeList third = secondElement.getElementsByTagName("wallet");
                                for (int k = 0; k < third.getLength(); k++) {
                                    Element thirdElement = (Element) third.item(k);
                                    ObjWallet objWallet = new ObjWallet();
                                    objWallet.serialId = webServices.getValue(thirdElement, "serialId");
                                    objWallet.familyDesc = webServices.getValue(thirdElement, "familyDesc");
                                    objWallet.family = webServices.getValue(thirdElement, "family");
                                    objWallet.expiry = webServices.getValue(thirdElement, "expiry");
                                    objWallet.balance = webServices.getValue(thirdElement, "balance");
                                    objWallet.isFundTransferAllowed = webServices.getValue(thirdElement, "isFundTransferAllowed");
                                    objWallet.IsCreditDebitNetBankingReloadAllowed = webServices.getValue(thirdElement, "isCreditDebitNetBankingReloadAllowed");
                                    objWallet.kycverified = webServices.getValue(thirdElement, "kycverified");
                                    objWallet.walletStatus = webServices.getValue(thirdElement, "walletStatus");
                                    objWallet.crn = webServices.getValue(thirdElement, "crn");
                                    objWallet.cardtype = webServices.getValue(thirdElement, "cardtype");
                                    // The wallet's kycLevel is set from the reply only when
                                    // kycverified is "true" in any letter case, and the level must
                                    // then be exactly "OTP" or "BIO". For example, "otp" or "FULL"
                                    // leaves the level unset. Any other kycverified value, such as
                                    // "false", gives "INCOMPLETE" without reading kycLevel.
                                    if (objWallet.kycverified.equalsIgnoreCase("true")) {
                                        String tempKycLeve = webServices.getValue(thirdElement, "kycLevel");
                                        if (tempKycLeve.equals("OTP")) {
                                            objWallet.setKycLevel("OTP");
                                        } else if (tempKycLeve.equals("BIO")) {
                                            objWallet.setKycLevel("BIO");
                                        }
                                    } else {
                                        objWallet.setKycLevel("INCOMPLETE");
                                    }
                                    objLoginData.arrWallet.add(objWallet);
                                }
                            }
                            // These top-level values are read after the wallet loop, but they come
                            // from the login element itself, so the order of reading does not
                            // change their values.
                            objLoginData.sysUsername = webServices.getValue(firstElement, "sysUsername");
                            objLoginData.icwLocatorLink = webServices.getValue(firstElement, "icwLocatorLink");
                            objLoginData.nrdLink = webServices.getValue(firstElement, "nrdLink");
                            // Each profile element builds a fresh ObjProfileDetails and assigns it
                            // to the login entry, so the last profile element under this
                            // loginResponse is the one kept. With no profile element,
                            // objProfileDetails is not assigned here.
                            NodeList forth = firstElement.getElementsByTagName("profile");
                            for (int l = 0; l < forth.getLength(); l++) {
                                Element forthElement = (Element) forth.item(l);
                                objLoginData.objProfileDetails = new ObjProfileDetails();
                                ObjProfileDetails objProfileDetails = new ObjProfileDetails();
                                objProfileDetails.firstName = webServices.getValue(forthElement, "firstName");
                                objProfileDetails.lastName = webServices.getValue(forthElement, "lastName");
                                objProfileDetails.emailId = webServices.getValue(forthElement, "emailId");
                                objProfileDetails.gender = webServices.getValue(forthElement, "gender");
                                objProfileDetails.ifscCode = webServices.getValue(forthElement, "ifscCode");
                                objProfileDetails.mobileBinding = webServices.getValue(forthElement, "mobileBinding");
                                objProfileDetails.imageName = webServices.getValue(forthElement, "imageName");
                                objProfileDetails.imageUrl = webServices.getValue(forthElement, "imageUrl");
                                objProfileDetails.dateOfBirth = webServices.getValue(forthElement, "dateOfBirth");
                                objProfileDetails.address1 = webServices.getValue(forthElement, "address1");
                                objProfileDetails.address2 = webServices.getValue(forthElement, "address2");
                                objProfileDetails.bankAccountNo = webServices.getValue(forthElement, "bankAccountNo");
                                objProfileDetails.city = webServices.getValue(forthElement, "city");
                                objProfileDetails.state = webServices.getValue(forthElement, "state");
                                objProfileDetails.userType = webServices.getValue(forthElement, "userType");
                                objProfileDetails.pincode = webServices.getValue(forthElement, "pincode");
                                objProfileDetails.qrCode = webServices.getValue(forthElement, "qrCode");
                                objProfileDetails.weblink = webServices.getValue(forthElement, "weblink");
                                objProfileDetails.weblinkexpirytimestamp = webServices.getValue(forthElement, "weblinkexpirytimestamp");
                                objProfileDetails.aadhar = webServices.getValue(forthElement, "aadhar");
                                objProfileDetails.mobileNo = webServices.getValue(forthElement, "mobileNo");
                                objProfileDetails.motherMaidenName = webServices.getValue(forthElement, "motherMaidenName");
                                objProfileDetails.smsNotification = webServices.getValue(forthElement, "smsNotification");
                                objProfileDetails.idProof = webServices.getValue(forthElement, "idProof");
                                objProfileDetails.idProofNo = webServices.getValue(forthElement, "idProofNo");
                                objLoginData.objProfileDetails = objProfileDetails;
                            }
                            // The entry is added only after its wallets and profile are filled. An
                            // exception while reading them skips this add and ends the whole
                            // parse, so the returned list holds only the entries completed before
                            // that point.
                            arrLoginRes.add(objLoginData);
                        } else if (responseCode.equalsIgnoreCase("N")) {
                            objLoginData.responseCode = responseCode;
                            objLoginData.responseDesc = webServices.getValue(firstElement, "responseDesc");
                            arrLoginRes.add(objLoginData);
                        } else if (responseCode.equalsIgnoreCase("CHG_PWD")) {
                            objLoginData.responseCode = responseCode;
                            objLoginData.responseDesc = webServices.getValue(firstElement, "responseDesc");
                            objLoginData.sysUsername = webServices.getValue(firstElement, "sysUsername");
                            arrLoginRes.add(objLoginData);
                        }
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnActivity(con, isServerException, isErrorException);
        return arrLoginRes;
    }

    /**
     * Turns each pricingPolicyResponse element into an ObjPricingPolicy. On "Y" it reads the
     * headings, then the tree headerServices, entry (with its key), value, serviceList and
     * service, where the text of each service element becomes one ObjPricingServices. Finally it
     * reads the infos blocks. "N" entries carry only code and description; policies with other
     * codes are dropped.
     */
    public static ArrayList<ObjPricingPolicy> parsePricingPolicy(String pricingPolicyResponse, final Activity con) {
        ArrayList<ObjPricingPolicy> arrPricingPolicy = new ArrayList<>();
        WebServices webServices = new WebServices();

        boolean isServerException = false, isErrorException = false;
        try {
            if (pricingPolicyResponse.contains("UnknownHostException")) {
                isServerException = true;
            } else if (pricingPolicyResponse.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(pricingPolicyResponse);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document loginDoc = webServices.getDomElement(pricingPolicyResponse);
                if (loginDoc.hasChildNodes()) {
                    NodeList first = loginDoc.getElementsByTagName("pricingPolicyResponse");
                    for (int j = 0; j < first.getLength(); j++) {
                        ObjPricingPolicy objPricingPolicy = new ObjPricingPolicy();
                        objPricingPolicy.arrHeaders = new ArrayList<>();
                        Element firstElement = (Element) first.item(j);
                        String responseCode = webServices.getValue(firstElement, "responseCode");

                        if (responseCode.equalsIgnoreCase("Y")) {
                            objPricingPolicy.responseCode = responseCode;
                            objPricingPolicy.responseDesc = webServices.getValue(firstElement, "responseDesc");
                            objPricingPolicy.desc = webServices.getValue(firstElement, "desc");
                            objPricingPolicy.subDesc = webServices.getValue(firstElement, "subDesc");
                            objPricingPolicy.title = webServices.getValue(firstElement, "title");

                            NodeList headerServiceList = firstElement.getElementsByTagName("headerServices");
                            // One arrayListEntry collects entries from every headerServices block
                            // of this policy, in document order.
                            objPricingPolicy.arrayListEntry = new ArrayList<>();
                            for (int i = 0; i < headerServiceList.getLength(); i++) {
                                Element secondElement = (Element) headerServiceList.item(i);
                                NodeList entryList = secondElement.getElementsByTagName("entry");
                                for (int k = 0; k < entryList.getLength(); k++) {
                                    Element thirdElement = (Element) entryList.item(k);

                                    ObjPricingEntry objEntry = new ObjPricingEntry();
                                    objEntry.key = webServices.getValue(thirdElement, "key");

                                    NodeList valueList = thirdElement.getElementsByTagName("value");
                                    for (int l = 0; l < valueList.getLength(); l++) {
                                        Element fourthElement = (Element) valueList.item(l);
                                        NodeList serviceList = fourthElement.getElementsByTagName("serviceList");
                                        // arrayListServices is recreated for each value element,
                                        // so an entry with several value elements keeps only the
                                        // services under the last one. With no value element, the
                                        // list is not assigned here.
                                        objEntry.arrayListServices = new ArrayList<>();
                                        for (int m = 0; m < serviceList.getLength(); m++) {
                                            Element fifthElement = (Element) serviceList.item(m);
                                            NodeList serviceNodeList = fifthElement.getElementsByTagName("service");
                                            for (int n = 0; n < serviceNodeList.getLength(); n++) {
                                                Element sixthElement = (Element) serviceNodeList.item(n);
                                                ObjPricingServices objPricingServices = new ObjPricingServices();
                                                // getElementValue is given the service element
                                                // itself, not a parent and a tag name, so each
                                                // service contributes its own text.
                                                objPricingServices.service = webServices.getElementValue(sixthElement);
                                                objEntry.arrayListServices.add(objPricingServices);
                                            }
                                        }
                                    }
                                    objPricingPolicy.arrayListEntry.add(objEntry);
                                }
                            }

                            NodeList infoList = firstElement.getElementsByTagName("infos");
                            // Each infos element replaces objPricingInfo, so only the info value
                            // of the last infos block survives. With no infos element,
                            // objPricingInfo is not assigned here.
                            for (int i = 0; i < infoList.getLength(); i++) {
                                Element seventhElement = (Element) infoList.item(i);
                                objPricingPolicy.objPricingInfo = new ObjPricingInfo();
                                ObjPricingInfo objPricingInfo = new ObjPricingInfo();
                                objPricingInfo.info = webServices.getValue(seventhElement, "info");
                                objPricingPolicy.objPricingInfo = objPricingInfo;
                            }

                            // The policy is added only after its full tree is read. An exception
                            // anywhere inside drops it and any later policies.
                            arrPricingPolicy.add(objPricingPolicy);

                        } else if (responseCode.equalsIgnoreCase("N")) {
                            objPricingPolicy.responseCode = responseCode;
                            objPricingPolicy.responseDesc = webServices.getValue(firstElement, "responseDesc");
                            arrPricingPolicy.add(objPricingPolicy);
                        }
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnActivity(con, isServerException, isErrorException);
        return arrPricingPolicy;
    }

    /**
     * Reads the code and description from the first resetPwdResponse element. "Y" and "N" store
     * the same two fields, so callers can tell success from failure only by responseCode. The
     * Context must be an Activity because of the cast in the final alert call.
     */
    public static ObjResetPassword parseResetForgetResponse(String resetResponse, final Context con) {
        ObjResetPassword objResetPswdResponse = new ObjResetPassword();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {
            if (resetResponse.contains("UnknownHostException")) {
                isServerException = true;
            } else if (resetResponse.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(resetResponse);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document objDoc = webServices.getDomElement(resetResponse);
                if (objDoc.hasChildNodes()) {
                    NodeList response = objDoc.getElementsByTagName("resetPwdResponse");
                    Element elementResponse = (Element) response.item(0);
                    String responseCode = webServices.getValue(elementResponse, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objResetPswdResponse.responseCode = responseCode;
                        objResetPswdResponse.responseDesc = webServices.getValue(elementResponse, "responseDesc");
                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objResetPswdResponse.responseCode = responseCode;
                        objResetPswdResponse.responseDesc = webServices.getValue(elementResponse, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            ((Activity) con).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnActivity((Activity) con, isServerException, isErrorException);
        return objResetPswdResponse;
    }

    /**
     * Reads the code and description from the first resendOtpResponse element. It follows the same
     * rules as parseResetForgetResponse, including the Activity cast outside the try.
     */
    public static ObjResendOPT parseResendOTPResponse(String resetResponse, final Context con) {
        ObjResendOPT objResendOPT = new ObjResendOPT();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {
            if (resetResponse.contains("UnknownHostException")) {
                isServerException = true;
            } else if (resetResponse.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(resetResponse);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document objDoc = webServices.getDomElement(resetResponse);
                if (objDoc.hasChildNodes()) {
                    NodeList response = objDoc.getElementsByTagName("resendOtpResponse");
                    Element elementResponse = (Element) response.item(0);
                    String responseCode = webServices.getValue(elementResponse, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objResendOPT.responseCode = responseCode;
                        objResendOPT.responseDesc = webServices.getValue(elementResponse, "responseDesc");
                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objResendOPT.responseCode = responseCode;
                        objResendOPT.responseDesc = webServices.getValue(elementResponse, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            ((Activity) con).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnActivity((Activity) con, isServerException, isErrorException);
        return objResendOPT;
    }

    /**
     * Reads the same resetPwdResponse element as parseResetForgetResponse, with the same handling
     * of "Y" and "N". The two methods differ only in their names and local variable names.
     */
    public static ObjResetPassword parseResetPWDChangeResponse(String resetResponse, final Context con) {
        ObjResetPassword objChangePswd = new ObjResetPassword();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {
            if (resetResponse.contains("UnknownHostException")) {
                isServerException = true;
            } else if (resetResponse.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(resetResponse);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document objDoc = webServices.getDomElement(resetResponse);
                if (objDoc.hasChildNodes()) {
                    NodeList response = objDoc.getElementsByTagName("resetPwdResponse");
                    Element elementResponse = (Element) response.item(0);
                    String responseCode = webServices.getValue(elementResponse, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objChangePswd.responseCode = responseCode;
                        objChangePswd.responseDesc = webServices.getValue(elementResponse, "responseDesc");
                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objChangePswd.responseCode = responseCode;
                        objChangePswd.responseDesc = webServices.getValue(elementResponse, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            ((Activity) con).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnActivity((Activity) con, isServerException, isErrorException);
        return objChangePswd;
    }

    /**
     * Reads the code and description from the first changePwdResponse element. Taking an Activity
     * directly lets the generic alert and AlertMsgs run without a cast.
     */
    public static ObjChangePassword parseChangePswdResponse(String changePswdResponse, final Activity con) {
        ObjChangePassword objChangePswd = new ObjChangePassword();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {
            if (changePswdResponse.contains("UnknownHostException")) {
                isServerException = true;
            } else if (changePswdResponse.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(changePswdResponse);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document objDoc = webServices.getDomElement(changePswdResponse);
                if (objDoc.hasChildNodes()) {
                    NodeList response = objDoc.getElementsByTagName("changePwdResponse");
                    Element elementResponse = (Element) response.item(0);
                    String responseCode = webServices.getValue(elementResponse, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objChangePswd.responseCode = responseCode;
                        objChangePswd.responseDesc = webServices.getValue(elementResponse, "responseDesc");
                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objChangePswd.responseCode = responseCode;
                        objChangePswd.responseDesc = webServices.getValue(elementResponse, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnActivity(con, isServerException, isErrorException);
        return objChangePswd;
    }

    /**
     * Builds one ObjFAQ per faqResponse element. Unlike most parsers here, the FAQ object is added
     * whatever its code, so an "N" or unknown code gives an entry with no code and no question
     * list. The final alert casts the Activity to FragmentActivity outside the try, so the caller
     * must pass a FragmentActivity.
     */
    public static ArrayList<ObjFAQ> parseFAQResponse(String faqResponse, final Activity con) {
        WebServices webServices = new WebServices();
        ArrayList<ObjFAQ> arrObjFAQ = new ArrayList<>();
        boolean isServerException = false, isErrorException = false;
        try {
            if (faqResponse.contains("UnknownHostException")) {
                isServerException = true;
            } else if (faqResponse.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(faqResponse);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document objFaqDoc = webServices.getDomElement(faqResponse);
                if (objFaqDoc.hasChildNodes()) {
                    NodeList responseFAQ = objFaqDoc.getElementsByTagName("faqResponse");
                    for (int i = 0; i < responseFAQ.getLength(); i++) {
                        ObjFAQ objFAQ = new ObjFAQ();
                        Element elementFAQ = (Element) responseFAQ.item(i);
                        String responseCode = webServices.getValue(elementFAQ, "responseCode");
                        if (responseCode.equalsIgnoreCase("Y")) {
                            objFAQ.responseCode = responseCode;
                            objFAQ.responseDesc = webServices.getValue(elementFAQ, "responseDesc");
                            NodeList responseQesAns = elementFAQ.getElementsByTagName("questionAnswerList");
                            // The question list starts empty for each FAQ, and questionAnswer
                            // items from every questionAnswerList are appended in document order.
                            objFAQ.arrayListQueAns = new ArrayList<>();
                            for (int j = 0; j < responseQesAns.getLength(); j++) {
                                Element elementques = (Element) responseQesAns.item(j);
                                NodeList responseQesAnsIn = elementques.getElementsByTagName("questionAnswer");
                                for (int k = 0; k < responseQesAnsIn.getLength(); k++) {
                                    Element elementQuesAnsIn = (Element) responseQesAnsIn.item(k);
                                    ObjFaqQueAns objFaqQueAns = new ObjFaqQueAns();
                                    String faqData = webServices.getElementValue(elementQuesAnsIn);
                                    // Each questionAnswer text is split on the literal "|",
                                    // escaped because split takes a regular expression. "How?|Like
                                    // this" gives the question "How?" and appends "Like this" to
                                    // arrayListAnswer. Extra pipes make more parts, and only the
                                    // first two are used.
                                    String[] splitFAQData = faqData.split("\\|");
                                    // This catch covers only NullPointerException. Text without a
                                    // "|", or ending in one such as "Q|" (split drops trailing
                                    // empty parts), leaves a single part. Reading index 1 then
                                    // throws ArrayIndexOutOfBoundsException, which goes to the
                                    // outer catch, shows the generic alert and ends parsing with
                                    // the FAQs built so far.
                                    try {
                                        objFaqQueAns.question = splitFAQData[0];
                                        objFaqQueAns.arrayListAnswer.add(splitFAQData[1]);
                                    } catch (NullPointerException e) {
                                        ExceptionUtils.logException(e);
                                    }
                                    objFAQ.arrayListQueAns.add(objFaqQueAns);
                                }
                            }
                        }
                        arrObjFAQ.add(objFAQ);
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment((FragmentActivity) con, isServerException, isErrorException);
        return arrObjFAQ;
    }

    /**
     * Re-reads wallets from a loginResponse reply into one flat list, with one ObjWallet for each
     * wallet element across all loginResponse and walletList elements. Fewer fields are copied
     * than in parseLoginData: no wallet status, crn or card type. An "N" response adds a single
     * ObjWallet holding only the code and description, so callers must check responseCode before
     * treating entries as wallets.
     */
    public static ArrayList<ObjWallet> parseRefreshWallet(String walletResponse, final Activity con) {
        ArrayList<ObjWallet> arrObjWallet = new ArrayList<>();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {
            if (walletResponse.contains("UnknownHostException")) {
                isServerException = true;
            } else if (walletResponse.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(walletResponse);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document loginDoc = webServices.getDomElement(walletResponse);
                if (loginDoc.hasChildNodes()) {
                    NodeList first = loginDoc.getElementsByTagName("loginResponse");
                    for (int j = 0; j < first.getLength(); j++) {
                        Element firstElement = (Element) first.item(j);
                        String responseCode = webServices.getValue(firstElement, "responseCode");

                        // A "Y" response adds no marker entry of its own. Its wallets are the
                        // list, and a "Y" reply without wallets returns an empty list just as an
                        // unknown code does.
                        if (responseCode.equalsIgnoreCase("Y")) {

                            NodeList second = firstElement.getElementsByTagName("walletList");
                            for (int i = 0; i < second.getLength(); i++) {
                                Element secondElement = (Element) second.item(i);
                                NodeList third = secondElement.getElementsByTagName("wallet");
                                for (int k = 0; k < third.getLength(); k++) {
                                    Element thirdElement = (Element) third.item(k);
                                    ObjWallet objWallet = new ObjWallet();
                                    objWallet.serialId = webServices.getValue(thirdElement, "serialId");
                                    objWallet.familyDesc = webServices.getValue(thirdElement, "familyDesc");
                                    objWallet.family = webServices.getValue(thirdElement, "family");
                                    objWallet.expiry = webServices.getValue(thirdElement, "expiry");
                                    objWallet.balance = webServices.getValue(thirdElement, "balance");
                                    objWallet.isFundTransferAllowed = webServices.getValue(thirdElement, "isFundTransferAllowed");
                                    objWallet.IsCreditDebitNetBankingReloadAllowed = webServices.getValue(thirdElement, "isCreditDebitNetBankingReloadAllowed");
                                    objWallet.kycverified = webServices.getValue(thirdElement, "kycverified");
                                    // Same kycLevel rule as in parseLoginData: "true" in any
                                    // letter case selects exactly "OTP" or "BIO", and any other
                                    // kycverified value gives "INCOMPLETE".
                                    if (objWallet.kycverified.equalsIgnoreCase("true")) {
                                        String tempKycLeve = webServices.getValue(thirdElement, "kycLevel");
                                        if (tempKycLeve.equals("OTP")) {
                                            objWallet.setKycLevel("OTP");
                                        } else if (tempKycLeve.equals("BIO")) {
                                            objWallet.setKycLevel("BIO");
                                        }
                                    } else {
                                        objWallet.setKycLevel("INCOMPLETE");
                                    }
                                    arrObjWallet.add(objWallet);
                                }
                            }
                        } else if (responseCode.equalsIgnoreCase("N")) {
                            ObjWallet objWallet = new ObjWallet();
                            objWallet.responseCode = responseCode;
                            objWallet.responseDesc = webServices.getValue(firstElement, "responseDesc");
                            arrObjWallet.add(objWallet);
                        }
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnActivity(con, isServerException, isErrorException);
        return arrObjWallet;
    }

    /**
     * Creates one ObjNotification per notificationResponse element. On "Y", every notification
     * under every notificationList becomes an ObjNotificationData with date, header, message, id
     * and time, in document order. "N" keeps the code and description, and other codes are
     * dropped. It takes a FragmentActivity but reports through showAlertOnActivity, which accepts
     * it as an Activity.
     */
    public static ArrayList<ObjNotification> parseNotificationData(String result, final FragmentActivity con) {
        ArrayList<ObjNotification> arrNotification = new ArrayList<>();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {
                    NodeList notificationResponse = responseDOM.getElementsByTagName("notificationResponse");
                    for (int j = 0; j < notificationResponse.getLength(); j++) {
                        ObjNotification objNotification = new ObjNotification();
                        Element notificationElement = (Element) notificationResponse.item(j);
                        String responseCode = webServices.getValue(notificationElement, "responseCode");

                        if (responseCode.equalsIgnoreCase("Y")) {
                            objNotification.responseCode = responseCode;
                            objNotification.responseDesc = webServices.getValue(notificationElement, "responseDesc");
                            NodeList notificationList = notificationElement.getElementsByTagName("notificationList");

                            objNotification.arrayListNotificationDatas = new ArrayList<>();
                            for (int m = 0; m < notificationList.getLength(); m++) {
                                Element listElement = (Element) notificationList.item(m);
                                NodeList notificationArray = listElement.getElementsByTagName("notification");

                                for (int n = 0; n < notificationArray.getLength(); n++) {
                                    Element notificationArrayElement = (Element) notificationArray.item(n);
                                    ObjNotificationData objNotificationData = new ObjNotificationData();

                                    objNotificationData.date = webServices.getValue(notificationArrayElement, "date");
                                    objNotificationData.header = webServices.getValue(notificationArrayElement, "header");
                                    objNotificationData.notificationMsg = webServices.getValue(notificationArrayElement, "notificationMsg");
                                    objNotificationData.notificationId = webServices.getValue(notificationArrayElement, "notificationId");
                                    objNotificationData.time = webServices.getValue(notificationArrayElement, "time");

                                    objNotification.arrayListNotificationDatas.add(objNotificationData);
                                }
                            }
                            // The notification object is added only after all its items are read,
                            // so an exception in any item drops the whole response element and
                            // ends parsing.
                            arrNotification.add(objNotification);

                        } else if (responseCode.equalsIgnoreCase("N")) {
                            objNotification.responseCode = responseCode;
                            objNotification.responseDesc = webServices.getValue(notificationElement, "responseDesc");
                            arrNotification.add(objNotification);
                        }
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnActivity(con, isServerException, isErrorException);
        return arrNotification;
    }

    /**
     * Parses a JSON object whose "utility" array lists utilities, each with its own "provider"
     * array. name, utilityId and provider, and each provider's name and serviceId, are required:
     * getString and getJSONArray throw when one is missing, the catch shows the generic alert, and
     * only the utilities completed before it are returned. image is optional at both levels and
     * stays unset when absent.
     */
    public static ArrayList<ObjUtility> parseUtility(String result, final Context con) {
        ArrayList<ObjUtility> arrUtility = new ArrayList<>();
        boolean isServerException = false, isErrorException = false;
        try {
            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                JSONObject jObj = new JSONObject(result);
                JSONArray jArrUtility = jObj.getJSONArray("utility");
                for (int i = 0; i < jArrUtility.length(); i++) {
                    ObjUtility objUtility = new ObjUtility();
                    JSONObject jUtility = jArrUtility.getJSONObject(i);
                    objUtility.name = jUtility.getString("name");
                    objUtility.utilityId = jUtility.getString("utilityId");
                    // has is checked first because getString would throw on a missing image and
                    // drop the whole utility.
                    if (jUtility.has("image"))
                        objUtility.image = jUtility.getString("image");

                    JSONArray jArrProvider = jUtility.getJSONArray("provider");
                    // Providers are added in array order. An empty provider array gives a utility
                    // with an empty provider list, not an error.
                    objUtility.arrayUtilityProviders = new ArrayList<>();
                    for (int j = 0; j < jArrProvider.length(); j++) {
                        ObjUtilityProvider objUtilityProvider = new ObjUtilityProvider();
                        JSONObject jProvider = jArrProvider.getJSONObject(j);
                        objUtilityProvider.name = jProvider.getString("name");
                        objUtilityProvider.serviceId = jProvider.getString("serviceId");
                        if (jProvider.has("image"))
                            objUtilityProvider.image = jProvider.getString("image");

                        objUtility.arrayUtilityProviders.add(objUtilityProvider);
                    }
                    arrUtility.add(objUtility);
                }
            }
        } catch (final Exception e) {
            ((Activity) con).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        // The Context is cast to FragmentActivity here, outside the try, while the catch casts it
        // to Activity. Callers must pass a FragmentActivity or this line throws
        // ClassCastException.
        new APIParser().new AlertMsgs().showAlertOnFragment((FragmentActivity) con, isServerException, isErrorException);
        return arrUtility;
    }

    /**
     * Parses utilityInputResponse elements into ObjUtilityInformation objects. On "Y", each
     * utilities element gives an ObjUtilityInfoResponse with utilityId and serviceId, holding
     * ObjUtilityInfoList entries whose ObjInfo items describe input fields. Each item takes the
     * element's own text as info and its attributes as note, mode, regex, length, mandatory,
     * datatype, seqno, name, label and type. "N" keeps only the code and description.
     */
    public static ArrayList<ObjUtilityInformation> parseUtilityInputRequest(String response, final Context myContext) {
        WebServices webServices = new WebServices();
        ArrayList<ObjUtilityInfoResponse> arrayListObjUtilityInfoResponse = new ArrayList<>();
        ArrayList<ObjInfo> arrayObjInfo = new ArrayList<>();
        ArrayList<ObjUtilityInformation> arrObjUtilityInformation = new ArrayList<>();
        boolean isServerException = false, isErrorException = false;

        try {
            if (response.contains("UnknownHostException")) {
                isServerException = true;
            } else if (response.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(response);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document doc = webServices.getDomElement(response);
                if (doc.hasChildNodes()) {
                    NodeList utilityInputResponse = doc.getElementsByTagName("utilityInputResponse");
                    for (int j = 0; j < utilityInputResponse.getLength(); j++) {
                        ObjUtilityInformation objUtilityInformation = new ObjUtilityInformation();
                        Element utilityInputElement = (Element) utilityInputResponse.item(j);
                        String responseCode = webServices.getValue(utilityInputElement, "responseCode");
                        if (responseCode.equalsIgnoreCase("Y")) {
                            objUtilityInformation.responseCode = responseCode;
                            objUtilityInformation.responseDesc = webServices.getValue(utilityInputElement, "responseDesc");

                            NodeList utilitiesList = utilityInputElement.getElementsByTagName("utilities");
                            // The utilities list starts empty for each response element and gets
                            // one ObjUtilityInfoResponse for each utilities element, in document
                            // order.
                            objUtilityInformation.arrayListObjUtilityInfoResponses = new ArrayList<>();
                            for (int n = 0; n < utilitiesList.getLength(); n++) {
                                Element utilities = (Element) utilitiesList.item(n);
                                ObjUtilityInfoResponse objUtilityInfoResponse = new ObjUtilityInfoResponse();

                                objUtilityInfoResponse.utilityId = webServices.getValue(utilities, "utilityId");
                                objUtilityInfoResponse.serviceId = webServices.getValue(utilities, "serviceId");

                                NodeList informationList = utilityInputElement.getElementsByTagName("information");
                                objUtilityInfoResponse.arrayListUtilityInfo = new ArrayList<>();
                                for (int k = 0; k < informationList.getLength(); k++) {
                                    ObjUtilityInfoList objUtilityInfoList = new ObjUtilityInfoList();

                                    NodeList infoList = utilityInputElement.getElementsByTagName("info");
                                    for (int i = 0; i < infoList.getLength(); i++) {
                                        objUtilityInfoList.arrayListObjInfos = new ArrayList<>();
                                        for (int m = 0; m < infoList.getLength(); m++) {
                                            ObjInfo objInfo = new ObjInfo();
                                            Element infoElement = (Element) infoList.item(m);
                                            objInfo.info = webServices.getElementValue(infoElement);

                                            // Attribute names are matched ignoring case, and each
                                            // ObjInfo field is set only when its attribute is
                                            // present. A later attribute with the same name
                                            // overwrites an earlier one. A null list from
                                            // listAllAttributes leaves every attribute field unset
                                            // but still keeps the info text.
                                            ArrayList<ObjAtrribute> objAttribute = WebServices.listAllAttributes(infoElement);
                                            if (objAttribute != null) {
                                                for (int attrItr = 0; attrItr < objAttribute.size(); attrItr++) {
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("note"))
                                                        objInfo.note = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("mode"))
                                                        objInfo.mode = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("regex"))
                                                        objInfo.regex = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("length"))
                                                        objInfo.length = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("mandatory"))
                                                        objInfo.mandatory = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("datatype"))
                                                        objInfo.datatype = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("seqno"))
                                                        objInfo.seqno = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("name"))
                                                        objInfo.name = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("label"))
                                                        objInfo.label = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("type"))
                                                        objInfo.type = objAttribute.get(attrItr).attrValue;
                                                }
                                            }
                                            objUtilityInfoList.arrayListObjInfos.add(objInfo);
                                        }
                                    }
                                    objUtilityInfoResponse.arrayListUtilityInfo.add(objUtilityInfoList);
                                }
                                objUtilityInformation.arrayListObjUtilityInfoResponses.add(objUtilityInfoResponse);
                            }
                        } else if (responseCode.equalsIgnoreCase("N")) {
                            objUtilityInformation.responseCode = responseCode;
                            objUtilityInformation.responseDesc = webServices.getValue(utilityInputElement, "responseDesc");
                        }
                        // The information object is added for every response element, whatever its
                        // code, so the list length equals the number of utilityInputResponse
                        // elements parsed before any exception.
                        arrObjUtilityInformation.add(objUtilityInformation);
                    }
                }
            }
        } catch (final Exception e) {
            ((Activity) myContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(myContext, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        // Same cast rule as parseUtility: the Context must be a FragmentActivity for this call
        // outside the try.
        new APIParser().new AlertMsgs().showAlertOnFragment((FragmentActivity) myContext, isServerException, isErrorException);
        return arrObjUtilityInformation;
    }


    /**
     * Same structure as parseUtilityInputRequest, but it reads utilityInfoResponse elements. Its
     * attribute mapping stops at label, so a "type" attribute on an info element is not copied
     * here.
     */
    public static ArrayList<ObjUtilityInformation> parseUtilityInfoRequest(String response, final Context myContext) {
        WebServices webServices = new WebServices();
        ArrayList<ObjInfo> arrayObjInfo = new ArrayList<>();
        ArrayList<ObjUtilityInformation> arrObjUtilityInformation = new ArrayList<>();
        boolean isServerException = false, isErrorException = false;

        try {
            if (response.contains("UnknownHostException")) {
                isServerException = true;
            } else if (response.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(response);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document doc = webServices.getDomElement(response);
                if (doc.hasChildNodes()) {
                    NodeList utilityInputResponse = doc.getElementsByTagName("utilityInfoResponse");
                    for (int j = 0; j < utilityInputResponse.getLength(); j++) {
                        ObjUtilityInformation objUtilityInformation = new ObjUtilityInformation();
                        Element utilityInputElement = (Element) utilityInputResponse.item(j);
                        String responseCode = webServices.getValue(utilityInputElement, "responseCode");
                        if (responseCode.equalsIgnoreCase("Y")) {
                            objUtilityInformation.responseCode = responseCode;
                            objUtilityInformation.responseDesc = webServices.getValue(utilityInputElement, "responseDesc");

                            NodeList utilitiesList = utilityInputElement.getElementsByTagName("utilities");
                            objUtilityInformation.arrayListObjUtilityInfoResponses = new ArrayList<>();
                            for (int n = 0; n < utilitiesList.getLength(); n++) {
                                Element utilities = (Element) utilitiesList.item(n);
                                ObjUtilityInfoResponse objUtilityInfoResponse = new ObjUtilityInfoResponse();

                                objUtilityInfoResponse.utilityId = webServices.getValue(utilities, "utilityId");
                                objUtilityInfoResponse.serviceId = webServices.getValue(utilities, "serviceId");

                                NodeList informationList = utilityInputElement.getElementsByTagName("information");
                                objUtilityInfoResponse.arrayListUtilityInfo = new ArrayList<>();
                                for (int k = 0; k < informationList.getLength(); k++) {
                                    ObjUtilityInfoList objUtilityInfoList = new ObjUtilityInfoList();

                                    NodeList infoList = utilityInputElement.getElementsByTagName("info");
                                    for (int i = 0; i < infoList.getLength(); i++) {
                                        objUtilityInfoList.arrayListObjInfos = new ArrayList<>();
                                        for (int m = 0; m < infoList.getLength(); m++) {
                                            ObjInfo objInfo = new ObjInfo();
                                            Element infoElement = (Element) infoList.item(m);
                                            objInfo.info = webServices.getElementValue(infoElement);

                                            ArrayList<ObjAtrribute> objAttribute = WebServices.listAllAttributes(infoElement);
                                            // Only the nine attributes tested below are copied.
                                            // Any other attribute name is ignored without error.
                                            if (objAttribute != null) {
                                                for (int attrItr = 0; attrItr < objAttribute.size(); attrItr++) {
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("note"))
                                                        objInfo.note = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("mode"))
                                                        objInfo.mode = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("regex"))
                                                        objInfo.regex = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("length"))
                                                        objInfo.length = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("mandatory"))
                                                        objInfo.mandatory = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("datatype"))
                                                        objInfo.datatype = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("seqno"))
                                                        objInfo.seqno = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("name"))
                                                        objInfo.name = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("label"))
                                                        objInfo.label = objAttribute.get(attrItr).attrValue;
                                                }
                                            }
                                            objUtilityInfoList.arrayListObjInfos.add(objInfo);
                                        }
                                    }
                                    objUtilityInfoResponse.arrayListUtilityInfo.add(objUtilityInfoList);
                                }
                                objUtilityInformation.arrayListObjUtilityInfoResponses.add(objUtilityInfoResponse);
                            }
                        } else if (responseCode.equalsIgnoreCase("N")) {
                            objUtilityInformation.responseCode = responseCode;
                            objUtilityInformation.responseDesc = webServices.getValue(utilityInputElement, "responseDesc");
                        }
                        // As in parseUtilityInputRequest, every response element yields one entry,
                        // and "N" entries carry only the code and description.
                        arrObjUtilityInformation.add(objUtilityInformation);
                    }
                }
            }
        } catch (final Exception e) {
            ((Activity) myContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(myContext, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment((FragmentActivity) myContext, isServerException, isErrorException);
        return arrObjUtilityInformation;
    }

    /**
     * Parses utilityPaymentResponse elements into ObjUtilityPaymentInfo. On "Y", orderId and
     * transactionId are added to the code and description before the same utilities and info tree
     * is read as in parseUtilityInputRequest, including the type attribute. Every response element
     * yields one entry in the returned list.
     */
    public static ArrayList<ObjUtilityPaymentInfo> parseUtilityPaymentRequest(String response, final Context myContext) {
        WebServices webServices = new WebServices();
        ArrayList<ObjInfo> arrayObjInfo = new ArrayList<>();
        ArrayList<ObjUtilityPaymentInfo> arrObjUtilityPaymentInfo = new ArrayList<>();
        boolean isServerException = false, isErrorException = false;

        try {
            if (response.contains("UnknownHostException")) {
                isServerException = true;
            } else if (response.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(response);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document doc = webServices.getDomElement(response);
                if (doc.hasChildNodes()) {
                    NodeList utilityInputResponse = doc.getElementsByTagName("utilityPaymentResponse");
                    for (int j = 0; j < utilityInputResponse.getLength(); j++) {
                        ObjUtilityPaymentInfo objUtilityPaymentInfo = new ObjUtilityPaymentInfo();
                        Element utilityInputElement = (Element) utilityInputResponse.item(j);
                        String responseCode = webServices.getValue(utilityInputElement, "responseCode");
                        if (responseCode.equalsIgnoreCase("Y")) {
                            objUtilityPaymentInfo.responseCode = responseCode;
                            objUtilityPaymentInfo.responseDesc = webServices.getValue(utilityInputElement, "responseDesc");
                            // orderId and transactionId come from the response element itself, so
                            // they are set even when the reply has no utilities elements.
                            objUtilityPaymentInfo.orderId = webServices.getValue(utilityInputElement, "orderId");
                            objUtilityPaymentInfo.transactionId = webServices.getValue(utilityInputElement, "transactionId");

                            NodeList utilitiesList = utilityInputElement.getElementsByTagName("utilities");
                            objUtilityPaymentInfo.arrayListObjUtilityInfoResponses = new ArrayList<>();
                            for (int n = 0; n < utilitiesList.getLength(); n++) {
                                Element utilities = (Element) utilitiesList.item(n);
                                ObjUtilityInfoResponse objUtilityInfoResponse = new ObjUtilityInfoResponse();

                                objUtilityInfoResponse.utilityId = webServices.getValue(utilities, "utilityId");
                                objUtilityInfoResponse.serviceId = webServices.getValue(utilities, "serviceId");

                                NodeList informationList = utilityInputElement.getElementsByTagName("information");
                                objUtilityInfoResponse.arrayListUtilityInfo = new ArrayList<>();
                                for (int k = 0; k < informationList.getLength(); k++) {
                                    ObjUtilityInfoList objUtilityInfoList = new ObjUtilityInfoList();

                                    NodeList infoList = utilityInputElement.getElementsByTagName("info");
                                    for (int i = 0; i < infoList.getLength(); i++) {
                                        objUtilityInfoList.arrayListObjInfos = new ArrayList<>();
                                        for (int m = 0; m < infoList.getLength(); m++) {
                                            ObjInfo objInfo = new ObjInfo();
                                            Element infoElement = (Element) infoList.item(m);
                                            objInfo.info = webServices.getElementValue(infoElement);

                                            ArrayList<ObjAtrribute> objAttribute = WebServices.listAllAttributes(infoElement);
                                            if (objAttribute != null) {
                                                for (int attrItr = 0; attrItr < objAttribute.size(); attrItr++) {
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("note"))
                                                        objInfo.note = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("mode"))
                                                        objInfo.mode = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("regex"))
                                                        objInfo.regex = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("length"))
                                                        objInfo.length = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("mandatory"))
                                                        objInfo.mandatory = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("datatype"))
                                                        objInfo.datatype = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("seqno"))
                                                        objInfo.seqno = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("name"))
                                                        objInfo.name = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("label"))
                                                        objInfo.label = objAttribute.get(attrItr).attrValue;
                                                    if (objAttribute.get(attrItr).attrName.equalsIgnoreCase("type")) {
                                                        objInfo.type = objAttribute.get(attrItr).attrValue;
                                                        objInfo.type.equalsIgnoreCase("calendar");
                                                    }
                                                }
                                            }
                                            objUtilityInfoList.arrayListObjInfos.add(objInfo);
                                        }
                                    }
                                    objUtilityInfoResponse.arrayListUtilityInfo.add(objUtilityInfoList);
                                }
                                objUtilityPaymentInfo.arrayListObjUtilityInfoResponses.add(objUtilityInfoResponse);
                            }
                        } else if (responseCode.equalsIgnoreCase("N")) {
                            objUtilityPaymentInfo.responseCode = responseCode;
                            objUtilityPaymentInfo.responseDesc = webServices.getValue(utilityInputElement, "responseDesc");
                        }
                        arrObjUtilityPaymentInfo.add(objUtilityPaymentInfo);
                    }
                }
            }
        } catch (final Exception e) {
            ((Activity) myContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(myContext, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment((FragmentActivity) myContext, isServerException, isErrorException);
        return arrObjUtilityPaymentInfo;
    }

    /**
     * Reads the first appversionResponse element into ObjAppversion and never shows a dialog. An
     * unknown-host reply returns the empty object. A reply containing "error" anywhere only tries
     * to set errorResponse. For these cases responseCode stays as constructed, so the caller must
     * inspect it to detect failure.
     */
    public static ObjAppversion parseAppVersionResponse(String appVersionResponse, final Activity con) {
        ObjAppversion objAppversion = new ObjAppversion();
        WebServices webServices = new WebServices();
        try {
            // Unknown-host replies skip all parsing and set no flag, because this method never
            // calls AlertMsgs.
            if (!appVersionResponse.contains("UnknownHostException")) {
                if (appVersionResponse.contains("error")) {
                    try {
                        JSONObject jo = new JSONObject(appVersionResponse);
                        errorResponse = jo.getString("error");
                    } catch (Exception e) {
                        ExceptionUtils.logException(e);
                    }
                } else {
                    Document loginDoc = webServices.getDomElement(appVersionResponse);
                    if (loginDoc.hasChildNodes()) {
                        NodeList response = loginDoc.getElementsByTagName("appversionResponse");
                        Element elementResponse = (Element) response.item(0);
                        String responseCode = webServices.getValue(elementResponse, "responseCode");
                        if (responseCode.equalsIgnoreCase("Y")) {
                            objAppversion.responseCode = responseCode;
                            objAppversion.responseDesc = webServices.getValue(elementResponse, "responseDesc");
                            objAppversion.deviceId = webServices.getValue(elementResponse, "deviceId");
                            // On "Y", androidVersion is kept as the server's string, with no
                            // parsing or comparison here.
                            objAppversion.androidVersion = webServices.getValue(elementResponse, "androidVersion");
                        } else if (responseCode.equalsIgnoreCase("N")) {
                            objAppversion.responseCode = responseCode;
                            objAppversion.responseDesc = webServices.getValue(elementResponse, "responseDesc");
                        }
                    }
                }
            }
        } catch (final Exception e) {
            ExceptionUtils.logException(e);
        }
        return objAppversion;
    }

    /**
     * Parses the first profilePicResponse element. On "Y" it copies username and imageUrl as
     * returned. On "N" it keeps the code and description.
     */
    public static ObjProfilePicture parsePushProfilePic(String result, final FragmentActivity con) {
        ObjProfilePicture objProfilePicture = new ObjProfilePicture();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {
                    NodeList node = responseDOM.getElementsByTagName("profilePicResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objProfilePicture.responseCode = responseCode;
                        objProfilePicture.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objProfilePicture.username = webServices.getValue(nodeElement, "username");
                        objProfilePicture.imageUrl = webServices.getValue(nodeElement, "imageUrl");

                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objProfilePicture.responseCode = responseCode;
                        objProfilePicture.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment(con, isServerException, isErrorException);
        return objProfilePicture;
    }


    /**
     * Parses the first QrPaymentResponse element. On "Y" it copies amount, transactionPin and
     * walletSerialId; on "N" only the code and description.
     */
    public static ObjQRSendMoneyToWallet parseQrSendMoneyToWallet(String result, final FragmentActivity con) {
        ObjQRSendMoneyToWallet objQRWalletResponse = new ObjQRSendMoneyToWallet();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {

                    // The tag name starts with a capital Q. XML element names are case-sensitive,
                    // so a reply using qrPaymentResponse would not be found.
                    NodeList node = responseDOM.getElementsByTagName("QrPaymentResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objQRWalletResponse.responseCode = responseCode;
                        objQRWalletResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objQRWalletResponse.amount = webServices.getValue(nodeElement, "amount");
                        objQRWalletResponse.transactionPin = webServices.getValue(nodeElement, "transactionPin");
                        objQRWalletResponse.walletSerialId = webServices.getValue(nodeElement, "walletSerialId");

                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objQRWalletResponse.responseCode = responseCode;
                        objQRWalletResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment(con, isServerException, isErrorException);
        return objQRWalletResponse;
    }

    /**
     * Reads a JSON object, not XML, using getString for resposnedesc, requestid and resposnecode
     * as the keys are spelled in the reply. Each key is required: a missing one throws after the
     * earlier fields are set, so the returned object can be partly filled. The cast in the final
     * call requires a FragmentActivity.
     */
    public static ObjRefund parseRefund(String result, final Context con) {
        ObjRefund objRefundResponse = new ObjRefund();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                // The object keys must match these spellings exactly, because getString does no
                // fuzzy lookup.
                JSONObject responseDOM = new JSONObject(result);
                objRefundResponse.resposnedesc = responseDOM.getString("resposnedesc");
                objRefundResponse.requestid = responseDOM.getString("requestid");
                objRefundResponse.resposnecode = responseDOM.getString("resposnecode");
            }
        } catch (final Exception e) {
            ((Activity) con).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment((FragmentActivity) con, isServerException, isErrorException);
        return objRefundResponse;
    }

    /**
     * Parses the first linkAccountWalletResponse element into code and description, reading
     * further data from its profile elements on "Y". Like the registration parsers, it needs an
     * Activity for the casts in the catch and the final alert call.
     */
    public static ObjLinkAccount parseLinkAccountData(String result, final Context con) {
        ObjLinkAccount objLinkAccountResponse = new ObjLinkAccount();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {
                    NodeList node = responseDOM.getElementsByTagName("linkAccountWalletResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objLinkAccountResponse.responseCode = responseCode;
                        objLinkAccountResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        node = nodeElement.getElementsByTagName("profile");
                        for (int i = 0; i < node.getLength(); i++) {
                            nodeElement = (Element) node.item(i);
                            objLinkAccountResponse.userType = webServices.getValue(nodeElement, "firstName");
                        }
                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objLinkAccountResponse.responseCode = responseCode;
                        objLinkAccountResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            ((Activity) con).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnActivity((Activity) con, isServerException, isErrorException);
        return objLinkAccountResponse;
    }

    /**
     * Parses the first merchantRegisterResponse element. On "Y" or "N" it copies the code and
     * description. Reply sorting and alerting follow upgradeKYCStatusResponse.
     */
    public static ObjMerchant parseMerchantRegsitration(String result, final FragmentActivity con) {
        ObjMerchant objMerchantResponse = new ObjMerchant();
        WebServices webServices = new WebServices();
        boolean isServerException = false, isErrorException = false;
        try {

            if (result.contains("UnknownHostException")) {
                isServerException = true;
            } else if (result.equalsIgnoreCase("error")) {
                try {
                    JSONObject jo = new JSONObject(result);
                    errorResponse = jo.getString("error");
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
                isErrorException = true;
            } else {
                Document responseDOM = webServices.getDomElement(result);
                if (responseDOM.hasChildNodes()) {
                    NodeList node = responseDOM.getElementsByTagName("merchantRegisterResponse");
                    Element nodeElement = (Element) node.item(0);
                    String responseCode = webServices.getValue(nodeElement, "responseCode");
                    if (responseCode.equalsIgnoreCase("Y")) {
                        objMerchantResponse.responseCode = responseCode;
                        objMerchantResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                        objMerchantResponse.name = webServices.getValue(nodeElement, "");
                        objMerchantResponse.businessName = webServices.getValue(nodeElement, "");
                        objMerchantResponse.bankAccNo = webServices.getValue(nodeElement, "");
                        objMerchantResponse.ifscCode = webServices.getValue(nodeElement, "");

                    } else if (responseCode.equalsIgnoreCase("N")) {
                        objMerchantResponse.responseCode = responseCode;
                        objMerchantResponse.responseDesc = webServices.getValue(nodeElement, "responseDesc");
                    }
                }
            }
        } catch (final Exception e) {
            con.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MasterFragment.alertMessage(con, "Demo Pay", "Something Went Wrong!");
                }
            });
            ExceptionUtils.logException(e);
            ExceptionUtils.logException(e);
        }
        new APIParser().new AlertMsgs().showAlertOnFragment(con, isServerException, isErrorException);
        return objMerchantResponse;
    }

    /**
     * Flattens a JSON object into an insertion-ordered map of key to string value. A fixed
     * "Transaction System" pair goes in first, so for {"A":"1","B":"2"} the map holds Transaction
     * System, A=1 and B=2, with A and B in the order keys() returns them. A reply containing
     * "error" or "UnknownHostException" returns an empty map and the server-connection dialog.
     * Only JSONException is caught, so a null reply throws to the caller.
     */
    public static Map<String, String> parseTransactionSystem(String loginResponse, final Context con) {
        ArrayList<String> accProds = new ArrayList<>();
        WebServices webServices = new WebServices();

        boolean isServerException = false, isErrorException = false;
        // LinkedHashMap keeps insertion order, so the fixed pair stays first when the map is
        // iterated.
        Map<String, String> tSysteMap = new LinkedHashMap<>();
        try {
            if (loginResponse.contains("error") || loginResponse.contains("UnknownHostException")) {
                isServerException = true;
            } else {
                JSONObject jObj = new JSONObject(loginResponse);
                Iterator<?> keys = jObj.keys();
                // Put before the loop so the fixed pair is first. A reply key also named
                // "Transaction System" would overwrite its value but keep that first position,
                // because re-putting a key in a LinkedHashMap does not move it.
                tSysteMap.put("Transaction System", "Transaction System");
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    tSysteMap.put(key, jObj.getString(key));
                    accProds.add(key + ":" + jObj.getString(key));
                }
            }
        } catch (JSONException e) {
            // A JSONException leaves the map with the fixed pair and any pairs read before the
            // failure, and no generic alert is shown.
            ExceptionUtils.logException(e);
        }
        // Called even after a good parse. With the server flag false it posts nothing, but the
        // cast still requires a FragmentActivity.
        new APIParser().new AlertMsgs().showAlertOnFragment((FragmentActivity) con, isServerException, isErrorException);
        return tSysteMap;
    }


    /**
     * Turns the two parser flags into a dialog. The server flag is checked first, so if both were
     * set only the connection message appears. Both methods post the dialog with runOnUiThread and
     * decide, when it runs, whether to report a server or a network problem. The error case shows
     * the static errorResponse as it stands at that moment. With both flags false nothing is
     * posted.
     */
    class AlertMsgs {
        /**
         * Takes a plain Activity for parsers whose caller is not a FragmentActivity. It behaves
         * like showAlertOnFragment, except that a failure while posting is only logged through
         * ExceptionUtils.
         */
        public void showAlertOnActivity(final Activity con, boolean isServerException, boolean isErrorException) {
            try {
                if (isServerException) {
                    con.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When Connectivity reports a connection, an unknown-host reply is
                            // shown as a server connection error; otherwise it is shown as no
                            // network.
                            if (Connectivity.isConnectedFast(con))
                                MasterFragment.alertMessage(con, con.getResources().getString(R.string.alert_error), "Server Connection Error");
                            else
                                MasterFragment.alertMessage(con, con.getResources().getString(R.string.alert_error), "No Network Found");
                        }
                    });
                } else if (isErrorException) {
                    con.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // errorResponse is read when this runnable runs, not when the flag was
                            // set, so a later parse can change the text shown. It is still null if
                            // no error text has been read since the app started.
                            if (Connectivity.isConnectedFast(con))
                                MasterFragment.alertMessage(con, con.getResources().getString(R.string.alert_error), errorResponse);
                            else
                                MasterFragment.alertMessage(con, con.getResources().getString(R.string.alert_error), "No Network Found");
                        }
                    });
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }

        /**
         * Same decision as showAlertOnActivity for FragmentActivity callers. Most parsers that
         * take a FragmentActivity, and several that cast a Context to one, report through here.
         */
        public void showAlertOnFragment(final FragmentActivity con, boolean isServerException, boolean isErrorException) {
            try {
                if (isServerException) {
                    con.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The connectivity check happens on the UI thread at display time, so
                            // the message reflects the network state then, not when the reply
                            // arrived.
                            if (Connectivity.isConnectedFast(con))
                                MasterFragment.alertMessage(con, con.getResources().getString(R.string.alert_error), "Server Connection Error");
                            else
                                MasterFragment.alertMessage(con, con.getResources().getString(R.string.alert_error), "No Network Found");
                        }
                    });
                } else if (isErrorException) {
                    con.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // As in showAlertOnActivity, this shows whatever errorResponse holds
                            // when the dialog is built, including text written by a different
                            // parser.
                            if (Connectivity.isConnectedFast(con))
                                MasterFragment.alertMessage(con, con.getResources().getString(R.string.alert_error), errorResponse);
                            else
                                MasterFragment.alertMessage(con, con.getResources().getString(R.string.alert_error), "No Network Found");
                        }
                    });
                }
            } catch (Exception e) {
                // A failure while posting is recorded twice: through ExceptionUtils and as a text
                // line through UtilLogs.
                ExceptionUtils.logException(e);
                UtilLogs.e("Exception in printing server Error " + e.toString());
            }
        }
    }
}
