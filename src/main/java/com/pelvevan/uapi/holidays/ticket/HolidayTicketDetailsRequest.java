/*
 * Request holding a single package-private referenceId string.
 */
package com.pelvevan.uapi.holidays.ticket;

public class HolidayTicketDetailsRequest {

	String referenceId;

}
