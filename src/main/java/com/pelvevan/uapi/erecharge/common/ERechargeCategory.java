/*
 * Fixed set of recharge categories; operators carry one, and search requests name one.
 */
package com.pelvevan.uapi.erecharge.common;

public enum ERechargeCategory {
	MOBILE, ELECTRICITY, DATACARD, SATELITE, GAMECARD, CALLCARD, OTHERS, WATER_BILL, INTERNET, MOBILE_POSTPAID,
}
