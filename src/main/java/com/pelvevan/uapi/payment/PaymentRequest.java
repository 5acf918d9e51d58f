/*
 * Carries the inputs for a payment call: product, mode and sub-type strings, a reference, the
 * payment detail and optional partial-payment data. These are held in public fields that the
 * setters also assign.
 */
package com.pelvevan.uapi.payment;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.payment.configurations.AbstractPaymentDetail;

public class PaymentRequest {

	public ProductType productType;
	public String paymentMode;
	public String paymentSubType;
	public String referenceId;
	public AbstractPaymentDetail paymentDetail;
	/**
	 * Left null unless set; unboxing it directly throws NullPointerException when it was never
	 * assigned.
	 */
	public Boolean ispartialPayment;
	public PartialPaymentRequest partialPaymentRequest;
	/**
	 * The amounts start at 0.0 and the pass-through flag at false, so an untouched request reads
	 * as nothing to charge. Passing null to a setter replaces these defaults with null.
	 */
	public Double amountToCharge = 0.0;
	public Double depositAmount = 0.0;
	public Boolean isPassThrough = false;

	/**
	 * @param ispartialPayment the ispartialPayment to set
	 */
	public void setIspartialPayment(Boolean ispartialPayment) {
		this.ispartialPayment = ispartialPayment;
	}

	/**
	 * @param partialPaymentRequest the partialPaymentRequest to set
	 */
	public void setPartialPaymentRequest(
			PartialPaymentRequest partialPaymentRequest) {
		this.partialPaymentRequest = partialPaymentRequest;
	}

	public void setAmountToCharge(Double amountToCharge) {
		this.amountToCharge = amountToCharge;
	}

	public void setPassThrough(Boolean isPassThrough) {
		this.isPassThrough = isPassThrough;
	}

	public void setDepositAmount(Double depositAmount) {
		this.depositAmount = depositAmount;
	}

	public void setPaymentDetail(AbstractPaymentDetail paymentDetail) {
		this.paymentDetail = paymentDetail;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public void setPaymentSubType(String paymentSubType) {
		this.paymentSubType = paymentSubType;
	}

	public void setProductType(ProductType productType) {
		this.productType = productType;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

}
