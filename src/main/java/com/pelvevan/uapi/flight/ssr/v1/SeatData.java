/*
 * Seat map for a segment: the seat and seat-number ranges as strings, a string-to-string price
 * group map, and row bands for front, middle, emergency and after-emergency rows.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SeatData {
    @SerializedName("sr")
    String seatRange;

    @SerializedName("snr")
    String seatNumberRange;

    @SerializedName("pg")
    Map<String, String> priceGroup;

    @SerializedName("fr")
    RowType frontRow;

    @SerializedName("mr")
    RowType middleRow;

    @SerializedName("er")
    RowType emergencyRow;

    @SerializedName("aer")
    RowType afterEmergencyRow;
}
