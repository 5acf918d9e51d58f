/*
 * Arrival information for a package: location, an emergency contact number and suggested tipping,
 * each null until set.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.base.BaseResponse;

public class PackageArrivalInstructions extends BaseResponse {
	
	private String arrivalLocation = null;
	private String emergencyContactNo = null;
	private String suggestedTipping = null;
}
