/*
 * Override categories; SeatInformation.addOverrideType stores their names as strings.
 */
package com.pelvevan.uapi.v2.bus.seatmap;

public enum OverrideType {
	 MALE, FEMALE, FIRSTOCCUPY
	}
