/*
 * Holds package fares in two maps, one keyed by fare type for the whole package and one keyed
 * first by pax type and then by fare type. Both maps stay null until the first put, so readers
 * must allow for null.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.common.PaxType;
import java.util.HashMap;
import java.util.Map;

public class FareDetails {
	
	private Map<FareType, FareValue> totalFareDetail;
	private Map<PaxType, Map<FareType,FareValue>> paxWiseFareDetail;
	
	
	
	public void putPaxWiseFareDetail(PaxType paxType,FareType type,FareValue value){
		if(paxWiseFareDetail == null){
			paxWiseFareDetail = new HashMap<PaxType, Map<FareType,FareValue>>();
		}
		// The inner map for a pax type is created the first time that type is seen; putting the
		// same pax type and fare type again overwrites the earlier value.
		Map<FareType,FareValue> paxValue = paxWiseFareDetail.get(paxType);
		if(paxValue == null){
			paxValue = new HashMap<FareType, FareValue>();
			paxWiseFareDetail.put(paxType, paxValue);
		}
		
		paxValue.put(type, value);
	}
	
	public void putTotalFareDetail(FareType type,FareValue value){
		if(totalFareDetail == null){
			totalFareDetail = new HashMap<FareType, FareValue>();
		}
		
		totalFareDetail.put(type, value);
		
	}

}
