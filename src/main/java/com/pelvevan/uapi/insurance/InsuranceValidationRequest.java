/*
 * Bundles a plan code, an itinerary key, the travellers and a return date. The constructor sets
 * all four fields, keeping the given list reference.
 */
package com.pelvevan.uapi.insurance;

import com.pelvevan.uapi.common.Traveller;

import java.util.Date;
import java.util.List;

public class InsuranceValidationRequest {
	List<? extends Traveller> passengers;
	Date returnDate;
	String code, itinerarykey;

	public InsuranceValidationRequest(String code, String itinerarykey, List<? extends Traveller> passengers, Date returnDate) {
		this.code = code;
		this.itinerarykey = itinerarykey;
		this.passengers = passengers;
		this.returnDate = returnDate;
	}
}
