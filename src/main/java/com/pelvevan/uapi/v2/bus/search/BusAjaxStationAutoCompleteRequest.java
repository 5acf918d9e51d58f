/*
 * Autocomplete request holding a source search key and, when built with the two-argument
 * constructor, a destination key. The one-argument form leaves destSearchKey null.
 */
package com.pelvevan.uapi.v2.bus.search;

import com.pelvevan.uapi.common.AbstractSearchRequest;

public class BusAjaxStationAutoCompleteRequest extends AbstractSearchRequest {
	private String srcSeachKey;
	private String destSearchKey;
	
	public BusAjaxStationAutoCompleteRequest(String srcSeachKey) {
		this.srcSeachKey = srcSeachKey;
	}
	
	public BusAjaxStationAutoCompleteRequest(String srcSeachKey, String destSearchKey) {
		this.srcSeachKey = srcSeachKey;
		this.destSearchKey = destSearchKey;
	}

}
