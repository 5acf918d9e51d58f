/*
 * Names the legs of a trip; BusOrderItemsData keys its segments by these values.
 */
package com.pelvevan.uapi.v2.bus.common;

public enum BusJourneyType {
    ONEWAY,
    ONEWAY_CONNECTING,
    RETURN, 
    RETURN_CONNECTING
}
