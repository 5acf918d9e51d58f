/*
 * Merchant name, business name, bank account and IFSC code, plus a response code and description,
 * as public strings that start empty.
 */
package com.bravano.itzswipe.object;

public class ObjMerchant
{
	public String	responseCode		= "", 
			responseDesc		= "", 
			name				= "", 
			businessName		= "", 
			bankAccNo			= "", 
			ifscCode			= "";

}
