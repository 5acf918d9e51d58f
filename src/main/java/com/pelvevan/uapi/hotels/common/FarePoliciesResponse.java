/*
 * Extends BaseResponse with a list of fare policy strings that starts empty rather than null.
 */
package com.pelvevan.uapi.hotels.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class FarePoliciesResponse extends BaseResponse {

	private List<String> farePolicy = new ArrayList<>();
	
}
