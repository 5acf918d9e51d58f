/*
 * Traveller data for a flight booking that adds to Traveller an oscaId string, a post-SSR flag,
 * frequent flier numbers keyed by string, and the chosen SSR items.
 */
package com.pelvevan.uapi.flight.book;

import com.pelvevan.uapi.common.Passport;
import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.common.Traveller;
import com.pelvevan.uapi.flight.ssr.v2.SelectedSSRTypeData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FlightTravellersData extends Traveller implements Serializable{

	private String oscaId;
	private Boolean isPostSSR;
	private HashMap<String, String> frequentFlierMap;
	private ArrayList<SelectedSSRTypeData> ssr;

	public FlightTravellersData() {
	}
	
	/**
	 * Sets the basic traveller fields through inherited setters; oscaId, isPostSSR,
	 * frequentFlierMap and ssr stay null.
	 */
	public FlightTravellersData(PaxType paxType, String title, String firstName, String lastName, Date dob,
			Passport passport) {
		setPassengerType(paxType);
		setTitle(title);
		setFirstName(firstName);
		setLastName(lastName);
		setDateOfBirth(dob);
		setPassport(passport);
	}

	public HashMap<String, String> getFrequentFlierMap() {
		return frequentFlierMap;
	}

	public String getOscaId() {
		return oscaId;
	}

	/**
	 * Boolean wrapper, so null means unset, which is distinct from false; the getter and setter
	 * drop the is prefix.
	 */
	public Boolean getPostSSR() {
		return isPostSSR;
	}

	public ArrayList<SelectedSSRTypeData> getSsr() {
		return ssr;
	}

	public void setFrequentFlierMap(HashMap<String, String> frequentFlierMap) {
		this.frequentFlierMap = frequentFlierMap;
	}

	public void setOscaId(String oscaId) {
		this.oscaId = oscaId;
	}

	public void setPostSSR(Boolean isPostSSR) {
		this.isPostSSR = isPostSSR;
	}

	public void setSsr(ArrayList<SelectedSSRTypeData> ssr) {
		this.ssr = ssr;
	}
}
