/*
 * Seat numbers of one row specification, with their row price group string.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RowSpecifications {

    @SerializedName("seatN")
    List<String> seatNumbers;

    @SerializedName("rowPrG")
    String rowPriceGroup;
}
