/*
 * Pricing breakdown as lists of tax info, one overall and others keyed per room by an integer.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.TaxInfo;

import java.util.List;
import java.util.Map;

public class PackagePricingInfo extends BaseResponse {
	
	private Map<Integer, List<TaxInfo>> roomWisePricingInfo = null;
	private List<TaxInfo> pricingInfo = null;
}
