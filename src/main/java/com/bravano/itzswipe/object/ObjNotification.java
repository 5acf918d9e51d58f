/*
 * Groups a notification response: a request type, a response code and description, and a list of
 * ObjNotificationData entries. The list starts null, so callers must check it before use. The
 * setter stores the given list itself, so later changes to that list show through this object.
 */
package com.bravano.itzswipe.object;

import java.util.ArrayList;

public class ObjNotification
{
	public String	requestType	= "", responseCode = "", responseDesc = "";
	public ArrayList<ObjNotificationData>	arrayListNotificationDatas	= null;

	public ArrayList<ObjNotificationData> getArrayListNotificationDatas()
	{
		return arrayListNotificationDatas;
	}

	public String getRequestType()
	{ return requestType; }

	public String getResponseCode()
	{ return responseCode; }

	public String getResponseDesc()
	{ return responseDesc; }

	public void setArrayListNotificationDatas(ArrayList<ObjNotificationData> arrayListNotificationDatas)
	{
		this.arrayListNotificationDatas = arrayListNotificationDatas;
	}

	public void setRequestType(String requestType)
	{ this.requestType = requestType; }

	public void setResponseCode(String responseCode)
	{ this.responseCode = responseCode; }

	public void setResponseDesc(String responseDesc)
	{ this.responseDesc = responseDesc; }
}
