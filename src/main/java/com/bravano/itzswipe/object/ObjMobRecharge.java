/*
 * Holds a mobile recharge as eleven strings: response code and description, operator id, operator,
 * type, circle, mobile number, amount, wallet serial id, transaction id and transaction PIN. Each
 * field starts empty and has one getter and one setter that store or return the reference with no
 * checks.
 */
package com.bravano.itzswipe.object;

public class ObjMobRecharge
{
	public String	responseCode		= "";
	public String	responseDesc		= "";
	/**
	 * Kept separate from operator, and nothing in this class keeps the two in step.
	 */
	public String	operatorId			= "";
	public String	operator			= "";
	public String	type				= "";
	public String	circle				= "";
	public String	mobileNo			= "";
	/**
	 * The amount is a string, so no rounding or parsing happens here; callers convert it
	 * themselves.
	 */
	public String	amount				= "";
	public String	walletSerialId		= "";
	public String	transactionId		= "";
	public String	transactionPin		= "";

	public String getAmount()
	{
		return amount;
	}

	public String getCircle()
	{
		return circle;
	}

	public String getMobileNo()
	{
		return mobileNo;
	}

	public String getOperator()
	{
		return operator;
	}

	public String getOperatorId()
	{
		return operatorId;
	}

	public String getResponseCode()
	{
		return responseCode;
	}

	public String getResponseDesc()
	{
		return responseDesc;
	}

	public String getTransactionId()
	{
		return transactionId;
	}

	public String getTransactionPin()
	{
		return transactionPin;
	}

	public String getType()
	{
		return type;
	}

	public String getWalletSerialId()
	{
		return walletSerialId;
	}

	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	public void setCircle(String circle)
	{
		this.circle = circle;
	}

	public void setMobileNo(String mobileNo)
	{
		this.mobileNo = mobileNo;
	}

	public void setOperator(String operator)
	{
		this.operator = operator;
	}

	public void setOperatorId(String operatorId)
	{
		this.operatorId = operatorId;
	}

	public void setResponseCode(String responseCode)
	{
		this.responseCode = responseCode;
	}

	public void setResponseDesc(String responseDesc)
	{
		this.responseDesc = responseDesc;
	}

	public void setTransactionId(String transactionId)
	{
		this.transactionId = transactionId;
	}

	public void setTransactionPin(String transactionPin)
	{
		this.transactionPin = transactionPin;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setWalletSerialId(String walletSerialId)
	{
		this.walletSerialId = walletSerialId;
	}
}
