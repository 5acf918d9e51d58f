/*
 * Lists the kinds of operation a payment transaction can record.
 */
package com.pelvevan.uapi.payment;

public enum PaymentOperation
{
	CASHBACK,
	TRANSFER,
	SENT_TO_BANK,
	MONEY_ADDED,
	PAID_FOR_ORDER,
	EXPIRED,
	REVERSAL
}
