/*
 * Identifies a set of flights by carrier code and flight list. A key is built either by parsing a
 * '#'-separated key string or by joining two existing keys.
 */
package app.flight.searchboxdiscounted.response;

import app.common.response.BaseObject;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;

public class FlightDiscountKey extends BaseObject {
	@SerializedName("flight_list")
	public ArrayList<String> flights;

	@SerializedName("carrier_code")
	public String carrierCode;

	/**
	 * Parsing "all" gives carrierCode "al" and flights ["al"], so isAll returns true for this tag.
	 */
	public static FlightDiscountKey ALL_TAG = new FlightDiscountKey("all");

	/**
	 * Expects carrierCode to be set; a key built by the empty constructor, or from null, empty or
	 * one-character input, leaves it null.
	 */
	public boolean isAll() {
		return carrierCode.equals("al");
	}

	public FlightDiscountKey() {
		flights = new ArrayList<String>();
	}

	// The first two characters are the carrier code; the last character is dropped before splitting on '#'.
	public FlightDiscountKey(String key) {
		// Example: "XX12#XX34#" gives carrierCode "XX" and, once the trailing '#' is dropped,
		// flights ["XX12", "XX34"]. For a one-character key, substring(0, 2) throws; the empty
		// catch absorbs it, leaving a null carrier and an empty list.
		flights = new ArrayList<String>();
		try {
			if (!StringUtil.isNullOrEmpty(key)) {

				carrierCode = key.substring(0, 2);
				flights = new ArrayList<String>(Arrays.asList(
						key.substring(0, key.length() - 1).split("#")));
			}
		} catch (Exception e) {

		}
	}

	/**
	 * hashCode and equals both delegate to BaseObject; nothing declared here compares carrierCode
	 * or flights.
	 */
	@Override
	public int hashCode() {

		return super.hashCode();
	}

	@Override
	public boolean equals(Object object) {
		return super.equals(object);
	}

	/**
	 * Takes the carrier only from the first key and copies both flight lists into a new list, with
	 * the first key's flights ahead of the second's.
	 */
	public FlightDiscountKey(FlightDiscountKey flightKeyOne,
			FlightDiscountKey flightKeyTwo) {
		flights = new ArrayList<String>();
		carrierCode = flightKeyOne.carrierCode;
		flights.addAll(flightKeyOne.flights);
		flights.addAll(flightKeyTwo.flights);
	}
}
