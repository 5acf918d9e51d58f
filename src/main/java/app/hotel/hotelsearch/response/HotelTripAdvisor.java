/*
 * Gson-mapped review summary holding a review count and a rating score, read from the NUM_REVIEWS
 * and RATING_SCORE keys; both read 0 when never set.
 */
package app.hotel.hotelsearch.response;

import com.google.gson.annotations.SerializedName;

public class HotelTripAdvisor {

    public int getNumReviews() {
        return numReviews;
    }

    public double getRatingScore() {
        return ratingScore;
    }

    public void setNumReviews(int numReviews) {
        this.numReviews = numReviews;
    }

    public void setRatingScore(double ratingScore) {
        this.ratingScore = ratingScore;
    }

    @SerializedName("NUM_REVIEWS")
    private int numReviews;

    @SerializedName("RATING_SCORE")
    private double ratingScore;
}
