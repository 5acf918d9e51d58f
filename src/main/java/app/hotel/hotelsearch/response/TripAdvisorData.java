/*
 * Gson-mapped review block holding the review count, rating link and score, review and
 * write-review URLs, and a list of UserReview entries. It uses the same NUM_REVIEWS and
 * RATING_SCORE keys as HotelTripAdvisor, but keeps the count here as text.
 */
package app.hotel.hotelsearch.response;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TripAdvisorData extends BaseResponseObject{

	@SerializedName("NUM_REVIEWS")
	private String numReviews;
	 
	@SerializedName("RATING_LINK")
	private String ratingLink;

 
	public String getNumReviews() {
		return numReviews;
	}

	public String getRatingLink() {
		return ratingLink;
	}

	public double getRatingScore() {
		return ratingScore;
	}

	public String getReviewUrl() {
		return reviewUrl;
	}

	public ArrayList<UserReview> getUserReviews() {
		return userReviews;
	}

	public String getWriteReviewUrl() {
		return writeReviewUrl;
	}

	public void setNumReviews(String numReviews) {
		this.numReviews = numReviews;
	}

	public void setRatingLink(String ratingLink) {
		this.ratingLink = ratingLink;
	}

	public void setRatingScore(double ratingScore) {
		this.ratingScore = ratingScore;
	}

	public void setReviewUrl(String reviewUrl) {
		this.reviewUrl = reviewUrl;
	}

	public void setUserReviews(ArrayList<UserReview> userReviews) {
		this.userReviews = userReviews;
	}

	public void setWriteReviewUrl(String writeReviewUrl) {
		this.writeReviewUrl = writeReviewUrl;
	}

	@SerializedName("RATING_SCORE")
	private double ratingScore;
	 
	@SerializedName("REVIEW_URL")
	private String reviewUrl ;

    /**
     * Starts empty, so getUserReviews returns a list rather than null when nothing has been set.
     */
    @SerializedName("USER_REVIEWS")
    private ArrayList<UserReview> userReviews = new ArrayList<UserReview>();

    @SerializedName("WRITE_REVIEW_URL")
    private String writeReviewUrl ;
}
