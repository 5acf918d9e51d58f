/*
 * Seat-map reply for a single bus, read from JSON with single-letter keys, with helper methods
 * that turn raw fields into display values. The two stop helpers split the stops held in
 * busStopsList into pickup and drop-off lists. The time helpers read the departure and arrival
 * strings in a day/month/year hour:minute layout and return an empty string when a value is
 * missing or cannot be parsed. Seat data itself is passed on untouched through GSeats.
 */
package app.bus.seatmap.response;

import app.bus.searchbox.response.GBusStop;
import app.bus.searchbox.response.GBusStops;
import app.common.response.ApiBaseResponseObject;
import app.util.DateUtil;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class GBusAPISeatMapResponse extends ApiBaseResponseObject implements
		Serializable {

	@SerializedName("A")
	private String requestId;

	@SerializedName("B")
	private String seatmapdetailsid;

	@SerializedName("C")
	private String suppliername;

	@SerializedName("D")
	private String busservicenumber;

	@SerializedName("E")
	private String bustype;

	@SerializedName("F")
	private String departuretime;

	@SerializedName("G")
	private String arivaltime;

	@SerializedName("H")
	private String avialableseats;

	@SerializedName("I")
	private String buskey;

	/**
	 * Source for getPickUpPoints and getDropOffPoints; both require it to be non-null.
	 */
	@SerializedName("J")
	private GBusStops busStopsList;

	@SerializedName("K")
	private GSeats seatsList;

	@SerializedName("L")
	private String businformation;

	@SerializedName("M")
	private String bussearchquery;

	/**
	 * Starts as "N", so it stays "N" unless the JSON supplies key N or the setter changes it.
	 */
	@SerializedName("N")
	private String isphotoidapplicable = "N";

	/**
	 * Builds a new list on every call holding stops whose type equals "P" in any case; a null stop
	 * list or a null stop type throws NullPointerException.
	 */
	public ArrayList<GBusStop> getPickUpPoints() {

		ArrayList<GBusStop> list = new ArrayList<GBusStop>();
		for (GBusStop stop : getBusStopsList().getBusStopList()) {
			if (stop.getBusstoptype().equalsIgnoreCase("P")) {
				list.add(stop);
			}
		}
		return list;
	}

	/**
	 * Exact complement of getPickUpPoints: every stop whose type is not "P", including any other
	 * code, lands here, so together the two lists hold every stop once.
	 */
	public ArrayList<GBusStop> getDropOffPoints() {
		ArrayList<GBusStop> list = new ArrayList<GBusStop>();
		for (GBusStop stop : getBusStopsList().getBusStopList()) {
			if (!stop.getBusstoptype().equalsIgnoreCase("P")) {
				list.add(stop);
			}
		}
		return list;
	}

	/**
	 * Needs both times to be non-empty; it extracts the time part of each with the pattern
	 * "dd/MM/yyyy HH:mm" and hands departure then arrival to DateUtil.getDurationString, otherwise
	 * it returns "".
	 */
	public String getDurationForUI() {
		if (!StringUtil.isNullOrEmpty(getArivaltime())
				&& !StringUtil.isNullOrEmpty(getDeparturetime())) {
			return DateUtil
					.getDurationString(
							DateUtil.extractTimeFromTimeStamp(
									getDeparturetime(), "dd/MM/yyyy HH:mm"),
							DateUtil.extractTimeFromTimeStamp(getArivaltime(),
									"dd/MM/yyyy HH:mm"));
		}
		return "";

	}
	
	/**
	 * Parses departuretime and reformats it on a 12-hour clock with an AM/PM marker, so a value
	 * ending in 21:30 gives "09:30 PM"; new formatter objects are built on every call.
	 */
	public String getDepartureTimeDisplay() {
		SimpleDateFormat parseingFormat = new SimpleDateFormat(
				"dd/mm/yyyy HH:mm");
		SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm aa");
		if (!StringUtil.isNullOrEmpty(getDeparturetime())) {
			try {
				return displayFormat.format(parseingFormat
						.parse(departuretime));
			} catch (ParseException e) {
				return "";
			}
		} else {
			return "";
		}
	}

	/**
	 * Same conversion as getDepartureTimeDisplay applied to arivaltime; an empty value or a parse
	 * failure returns "".
	 */
	public String getArrivalTimeDisplay() {
		SimpleDateFormat parseingFormat = new SimpleDateFormat(
				"dd/mm/yyyy HH:mm");
		SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm aa");
		if (!StringUtil.isNullOrEmpty(getArivaltime())) {
			try {
				return displayFormat.format(parseingFormat.parse(arivaltime));
			} catch (ParseException e) {
				return "";
			}
		} else {
			return "";
		}
	}

	public String getArivaltime() {
		return arivaltime;
	}

	public String getAvialableseats() {
		return avialableseats;
	}

	public GBusStops getBusStopsList() {
		return busStopsList;
	}

	public String getBusinformation() {
		return businformation;
	}

	public String getBuskey() {
		return buskey;
	}

	public String getBussearchquery() {
		return bussearchquery;
	}

	public String getBusservicenumber() {
		return busservicenumber;
	}

	public String getBustype() {
		return bustype;
	}

	public String getDeparturetime() {
		return departuretime;
	}

	public String getIsphotoidapplicable() {
		return isphotoidapplicable;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getSeatmapdetailsid() {
		return seatmapdetailsid;
	}

	/**
	 * Returns the GSeats wrapper; callers reach the individual seats through its getSeatList.
	 */
	public GSeats getSeatsList() {
		return seatsList;
	}

	public String getSuppliername() {
		return suppliername;
	}

	public void setArivaltime(String arivaltime) {
		this.arivaltime = arivaltime;
	}

	public void setAvialableseats(String avialableseats) {
		this.avialableseats = avialableseats;
	}

	public void setBusStopsList(GBusStops busStopsList) {
		this.busStopsList = busStopsList;
	}

	public void setBusinformation(String businformation) {
		this.businformation = businformation;
	}

	public void setBuskey(String buskey) {
		this.buskey = buskey;
	}

	public void setBussearchquery(String bussearchquery) {
		this.bussearchquery = bussearchquery;
	}

	public void setBusservicenumber(String busservicenumber) {
		this.busservicenumber = busservicenumber;
	}

	public void setBustype(String bustype) {
		this.bustype = bustype;
	}

	public void setDeparturetime(String departuretime) {
		this.departuretime = departuretime;
	}

	public void setIsphotoidapplicable(String isphotoidapplicable) {
		this.isphotoidapplicable = isphotoidapplicable;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public void setSeatmapdetailsid(String seatmapdetailsid) {
		this.seatmapdetailsid = seatmapdetailsid;
	}

	public void setSeatsList(GSeats seatsList) {
		this.seatsList = seatsList;
	}

	public void setSuppliername(String suppliername) {
		this.suppliername = suppliername;
	}
	
	

}
