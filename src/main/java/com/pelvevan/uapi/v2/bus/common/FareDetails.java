/*
 * Stores fares per passenger type, each as a map from fare-type name to FareValue.
 * putPaxWiseFareDetail fills the nested maps lazily. getTotalFare and getResellerKickback read the
 * adult TOTAL and INCENTIVE entries, and equals compares adult totals through hasAdultTotal and
 * getTotalFare.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.common.FareValue;
import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.v3.hotels.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class FareDetails {
	private HashMap<String, FareValue> totalFareDetail;
	private HashMap<PaxType, Map<String, FareValue>> paxWiseFareDetail;

	/**
	 * Creates the outer map and each per-passenger map on first use; a repeated type for the same
	 * passenger overwrites the earlier value. The getters look entries up by FareType.name()
	 * strings, so stored types must use that exact spelling.
	 */
	public void putPaxWiseFareDetail(PaxType key, String type, FareValue fareValue) {
		if (paxWiseFareDetail == null)
			paxWiseFareDetail = new HashMap<PaxType, Map<String, FareValue>>();

		Map<String, FareValue> fareDetail = paxWiseFareDetail.get(key);
		if (fareDetail == null)
		{
			fareDetail = new HashMap<String, FareValue>();
			paxWiseFareDetail.put(key, fareDetail);
		}
		fareDetail.put(type, fareValue);

	}

	/**
	 * Throws NullPointerException when there is no adult map or no TOTAL entry; hasAdultTotal
	 * tests exactly those conditions.
	 */
	public double getTotalFare()
	{
		return paxWiseFareDetail.get(PaxType.ADULT).get(FareType.TOTAL.name()).getAmount();
	}
	/**
	 * Fails the same way as getTotalFare when the adult INCENTIVE entry is absent.
	 */
	public double getResellerKickback()
	{
		return paxWiseFareDetail.get(PaxType.ADULT).get(FareType.INCENTIVE.name()).getAmount();
	}

	// Two fare details are equal when their adult totals match to two decimals
	@Override
	public boolean equals(Object obj)
	{
		// Returns false unless both sides hold an adult total, so an instance without one is not
		// equal even to itself.
		if (!(obj instanceof FareDetails) || !hasAdultTotal() || !((FareDetails) obj).hasAdultTotal())
			return false;
		return CommonUtil.formatDoubleTo2Decimal(getTotalFare(), 0.00d).equalsIgnoreCase(CommonUtil.formatDoubleTo2Decimal(((FareDetails) obj).getTotalFare(), 0.00d));
	}

	private boolean hasAdultTotal()
	{
		if (paxWiseFareDetail == null)
			return false;
		Map<String, FareValue> adult = paxWiseFareDetail.get(PaxType.ADULT);
		return adult != null && adult.get(FareType.TOTAL.name()) != null;
	}
}
