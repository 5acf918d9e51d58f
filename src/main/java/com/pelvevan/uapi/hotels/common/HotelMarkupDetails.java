/*
 * Extends AgentMarkupDetails with an array of hotel markups, each a type name and an integer
 * value.
 */
package com.pelvevan.uapi.hotels.common;

import com.pelvevan.uapi.common.AgentMarkupDetails;

public class HotelMarkupDetails extends AgentMarkupDetails {

	public static class MarkUp {
		
		private String markUpType;
		
		private Integer markUpValue;
		
	}
	
	private MarkUp[] markUpArray;
	
	/**
	 * Preset to the two type names FIXED and PERCENTAGE.
	 */
	private String[] markUpTypes = new String[] { "FIXED", "PERCENTAGE" };
	
}
