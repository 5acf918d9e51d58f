/*
 * Holds one document choice: a code, name, password, value and a selection flag. Unlike the other
 * classes here, the fields are private and the strings start null rather than empty until they are
 * set.
 */
package com.bravano.itzswipe.object;

public class ObjOVD
{
	private String	documentCode;
	private String	documentName;
	private String	documentPassword;
	private String	documentValue;
	private boolean	isSelected		= false;

	public String getDocumentCode()
	{
		return documentCode;
	}

	public String getDocumentName()
	{
		return documentName;
	}

	public String getDocumentPassword()
	{
		return documentPassword;
	}

	public String getDocumentValue()
	{
		return documentValue;
	}

	/**
	 * The boolean getter is named isSelected and pairs with setSelected, which follows JavaBeans
	 * naming for a boolean property called selected.
	 */
	public boolean isSelected()
	{
		return isSelected;
	}

	public void setDocumentCode(String documentCode)
	{
		this.documentCode = documentCode;
	}

	public void setDocumentName(String documentName)
	{
		this.documentName = documentName;
	}

	public void setDocumentPassword(String documentPassword)
	{
		this.documentPassword = documentPassword;
	}

	public void setDocumentValue(String documentValue)
	{
		this.documentValue = documentValue;
	}

	public void setSelected(boolean selected)
	{
		isSelected = selected;
	}
}
