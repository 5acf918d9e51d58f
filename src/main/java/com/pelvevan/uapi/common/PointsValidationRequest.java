/*
 * Carries the inputs for validating a points redemption: itinerary key, product type, mobile
 * number, email, points count and total fare. It is built either empty and filled by setters, or
 * through the six-argument constructor. No method checks that points or totalFare are positive or
 * that the contact fields are present.
 */
package com.pelvevan.uapi.common;

public class PointsValidationRequest {
	private String itineraryKey, mobileNumber, email, bookingMode;

	/**
	 * With the no-argument constructor, points defaults to 0 and totalFare to 0.0, because both
	 * are primitives and cannot be null.
	 */
	private int points;

	private double totalFare;

	private ProductType productType;

	public PointsValidationRequest() {

	}

	/**
	 * @param itineraryKey
	 * @param productType
	 * @param mobileNumber
	 * @param email
	 * @param points
	 * @param totalFare
	 */
	public PointsValidationRequest(final String itineraryKey, final ProductType productType, final String mobileNumber, final String email,
			final int points, final double totalFare) {
		// bookingMode is not a constructor parameter, so it stays null until setBookingMode is
		// called. The class has no getter for it.
		super();
		this.itineraryKey = itineraryKey;
		this.productType = productType;
		this.mobileNumber = mobileNumber;
		this.email = email;
		this.points = points;
		this.totalFare = totalFare;
	}

	public String getEmail() {
		return this.email;
	}

	public String getItineraryKey() {
		return this.itineraryKey;
	}

	public String getMobileNumber() {
		return this.mobileNumber;
	}

	public int getPoints() {
		return this.points;
	}

	public ProductType getProductType() {
		return this.productType;
	}

	public double getTotalFare() {
		return this.totalFare;
	}

	/**
	 * @param bookingMode
	 *            the bookingMode to set
	 */
	public void setBookingMode(final String bookingMode) {
		this.bookingMode = bookingMode;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public void setItineraryKey(final String itineraryKey) {
		this.itineraryKey = itineraryKey;
	}

	public void setMobileNumber(final String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setPoints(final int points) {
		this.points = points;
	}

	public void setProductType(final ProductType productType) {
		this.productType = productType;
	}

	public void setTotalFare(final double totalFare) {
		this.totalFare = totalFare;
	}

}
