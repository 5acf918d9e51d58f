/*
 * Summarises the cheapest offer for a hotel: payment and cancellation flags, a cancellation
 * deadline, the searcher id and a Pricing object. The display getters walk from Pricing into its
 * per-room-night figures, its AgentPricing and its Deal. Any missing link in that chain is
 * replaced with -1.0 for numbers or "" for deal text and logo, so views can read the values
 * without null checks.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

import java.util.Date;

public class LowestPriceData {
	
	private Date cancellationDeadline;
	/**
	 * These four flags are primitive, so each defaults to false and can never be null, unlike the
	 * boxed fields around them.
	 */
	private boolean freeCancellation;
	private boolean nonRefundable;
	private boolean payAtHotel;
	private boolean payLater;
	private Pricing pricing;
	private Integer searcherId;
	
	public Double getDisplayPrice() {
		
		// Example: a pricing with roomNightSellPrice 120.0 gives 120.0, while a null pricing or a
		// null sell price gives -1.0. The same -1.0 marker for a missing figure is used by the
		// taxes, strike-price and agent-price getters below.
		if(getPricing() != null && getPricing().getRoomNightSellPrice() != null)
			 return this.getPricing().getRoomNightSellPrice();
		return -1.0;
	}

	public Double getDisplayTaxes() {
		
		if(getPricing() != null  && getPricing().getRoomNightTaxes() != null)
			return this.getPricing().getRoomNightTaxes();
		return -1.0;
	}
	

	public Double getDisplayStrikePrice() {
		
		if(getPricing() != null && getPricing().getRoomNightOriginalPrice() != null)
			return this.getPricing().getRoomNightOriginalPrice();
		return -1.0;
	}
	
	public Double getDisplayAgentPrice() {
		
		// Checks three levels in turn: pricing, then its AgentPricing, then the net price.
		// Dropping any level would throw when that level is absent.
		if(getPricing() != null 
				&& getPricing().getAgentPricing() != null
				&& getPricing().getAgentPricing().getRoomNightNetPrice() != null)
			return this.getPricing().getAgentPricing().getRoomNightNetPrice();
		
		return -1.0;
	}	
	
	public String getDealTextDisplay() {
		
		// Returns "" rather than null when pricing, its Deal or the text is missing;
		// getDealLogoDisplay applies the same chain to the logo.
		if(getPricing() != null 
				&& getPricing().getDeal() != null
				&& getPricing().getDeal().getDealText() != null)
			return this.getPricing().getDeal().getDealText();
		
		return "";
	}
	
	public String getDealLogoDisplay() {
		
		if(getPricing() != null 
				&& getPricing().getDeal() != null
				&& getPricing().getDeal().getDealLogo() != null)
			return this.getPricing().getDeal().getDealLogo();
		
		return "";
	}
	
	public Date getCancellationDeadline() {
		return cancellationDeadline;
	}
	
	public boolean getFreeCancellation() {
		return freeCancellation;
	}
	
	public boolean getNonRefundable() {
		return nonRefundable;
	}
	
	public boolean getPayAtHotel() {
		return payAtHotel;
	}
	
	public boolean getPayLater(){
		return payLater;
	}
	
	public Pricing getPricing(){
		return pricing;
	}
	
	public Integer getSearcherId() {
		return searcherId;
	}
	
	public void setCancellationDeadline(Date cancellationDeadline) {
		this.cancellationDeadline = cancellationDeadline;
	}
	
	public void setFreeCancellation(boolean freeCancellation) {
		this.freeCancellation = freeCancellation;
	}
	
	public void setNonRefundable(boolean nonRefundable){
		this.nonRefundable = nonRefundable;
	}
	
	public void setPayAtHotel(boolean payAtHotel) {
		this.payAtHotel = payAtHotel;
	}
	
	public void setPayLater(boolean payLater) {
		this.payLater = payLater;
	}
	
	public void setPricing(Pricing pricing) {
		this.pricing = pricing;
	}
	
	public void setSearcherId(Integer searcherId) {
		this.searcherId = searcherId;
	}

}
