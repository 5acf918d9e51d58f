/*
 * Response carrying an ordered list of input field enums; the list may be null.
 */
package com.pelvevan.uapi.erecharge.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class ERechargeFieldsResponse extends BaseResponse {
	private List<ERechargeField> fields;
}
