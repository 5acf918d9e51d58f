/*
 * One guest with a name, an age and a free-text type.
 */
package com.pelvevan.uapi.hotels.common;

public class Passenger {

	private String name;
	
	private Integer age;
	
	private String type;

}
