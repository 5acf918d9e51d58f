/*
 * Gson-mapped single user review with heading, summary, description, reviewer name, date, rating
 * score and rating link, each read from an upper-case key. Every field is text and the accessors
 * pass values through unchanged. Any parsing of the score or date is left to callers.
 */
package app.hotel.hotelsearch.response;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class UserReview extends  BaseResponseObject{

	public String getRatingLink() {
		return ratingLink;
	}

	public String getRatingScore() {
		return ratingScore;
	}

	public String getUserReviewDate() {
		return userReviewDate;
	}

	public String getUserReviewDescription() {
		return userReviewDescription;
	}

	public String getUserReviewHeading() {
		return userReviewHeading;
	}

	public String getUserReviewName() {
		return userReviewName;
	}

	public String getUserReviewSummary() {
		return userReviewSummary;
	}

	public void setRatingLink(String ratingLink) {
		this.ratingLink = ratingLink;
	}

	public void setRatingScore(String ratingScore) {
		this.ratingScore = ratingScore;
	}

	public void setUserReviewDate(String userReviewDate) {
		this.userReviewDate = userReviewDate;
	}

	public void setUserReviewDescription(String userReviewDescription) {
		this.userReviewDescription = userReviewDescription;
	}

	public void setUserReviewHeading(String userReviewHeading) {
		this.userReviewHeading = userReviewHeading;
	}

	public void setUserReviewName(String userReviewName) {
		this.userReviewName = userReviewName;
	}

	public void setUserReviewSummary(String userReviewSummary) {
		this.userReviewSummary = userReviewSummary;
	}

	@SerializedName("RATING_LINK")
	private String ratingLink;
	 
	/**
	 * The score is a String here, while TripAdvisorData holds RATING_SCORE as a double, so a value
	 * such as "4.5" is not parsed in this class.
	 */
	@SerializedName("RATING_SCORE")

    private String ratingScore;

    /**
     * The date is kept as raw text, with no format applied here.
     */
    @SerializedName("USER_REVIEW_DATE")
	private String userReviewDate;
	 
	@SerializedName("USER_REVIEW_DESCRIPTION")
	private String userReviewDescription;
	 
	@SerializedName("USER_REVIEW_HEADING")
	private String userReviewHeading;
	 
	@SerializedName("USER_REVIEW_NAME")
	private String userReviewName;
 
	@SerializedName("USER_REVIEW_SUMMARY")
	private String userReviewSummary;
}
