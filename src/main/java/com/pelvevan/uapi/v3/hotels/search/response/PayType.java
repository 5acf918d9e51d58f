/*
 * Payment types, each tied to a display label that getPayTypeByValue maps back to its constant.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

public enum PayType {

	PAY_NOW("Pay Now"), PAY_LATER("Pay Later"), PAY_AT_HOTEL("Pay@Hotel");
	
	private PayType(String name) {
		this.name = name;
	}
	
	private String name;
	
	public String getName() {
		return name;
	}
	
	public static PayType getPayTypeByValue(String value) {
	    for (PayType type : PayType.values()) {
	        if (value.equals(type.getName())) {
	            return type;
	        }
	    }
	    // Labels that don't match, such as "PAY_LATER", default to PAY_NOW, because the match
	    // above is exact and case-sensitive.
	    return PAY_NOW;
	}
}
