/*
 * Cancellation kinds, each carrying a readable label that is set once through the constructor.
 */
package com.pelvevan.uapi.v2.bus.cancellation;

public enum CancellationType {
	
	FULL ("Full Cancellation"), 
	PARTIAL ("Partial Cancellation"),
	SPECIAL ("Special Cancellation");
	
	String displayName;
	
	CancellationType(String displayNameStr) {
		displayName = displayNameStr;
	}
	
	/**
	 * Returns the label; for example, PARTIAL gives "Partial Cancellation". name() still returns
	 * the constant name.
	 */
	public String displayName() {
		return displayName;
	}

}
