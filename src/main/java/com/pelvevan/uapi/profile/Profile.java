/*
 * User profile that extends Traveller with contact details, picture link, referral code, address,
 * booking counts and a UserDetails object. AccountResponse reads the UserDetails through
 * getUserDetails to answer its balance and settings questions, and treats a null value as missing
 * details. The name accessors work on the name field inherited from Traveller.
 */
package com.pelvevan.uapi.profile;

import com.pelvevan.uapi.common.Traveller;

public class Profile extends Traveller {
	/**
	 * Booking counts per category; UserDetails holds a separate count object of the same type.
	 */
	UserBookingCount bookingCount;
	String contactNumber;
	String profilePicUrl;
	String emailId;
	String referralCode;
	Address address;
	/**
	 * May be null. Callers such as AccountResponse check for null and use fallbacks.
	 */
	UserDetails userDetails;

    /**
     * Reads and writes the inherited name field directly.
     */
    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Address getAddress() {
		return address;
	}

	public UserBookingCount getBookingCount() {
		return bookingCount;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public String getEmailId() {
		return emailId;
	}

	public String getProfilePicUrl() {
		return profilePicUrl;
	}

	public String getReferralCode() {
		return referralCode;
	}

	public UserDetails getUserDetails() {
		return userDetails;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public void setBookingCount(UserBookingCount bookingCount) {
		this.bookingCount = bookingCount;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public void setProfilePicUrl(String profilePicUrl) {
		this.profilePicUrl = profilePicUrl;
	}

	public void setReferralCode(String referralCode) {
		this.referralCode = referralCode;
	}

	public void setUserDetails(UserDetails userDetails) {
		this.userDetails = userDetails;
	}
}
