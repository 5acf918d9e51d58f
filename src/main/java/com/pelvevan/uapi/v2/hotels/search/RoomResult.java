/*
 * Describes one bookable room option within a hotel result: amendments, cancellation policies,
 * pricing, payment types keyed by PayType, a refund flag, minimum nights, a remaining count and
 * the rooms it allocates. The room allocation can be built up one room at a time through addRoom
 * or replaced whole through setRoomAllocation. Like the other beans here, its getters return
 * stored references, and every field is null until set.
 */
package com.pelvevan.uapi.v2.hotels.search;

import com.pelvevan.uapi.v2.hotels.common.CancellationPolicy;
import com.pelvevan.uapi.v3.hotels.search.response.PayType;
import com.pelvevan.uapi.v2.hotels.common.PayTypeInfo;
import com.pelvevan.uapi.v2.hotels.common.Pricing;
import com.pelvevan.uapi.v2.hotels.common.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomResult {
	private List<Amendment> amendments;
	private List<CancellationPolicy> cancellationPolicies;
	private String confirmationId;
	private List<String> impInfo;
	private Integer minimumNights;
	private Boolean nonRefundable;
	/**
	 * Keyed by PayType, so it holds at most one PayTypeInfo per payment type; putting a second
	 * entry for the same type replaces the first.
	 */
	private Map<PayType, PayTypeInfo> payTypes;
	private Pricing pricing;
	private Integer remaining;
	/**
	 * One Room per allocated room, each with its own guest counts and optional pricing.
	 */
	private List<Room> roomAllocation;
	private Integer searcherId;
	private String skuCode;
	private String supplierLogo;

	/**
	 * Creates the list on the first add, so getRoomAllocation returns null until a room is added
	 * or a list is set. After setRoomAllocation, rooms are appended to the caller's list, and an
	 * unmodifiable list there makes add throw. A null room is stored as a null element.
	 */
	public void addRoom(Room room) {
		if (roomAllocation == null)
			roomAllocation = new ArrayList<Room>();
		roomAllocation.add(room);
	}

	public List<Amendment> getAmendments() {
		return amendments;
	}

	public List<CancellationPolicy> getCancellationPolicies() {
		return cancellationPolicies;
	}

	public String getConfirmationId() {
		return confirmationId;
	}

	public List<String> getImpInfo() {
		return impInfo;
	}

	public Integer getMinimumNights() {
		return minimumNights;
	}

	/**
	 * Returns a Boolean that may be null, so test it against Boolean.TRUE rather than unboxing it.
	 */
	public Boolean getNonRefundable() {
		return nonRefundable;
	}

	public Map<PayType, PayTypeInfo> getPayTypes() {
		return payTypes;
	}

	public Pricing getPricing() {
		return pricing;
	}

	public Integer getRemaining() {
		return remaining;
	}

	/**
	 * Returns the live list or null, so callers must check for null before they iterate over it.
	 */
	public List<Room> getRoomAllocation() {
		return roomAllocation;
	}

	public Integer getSearcherId() {
		return searcherId;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public String getSupplierLogo() {
		return supplierLogo;
	}

	public void setAmendments(List<Amendment> amendments) {
		this.amendments = amendments;
	}

	public void setCancellationPolicies(List<CancellationPolicy> cancellationPolicies) {
		this.cancellationPolicies = cancellationPolicies;
	}

	public void setConfirmationId(String confirmationId) {
		this.confirmationId = confirmationId;
	}

	public void setImpInfo(List<String> impInfo) {
		this.impInfo = impInfo;
	}

	public void setMinimumNights(Integer minimumNights) {
		this.minimumNights = minimumNights;
	}

	public void setNonRefundable(Boolean nonRefundable) {
		this.nonRefundable = nonRefundable;
	}

	public void setPayTypes(Map<PayType, PayTypeInfo> payTypes) {
		this.payTypes = payTypes;
	}

	public void setPricing(Pricing pricing) {
		this.pricing = pricing;
	}

	public void setRemaining(Integer remaining) {
		this.remaining = remaining;
	}

	public void setRoomAllocation(List<Room> roomAllocation) {
		this.roomAllocation = roomAllocation;
	}

	public void setSearcherId(Integer searcherId) {
		this.searcherId = searcherId;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public void setSupplierLogo(String supplierLogo) {
		this.supplierLogo = supplierLogo;
	}

}
