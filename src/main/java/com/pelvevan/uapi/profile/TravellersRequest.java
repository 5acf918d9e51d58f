/*
 * Traveller query with paging (start index and size), a name filter and a flag that asks for a
 * count.
 */
package com.pelvevan.uapi.profile;

import com.pelvevan.uapi.common.Traveller;

public class TravellersRequest extends Traveller {
	Integer startIndex,numOfTravellers;
	String nameQuery;
	Boolean withCount;
}
