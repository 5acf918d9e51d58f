package com.pelvevan.uapi.flight.common;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Gson reads and writes these fields under the keys "A", "B" and "C", not the field names.
 * Renaming a field keeps the JSON the same; changing an annotation breaks it.
 */
public class SectorInfo {

    @SerializedName("C")
    private Date date;

    @SerializedName("B")
    private AirportDesc destination;

    @SerializedName("A")
    private AirportDesc source;

    /**
     * The argument order is source, destination, date, which differs from the field order.
     */
    public SectorInfo(AirportDesc source, AirportDesc destination, Date date) {
        this.source = source;
        this.destination = destination;
        this.date = date;
    }

    /**
     * All three fields stay null until set.
     */
    public SectorInfo() {
    }

    /**
     * @return the date
     */
    public Date getDate() {
        return date;
    }

    /**
     * @return the destination
     */
    public AirportDesc getDestination() {
        return destination;
    }

    /**
     * @return the source
     */
    public AirportDesc getSource() {
        return source;
    }

    /**
     * @param date the date to set
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @param destination the destination to set
     */
    public void setDestination(AirportDesc destination) {
        this.destination = destination;
    }

    /**
     * @param source the source to set
     */
    public void setSource(AirportDesc source) {
        this.source = source;
    }

}
