/*
 * One pickup or drop stop for a bus, with ids, name, time, address parts, phone and a city given
 * both as text and as an integer id.
 */
package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

public class BusStopDetail extends BaseResponse{
    private Integer id=null;
    private Integer busId=null;
    private Integer supplierId=null;
    private String name=null;
    /**
     * A java.util.Date, unlike the Calendar fields used in BusSearchQueryDetail.
     */
    private java.util.Date time=null;
    private String landmark=null;
    private String type=null;
    private String street=null;
    private String phone=null;
    private String city=null;
    private String state=null;
    private String pincode=null;
    private String suppcode=null;
    /**
     * Numeric city id, kept next to the city name held in city.
     */
    private Integer cityId=null;
}
