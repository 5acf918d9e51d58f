/*
 * Asks for pre-booking SSR options: itinerary key under itinKey, a currency, and a set of wanted
 * SSR types, each type appearing once.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseRequest;

import java.util.Set;

public class PreSSRRequest extends BaseRequest {

    @SerializedName("itinKey")
    String flightKey;

    @SerializedName("cur")
    String currency;

    @SerializedName("ssrT")
    Set<SSR_TYPE> ssrTypes;
}
