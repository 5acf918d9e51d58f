package com.pelvevan.uapi.hotels.search;

/**
 * Price breakdown for a room stay: total, per-night price, taxes and extras, with guest info,
 * sharing, room name and nights.
 */
public class RoomGrid {
    private double totalPrice;
    private double perNightPrice;
    private double perNightTaxes;
    private double perNightExtraCharges;
    //guest Info
    private String guestInfo;
    private Integer sharing;
    private String roomName;
    private int nights;
}
