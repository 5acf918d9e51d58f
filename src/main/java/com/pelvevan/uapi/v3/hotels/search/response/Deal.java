/*
 * Pairs a deal's text and logo with its DiscountInfo. LowestPriceData reaches the text and logo
 * through Pricing.getDeal and gives an empty string when the deal or either value is null.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

import com.pelvevan.uapi.hotels.common.DiscountInfo;

public class Deal {
	
	private String dealLogo;
	private String dealText;
	private DiscountInfo discountInfo;
	
	public String getDealLogo() {
		return dealLogo;
	}
	
	public String getDealText() {
		return dealText;
	}
	
	public DiscountInfo getDiscountInfo() {
		return discountInfo;
	}
	
	public void setDealLogo(String dealLogo) {
		this.dealLogo = dealLogo;
	}
	
	public void setDealText(String dealText) {
		this.dealText = dealText;
	}
	
	public void setDiscountInfo(DiscountInfo discountInfo) {
		this.discountInfo = discountInfo;
	}
	
	

}
