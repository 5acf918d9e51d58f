/*
 * One deck of a seat map: its number, a grid configuration and its seats, kept in the order added.
 */
package com.pelvevan.uapi.v2.bus.seatmap;

import java.util.ArrayList;

public class DeckData {

	private Integer deckNumber;
	private ArrayList<SeatInformation> seats;
	private GridConfiguration gridConfiguration;

	/**
	 * Creates the list on first add, so getSeats returns null for a deck that never received a
	 * seat.
	 */
	public void addSeat(SeatInformation seat) {
		if (seats == null)
			seats = new ArrayList<SeatInformation>();
		seats.add(seat);
	}

	public GridConfiguration getGridConfiguration() {
		return gridConfiguration;
	}

	public ArrayList<SeatInformation> getSeats() {
		return seats;
	}
}
