/*
 * Describes an offered extra with its places, description, currency and fares; paxWiseFareDetail
 * groups fare lines first by pricing type, fixed or paxwise, and then by pax type.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.holidays.search.DestinationData;

import java.util.List;
import java.util.Map;

public class HolidaysExtraDetails {
	
	Long extraId;
	String extraName;
	DestinationData destination;
	FareDetails fareDetails;
	String currency;
	String desc;
	DestinationData source;
	Map<HolidaysExtraPricingType,Map<PaxType,List<HolidayExtraFareDetails>>> paxWiseFareDetail;

}
