package com.fenvenex.isdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class containing the customer's details.<br/>
 * It instantiates only one instance of the class whose details can be used anywhere.<br/>
 * To create the single instance the method {@link prepareInstance(Context) } is required.
 */
public class CustomerData extends BaseSdkData {
	private static CustomerData instance ;
	private String cardNumber;
	private String cardExpiry;
	private String cardHolderName;
	private String accountNumber;
	private String accountType;
	private String branchCode;
	private String accountHolder;
	private String debitCardNumber;
	private String debitCardExpiry;
	private String debitCardHolder;

	private String customerFirstName = "";
	private String customerLastName = "";
	private String customerAddressLine = "";
	private String customerCountry = "";
	private String customerId = "";
	private String customerName = "";
	private String customerMobile = "";
	private String customerEmail = "";
	private String customerAddress = "";
	private String customerCity = "";
	private String customerPincode = "";
	private List secondaryAccounts = new ArrayList();
	private List accounts = new ArrayList();
	private List tertiaryAccounts  = new ArrayList();
	private List quaternaryAccounts = new ArrayList();

	private List secondaryAccountsDisplay  = new ArrayList();
	private List accountsDisplay = new ArrayList();
	private List tertiaryAccountsDisplay = new ArrayList();
	private List quaternaryAccountsDisplay = new ArrayList();
	private HashMap debitCardMap = new HashMap(); 
	
	private CustomerData(Context context) {
	}
	
	/**
	 * Returns the customer's name.
	 * 
	 * @return String customer's name.
	 */
	public static String getCustomerName() {
		return CustomerData.instance.customerName;
	}
	
	/**
	 * Returns the accounts of the Customer.
	 * 
	 * @param boolean Display or not. If <code>true</code> then only the accounts which are to be displayed are returned.
	 * 				If <code>false</code> all the accounts are returned.
	 * @return List of Customer's accounts.
	 */
	public static List getAccounts(boolean display) {
		if(display){
			return CustomerData.instance.accountsDisplay;
		}
		return CustomerData.instance.accounts;
	}

	/**
	 * Creates the {@link CustomerData} instance, replacing any earlier one.<br/>
	 * It has to be called before the other methods of {@link CustomerData} are used.<br/><br/>
	 * @param Context of the calling application activity.
	 */
	static void prepareInstance(Context context) {
		try {
			CustomerData.instance = new CustomerData(context);
		} catch (Exception e){
			Log.e("Error Occured in ISDKCustomer::prepareInstance ", e.toString());
		}
	}
	
	public static void setCreditCardDetails(String cardnumber, String cardExpiry, String cardHolderName){
		try{
			CustomerData.instance.cardNumber = cardnumber;
			CustomerData.instance.cardExpiry = cardExpiry;
			CustomerData.instance.cardHolderName = cardHolderName;
		}catch (Exception e) {
			Log.e("Error Occured in ISDKCustomer::setCreditCardDetails ", e.toString());
		}
	}
	
	public static void setAccountDetails(String accountNumber, String accountType, String branchCode, String accountHolder){
		try{
			CustomerData.instance.accountNumber = accountNumber;
			CustomerData.instance.accountType = accountType;
			CustomerData.instance.branchCode = branchCode;
			CustomerData.instance.accountHolder = accountHolder;
		}catch (Exception e) {
			Log.e("Error Occured in ISDKCustomer::setAccountDetails ", e.toString());
		}
	}
	
	static void setCustomerDetails(String customerId, String customerName, String mobileNumber, String emailAddress, String address
			, String city, String pincode){
		try{
			CustomerData.instance.customerId = customerId;
			CustomerData.instance.customerName = customerName;
			CustomerData.instance.customerMobile = mobileNumber;
			CustomerData.instance.customerEmail = emailAddress;
			CustomerData.instance.customerAddress = address;
			CustomerData.instance.customerCity = city;
			CustomerData.instance.customerPincode = pincode;  
		}catch (Exception e) {
			Log.e("Error Occured in ISDKCustomer::setCustomerDetails ", e.toString());
		}
	}
	
	static void setDebitCardDetailsMap(HashMap debitCardMap){
		try{
			CustomerData.instance.debitCardMap = debitCardMap;
		} catch(Exception e) {
			Log.e("Error Occured in ISDKCustomer::setDebitCardDetails", e.toString());
		}
	}

	static void setCustomerAccounts(List accounts, List secondary, List tertiary, List quaternary){
		try{
			CustomerData.instance.accounts = accounts;
			CustomerData.instance.secondaryAccounts = secondary;
			CustomerData.instance.tertiaryAccounts = tertiary;
			CustomerData.instance.quaternaryAccounts = quaternary;
		}catch (Exception e) {
			Log.e("Error Occured in ISDKCustomer::setCustomerAccounts ", e.toString());
		}
	}
	
	public static String[] getDebitCardDetails(String account){
		try{
			if(CustomerData.instance.debitCardMap.containsKey(account)){
				return (String[])CustomerData.instance.debitCardMap.get(account);
			}
		} catch(Exception e) {
			Log.e("Error Occured in ISDKCustomer::getDebitCardDetails", e.toString());
		}
		return new String[]{"", "", ""};
	}
	
	/**
	 * Returns customers mobile number.
	 * 
	 * @return String customer's mobile number.
	 */
    public static String getCustomerMobile() {
        return CustomerData.instance.customerMobile;
    }
	
	/**
	 * Returns the secondary accounts of the Customer.
	 * 
	 * @param boolean Display or not. If <code>true</code> then only the accounts which are to be displayed are returned.
	 * 				If <code>false</code> all the accounts are returned.
	 * @return List of secondary accounts.
	 */
	public static List getSecondaryAccounts(boolean display) {
		if(display){
			return CustomerData.instance.secondaryAccountsDisplay;
		}
		return CustomerData.instance.secondaryAccounts;
	}
	
	public static void setDebitCardDetails(String debtCardNumber, String debitCardExpiry, String debitCardHolder) {
		try {
			CustomerData.instance.debitCardNumber = debtCardNumber;
			CustomerData.instance.debitCardExpiry = debitCardExpiry;
			CustomerData.instance.debitCardHolder = debitCardHolder;
		}catch (Exception e) {
			Log.e("Error Occured in ISDKCustomer::setDebitCardDetails ", e.toString());
		}
	}
	
	static void setCustomerAccountsDisplay(List accounts, List secondary, List tertiary, List quaternary){
		try{
			CustomerData.instance.accountsDisplay = accounts;
			CustomerData.instance.secondaryAccountsDisplay = secondary;
			CustomerData.instance.tertiaryAccountsDisplay = tertiary;
			CustomerData.instance.quaternaryAccountsDisplay = quaternary;
		}catch (Exception e) {
			Log.e("Error Occured in ISDKCustomer::setCustomerAccountsDisplay ", e.toString());
		}
	}
	
	/**
	 * Returns customers email address.
	 * 
	 * @return String customer's email address.
	 */
    public static String getCustomerEmail() {
        return CustomerData.instance.customerEmail;
    }

    /**
	 * Returns the tertiary accounts of the Customer.
	 * 
	 * @param boolean Display or not. If <code>true</code> then only the accounts which are to be displayed are returned.
	 * 				If <code>false</code> all the accounts are returned.
	 * @return List of tertiary accounts.
	 */
    public static List getTertiaryAccounts(boolean display) {
        if (display) {
            return CustomerData.instance.tertiaryAccountsDisplay;
        }
        return CustomerData.instance.tertiaryAccounts;
    }

    /**
     * Returns customers pincode.
     * 
     * @return String customer's pincode.
     */
    static String getCustomerPincode() {
        return CustomerData.instance.customerPincode;
    }

    /**
	 * Returns the quaternary accounts of the Customer.</br></br>
	 * 
	 * @param boolean Display or not. If <code>true</code> then only the accounts which are to be displayed are returned.
	 * 				If <code>false</code> all the accounts are returned.
	 * @return List of quaternary accounts.
	 */
    public static List getQuaternaryAccounts(boolean display) {
        if (display) {
            return CustomerData.instance.quaternaryAccountsDisplay;
        }
        return CustomerData.instance.quaternaryAccounts;
    }

    public static String getAccountNumber() {
		return CustomerData.instance.accountNumber;
	}

	public static String getAccountType() {
		return CustomerData.instance.accountType;
	}
	public static String getBranchCode() {
		return CustomerData.instance.branchCode;
	}
	public static String getAccountHolder() {
		return CustomerData.instance.accountHolder;
	}
	
	public static String getCardNumber() {
		return CustomerData.instance.cardNumber;
	}
	
	public static String getCardExpiry() {
		return CustomerData.instance.cardExpiry;
	}
	
	public static String getCardHolderName() {
		return CustomerData.instance.cardHolderName;
	}

	public static String getDebitCardNumber() {
		return CustomerData.instance.debitCardNumber;
	}
	
	public static String getDebitCardExpiry() {
		return CustomerData.instance.debitCardExpiry;
	}
	
	public static String getDebitCardHolder() {
		return CustomerData.instance.debitCardHolder;
	}
	
}
