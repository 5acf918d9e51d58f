package app.holiday.holidaypackagedetail.response;

/**
 * Start and end of a surcharge period: the same from/to dates, read and shown like a blackout
 * period.
 */
public class SurchargeDate extends BlackOutDate {
}
