/*
 * Base payload for SSR processing requests: a currency under key cur and, under ssrD, per-type
 * flight SSR lists that start empty.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractSSRProcessRequestData {
    @SerializedName("cur")
    String currency;

    /**
     * key:SSR_TYPE,
     * flightKey:List<FlightSSRTypeDataList>
     */
    @SerializedName("ssrD")
    Map<SSR_TYPE, List<FlightSSRTypeDataList>>
            requestMap = new HashMap<>();
}
