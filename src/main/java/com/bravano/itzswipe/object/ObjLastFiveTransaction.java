/*
 * Maps one transaction record to and from JSON with Gson. Each annotated field is bound to the key
 * named in its @SerializedName, not to its own Java name. The getters and setters each read or
 * replace one field.
 */
package com.bravano.itzswipe.object;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings ("ALL")
public class ObjLastFiveTransaction
{
	// The field name differs from the JSON key TransactionId. Only the annotation decides the key,
	// so renaming the field leaves the JSON format unchanged.
	@SerializedName ("TransactionId")
	public String	TranactionID		= "";

	@SerializedName ("MerchantName")
	public String	MerchantName		= "";

	@SerializedName ("TransactionDate")
	public String	TransactionDate		= "";

	@SerializedName ("Amount")
	public String	TransactionAmount	= "";

	@SerializedName ("Status")
	public String	TransactionStatus	= "";

	@SerializedName ("Type")
	public String	TransactionType		= "";

	// This field has no annotation and no accessors, so Gson maps it by its exact field name,
	// RequestId, and other code must use the field directly.
	public String RequestId = "";



	public String getMerchantName()
	{ return MerchantName; }

	public String getTranactionID()
	{ return TranactionID; }

	public String getTransactionAmount()
	{ return TransactionAmount; }

	public String getTransactionDate()
	{ return TransactionDate; }

	public String getTransactionStatus()
	{ return TransactionStatus; }

	public String getTransactionType()
	{ return TransactionType; }

	public void setMerchantName(String merchantName)
	{ MerchantName = merchantName; }

	public void setTranactionID(String tranactionID)
	{ TranactionID = tranactionID; }

	public void setTransactionAmount(String transactionAmount)
	{ TransactionAmount = transactionAmount; }

	public void setTransactionDate(String transactionDate)
	{ TransactionDate = transactionDate; }

	public void setTransactionStatus(String transactionStatus)
	{ TransactionStatus = transactionStatus; }

	public void setTransactionType(String transactionType)
	{ TransactionType = transactionType; }
}
