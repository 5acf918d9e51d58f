/*
 * Postal address with street, city, state, pin code and country, all strings.
 */
package com.pelvevan.uapi.profile;

public class Address {
	String street;
	String city;
	String state;
	String pinCode;
	String country;
}
