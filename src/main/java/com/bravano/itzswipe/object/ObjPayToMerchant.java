/*
 * Amount, target mobile number, and a response code and description for a merchant payment, as
 * public strings that start empty.
 */
package com.bravano.itzswipe.object;

public class ObjPayToMerchant
{
	public String	amount			= "",
			toMobileNo		= "",
			responseCode	= "",
			responseDesc	= "";
}
