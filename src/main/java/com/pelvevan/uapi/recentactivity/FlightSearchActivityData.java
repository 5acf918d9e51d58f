/*
 * Records a flight search as a recent activity. It holds the searched sectors, a passenger count
 * for each passenger type and a multi-city flag, on top of the inherited date and link.
 */
package com.pelvevan.uapi.recentactivity;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.common.SectorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightSearchActivityData extends AbstractRecentActivityData {

	private List<SectorInfo> sectorInfoList;
	private Map<PaxType, Integer> passengerCount;
	private boolean isMultiCity;
	
	public FlightSearchActivityData() {
		sectorInfoList = new ArrayList<SectorInfo>();
	}

	/**
	 * Recreates the list when it is null, so callers get a non-null list they can add sectors to.
	 */
	public List<SectorInfo> getSectorInfoList() {
		if(sectorInfoList == null) {
			sectorInfoList = new ArrayList<SectorInfo>();
		}
		return sectorInfoList;
	}
	
	public void setPassengerCount(int numberOfAdults, int numberOfChd, int numberOfInfants) {
		
		// Builds a new map on each call, so every call resets all three counts. For example, (2,
		// 1, 0) stores ADULT=2, CHILD=1 and INFANT=0.
		passengerCount = new HashMap<PaxType, Integer>();
		
		passengerCount.put(PaxType.ADULT, numberOfAdults);
		passengerCount.put(PaxType.CHILD, numberOfChd);
		passengerCount.put(PaxType.INFANT, numberOfInfants);
	}
	
}
