/*
 * Kinds of component that a package can include, such as flights, cruises and transfers.
 */
package com.pelvevan.uapi.holidays.common;

public enum PackageComponentType {
	
	FLIGHT,
	CRUISE,
	BUS,
	RAIL,
	TRANSFERS,
	SIGHTSEEING;

}
