/*
 * Segment-identified list of per-passenger SSR choices, serialized under ssrL and starting empty.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FlightSSRTypeDataList extends AbstractSSRTypeDataList{

    @SerializedName("ssrL")
    List<PassengerData> passengerDataList = new ArrayList<>();
}
