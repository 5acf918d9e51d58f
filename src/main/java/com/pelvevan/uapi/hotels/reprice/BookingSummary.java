/*
 * Groups one hotel's details with the rooms being booked there; the room list starts empty rather
 * than null.
 */
package com.pelvevan.uapi.hotels.reprice;

import com.pelvevan.uapi.hotels.common.HotelDetails;
import com.pelvevan.uapi.hotels.search.RoomResult;

import java.util.ArrayList;
import java.util.List;

public class BookingSummary {
    private HotelDetails hotelDetails;
    private List<RoomResult> roomDetails = new ArrayList<RoomResult>();
}
