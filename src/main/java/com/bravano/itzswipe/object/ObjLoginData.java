/*
 * Carries a login response: session, device and user identifiers, a request type, a response code
 * and description, a system username, two link strings, a wallet list and a profile. The wallet
 * list and the profile start null. getUserName, getMobileNo and getEmail all read through
 * objProfileDetails, so it must be set before they are called.
 */
package com.bravano.itzswipe.object;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ObjLoginData
{
	public String				sessionId			= "", deviceId = "";
	public String username			= "";
	public String requestType		= "";
	public String responseCode		= "";

	public String getSysUsername()
	{
		return sysUsername;
	}

	public void setSysUsername(String sysUsername)
	{
		this.sysUsername = sysUsername;
	}

	public String	responseDesc	= "";
	public String	sysUsername		= "";
	public String 	icwLocatorLink	= "";
	public String 	nrdLink			= "";

	public ArrayList<ObjWallet> arrWallet = null;
	public ObjProfileDetails	objProfileDetails	= null;

	public ArrayList<ObjWallet> getArrWallet()
	{
		return arrWallet;
	}

	public String getDeviceId()
	{
		return deviceId;
	}

	public ObjProfileDetails getObjProfileDetails()
	{
		return objProfileDetails;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public String getResponseCode()
	{
		return responseCode;
	}

	public String getResponseDesc()
	{
		return responseDesc;
	}

	public String getSessionId()
	{
		return sessionId;
	}

	/**
	 * Returns the raw username field. By contrast, getUserName below builds a display name from
	 * the profile.
	 */
	public String getUsername()
	{ return username; }

	public void setArrWallet(ArrayList<ObjWallet> arrWallet)
	{
		this.arrWallet = arrWallet;
	}

	public void setDeviceId(String deviceId)
	{
		this.deviceId = deviceId;
	}

	public void setObjProfileDetails(ObjProfileDetails objProfileDetails)
	{
		this.objProfileDetails = objProfileDetails;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setResponseCode(String responseCode)
	{
		this.responseCode = responseCode;
	}

	public void setResponseDesc(String responseDesc)
	{
		this.responseDesc = responseDesc;
	}

	public void setSessionId(String sessionId)
	{
		this.sessionId = sessionId;
	}

	public void setUsername(String username)
	{ this.username = username; }

	public String getUserName() {
		// Joins the first, middle and last names with single spaces and no trimming. An empty
		// middle name therefore leaves two spaces, so "A", "", "B" becomes "A  B", and a null part
		// appears as the text null. Throws NullPointerException while objProfileDetails is null.
		return objProfileDetails.firstName + " " + objProfileDetails.middleName + " " + objProfileDetails.lastName;
	}

	public String getMobileNo() {
		// Delegates to the profile, so it also throws NullPointerException when no profile is set;
		// getEmail below behaves the same way.
		return objProfileDetails.getMobileNo();
	}

	public String getEmail() {
		return objProfileDetails.getEmailId();
	}
}
