/*
 * Flat map of fare amounts by FareType. Each named getter reads one entry through getAmount, and
 * putFareDetail writes entries.
 */
package com.pelvevan.uapi.flight.common;

import java.util.HashMap;

public class FareDetail {
	HashMap<FareType, Double> fareInfos;

	public double getTotal(){
		return getAmount(FareType.TOTAL);
	}

	public double getBaseFare(){
		return getAmount(FareType.BASE_FARE);
	}

	public double getFuelSurcharge(){
		return getAmount(FareType.FUEL_SURCHARGE);
	}

	public double getTransactionFee(){
		return getAmount(FareType.TRANSACTION_FEE);
	}

	public double getTaxes(){
		return getAmount(FareType.TAXES);
	}

	public double getDiscount(){
		return getAmount(FareType.DISCOUNT);
	}

	private double getAmount(FareType type){
		// A null map and an absent type both read as 0.0, so a fare that was never put looks the
		// same as a zero fare.
		return fareInfos != null && fareInfos.containsKey(type) ? fareInfos.get(type) : 0.0;
	}

	public void putFareDetail(FareType type, double value){
		// The map is created on the first put; putting the same type again overwrites the earlier
		// value.
		if(fareInfos == null){
			fareInfos = new HashMap<>();
		}
		fareInfos.put(type, value);
	}
}
