/*
 * Groups a pricing policy response: a request type, a response code and description, a title, a
 * description and a sub-description, a list of ObjPricingTableHeaders, a list of ObjPricingEntry
 * rows and one ObjPricingInfo. The strings start empty, but the two lists and the info object
 * start null, so readers must check them before use. Each accessor reads or replaces exactly one
 * field.
 */
package com.bravano.itzswipe.object;

import java.util.ArrayList;

public class ObjPricingPolicy
{
	public String								requestType			= "";
	public String								responseCode		= "";
	public String								responseDesc		= "";
	public String								title				= "";
	public String								desc				= "";
	public String								subDesc				= "";

	/**
	 * The headers and entries are stored as separate lists, and nothing here checks that each
	 * entry lines up with the header count.
	 */
	public ArrayList<ObjPricingTableHeaders>	arrHeaders			= null;
	public ArrayList<ObjPricingEntry>			arrayListEntry		= null;
	/**
	 * The info object has no default, so getObjPricingInfo returns null until the setter or a
	 * parser assigns it.
	 */
	public ObjPricingInfo						objPricingInfo		= null;


	public ArrayList<ObjPricingTableHeaders> getArrHeaders()
	{ return arrHeaders; }

	public ArrayList<ObjPricingEntry> getArrayListEntry()
	{ return arrayListEntry; }

	public String getDesc()
	{ return desc; }

	public ObjPricingInfo getObjPricingInfo()
	{ return objPricingInfo; }

	public String getRequestType()
	{ return requestType; }

	public String getResponseCode()
	{ return responseCode; }

	public String getResponseDesc()
	{ return responseDesc; }

	public String getSubDesc()
	{
		return subDesc;
	}

	public String getTitle()
	{ return title; }

	public void setArrHeaders(ArrayList<ObjPricingTableHeaders> arrHeaders)
	{ this.arrHeaders = arrHeaders; }

	public void setArrayListEntry(ArrayList<ObjPricingEntry> arrayListEntry)
	{ this.arrayListEntry = arrayListEntry; }

	public void setDesc(String desc)
	{ this.desc = desc; }

	public void setObjPricingInfo(ObjPricingInfo objPricingInfo)
	{ this.objPricingInfo = objPricingInfo; }

	public void setRequestType(String requestType)
	{ this.requestType = requestType; }

	public void setResponseCode(String responseCode)
	{ this.responseCode = responseCode; }

	public void setResponseDesc(String responseDesc)
	{ this.responseDesc = responseDesc; }

	public void setSubDesc(String subDesc) {
		this.subDesc = subDesc;
	}

	public void setTitle(String title)
	{ this.title = title; }

}
