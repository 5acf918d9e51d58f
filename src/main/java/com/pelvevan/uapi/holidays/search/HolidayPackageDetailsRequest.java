/*
 * Reuses every field of the holiday search request unchanged, adding nothing.
 */
package com.pelvevan.uapi.holidays.search;

public class HolidayPackageDetailsRequest extends HolidaySearchRequest {

}
