/*
 * Seat-blocking response carrying a status, the blocked identifiers and a message as strings, each
 * starting as null.
 */
package com.pelvevan.uapi.v2.bus.seatblocking;

import com.pelvevan.uapi.base.BaseResponse;

/**
 * Seat blocking response.
 */
public class BusSeatBlocking extends BaseResponse {

	private String status = null;
	private String blockedIds = null;
	private String message = null;

}
