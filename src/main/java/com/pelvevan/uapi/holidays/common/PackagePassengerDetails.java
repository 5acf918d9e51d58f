/*
 * Passenger details for a package: title, names, type, age, date of birth, passport number and
 * issuing country, all null until set.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.Calendar;

public class PackagePassengerDetails extends BaseResponse {
	private String title = null;
	private String firstName = null;
	private String lastName = null;
	private String type = null;
	private Integer age = null;
	private Calendar dateOfBirth = null;
	private String passportNum = null;
	private String passportIssuedCountry = null;
}
