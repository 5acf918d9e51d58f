package com.pelvevan.uapi.common;

/**
 * An extra property of a fare-calendar day (FareCalendarData). The app reads only the day's date
 * and price, no field of this.
 */
public class FareCalendarProperty {
}
