/*
 * Names four component kinds: total, TDS, markup and balance.
 */
package com.pelvevan.uapi.payment;

public enum ComponentType {
	TOTAL,
	TDS,
	MARKUP,
	BALANCE
}
