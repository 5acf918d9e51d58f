/*
 * Holds one shared account number and IFSC code pair in a static instance, which prepareInstance
 * replaces and the static getters read.
 */
package com.fenvenex.isdk;

import android.util.Log;

public class CustomerImpsDetails extends BaseSdkData {
	
	private static CustomerImpsDetails instance;

	private String accountNumber;
	private String ifscCode;
	
	private CustomerImpsDetails (String accountNumber, String ifscCode) {
		this.accountNumber = accountNumber;
		this.ifscCode = ifscCode;
	}
	
	/**
	 * Reads the latest prepared instance; before prepareInstance has run, instance is null and
	 * this throws NullPointerException.
	 */
	public static String getAccountNumber() {
		return CustomerImpsDetails.instance.accountNumber;
	}
	
	static void prepareInstance(String accountNumber, String ifscCode) {
		try {
			CustomerImpsDetails.instance = new CustomerImpsDetails(accountNumber, ifscCode);
		} catch (Exception e){
			Log.e("Error Occured in ISDKCustomerIMPSDetails::prepareInstace ", e.toString());
		}
	}

	public static String getIfscCode() {
		return CustomerImpsDetails.instance.ifscCode;
	}
}
