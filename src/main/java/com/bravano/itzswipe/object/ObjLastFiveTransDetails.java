/*
 * Pairs a serial id with a list of ObjLastFiveTransaction records for Gson mapping. SerialId has
 * no annotation, so Gson binds it to a JSON key spelled exactly SerialId.
 */
package com.bravano.itzswipe.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ObjLastFiveTransDetails
{
	public String							SerialId							= "";

	/**
	 * Gson reads and writes this list under the JSON key TransactionReport instead of the field
	 * name. The list stays null when that key is absent.
	 */
	@SerializedName("TransactionReport")
	public ArrayList<ObjLastFiveTransaction>	arrayListObjLastFiveTransactions	= null;

	public ArrayList<ObjLastFiveTransaction> getArrayListObjLastFiveTransactions()
	{ return arrayListObjLastFiveTransactions; }

	public String getSerialId()
	{ return SerialId; }

	public void setArrayListObjLastFiveTransactions(ArrayList<ObjLastFiveTransaction> arrayListObjLastFiveTransactions)
	{ this.arrayListObjLastFiveTransactions = arrayListObjLastFiveTransactions; }

	public void setSerialId(String serialId)
	{ SerialId = serialId; }
}
