/*
 * Groups fare values by fare type in one map, so each type appears at most once.
 */
package com.pelvevan.uapi.erecharge.common;

import java.util.Map;

public class ERechargeFareDetails {
	private Map<ERechargeFareType, ERechargeFareValue> fares;
}
