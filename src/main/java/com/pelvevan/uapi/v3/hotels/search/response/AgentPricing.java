/*
 * Mutable holder for agent-side price figures, per room night and in total, reached from
 * Pricing.getAgentPricing.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

public class AgentPricing {

	private Double roomNightCommission;
	/**
	 * LowestPriceData.getDisplayAgentPrice reads this value, so it is the only figure here shown
	 * in views; when it is null, that method returns -1.0.
	 */
	private Double roomNightNetPrice;
	/**
	 * All fields here are boxed Double, so an unset figure reads back as null rather than 0.0.
	 */
	private Double tds;
	private Double totalCommission;
	private Double totalNetPrice;
	
	public Double getRoomNightCommission() {
		return roomNightCommission;
	}
	public Double getRoomNightNetPrice() {
		return roomNightNetPrice;
	}
	public Double getTds() {
		return tds;
	}
	public Double getTotalCommission() {
		return totalCommission;
	}
	public Double getTotalNetPrice() {
		return totalNetPrice;
	}
	public void setRoomNightCommission(Double roomNightCommission) {
		this.roomNightCommission = roomNightCommission;
	}
	public void setRoomNightNetPrice(Double roomNightNetPrice) {
		this.roomNightNetPrice = roomNightNetPrice;
	}
	public void setTds(Double tds) {
		this.tds = tds;
	}
	public void setTotalCommission(Double totalCommission) {
		this.totalCommission = totalCommission;
	}
	public void setTotalNetPrice(Double totalNetPrice) {
		this.totalNetPrice = totalNetPrice;
	}
	
	
}
