/*
 * Describes one booked room inside a final booking reply. Gson fills the fields from the named
 * JSON keys, and HotelFinalBookingResponseObject keeps a list of these, one per room. Each room
 * has its own dates, meal plan, rate plan, status and confirmation number. It also holds its
 * guests as lists of HotelRoomAdult and HotelRoomChild, and a HotelRoomPricing with the same shape
 * as the booking-level pricing.
 */
package app.hotel.hotelfinalbooking.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelRoomBookingInformation {

    /**
     * The guest lists are null, not empty, when the JSON omits the key, so check them before
     * iterating.
     */
    @SerializedName("adults")
    private ArrayList<HotelRoomAdult> adults;

    /**
     * Per-room dates are stored apart from the booking-level dates, and nothing here compares the
     * two.
     */
    @SerializedName("checkInDate")
    private String checkInDate;

    @SerializedName("checkOutDate")
    private String checkOutDate;

    @SerializedName("children")
    private ArrayList<HotelRoomChild> children;

    /**
     * Read per room, so each entry in the booking's list holds its own value.
     */
    @SerializedName("confirmationNo")
    private String confirmationNo;

    @SerializedName("mealPlan")
    private String mealPlan;

    /**
     * Same type as the booking-level pricing, holding the amounts returned for this room alone.
     */
    @SerializedName("pricing")
    private HotelRoomPricing pricing;

    @SerializedName("ratePlanCode")
    private String ratePlanCode;

    @SerializedName("roomId")
    private String roomId;

    @SerializedName("roomName")
    private String roomName;

    @SerializedName("sharing")
    private String sharing;

    @SerializedName("status")
    private String status;

    /**
     * Empty constructor for Gson; all fields start null.
     */
    public HotelRoomBookingInformation() {}


    public ArrayList<HotelRoomAdult> getAdults() {
        return adults;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public ArrayList<HotelRoomChild> getChildren() {
        return children;
    }

    public String getConfirmationNo() {
        return confirmationNo;
    }

    public String getMealPlan() { return mealPlan; }

    public HotelRoomPricing getPricing() {
        return pricing;
    }

    public String getRatePlanCode() {
        return ratePlanCode;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() { return roomName; }

    public String getSharing() {
        return sharing;
    }

    public String getStatus() {
        return status;
    }

    public void setAdults(ArrayList<HotelRoomAdult> adults) {
        this.adults = adults;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setChildren(ArrayList<HotelRoomChild> children) {
        this.children = children;
    }

    public void setConfirmationNo(String confirmationNo) {
        this.confirmationNo = confirmationNo;
    }

    public void setMealPlan(String mealPlan) {
        this.mealPlan = mealPlan;
    }

    public void setPricing(HotelRoomPricing pricing) {
        this.pricing = pricing;
    }

    public void setRatePlanCode(String ratePlanCode) {
        this.ratePlanCode = ratePlanCode;
    }

    public void setRoomId(String roomId) { this.roomId = roomId; }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSharing(String sharing) {
        this.sharing = sharing;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
