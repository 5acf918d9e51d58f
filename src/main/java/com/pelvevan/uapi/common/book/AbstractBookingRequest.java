package com.pelvevan.uapi.common.book;

import com.pelvevan.uapi.base.BaseRequest;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.Voucher;
import com.pelvevan.uapi.flight.book.DeliveryData;
import com.pelvevan.uapi.payment.PaymentRequest;

/**
 * Base request for bookings. Every field is public and starts null (false for isBlock). Only
 * deliveryData and travelInfo have getters, so the other values are read straight from the fields.
 */
public class AbstractBookingRequest extends BaseRequest {
	
	public String currency;
	
	public Voucher voucher;
	
	public PaymentRequest payment;
	
	// True if we want Block Operation
	public boolean isBlock;
	
	// Reason for doing BLOCKING BOOKING
	public String reason;
	
	public ProductType productType;
	
	public DeliveryData deliveryData;
	
    public CorporateTravelInfo travelInfo;

	public DeliveryData getDeliveryData() {
		return deliveryData;
	}

	public CorporateTravelInfo getTravelInfo() {
		return travelInfo;
	}

	/**
	 * @param isBlock the isBlock to set
	 */
	public void setBlock(boolean isBlock) {
		this.isBlock = isBlock;
	}

	/**
	 * @param currency the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * @param deliveryData the deliveryData to set
	 */
	public void setDeliveryData(DeliveryData deliveryData) {
		this.deliveryData = deliveryData;
	}

	/**
	 * @param payment the payment to set
	 */
	public void setPayment(PaymentRequest payment) {
		this.payment = payment;
	}

	/**
	 * @param productType the productType to set
	 */
	public void setProductType(ProductType productType) {
		this.productType = productType;
	}

	/**
	 * @param reason the reason to set
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * @param travelInfo the travelInfo to set
	 */
	public void setTravelInfo(CorporateTravelInfo travelInfo) {
		this.travelInfo = travelInfo;
	}

	/**
	 * @param voucher the voucher to set
	 */
	public void setVoucher(Voucher voucher) {
		this.voucher = voucher;
	}
}
