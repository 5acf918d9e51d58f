/*
 * Seat override categories; Serializable adds nothing, since Java enums already are Serializable.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import java.io.Serializable;

public enum  OverrideType implements Serializable {
    BLANK_SEAT,  //Blank seats
    RESERVED_SEAT,
    AIRPORT_CHECKIN_SEAT,
    CANNOT_ASSIGN,
    SPICEMAX
}
