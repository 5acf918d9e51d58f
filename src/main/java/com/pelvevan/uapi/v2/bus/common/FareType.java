/*
 * Fare component names; FareDetails stores and looks up values under their name() strings.
 */
package com.pelvevan.uapi.v2.bus.common;

public enum FareType {
	  BASE_FARE, TAXES, PAYMENT_FEE, MARKUP, DISCOUNT, TOTAL, INCENTIVE,
	  GOVT_SERVICE_TAX, VIA_CHARGE_SINGLE_SEAT, VIA_CHARGE_MULTIPLE_SEAT,
	  ;
}
