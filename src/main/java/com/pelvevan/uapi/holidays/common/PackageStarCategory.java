/*
 * Star category with a name and a priority, both held as strings.
 */
package com.pelvevan.uapi.holidays.common;

public class PackageStarCategory {
	
	private String name;
	private String priority;
}
