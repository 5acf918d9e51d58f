/*
 * Contact phone and email for package enquiries, both null until set.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.base.BaseResponse;

public class PackageEnquiryInformation extends BaseResponse {
	private String phone = null;
	private String email = null;
}
