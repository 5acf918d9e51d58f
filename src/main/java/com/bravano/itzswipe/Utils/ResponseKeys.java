/*
 * Holds field-name strings as constants, grouped by prefix: wallet, session and request,
 * registration, wallet transfer, recharge, profile, pricing policy, feedback and a few others.
 * Several constants in different groups hold the same string, such as "amount", "mobileNo",
 * "firstName" and "imageUrl". The same field name can therefore be reached through more than one
 * constant.
 */
package com.bravano.itzswipe.Utils;

/**
 * Each constant is a static final String set to a literal, so it is a compile-time constant. Java
 * copies its value into every class that uses it, and a changed value reaches those classes only
 * after they are recompiled.
 */
public class ResponseKeys {

    public static final String LOGIN_WALLET_KEY = "wallet";
    public static final String LOGIN_WALLET_LIST_KEY = "walletList";
    public static final String WALLET_SERIAL_ID_KEY = "serialId";
    public static final String WALLET_BALANCE_KEY = "balance";
    public static final String WALLET_FAMILY_KEY = "family";
    public static final String WALLET_FAMILY_DESC_KEY = "familyDesc";
    public static final String WALLET_EXPIRY_KEY = "expiry";
    public static final String WALLET_CARD_TYPE = "cardType";
    /**
     * These four carry no group prefix. USERNAME_KEY holds the same string as USERNAME_PROFILEPICT
     * further down.
     */
    public static final String REQUEST_TYPE_KEY ="requestType";
    public static final String SESSION_ID_KEY ="sessionId";
    public static final String DEVICE_ID_KEY = "deviceId";
    public static final String USERNAME_KEY = "username";
    /**
     * The code and description keys are the only constants here holding "responseCode" and
     * "responseDesc".
     */
    public static final String RESPONSE_CODE_KEY = "responseCode";
    public static final String RESPONSE_DESC_KEY = "responseDesc";
    /**
     * The REG_ values equal the matching PROFILE_ values (firstName, middleName, lastName,
     * emailId, mobileNo, gender, smsNotification). They are separate constants, not aliases, so
     * renaming a field for one group leaves the other unchanged.
     */
    public static final String REG_MOBILE_NO = "mobileNo";
    public static final String REG_FIRST_NAME = "firstName";
    public static final String REG_MIDDLE_NAME = "middleName";
    public static final String REG_LAST_NAME = "lastName";
    public static final String REG_EMAIL_ID = "emailId";
    public static final String REG_SMS_NOTIFICATION = "smsNotification";
    public static final String REG_GENDER = "gender";
    public static final String REG_AUTO_ASSIGN_CARD = "autoAssignCard";
    /**
     * SM_TO_WALLET_WALLET_SERIAL_ID and SM_TO_WALLET_AMOUNT hold the same strings as
     * PRE_RECH_WALLET_SERIAL_ID and PRE_RECH_AMOUNT, and DTH_RECH_AMOUNT is also "amount".
     * Changing one of them changes only that constant.
     */
    public static final String SM_TO_WALLET_WALLET_SERIAL_ID = "walletSerialId";
    public static final String SM_TO_WALLET_TO_MOBILE_NO = "toMobileNo";
    public static final String SM_TO_WALLET_TO_WALLET_SERIAL_ID = "toWalletSerialId";
    public static final String SM_TO_WALLET_AMOUNT = "amount";
    public static final String SM_TO_BANK_AMOUNT = "";
    public static final String SM_TO_BANK_REMARKS = "";
    public static final String SM_TO_BANK_TYPE = "";
    public static final String SM_TO_BANK_RECIPIENT_INFO1 = "";
    public static final String SM_TO_BANK_RECIPIENT_INFO2 = "";
    public static final String PRE_RECH_WALLET_SERIAL_ID = "walletSerialId";
    public static final String PRE_RECH_AMOUNT = "amount";
    /**
     * PRE_RECH_MOBILE_NO is a third constant holding "mobileNo", next to REG_MOBILE_NO and
     * PROFILE_MOBILE_NO.
     */
    public static final String PRE_RECH_MOBILE_NO = "mobileNo";
    public static final String PRE_RECH_OPERATOR_ID = "operatorId";
    public static final String PRE_RECH_CIRCLE = "circle";
    public static final String PRE_RECH_TRANSACTION_ID = "transactionId";
    public static final String DTH_RECH_VOUCHER_NO = "voucherNo";
    public static final String DTH_RECH_AMOUNT = "amount";
    public static final String PROFILE_FNAME = "firstName";
    public static final String PROFILE_MNAME = "middleName";
    public static final String PROFILE_LNAME = "lastName";
    public static final String PROFILE_EMAILID = "emailId";
    public static final String PROFILE_DOB = "dateOfBirth";
    public static final String PROFILE_MOTHER_MAIDEN_NAME = "motherMaidenName";
    public static final String PROFILE_GENDER = "gender";
    public static final String PROFILE_MOBILE_NO = "mobileNo";
    public static final String PROFILE_SMS_NOTIFICATION = "smsNotification";
    public static final String PROFILE_PREFERRED_LANGUAGE = "preferredLanguage";
    public static final String PROFILE_BANKACNO = "bankAccountNo";
    public static final String PROFILE_IFSC = "ifscCode";
    public static final String PROFILE_USERTYPE = "userType";
    public static final String PROFILE_QRCODE = "qrCode";
    public static final String PROFILE_IMAGE_URL = "imageUrl";
    public static final String PROFILE_IMAGENAME = "imageName";
    public static final String PROFILE_ADDRESS_LINE_1 = "address1";
    public static final String PROFILE_ADDRESS_LINE_2 = "address2";
    public static final String PROFILE_CITY = "city";
    public static final String PROFILE_STATE = "state";
    public static final String PROFILE_PINCODE = "pincode";
    public static final String FAQ_ANSWER_QUESTION = "questionAnswer";
    /**
     * PRICINGPOLICY_TITLE and FEEDBACK_TITLE both hold "title". Keep them apart if either group's
     * field name ever changes.
     */
    public static final String PRICINGPOLICY_TITLE = "title";
    public static final String PRICINGPOLICY_SUBDESC = "subDesc";
    public static final String PRICINGPOLICY_KEY = "key";
    public static final String PRICINGPOLICY_DESC = "desc";
    public static final String PRICINGPOLICY_SERVICE = "service";
    public static final String PRICINGPOLICY_TABLEHEADER = "tableHeader";
    public static final String PRICINGPOLICY_INFO = "info";
    public static final String REFER_FRIEND_EMAILID = "friendEmailId";
    /**
     * IMAGEURL_PROFILEPICT equals PROFILE_IMAGE_URL and the next constant equals USERNAME_KEY.
     * Equal values, so either constant of a pair works where the string is compared.
     */
    public static final String IMAGEURL_PROFILEPICT = "imageUrl";
    /**
     * final static means the same as static final; modifier order has no effect.
     */
    public final static String USERNAME_PROFILEPICT = "username";
    public static final String FEEDBACK_FEEDBACK = "feedback";
    public static final String FEEDBACK_TITLE= "title";
    public static final String FEEDBACK_DEVICE_NAME= "deviceName";
    public static final String FEEDBACK_DEVICE_OS = "deviceOS";
    public static final String FEEDBACK_VERSION = "version";
    public static final String ID_PROOF = "idProof";
    public static final String ID_PROOF_NO = "idProofNo";
    public static final String MERCHANT_NAME="";
    public static final String MERCHANT_BUSINESS_NAME="";
    public static final String MERCHANT_BANKACNO="";
    public static final String MERCHANT_IFSCCODE="";
    /**
     * Written all in lower case, unlike most values here, so a case-sensitive lookup needs this
     * exact spelling.
     */
    public static final String PROFILE_WEBLINK_TIMESTAMP="weblinkexpirytimestamp";
    public static final String PROFILE_WEBLINK="weblink";
    public static final String SYS_USER_NAME="sysUsername";
    public static final String TYPE_DROPDOWN="dropdown";
    public static final String TYPE_CALENDAR ="calendar" ;
    public static final String MOBILE_BINDING = "mobileBinding";
}
