/*
 * Holds one charge entry as five strings (type, chargeType, value, st, sttype), each starting
 * empty. The fields are package-private, so code outside this package reaches them only through
 * the getters and setters.
 */
package com.bravano.itzswipe.object;

public class ObjImps
{
	String	type		= "";
	String	chargeType	= "";
	String	value		= "";
	String	st			= "";
	String	sttype		= "";

	public String getChargeType()
	{
		return chargeType;
	}

	public String getSt()
	{
		return st;
	}

	public String getSttype()
	{
		return sttype;
	}

	public String getType()
	{
		return type;
	}

	public String getValue()
	{
		return value;
	}

	public void setChargeType(String chargeType)
	{
		this.chargeType = chargeType;
	}

	public void setSt(String st)
	{
		this.st = st;
	}

	public void setSttype(String sttype)
	{
		this.sttype = sttype;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
