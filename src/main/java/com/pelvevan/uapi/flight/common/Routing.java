/*
 * Routing filters, each with a short code; getRouting maps a code back to its constant and returns
 * ALL when nothing matches, null included.
 */
package com.pelvevan.uapi.flight.common;

public enum Routing {
	ALL("A"), DIRECT("D"), DIRECT_NONSTOP("N"), SINGLE_CONNECTING("");

	private String shortCode;

	private Routing(String shortCode) {
		this.shortCode = shortCode;
	}

	public static Routing getRouting(String code) {
		for (Routing route : Routing.values()) {
			if (route.getShortCode().equals(code))
				return route;
		}
		return Routing.ALL;
	}

	public String getShortCode() {
		return shortCode;
	}

	/**
	 * Changes the code on the shared constant, so later getRouting calls match against the new
	 * value.
	 */
	public void setShortCode(String shortCode) {
		this.shortCode = shortCode;
	}
}
