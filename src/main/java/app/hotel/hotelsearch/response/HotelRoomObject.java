/*
 * Gson-mapped description of one room in an offer, holding its name, number, price and pax text
 * behind plain accessors.
 */
package app.hotel.hotelsearch.response;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class HotelRoomObject extends BaseResponseObject {

    @SerializedName("pax")
    String onOfPax;

    /**
     * Boxes the primitive field, so this never returns null, and an unset price reads as 0.0.
     */
    public Double getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(Double roomPrice) {
        this.roomPrice = roomPrice;
    }

    @SerializedName("ec")
    private double roomPrice;


    public String getRoomName() {
        return roomName;
    }

    @SerializedName("rn")
    private String roomName ;

    public int getRoomNumber() {
        return roomNumber;
    }

    public String getSharing() {
        return onOfPax;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomNumber(int roomNumber) {
        this.roomNumber = roomNumber;
    }

    @SerializedName("rno")
    private int roomNumber;


}
