/*
 * Hotel in a package: id, name, meal plan, room type, description, star category, address, images
 * and review data.
 */
package com.pelvevan.uapi.holidays.common;

import java.util.List;

public class PackageHotelDetails {
	
	private Integer id;
	private String mealPlanName;
	private String roomType;
	private String name;
	private String desc;
	private Integer starCategory;
	private String address;   
	private List<String> images;
	private HotelTripAdvisorData tripAdvisorData;
}
