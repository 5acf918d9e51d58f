/*
 * Enumerates eight lifecycle states, such as IN_PROGRESS, CONFIRMED and CANCELLED, that a record
 * can take.
 */
package com.pelvevan.uapi.v2.common;

public enum Status {
	IN_PROGRESS,
	CANCELLED,
	CONFIRMED,
	RESCHEDULED,
	BLOCKED,
	ABORTED,
	CANCELLATION_IN_PROGRESS,
	AUTHORIZATION_PENDING
}
