/*
 * Status detail mapped by Gson under single-letter keys and exposed through getters only.
 * FlightReviewResponse looks up an instance in its status map by the status's enum name.
 */
package com.pelvevan.uapi.flight.review;

import com.google.gson.annotations.SerializedName;

public class AppReviewStatusData {

    @SerializedName("A")
    public String soldOutMessage;

    /**
     * Both fares are primitive doubles, so a fare missing from the JSON reads as 0.0, never null.
     */
    @SerializedName("B")
    public double oldFare;
    @SerializedName("C")
    public double newFare;

    @SerializedName("N")
    public String newBaggageQuantities;
    @SerializedName("O")
    public String oldBaggageQuantities;

    public String getNewBaggageQuantities() {
        return newBaggageQuantities;
    }

    public double getNewFare() {
        return newFare;
    }

    public String getOldBaggageQuantities() {
        return oldBaggageQuantities;
    }

    public double getOldFare() {
        return oldFare;
    }

    public String getSoldOutMessage() {
        return soldOutMessage;
    }
}
