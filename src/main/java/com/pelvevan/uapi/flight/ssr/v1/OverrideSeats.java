/*
 * Groups seat identifiers under one override type, held as a plain string.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OverrideSeats {
    @SerializedName("overrideT")
    String overrideType;

    @SerializedName("seat")
    List<String> seat;
}
