/*
 * Carries whether a booking is blockable, its pay-by date and a user limit flag.
 */
package com.pelvevan.uapi.hotels.reprice;

public class HotelBlocking {
    private Boolean blockable;
    private String payBydate;
    private Boolean userBlockingLimit;
}
