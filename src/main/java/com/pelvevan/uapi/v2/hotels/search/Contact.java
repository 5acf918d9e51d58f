/*
 * Gives each of three contact kinds a fixed camelCase name, which getName returns.
 */
package com.pelvevan.uapi.v2.hotels.search;

public enum Contact {
	AGENT_OR_VIA_CONTACT("agentOrViaContact"),
	HOTEL_CONTACT("hotelContact"),
	VIA_CONTACT("viaContact");

	private String name;

	private Contact(String name) {
		this.name = name;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
}
