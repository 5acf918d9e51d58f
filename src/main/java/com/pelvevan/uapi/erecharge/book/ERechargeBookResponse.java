/*
 * Booking response holding one reference string, null until something assigns it.
 */
package com.pelvevan.uapi.erecharge.book;

import com.pelvevan.uapi.base.BaseResponse;

public class ERechargeBookResponse extends BaseResponse {
	private String referenceId = null;
}
