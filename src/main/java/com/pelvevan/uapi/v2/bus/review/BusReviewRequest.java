/*
 * Request for a bus review: a list of bus keys plus, for each key, the chosen seats and stops held
 * in a SelectedBusDetail. Gson writes the two fields under the single-letter keys A and B. The
 * constructor and setters store the given collections directly, so later changes by the caller
 * show through.
 */
package com.pelvevan.uapi.v2.bus.review;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class BusReviewRequest extends BaseRequest{
	
	@SerializedName(value="A")
    private ArrayList<String> busKeys;
	
	@SerializedName(value="B")
	private HashMap<String, SelectedBusDetail> selectedSeats;

	public BusReviewRequest(ArrayList<String> busKeys,
			HashMap<String, SelectedBusDetail> selectedSeats ) {
		super();
		this.busKeys = busKeys;
		this.selectedSeats = selectedSeats;
		
	}

	public ArrayList<String> getBusKeys() {
		return busKeys;
	}

	public HashMap<String, SelectedBusDetail> getSelectedSeats() {
		return selectedSeats;
	}

	public void setBusKeys(ArrayList<String> busKeys) {
		this.busKeys = busKeys;
	}

	public void setSelectedSeats(
			HashMap<String, SelectedBusDetail> selectedSeats) {
		this.selectedSeats = selectedSeats;
	}	
}
