/*
 * A surcharge amount of a given type over a date range.
 */
package com.pelvevan.uapi.holidays.common;

import java.util.Date;

public class PackageSurchargeDates {
	
	private Date startDate;
	private Date endDate;
	private String type;
	private Double amount;

}
