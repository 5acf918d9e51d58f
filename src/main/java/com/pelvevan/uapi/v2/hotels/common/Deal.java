package com.pelvevan.uapi.v2.hotels.common;

/**
 * @Brief Represents the deal details of room result. */ 
public class Deal {
	/**
	 * Different from the search package Deal, which holds text and inclusion lists.
	 */
	private String dealLogo;
	private String dealText;
	private DiscountInfo discountInfo;
}
