/*
 * Traveller on a booking: pax type, names, title, date of birth, age, passport and an id; only pax
 * type and middle name are public.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.common.Passport;

import java.util.Date;

public class Traveller {
	public PaxType passengerType;
	public String middleName;

	String title;
	Date dateOfBirth;
	String firstName;
	String lastName;
	Integer age;
	Passport passport;
	private String id;

}
