/*
 * Sector of a search: source and destination stations and a date string, all set only by the
 * constructor since the class has no setters. The date is kept as given, with no format check
 * here. BusSegment wraps one of these.
 */
package com.pelvevan.uapi.v2.bus.common;

public class SectorInfo {

    private BusStationDesc source;
    private BusStationDesc destination;
    private String date;

    public SectorInfo(BusStationDesc source, BusStationDesc destination, String date) {
        this.source = source;
        this.destination = destination;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public BusStationDesc getDestination() {
        return destination;
    }

    public BusStationDesc getSource() {
        return source;
    }
}
