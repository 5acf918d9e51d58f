/*
 * Hotel search criteria added to the shared search request: stay dates, guest and room counts,
 * residence, nationality, city or hotel name, room list and region.
 */
package com.pelvevan.uapi.hotels.search;

import com.pelvevan.uapi.common.AbstractSearchRequest;
import com.pelvevan.uapi.hotels.common.Room;

import java.util.Date;
import java.util.List;

public class HotelSearchRequest extends AbstractSearchRequest {
    /**
     * Package-private, so classes in this package can set these directly; only four of them have
     * getters.
     */
    Date checkInDate;
    Date checkOutDate;
    Integer countryOfResidence;
    Integer nationality;
    Integer totalAdults;
    Integer numRooms;
    String cityName;
    String hotelName;
    Integer totalChildren;
    List<Room> rooms;
    String regionId;
    /**
     * Returns the stored Date itself, so a caller that changes it changes this request.
     */
    public Date getCheckInDate() {
        return checkInDate;
    }

    public Date getCheckOutDate() {
        return checkOutDate;
    }

    public String getCityName() {
        return cityName;
    }
    public String getHotelName() {
        return hotelName;
    }
}
