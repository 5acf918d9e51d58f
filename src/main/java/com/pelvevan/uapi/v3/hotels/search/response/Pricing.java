/*
 * Price breakdown for an offer: per-room-night figures (sell, original, taxes, extra charges),
 * totals, and optional AgentPricing and Deal objects. LowestPriceData reads the room-night sell
 * price, taxes and original price, the agent net price, and the deal text and logo from here,
 * turning nulls into -1.0 or empty strings. No method derives one figure from another; each value
 * is stored exactly as set.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

public class Pricing {
	
	private AgentPricing agentPricing;
	private Deal deal;
	private Double roomNightExtraCharges;
	/**
	 * LowestPriceData.getDisplayStrikePrice returns this value when it is present and -1.0
	 * otherwise.
	 */
	private Double roomNightOriginalPrice;
	/**
	 * Source of LowestPriceData.getDisplayPrice, which returns -1.0 when this is null.
	 */
	private Double roomNightSellPrice;
	private Double roomNightTaxes;
	private Double totalExtraCharges;
	/**
	 * A primitive double, unlike its Double siblings, so it defaults to 0.0 and is never null; an
	 * unset total original price reads as zero.
	 */
	private double totalOriginalPrice;
	private Double totalSellPrice;
	private Double totalServiceTax;
	private Double totalTaxes;
	
	public AgentPricing getAgentPricing() {
		return agentPricing;
	}
	public Deal getDeal(){
		return deal;
	}
	
	public Double getRoomNightExtraCharges() {
		return roomNightExtraCharges;
	}
	
	public Double getRoomNightOriginalPrice() {
		return roomNightOriginalPrice;
	}
	
	public Double getRoomNightSellPrice() {
		return roomNightSellPrice;
	}
	
	public Double getRoomNightTaxes() {
		return roomNightTaxes;
	}
	
	public Double getTotalExtraCharges() {
		return totalExtraCharges;
	}
	
	public double getTotalOriginalPrice() {
		return totalOriginalPrice;
	}
	
	public Double getTotalSellPrice() {
		return totalSellPrice;
	}
	
	public Double getTotalServiceTax() {
		return totalServiceTax;
	}
	
	public Double getTotalTaxes() {
		return totalTaxes;
	}
	
	public void setAgentPricing(AgentPricing agentPricing) {
		this.agentPricing = agentPricing;
	}
	public void setDeal(Deal deal) {
		this.deal = deal;
	}
	
	public void setRoomNightExtraCharges(Double roomNightExtraCharges) {
		this.roomNightExtraCharges = roomNightExtraCharges;
	}
	
	public void setRoomNightOriginalPrice(Double roomNightOriginalPrice) {
		this.roomNightOriginalPrice = roomNightOriginalPrice;
	}
	
	public void setRoomNightSellPrice(Double roomNightSellPrice) {
		this.roomNightSellPrice = roomNightSellPrice;
	}
	
	public void setRoomNightTaxes(Double roomNightTaxes) {
		this.roomNightTaxes = roomNightTaxes;
	}
	
	public void setTotalExtraCharges(Double totalExtraCharges) {
		this.totalExtraCharges = totalExtraCharges;
	}
	
	public void setTotalOriginalPrice(double totalOriginalPrice) {
		this.totalOriginalPrice = totalOriginalPrice;
	}
	
	public void setTotalSellPrice(Double totalSellPrice) {
		this.totalSellPrice = totalSellPrice;
	}
	
	public void setTotalServiceTax(Double totalServiceTax) {
		this.totalServiceTax = totalServiceTax;
	}
	
	public void setTotalTaxes(Double totalTaxes) {
		this.totalTaxes = totalTaxes;
	}

}
