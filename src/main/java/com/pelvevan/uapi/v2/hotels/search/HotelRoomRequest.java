/*
 * Extends the shared search request with a hotel id, a room id and a session id.
 */
package com.pelvevan.uapi.v2.hotels.search;

import com.pelvevan.uapi.common.AbstractSearchRequest;

public class HotelRoomRequest extends AbstractSearchRequest {
	private Integer hotelId;
	private String roomId;
	private String sessionId;
}
