/*
 * Holds lines of deal text and groups of inclusions, stored as a list of lists.
 */
package com.pelvevan.uapi.v2.hotels.search;

import java.util.List;

public class Deal {
	private List<String> dealText;
	private List<List<String>> inclusions;
}
