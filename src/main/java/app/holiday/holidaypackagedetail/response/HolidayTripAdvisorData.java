/*
 * Carries a hotel's review summary, as read from JSON: an image path, a review count and a rating.
 */
package app.holiday.holidaypackagedetail.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class HolidayTripAdvisorData extends ApiBaseResponseObject {

    @SerializedName("image")
    private String image;

    @SerializedName("numReviews")
    private int numReviews;

    @SerializedName("rating")
    private double rating;

    public String getImage() {
        // Adds "http:" in front of the stored value on every read, so a path that starts with two
        // slashes comes back as a full http address. A null value gives the text http:null.
        return "http:" + image;
    }

    public int getNumReviews() {
        return numReviews;
    }

    public double getRating() {
        return rating;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNumReviews(int numReviews) {
        this.numReviews = numReviews;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }
}
