/*
 * Seat entry adding deck data to the inherited flight keys and options. This third addToList
 * overload creates the deck list lazily and appends to it in call order.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends {@link AbstractRequestedSSRTypeData}
 */

public class SeatDataV2 extends AbstractRequestedSSRTypeData {
	
	/**
	 * {@link DeckData}
	 */
	List<DeckData> deckData;
	
	public void addToList(DeckData deckData){
		if(this.deckData == null){
			this.deckData = new ArrayList<>();
		}
		this.deckData.add(deckData);
	}
	
}
