/*
 * Response carrying a customer's name, amount and id; each is a wrapper type that may be null.
 */
package com.pelvevan.uapi.erecharge.common;

import com.pelvevan.uapi.base.BaseResponse;

public class ERechargeCustomerDetails extends BaseResponse {
	private String name;
	private Double amount;
	private Long id;
}
