/*
 * Transfer in a package: name, description, source, destination, and pickup and drop times.
 */
package com.pelvevan.uapi.holidays.common;

import java.util.Calendar;

public class TransfersComponent extends AbstractComponent {
	private String name;
	private String desc;
	private String source;
	private String destination;
	private Calendar pickUp;
	private Calendar drop;

}
