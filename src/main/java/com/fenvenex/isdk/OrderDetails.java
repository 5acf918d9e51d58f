package com.fenvenex.isdk;

import android.util.Log;

public class OrderDetails extends BaseSdkData {
	/**
	 * The single instance of the order details
	 */
	private static OrderDetails instance;

	/**
	 * Order ID
	 */
	private String orderId;
	/**
	 * Amount of order
	 */
	private String amount;
	/**
	 * Currency of order
	 */
	private String currency;
	/**
	 * Customer's email
	 */
	private String customerEmail;
	/**
	 * Customer's mobile
	 */
	private String customerMobile;
	/**
	 * Return URL
	 */
	private String returnUrl;

	/**
	 * Constructor to assign values to the order fields and creates instance
	 * 
	 * @param orderId
	 *            Order ID
	 * @param amount
	 *            Total order amount
	 * @param currency
	 *            Currency of the amount
	 * @param customerEmail
	 *            Customer's email
	 * @param customerMobile
	 *            Customer's mobile number
	 * @param returnUrl
	 *            Return URL
	 */
	private OrderDetails(String orderId, String amount, String currency,
			String customerEmail, String customerMobile, String returnUrl) {
		this.orderId = orderId;
		this.amount = amount;
		this.currency = currency;
		this.customerEmail = customerEmail;
		this.customerMobile = customerMobile;
		this.returnUrl = returnUrl;
	}

	public static String getOrderId() {
		return OrderDetails.instance.orderId;
	}

	/**
	 * Creates the instance of OrderDetails, replacing any earlier one
	 * 
	 * @param orderId
	 *            Order ID
	 * @param amount
	 *            Total order amount
	 * @param currency
	 *            Currency of the amount
	 * @param customerEmail
	 *            Customer's email
	 * @param customerMobile
	 *            Customer's mobile number
	 * @param returnUrl
	 *            Return URL
	 */
	static void prepareInstance(String orderId, String amount, String currency,
			String customerEmail, String customerMobile, String returnUrl) {
		try {
			OrderDetails.instance = new OrderDetails(orderId, amount, currency,
					customerEmail, customerMobile, returnUrl);
		} catch (Exception e) {
			Log.e("Error Occured in ISDKOrder::prepareInstace ", e.toString());
		}

	}

	/**
	 * Returns total order amount
	 * 
	 * @return String amount of the instance of order
	 */
	public static String getAmount() {
		return OrderDetails.instance.amount;
	}

	/**
	 * Returns the currency of the amount
	 * 
	 * @return Currency of the amount
	 */
	public static String getCurrency() {
		return OrderDetails.instance.currency;
	}

	/**
	 * @return Customer's email
	 */
	static String getCustomerEmail() {
		return OrderDetails.instance.customerEmail;
	}

	/**
	 * @return Customer's mobile number
	 */
	static String getCustomerMobile() {
		return OrderDetails.instance.customerMobile;
	}

	/**
	 * @return The return URL
	 */
	static String getReturnUrl() {
		return OrderDetails.instance.returnUrl;
	}

}
