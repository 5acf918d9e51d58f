/*
 * Holds one stop of a package itinerary, as read from JSON: the city, the hotel there and the
 * number of nights.
 */
package app.holiday.holidaypackagedetail.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class Itinerary extends ApiBaseResponseObject {

    @SerializedName("city")
    private String city;

    /**
     * Not created by default, yet PackageData.getHotelNames and getHotelsRating call methods on it
     * directly, so each stop needs hotel details.
     */
    @SerializedName("hotelDetails")
    private HotelDetails hotelDetails;

    @SerializedName("nights")
    private int nights;

    public String getCity() {
        return city;
    }

    public HotelDetails getHotelDetails() {
        return hotelDetails;
    }

    public int getNights() {
        return nights;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHotelDetails(HotelDetails hotelDetails) {
        this.hotelDetails = hotelDetails;
    }

    public void setNights(int nights) {
        this.nights = nights;
    }
}
