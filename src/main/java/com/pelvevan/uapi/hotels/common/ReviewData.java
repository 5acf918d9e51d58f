/*
 * Gathers a hotel's review summary: score, review count, two links, individual Review entries, and
 * TripAdvisorData parts for ranking, rating counts, awards, sub-ratings and traveller types. Gson
 * maps the short JSON keys awd, rnk, rk, sr and tt onto the longer field names. The ten-argument
 * constructor fills every field at once, while the empty one leaves all of them null to be filled
 * by Gson or the setters. Lists are stored and returned as the same objects, with no copy.
 */
package com.pelvevan.uapi.hotels.common;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.hotels.search.TripAdvisorData;

import java.util.List;

public class ReviewData {

	@SerializedName("awd")
	private List<TripAdvisorData.Award> awards;
	
	private String moreReviewsLink;
	
	private Integer numberOfReviews;
	
	@SerializedName("rnk")
	private TripAdvisorData.Ranking rankInfo;

	@SerializedName("rk")
	private List<TripAdvisorData.ReviewRatingCount> ratingCount;

	/**
	 * This is boxed, so null means no score was supplied, as distinct from 0.0.
	 */
	private Double ratingScore;

	private List<Review> reviews;

	@SerializedName("sr")
	private List<TripAdvisorData.SubRating> subRatings;

	@SerializedName("tt")
	private List<TripAdvisorData.TravellerTypes> travellersType;

	private String writeReviewLink;

	/**
	 * The parameter order differs from the field order, running from ratingScore first to
	 * travellersType last. Swapping two arguments of the same type, such as the two link strings,
	 * still compiles but stores each value in the wrong field.
	 */
	public ReviewData(Double ratingScore, Integer numberOfReviews, String moreReviewsLink, String writeReviewLink,
			List<Review> reviews, TripAdvisorData.Ranking rankInfo, List<TripAdvisorData.ReviewRatingCount> ratingCount,
			List<TripAdvisorData.Award> awards, List<TripAdvisorData.SubRating> subRatings,
			List<TripAdvisorData.TravellerTypes> travellersType) {
		super();
		this.ratingScore = ratingScore;
		this.numberOfReviews = numberOfReviews;
		this.moreReviewsLink = moreReviewsLink;
		this.writeReviewLink = writeReviewLink;
		this.reviews = reviews;
		this.rankInfo = rankInfo;
		this.ratingCount = ratingCount;
		this.awards = awards;
		this.subRatings = subRatings;
		this.travellersType = travellersType;
	}

	/**
	 * Leaves every field null; Gson uses a no-argument constructor like this one when it builds an
	 * instance.
	 */
	public ReviewData() {

	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this object.
	 */
	public List<TripAdvisorData.Award> getAwards() {
		return awards;
	}

	public String getMoreReviewsLink() {
		return moreReviewsLink;
	}

	public Integer getNumberOfReviews() {
		return numberOfReviews;
	}

	public TripAdvisorData.Ranking getRankInfo() {
		return rankInfo;
	}

	public List<TripAdvisorData.ReviewRatingCount> getRatingCount() {
		return ratingCount;
	}

	public Double getRatingScore() {
		return ratingScore;
	}

	public List<Review> getReviews() {
		return reviews;
	}

	public List<TripAdvisorData.SubRating> getSubRatings() {
		return subRatings;
	}

	public List<TripAdvisorData.TravellerTypes> getTravellersType() {
		return travellersType;
	}

	public String getWriteReviewLink() {
		return writeReviewLink;
	}

	public void setAwards(List<TripAdvisorData.Award> awards) {
		this.awards = awards;
	}

	public void setMoreReviewsLink(String moreReviewsLink) {
		this.moreReviewsLink = moreReviewsLink;
	}

	public void setNumberOfReviews(Integer numberOfReviews) {
		this.numberOfReviews = numberOfReviews;
	}

	public void setRankInfo(TripAdvisorData.Ranking rankInfo) {
		this.rankInfo = rankInfo;
	}

	public void setRatingCount(List<TripAdvisorData.ReviewRatingCount> ratingCount) {
		this.ratingCount = ratingCount;
	}

	public void setRatingScore(Double ratingScore) {
		this.ratingScore = ratingScore;
	}

	public void setReviews(List<Review> reviews) {
		this.reviews = reviews;
	}

	public void setSubRatings(List<TripAdvisorData.SubRating> subRatings) {
		this.subRatings = subRatings;
	}

	public void setTravellersType(List<TripAdvisorData.TravellerTypes> travellersType) {
		this.travellersType = travellersType;
	}

	public void setWriteReviewLink(String writeReviewLink) {
		this.writeReviewLink = writeReviewLink;
	}

}
