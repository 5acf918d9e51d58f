/*
 * Payment request tagged with a PaymentComponentType. The constructor fills the fields inherited
 * from PaymentRequest, and a voucher can be added later.
 */
package com.pelvevan.uapi.payment;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.Voucher;
import com.pelvevan.uapi.payment.configurations.AbstractPaymentDetail;

public class PaymentComponentRequest extends PaymentRequest {

	public PaymentComponentType requestType;
	/**
	 * Null until setVoucher is called; the constructor does not take one.
	 */
	public Voucher voucher;
	
	public PaymentComponentRequest(PaymentComponentType requestType, String paymentMode,AbstractPaymentDetail paymentDetail,
			String paymentSubType, ProductType productType, String referenceId, double amountToCharge) {
		super();
		this.requestType = requestType;
		this.paymentMode = paymentMode;
		this.paymentDetail = paymentDetail;
		this.paymentSubType = paymentSubType;
		this.productType = productType;
		this.referenceId = referenceId;
		// Stored as given with no range check, so zero or negative amounts pass through.
		this.amountToCharge = amountToCharge;
	}

	public void setVoucher(Voucher voucher) {
		this.voucher = voucher;
	}
}
