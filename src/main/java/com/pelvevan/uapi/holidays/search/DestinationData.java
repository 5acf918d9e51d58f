package com.pelvevan.uapi.holidays.search;

/**
 * The meaning of id depends on searchType, so read the two together.
 */
public class DestinationData {
	private HolidaySearchType searchType;// search type could be city, state,
											// tag, pkg name
	private String name;// place name / package name
	private Integer countryId;// id of destination's country required only in
								// case of cities
	private Long id; // could be one of placeid / pkgid / tagid depending upon
						// the type

	public String getName() {
		return name;
	}
}
