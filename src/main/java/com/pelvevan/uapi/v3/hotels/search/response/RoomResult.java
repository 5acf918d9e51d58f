/*
 * Wraps one room of a hotel search result (its name, image and list of rate plans) and derives
 * display values from the plan at index 0 only. Every derived getter follows the same guarded
 * path: the list must be non-null and non-empty and the first plan non-null, and then the nested
 * objects it reads (pricing, agent pricing, deal, pay-type map) are checked before the value is
 * read. When a link is missing, numeric getters return -1, text getters return an empty string,
 * list getters return a new empty list, containsPayType returns false and getPayTypeInfo returns
 * null. The order of ratePlans therefore decides which plan's prices, policies and pay types
 * callers see.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

import java.util.ArrayList;
import java.util.List;

public class RoomResult {
	private String roomName;
	/**
	 * Only the first element feeds the display getters; later plans can be reached only through
	 * getRatePlans.
	 */
	private List<RatePlanOption> ratePlans;
	private Images image;
	
	public RoomResult() {
	}
	
	/**
	 * Returns the total sell price of the first plan. For example, with plans [A, B] and A's total
	 * sell price at 4200.0, the result is 4200.0 whatever B holds.
	 */
	public Double getDisplayPrice() {
        if(getRatePlans() != null && !getRatePlans().isEmpty() && getRatePlans().get(0) != null) {
        	if(getRatePlans().get(0).getPricing() != null && getRatePlans().get(0).getPricing().getTotalSellPrice() != null) {
        		return getRatePlans().get(0).getPricing().getTotalSellPrice();
        	}
        }
        // -1 means no price is available; callers can tell it apart from a real price only by
        // testing for this value.
        return -1D;
    }
	
	public Double getDisplayTaxes() {
        if(getRatePlans() != null && !getRatePlans().isEmpty() && getRatePlans().get(0) != null) {
        	if(getRatePlans().get(0).getPricing() != null && getRatePlans().get(0).getPricing().getTotalTaxes() != null) {
        		return getRatePlans().get(0).getPricing().getTotalTaxes();
        	}
        }
        return -1D;
    }
	
	/**
	 * Returns a primitive double by unboxing the first plan's total original price. Of the nested
	 * objects, only pricing is checked before the read.
	 */
	public double getDisplayStrikePrice() {
		if(getRatePlans() != null && !getRatePlans().isEmpty() && getRatePlans().get(0) != null) {
			if(getRatePlans().get(0).getPricing() != null) {
        		return (getRatePlans().get(0).getPricing().getTotalOriginalPrice());
			}
        }
		return -1D;
	}
	
	/**
	 * The agent figures (net price here, commission and TDS below) come from the first plan's
	 * agent pricing, which may be absent even when pricing exists. Each then falls back to -1.
	 */
	public Double getDisplayAgentPrice() {
        if(getRatePlans() != null && !getRatePlans().isEmpty() && getRatePlans().get(0) != null) {
        	if(getRatePlans().get(0).getPricing() != null && getRatePlans().get(0).getPricing().getAgentPricing() != null && getRatePlans().get(0).getPricing().getAgentPricing().getTotalNetPrice() != null) {
        		return getRatePlans().get(0).getPricing().getAgentPricing().getTotalNetPrice();
        	}
        }
        return -1D;
    }
	
	public Double getDisplayCommission() {
        if(getRatePlans() != null && !getRatePlans().isEmpty() && getRatePlans().get(0) != null) {
        	if(getRatePlans().get(0).getPricing() != null && getRatePlans().get(0).getPricing().getAgentPricing() != null && getRatePlans().get(0).getPricing().getAgentPricing().getTotalCommission() != null) {
        		return getRatePlans().get(0).getPricing().getAgentPricing().getTotalCommission();
        	}
        }
        return -1D;
    }
	
	public Double getDisplayTDS() {
        if(getRatePlans() != null && !getRatePlans().isEmpty() && getRatePlans().get(0) != null) {
        	if(getRatePlans().get(0).getPricing() != null && getRatePlans().get(0).getPricing().getAgentPricing() != null && getRatePlans().get(0).getPricing().getAgentPricing().getTds() != null) {
        		return getRatePlans().get(0).getPricing().getAgentPricing().getTds();
        	}
        }
        return -1D;
    }
	
	/**
	 * Deal text and deal logo default to an empty string instead of null, so callers can append or
	 * compare them without a null check.
	 */
	public String getDealTextDisplay() {
        if(getRatePlans() != null && !getRatePlans().isEmpty() && getRatePlans().get(0) != null) {
        	if(getRatePlans().get(0).getPricing() != null && getRatePlans().get(0).getPricing().getDeal() != null && getRatePlans().get(0).getPricing().getDeal().getDealText() != null) {
        		return getRatePlans().get(0).getPricing().getDeal().getDealText();
        	}
        }
        return "";
    }
	
	public String getDealLogoDisplay() {
        if(getRatePlans() != null && !getRatePlans().isEmpty() && getRatePlans().get(0) != null) {
        	if(getRatePlans().get(0).getPricing() != null && getRatePlans().get(0).getPricing().getDeal() != null && getRatePlans().get(0).getPricing().getDeal().getDealLogo() != null) {
        		return getRatePlans().get(0).getPricing().getDeal().getDealLogo();
        	}
        }
        return "";
    }
	
	/**
	 * Returns the first plan's own list, so changes a caller makes to it affect that plan.
	 */
	public List<CancellationPolicy> getCancellationPolicies(){
		if(getRatePlans() != null && !getRatePlans().isEmpty() && getRatePlans().get(0) != null) {
        	if(getRatePlans().get(0).getCancellationPolicies() != null) {
        		return getRatePlans().get(0).getCancellationPolicies();
        	}
        }
		// A new list is built on each call, so adding to it does not change any rate plan.
		return new ArrayList<CancellationPolicy>();
	}
	
	public List<String> getImpInfo(){
		if(getRatePlans() != null && !getRatePlans().isEmpty() && getRatePlans().get(0) != null) {
        	if(getRatePlans().get(0).getImpInfo() != null) {
        		return getRatePlans().get(0).getImpInfo();
        	}
        }
		return new ArrayList<String>();
	}
	
	/**
	 * Matches payType.name() against the keys of the first plan's pay-type map.
	 */
	public boolean containsPayType(PayType payType){
		if(getRatePlans() != null && !getRatePlans().isEmpty() && getRatePlans().get(0) != null) {
			if(getRatePlans().get(0).getPayTypes() != null) {
        		return getRatePlans().get(0).getPayTypes().containsKey(payType.name());
        	}
        }
		return false;
	}
	
	/**
	 * Returns -1 when the first plan has no pay-type map or no entry for this pay type.
	 */
	public Double getAmountToCharge(PayType payType){
		if(getRatePlans() != null && !getRatePlans().isEmpty() && getRatePlans().get(0) != null) {
			if(getRatePlans().get(0).getPayTypes() != null && getRatePlans().get(0).getPayTypes().get(payType.name()) != null) {
        		return getRatePlans().get(0).getPayTypes().get(payType.name()).getAmountToCharge();
        	}
        }
		return -1D;
	}
	
	/**
	 * Unlike the other getters, this one can return null, both when the map is absent and when it
	 * lacks the key.
	 */
	public PayTypeInfo getPayTypeInfo(PayType payType){
		if(getRatePlans() != null && !getRatePlans().isEmpty() && getRatePlans().get(0) != null) {
			if(getRatePlans().get(0).getPayTypes() != null) {
        		return getRatePlans().get(0).getPayTypes().get(payType.name());
        	}
        }
		return null;
	}
	
	/**
	 * Joins the entries with no separator, so ["WiFi", "Breakfast"] gives "WiFiBreakfast". A null
	 * list gives "". The method reads no instance state.
	 */
	public String getOtherInfo(List<String> inclusions) {
		if(inclusions == null) {
			return "";
		}
		StringBuffer otherInfo = new StringBuffer("");
		for(String inclusion: inclusions) {
			otherInfo.append(inclusion);
		}
		return otherInfo.toString();
	}
	
	public Images getImage() {
		return image;
	}
	
	public List<RatePlanOption> getRatePlans() {
		return ratePlans;
	}
	
	public String getRoomName() {
		return roomName;
	}
	
	public void setImage(Images image) {
		this.image = image;
	}
	
	public void setRatePlans(List<RatePlanOption> ratePlans) {
		this.ratePlans = ratePlans;
	}
	
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

}
