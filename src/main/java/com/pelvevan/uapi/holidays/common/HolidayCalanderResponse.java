/*
 * Response listing per-date package prices between a start date and an end date, in one currency.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.Date;
import java.util.List;

public class HolidayCalanderResponse extends BaseResponse {
	private Date startDate;
	private Date endDate;
	private String currency;
	private List<PricingCalendar> calDetails; 
	

}
