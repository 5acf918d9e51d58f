/*
 * Seat override categories held in AppSSRInformation's override type list.
 */
package com.pelvevan.uapi.flight.ssr.v2;

public enum OverrideTypeV2 {
    RESERVED_SEAT,
    AIRPORT_CHECKIN_SEAT,
    CANNOT_ASSIGN,
    EMERGENCY,
    WOMAN,
    SPICEMAX
}
