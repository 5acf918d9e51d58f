/*
 * Packs the values for a hotel voucher call into the inherited request map under fixed parameter
 * names, with the hotel order product flow set in the superclass.
 */
package app.hotel.voucher.request;

import app.common.request.RequestParameterObject;
import app.util.Constants;
import app.util.EnumFactory;

/**
 * Request object for Voucher requesting.
 */
public class HotelVoucherNetworkRequestObject extends RequestParameterObject {

	public HotelVoucherNetworkRequestObject(String action, String voucherReference,
			String identifier, int bookingFlow, int product, String checkInDate, String checkOutDate,
			int hotelProductId, String totalAmount, double basic, double netAmount, String sessionId, String bookingMode) {
		super(EnumFactory.PRODUCT_FLOW.VIAHOTELORDER);
		this.requestMap.put("action1", action);
		this.requestMap.put("voucherReference", voucherReference);
		this.requestMap.put("identifier", identifier);
		// Numeric arguments are stored as boxed numbers, not text, next to the string entries in
		// the same map.
		this.requestMap.put("bookingFlow", bookingFlow);
		this.requestMap.put("product", product);
		this.requestMap.put("checkInDate", checkInDate);
		this.requestMap.put("checkOutDate", checkOutDate);
		this.requestMap.put("hotelProductId", hotelProductId);
		this.requestMap.put("totalAmount", totalAmount);
		this.requestMap.put("basic", basic);
		this.requestMap.put("netAmount", netAmount);
		this.requestMap.put("sessionId", sessionId);
		// The booking mode is matched against "Pay Later" ignoring case, so "pay later" maps to
		// HOTEL_PAY_LATER. Any other text, including null, maps to HOTEL_PAY_NOW.
		if("Pay Later".equalsIgnoreCase(bookingMode))
			this.requestMap.put("bookingMode", Constants.HOTEL_PAY_LATER);
		else 
			this.requestMap.put("bookingMode", Constants.HOTEL_PAY_NOW);
	}
}
