/*
 * Groups a FAQ response: a request type, a response code and description, and a list of
 * question-answer entries. The list starts null rather than empty, so readers must check it before
 * iterating until a setter or parser fills it.
 */
package com.bravano.itzswipe.object;

import java.util.ArrayList;

public class ObjFAQ
{
	public String				requestType			= "", responseCode = "", responseDesc = "";
	public ArrayList<ObjFaqQueAns> arrayListQueAns	= null;

	public ArrayList<ObjFaqQueAns> getArrayListQueAns()
	{ return arrayListQueAns; }

	public String getRequestType()
	{ return requestType; }

	public String getResponseCode()
	{ return responseCode; }

	public String getResponseDesc()
	{ return responseDesc; }

	public void setArrayListQueAns(ArrayList<ObjFaqQueAns> arrayListQueAns)
	{ this.arrayListQueAns = arrayListQueAns; }

	public void setRequestType(String requestType)
	{ this.requestType = requestType; }

	public void setResponseCode(String responseCode)
	{ this.responseCode = responseCode; }

	public void setResponseDesc(String responseDesc)
	{ this.responseDesc = responseDesc; }
}
