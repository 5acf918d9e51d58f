/*
 * Holds a list of holiday destinations on top of the base response; the list starts null.
 */
package com.pelvevan.uapi.holidays.home;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.holidays.common.HolidayDestination;

import java.util.List;

public class HolidayHomePageResponse extends BaseResponse{

	private List<HolidayDestination> destList = null;
}
