/*
 * Pairs a FlightDiscountKey with its fare, serialized as "flight_key" and "fare", on a BaseRObject
 * base.
 */
package app.flight.searchboxdiscounted;

import app.common.response.BaseRObject;
import app.flight.searchboxdiscounted.response.FlightDiscountKey;

import com.google.gson.annotations.SerializedName;

public class KeyPrice extends BaseRObject {
    public enum RTKEY {
        ONWARD, RETURN, COMBO;

        /**
         * Appends the constant's name to the given prefix, so ONWARD.getKey("intl") yields
         * "intlONWARD" and COMBO.getKey("") yields "COMBO"; under Java string concatenation, a
         * null prefix yields "nullONWARD".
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
