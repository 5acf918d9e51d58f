/*
 * A response holding a list of detailed carriers; the list is package-private and starts empty
 * rather than null.
 */
package com.pelvevan.uapi.flight.search;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.flight.common.DetailedCarrierDesc;

import java.util.ArrayList;
import java.util.List;

public class PreferredCarrierAutoCompleteResponse extends BaseResponse {

	List<DetailedCarrierDesc> carrierList;

	public PreferredCarrierAutoCompleteResponse() {
		carrierList = new ArrayList<>();
	}
}
