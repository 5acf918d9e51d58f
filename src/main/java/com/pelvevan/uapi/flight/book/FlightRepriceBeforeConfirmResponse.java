/*
 * Response after repricing before confirmation, holding review status data keyed by string, with
 * only a getter.
 */
package com.pelvevan.uapi.flight.book;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.flight.review.AppReviewStatusData;

import java.util.Map;

public class FlightRepriceBeforeConfirmResponse extends BaseResponse {

	private Map<String, AppReviewStatusData> status;

	public Map<String, AppReviewStatusData> getStatus() {
		return status;
	}
}
