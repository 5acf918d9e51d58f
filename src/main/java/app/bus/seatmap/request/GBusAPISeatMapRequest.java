/*
 * Request sent to look up a bus seat map, built in one call through its constructor and turned
 * into JSON by Gson. Each field is written under a single-letter key from A to J rather than under
 * its Java name. Every value, including the passenger count and both dates, is held as a String,
 * so any parsing or checking of them is left to the caller or the receiver.
 */
package app.bus.seatmap.request;

import app.common.request.ApiBaseRequestObject;

import com.google.gson.annotations.SerializedName;

public class GBusAPISeatMapRequest extends ApiBaseRequestObject {
	
	/**
	 * Static, so Gson leaves it out of the JSON; it stays available as a fixed action name for
	 * whatever code dispatches this request.
	 */
	public static final String ACTION_ID="BusAPISeatMapRequest";
	
	
	/**
	 * The wire format depends only on these letters: renaming a field is harmless, but changing a
	 * letter changes the JSON the receiver sees.
	 */
	@SerializedName("A")
	private String requestId;
	
	@SerializedName("B")
	private String mobile;
	
	@SerializedName("C")
	private String email;
	
	@SerializedName("D")
	private String machineId;
	
	@SerializedName("E")
	private String source;
	
	@SerializedName("F")
	private String destination;
	
	@SerializedName("G")
	private String busKey;
	
	/**
	 * Kept as text here, while GBusSeatMapRequestObject holds the passenger count as an int under
	 * a different key.
	 */
	@SerializedName("H")
	private String numOfPassengers;
	
	@SerializedName("I")
	private String dateOfDeparture;
	
	/**
	 * This field name starts with a capital letter, so the constructor and setter assign it
	 * without "this.".
	 */
	@SerializedName("J")
	private String SearchDate;

	
	/**
	 * Stores all ten arguments as given, with no null or format checks; the class has no
	 * no-argument constructor.
	 */
	public GBusAPISeatMapRequest(String requestId, String mobile, String email, String machineId, String source,
			String destination, String busKey, String numOfPassengers, String dateOfDeparture, String searchDate) {
		super();
		this.requestId = requestId;
		this.mobile = mobile;
		this.email = email;
		this.machineId = machineId;
		this.source = source;
		this.destination = destination;
		this.busKey = busKey;
		this.numOfPassengers = numOfPassengers;
		this.dateOfDeparture = dateOfDeparture;
		SearchDate = searchDate;
	}


	public String getBusKey() {
		return busKey;
	}
	
	public String getDateOfDeparture() {
		return dateOfDeparture;
	}
	
	public String getDestination() {
		return destination;
	}
	
	public String getEmail() {
		return email;
	}
	
	public String getMachineId() {
		return machineId;
	}
	
	public String getMobile() {
		return mobile;
	}
	
	public String getNumOfPassengers() {
		return numOfPassengers;
	}
	
	public String getRequestId() {
		return requestId;
	}
	
	public String getSearchDate() {
		return SearchDate;
	}
	
	public String getSource() {
		return source;
	}
	
	public void setBusKey(String busKey) {
		this.busKey = busKey;
	}
	
	public void setDateOfDeparture(String dateOfDeparture) {
		this.dateOfDeparture = dateOfDeparture;
	}
	
	public void setDestination(String destination) {
		this.destination = destination;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}
	
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
	public void setNumOfPassengers(String numOfPassengers) {
		this.numOfPassengers = numOfPassengers;
	}
	
	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}
	
	public void setSearchDate(String searchDate) {
		SearchDate = searchDate;
	}
	
	public void setSource(String source) {
		this.source = source;
	}
	
}
