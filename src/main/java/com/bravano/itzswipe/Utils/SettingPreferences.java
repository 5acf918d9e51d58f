/*
 * Stores and reads app settings in one SharedPreferences file, encrypting some string and object
 * values with AESEncryption and turning objects into JSON through Util. initItzPref must run
 * first: it caches the preferences handle and, when asked, one shared editor that most setters
 * write through. Before that, those setters either throw or, where exceptions are caught, silently
 * store nothing. Object writes go through setObjectInItzPref, which encrypts unless the key is one
 * of the list keys. getObjectFromItzPref decrypts, while getObjectListFromItzPref parses the raw
 * text, so a value must be read the same way it was written. The methods from getLoggedInTime
 * onward open the same file on each call, need no initialization and store plain strings.
 */
package com.bravano.itzswipe.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.PreferenceKey;
import app.util.Util;
import app.zenvivel.util.AESEncryption;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.object.ObjDTHJSONVals;
import com.bravano.itzswipe.object.ObjImps;
import com.bravano.itzswipe.object.ObjPrepaidOperator;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjStates;
import com.bravano.itzswipe.object.ObjTransactionCharge;
import com.bravano.itzswipe.object.ObjWallet;
import com.bravano.itzswipe.object.ObjWalletCharges;
import com.google.gson.reflect.TypeToken;
import com.sun.mail.util.BASE64DecoderStream;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class SettingPreferences {


    public static final String WALLET_BALANCE = "walletBalance";
    public static final String SESSION_ID_KEY = "sessionId";
    public static final String USERNAME_KEY = "userName";
    public static final String SYSUSERNAME_KEY = "sysUsername";
    public static final String PASSWORD = "pwd";
    public static final String STATE_LIST_KEY = "stateList";
    public static final String WALLET_LIST_KEY = "walletList";
    public static final String PREPAID_OPS_LIST_KEY = "prepaidOperators";
    public static final String DATACARD_OPS_LIST_KEY = "dataCardOperators";
    public static final String POSTPAID_OPS_LIST_KEY = "postpaidOperators";
    public static final String PREPAID_OPS_CIRCLE_LIST_KEY = "prepaidOperatorCircles";
    public static final String SUN_AMTS_LIST_KEY = "sunDirectAmounts";
    public static final String DTH_OPS_LIST_KEY = "dthOperators";
    public static final String IMPS_CHARGES_KEY = "impscharges";
    public static final String MSC_IMPS_CHARGES_KEY = "mscimpscharges";
    public static final String WALLET_CHARGES_KEY = "walletcharges";
    public static final String ALL_CHARGES = "charges";
    public static final String PAYMENT_TYPE = "Payment_type";
    public static final String TYPE_OF_TRANS = "typeOfTransaction";
    public static final String IP_ADDRESS = "IP_ADDRESS";
    public static final String MOBILE_NUMBER = "MOBILE_NUMBER";
    public static final String POJO_CHECK_USER_TYPE = "POJO_CHECK_USER_TYPE";
    public static final String CRNPREFERENCE = "CRNPREFERENCE";
    public static final String DEVICE_ID = "AndroidDeviceId";
    public static final String VKYCLINK = "vKYVlINK";
    public static final String VKYCLINK_EXPIRY = "vKYVlINKEXPIRY";
    public static final String ICWLOCATOR_KEY = "icwLocatorLink";
    public static final String NRDLINK_KEY = "nrdLink";
    public static final String FIRST_LOGIN = "first_time_login";
    public static final String UTILITY = "utility";
    public static final String UTILITY_DATA_KEY = "utility_data";
    public static final String PROFILE_PICTURE = "imageUrl";
    public static final String PROFILE_PICTURE_URI = "imageUri";
    public static final String PROFILE_KEY = "profile";
    public static final String POJO_REGISTRATION_REQ = "reg_obj";
    public static final String KYC_AADHAR_NUMBER = "kyc_aadhar_number";
    public static final String IS_KYC_VERIFIED = "is_kyc_verified";
    public static final String IS_USER_ALLOW = "is_user_allow";
    public static final String CRN = "crn";
    public static final String USERNAME_SERIALID = "USERNAME_SERIALID";
    public static final String SIM_SLOT_PREFERENCE = "sim_slot_preference";
    public static final String SIM_NUMBER_PREFERENCE = "sim_number_preference";
    public static final String SIM_IMEI_PREFERENCE = "sim_imei_preference";
    public static final String SIM_ENCRYPTED_PREFERENCE = "sim_encrypted_preference";
    public static final String SYSTEM_SECURITY_CHECK = "system_security_check";
    /**
     * The one file every method here uses, both through the cached handle and through the per-call
     * lookups further down.
     */
    public static final String PREFS_NAME = "itz_swipe_settings";
    public static final String WEBLINK = "weblink";
    public static final String WALLETSERIALID = "WalletSerialId";
    /**
     * Shared by all static methods and null until initItzPref succeeds; getters throw
     * NullPointerException while it is null.
     */
    private static SharedPreferences itzPreferences;
    private static SharedPreferences.Editor itzPrefEditor;
    /**
     * Set only by setValueInPref and setProfileLoginValueInPref, and read by getObjectFromItzPref
     * to fetch the decryption key, so a read before either write has run passes whatever this
     * holds, possibly null.
     */
    private static Context mContext;

    /**
     * Takes the handle from the application context, so it does not hold on to the passed context.
     * Call with withEditor true before any method that writes through itzPrefEditor. Both fields
     * are filled once and never replaced; a failure leaves them null and is not reported.
     */
    public static void initItzPref(Context cntx, boolean withEditor) {
        try {
            if (itzPreferences == null)
                itzPreferences = cntx.getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
            if (withEditor) {
                // The editor is created only once, so every writer in this class shares the same
                // editor instance.
                if (itzPreferences != null && itzPrefEditor == null)
                    itzPrefEditor = itzPreferences.edit();
            }
        } catch (Exception ex) {
            // We could not initialize Shared Preference for some reason current session.
        }
    }
    /**
     * Encrypts pref_val and commits it synchronously through the shared editor, and also records
     * mContext in the static field. Any exception, including a null editor or a failed encryption,
     * is swallowed, so the caller cannot tell whether the value was saved.
     */
    public static void setValueInPref(Context mContext, String pref_key, String pref_val) {
        SettingPreferences.mContext = mContext;
        try {
            // The key comes from AESEncryption.getSecretEncryptionKey, while getValueFromPref
            // decrypts with the key PreferenceManagerHelper returns; a read succeeds only while
            // these two give the same key.
            pref_val = AESEncryption.encryptText(pref_val, AESEncryption.getSecretEncryptionKey(mContext));
            itzPrefEditor.putString(pref_key, pref_val);
            itzPrefEditor.commit();
        } catch (Exception ex) {
            // Do nothing
        }
    }
    /**
     * Stores the raw boolean without encryption, and mContext is unused. With no try block, a null
     * editor throws NullPointerException to the caller.
     */
    public static void setBoolean(Context mContext, String pref_key, boolean pref_val) {
        itzPrefEditor.putBoolean(pref_key, pref_val);
        itzPrefEditor.commit();
    }

    /**
     * Reads without decryption, matching setBoolean; returns defaultVal when the key is absent.
     */
    public static boolean getBoolean(String pref_key, boolean defaultVal)  {
        return itzPreferences.getBoolean(pref_key, defaultVal);
    }

    /**
     * Plain int, committed synchronously; a null editor throws to the caller.
     */
    public static void setIntInItzPref(Context mContext, String pref_key, int pref_val) {
        itzPrefEditor.putInt(pref_key, pref_val);
        itzPrefEditor.commit();
    }

    /**
     * Stores pref_val as plain text, unlike setValueInPref, and uses apply, which updates memory
     * at once and writes to disk in the background. There is no try block, so a null editor
     * throws.
     */
    public static void setValueInItzPrefAsync(Context mContext, String pref_key, String pref_val) {

        itzPrefEditor.putString(pref_key, pref_val);
        itzPrefEditor.apply();

    }
    /**
     * Always plain JSON whatever the key, so getObjectFromItzPref, which always decrypts, does not
     * match values written here.
     */
    public static void setObjectInItzPrefAsync(Context mContext, Object pref_object, String pref_key) {

        String objAsString = Util.getJSON(pref_object);
        itzPrefEditor.putString(pref_key, objAsString);
        itzPrefEditor.apply();
    }

    /**
     * Serializes to JSON, encrypts unless pref_key is one of the plain list keys, and commits; any
     * exception, including a null editor, is swallowed. For example ALL_CHARGES ("charges") is
     * outside the set and gets encrypted, while WALLET_LIST_KEY is stored as plain JSON.
     */
    public static void setObjectInItzPref(Context mContext, Object pref_object, String pref_key) {
        String objAsString = null;
        try {
            String json = Util.getJSON(pref_object);

            // Only these keys, compared ignoring case, are kept as plain JSON; every other
            // key is encrypted. Lists read through getObjectListFromItzPref are parsed without
            // decryption, so their keys need to be in this set.
            if (!pref_key.equalsIgnoreCase(STATE_LIST_KEY) &&
                    !pref_key.equalsIgnoreCase(WALLET_LIST_KEY) &&
                    !pref_key.equalsIgnoreCase(IMPS_CHARGES_KEY) &&
                    !pref_key.equalsIgnoreCase(MSC_IMPS_CHARGES_KEY) &&
                    !pref_key.equalsIgnoreCase(WALLET_CHARGES_KEY) &&
                    !pref_key.equalsIgnoreCase(PREPAID_OPS_LIST_KEY) && !pref_key.equalsIgnoreCase(POSTPAID_OPS_LIST_KEY) &&
                    !pref_key.equalsIgnoreCase(DATACARD_OPS_LIST_KEY) && !pref_key.equalsIgnoreCase(DTH_OPS_LIST_KEY) &&
                    !pref_key.equalsIgnoreCase(SUN_AMTS_LIST_KEY))
                objAsString = AESEncryption.encryptText(json, AESEncryption.getSecretEncryptionKey(mContext));
            else
                objAsString = json;
            // commit writes synchronously; its boolean result is ignored.
            itzPrefEditor.putString(pref_key, objAsString);
            itzPrefEditor.commit();
        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * Decrypts with the key PreferenceManagerHelper holds under PreferenceKey.SECRET_KEY. When no
     * key is stored, it returns the stored text as is. mContext here is the parameter, not the
     * static field, and the field is left unchanged.
     */
    public static String getValueFromPref(Context mContext, String pref_key, String defVal)  {
        String pref_val = "";
        byte[] secretKey = new byte[0];

        String key = PreferenceManagerHelper.getSecretKey(mContext, PreferenceKey.SECRET_KEY, "");

        if (!key.equals("")) {
            // The stored key is Base64 text, and its decoded bytes become the AES key spec.
            secretKey = BASE64DecoderStream.decode((key.getBytes()));
            SecretKey skeySpec = new SecretKeySpec(secretKey, 0, secretKey.length, "AES");

            try {
                // A missing entry yields defVal, which is itself passed to decryptText unless it
                // is null.
                pref_val = itzPreferences.getString(pref_key, defVal);

                // If decryption throws, pref_val still holds the value as read, so such entries
                // come back undecrypted instead of failing.
                if(pref_val != null)
                    pref_val = AESEncryption.decryptText(pref_val, skeySpec);
            } catch (Exception ex) {
            }
        } else {
            // With no key available, no decryption is attempted and the raw stored value or defVal
            // is returned.
            pref_val = itzPreferences.getString(pref_key, defVal);
        }

        return pref_val;
    }

    /**
     * Reads one encrypted JSON object. Unlike getValueFromPref, it always decrypts, with no
     * empty-key branch. Any exception at any step, from reading through decryption to parsing,
     * returns null.
     */
    public static <T> T getObjectFromItzPref(String pref_key, Class<T> classname)  {
        if(null == classname) return null;
        String str = null;
        try {
            str = itzPreferences.getString(pref_key, null);

            byte[] secretKey = new byte[0];

            // Uses the static mContext, not a parameter, so it depends on an earlier
            // setValueInPref or setProfileLoginValueInPref call.
            String key = PreferenceManagerHelper.getSecretKey(mContext, PreferenceKey.SECRET_KEY,"");
            secretKey = BASE64DecoderStream.decode((key.getBytes()));
            SecretKey skeySpec = new SecretKeySpec(secretKey, 0, secretKey.length, "AES");
            // Values written by the async setters or under plain list keys are not encrypted, so
            // they reach this step in a form not produced by encryptText.
            str = AESEncryption.decryptText(str, skeySpec);

            // The result is whatever parseGson builds for classname.
            return Util.parseGson(str, classname);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Parses a JSON array stored as plain text, as setObjectInItzPref writes it for the listed
     * keys; nothing is decrypted. The method is synchronized on the class, so list reads run one
     * at a time, though writes are not synchronized.
     */
    public static synchronized <T> ArrayList<T> getObjectListFromItzPref(String pref_key, Class<T> classname)      {
        if(null == classname) return null;
        ArrayList<T> list;
        try {
            // A missing entry gives parseGson an empty string; whatever it returns for that is
            // passed on, and any exception becomes null.
            String str = itzPreferences.getString(pref_key, "");
            // Parameterize ArrayList with the element class
            Type listType = TypeToken.getParameterized(ArrayList.class, classname).getType();
            // The cast is unchecked, but the TypeToken tells Gson to build elements of classname,
            // so the list holds that type.
            list = (ArrayList<T>) Util.parseGson(str, listType);
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Also refreshes the static mContext, so later getObjectFromItzPref calls can fetch the key.
     * Whether the profile is encrypted depends on pref_key, as with every wrapper below.
     */
    public static void setProfileLoginValueInPref(Context mContext, String pref_key, ObjProfileDetails details) {
        SettingPreferences.mContext = mContext;
        setObjectInItzPref(mContext, details, pref_key);
    }

    /**
     * mContext and defVal are ignored; a missing or unreadable profile returns null.
     */
    public static ObjProfileDetails getProfileLoginValueFromPref(Context mContext, String pref_key, String defVal) {
        return getObjectFromItzPref(pref_key, ObjProfileDetails.class);
    }

    /**
     * The setters from here to setAllChargesValueInPref only fix the element type. Encryption
     * depends on the caller's pref_key: STATE_LIST_KEY stays plain and is readable by
     * getStateListValueFromPref, while a key outside the plain set is encrypted.
     */
    public static void setStateListValueInPref(Context mContext, String pref_key, ArrayList<ObjStates> stateArrayList) {
        setObjectInItzPref(mContext, stateArrayList, pref_key);
    }

    public static void setWalletListInPref(Context mContext, String pref_key, ArrayList<ObjWallet> walletsList) {
        setObjectInItzPref(mContext, walletsList, pref_key);
    }

    public static void setPreOperatorsListValueInPref(Context mContext, String pref_key, ArrayList<ObjPrepaidOperator> preOpsList) {
        setObjectInItzPref(mContext, preOpsList, pref_key);
    }

    public static void setDataCardOperatorsListValueInPref(Context mContext, String pref_key, ArrayList<ObjPrepaidOperator> dataOpsList) {
        setObjectInItzPref(mContext, dataOpsList, pref_key);
    }

    public static void setPostOperatorsListValueInPref(Context mContext, String pref_key, ArrayList<ObjPrepaidOperator> postPaidOpsList) {
        setObjectInItzPref(mContext, postPaidOpsList, pref_key);
    }

    /**
     * PREPAID_OPS_CIRCLE_LIST_KEY is not in the plain set, so a circle list saved under it is
     * encrypted.
     */
    public static void setPreOpsCircleListValueInPref(Context mContext, String pref_key, ArrayList<String> preOpsCircleList) {
        setObjectInItzPref(mContext, preOpsCircleList, pref_key);
    }

    public static void setDTHOpsListValueInPref(Context mContext, String pref_key, ArrayList<ObjDTHJSONVals> DTHOpsList) {
        setObjectInItzPref(mContext, DTHOpsList, pref_key);
    }

    public static void setSunAmtsListValueInPref(Context mContext, String pref_key, ArrayList<String> sunAmtsList) {
        setObjectInItzPref(mContext, sunAmtsList, pref_key);
    }

    public static void setImpsChargesValueInPref(Context mContext, String pref_key, ArrayList<ObjImps> objImpsArrayList) {
        setObjectInItzPref(mContext, objImpsArrayList, pref_key);
    }

    public static void setWalletChargesValueInPref(Context mContext, String pref_key, ArrayList<ObjWalletCharges> objWalletChargesArrayList) {
        setObjectInItzPref(mContext, objWalletChargesArrayList, pref_key);
    }


    /**
     * A single object, not a list. Saved under ALL_CHARGES, which is outside the plain set, it is
     * encrypted and read back by getAllChargesListValueFromPref through the decrypting
     * getObjectFromItzPref.
     */
    public static void setAllChargesValueInPref(Context mContext, String pref_key, ObjTransactionCharge responseTransactionCharge) {
        setObjectInItzPref(mContext, responseTransactionCharge, pref_key);
    }

    /**
     * These list getters ignore mContext and defVal. Prepaid, data card and postpaid operators
     * share ObjPrepaidOperator and differ only by the key passed.
     */
    public static ArrayList<ObjPrepaidOperator> getPreOperatorsListValueFromPref(Context mContext, String pref_key, String defVal) {
        return getObjectListFromItzPref(pref_key, ObjPrepaidOperator.class);
    }

    public static ArrayList<ObjStates> getStateListValueFromPref(Context mContext, String pref_key, String defVal) {
        return getObjectListFromItzPref(pref_key, ObjStates.class);
    }

    public static ArrayList<ObjWallet> getWalletListValueFromPref(Context mContext, String pref_key, String defVal) {
        return getObjectListFromItzPref(pref_key, ObjWallet.class);
    }

    public static ArrayList<ObjPrepaidOperator> getDataCardOpsListValueFromPref(Context mContext, String pref_key, String defVal) {
        return getObjectListFromItzPref(pref_key, ObjPrepaidOperator.class);
    }

    public static ArrayList<ObjPrepaidOperator> getPostPaidOpsListValueFromPref(Context mContext, String pref_key, String defVal) {
        return getObjectListFromItzPref(pref_key, ObjPrepaidOperator.class);
    }

    public static ArrayList<ObjDTHJSONVals> getDTHOpsListValueFromPref(Context mContext, String pref_key, String defVal) {
        return getObjectListFromItzPref(pref_key, ObjDTHJSONVals.class);
    }

    public static ArrayList<String> getSunAmtsListValueFromPref(Context mContext, String pref_key, String defVal) {
        return getObjectListFromItzPref(pref_key, String.class);
    }

    public static ArrayList<ObjImps> getImpsChargesListValueFromPref(Context mContext, String pref_key, String defVal) {
        return getObjectListFromItzPref(pref_key, ObjImps.class);
    }

    public static ArrayList<ObjWalletCharges> getWalletChargesListValueFromPref(Context mContext, String pref_key, String defVal) {
        return getObjectListFromItzPref(pref_key, ObjWalletCharges.class);
    }

    public static ObjTransactionCharge getAllChargesListValueFromPref(Context mContext, String pref_key, String defVal) {
        return getObjectFromItzPref(pref_key, ObjTransactionCharge.class);
    }

    /**
     * Puts each entry unencrypted on the shared editor and applies once after the loop, so all
     * entries are queued together. An empty map applies no changes.
     */
    public static void setMultipleStringsInItzPref(Context ctx, HashMap<String, String> strMap) {
        Iterator i = strMap.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            // A null value removes that key, as SharedPreferences.Editor treats putString with
            // null.
            itzPrefEditor.putString((String) entry.getKey(), (String) entry.getValue());
        }
        itzPrefEditor.apply();
    }

    /**
     * Reads LOGIN_TIME straight from the file, without the cached handle, so it works before
     * initItzPref; an absent value gives an empty string.
     */
    public static String getLoggedInTime(Context context) {
        return context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE).getString("LOGIN_TIME", "");
    }

    /**
     * Uses its own editor and commits synchronously, separate from the shared editor; the same
     * pattern holds for every setter below.
     */
    public static void setLoggedInTime(Context context,String time) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("LOGIN_TIME", time);
        editor.commit();
    }

    public static void setSelectedBBPSCategory(Context context,String request) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("SELECTED_BBPS_CATEGORY", request);
        editor.commit();
    }

    public static String getSelectedBBPSCategory(Context context) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString("SELECTED_BBPS_CATEGORY", "");
    }

    public static void setOperatorList(Context context,String request) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("OPERATOR_LIST", request);
        editor.commit();
    }

    public static String getOperatorList(Context context) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString("OPERATOR_LIST", "");
    }

    public static void setBindingId(Context context,String request) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("Binding_ID", request);
        editor.commit();
    }

    public static String getBindingId(Context context) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString("Binding_ID", "");
    }

    public static String getKYCStatus(Context context) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString("KYC_STATUS", "");
    }

    public static void setKYCStatus(Context context,String kycStatus) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("KYC_STATUS", kycStatus);
        editor.commit();
    }

    public static String getVerifiedStatus(Context context) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString("Verified_STATUS", "");
    }

    public static void setVerifiedStatus(Context context,String kycStatus) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("Verified_STATUS", kycStatus);
        editor.commit();
    }

    public static String getUserTypeCount(Context context) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString("USER_TYPE_COUNT", "");
    }

    public static void setUserTypeCount(Context context,String kycStatus) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("USER_TYPE_COUNT", kycStatus);
        editor.commit();
    }

    /**
     * SharedPreferences keys are case-sensitive, so "CRN" here is a different entry from the CRN
     * constant "crn".
     */
    public static void setCRN(Context context,String crn) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("CRN", crn);
        editor.commit();

    }

    public static String getCRN(Context context) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString("CRN", "");
    }
    public static void setCardType(Context context,String cardType) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("CARDTYPE", cardType);
        editor.commit();

    }

    public static String getCardType(Context context) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString("CARDTYPE", "");
    }

    /**
     * "WEBLINK" here and the WEBLINK constant "weblink" are separate entries, because keys are
     * case-sensitive.
     */
    public static void setWeblink(Context context,String weblink) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("WEBLINK", weblink);
        editor.commit();

    }

    public static String getWeblink(Context context) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString("WEBLINK", "");
    }

    /**
     * The expiry is stored as the given string; no parsing or comparison is done here.
     */
    public static void setWeblinkExpiry(Context context,String weblinkexpirytimestamp) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("WEBLINK_EXPIRY", weblinkexpirytimestamp);
        editor.commit();

    }

    public static String getWeblinkExpiry(Context context) {
        SharedPreferences preferences=context.getSharedPreferences(SettingPreferences.PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString("WEBLINK_EXPIRY", "");
    }
}
