/*
 * Response holding the list of what a package includes, null until set.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class PackageInclusions extends BaseResponse {
	
	private List<String> inclusionList = null;
}
