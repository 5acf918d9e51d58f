/*
 * Search request naming a region string and a recharge category; either may be null.
 */
package com.pelvevan.uapi.erecharge.search;

import com.pelvevan.uapi.base.BaseRequest;
import com.pelvevan.uapi.erecharge.common.ERechargeCategory;

public class ERechargeSearchRequest extends BaseRequest{
	private String region;
	private ERechargeCategory category;
}
