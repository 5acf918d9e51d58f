/*
 * Bus order payload that maps each journey leg to its booked segment data.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.order.BaseOrderItemsData;

import java.util.Map;

public class BusOrderItemsData extends BaseOrderItemsData {

	/**
	 * Gson reads and writes the map under the name A, so the annotation value fixes the JSON key.
	 */
	@SerializedName("A")
	private Map<BusJourneyType, BusSegmentOrderItemsData> segments;

}
