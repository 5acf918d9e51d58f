/*
 * Describes one input field entirely as strings: type, note, mode, regex, length, mandatory flag,
 * datatype, seqno, name, label, info, data value, start date and end date, plus an optional list
 * of ObjUtilityItemsLists entries. Because length, seqno and mandatory are strings, the caller
 * does any numeric or boolean parsing. Each getter and setter reads or replaces exactly one field
 * with no validation.
 */
package com.bravano.itzswipe.object;

import java.util.ArrayList;

public class ObjInfo
{
	/**
	 * This is the only string here without an initializer, so it stays null until setStrInputValue
	 * is called.
	 */
	public String strInputValue;
	public String	type												= "";
	public String	note												= "";
	public String	mode												= "";
	/**
	 * Stored as text only; nothing in this class compiles or applies the pattern.
	 */
	public String	regex												= "";
	public String	length												= "";
	public String	mandatory											= "";
	public String	datatype											= "";
	public String	seqno												= "";
	public String	name												= "";
	public String	label												= "";
	public String	info												= "";
	public String	dataValue											= "";
	public String	startDate											= "";
	public String	endDate												= "";
	/**
	 * The list starts null, not empty, so callers must check it before iterating.
	 */
	public ArrayList<ObjUtilityItemsLists> objUtilityItemsListsArrayList	= null;

	public String getDatatype()
	{
		return datatype;
	}

	public String getEndDate()
	{
		return endDate;
	}

	public String getInfo()
	{
		return info;
	}

	public String getLabel()
	{
		return label;
	}

	public String getLength()
	{
		return length;
	}

	public String getMandatory()
	{
		return mandatory;
	}

	public String getMode()
	{
		return mode;
	}

	public String getName()
	{
		return name;
	}

	public String getNote()
	{
		return note;
	}

	public ArrayList<ObjUtilityItemsLists> getObjUtilityItemsListsArrayList()
	{
		return objUtilityItemsListsArrayList;
	}

	public String getRegex()
	{
		return regex;
	}

	public String getSeqno()
	{
		return seqno;
	}

	public String getStartDate()
	{
		return startDate;
	}

	public String getStrInputValue()
	{
		return strInputValue;
	}

	public String getType()
	{
		return type;
	}

	public void setDatatype(String datatype)
	{
		this.datatype = datatype;
	}

	public void setEndDate(String endDate)
	{
		this.endDate = endDate;
	}

	public void setInfo(String info)
	{
		this.info = info;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public void setLength(String length)
	{
		this.length = length;
	}

	public void setMandatory(String mandatory)
	{
		this.mandatory = mandatory;
	}

	public void setMode(String mode)
	{
		this.mode = mode;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public void setObjUtilityItemsListsArrayList(ArrayList<ObjUtilityItemsLists> objUtilityItemsListsArrayList)
	{
		this.objUtilityItemsListsArrayList = objUtilityItemsListsArrayList;
	}

	public void setRegex(String regex)
	{
		this.regex = regex;
	}

	public void setSeqno(String seqno)
	{
		this.seqno = seqno;
	}

	public void setStartDate(String startDate)
	{
		this.startDate = startDate;
	}

	public void setStrInputValue(String strInputValue)
	{
		this.strInputValue = strInputValue;
	}

	public void setType(String type)
	{
		this.type = type;
	}
}
