/*
 * Review status subtype carrying only a sold-out message, with no accessors.
 */
package com.pelvevan.uapi.flight.review;

public class FlightSoldOutData extends ReviewStatusData {

    private String soldOutMessage;
}
