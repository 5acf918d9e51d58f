/*
 * The two outcomes of a bus seat-blocking attempt.
 */
package com.pelvevan.uapi.v2.bus.book;

public enum BusBlockingStatus {
	SUCCESS,
	FAILED
}
