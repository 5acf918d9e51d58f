/*
 * SSR categories keying the grouped entries in AbstractSSRDataV2's map.
 */
package com.pelvevan.uapi.flight.ssr.v2;

public enum SSRTypeV2 {
    MEAL,
    BAGGAGE,
    SEAT,
    TIGER_CONNECT_FEE
}
