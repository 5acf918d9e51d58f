/*
 * Collects bus search results from several batches. Journeys and city lists are kept per gateway
 * key, and each new batch is merged in. The constructor creates both maps empty, so the add
 * methods and the getters never meet a null map. getBusPickUpPoints and getBusDropOffPoints read
 * one gateway's journeys. They fold the stop names from each journey's first bus data entry into
 * distinct points with counts, using BusPickUpDropPoint equality.
 */
package com.pelvevan.uapi.v2.bus.search;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.v2.bus.common.BusStationDesc;
import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.common.BusUIData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BusSearchResponse extends BaseResponse {
	
	//<GatewayName, JourneyDetail>
	private HashMap<String, ArrayList<SearchResultJourneyDetail>> journeys;

	private HashMap<String, ArrayList<BusStationDesc>> gatewayCityList;

	private String busAPIType;

	public BusSearchResponse() {
		journeys = new HashMap<String, ArrayList<SearchResultJourneyDetail>>();
		gatewayCityList = new HashMap<String, ArrayList<BusStationDesc>>();
	}

	/**
	 * Merges key by key. For a key that already exists, the new entries are appended to its list.
	 * For a new key, the caller's list itself is stored, so later merges append into that same
	 * list. A null map is ignored.
	 */
	public void addJourneys(HashMap<String, ArrayList<SearchResultJourneyDetail>> newJourneys) {
		if (newJourneys == null) {
			return;
		}
	
		for (Map.Entry<String, ArrayList<SearchResultJourneyDetail>> newJourney : newJourneys.entrySet()) {
			if (journeys.containsKey(newJourney.getKey())) {
				journeys.get(newJourney.getKey()).addAll(newJourney.getValue());
				continue;
			}
			journeys.put(newJourney.getKey(),newJourney.getValue());
		}
	}

	/**
	 * Merges the same way as addJourneys: entries are appended to an existing key's list, and the
	 * given list is adopted for a new key.
	 */
	public void addGateWaCityList(HashMap<String, ArrayList<BusStationDesc>> newGatewayCityList) {
		if (newGatewayCityList == null) {
			return;
		}

		for(Map.Entry<String, ArrayList<BusStationDesc>> newgateway : newGatewayCityList.entrySet()) {
			if (gatewayCityList.containsKey(newgateway.getKey())) {
				gatewayCityList.get(newgateway.getKey()).addAll(newgateway.getValue());
				continue;
			}
			gatewayCityList.put(newgateway.getKey(), newgateway.getValue());
		}
	}
	
	/**
	 * currentGateway must have journeys, and each journey's first bus data entry must have a
	 * PICKUP stop list, since none of these lookups is null-checked.
	 */
	public ArrayList<BusPickUpDropPoint> getBusPickUpPoints(String currentGateway){
		ArrayList<BusPickUpDropPoint> busPickUpDropPoints = new ArrayList<>();
		
		for (SearchResultJourneyDetail journeyDetail : getJourneys().get(currentGateway)) {
			// Only the first bus data entry of each journey is read.
			BusUIData busUIData = journeyDetail.getBusDataList().get(0);
			ArrayList<BusStop> busStops = busUIData.getBusStops().get(BusStopType.PICKUP);
			for(BusStop busStop : busStops) {
				BusPickUpDropPoint pickUpPoint = new BusPickUpDropPoint(busStop.getName(), 1);
				// contains and indexOf use BusPickUpDropPoint.equals. When both trimmed names are
				// longer than 9 characters, it compares their first 9 characters ignoring case;
				// otherwise it compares the shorter name against the prefix of the other name of
				// the same length. So "Central Bus Stand" and "central bus stop" merge into one
				// point.
				if(!busPickUpDropPoints.contains(pickUpPoint)) {
					busPickUpDropPoints.add(pickUpPoint);
				} else {
					// Adds one to the count of the first entry that matches. That entry keeps the
					// first name seen, so stops A, B, A give A with count 2 and B with count 1.
					busPickUpDropPoints.get(busPickUpDropPoints.indexOf(pickUpPoint)).
					setCount(busPickUpDropPoints.get(busPickUpDropPoints.indexOf(pickUpPoint)).getCount()+1);
				}
			}
		}
		return busPickUpDropPoints;
	}
	
	/**
	 * Counts stops the same way as getBusPickUpPoints, but over each journey's DROP stops.
	 */
	public ArrayList<BusPickUpDropPoint> getBusDropOffPoints(String currentGateway){
		ArrayList<BusPickUpDropPoint> busDropPoints = new ArrayList<>();
		
		for (SearchResultJourneyDetail journeyDetail : getJourneys().get(currentGateway)) {
			BusUIData busUIData = journeyDetail.getBusDataList().get(0);
			ArrayList<BusStop> busStops = busUIData.getBusStops().get(BusStopType.DROP);
			for(BusStop busStop : busStops) {
				BusPickUpDropPoint dropPoint = new BusPickUpDropPoint(busStop.getName(), 1);
				if(!busDropPoints.contains(dropPoint)) {
					busDropPoints.add(dropPoint);
				} else {
					busDropPoints.get(busDropPoints.indexOf(dropPoint)).
					setCount(busDropPoints.get(busDropPoints.indexOf(dropPoint)).getCount()+1);
				}
			}
		}
		return busDropPoints;
	}

	public HashMap<String, ArrayList<BusStationDesc>> getGatewayCityList() {
		return gatewayCityList;
	}

	public HashMap<String, ArrayList<SearchResultJourneyDetail>> getJourneys() {
		return journeys;
	}
	
}
