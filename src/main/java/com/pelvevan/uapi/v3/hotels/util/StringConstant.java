/*
 * Display labels for passenger types, and the "h" and "m" unit suffixes that DateUtil's
 * getDurationString overloads append to hour and minute counts.
 */
package com.pelvevan.uapi.v3.hotels.util;

public class StringConstant {
    public final static String ADULT = "Adult";
    public final static String CHILD = "Child";
    public final static String INFANT = "Infant";
    public final static String ADULTS = "Adults";
    public final static String CHILDREN = "Children";
    public final static String INFANTS = "Infants";
    public final static String HOUR = "h";
    public final static String MINUTE = "m";
}
