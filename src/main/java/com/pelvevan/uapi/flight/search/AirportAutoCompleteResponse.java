/*
 * Carries the results of an airport auto-complete lookup as four separate lists: plain matches,
 * matches grouped by country, nearby airports and phonetic matches. The constructor makes each
 * list empty rather than null, so a handler can fetch a list through its getter and append to it
 * in place. The setters swap in a whole list and may leave a field null.
 */
package com.pelvevan.uapi.flight.search;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.EndPointDesc;
import com.pelvevan.uapi.flight.common.NearByAirportDesc;

import java.util.ArrayList;

public class AirportAutoCompleteResponse extends BaseResponse {

	/**
	 * The getters hand back this same list object, not a copy, so changes made by callers show up
	 * in the response.
	 */
	private ArrayList<EndPointDesc> airportList;
	private ArrayList<EndPointDesc> countryWiseAirportList;
	private ArrayList<NearByAirportDesc> nearbyAirportList;
	private ArrayList<EndPointDesc> phoneticAirportList;

	public AirportAutoCompleteResponse() {
		airportList = new ArrayList<EndPointDesc>();
		countryWiseAirportList = new ArrayList<EndPointDesc>();
		phoneticAirportList = new ArrayList<EndPointDesc>();
		nearbyAirportList = new ArrayList<NearByAirportDesc>();
	}

	public ArrayList<EndPointDesc> getAirportList() {
		return airportList;
	}

	public ArrayList<EndPointDesc> getCountryWiseAirportList() {
		return countryWiseAirportList;
	}

	public ArrayList<NearByAirportDesc> getNearbyAirportList() {
		return nearbyAirportList;
	}

	public ArrayList<EndPointDesc> getPhoneticAirportList() {
		return phoneticAirportList;
	}

	public void setAirportList(ArrayList<EndPointDesc> airportList) {
		this.airportList = airportList;
	}

	public void setCountryWiseAirportList(ArrayList<EndPointDesc> countryWiseAirportList) {
		this.countryWiseAirportList = countryWiseAirportList;
	}

	public void setNearbyAirportList(ArrayList<NearByAirportDesc> nearbyAirportList) {
		this.nearbyAirportList = nearbyAirportList;
	}

	public void setPhoneticAirportList(ArrayList<EndPointDesc> phoneticAirportList) {
		this.phoneticAirportList = phoneticAirportList;
	}
}
