/*
 * Groups the travellers for one room. HotelBookingRequest keeps a list of these, one per room.
 */
package com.pelvevan.uapi.v3.hotels.book;

import com.pelvevan.uapi.common.Traveller;

import java.util.List;

public class RoomPaxInfo {

    private List<Traveller> paxDetails;

    public List<Traveller> getPaxDetails() {
        return paxDetails;
    }

    public void setPaxDetails(List<Traveller> paxDetails) {
        this.paxDetails = paxDetails;
    }
}
