/*
 * Holds a user's display details: name, email, logo, photo, balances, points, cash use and limit,
 * credit and desk-user flags, and a booking count. It is filled by the eleven-argument constructor
 * or by setters. getName and getEmail turn null or empty into an empty string; every other getter
 * returns its field as stored, possibly null.
 */
package com.pelvevan.uapi.common;

import com.pelvevan.uapi.profile.UserBookingCount;
import com.pelvevan.uapi.util.StringUtilAPI;

public class UserDetails{

	String name;
	/**
	 * email is neither a constructor parameter nor settable through a setter, so only code in this
	 * package can assign it. Otherwise getEmail returns an empty string.
	 */
	String email;

	String logo;
	/**
	 * Amounts and points are boxed Double values, so unset ones are null and unboxing them throws
	 * a NullPointerException.
	 */
	Double depositBalance;
	Double pointsAvailable;
	Double cashUtilized;
	Double cashLimit;
	Boolean isCreditLocked;
	Boolean isDeskUser;
	String deskUsername;
	UserBookingCount userBookingCount;
	String photoUrl;

	public UserDetails(String name, String logo, Double depositBalance, Double pointsAvailable, Double cashUtilized,
			Double cashLimit, Boolean isCreditLocked, Boolean isDeskUser, String deskUsername,
			UserBookingCount userBookingCount, String photoUrl) {
		// Several adjacent parameters share the type Double or Boolean, so arguments passed in the
		// wrong order still compile.
		super();
		this.name = name;
		this.logo = logo;
		this.depositBalance = depositBalance;
		this.pointsAvailable = pointsAvailable;
		this.cashUtilized = cashUtilized;
		this.cashLimit = cashLimit;
		this.isCreditLocked = isCreditLocked;
		this.isDeskUser = isDeskUser;
		this.deskUsername = deskUsername;
		this.userBookingCount = userBookingCount;
		this.photoUrl = photoUrl;
	}

	public UserDetails() {
		super();
	}

	/**
	 * StringUtilAPI.isNullOrEmpty decides what counts as empty, and such a value comes back as an
	 * empty string; for example, a null name returns an empty string.
	 */
	public String getName() {
		if (StringUtilAPI.isNullOrEmpty(this.name))
			return "";
		return name;
	}

	public String getEmail() {
		if (StringUtilAPI.isNullOrEmpty(this.email))
			return "";
		return email;
	}

	public Double getCashLimit() {
		return cashLimit;
	}

	public Double getCashUtilized() {
		return cashUtilized;
	}

	public Double getDepositBalance() {
		return depositBalance;
	}

	public String getDeskUsername() {
		return deskUsername;
	}

	public Boolean getIsCreditLocked() {
		return isCreditLocked;
	}

	public Boolean getIsDeskUser() {
		return isDeskUser;
	}

	public String getLogo() {
		return logo;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public Double getPointsAvailable() {
		return pointsAvailable;
	}

	public UserBookingCount getUserBookingCount() {
		return userBookingCount;
	}

	public void setCashLimit(Double cashLimit) {
		this.cashLimit = cashLimit;
	}

	public void setCashUtilized(Double cashUtilized) {
		this.cashUtilized = cashUtilized;
	}

	public void setDepositBalance(Double depositBalance) {
		this.depositBalance = depositBalance;
	}

	public void setDeskUsername(String deskUsername) {
		this.deskUsername = deskUsername;
	}

	public void setIsCreditLocked(Boolean isCreditLocked) {
		this.isCreditLocked = isCreditLocked;
	}

	public void setIsDeskUser(Boolean isDeskUser) {
		this.isDeskUser = isDeskUser;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	/**
	 * Stores the value as given; emptiness is handled only when getName reads it.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setPointsAvailable(Double pointsAvailable) {
		this.pointsAvailable = pointsAvailable;
	}

	public void setUserBookingCount(UserBookingCount userBookingCount) {
		this.userBookingCount = userBookingCount;
	}

}
