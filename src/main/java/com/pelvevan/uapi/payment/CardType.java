/*
 * Enumerates card and wallet types, each with a display label.
 */
package com.pelvevan.uapi.payment;

public enum CardType {
	VISA("Visa"),
	MASTER("Master"),
	AMEX("Amex"),
	MAESTRO("Maestro"),
	JCB("JCB"),
	RUPAY("Rupay"),
	DEFAULT("default"),
	PAYTM("Paytm"),
	PAYZAPP("PayZapp"),
	DINERS("Diners"),
	VISA_DEBIT("Visa Debit"),
	MASTER_DEBIT("Master Debit"),
	VISA_EMI("Visa Emi"),
	MASTER_EMI("Master Emi"),
	UNKNOWN("Unknown"),
	INTERNATIONAL_CARD("Internation Card")
	;
	
	/**
	 * Differs from Enum.name(): VISA_DEBIT.name() gives "VISA_DEBIT", while this field gives "Visa
	 * Debit".
	 */
	public String name;
	CardType(String name){
		this.name = name;
	}
}
