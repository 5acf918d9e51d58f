/*
 * Cruise leg of a package: name and description, source and destination, departure and arrival
 * times, and cruise and cabin types.
 */
package com.pelvevan.uapi.holidays.common;

import java.util.Calendar;

public class CruiseComponent  extends AbstractComponent {
	private String name;
	private String desc;
	private String source;
	private String destination;
	private Calendar depTime;
	private Calendar arrTime;
	private String cruiseType;
	private String cabinType;

}
