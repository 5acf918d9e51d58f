/*
 * Departure-time buckets a user can select, matched by hour in BusFilterProcessor.
 */
package app.bus.activity.bussearchresult.dataLayer;

public enum BusTiming {
    BEFORE10AM, BEFORE3PM, BEFORE8PM, BEFORE12AM
}
