package com.pelvevan.uapi.flight.search;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

/**
 * Answer of /apiv2/flight/fare-rule: the fare rules of a journey, one per group of segments.
 */
public class FareRules extends BaseResponse {
	private List<FareRule> fareRules;

	public List<FareRule> getFareRules() {
		return fareRules;
	}
}
