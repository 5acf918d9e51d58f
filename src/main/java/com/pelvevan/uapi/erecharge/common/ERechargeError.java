/*
 * Fixed outcome codes, from SUCCESS through subscriber, bill, product, operator and reference
 * failures.
 */
package com.pelvevan.uapi.erecharge.common;

public enum ERechargeError {
	SUCCESS, INVALID_SUBSCRIBER_NUMBER, BILL_ALREADY_PAID, FATAL_BILL_ERROR, BOOK_LIMIT_ERROR, INVALID_PRODUCT, INVALID_OPERATOR, INVALID_TYPE, INVALID_REFERENCE_ID, FATAL_ERROR
}
