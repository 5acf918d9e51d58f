/*
 * Flight booking request built around an itinerary key and the traveller list; the constructor
 * also fills the inherited delivery data, product type and travel info fields. Markup,
 * missed-saving info, GST data and the selected extra service are set afterwards through setters,
 * and of the fields declared here only the traveller list has a getter.
 */
package com.pelvevan.uapi.flight.book;

import com.pelvevan.uapi.common.ExtraServiceData;
import com.pelvevan.uapi.common.ExtraServiceType;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.SelectedExtraServiceData;
import com.pelvevan.uapi.common.book.AbstractBookingRequest;
import com.pelvevan.uapi.common.book.CorporateTravelInfo;
import com.pelvevan.uapi.common.book.MissedSavingInfo;
import com.pelvevan.uapi.common.gst.OrderGstDataUpdateRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightBookingRequest extends AbstractBookingRequest {
	private HashMap<ExtraServiceType, ExtraServiceData> extraServiceMap;
	private ArrayList<FlightTravellersData> flightTravellersData;
	private String itinKey;

	/**
	 * Boxed Double, so an absent markup stays null rather than 0.
	 */
	private Double markup;
	private MissedSavingInfo missedSavingInfo;
	private OrderGstDataUpdateRequest gstData;
	private SelectedExtraServiceData selectedExtraService;

	/**
	 * Assigns the inherited deliveryData, productType and travelInfo fields directly, so
	 * AbstractBookingRequest must expose them to subclasses; the traveller list is stored by
	 * reference as given.
	 */
	public FlightBookingRequest(String itinkey, ArrayList<FlightTravellersData> flightTravellersData, 
			DeliveryData deliveryData, ProductType productType, CorporateTravelInfo travelInfo) {
		this.itinKey = itinkey;
		this.flightTravellersData = flightTravellersData;
		this.deliveryData = deliveryData;
		this.productType = productType;
		this.travelInfo = travelInfo;
	}

	public ArrayList<FlightTravellersData> getFlightTravellersData() {
		return flightTravellersData;
	}
	
	public void setGstData(OrderGstDataUpdateRequest gstData) {
		this.gstData = gstData;
	}
	
	public void setItinKey(String itinKey) {
		this.itinKey = itinKey;
	}
	
	public void setMarkup(Double markup) {
		this.markup = markup;
	}

	public void setMissedSavingInfo(MissedSavingInfo missedSavingInfo) {
		this.missedSavingInfo = missedSavingInfo;
	}

	public void setSelectedExtraService(SelectedExtraServiceData selectedExtraService) {
		this.selectedExtraService = selectedExtraService;
	}
}
