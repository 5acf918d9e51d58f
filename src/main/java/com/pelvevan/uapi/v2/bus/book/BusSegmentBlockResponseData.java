/*
 * Blocking result for one segment, with blocked ids, message, status and error text kept as
 * strings. Only getters exist, so the values arrive through deserialization.
 */
package com.pelvevan.uapi.v2.bus.book;

public class BusSegmentBlockResponseData {

	private String blockedIds;

	private String message;
	
	private String status;
	
	private String errorMsg;
	
	public BusSegmentBlockResponseData(){
		
	}

	public String getBlockedIds() {
		return blockedIds;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}

	
	
}
