/*
 * Names the extra traveller fields: booking reason, missed-saving reason, department, employee id
 * and points redemption.
 */
package com.pelvevan.uapi.common;

public enum TravellerFieldType {
	BOOKING_REASON, MISSED_SAVING_REASON, DEPARTMENT, EMPLOYEE_ID, REDEEM_POINT
}
