/*
 * Describes a bus search: segments keyed by string, passenger counts per passenger type, an API
 * type label and a senior-citizen flag, which Gson maps to keys A to D. The no-argument
 * constructor leaves every field at its default. The full constructor stores the given maps
 * directly without copying them.
 */
package com.pelvevan.uapi.v2.bus.search;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.common.AbstractSearchRequest;
import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.v2.bus.common.BusSegment;

import java.util.HashMap;

public class BusSearchRequest extends AbstractSearchRequest {

	@SerializedName(value="A")
	private HashMap<String,BusSegment> segments;
	
	@SerializedName(value="B")
	private HashMap<PaxType,Integer> passengerCount;

	@SerializedName(value="C")
    private String busAPIType;
	
	@SerializedName(value="D")
	private boolean isSeniorCitizen;


	public BusSearchRequest() {
		super();
	}

	public BusSearchRequest(HashMap<String, BusSegment> segments,
			HashMap<PaxType, Integer> passengerCount, String busAPIType, boolean isSeniorCitizen) {
		super();
		this.segments = segments;
		this.passengerCount = passengerCount;
		this.busAPIType = busAPIType;
		this.isSeniorCitizen = isSeniorCitizen;
	}

	// Method to calculate Total Pax Count
	public int getTotalPaxCount() {
		// Adds only the ADULT and CHILD counts, so other passenger types are left out; for
		// example, 2 adults and 1 child give 3. Both keys must be present, because each Integer is
		// unboxed.
		return passengerCount.get(PaxType.ADULT) + passengerCount.get(PaxType.CHILD);
	}
	
	public String getBusAPIType() {
		return busAPIType;
	}

	public HashMap<PaxType, Integer> getPassengerCount() {
		return passengerCount;
	}

	public HashMap<String, BusSegment> getSegments() {
		return segments;
	}

	public boolean isSeniorCitizen() {
		return isSeniorCitizen;
	}
}
