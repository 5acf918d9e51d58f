/*
 * Wraps one fare amount as a nullable Double and serves as the value type of the
 * ERechargeFareDetails map.
 */
package com.pelvevan.uapi.erecharge.common;

public class ERechargeFareValue {
	private Double amount;
}
