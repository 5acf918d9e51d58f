/*
 * Five sort options for hotel results, starting with NONE.
 */
package com.pelvevan.uapi.hotels.common;

public enum SortCriteria {

	NONE,
	
	RECOMMENDED,
	
	TRIPADVISOR,
	
	PRICE,
	
	STARRATING,

	;
	
}
