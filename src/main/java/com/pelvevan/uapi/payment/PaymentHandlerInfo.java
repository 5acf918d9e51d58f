/*
 * Holds a medium, handler name, reference and sub-medium id as package-private fields with no
 * accessors.
 */
package com.pelvevan.uapi.payment;

public class PaymentHandlerInfo
{
	String medium;
	String handlerName;
	String reference;
	Integer subMediumId;
	
}
