/*
 * Room detail for a booking that adds a list of travellers to the inherited per-pax-type counts.
 */
package com.pelvevan.uapi.holidays.common;

import java.util.List;

public class BookRoomDetail extends RoomDetail {
	private List<Traveller> travellers;
}
