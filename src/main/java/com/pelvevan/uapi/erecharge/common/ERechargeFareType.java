/*
 * Keys for the ERechargeFareDetails map, splitting a fare into markup, fees, base amount and
 * total.
 */
package com.pelvevan.uapi.erecharge.common;

public enum ERechargeFareType {
	USER_MARKUP, VIA_FEE, SUPPLIER_FEE, BASE_AMOUNT, TOTAL_AMOUNT
}
