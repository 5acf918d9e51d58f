/*
 * Response that maps GST numbers to their stored details, filled one entry at a time. A display
 * list and a presence check are both read from that map.
 */
package com.pelvevan.uapi.common.gst;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Will store the GST informations
 *
 */
public class UserGstDataResponse extends BaseResponse {
	
	Map<String, UserGstDetail> gstNoToState;
	
	/**
	 * A repeated gstNo replaces the earlier detail.
	 */
	public void putGstnumberToDetail ( String gstNo, UserGstDetail uaDetail ) {
		if ( gstNoToState == null ) {
			gstNoToState = new HashMap<String, UserGstDetail>();
		}
		gstNoToState.put(gstNo, uaDetail);
	}
	
	/**
	 * Call only after putGstnumberToDetail, since the map is created there. The list follows
	 * HashMap iteration order.
	 */
	public List<String> getGstNosListForDisplay() {
		List<String> displayGstNos = new ArrayList<String>();
		for(UserGstDetail detail:gstNoToState.values()){
			displayGstNos.add(detail.getGstNoForDisplay());
		}
		return displayGstNos;
	} 

	public boolean isGstDataPresent() {
		
		if(gstNoToState!=null && gstNoToState.size()>0){
			
			return true;
		}
		else
			return false;
	}

	public Map<String, UserGstDetail> getGstNoToState() {
		return gstNoToState;
	}

}
