/*
 * Five review status constants whose names serve as map keys in FlightReviewResponse.
 */
package com.pelvevan.uapi.flight.review;

public enum ReviewStatus {

    FARE_CHANGE, TIME_CHANGE, FLIGHT_SOLD_OUT, SEARCH_EXPIRED, BAGGAGE_CHANGE
}
