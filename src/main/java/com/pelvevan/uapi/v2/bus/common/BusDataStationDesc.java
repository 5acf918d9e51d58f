/*
 * Extends the station description with a raw time string and a display form that BusUIData formats
 * once and caches here.
 */
package com.pelvevan.uapi.v2.bus.common;

public class BusDataStationDesc extends BusStationDesc {

	private String time;
	private String displayTime;

	public String getDisplayTime() {
		return displayTime;
	}

	public String getTime() {
		return time;
	}

	public void setDisplayTime(String formatTimeForDisplay) {
		this.displayTime = formatTimeForDisplay;
	}

}
