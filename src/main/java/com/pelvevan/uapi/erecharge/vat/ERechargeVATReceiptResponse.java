/*
 * VAT receipt response carrying the company's name, address, phone and email, the reference and
 * receipt numbers, the date, product details, and the amount, VAT and total figures.
 */
package com.pelvevan.uapi.erecharge.vat;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.Calendar;

public class ERechargeVATReceiptResponse extends BaseResponse {
		
	private String countryCompanyOfficialName = null;	
	
	private String onelineAddress = null;

	private String companyPhoneNumber = null;

	
	private String companyEmail = null;

	
	private String 	referenceId = null;

	
	private String 	officialReceiptNumber = null;
	
	
	/**
	 * A Calendar value, so it holds the time and time zone along with the date.
	 */
	private Calendar 	date = null;
	
	private String	 productReferenceNo = null;
	
	private String 	productCode = null;

	
	private Double amount = null;

	
	private Double 	vat = null;

	
	private Double 	totalSaleInclusiveOfVat = null;

	
	private Double total = null;
}
