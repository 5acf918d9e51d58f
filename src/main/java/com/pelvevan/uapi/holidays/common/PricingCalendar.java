/*
 * Price of a package on one date; price is a primitive double, so it defaults to 0.0.
 */
package com.pelvevan.uapi.holidays.common;

import java.util.Date;

public class  PricingCalendar{
	private Long packageId;
	private Date date;
	private double price;
	
	
}
