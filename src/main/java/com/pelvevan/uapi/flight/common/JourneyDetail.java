/*
 * Describes one journey option made of FlightData legs, together with seats left, a
 * manual-combination flag, a key, journey infos and messages grouped by type. Messages are keyed
 * by MessageType.name() strings, and both message getters return only the first text stored under
 * a type. addFlightData builds the leg list lazily, while setFlightDataList replaces it.
 */
package com.pelvevan.uapi.flight.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JourneyDetail{

	@SerializedName("A")
	private Integer seatsLeft;
	@SerializedName("B")
	private Boolean isManualCombination;
	@SerializedName("C")
	private ArrayList<FlightData> flightDataList;
	@SerializedName("D")
	private String key;
	@SerializedName("E")
	private HashMap<String, List<String>> messages;
	@SerializedName("F")
	private ArrayList<JourneyInfo> journeyInfoList;

	public void addFlightData(FlightData flightData){
		// The list is created on the first add, so getFlightDataList stays null until a leg is
		// added or a list is set.
		if(flightDataList == null){
			flightDataList = new ArrayList<FlightData>();
		}
		flightDataList.add(flightData);
	}

	public String getGeneralMessage(){
		// Same as getMessageOfType(MessageType.GENERAL): returns the first GENERAL text, or an
		// empty string when the map or that entry is missing.
		if(messages != null && messages.get(MessageType.GENERAL.name()) != null){
			return messages.get(MessageType.GENERAL.name()).get(0);
		}else
			return "";
	}

	public String getMessageOfType(MessageType messageType){
		if(messages != null && messages.get(messageType.name()) != null){
			return messages.get(messageType.name()).get(0);
		}else
			return "";
	}

	public Boolean getIsManualCombination() {
		// Null reads as false.
		return isManualCombination != null ? isManualCombination : false;
	}

	public ArrayList<FlightData> getFlightDataList() {
		return flightDataList;
	}

	public ArrayList<JourneyInfo> getJourneyInfoList() {
		return journeyInfoList;
	}

	public String getKey() {
		return key;
	}

	public HashMap<String, List<String>> getMessages() {
		return messages;
	}

	public Integer getSeatsLeft() {
		return seatsLeft;
	}

	public void setFlightDataList(ArrayList<FlightData> flightDataList) {
		this.flightDataList = flightDataList;
	}

	public void setIsManualCombination(Boolean isManualCombination) {
		this.isManualCombination = isManualCombination;
	}

	public void setJourneyInfoList(ArrayList<JourneyInfo> journeyInfoList) {
		this.journeyInfoList = journeyInfoList;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Writes the same field as setIsManualCombination.
	 */
	public void setManualCombination(Boolean isManualCombination) {
		this.isManualCombination = isManualCombination;
	}

	public void setMessages(HashMap<String, List<String>> messages) {
		this.messages = messages;
	}

	public void setSeatsLeft(Integer seatsLeft) {
		this.seatsLeft = seatsLeft;
	}

}
