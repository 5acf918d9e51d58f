/*
 * Response that carries one EMI details object as its submedium data, alongside whatever fields
 * the shared base response adds.
 */
package com.pelvevan.uapi.payment;

import com.pelvevan.uapi.base.BaseResponse;

public class SubmediumDetailResponse extends BaseResponse {
	
	private EMIDetailsResponse submediumData;

	public EMIDetailsResponse getSubmediumData() {
		return submediumData;
	}

	public void setSubmediumData(EMIDetailsResponse submediumData) {
		this.submediumData = submediumData;
	}

}
