/*
 * Describes one room, as requested in a search or as allocated in a room result: guest counts and
 * children's ages, per-traveller details, meal plan, inclusions, pricing and sharing details. It
 * is a plain mutable bean with a getter and a setter per field. Every field is null until it is
 * set, and getters return the stored object itself, so a caller that changes a returned list also
 * changes this room.
 */
package com.pelvevan.uapi.v2.hotels.common;

import com.pelvevan.uapi.common.Traveller;

import java.util.List;

public class Room {
	private Integer adults;
	private Integer children;
	/**
	 * One entry per child's age; nothing in this class ties the list's size to children, so a
	 * caller that sets one must keep the other consistent, for example children 2 with ages [4,
	 * 9].
	 */
	private List<Integer> childrenAges;
	private String confirmationId;
	private String coolType;
	private String guestInfo;
	private String image;
	private List<String> inclusions;
	private String mealPlan;
	/**
	 * Holds the details of each traveller in this room; this list is separate from the adults and
	 * children counts and is not checked against them.
	 */
	private List<Traveller> paxInfo;
	/**
	 * Pricing for this room alone, which may be null while a RoomResult carries its own pricing.
	 */
	private Pricing pricing;
	private String roomName;
	private Integer sharing;
	private String sharingType;

	public Integer getAdults() {
		return adults;
	}

	public Integer getChildren() {
		return children;
	}

	public List<Integer> getChildrenAges() {
		return childrenAges;
	}

	public String getConfirmationId() {
		return confirmationId;
	}

	public String getCoolType() {
		return coolType;
	}

	public String getGuestInfo() {
		return guestInfo;
	}

	public String getImage() {
		return image;
	}

	public List<String> getInclusions() {
		return inclusions;
	}

	public String getMealPlan() {
		return mealPlan;
	}

	public List<Traveller> getPaxInfo() {
		return paxInfo;
	}

	public Pricing getPricing() {
		return pricing;
	}

	public String getRoomName() {
		return roomName;
	}

	public Integer getSharing() {
		return sharing;
	}

	public String getSharingType() {
		return sharingType;
	}

	public void setAdults(Integer adults) {
		this.adults = adults;
	}

	public void setChildren(Integer children) {
		this.children = children;
	}

	/**
	 * Stores the given list itself, not a copy, so later changes made through the caller's
	 * reference show up in this room.
	 */
	public void setChildrenAges(List<Integer> childrenAges) {
		this.childrenAges = childrenAges;
	}

	public void setConfirmationId(String confirmationId) {
		this.confirmationId = confirmationId;
	}

	public void setCoolType(String coolType) {
		this.coolType = coolType;
	}

	public void setGuestInfo(String guestInfo) {
		this.guestInfo = guestInfo;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setInclusions(List<String> inclusions) {
		this.inclusions = inclusions;
	}

	public void setMealPlan(String mealPlan) {
		this.mealPlan = mealPlan;
	}

	/**
	 * Stores the caller's list by reference, as the other list setters do.
	 */
	public void setPaxInfo(List<Traveller> paxInfo) {
		this.paxInfo = paxInfo;
	}

	public void setPricing(Pricing pricing) {
		this.pricing = pricing;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public void setSharing(Integer sharing) {
		this.sharing = sharing;
	}

	public void setSharingType(String sharingType) {
		this.sharingType = sharingType;
	}
}
