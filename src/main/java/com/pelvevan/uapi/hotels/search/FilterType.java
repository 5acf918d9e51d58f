package com.pelvevan.uapi.hotels.search;

/**
 * Two filter kinds, each given a string name at construction.
 */
public enum FilterType {
	STAR_FILTER("starFilter"),
	REGION_FILTER("regionFilter");
	
	private String name;
	
	private FilterType(String name){
		this.name = name;
	}
}
