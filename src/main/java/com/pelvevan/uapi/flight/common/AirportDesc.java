package com.pelvevan.uapi.flight.common;

import com.pelvevan.uapi.common.EndPointDesc;

/**
 * Airport endpoint description; both constructors pass straight to the parent endpoint type.
 */
public class AirportDesc extends EndPointDesc{

	public AirportDesc() {
		super();
	}

	public AirportDesc(String code, String name, String city, String country) {
		super(code, name, city, country);
	}
}
