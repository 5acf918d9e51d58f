/*
 * Message categories; JourneyDetail and MessageInfo match messages by these constant names.
 */
package com.pelvevan.uapi.flight.common;

public enum MessageType {
	SPECIAL,
	PROMO,
	VISA,
	LMD,
	TOURCODE,
	GENERAL,
	MANUAL,
	OPERATED_BY,
	MOBILE_APP;
}
