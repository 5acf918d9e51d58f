/*
 * Account details for a user: identity, location, desk and partner data, balances, limits and
 * booking counts. The class also holds two key/value lists. Its derived getters scan these lists:
 * otherDetails is searched for user code, distributor credit and desk status, and userSettings for
 * point-redemption and incentive switches. Each scan compares keys case-insensitively, returns on
 * the first matching pair and falls back to a fixed default when the list is null, empty or has no
 * such key. AccountResponse calls these getters and adds its own fallbacks for when the details
 * object itself is missing.
 */
package com.pelvevan.uapi.profile;

import com.pelvevan.uapi.common.StringKeyValuePair;

import java.util.List;

public class UserDetails {
	private String userId;
	private String name;
	private String state;
	private String country;
	private String city;
	private Double latitude;
	private Double longitude;
	private String logo;
	private String photoUrl;
	private String deskUsername;
	/**
	 * Stored flag read through getIsDeskUser; isDeskUser() ignores it and checks otherDetails
	 * instead.
	 */
	private Boolean isDeskUser;
	private Double pointsAvailable;
	private Double depositBalance;
	private Double cashLimit;
	private Boolean isCreditLocked;
	private String userFlow;
	private String partnerId;
	private UserBookingCount userBookingCount;
	private Double cashUtilized;
	/**
	 * Searched for USER_CODE, DISTRIBUTOR_CREDIT and DESK_ID.
	 */
	private List<StringKeyValuePair> otherDetails;
	/**
	 * Searched for pointsRedemption and IS_SHOW_INCENTIVE_ENABLED_FOR_DESK.
	 */
	private List<StringKeyValuePair> userSettings;

	/**
	 * Never returns null: a missing balance becomes 0.0. AccountResponse relies on this when it
	 * formats the balance.
	 */
	public Double getDepositBalance() {
		return depositBalance==null?0:depositBalance;
	}

	/**
	 * Returns the value of the first USER_CODE key, in any letter case, or "" when there is none.
	 */
	public String getUserCode(){
		if (otherDetails!=null && !otherDetails.isEmpty()){
			for (StringKeyValuePair pair:otherDetails)
				if (pair.getKey().equalsIgnoreCase("USER_CODE"))
					return pair.getValue();
		}
		return "";
	}

	/**
	 * Returns the value of the first DISTRIBUTOR_CREDIT key, or "" when there is none. The value
	 * is returned as stored, without parsing.
	 */
	public String getDistributorCredit(){
		if (otherDetails!=null && !otherDetails.isEmpty()){
			for (StringKeyValuePair pair:otherDetails)
				if (pair.getKey().equalsIgnoreCase("DISTRIBUTOR_CREDIT"))
					return pair.getValue();
		}
		return "";
	}

	/**
	 * True as soon as any DESK_ID key appears, whatever its value; even an empty value counts.
	 */
	public boolean isDeskUser(){
		if (otherDetails!=null && !otherDetails.isEmpty()){
			for (StringKeyValuePair pair:otherDetails)
				if (pair.getKey().equalsIgnoreCase("DESK_ID"))
					return true;
		}
		return false;
	}

	/**
	 * The first pointsRedemption key decides. Boolean.valueOf gives true only for "true" in any
	 * case, so "TRUE" gives true and "yes" gives false. With no such key the result is the
	 * negation of the argument: false gives true.
	 */
	public boolean isPointApplicable(boolean hybridPayViaPoint){
		if (userSettings!=null && !userSettings.isEmpty()){
			for (StringKeyValuePair pair:userSettings)
				if (pair.getKey().equalsIgnoreCase("pointsRedemption"))
					return Boolean.valueOf(pair.getValue());
		}
		return !hybridPayViaPoint;
	}

	/**
	 * The first IS_SHOW_INCENTIVE_ENABLED_FOR_DESK key decides, parsed with the same "true"-only
	 * rule. With no key it defaults to true.
	 */
	public boolean isShowIncentiveEnabled(){
		if (userSettings!=null && !userSettings.isEmpty()){
			for (StringKeyValuePair pair:userSettings)
				if (pair.getKey().equalsIgnoreCase("IS_SHOW_INCENTIVE_ENABLED_FOR_DESK"))
					return Boolean.valueOf(pair.getValue());
		}
		return true;
	}

	/**
	 * Unlike the deposit balance this may be null; AccountResponse turns null into -1.0.
	 */
	public Double getCashLimit() {
		return cashLimit;
	}

	public Double getCashUtilized() {
		return cashUtilized;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getDeskUsername() {
		return deskUsername;
	}

	public Boolean getIsCreditLocked() {
		return isCreditLocked;
	}

	/**
	 * Returns the stored flag, which may be null and may disagree with isDeskUser().
	 */
	public Boolean getIsDeskUser() {
		return isDeskUser;
	}

	public Double getLatitude() {
		return latitude;
	}

	public String getLogo() {
		return logo;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public List<StringKeyValuePair> getOtherDetails() {
		return otherDetails;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public Double getPointsAvailable() {
		return pointsAvailable;
	}

	public String getState() {
		return state;
	}

	public UserBookingCount getUserBookingCount() {
		return userBookingCount;
	}

	public String getUserFlow() {
		return userFlow;
	}

	public String getUserId() {
		return userId;
	}

	public void setCashLimit(Double cashLimit) {
		this.cashLimit = cashLimit;
	}

	public void setCashUtilized(Double cashUtilized) {
		this.cashUtilized = cashUtilized;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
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

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOtherDetails(List<StringKeyValuePair> otherDetails) {
		this.otherDetails = otherDetails;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setPointsAvailable(Double pointsAvailable) {
		this.pointsAvailable = pointsAvailable;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setUserBookingCount(UserBookingCount userBookingCount) {
		this.userBookingCount = userBookingCount;
	}

	public void setUserFlow(String userFlow) {
		this.userFlow = userFlow;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
