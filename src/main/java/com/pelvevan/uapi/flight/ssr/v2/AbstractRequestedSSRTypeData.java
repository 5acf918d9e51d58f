/*
 * Adds two lists to a keyed SSR type entry: the flight keys it applies to (C) and its SSR options
 * (B). Each list stays null until its overload of addToList runs for the first time. The overloads
 * are chosen by argument type, so an int argument boxes to Integer and goes to the flight keys.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract  class AbstractRequestedSSRTypeData extends AbstractSSRTypeData {
	
	@SerializedName(value="C")
    private List<Integer> applicableFlightKeys;

	@SerializedName(value="B")
	private List<AbstractSSRInformation> ssrData;

	/**
	 * Options go into a LinkedList, which keeps them in call order.
	 */
	public void addToList(AbstractSSRInformation value) {
		if(this.ssrData == null)
			this.ssrData = new LinkedList<>();
		ssrData.add(value);
	}

	public void addToList(Integer value) {
		if(this.applicableFlightKeys == null)
			this.applicableFlightKeys = new ArrayList<>();
		applicableFlightKeys.add(value);
	}
}
