/*
 * Amenities for one flight, stored for Gson under keys A to C. They are a baggage allowance map
 * nested by baggage type and then passenger type, plus nullable meal and smoking flags.
 * getCheckinBaggageForAdult walks that map down to the adult check-in entry.
 */
package com.pelvevan.uapi.flight.common;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.ssr.v2.BaggageInformation;

import java.util.HashMap;

public class Amenities {
	@SerializedName("A")
	private HashMap<String, HashMap<PaxType, BaggageInformation>> baggage;
	@SerializedName("B")
	private Boolean isMealAvailable;
	@SerializedName("C")
	private Boolean isSmokingAllowed;

	public int getCheckinBaggageForAdult(){
		// baggage is keyed by the baggage type's name
		HashMap<PaxType, BaggageInformation> hashMap = baggage != null ? baggage.get(BaggageType.CHECKIN.name()) : null;
		BaggageInformation adultBaggage = hashMap != null ? hashMap.get(PaxType.ADULT) : null;
		// Any missing level gives 0: a null map, no CHECKIN entry, no ADULT entry, or a null
		// quantity. Otherwise the quantity is narrowed with intValue.
		return adultBaggage != null && adultBaggage.getQuantity() != null ? adultBaggage.getQuantity().intValue() : 0;
	}

	public HashMap<String, HashMap<PaxType, BaggageInformation>> getBaggage() {
		return baggage;
	}

	public Boolean getMealAvailable() {
		return isMealAvailable;
	}

	public Boolean getSmokingAllowed() {
		return isSmokingAllowed;
	}
}
