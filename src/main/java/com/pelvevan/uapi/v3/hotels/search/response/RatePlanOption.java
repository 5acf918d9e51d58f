/*
 * Models one rate plan offered for a hotel room in a search response: its pricing, cancellation
 * policies, refund flags, room grid, inclusions and per-pay-type details. Almost every method is a
 * plain accessor that stores or returns the given reference without copying or checking it.
 * getPaymentFlow is the only derived value: it looks up the requested pay type in the payTypes map
 * and falls back to a fixed flow name when there is no entry. RoomResult reads its display figures
 * from the first of these plans.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

import com.pelvevan.uapi.v3.hotels.common.Room;

import java.util.List;
import java.util.Map;

public class RatePlanOption{
	private String id;
	private String name;
	private String itineraryKey;
	private Integer searcherId;
	private String mealPlan;
	
	private Pricing pricing;
	private List<CancellationPolicy> cancellationPolicies;
	/**
	 * These are two independent flags; nothing in this class keeps them opposite, so both, one or
	 * neither may be true, depending on what the setters received.
	 */
	private boolean refundable;
	private boolean nonRefundable;
	private List<String> impInfo;
	private Integer minimumNights;
	private List<Room> roomGrid;
	private Integer remaining;
	private String supplierLogo;
	private List<String> inclusions;
	/**
	 * Pay-type details keyed by a PayType constant's name(). A null map and an empty map are both
	 * treated as having no pay types.
	 */
	private Map<String, PayTypeInfo> payTypes;
	
	
	public RatePlanOption() {
	}
	
	/**
	 * The setter takes a Boolean but the field is a primitive, so the value is auto-unboxed on
	 * assignment.
	 */
	public void setRefundable(Boolean refundable) {
		this.refundable = refundable;
	}
	
	public void setNonRefundable(Boolean nonRefundable) {
		this.nonRefundable = nonRefundable;
	}
	
	/**
	 * Looks up the PayTypeInfo stored under payType.name() and returns its payment flow.
	 */
	public String getPaymentFlow(PayType payType) {
		// payTypes is keyed by the pay type's name
		boolean isPayTypeExists = payTypes != null && !payTypes.isEmpty() && payTypes.containsKey(payType.name());
       	if(isPayTypeExists) {
       		return payTypes.get(payType.name()).getPaymentFlow();
       	} 
       	// Fallback when payTypes is null, is empty or lacks the key, so a missing entry yields
       	// this fixed name instead of null.
       	return "VIA_HOTEL_FLOW";
	}
	
	public List<CancellationPolicy> getCancellationPolicies() {
		return cancellationPolicies;
	}
	public String getId() {
		return id;
	}
	public List<String> getImpInfo() {
		return impInfo;
	}
	public List<String> getInclusions() {
		return inclusions;
	}
	public String getItineraryKey() {
		return itineraryKey;
	}
	public String getMealPlan() {
		return mealPlan;
	}
	public Integer getMinimumNights() {
		return minimumNights;
	}
	public String getName() {
		return name;
	}
	public boolean getNonRefundable() {
		return nonRefundable;
	}
	public Map<String, PayTypeInfo> getPayTypes() {
		return payTypes;
	}
	public Pricing getPricing() {
		return pricing;
	}
	public boolean getRefundable() {
		return refundable;
	}
	public Integer getRemaining() {
		return remaining;
	}
	public List<Room> getRoomGrid() {
		return roomGrid;
	}
	public Integer getSearcherId() {
		return searcherId;
	}
	public String getSupplierLogo() {
		return supplierLogo;
	}
	public void setCancellationPolicies(List<CancellationPolicy> cancellationPolicies) {
		this.cancellationPolicies = cancellationPolicies;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImpInfo(List<String> impInfo) {
		this.impInfo = impInfo;
	}
	public void setInclusions(List<String> inclusions) {
		this.inclusions = inclusions;
	}
	public void setItineraryKey(String itineraryKey) {
		this.itineraryKey = itineraryKey;
	}
	public void setMealPlan(String mealPlan) {
		this.mealPlan = mealPlan;
	}
	public void setMinimumNights(Integer minimumNights) {
		this.minimumNights = minimumNights;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPayTypes(Map<String, PayTypeInfo> payTypes) {
		this.payTypes = payTypes;
	}
	public void setPricing(Pricing pricing) {
		this.pricing = pricing;
	}
	public void setRemaining(Integer remaining) {
		this.remaining = remaining;
	}
	public void setRoomGrid(List<Room> roomGrid) {
		this.roomGrid = roomGrid;
	}
	public void setSearcherId(Integer searcherId) {
		this.searcherId = searcherId;
	}
	public void setSupplierLogo(String supplierLogo) {
		this.supplierLogo = supplierLogo;
	}

}
