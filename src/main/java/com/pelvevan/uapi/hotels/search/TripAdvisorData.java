/*
 * Review data for a hotel that Gson reads from the keys in each SerializedName: score, links,
 * review count, user reviews, rating counts, ranking, traveller types, awards and sub-ratings.
 * Each list item type is a nested static class.
 */
package com.pelvevan.uapi.hotels.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripAdvisorData {
	
	/**
	 * A Double here, while UserReview holds the same key as a String.
	 */
	@SerializedName("RATING_SCORE") private Double ratingScore;
	/**
	 * An unannotated primitive, so it binds to the key status and reads false when that key is
	 * absent.
	 */
	private boolean status;
	@SerializedName("RATING_LINK") private String ratingLink;
	@SerializedName("REVIEW_URL") private String reviewUrl;
	@SerializedName("WRITE_REVIEW_URL") private String writeReviewurl;
	@SerializedName("NUM_REVIEWS") private Integer numReviews;
	@SerializedName("USER_REVIEWS") private List<UserReview> userReviews;
	@SerializedName("rk") private List<ReviewRatingCount> ratingCount;
	@SerializedName("rnk") private Ranking rankInfo;
	@SerializedName("tt") private List<TravellerTypes> travellersType;
	@SerializedName("awd") private List<Award> awards;
	@SerializedName("sr") private List<SubRating> subRatings;
	

    /**
     * Static nested, so instances need no enclosing TripAdvisorData.
     */
    public static class UserReview{
            @SerializedName("USER_REVIEW_DATE") private String userReviewDate;
            @SerializedName("USER_REVIEW_DESCRIPTION") private String userReviewDescription;
            @SerializedName("USER_REVIEW_HEADING") private String userReviewHeading;
            @SerializedName("USER_REVIEW_NAME") private String userReviewName;
            @SerializedName("RATING_SCORE") private String ratingScore;
            @SerializedName("RATING_LINK") private String ratingLink;
    }
    
    /**
     * Here rk holds a count, while in the outer class rk names the list itself; each object scopes
     * its own keys.
     */
    public static class ReviewRatingCount{
    	@SerializedName("trc") private Integer totalReviewCount;
    	@SerializedName("rd") private  String ratingDescription;
    	@SerializedName("rk") private Integer count;
    }
    
    /**
     * Primitive ints, so absent ranking values read 0.
     */
    public static class Ranking{
    	@SerializedName("rof") private int rankingOutOf;
        @SerializedName("rk") private int rank;
        @SerializedName("rki") private String rankStr;
    }
    
    /**
     * One traveller type name with an int value.
     */
    public static class TravellerTypes{
    	@SerializedName("na")private String name;
    	@SerializedName("val")private int value;
    }
    
    public static class Award{
    	@SerializedName("iu")private String imageUrl;
        @SerializedName("na") private String displayName;
    }
    
    /**
     * Uses the same na and iu keys as Award, plus a double under val.
     */
    public static class SubRating{
    	@SerializedName("val") private double value;
    	@SerializedName("na") private String name;
    	@SerializedName("iu") private String imageUrl;
    	
    }
}
