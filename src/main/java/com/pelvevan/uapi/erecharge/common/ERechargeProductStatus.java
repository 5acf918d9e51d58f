/*
 * Availability states a product can hold: enabled, disabled or blocked.
 */
package com.pelvevan.uapi.erecharge.common;

public enum ERechargeProductStatus {
	ENABLED, DISABLED, BLOCKED
}
