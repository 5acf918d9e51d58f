/*
 * Groups round-trip rows into onward, return and combined lists plus a flag, each written by Gson
 * under a one-letter key. No constructor sets the lists, so each is null until its setter runs,
 * and callers must check for null.
 */
package com.pelvevan.uapi.flight.search;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class RTFlightSearchResponse extends BaseResponse {

	@SerializedName("A")
	private List<RTFlightDetails> onwardJourneys;

	@SerializedName("B")
	private List<RTFlightDetails> returnJourneys;

	@SerializedName("C")
	private List<RTFlightDetails> combinedJourneys;

	/**
	 * Primitive, so it reads false until set, whatever the combined list holds.
	 */
	@SerializedName("D")
	private boolean hasCombinedJourneys;

	public List<RTFlightDetails> getCombinedJourneys() {
		return combinedJourneys;
	}

	public List<RTFlightDetails> getOnwardJourneys() {
		return onwardJourneys;
	}

	public List<RTFlightDetails> getReturnJourneys() {
		return returnJourneys;
	}

	public boolean isHasCombinedJourneys() {
		return hasCombinedJourneys;
	}

	public void setCombinedJourneys(List<RTFlightDetails> combinedJourneys) {
		this.combinedJourneys = combinedJourneys;
	}

	public void setHasCombinedJourneys(boolean hasCombinedJourneys) {
		this.hasCombinedJourneys = hasCombinedJourneys;
	}

	public void setOnwardJourneys(List<RTFlightDetails> onwardJourneys) {
		this.onwardJourneys = onwardJourneys;
	}

	public void setReturnJourneys(List<RTFlightDetails> returnJourneys) {
		this.returnJourneys = returnJourneys;
	}
}
