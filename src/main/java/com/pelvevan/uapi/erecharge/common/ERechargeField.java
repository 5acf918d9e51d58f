/*
 * Names the input fields a product can need; these serve as keys of the field-value maps.
 */
package com.pelvevan.uapi.erecharge.common;

public enum ERechargeField {
	K_NUMBER, SUBSCRIBER_NUMBER, ACCOUNT_NUMBER, ACCOUNT_ID, CONSUMER_NUMBER
}
