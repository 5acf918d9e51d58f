package app.bus.seatmap.request;

import app.common.request.ApiBaseRequestObject;

import com.google.gson.annotations.SerializedName;

public class GBusSeatMapRequestObject extends ApiBaseRequestObject {
	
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
	private String dateOfdeparture;
	
	/**
	 * As an int this is 0 until set, so an object built with the no-argument constructor sends 0
	 * rather than omitting the key.
	 */
	@SerializedName("H")
	private int numOfpassengers;
	
	@SerializedName("I")
	private int busKey;
	

	/**
	 * Leaves every String null and both ints 0 until the setters are called.
	 */
	public GBusSeatMapRequestObject() {
		super();
	}
	public GBusSeatMapRequestObject(String requestId, String mobile, String email, String machineId, String source,
			String destination, String dateOfdeparture, int numOfpassengers, int busKey) {
		super();
		this.requestId = requestId;
		this.mobile = mobile;
		this.email = email;
		this.machineId = machineId;
		this.source = source;
		this.destination = destination;
		this.dateOfdeparture = dateOfdeparture;
		this.numOfpassengers = numOfpassengers;
		this.busKey = busKey;
	}
	public int getBusKey() {
		return busKey;
	}
	
	public String getDateOfdeparture() {
		return dateOfdeparture;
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
	public int getNumOfpassengers() {
		return numOfpassengers;
	}
	public String getRequestId() {
		return requestId;
	}
	public String getSource() {
		return source;
	}
	public void setBusKey(int busKey) {
		this.busKey = busKey;
	}
	public void setDateOfdeparture(String dateOfdeparture) {
		this.dateOfdeparture = dateOfdeparture;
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
	public void setNumOfpassengers(int numOfpassengers) {
		this.numOfpassengers = numOfpassengers;
	}
	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}
	public void setSource(String source) {
		this.source = source;
	}
}
