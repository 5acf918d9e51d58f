/*
 * Builds the bus search request sent under ACTION_ID, serialized under keys A to J. It holds
 * contact details, machine id, route, departure date, passenger count, timeout and a search
 * category. The category holds one of the SEARCHED_CONSTANT codes and defaults to ALL;
 * isSearchCategoryCached checks it against CACHED.
 */
package app.bus.searchbox.request;

import app.common.request.ApiBaseRequestObject;

import com.google.gson.annotations.SerializedName;

public class GBusSearchRequestObject extends ApiBaseRequestObject {

	public static final String ACTION_ID = "BusAPISearchRequest";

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

	@SerializedName("H")
	private int numOfpassengers;

	@SerializedName("I")
	private String busSearchCategory;

	@SerializedName("J")
	private long searchTimeOut;

	/**
	 * Takes its values by position, with busSearchCategory last after searchTimeOut. Source,
	 * destination and date are three adjacent Strings, so swapped arguments compile without
	 * complaint.
	 */
	public GBusSearchRequestObject(String requestId, String mobile,
			String email, String machineId, String source, String destination,
			String dateOfdeparture, int numOfpassengers, long searchTimeOut,String busSearchCategory) {
		super();
		this.requestId = "1";
		this.mobile = mobile;
		this.email = email;
		this.machineId = machineId;
		this.source = source;
		this.destination = destination;
		this.dateOfdeparture = dateOfdeparture;
		this.numOfpassengers = numOfpassengers;
		this.searchTimeOut = searchTimeOut;
		this.busSearchCategory=busSearchCategory;

	}

	public GBusSearchRequestObject() {
		super();
		// The contact fields stay null and the category defaults to the ALL code "3". Source,
		// destination, date and count are left for the setters.
		this.mobile = null;
		this.email = null;
		this.machineId = null;
		busSearchCategory=SEARCHED_CONSTANT.ALL.getSearchedConstants();
	}

	public String getNumOfSeats(){
		// The plural applies only above one: 2 gives "2 Seats", while 1 and 0 give "1 Seat" and "0
		// Seat".
		return (numOfpassengers > 1)?numOfpassengers+" Seats":numOfpassengers+" Seat";
	}

	/**
	 * Checks whether the search category is the cached one.
	 */
	public boolean isSearchCategoryCached(){
		// Compares case-insensitively with the CACHED code "2". A null category, possible through
		// the setter or the full constructor, throws NullPointerException.
		return (getBusSearchCategory().equalsIgnoreCase(SEARCHED_CONSTANT.CACHED.getSearchedConstants()));
	}

	public enum SEARCHED_CONSTANT{

		CACHED("2"),
		ALL("3");

		public String searchedConstants;



		private SEARCHED_CONSTANT(String searchedConstants) {
			this.searchedConstants = searchedConstants;
		}



		public String getSearchedConstants() {
			return searchedConstants;
		}

	}
	public String getBusSearchCategory() {
		return busSearchCategory;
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

	public long getSearchTimeOut() {
		return searchTimeOut;
	}

	public String getSource() {
		return source;
	}

	public void setBusSearchCategory(String busSearchCategory) {
		// Accepts any string, but isSearchCategoryCached recognises only the CACHED code.
		this.busSearchCategory = busSearchCategory;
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
		this.requestId = "1";
	}

	public void setSearchTimeOut(long searchTimeOut) {
		this.searchTimeOut = searchTimeOut;
	}

	public void setSource(String source) {
		this.source = source;
	}

}
