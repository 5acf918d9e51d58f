/*
 * One deal on a room, with each field bound by Gson to the exact key in its annotation.
 */
package com.pelvevan.uapi.hotels.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomDeal {
    @SerializedName("DaysBefore") private Integer daysBefore;
    @SerializedName("DealText") private String dealText;
    @SerializedName("Id") private Integer id;
    @SerializedName("RoomName") private String roomName;
    @SerializedName("DaysAfter") private Integer daysAfter;
    /**
     * Dates are kept as raw strings; nothing here parses or checks them.
     */
    @SerializedName("CheckInStart") private String checkInStart;
    /**
     * An Integer rather than a Boolean, so Gson expects a number for this key.
     */
    @SerializedName("isApplied") private Integer isApplied;
    @SerializedName("CheckOutEnd") private String checkOutEnd;
    @SerializedName("MinNights") private Integer minNights;
    @SerializedName("BookingEndDate") private String bookingEndDate;
    @SerializedName("Inclusions") private List<String> inclusions;
    @SerializedName("BookingStartDate") private String bookingStartDate;
}
