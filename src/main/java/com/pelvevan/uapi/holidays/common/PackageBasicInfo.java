/*
 * Core facts about a package: name, tour code, description, source and destination cities,
 * currency, total nights, domestic flag, star category, tags, bookability and images.
 */
package com.pelvevan.uapi.holidays.common;

import java.util.Date;
import java.util.List;

public class PackageBasicInfo {
	
	private String name;
    private String tourCode;
    private String desc;
    /**
     * City ids and city names are kept in separate lists, for both source and destination.
     */
    private List<Integer> sourceCityIds;
    private List<String> sourceCityNames;
    private List<Integer> destCityIds;
    private List<String> destCityNames;
    private String currency;
    private Integer totalPackageNights;
    private Boolean isDomestic;
    private PackageStarCategory starCategory;
    
    private List<PackageTags> tags;
    private Boolean isBookable;
    private List<String> images;
    private List<String> thumbnails;
    
    /**
     * Validity is a start and end date plus a separate list of blackout dates.
     */
    private Date validStartDate;
    private Date validEndDate;
    private List<Date> blackOutDates;

}
