/*
 * Seat-map response holding a via-charges fare, a drop-point flag, decks in insertion order, and
 * bus stops grouped by BusStopType. Decks are added one at a time through addDeckToList, and the
 * getters return the stored collections themselves rather than copies.
 */
package com.pelvevan.uapi.v2.bus.seatmap;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.common.FareDetails;

import java.util.ArrayList;
import java.util.HashMap;

public class BusSeatMapResponse extends BaseResponse {
	private FareDetails viaChargesfare;
	private Boolean dropPointRequired;
	private ArrayList<DeckData> deckData;
	private HashMap<BusStopType, ArrayList<BusStop>> busStops;

	/**
	 * The list is created on the first add, so getDeckData returns null until then; duplicates and
	 * null decks are appended exactly as given.
	 */
	public void addDeckToList(DeckData deckData) {
		if (this.deckData == null)
			this.deckData = new ArrayList<DeckData>();
		this.deckData.add(deckData);
	}

	public HashMap<BusStopType, ArrayList<BusStop>> getBusStops() {
		return busStops;
	}

	public ArrayList<DeckData> getDeckData() {
		return deckData;
	}

	public Boolean getDropPointRequired() {
		return dropPointRequired;
	}
	
	public FareDetails getViaChargesfare() {
		return viaChargesfare;
	}
}
