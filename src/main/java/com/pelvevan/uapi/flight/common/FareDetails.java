/*
 * Keeps the fare breakdown twice: per passenger type in paxWiseFareDetail, and for the whole
 * booking in totalFareDetail. Both inner maps are keyed by FareType.name() strings rather than by
 * the enum, so reads from the maps the getters return must use those names. The put methods create
 * maps lazily, while the setters replace a whole map.
 */
package com.pelvevan.uapi.flight.common;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.common.PaxType;

import java.util.HashMap;

public class FareDetails {
	@SerializedName("A")
	private HashMap<PaxType, HashMap<String, FareValue>> paxWiseFareDetail;
	@SerializedName("B")
	private HashMap<String, FareValue> totalFareDetail;


	public void putPaxWiseFareDetail(PaxType paxType, FareType fareType, FareValue fareValue){
		if(paxWiseFareDetail == null){
			paxWiseFareDetail = new HashMap<>();
		}
		// Example: putting (ADULT, TOTAL, v) into an empty object yields {ADULT: {"TOTAL": v}}. A
		// second put for the same pair replaces v.
		HashMap<String, FareValue> paxFareDetail = paxWiseFareDetail.get(paxType);
		if(paxFareDetail == null){
			paxFareDetail = new HashMap<>();
			paxWiseFareDetail.put(paxType, paxFareDetail);
		}
		paxFareDetail.put(fareType.name(), fareValue);
	}

	public void putTotalFareDetail(FareType fareType, FareValue fareValue){
		if(totalFareDetail == null){
			totalFareDetail = new HashMap<>();
		}
		// Same overwrite rule as the per-passenger map: one value per fare type name.
		totalFareDetail.put(fareType.name(), fareValue);
	}

	public HashMap<PaxType, HashMap<String, FareValue>> getPaxWiseFareDetail() {
		return paxWiseFareDetail;
	}

	public HashMap<String, FareValue> getTotalFareDetail() {
		return totalFareDetail;
	}

	public void setPaxWiseFareDetail(
			HashMap<PaxType, HashMap<String, FareValue>> paxWiseFareDetail) {
		this.paxWiseFareDetail = paxWiseFareDetail;
	}

	public void setTotalFareDetail(HashMap<String, FareValue> totalFareDetail) {
		this.totalFareDetail = totalFareDetail;
	}

}
