package com.pelvevan.uapi.hotels.search;

/**
 * Five kinds of landmark, as plain enum constants.
 */
public enum LandmarkType {
	SITUATED_AT,
	ASSOCIATED,
	MARKET,
	RESTAURANTS,
	TRANSPORT
}
