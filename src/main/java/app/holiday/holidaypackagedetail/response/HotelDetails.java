/*
 * Describes the hotel at one itinerary stop, as read by Gson: text fields, a star rating, an image
 * list and a nested review summary. It has only plain getters and setters. Its one rule is that
 * images starts as an empty list.
 */
package app.holiday.holidaypackagedetail.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelDetails extends ApiBaseResponseObject {

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private int id;

    @SerializedName("images")
    private ArrayList<String> images;

    @SerializedName("mealPlanName")
    private String mealPlanName;

    @SerializedName("name")
    private String name;

    /**
     * Stays 0 when the key is absent, and PackageData.getHotelsRating prints that 0 as it is.
     */
    @SerializedName("starRating")
    private int starRating;

    /**
     * Not created by the constructor, so it is null when the response has no tripAdvisorData
     * object.
     */
    @SerializedName("tripAdvisorData")
    private HolidayTripAdvisorData tripAdvisorData;

    /**
     * Gson uses this no-arg constructor, so a response without an images key keeps an empty list
     * instead of null.
     */
    public HotelDetails() {
        this.images = new ArrayList<>();
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getMealPlanName() {
        return mealPlanName;
    }

    public String getName() {
        return name;
    }

    public int getStarRating() {
        return starRating;
    }

    public HolidayTripAdvisorData getTripAdvisorData() {
        return tripAdvisorData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Replaces the list reference, so a null argument undoes the empty-list default.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setMealPlanName(String mealPlanName) {
        this.mealPlanName = mealPlanName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStarRating(int starRating) {
        this.starRating = starRating;
    }

    public void setTripAdvisorData(HolidayTripAdvisorData tripAdvisorData) {
        this.tripAdvisorData = tripAdvisorData;
    }
}
