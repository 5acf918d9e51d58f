/*
 * Holds one item entry as six public strings that start empty; only items has a setter, so the
 * other fields are assigned directly.
 */
package com.bravano.itzswipe.object;

public class ObjIteminfo
{
	public String	items		= "";
	public String	isDefault	= "";
	public String	value		= "";
	public String	key			= "";
	public String	enddate		= "";
	public String	startdate	= "";
	public void setItems(String items)
	{
		this.items = items;
	}
}
