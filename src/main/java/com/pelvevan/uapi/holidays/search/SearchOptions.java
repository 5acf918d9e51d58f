/*
 * Holds holiday search options, with destination helpers that build the list on first use and read
 * its first entry.
 */
package com.pelvevan.uapi.holidays.search;

import com.pelvevan.uapi.holidays.common.PackageTags;

import java.util.ArrayList;
import java.util.List;

public class SearchOptions {
	private List<Long> packageIds; // ids for multiple package search
	private List<DestinationData> destinationData;
	private Integer numNights;// num nights
	private List<PriceRange> budget; // budget
	private List<PackageTags> packageTags; // package tags like family, romantic

	public void addDestinationData(DestinationData data) {
		// The list is created on the first add, so it is null until then; duplicates are kept.
		if (destinationData == null)
			this.destinationData = new ArrayList<>();
		this.destinationData.add(data);
	}

	public String getDestination() {
		String dest = "";
		// For entries [A, B] this returns A's name; a null or empty list gives an empty string.
		if (destinationData != null && !destinationData.isEmpty())
			dest = destinationData.get(0).getName();
		return dest;
	}

	/**
	 * Returns the list itself, or null if nothing was added.
	 */
	public List<DestinationData> getDestinationData() {
		return destinationData;
	}

}
