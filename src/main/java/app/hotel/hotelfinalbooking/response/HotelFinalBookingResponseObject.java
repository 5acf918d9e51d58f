/*
 * Holds the parsed reply of a final hotel booking. Gson fills each field from the JSON key in its
 * @SerializedName, using the empty constructor, and callers read the values through the getters.
 * Booking-wide data (dates, currency, hotel, reference, status) sits beside an overall
 * HotelRoomPricing and a list of HotelRoomBookingInformation entries, each of which carries its
 * own pricing, guests and confirmation number. Every value, counts and amounts included, stays a
 * String, so any parsing or arithmetic is left to the caller.
 */
package app.hotel.hotelfinalbooking.response;

import app.common.response.ApiBaseResponseObject;
import app.hotel.hotelsearch.response.HotelInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelFinalBookingResponseObject extends ApiBaseResponseObject {

    /**
     * Kept as raw strings in the order the JSON lists them; null when the key is absent.
     */
    @SerializedName("cancellationDetails")
    private ArrayList<String> cancellationDetails;

    @SerializedName("checkInDate")
    private String checkInDate;

    @SerializedName("checkOutDate")
    private String checkOutDate;

    @SerializedName("currency")
    private String currency;

    @SerializedName("domainCountry")
    private String domainCountry;

    @SerializedName("generationTime")
    private String generationTime;

    @SerializedName("hotelAddress")
    private String hotelAddress;

    /**
     * Same HotelInfo type as the hotel search results use, so search-side code can read this
     * field.
     */
    @SerializedName("hotelInfo")
    private HotelInfo hotelInfo;

    @SerializedName("hotelName")
    private String hotelName;

    /**
     * Has a getter but no setter, so only Gson reflection fills it; otherwise it stays null.
     */
    @SerializedName("message")
    private String message;

    /**
     * Booking-level amounts; each roomBookingInfos entry holds its own HotelRoomPricing of the
     * same shape.
     */
    @SerializedName("pricing")
    private HotelRoomPricing pricing;

    @SerializedName("productId")
    private String productId;

    @SerializedName("reference")
    private String reference;

    /**
     * One entry per room as returned; nothing here checks the list length against totalRooms.
     */
    @SerializedName("roomBookingInfos")
    private ArrayList<HotelRoomBookingInformation> roomBookingInfos;

    @SerializedName("status")
    private String status;

    @SerializedName("totalRooms")
    private String totalRooms;

    /**
     * Empty constructor for Gson, which sets fields by reflection; every field starts null.
     */
    public HotelFinalBookingResponseObject() {}

    public ArrayList<String> getCancellationDetails() {
        return cancellationDetails;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDomainCountry() {
        return domainCountry;
    }

    public String getGenerationTime() {
        return generationTime;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public HotelInfo getHotelInfo() {
        return hotelInfo;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getMessage() {
        return message;
    }

    public HotelRoomPricing getPricing() {
        return pricing;
    }

    public String getProductId() {
        return productId;
    }

    public String getReference() {
        return reference;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<HotelRoomBookingInformation> getRoomBookingInfos() {
        return roomBookingInfos;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalRooms() {
        return totalRooms;
    }

    public void setCancellationDetails(ArrayList<String> cancellationDetails) {
        this.cancellationDetails = cancellationDetails;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDomainCountry(String domainCountry) {
        this.domainCountry = domainCountry;
    }

    public void setGenerationTime(String generationTime) {
        this.generationTime = generationTime;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }

    public void setHotelInfo(HotelInfo hotelInfo) {
        this.hotelInfo = hotelInfo;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setPricing(HotelRoomPricing pricing) {
        this.pricing = pricing;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setRoomBookingInfos(ArrayList<HotelRoomBookingInformation> roomBookingInfos) {
        this.roomBookingInfos = roomBookingInfos;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalRooms(String totalRooms) {
        this.totalRooms = totalRooms;
    }
}
