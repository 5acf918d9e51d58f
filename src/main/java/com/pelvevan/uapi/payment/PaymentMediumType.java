/*
 * Lists the payment mediums, each paired with the code string used to match Medium codes.
 */
package com.pelvevan.uapi.payment;

import java.util.HashMap;
import java.util.Map;

public enum PaymentMediumType {

	CC("CC"),NET_BANKING("NB"),EMI("EMI"),AMEX("AMEX"),DC("DC"),PAY_AT_AGENT("PAA"),
	VENDOR("VENDOR"),WALLET("WALLET"),ATM("ATM"),IB("IB"),DEPOSIT("DEPOSIT"),BANK_COUNTER("BA"), ITZ_CASH("ITZ"),ITZWALLET("ITZWALLET"),UPI("UPI");
	
	/**
	 * Filled once from values() in the static block, keyed by serialized name; the codes are
	 * distinct, so no entry is overwritten.
	 */
	private static Map<String, PaymentMediumType> mediumMap;
	
	private final String serializedName;
	
	static{
		mediumMap = new HashMap<String, PaymentMediumType>();
		for(PaymentMediumType medium : values()){
			mediumMap.put(medium.getSerializedName(), medium);
		}
	}
	
	private PaymentMediumType(String str){
		this.serializedName = str;
	}
	
	/**
	 * The lookup is case-sensitive: "NB" gives NET_BANKING but "nb" gives null. Unknown and null
	 * codes also return null.
	 */
	public static PaymentMediumType getMedium(String code){
		
		return mediumMap.get(code);
		 
	}
	
	public String getSerializedName( ){
		return serializedName;
	}
	
}
