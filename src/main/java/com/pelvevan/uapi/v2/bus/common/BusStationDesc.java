/*
 * Adds a city id to the shared endpoint description; BusDataStationDesc and SectorInfo build on
 * it.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.common.EndPointDesc;

public class BusStationDesc extends EndPointDesc {

	private Integer cityId;

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

}
