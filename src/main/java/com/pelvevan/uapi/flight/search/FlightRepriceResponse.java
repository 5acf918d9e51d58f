/*
 * A response type adding one flag to BaseResponse, false by default.
 */
package com.pelvevan.uapi.flight.search;

import com.pelvevan.uapi.base.BaseResponse;

public class FlightRepriceResponse extends BaseResponse {
	boolean isFareChange;

}
