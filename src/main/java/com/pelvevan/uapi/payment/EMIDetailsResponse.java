/*
 * Response wrapping the list of EMIData options; the list is stored and returned as given, without
 * copying.
 */
package com.pelvevan.uapi.payment;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class EMIDetailsResponse extends BaseResponse {

	private List<EMIData> emiDetails;

	public List<EMIData> getEmiDetails() {
		return emiDetails;
	}

	public void setEmiDetails(List<EMIData> emiDetails) {
		this.emiDetails = emiDetails;
	}
	
	

}
