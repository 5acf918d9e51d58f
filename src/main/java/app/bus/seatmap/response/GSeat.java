/*
 * One seat in a seat map, read from JSON with single-letter keys and then queried by the seat-map
 * UI. Its boolean helpers read raw text fields: status "y" means empty, the type text decides
 * seating versus sleeping, and vertical and gender flags are single letters compared without
 * regard to case. Equality uses only the seat number. getSeatConfig passes the seat to
 * NewSeat.getDrawableImage to choose its drawing.
 */
package app.bus.seatmap.response;

import app.bus.seatmap.NewSeat;
import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class GSeat extends ApiBaseResponseObject implements Serializable {
	@SerializedName("A")
	private String seatNumber;

	@SerializedName("B")
	private String seatPos;

	@SerializedName("C")
	private String type;

	@SerializedName("D")
	private String status;

	@SerializedName("E")
	private String gender;

	@SerializedName("F")
	private String seatDeck;

	@SerializedName("G")
	private String seatFare;

	@SerializedName("H")
	private String kickBack;

	@SerializedName("I")
	private String verticalBirth; // 'y' or 'n'

	@SerializedName("J")
	private String isphotoidapplicable = "N";

	/**
	 * Defaults to "both"; the ten-argument constructor never sets it, so only JSON key K or the
	 * setter change it.
	 */
	@SerializedName("K")
	private String availableFor = "both";

	public GSeat(String seatNumber, String seatPos, String type,
			String status, String gender, String seatDeck, String seatFare,
			String kickBack, String verticalBirth, String isphotoidapplicable) {
		super();
		this.seatNumber = seatNumber;
		this.seatPos = seatPos;
		this.type = type;
		this.status = status;
		this.gender = gender;
		this.seatDeck = seatDeck;
		this.seatFare = seatFare;
		this.kickBack = kickBack;
		this.verticalBirth = verticalBirth;
		this.isphotoidapplicable = isphotoidapplicable;
	}

	public GSeat() {
		super();
	}

	/**
	 * Local selection state; it is public and has no SerializedName, so Gson writes it under its
	 * Java name "isSelected".
	 */
	public boolean isSelected = false;

	/**
	 * True only when status is "y" or "Y"; a null status throws NullPointerException.
	 */
	public boolean isSeatEmpty() {
		return getStatus().equalsIgnoreCase("y") ? true : false;
	}

	public boolean isSeatSitting() {
		return getType().toLowerCase().contains("seat") ? true : false;
	}

	/**
	 * Because && binds tighter than ||, this is true when the type contains "berth", or when it
	 * contains "sleeper" but not "semi": "semi sleeper" gives false, while "semi berth" gives
	 * true.
	 */
	public boolean isSeatSleeping() {
		return getType().toLowerCase().contains("berth")
				|| getType().toLowerCase().contains("sleeper")
				&& !getType().toLowerCase().contains("semi") ? true : false;
	}

	/**
	 * Needs the vertical flag to be "y" in any case and a type without "seat"; a vertical seater
	 * therefore gives false.
	 */
	public boolean isSeatVerticle() {
		return getVerticalBirth().equalsIgnoreCase("y")
				&& !getType().toLowerCase().contains("seat") ? true : false;
	}

	public boolean isPassengerFemale() {
		return getGender().equalsIgnoreCase("f") ? true : false;
	}

	/**
	 * Compares seat numbers ignoring case; the argument is cast to GSeat, so passing another type
	 * throws ClassCastException and passing null throws NullPointerException.
	 */
	public boolean equals(Object seat) {
		return(this.seatNumber.equalsIgnoreCase(((GSeat)seat).getSeatNumber()));
	}
	
	public NewSeat.SEAT_CONFIG getSeatConfig(){
		return NewSeat.getDrawableImage(this);
	}
	
	public String getAvailableFor() {
		return availableFor;
	}

	public String getGender() {
		return gender;
	}

	public String getKickBack() {
		return kickBack;
	}

	public String getSeatDeck() {
		return seatDeck;
	}

	public String getSeatFare() {
		return seatFare;
	}

	public String getSeatNumber() {
		return seatNumber;
	}

	public String getSeatPos() {
		return seatPos;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public String getVerticalBirth() {
		return verticalBirth;
	}

	public void setAvailableFor(String availableFor) {
		this.availableFor = availableFor;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setKickBack(String kickBack) {
		this.kickBack = kickBack;
	}

	public void setSeatDeck(String seatDeck) {
		this.seatDeck = seatDeck;
	}

	public void setSeatFare(String seatFare) {
		this.seatFare = seatFare;
	}

	public void setSeatNumber(String seatNumber) {
		this.seatNumber = seatNumber;
	}

	public void setSeatPos(String seatPos) {
		this.seatPos = seatPos;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVerticalBirth(String verticalBirth) {
		this.verticalBirth = verticalBirth;
	};

}
