/*
 * Wraps a journey duration; its getter turns a missing value into 0.
 */
package com.pelvevan.uapi.flight.common;

import com.google.gson.annotations.SerializedName;

public class JourneyInfo {

	@SerializedName("A")
	private Long journeyTime;

	public long getJourneyTime() {
		return journeyTime == null? 0 : journeyTime;
	}
}
