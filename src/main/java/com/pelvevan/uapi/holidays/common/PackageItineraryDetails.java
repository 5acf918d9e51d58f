/*
 * A city stay in a package: city, meal plan, room type, nights and hotel ids.
 */
package com.pelvevan.uapi.holidays.common;

import java.util.List;

public class PackageItineraryDetails {
	
	private Long cityId;
	private String city;
	private String mealPlan;
	private String roomType;
	private Integer nights;
	private List<Long> hotelId;

}
