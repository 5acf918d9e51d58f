/*
 * Counts the travellers in a room by pax type; the map is created on the first put, and putting a
 * type again replaces its earlier count.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.common.PaxType;
import java.util.HashMap;
import java.util.Map;

public class RoomDetail {
	private Map<PaxType,Integer> passengerTypes;
	
	public void putPaxDetails(PaxType paxType,Integer value){
		if(passengerTypes == null){
			passengerTypes = new HashMap<PaxType, Integer>();
		}
		passengerTypes.put(paxType, value);
		
	}
}
