/*
 * Response item pairing an amenity number with its name, both null by default.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

public class BusAmenityDetail extends BaseResponse {

	Integer amenityNumber = null;
	String amenityName = null;

}
