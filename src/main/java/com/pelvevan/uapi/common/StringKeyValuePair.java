package com.pelvevan.uapi.common;

/**
 * A key and its text value, as the account details list the user's other details and settings
 * (USER_CODE, DESK_ID, pointsRedemption ...).
 */
public class StringKeyValuePair {
	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
