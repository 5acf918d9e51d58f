/*
 * Holds a discounted-fare response: the search query string comes from JSON key "B" and the list
 * of FlightDetail rows from key "A".
 */
package app.flight.searchboxdiscounted.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DiscountedFareListResponse extends ApiBaseResponseObject {

    @SerializedName("B")
    public String searchQuery;

    /**
     * Starts as an empty list, and stays that way until deserialization or setFlightDetail
     * replaces it.
     */
    @SerializedName("A")
    public ArrayList<FlightDetail> flightDetail = new ArrayList<FlightDetail>();

    public ArrayList<FlightDetail> getFlightDetail() {
        return flightDetail;
    }

    public void setFlightDetail(ArrayList<FlightDetail> flightDetail) {
        this.flightDetail = flightDetail;
    }

}
