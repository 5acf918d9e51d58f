/*
 * Segment-identified holder of one seat map, with no accessors.
 */
package com.pelvevan.uapi.flight.ssr.v1;

public class SeatSSRTypeList extends AbstractSSRTypeDataList {
    private SeatData seatData;
}
