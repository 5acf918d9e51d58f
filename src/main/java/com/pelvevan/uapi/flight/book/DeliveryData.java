package com.pelvevan.uapi.flight.book;

/**
 * Where the ticket goes: the contact e-mail and mobile of a booking request, and for flights also
 * the ISD code and postal address.
 */
public class DeliveryData {
	String email;
	String mobile;
	String isdCode;
	String address;
	String city;
	String pinCode;
	String state;
	String country;

	public DeliveryData(String email, String mobile) {
		this.email = email;
		this.mobile = mobile;
	}

	public DeliveryData(String mobile, String isdCode, String email, String address, String city, String pinCode,
			String state, String country) {
		this.mobile = mobile;
		this.isdCode = isdCode;
		this.email = email;
		this.address = address;
		this.city = city;
		this.pinCode = pinCode;
		this.state = state;
		this.country = country;
	}
}
