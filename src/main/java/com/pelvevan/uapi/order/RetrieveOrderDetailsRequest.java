/*
 * Request carrying a contact value and a reference number for looking up an order, on top of the
 * fields in BaseRequest.
 */
package com.pelvevan.uapi.order;

import com.pelvevan.uapi.base.BaseRequest;

public class RetrieveOrderDetailsRequest extends BaseRequest{

	/**
	 * One field holds either an email or a mobile number; nothing here checks which.
	 */
	private String emailOrMobile;
	private String referenceNo;

	public String getEmailOrMobile() {
		return emailOrMobile;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setEmailOrMobile(String emailOrMobile) {
		this.emailOrMobile = emailOrMobile;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

}
