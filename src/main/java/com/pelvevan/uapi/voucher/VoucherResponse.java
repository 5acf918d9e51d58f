/*
 * Extends the base response with a list of voucher details, which stays null until
 * addAllVoucherDetail first creates it and then appends the given entries.
 */
package com.pelvevan.uapi.voucher;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class VoucherResponse extends BaseResponse{
	List<VoucherDetail> voucherDetailList;

	public void addAllVoucherDetail(List<VoucherDetail> lstvoucherDetails) {
		if(voucherDetailList == null){
			voucherDetailList = new ArrayList<VoucherDetail>();
		}
		voucherDetailList.addAll(lstvoucherDetails);
	}
}
