/*
 * Endpoint description with a distance and a nearby city name added; both string getters turn null
 * into an empty string.
 */
package com.pelvevan.uapi.flight.common;

import com.pelvevan.uapi.common.EndPointDesc;

public class NearByAirportDesc extends EndPointDesc {
	private Integer distance;
	private String nearByCity;

	public String getDistanceString() {
		// A null distance gives an empty string, and 12 gives "12".
		return distance == null ? "" : distance.toString();
	}

	public Integer getDistance() {
		return distance;
	}

	/**
	 * @return the nearByCity
	 */
	public String getNearByCity() {
		// A null city comes back as an empty string, so this getter never returns null.
		return nearByCity == null ? "" : nearByCity;
	}

	public void setDistance(Integer distance) {
		this.distance = distance;
	}

	public void setNearByCity(String nearByCity) {
		this.nearByCity = nearByCity;
	}

}
