/*
 * A blackout period given by a start date and an end date.
 */
package com.pelvevan.uapi.holidays.common;

import java.util.Date;

public class PackageBlackOutDates {
	
	private Date startDate;
	private Date endDate;

}
