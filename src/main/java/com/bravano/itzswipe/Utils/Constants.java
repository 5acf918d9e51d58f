/*
 * Central store of endpoint addresses, request-type codes, key strings and amount limits.
 * Alongside them sit mutable static flags that screens set and read to share navigation state. The
 * final fields are compile-time constants. The non-final fields and utilityHashMap are
 * process-wide shared state, so a flag left set by one screen is still seen by the next.
 */
package com.bravano.itzswipe.Utils;

import java.util.HashMap;

public class Constants {


    public static final String ITZ_CASH_MWALLET_URL = "https://myaccount.paywallet.example/easy/servlet/MWalletAppServlet";


    public static final String ITZ_CASH_MWALLET_DOMAIN = "https://myaccount.paywallet.example";


    public static final String ITZ_CASH_EKYC = "https://eas.paywallet.example/easy/servlet/EkycApi";

    /*
     *
     * Upi API's
     * */

    public static final String EBIXCASH_UPI_URL = "https://staging.paywallet.example/upi/";


    /**
     * Request codes for the contact-permission prompt and the contact picker. They differ so that
     * result callbacks can tell the two answers apart.
     */
    public static final int PICK_CONTACTS_PERMISSION_REQUEST = 1023;
    public static final int PICK_CONTACT_REQUEST = 1224;


    /**
     * Per-transfer amount caps for IMPS and NEFT, held as whole numbers with no unit stated here.
     */
    public static final int amtIMPSLimit = 5000;
    public static final int amtNEFTLimit = 25000;


    public static final String gcmRegRequest = "501";
    public static final String refundRequest = "500";

    public static final String notificationRequest = "405";
    public static final String appVersionRequest = "406";


    public static final String utilityPaymentRequest = "602";
    public static final String utilityinfoRequest = "601";
    /**
     * Has the same value as accountRequest, so code that switches on the value alone cannot tell a
     * utility input request from a link-account request.
     */
    public static final String utilityInputRequest = "600";

    public static final String rechargeDTHRequest = "301";
    /**
     * Has the same value as userTypeRequest, so a lookup by value alone cannot tell these two
     * apart.
     */
    public static final String rechargeMobRequest = "300";


    public static final String qrcodeProductRequest = "700";
    public static final String profileRequest = "400";


    public static final String loginNewDevice = "111";
    public static final String loginRequest = "100";
    public static final String changePwdRequest = "102";
    public static final String registrationRequest = "200";
    public static final String senderRegOtpRequest = "201";
    public static final String resetPwdRequest = "103";
    public static final String resetPwdChangeRequest = "107";
    public static final String merchantRegRequest = "109";
    public static final String resendOtpRequest = "108";


    public static final String payToMerchantReq = "305";//Pay to merchant req

    public static final String os = "A";
    /**
     * Not final, so any code may change the version string at run time, and readers see the latest
     * assignment.
     */
    public static String version = "2.0";
    public static final String passwordEncryptKey = "YOUR_ENCRYPTION_KEY";
    /**
     * Mutable flags shared by every screen. Nothing here resets them, so whoever sets one must
     * clear it once the case is handled.
     */
    public static boolean isLoginFragmentFlag = false;
    public static boolean isLoginFragmentFlag1 = false;

    public static boolean isFromReceipt = false;
    public static boolean isFromRefundSuccessfull = false;
    public static boolean isFromLogin = false;

public static final String accountRequest = "600";//Link account

    public static final String sendMoneyToBankReq = "302";//Money to bank req
    public static final String sendMoneyToWalletReq = "303";//Money to wallet req

    /**
     * These have the same names and values as the matching fields in ITZConstants, so either class
     * gives an equal string.
     */
    public static final String TYPE_OF_WALLET_MODE = "type_of_wallet_mode";
    public static final String TYPE_OF_UTILITY = "type_of_utility";
    public static final String ADD_CASH = "add_cash";
    public static final String ACTIVATE_WALLET = "ACTIVATE_WALLET";
    public static final String SEND_CASH = "send_cash";
    public static final String BE_MERCHANT = "be_merchant";
    public static final String DO_KYC = "DO_KYC";
    public static boolean isMerchantTransaction = false;
    public static boolean isBeMerchant = false;
    public static final String ITZ_LOGIN = "itz_login";
    public static final String GIFT_CODE = "6000";
    public static final String addLinkAccountRequest = "304";//New link account
    public static final String paymentMode = "easyPay";
    public static final String easyWalletType = "NEFT";
    public static final String userTypeRequest = "300";
    public static final String addMoneyReqURL = "https://myaccount.paywallet.example/easy/servlet/MWalletReloadServlet"; // url for add money req
    public static final String pricingPolicyRequest = "403";
    public static final String feedbackRequest = "402";
    public static final String referAFriendReq = "401";
    public static final String refreshWalletRequest = "101";

    public static final String faqsRequest = "404";

    public static final String profilePictureRequest = "104";

    public static boolean isUtilityPaymentOpen = false;
    public static boolean isSendMoneyWalletOpen = false;
    public static boolean isSendMoneyBankOpen = false;
    public static boolean isMobilerRchargeOpen = false;
    public static boolean isComeFromWebview = false;
    /**
     * Unlike most flags here, str and isUtilityType have no initializer, so they start as false,
     * the default for a static boolean.
     */
    public static boolean str;
    public static boolean isFromScanQRSuccess = false;
    public static boolean isFromScanQRSuccessTab = false;
    public static boolean isSeletItemLinkAcc = false;
    public static boolean isReferFriendOpen = false;
    public static boolean isProfileOpen = false;
    public static boolean isWebview = false;
    public static boolean isWebViewVisible = false;
    public static boolean isNotifivationDetails = false;
    public static boolean isUtility = false;
    public static boolean isUtilityType;
    /**
     * Starts as an empty string rather than null, so it can be concatenated or compared without a
     * null check.
     */
    public static String strNRDLabel = "";

    /**
     * One shared, unsynchronized HashMap for the whole process. Entries persist across screens
     * until they are removed, and use from several threads needs outside locking.
     */
    public static HashMap<String, String> utilityHashMap = new HashMap<String, String>();


    public static final String API_USERNAME = "apiuser";
    public static final String API_PASSWORD = "YOUR_API_PASSWORD";

    public static final String EBIXCASH_BASE_URL = "https://payhub.example";

    public static final String EBIXCASH_KYC_URL = "https://webs.paywallet.example/totalkyc/";
    public static final String EBIXCASH_IFSC_URL = "https://myaccount.paywallet.example/easy/servlet/";
    public static final String EBIXCASH_PAYEE_LIST_URL = "https://myaccount.paywallet.example/easypp/servlet/";
    public static final String EBIXCASH_UPGRADE_KYC_URL = "https://myaccount.paywallet.example/easypp/servlet/MWalletAppServlet";
    /**
     * Identical to EBIXCASH_UPGRADE_KYC_URL, so both constants reach the same servlet.
     */
    public static final String EBIXCASH_KYC_STATUS_URL = "https://myaccount.paywallet.example/easypp/servlet/MWalletAppServlet";
    public static final String EBIXCASH_GPR_URL = "https://webs.paywallet.example/gpr/";
    public static final String EBIXCASH_BBPS_URL = "https://portal.paywallet.example/bbps/service/";
    public static final String EBIXCASH_VOTER_URL = "https://portal.paywallet.example/";
    public static final String EBIXCASH_SIM_BINDING_URL = "https://webs.paywallet.example/api/";
}
