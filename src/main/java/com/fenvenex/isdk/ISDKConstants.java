/*
 * Holds the SDK's shared values: error codes reported to listeners, request type codes, endpoint
 * and cookie settings, XML tag names used in gateway messages, and screen texts. Codes are grouped
 * by range, 1000s for initialization, 1100s for payments, 1200s for request types and 1300s for
 * card validation, so a code's range tells which flow it belongs to.
 */
package com.fenvenex.isdk;

public class ISDKConstants {
	
	/**
	 * Selector values accepted by ISDK.requestInstrumentsData; any other value leaves the returned
	 * data unfilled.
	 */
	public static int ISDKCARDTYPE_CC=1;
	public static int ISDKCARDTYPE_DC=2;
	public static String sdk_sha1 = "B2:77:5D:27:97:C7:F3:4A:5F:97:50:9D:82:2F:7B:16:8E:1C:86:7C";
	public static String domain = "imobilemeapsdk";
	public static String cookieName = "JSESSIONID";
	
	public static String url = "https://gateway.example/isdkCUG/GatewayController";
	
	/**
	 * Init codes: initSDK reports 1001 to 1003 for an empty SDK key, app key or MID and 1005 when
	 * only the context is missing; 1001 is also used when the SDK key fails the signature pair
	 * check.
	 */
	public static int ISDKINIT_NETWORKERROR = 1000;
	public static int ISDKINIT_INVALIDSDKKEYERROR = 1001;
	public static int ISDKINIT_INVALIDAPPKEYERROR = 1002;
	public static int ISDKINIT_INVALIDMIDERROR = 1003;
	public static int ISDKINIT_DEVAUTHFAILED = 1004;
	public static int ISDKINIT_UNKNOWNERROR = 1005;
	
	/**
	 * Payment codes: 1100 is sent when a payment starts before a successful init, and 1104 for any
	 * rejected argument, amount or currency.
	 */
	public static int ISDKPAYMENT_INITERROR = 1100;
	public static int ISDKPAYMENT_NETWORKERROR = 1101;
	public static int ISDKPAYMENT_LIMITERROR = 1102;
	public static int ISDKPAYMENT_INSUFFBALANCEERROR = 1103;
	public static int ISDKPAYMENT_UNKNOWNERROR = 1104;
	
	public static int ISDKIMPSPAYMENT_WLERROR = 1105;
	
	/**
	 * Card validation codes used by both credit and debit validation: 1300 when called before
	 * init, 1302 for any rejected argument.
	 */
	public static int ISDKCCV_INITERROR = 1300;
	public static int ISDKCCV_NETWORKERROR = 1301;
	public static int ISDKCCV_UNKNOWNERROR = 1302;
	public static int ISDKCCV_VALIDATIONERROR = 1303;

	/**
	 * Request Types
	 */
	public static int ISDKREQUESTTYPE_LOGIN = 1200;
	public static int ISDKREQUESTTYPE_ACCOUNTS = 1201;
	public static int ISDKREQUESTTYPE_GCA = 1202;
	public static int ISDKREQUESTTYPE_SUBMIT = 1203;
	
	
	public static String saltKey = "SALT_PLACEHOLDER";
	
	
	public static String payTxt="Pay";
	public static String iMobileTxt="iMobile";
	public static String preConfirm="Pre-Confirmation";
	public static String from="From ";
	public static String remarksTxt="Remarks";
	public static String forTxt="For";
	public static String amtTxt="Amount";
	public static String toTxt="To which payee account";
	public static String btnSubmit="Submit";
	
	
	/**
	 * IMAP request
	 */
	
	public static String KEY_ORDER_ID="OrderID";
	public static String KEY_AMOUNT="Amount";
	public static String KEY_MOBILE_NUMBER="MOBILE_NUMBER";
	public static String KEY_FSID="FSId";
	public static String KEY_CARD_NO="CardNo";
	/**
	 * Read as a child of the RS element for the card expiry in card details replies.
	 */
	public static String KEY_CARD_EXPIRY="CARDEXPIRY";
	public static String KEY_SESSIONKEY="SESSIONKEY";
	public static String KEY_MERCHANT_ACC_NO="MerchantAccNo";
	public static String KEY_RefrenceNo="RefrenceNo";
	
	/**
	 * IMAP response
	 */
	public static String KEY_AuthChar1="AuthChar1";
	public static String KEY_AuthChar2="AuthChar2";
	public static String KEY_AuthChar3="AuthChar3";
	public static String KEY_AccountList="AccountList";
	
	/**
	 * IMAP Pay response
	 */
	public static String KEY_MSG="OperationErrorMessage";
	public static String KEY_STATUS="OperationStatus";
	public static String KEY_TransNo="TransNo";
	public static String KEY_MerchantDisplayName = "MerchantDisplayName";
	
	public static String KEY_CUSTNAME="CustName";
	public static String KEY_ACCOUNTNUMBER="AccountNumber";
	public static String KEY_ACCOUNTNAME="AccountName";
	public static String KEY_ACCOUNTYPE="AccountType";
	public static String KEY_RECORD = "Record";
	
	public static String walletTxt="Pockets Wallet";
	public static String fromTxt="Savings Account";
	public static String ccTxt="Credit Card";
	public static String dcTxt="Debit Card";
	public static String pinHint="Enter 4 digit login PIN Number";
	public static String btnOrderDetails="Order Details";

	public static String btnHome="Home";
	

	public static String KEY_POC = "POC";	
	public static String KEY_CCR = "CCR";	
	public static String KEY_RESPONSE = "RESPONSE";	
	/**
	 * Child of the RS element whose text "0" marks a successful card details reply; any other
	 * value is passed on as the error code.
	 */
	public static String KEY_STATUSCODE = "STATUSCODE";
	public static String KEY_USER_NAME = "userName";
	/**
	 * Read from the same RS element for the cardholder name.
	 */
	public static String KEY_CUST_NAME = "NAME";
	public static String KEY_MESSAGE = "MESSAGE";
	/**
	 * Tag of the response item in card details replies; only its first occurrence is read.
	 */
	public static String KEY_ITEM = "RS";
	public static String KEY_DEBIT_CARD_NUMBER = "DEBIT_CARD_NUMBER";
	public static String KEY_DEBIT_CARD_EXPIRY_DATE = "CARD_EXPIRY_DATE";
	public static String KEY_DEBIT_CARD_DISPLAY_NAME = "CARD_DISPLAY_NAME";
	
	public static String succesttl = "Receipt";
	public static String KEY_GCAFLAG = "GCAFLAG";
	public static String gridConfirm = "Grid Confirmation";
	
	public static String numbersTxt="Numbers";
	public static String preConfirmTxt = "You have chosen to make the follownig fund transfer. Please confirm to proceed.";
	public static String loginTitle = "Login.";
	public static String quick_checkout = "Quick Checkout";
	public static String otpTitle = "One time password";
	public static String pwdHint="Enter Password";
	public static String gridConfirmtxt="Your Acme Debit Card has a grid on its reverse.Enter numbers from the grid as printed against the following alphabets:";
	public static String userIdHint = "Enter User ID";
	public static String otpHint="Enter OTP";
	
	public static String KEY_SBA = "SBA";
	public static String KEY_USER_TYPE = "USER_TYPE";
	public static String KEY_LOGIN_PREF = "UserLoginPrefrence";
	public static String KEY_IMOBILE_PREF = "UserLoginImobilePrefrence";
	public static String KEY_POCKETS_PREF = "UserLoginPocketPrefrence"; 
	public static String KEY_OPCODE = "OperationCode"; 
	
	public static String KEY_OTPFLAG = "OTPFLAG";
	public static String KEY_OTPNO = "OTP";
	public static String KEY_OTPVALIDITY = "VALIDITY_GIVEN";
	public static String KEY_DEBIT_CARD_INFO = "DEBIT_CARD_INFO";
	public static String KEY_DEBITCARDS = "DEBITCARDS";
	public static String KEY_USERDETAILS = "USERDETAILS";
	public static String KEY_ORDER_DETAILS = "OrderDetails";
	public static String KEY_USER_ID = "USER_ID";
	public static String KEY_URL = "URL";
	
}
