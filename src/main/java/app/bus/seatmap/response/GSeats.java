/*
 * Gson wrapper that holds the seat list under key A; it starts as an empty list, and the
 * constructor and setter store whatever list reference they are given, including null.
 */
package app.bus.seatmap.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class GSeats extends ApiBaseResponseObject implements Serializable {
	@SerializedName("A")
	private ArrayList<GSeat> seatList = new ArrayList<GSeat>();

	public GSeats() {
		super();
	}

	public GSeats(ArrayList<GSeat> seatList) {
		super();
		this.seatList = seatList;
	}

	public ArrayList<GSeat> getSeatList() {
		return seatList;
	}

	public void setSeatList(ArrayList<GSeat> seatList) {
		this.seatList = seatList;
	};

}
