/*
 * Holds an order's item payload for whichever product it covers: money-transfer beneficiary and
 * transactions, flights with their travellers, a hotel result, or bus segments with insurance
 * extras. The hotel helpers walk from hotelData to its hotel info and return a default when any
 * link is null. Callers then get an empty string, "Not Specified" or a fresh empty list instead of
 * null. The plain getters return fields as stored, null included. The two bus maps use short Gson
 * keys.
 */
package com.pelvevan.uapi.order;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.order.BookedFlightTravellerData;
import com.pelvevan.uapi.insurance.InsuranceInfo;
import com.pelvevan.uapi.v2.bus.common.BusSegmentOrderItemsData;
import com.pelvevan.uapi.v2.hotels.search.HotelResult;
import com.pelvevan.uapi.v2.hotels.search.RoomResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class NewBaseOrderItemData {

	private String accountNo;
	private String beneName;
	/**
	 * Transaction rows for a money transfer, returned as stored by getDetails.
	 */
	List<MoneyTransferTransactionDetail> details;

	private ArrayList<FlightData> flights;

	private String IFSCCode;
	/**
	 * A primitive long, so a missing number reads as 0 and leading zeros cannot be kept.
	 */
	private long mobileNumber;
	private Calendar timelimit;
	private String transferType;
	private ArrayList<BookedFlightTravellerData> travellerDataList;

	private HotelResult hotelData;

	/**
	 * Insurance extras keyed by string, exposed through getExtraServices rather than a getter
	 * named after the field.
	 */
	@SerializedName("B")
	private Map<String, InsuranceInfo> busExtraServices;

	/**
	 * Bus segment item data keyed by string, read from JSON key A.
	 */
	@SerializedName("A")
	private Map<String, BusSegmentOrderItemsData> busSegmentOrderItemsDataMap;

	public String getHotelName() {
		// Checks hotelData, then its hotel info, then the name, left to right. Short-circuiting
		// stops before any call on null, so a missing link yields "".
		return null != hotelData && null != hotelData.getHotelInfo() && null != hotelData.getHotelInfo().getName() ? hotelData.getHotelInfo().getName() : "";
	}

	public String getHotelAddress() {
		// Same guarded chain as the name; a missing address yields "".
		return null != hotelData && null != hotelData.getHotelInfo() && null != hotelData.getHotelInfo().getAddress() ? hotelData.getHotelInfo().getAddress() : "";
	}

	public String getHotelCheckInTime() {
		// Unlike name and address, a missing check-in time falls back to the display text "Not
		// Specified".
		return null != hotelData && null != hotelData.getHotelInfo() && null != hotelData.getHotelInfo().getCheckInTime() ? hotelData.getHotelInfo().getCheckInTime() : "Not Specified";
	}

	public String getHotelCheckOutTime() {
		// Mirrors check-in: any null link returns "Not Specified".
		return null != hotelData && null != hotelData.getHotelInfo() && null != hotelData.getHotelInfo().getCheckOutTime() ? hotelData.getHotelInfo().getCheckOutTime() : "Not Specified";
	}

	public List<RoomResult> getHotelRoomResults() {
		// Returns a new empty list when rooms are absent, so callers can iterate without a null
		// check. Adding to that list does not change hotelData.
		return null != hotelData && null != hotelData.getRoomResults() ? hotelData.getRoomResults() : new ArrayList<>();
	}

	public String getAccountNo() {
		return accountNo;
	}

	public String getBeneName() {
		return beneName;
	}

	public Map<String, BusSegmentOrderItemsData> getBusSegmentOrderItemsDataMap() {
		return busSegmentOrderItemsDataMap;
	}

	public List<MoneyTransferTransactionDetail> getDetails() {
		return details;
	}

	public Map<String, InsuranceInfo> getExtraServices() {
		// Returns busExtraServices, whose field name differs from this getter.
		return busExtraServices;
	}

	public ArrayList<FlightData> getFlights() {
		return flights;
	}

	public HotelResult getHotels() {
		// Raw hotelData, possibly null, unlike the guarded hotel helpers above.
		return hotelData;
	}

	public String getIFSCCode() {
		return IFSCCode;
	}

	public long getMobileNumber() {
		return mobileNumber;
	}

	public Calendar getTimelimit() {
		return timelimit;
	}

	public String getTransferType() {
		return transferType;
	}

	public ArrayList<BookedFlightTravellerData> getTravellerDataList() {
		return travellerDataList;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setBeneName(String beneName) {
		this.beneName = beneName;
	}

	public void setDetails(List<MoneyTransferTransactionDetail> details) {
		this.details = details;
	}

	public void setFlights(ArrayList<FlightData> flights) {
		this.flights = flights;
	}

	public void setHotels(HotelResult hotelData) {
		this.hotelData = hotelData;
	}

	public void setIFSCCode(String iFSCCode) {
		// The field starts with a capital letter, so it differs from the parameter name and needs
		// no "this." qualifier.
		IFSCCode = iFSCCode;
	}

	public void setMobileNumber(long mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setTimelimit(Calendar timelimit) {
		this.timelimit = timelimit;
	}

	public void setTransferType(String transferType) {
		this.transferType = transferType;
	}

	public void setTravellerDataList(ArrayList<BookedFlightTravellerData> travellerDataList) {
		this.travellerDataList = travellerDataList;
	}

}
