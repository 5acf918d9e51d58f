/*
 * Amenity entry pairing a number with a name, plus the inherited response status fields.
 */
package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

public class BusAmenityDetail extends BaseResponse{
    Integer amenityNumber=null;
    String amenityName=null;
}
