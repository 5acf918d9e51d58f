/*
 * Seats of one row band split into window, aisle and middle row specifications, plus override seat
 * groups.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RowType {

    @SerializedName("win")
    List<RowSpecifications> window;

    @SerializedName("ais")
    List<RowSpecifications> aisle;

    @SerializedName("mid")
    List<RowSpecifications> middle;

    @SerializedName("overD")
    List<OverrideSeats> override;
}
