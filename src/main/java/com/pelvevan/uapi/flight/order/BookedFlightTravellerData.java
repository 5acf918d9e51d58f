/*
 * Extends the shared traveller record with an insurance number and a map of booking details keyed
 * by segment number. The map starts null and is created on first use by putSegmentBookingDetail.
 * Until a detail is added or a map is set, getSegmentBookingDetails returns null.
 */
package com.pelvevan.uapi.flight.order;

import com.pelvevan.uapi.common.Traveller;
import com.pelvevan.uapi.flight.book.PaxSegmentBookingDetail;

import java.util.HashMap;

public class BookedFlightTravellerData extends Traveller {

    private String insuranceNumber;

    private HashMap<Integer, PaxSegmentBookingDetail> segmentBookingDetails;

    /**
     * Creates the map on the first call, then stores the detail under segNum. A repeated segNum
     * replaces the earlier detail.
     */
    public void putSegmentBookingDetail(Integer segNum, PaxSegmentBookingDetail paxDetail) {
        if (segmentBookingDetails == null) {
            segmentBookingDetails = new HashMap<>();
        }
        segmentBookingDetails.put(segNum, paxDetail);
    }

    /**
     * @return the insuranceNumber
     */
    public String getInsuranceNumber() {
        return insuranceNumber;
    }

    /**
     * @return the segmentBookingDetails
     */
    public HashMap<Integer, PaxSegmentBookingDetail> getSegmentBookingDetails() {
        return segmentBookingDetails;
    }

    /**
     * @param insuranceNumber the insuranceNumber to set
     */
    public void setInsuranceNumber(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
    }

    /**
     * @param segmentBookingDetails the segmentBookingDetails to set
     */
    public void setSegmentBookingDetails(HashMap<Integer, PaxSegmentBookingDetail> segmentBookingDetails) {
        this.segmentBookingDetails = segmentBookingDetails;
    }
}
