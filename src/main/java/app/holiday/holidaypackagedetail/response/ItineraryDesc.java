/*
 * Gson fills title and description from the keys named in SerializedName; either stays null when
 * the answer lacks it.
 */
package app.holiday.holidaypackagedetail.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

/**
 * The text of one day of a package's itinerary.
 */
public class ItineraryDesc extends ApiBaseResponseObject {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
