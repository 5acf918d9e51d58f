/*
 * A base response carrying a room result list that is null until set.
 */
package com.pelvevan.uapi.hotels.search;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class HotelRoomsResponse extends BaseResponse{
    private List<RoomResult> rooms = null;
}
