/*
 * Destination entry with an id, a name, a domestic flag and a fixed-departure priority, all null
 * until set.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.base.BaseResponse;

public class HolidayDestination extends BaseResponse {
	private String id = null;
	private String name = null;
	private Boolean isDom = null;
	private Integer fixedDepPriority = null;
}
