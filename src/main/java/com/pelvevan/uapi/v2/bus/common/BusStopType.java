/*
 * Separates pickup stops from drop stops; used as map keys for stop lists.
 */
package com.pelvevan.uapi.v2.bus.common;

public enum BusStopType {
    PICKUP, DROP;
}
