package com.pelvevan.uapi.flight.ssr.v2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * Deck Data For a Flight
 */
public class DeckData implements Serializable{
    /**
     * Deck code
     */
	 @SerializedName(value="B")
    private String code;

    /**
     * Grid configuration represent:
     * - XPosition Integer
     * - YPosition Integer
     * - Orientation Double
     */
    @SerializedName(value="gridConfiguration")
    private GridConfiguration gridConfiguration;

    /**
     * LinkedList of Seat Information
     */
    @SerializedName(value="seats")
    private LinkedList<SeatInformation> seats;
    
    /**
     * Creates the list on first add, so seats stays null until a seat is added or setSeats is
     * called.
     */
    public void addToList(SeatInformation seatInformation){
    	if(this.seats == null){
    		this.seats = new LinkedList<>();
    	}
    	seats.add(seatInformation);
    }
    
    /**
     * @return String
     */
    public String getCode() {
        return code;
    }

    /**
     * @return GridConfiguration
     */
    public GridConfiguration getGridConfiguration() {
        return gridConfiguration;
    }

    /**
     * @return LinkedList<SeatInformation>
     */
    public LinkedList<SeatInformation> getSeats() {
        // Returns the stored list or null. Changes made through it affect this deck.
        return seats;
    }

    /**
     * @param code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param gridConfiguration
     */
    public void setGridConfiguration(GridConfiguration gridConfiguration) {
        this.gridConfiguration = gridConfiguration;
    }

    /**
     * @param seats
     */
    public void setSeats(LinkedList<SeatInformation> seats) {
        // Replaces any seats added earlier. Passing null clears them, and the next add starts a
        // fresh list.
        this.seats = seats;
    }
}
