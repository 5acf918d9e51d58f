/*
 * Full package description: basic info, itinerary stays and day descriptions, similar packages,
 * fares and terms.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;
import java.util.Map;

public class PackageDetails extends BaseResponse {

	
	private Long id;
	private PackageBasicInfo basicInfo;
	private List<PackageItineraryDetails> itinerary;
	private List<PackageItineraryDescription> itineraryDesc;
	private List<PackageDetails> similarPackages;
	private FareDetails priceDetails;
	private PackageTerms terms;

	/**
	 * Components are grouped by type, and each list holds AbstractComponent subclasses.
	 */
	private Map<PackageComponentType, List<AbstractComponent>> components;
}
