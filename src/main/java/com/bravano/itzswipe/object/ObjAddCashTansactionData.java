/*
 * Plain holder for one add-cash transaction result, kept as seven public strings that start empty
 * rather than null, with no methods.
 */
package com.bravano.itzswipe.object;

@SuppressWarnings("ALL")
public class ObjAddCashTansactionData
{
	public String	status				= "";
	public String	transactionid		= "";
	public String	bankreferenceno		= "";
	public String	amount				= "";
	public String	errordesc			= "";
	public String	balance				= "";
	public String	transactiondate		= "";
}
