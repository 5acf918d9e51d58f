/*
 * Extends JourneyDetail with a fare breakdown, three nullable flags read from short JSON keys, and
 * local selection, filter and same-source/destination state. Fares live in a map inside
 * FareDetails keyed by FareType name. putTotalFareDetail builds that structure on demand and
 * writes into it. getFareOfType and getTotalFare read amounts back from it, so fares must be
 * populated first, by deserialization, setFares or putTotalFareDetail.
 */
package com.pelvevan.uapi.flight.search;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.flight.common.FareDetails;
import com.pelvevan.uapi.flight.common.FareType;
import com.pelvevan.uapi.flight.common.FareValue;
import com.pelvevan.uapi.flight.common.JourneyDetail;

import java.util.HashMap;

public class SearchResultJourneyDetail extends JourneyDetail{
	
	@SerializedName("G")
	private FareDetails fares;

	@SerializedName("H")
	private Boolean isBlockingAllowed;
	
	@SerializedName("I")
	private Boolean isUpgradeAllowed;
	
	@SerializedName("J")
	private Boolean isMultiCar;
	
	/**
	 * Public and unannotated, so callers can reach it directly as well as through isSelected and
	 * setSelected.
	 */
	public boolean isSelected = false;
	
	public boolean isFilter = false;

	/**
	 * Starts true, as do the other three same-* flags below.
	 */
	private boolean isSameSource = true;

	private boolean isSameDest = true;

	private boolean isSameReturnDest = true;

	private boolean isSameReturnSource = true;

	/**
	 * @param fareType
	 * @param fareValue
	 */
	public void putTotalFareDetail(FareType fareType, FareValue fareValue){
		// Creates the container and then its map on first use, so the first put lands in fresh
		// objects; later calls reuse both.
		if(fares == null){
			fares = new FareDetails();
		}
		if(fares.getTotalFareDetail() == null){
			fares.setTotalFareDetail(new HashMap<String, FareValue>());
		}
		// Keys by enum name, which is the key getFareOfType looks up; putting the same type again
		// replaces the earlier value, e.g. putting TOTAL and then calling getTotalFare returns
		// that value's amount.
		fares.getTotalFareDetail().put(fareType.name(), fareValue);
	}

	/**
	 * @return double
	 */
	public double getTotalFare(){
		return getFareOfType(FareType.TOTAL);
	}

	/**
	 * @param fareType
	 * @return double
	 */
	public double getFareOfType(FareType fareType){
		FareValue fV = this.fares.getTotalFareDetail().get(fareType.name());
		// An absent type yields 0.0, so a missing fare reads the same as a zero fare.
		return (fV == null)?0d: fV.getAmount();
	}

	/**
	 * @return Boolean return false on null else original value
	 */
	public Boolean getBlockingAllowed() {
		// Null becomes false here, whereas getMultiCar and getUpgradeAllowed pass null through
		// unchanged.
		return (isBlockingAllowed == null)? false: isBlockingAllowed;
	}
	
	/**
	 * @return FareDetails
	 */
	public FareDetails getFares() {
		return fares;
	}

	/**
	 * @return Boolean
	 */
	public Boolean getMultiCar() {
		return isMultiCar;
	}
	public Boolean getUpgradeAllowed() {
		return isUpgradeAllowed;
	}

	public boolean isFilter() {
		return isFilter;
	}
	public boolean isSameDest() {
		return isSameDest;
	}
	public boolean isSameReturnDest() {
		return isSameReturnDest;
	}
	public boolean isSameReturnSource() {
		return isSameReturnSource;
	}
	public boolean isSameSource() {
		return isSameSource;
	}
	public boolean isSelected() {
		return isSelected;
	}
	/**
	 * @param isBlockingAllowed
	 */
	public void setBlockingAllowed(Boolean isBlockingAllowed) {
		this.isBlockingAllowed = isBlockingAllowed;
	}
	/**
	 * @param fares
	 */
	public void setFares(FareDetails fares) {
		this.fares = fares;
	}
	public void setFilter(boolean isFilter) {
		this.isFilter = isFilter;
	}
	
	/**
	 * @param isMultiCar
	 */
	public void setMultiCar(Boolean isMultiCar) {
		this.isMultiCar = isMultiCar;
	}
	public void setSameDest(boolean isSameDest) {
		this.isSameDest = isSameDest;
	}
	public void setSameReturnDest(boolean isSameReturnDest) {
		this.isSameReturnDest = isSameReturnDest;
	}
	public void setSameReturnSource(boolean isSameReturnSource) {
		this.isSameReturnSource = isSameReturnSource;
	}
	public void setSameSource(boolean isSameSource) {
		this.isSameSource = isSameSource;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public void setUpgradeAllowed(Boolean isUpgradeAllowed) {
		this.isUpgradeAllowed = isUpgradeAllowed;
	}



}
