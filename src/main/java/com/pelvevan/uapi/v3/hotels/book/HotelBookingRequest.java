/*
 * Describes a hotel booking: the key of what is being booked and a traveller list per room.
 * Delivery data, the block flag and the product type go into fields inherited from
 * AbstractBookingRequest.
 */
package com.pelvevan.uapi.v3.hotels.book;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.book.AbstractBookingRequest;
import com.pelvevan.uapi.flight.book.DeliveryData;

import java.util.List;

public class HotelBookingRequest extends AbstractBookingRequest {

    private String ip;
    private String userAgent;
    private String bookingKey;
    /**
     * One entry per room, each holding that room's travellers.
     */
    private List<RoomPaxInfo> roomPaxDetails;

    public HotelBookingRequest(DeliveryData deliveryData, boolean isBlock, ProductType productType, String bookingKey, List<RoomPaxInfo> roomPaxDetails) {
        this.bookingKey = bookingKey;
        this.roomPaxDetails = roomPaxDetails;
        // deliveryData, isBlock and productType are inherited fields, assigned directly here
        // rather than through a super constructor.
        this.deliveryData = deliveryData;
        this.isBlock = isBlock;
        this.productType = productType;
    }

    public String getBookingKey() {
        return bookingKey;
    }

    public List<RoomPaxInfo> getRoomPaxDetails() {
        return roomPaxDetails;
    }

    public void setBookingKey(String bookingKey) {
        this.bookingKey = bookingKey;
    }

    public void setRoomPaxDetails(List<RoomPaxInfo> roomPaxDetails) {
        this.roomPaxDetails = roomPaxDetails;
    }
}
