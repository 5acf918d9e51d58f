/*
 * Lists the payment lifecycle states: authorisation, capture, refund, failure and success.
 */
package com.pelvevan.uapi.payment;

public enum PaymentStatus
{
	AUTH_INITIALIZED,
	AUTHORISED,
	CAPTURE_INITIALISED,
	CAPTURED,
	REFUND_INITIALIZED,
	REFUNDED,
	FAILED,
	SUCCESS;
}
