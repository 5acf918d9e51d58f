package com.pelvevan.uapi.hotels.search;

import java.util.List;

/**
 * One filter: a type string and a list of untyped values.
 */
public class Filter {

	private String filterType;
	private List<Object> filterValue;

}
