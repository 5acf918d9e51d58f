/*
 * Captures a hotel search: stay dates, the region by id and name, and the searched rooms.
 * getNumberOfRequiredPassengerDetail walks every room's adults and children and counts those whose
 * name flag is true. The result is the total number of traveller names a booking must collect.
 */
package com.pelvevan.uapi.v3.hotels.common;

import java.util.Date;
import java.util.List;

public class HotelSearchInfo {

    private Date checkIn;
    private Date checkOut;
    private String regionId;
    private String regionName;
    private List<SearchedRoomInfo> rooms;

    /**
     * rooms and each room's adult and child lists must be non-null, because the loops dereference
     * them directly; an empty list adds nothing. Example: two rooms, each with one flagged adult,
     * plus one flagged child in the first room gives 1 + 1 + 1 = 3, the same as summing each
     * room's own count.
     */
    public int getNumberOfRequiredPassengerDetail() {
        int count = 0;
        for (SearchedRoomInfo room : rooms) {
            for (Adult adult : room.getAdults()) {
                if (adult.getNameRequired()) {
                    count++;
                }
            }
            for (Children child : room.getChildren()) {
                if (child.getNameRequired()) {
                    count++;
                }
            }
        }
        return count;
    }

    public HotelSearchInfo() {
    }

    public Date getCheckIn() {
        return this.checkIn;
    }

    public Date getCheckOut() {
        return this.checkOut;
    }

    public String getRegionId() {
        return this.regionId;
    }

    public String getRegionName() {
        return this.regionName;
    }

    public List<SearchedRoomInfo> getRooms() {
        return this.rooms;
    }

    public void setCheckIn(Date checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckOut(Date checkOut) {
        this.checkOut = checkOut;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRooms(List<SearchedRoomInfo> rooms) {
        this.rooms = rooms;
    }
}
