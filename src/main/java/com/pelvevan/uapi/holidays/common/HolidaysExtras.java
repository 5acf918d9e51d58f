/*
 * Groups extra details by extra type in a map that is created on the first put; putting a type
 * again replaces its whole list instead of appending to it.
 */
package com.pelvevan.uapi.holidays.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HolidaysExtras {
	
	Map<HolidaysExtrasType,List<HolidaysExtraDetails>> extraTypeMap;
	
	public void putExtraDetail(HolidaysExtrasType type,List<HolidaysExtraDetails> extraDetails){
		if(extraTypeMap == null){
			extraTypeMap = new HashMap<HolidaysExtrasType, List<HolidaysExtraDetails>>();
		}
		
		extraTypeMap.put(type, extraDetails);
		
	}

}
