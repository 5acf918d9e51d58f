/*
 * Unannotated record with the same ten fields as AppSSRInformation, but without JSON key names or
 * accessors.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import com.pelvevan.uapi.flight.common.BaggageUnit;

import java.util.List;

public class CommonSSRINFO {

    private BaggageUnit unit;
    private String desc;
    private Integer quantity;
    private String seatNumber;
    private String code;
    private List<OverrideTypeV2> overrideTypes;
    private Boolean isBooked;
    private GridConfiguration seatConfiguration;
    private Boolean isDescAvailable;
    private Double amount;
}
