/*
 * Review status subtype holding old and new fares as nullable doubles.
 */
package com.pelvevan.uapi.flight.review;

public class FareChangeData extends ReviewStatusData {

    Double oldFare;
    Double newFare;
}
