/*
 * Adds a phone and an email string to the shared environment response fields, both starting null.
 */
package com.pelvevan.uapi.holidays.environment;

import com.pelvevan.uapi.common.GeneralEnvironmentResponse;

public class HolidaySearchResultsEnvironmentResponse extends GeneralEnvironmentResponse {
	private String phone = null;
	private String email = null;
}
