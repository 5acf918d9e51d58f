/*
 * Holds one journey from the search results: a key, its bus data entries and its fare options. The
 * lowest fare is worked out from the fares on first request and kept as a string, together with
 * the reseller kickback of that fare. getResellerKickBack starts the same calculation while the
 * kickback is still zero.
 */
package com.pelvevan.uapi.v2.bus.search;

import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.common.BusUIData;
import com.pelvevan.uapi.v2.bus.common.FareDetails;
import com.pelvevan.uapi.v3.hotels.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultJourneyDetail {
	
	private String key;
	private List<BusUIData> busDataList;
	private List<FareDetails> fares;

	private String minPrice; // Derived Field
	private double resellerKickback = 0;

	/**
	 * Calls setMinPrice only while minPrice is null or empty, so the first call stores the value;
	 * for example, it stores "0" when there are no fares.
	 */
	public String getMinPriceWithoutFormatting() {
		if(StringUtil.isNullOrEmpty(minPrice)) {
			setMinPrice();
		}
		return minPrice;
	}
	
	// Picks the lowest non-zero total fare and its reseller kickback
	private void setMinPrice() {
		
		List<FareDetails> fares = getFares();
		if(fares == null || fares.size()==0) {
			minPrice = "0";
			return;
		}
		// The first fare is taken as the starting minimum even when it is zero.
		double minPrice = fares.get(0).getTotalFare();
		resellerKickback = fares.get(0).getResellerKickback();
		for (int i=1; i< fares.size(); i++) {
			double temp = fares.get(i).getTotalFare();
			// A later fare replaces the current one only if it is positive and either lower or the
			// current minimum is zero. For example, fares 0, 500, 450 give 450, and fares 300, 0
			// give 300.
			if( temp > 0 && (minPrice == 0 || minPrice > temp)) {
				minPrice = fares.get(i).getTotalFare();
				resellerKickback = fares.get(i).getResellerKickback();
			}
		}
		// The double is turned into a string by concatenation, so 450 is stored as "450.0".
		this.minPrice = "" + minPrice; 
	}
	
	/**
	 * A zero kickback starts the fare scan, but the scan runs only while minPrice is empty. Once
	 * minPrice is stored, a kickback that is really zero stays zero.
	 */
	public double getResellerKickBack() {
		if(resellerKickback == 0)
			getMinPriceWithoutFormatting();
		return this.resellerKickback;
	}

	public void setBusStops(HashMap<BusStopType, ArrayList<BusStop>> busStops) {
		// Sets the stops on the first bus data entry only, so busDataList must be non-empty.
		this.busDataList.get(0).setBusStops(busStops);;
	}

	public List<BusUIData> getBusDataList() {
		return busDataList;
	}

	public List<FareDetails> getFares() {
		return fares;
	}
	
	public String getKey() {
		return key;
	}
	
}
