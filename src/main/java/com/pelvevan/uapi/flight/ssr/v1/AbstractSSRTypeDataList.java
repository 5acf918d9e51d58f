/*
 * Names the segment an SSR list applies to: carrier, flight number, segment and overall source and
 * destination, and date. All are strings under short JSON keys.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import com.google.gson.annotations.SerializedName;

public class AbstractSSRTypeDataList {
    @SerializedName("car")
    private String carrier;

    @SerializedName("flNum")
    private String flightNumber;

    @SerializedName("segDest")
    private String segmentDest;


    @SerializedName("segSrc")
    private String segmentSrc;


    @SerializedName("src")
    private String source;

    @SerializedName("dest")
    private String destination;

    @SerializedName("date")
    private String date;
}
