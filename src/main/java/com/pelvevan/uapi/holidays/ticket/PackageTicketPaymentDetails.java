/*
 * Ticket payment summary: a currency and its symbol, a total price, and tax entries as pricing
 * info, all starting null.
 */
package com.pelvevan.uapi.holidays.ticket;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.TaxInfo;

import java.util.List;

public class PackageTicketPaymentDetails extends BaseResponse{
	private String currency = null;
	private String currencySymbol = null;
	private Double totalprice= null;
	private List<TaxInfo> pricingInfo = null;


}
