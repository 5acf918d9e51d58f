/*
 * SSR categories keying the v1 request map and requested-type set.
 */
package com.pelvevan.uapi.flight.ssr.v1;

public enum SSR_TYPE {
    MEAL,
    BAGGAGE,
    SEAT,
    TIGET_CONNECT
}
