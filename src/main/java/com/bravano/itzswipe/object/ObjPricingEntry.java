/*
 * Pairs a key string with a list of ObjPricingServices. The list starts null, and the setter keeps
 * the caller's list itself rather than a copy.
 */
package com.bravano.itzswipe.object;

import java.util.ArrayList;

public class ObjPricingEntry
{
	public String							key						= "";
	public ArrayList<ObjPricingServices>	arrayListServices	= null;

	public ArrayList<ObjPricingServices> getArrayListServices()
	{
		return arrayListServices;
	}

	public String getKey()
	{ return key; }

	public void setArrayListServices(ArrayList<ObjPricingServices> arrayListServices)
	{ this.arrayListServices = arrayListServices; }

	public void setKey(String key)
	{ this.key = key; }
}
