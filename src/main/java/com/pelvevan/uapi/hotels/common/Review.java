/*
 * A single guest review as a mutable bean, holding heading, description, numeric rating, date and
 * reviewer name behind plain getters and setters.
 */
package com.pelvevan.uapi.hotels.common;

import java.util.Date;

public class Review {

	private String description;

	private String heading;
	
	/**
	 * This is a boxed Double, so a review without a rating holds null rather than 0.
	 */
	private Double rating;

	private Date reviewDate;

	private String reviewer;

	public String getDescription() {
		return description;
	}

	public String getHeading() {
		return heading;
	}

	public Double getRating() {
		return rating;
	}

	public Date getReviewDate() {
		return reviewDate;
	}

	public String getReviewer() {
		return reviewer;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setHeading(String heading) {
		this.heading = heading;
	}

	public void setRating(Double rating) {
		this.rating = rating;
	}

	public void setReviewDate(Date reviewDate) {
		this.reviewDate = reviewDate;
	}

	public void setReviewer(String reviewer) {
		this.reviewer = reviewer;
	}

}
