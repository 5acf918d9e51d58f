package com.fenvenex.isdk;

import android.content.Context;
import android.util.Log;

/**
 * Merchant Info Class, singleton class.
 * Class used for storing the merchant information provided by the merchant
 */
public final class MerchantInfo extends BaseSdkData {
	
	private static MerchantInfo instance;
	
	/*	Merchant info		*/
    private String merchantId;
    private String merchantKey;
    private String appKey;
	
	private String merchantName;
	
	private String isdkKey;
	
	/**
	 * The constructor is set to private as only one instance of the class is
	 * created by the SDK
	 * 
	 * @param context
	 *            context of the calling application; not used
	 */
	private MerchantInfo(Context context, String merchantId, String merchantKey, String merchantName) {
		this.merchantId = merchantId;
		this.merchantKey = merchantKey;
		this.merchantName = merchantName;
		
	}
	
	static String getMerchantId() {
		return MerchantInfo.instance.merchantId;
    }
	
	/**
	 * Creates the MerchantInfo class instance, replacing any earlier one.
	 * It has to be called before the other methods of MerchantInfo are used.
	 * @param Context of the calling application
	 */
	static void prepareInstance(Context context, String merchantId, String merchantKey, String merchantName) {
		try {
			MerchantInfo.instance = new MerchantInfo(context, merchantId, merchantKey, merchantName);
		} catch (Exception e){
			Log.e("Error Occured in ISDKMerchant::prepareInstace ", e.toString());
		}
	}
	
	static void setMerchantDetails(String appKey, String isdkKey) {
		try {
			MerchantInfo.instance.appKey = appKey;
			MerchantInfo.instance.isdkKey = isdkKey;
		} catch (Exception e){
			Log.e("Error Occured in ISDKMerchant::setMerchantDetails ", e.toString());
		}
	}
	
	static String getMerchantKey() {
		return MerchantInfo.instance.merchantKey;
	}
	
	static String getMerchantName() {
		return MerchantInfo.instance.merchantName;
	}

	/**
	 * Returns the App Key
	 * 
	 * @return String App Key of the merchant
	 */
	public static String getAppKey() {
		return MerchantInfo.instance.appKey;
	}
	 
}
