/*
 * Holds flight search results split into onward, return and combined journey lists, plus flags and
 * the search conditions. Gson maps each field to a one-letter key. Lists begin null and are
 * created only when something is added, so callers must null-check the getters. The bulk add
 * methods ignore null or empty input, which keeps an untouched list null rather than empty.
 */
package com.pelvevan.uapi.flight.search;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;

public class FlightSearchResponse extends BaseResponse {
	@SerializedName("A")
	private ArrayList<SearchResultJourneyDetail> onwardJourneys;

	@SerializedName("B")
	private ArrayList<SearchResultJourneyDetail> returnJourneys;

	@SerializedName("C")
	private ArrayList<SearchResultJourneyDetail> combinedJourneys;

	/**
	 * Boxed, so it is null unless set, whether or not combinedJourneys has entries.
	 */
	@SerializedName("D")
	private Boolean hasCombinedJourneys;

	@SerializedName("E")
	private Boolean isDomestic;

	/**
	 * Package-private, written under key Z.
	 */
	@SerializedName("Z")
	FlightSearchConditions conditions;

	public FlightSearchResponse() {
		// NO implementation required
	}

	/**
	 * Returns the same detail that was passed in, so a caller can add it and keep working on it in
	 * one expression.
	 */
	public SearchResultJourneyDetail addOnwardJourney(SearchResultJourneyDetail journeyDetail) {
		if (onwardJourneys == null) {
			onwardJourneys = new ArrayList<>();
		}

		onwardJourneys.add(journeyDetail);

		return journeyDetail;
	}

	public SearchResultJourneyDetail addReturnJourney(SearchResultJourneyDetail journeyDetail) {
		if (returnJourneys == null) {
			returnJourneys = new ArrayList<>();
		}

		returnJourneys.add(journeyDetail);

		return journeyDetail;
	}

	public void addOnwardJourneyList(ArrayList<SearchResultJourneyDetail> journeyDetail) {
		if (journeyDetail == null || journeyDetail.isEmpty()) {
			return;
		}
		if (onwardJourneys == null) {
			onwardJourneys = new ArrayList<>();
		}

		onwardJourneys.addAll(journeyDetail);
	}

	public void addReturnJourneyList(ArrayList<SearchResultJourneyDetail> journeyDetail) {
		if (journeyDetail == null || journeyDetail.isEmpty()) {
			return;
		}
		if (returnJourneys == null) {
			returnJourneys = new ArrayList<>();
		}

		returnJourneys.addAll(journeyDetail);
	}

	/**
	 * Combined journeys can only be appended in bulk here or replaced by setCombinedJourneys; this
	 * class has no single-item add for them.
	 */
	public void addcombinedJourneyList(ArrayList<SearchResultJourneyDetail> journeyDetail) {
		if (journeyDetail == null || journeyDetail.isEmpty()) {
			return;
		}

		if (combinedJourneys == null) {
			combinedJourneys = new ArrayList<>();
		}

		combinedJourneys.addAll(journeyDetail);
	}

	public ArrayList<SearchResultJourneyDetail> getCombinedJourneys() {
		return combinedJourneys;
	}

	public FlightSearchConditions getConditions() {
		return conditions;
	}

	/**
	 * getDomestic and getIsDomestic read the same field, and setDomestic and setIsDomestic both
	 * write it, so either pair works on one value.
	 */
	public Boolean getDomestic() {
		return isDomestic;
	}

	public Boolean getHasCombinedJourneys() {
		return hasCombinedJourneys;
	}

	public Boolean getIsDomestic() {
		return isDomestic;
	}

	public ArrayList<SearchResultJourneyDetail> getOnwardJourneys() {
		return onwardJourneys;
	}

	public ArrayList<SearchResultJourneyDetail> getReturnJourneys() {
		return returnJourneys;
	}

	public void setCombinedJourneys(ArrayList<SearchResultJourneyDetail> combinedJourneys) {
		this.combinedJourneys = combinedJourneys;
	}

	public void setConditions(FlightSearchConditions conditions) {
		this.conditions = conditions;
	}

	public void setDomestic(Boolean isDomestic) {
		this.isDomestic = isDomestic;
	}

	public void setHasCombinedJourneys(Boolean hasCombinedJourneys) {
		this.hasCombinedJourneys = hasCombinedJourneys;
	}

	public void setIsDomestic(Boolean isDomestic) {
		this.isDomestic = isDomestic;
	}

	public void setOnwardJourneys(ArrayList<SearchResultJourneyDetail> onwardJourneys) {
		this.onwardJourneys = onwardJourneys;
	}

	public void setReturnJourneys(ArrayList<SearchResultJourneyDetail> returnJourneys) {
		this.returnJourneys = returnJourneys;
	}

}
