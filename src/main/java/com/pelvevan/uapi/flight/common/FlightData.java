/*
 * Describes one flight leg for Gson, with each field stored under a one-letter key from A to R. It
 * holds the marketing and operating carriers, departure and arrival airports with times, fare
 * class per passenger type, stops, durations and amenities. Some getters turn null into a default
 * (stops become 0, return becomes false), while others hand back the raw field, which may be null.
 * Paired accessors such as getIsRefundable and getRefundable read and write the same field.
 */
package com.pelvevan.uapi.flight.common;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.common.PaxType;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightData {

	/**
	 * Renaming a letter changes the JSON format, so data written under the old letter no longer
	 * maps to this field.
	 */
	@SerializedName("A")
	private Integer key;
	@SerializedName("B")
	private CarrierDesc carrier;
	@SerializedName("C")
	private CarrierDesc operatedByCarrier;
	@SerializedName("D")
	private FlightDataAirportDesc departureDetail;
	@SerializedName("E")
	private FlightDataAirportDesc arrivalDetail;
	@SerializedName("F")
	private String flightNumber;
	/**
	 * One fare class and fare basis per passenger type for this leg.
	 */
	@SerializedName("G")
	private HashMap<PaxType, FareClassData> fareClassData;
	@SerializedName("H")
	private String aircraftType;
	@SerializedName("I")
	private Integer noOfStops;
	/**
	 * These airports drive getNoOfStopsWithAirportCode; noOfStops is a separate count and is not
	 * derived from this list.
	 */
	@SerializedName("J")
	private ArrayList<AirportDesc> stopoverAirports;
	/**
	 * This is a primitive, so an unset value is 0 rather than null, unlike layoverTime.
	 */
	@SerializedName("K")
	private long flightTime;
	@SerializedName("L")
	private Long layoverTime;
	@SerializedName("M")
	private Boolean isReturn;
	@SerializedName("N")
	private Amenities amenities;
	@SerializedName("O")
	private EquipmentType equipmentType;
	@SerializedName("P")
	private Boolean isNextDayArrival;
	@SerializedName("Q")
	private Boolean isRefundable;
	@SerializedName("R")
	private Boolean isOnlyHandbaggage;


	public boolean isLayover(){
		// The Long is unboxed before it is compared with 0. Example: null gives false, 0 gives
		// false, and 45 gives true.
		return layoverTime != null && layoverTime != 0;
	}

	public boolean isReturn(){
		// Null reads as false here; getReturn returns the raw Boolean instead, which may be null.
		return isReturn == null ? false : isReturn;
	}

	public Integer getNoOfStops(){
		// Null reads as 0, so callers get a number even when no count was stored.
		return noOfStops == null ? 0 : noOfStops;
	}

	/**
	 * Builds a suffix from the stopover codes only, not from the count. Codes "AAA" and "BBB" give
	 * " (AAA&BBB)", and a null or empty list gives an empty string.
	 */
	public String getNoOfStopsWithAirportCode(){
		String andString = "";
		StringBuilder builder = new StringBuilder("");
		if(stopoverAirports!=null && stopoverAirports.size()>0){
			builder.append(" (");
			for (AirportDesc airport : stopoverAirports) {
				// Airports without a code are skipped, and the separator is only written after the
				// first code. If every code is null the result is " ()".
				if (airport.getCode()!=null) {
					builder.append(andString).append(airport.getCode());
					andString = "&";
				}
			}
			builder.append(")");
		}
		return builder.toString();
	}
	/**
	 * Used when Gson or a caller fills the object field by field through the setters.
	 */
	public FlightData() {
		super();
	}

	/**
	 * Each argument is stored as given; the lists, the map and amenities are kept by reference,
	 * not copied.
	 */
	public FlightData(Integer key, CarrierDesc carrier,
			CarrierDesc operatedByCarrier,
			FlightDataAirportDesc departureDetail,
			FlightDataAirportDesc arrivalDetail, String flightNumber,
			HashMap<PaxType, FareClassData> fareClassData,
			String aircraftType, Integer noOfStops,
			ArrayList<AirportDesc> stopoverAirports, long flightTime,
			Long layoverTime, Boolean isReturn, Amenities amenities,
			EquipmentType equipmentType, Boolean isNextDayArrival,
			Boolean isRefundable, Boolean isOnlyHandbaggage) {
		super();
		this.key = key;
		this.carrier = carrier;
		this.operatedByCarrier = operatedByCarrier;
		this.departureDetail = departureDetail;
		this.arrivalDetail = arrivalDetail;
		this.flightNumber = flightNumber;
		this.fareClassData = fareClassData;
		this.aircraftType = aircraftType;
		this.noOfStops = noOfStops;
		this.stopoverAirports = stopoverAirports;
		this.flightTime = flightTime;
		this.layoverTime = layoverTime;
		this.isReturn = isReturn;
		this.amenities = amenities;
		this.equipmentType = equipmentType;
		this.isNextDayArrival = isNextDayArrival;
		this.isRefundable = isRefundable;
		this.isOnlyHandbaggage = isOnlyHandbaggage;
	}

	public String getAircraftType() {
		return aircraftType;
	}

	public Amenities getAmenities() {
		return amenities;
	}

	public FlightDataAirportDesc getArrivalDetail() {
		return arrivalDetail;
	}

	public CarrierDesc getCarrier() {
		return carrier;
	}

	public FlightDataAirportDesc getDepartureDetail() {
		return departureDetail;
	}

	public EquipmentType getEquipmentType() {
		return equipmentType;
	}

	public HashMap<PaxType, FareClassData> getFareClassData() {
		return fareClassData;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public long getFlightTime() {
		return flightTime;
	}

	/**
	 * getIsNextDayArrival and getNextDayArrival both return this same nullable field.
	 */
	public Boolean getIsNextDayArrival() {
		return isNextDayArrival;
	}

	public Boolean getIsOnlyHandbaggage() {
		return isOnlyHandbaggage;
	}

	/**
	 * getIsRefundable and getRefundable return the same field; the same holds for
	 * getIsOnlyHandbaggage and getOnlyHandbaggage.
	 */
	public Boolean getIsRefundable() {
		return isRefundable;
	}

	public Integer getKey() {
		return key;
	}

	public Long getLayoverTime() {
		return layoverTime;
	}

	public Boolean getNextDayArrival() {
		return isNextDayArrival;
	}

	public Boolean getOnlyHandbaggage() {
		return isOnlyHandbaggage;
	}

	public CarrierDesc getOperatedByCarrier() {
		return operatedByCarrier;
	}

	public Boolean getRefundable() {
		return isRefundable;
	}

	/**
	 * Returns the raw Boolean, which may be null; isReturn() gives the null-safe form.
	 */
	public Boolean getReturn() {
		return isReturn;
	}

	public ArrayList<AirportDesc> getStopoverAirports() {
		return stopoverAirports;
	}

	public void setAircraftType(String aircraftType) {
		this.aircraftType = aircraftType;
	}

	public void setAmenities(Amenities amenities) {
		this.amenities = amenities;
	}

	public void setArrivalDetail(FlightDataAirportDesc arrivalDetail) {
		this.arrivalDetail = arrivalDetail;
	}

	public void setCarrier(CarrierDesc carrier) {
		this.carrier = carrier;
	}

	public void setDepartureDetail(FlightDataAirportDesc departureDetail) {
		this.departureDetail = departureDetail;
	}

	public void setEquipmentType(EquipmentType equipmentType) {
		this.equipmentType = equipmentType;
	}

	public void setFareClassData(HashMap<PaxType, FareClassData> fareClassData) {
		this.fareClassData = fareClassData;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public void setFlightTime(long flightTime) {
		this.flightTime = flightTime;
	}

	/**
	 * setIsNextDayArrival and setNextDayArrival write the same field, as do the other Is/non-Is
	 * setter pairs below.
	 */
	public void setIsNextDayArrival(Boolean isNextDayArrival) {
		this.isNextDayArrival = isNextDayArrival;
	}

	public void setIsOnlyHandbaggage(Boolean isOnlyHandbaggage) {
		this.isOnlyHandbaggage = isOnlyHandbaggage;
	}

	public void setIsRefundable(Boolean isRefundable) {
		this.isRefundable = isRefundable;
	}

	public void setIsReturn(Boolean isReturn) {
		this.isReturn = isReturn;
	}

	public void setKey(Integer key) {
		this.key = key;
	}

	public void setLayoverTime(Long layoverTime) {
		this.layoverTime = layoverTime;
	}

	public void setNextDayArrival(Boolean isNextDayArrival) {
		this.isNextDayArrival = isNextDayArrival;
	}

	public void setNoOfStops(Integer noOfStops) {
		this.noOfStops = noOfStops;
	}

	public void setOnlyHandbaggage(Boolean isOnlyHandbaggage) {
		this.isOnlyHandbaggage = isOnlyHandbaggage;
	}

	public void setOperatedByCarrier(CarrierDesc operatedByCarrier) {
		this.operatedByCarrier = operatedByCarrier;
	}

	public void setRefundable(Boolean isRefundable) {
		this.isRefundable = isRefundable;
	}

	public void setReturn(Boolean isReturn) {
		this.isReturn = isReturn;
	}

	public void setStopoverAirports(ArrayList<AirportDesc> stopoverAirports) {
		this.stopoverAirports = stopoverAirports;
	}




}
