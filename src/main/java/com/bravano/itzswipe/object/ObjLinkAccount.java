/*
 * Holds a QR code, a response code and description, and a user type as public strings that start
 * empty. userType has no accessor and is read or written directly.
 */
package com.bravano.itzswipe.object;

public class ObjLinkAccount
{
	public String	qrCode		= "", 
			responseCode	= "", 
			responseDesc	= "", 
			userType		= "";

	public String getQrScanCode()
	{ return qrCode; }

	public String getResponseCode()
	{ return responseCode; }

	public String getResponseDesc()
	{ return responseDesc; }

	public String setQrScanCode()
	{ return qrCode; }

	public String setResponseCode()
	{ return responseCode; }

	public String setResponseDesc()
	{ return responseDesc; }

}
