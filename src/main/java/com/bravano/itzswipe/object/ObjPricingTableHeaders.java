/*
 * Wraps one table header string, empty by default, with a getter and a setter.
 */
package com.bravano.itzswipe.object;

public class ObjPricingTableHeaders
{
	public String tableHeader = "";

	public String getTableHeader()
	{ return tableHeader; }

	public void setTableHeader(String tableHeader)
	{ this.tableHeader = tableHeader; }

}
