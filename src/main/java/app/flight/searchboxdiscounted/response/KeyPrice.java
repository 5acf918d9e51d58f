/*
 * Pairs a FlightDiscountKey with its fare, serialized as "flight_key" and "fare", on an
 * ApiBaseResponseObject base, with accessors for both fields.
 */
package app.flight.searchboxdiscounted.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class KeyPrice extends ApiBaseResponseObject {

    public enum RTKEY {
        ONWARD, RETURN, COMBO;

        /**
         * Concatenates the prefix with the constant's name, so RETURN.getKey("rt") yields
         * "rtRETURN" and each of the three constants gives a distinct suffix for the same prefix.
         */
        public String getKey(String intlRT) {
            return intlRT + name();
        }

    };

    @SerializedName("flight_key")
    private FlightDiscountKey flightKey;

    @SerializedName("fare")
    private double fare;

    public KeyPrice(FlightDiscountKey flightKey, double fare) {
        super();
        this.flightKey = flightKey;
        this.fare = fare;
    }

    public KeyPrice() {

    }

    public double getFare() {
        return fare;
    }

    public FlightDiscountKey getFlightKey() {
        return flightKey;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public void setFlightKey(FlightDiscountKey flightKey) {
        this.flightKey = flightKey;
    }
}
