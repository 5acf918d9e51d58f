/*
 * Declares six status constants that carry no fields or methods.
 */
package com.pelvevan.uapi.flight.common;

public enum Status {

    IN_PROGRESS, CANCELLED, CONFIRMED, RESCHEDULED, BLOCKED, ABORTED
}
