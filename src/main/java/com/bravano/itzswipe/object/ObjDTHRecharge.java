/*
 * Holds one DTH recharge as strings: operator, voucher number, amount, wallet serial id,
 * transaction PIN, response code and response description. Each field starts empty and is
 * reachable both directly and through one getter and one setter, none of which validate or convert
 * the value.
 */
package com.bravano.itzswipe.object;

public class ObjDTHRecharge
{
	public String operator			= "";
	public String voucherNo			= "";
	/**
	 * The amount is kept as text, so any numeric parsing or formatting happens in the caller.
	 */
	public String amount			= "";
	public String walletSerialId	= "";
	public String transactionPin	= "";
	public String responseCode		= "";
	public String responseDesc		= "";

	public String getAmount()
	{
		return amount;
	}

	public String getOperator()
	{
		return operator;
	}

	public String getResponseCode()
	{
		return responseCode;
	}

	public String getResponseDesc()
	{
		return responseDesc;
	}

	public String getTransactionPin()
	{
		return transactionPin;
	}

	public String getVoucherNo()
	{
		return voucherNo;
	}

	public String getWalletSerialId()
	{
		return walletSerialId;
	}

	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	public void setOperator(String operator)
	{
		this.operator = operator;
	}

	public void setResponseCode(String responseCode)
	{
		this.responseCode = responseCode;
	}

	public void setResponseDesc(String responseDesc)
	{
		this.responseDesc = responseDesc;
	}

	public void setTransactionPin(String transactionPin)
	{
		this.transactionPin = transactionPin;
	}

	public void setVoucherNo(String voucherNo)
	{
		this.voucherNo = voucherNo;
	}

	public void setWalletSerialId(String walletSerialId)
	{
		this.walletSerialId = walletSerialId;
	}
}
