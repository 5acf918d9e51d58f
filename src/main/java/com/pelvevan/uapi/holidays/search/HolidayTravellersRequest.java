/*
 * Travellers-page request that takes every holiday search request field unchanged.
 */
package com.pelvevan.uapi.holidays.search;

public class HolidayTravellersRequest extends HolidaySearchRequest {

}
