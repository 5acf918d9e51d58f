/*
 * Carries one low-fare destination from a JSON response: date, destination airport, destination,
 * fare and source, each bound by @SerializedName to a key with the same spelling, with matching
 * getters and setters.
 */
package app.flight.searchbox.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class FlightLowFareDestination extends ApiBaseResponseObject {

    @SerializedName("date")
    private String date;

    @SerializedName("destAirport")
    private String destAirport;

    /**
     * The JSON key is "destination", but the field and its accessors are spelled destinaiton, so
     * callers must use getDestinaiton and setDestinaiton.
     */
    @SerializedName("destination")
    private String destinaiton;

    /**
     * As a primitive double, fare reads 0.0 whenever the key is absent from the JSON.
     */
    @SerializedName("fare")
    private double fare;

    @SerializedName("source")
    private String source;

    public String getDate() {
        return date;
    }

    public String getDestAirport() {
        return destAirport;
    }

    public String getDestinaiton() {
        return destinaiton;
    }

    public double getFare() {
        return fare;
    }

    public String getSource() {
        return source;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDestAirport(String destAirport) {
        this.destAirport = destAirport;
    }

    public void setDestinaiton(String destinaiton) {
        this.destinaiton = destinaiton;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
