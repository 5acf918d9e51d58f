/*
 * Reply to a holiday enquiry, carrying a lead id on top of the base response.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.base.BaseResponse;

public class HolidaySendEnquiryResponse extends BaseResponse {
	
	private Long leadId;
}
