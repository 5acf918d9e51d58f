/*
 * Groups carriers with three search flags; the carrier list starts empty and grows through
 * addCarrier.
 */
package com.pelvevan.uapi.flight.search;

import com.pelvevan.uapi.flight.common.CarrierDesc;

import java.util.ArrayList;

public class CarrierListData {

	/**
	 * Boxed Booleans stay null until set, so callers can tell "not given" from false; unboxing a
	 * null one throws NullPointerException.
	 */
	private Boolean isOfflineSearch;
	private Boolean isMultiHop;
	private Boolean allowDiscounted;
	private ArrayList<CarrierDesc> carriers;

	public CarrierListData() {
		carriers = new ArrayList<CarrierDesc>();
	}

	public void addCarrier(CarrierDesc carrier) {
		carriers.add(carrier);
	}

	public Boolean getAllowDiscounted() {
		return allowDiscounted;
	}

	public ArrayList<CarrierDesc> getCarriers() {
		return carriers;
	}

	public Boolean getIsOfflineSearch() {
		return isOfflineSearch;
	}

	/**
	 * Reads and writes the isMultiHop field despite the shorter accessor name.
	 */
	public Boolean getMultiHop() {
		return isMultiHop;
	}

	public void setAllowDiscounted(Boolean allowDiscounted) {
		this.allowDiscounted = allowDiscounted;
	}

	public void setCarriers(ArrayList<CarrierDesc> carriers) {
		this.carriers = carriers;
	}

	public void setIsOfflineSearch(Boolean isOfflineSearch) {
		this.isOfflineSearch = isOfflineSearch;
	}

	public void setMultiHop(Boolean isMultiHop) {
		this.isMultiHop = isMultiHop;
	}
}
