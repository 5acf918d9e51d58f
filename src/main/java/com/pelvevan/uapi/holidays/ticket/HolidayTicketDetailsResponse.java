/*
 * Gathers everything shown for one booked package: arrival instructions, components, extras, hotel
 * stays, itinerary descriptions, journey details, terms, payment details and traveller profiles.
 * The fields are package-private and this class has no setters, so only code in this package or
 * reflection can assign them. Each getter returns the stored object itself, so changes made to a
 * returned list or map are seen by this response.
 */
package com.pelvevan.uapi.holidays.ticket;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.holidays.common.AbstractComponent;
import com.pelvevan.uapi.holidays.common.HolidaysBookingExtrasDetails;
import com.pelvevan.uapi.holidays.common.HolidaysTicketJourneyDetails;
import com.pelvevan.uapi.holidays.common.PackageArrivalInstructions;
import com.pelvevan.uapi.holidays.common.PackageItineraryDescription;
import com.pelvevan.uapi.holidays.common.PackageTerms;
import com.pelvevan.uapi.profile.Profile;

import java.util.List;
import java.util.Map;

/*
 * response bean for package ticket details
 * */
public class HolidayTicketDetailsResponse extends BaseResponse {

	PackageArrivalInstructions arrivalInstructions;
	/**
	 * Components are grouped under String keys, each key holding a list of them.
	 */
	Map<String, List<AbstractComponent>> components;
	List<HolidaysBookingExtrasDetails> extrasDetails;
	List<HolidaysTicketHotelDetails> hotelDetails;
	List<PackageItineraryDescription> itinDesc;
	HolidaysTicketJourneyDetails journeyDetails;
	/**
	 * Boxed Double, so it is null when never set rather than defaulting to zero.
	 */
	Double packageConversionRate;
	PackageTerms packageTerms;
	PackageTicketPaymentDetails paymentDetails;
	List<Profile> travellerDetails;

	public PackageArrivalInstructions getArrivalInstructions() {
		return arrivalInstructions;
	}

	public Map<String, List<AbstractComponent>> getComponents() {
		return components;
	}

	public List<HolidaysBookingExtrasDetails> getExtrasDetails() {
		return extrasDetails;
	}

	public List<HolidaysTicketHotelDetails> getHotelDetails() {
		return hotelDetails;
	}

	public List<PackageItineraryDescription> getItinDesc() {
		return itinDesc;
	}

	public HolidaysTicketJourneyDetails getJourneyDetails() {
		return journeyDetails;
	}

	public Double getPackageConversionRate() {
		return packageConversionRate;
	}

	public PackageTerms getPackageTerms() {
		return packageTerms;
	}

	public PackageTicketPaymentDetails getPaymentDetails() {
		return paymentDetails;
	}

	public List<Profile> getTravellerDetails() {
		return travellerDetails;
	}

}
