/*
 * Gson-mapped response that gathers voucher components into a list written under the JSON key "A".
 */
package com.pelvevan.uapi.common;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;

public class VoucherValidationResponse extends BaseResponse {

	@SerializedName("A")
	ArrayList<VoucherComponent> components;

	public void addcomponent ( VoucherComponent c ) {
		// The list is created lazily, so getComponents returns null until the first component is
		// added.
		if ( components == null ) {
			components = new ArrayList<VoucherComponent>();
		}
		components.add( c );
	}

	public ArrayList<VoucherComponent> getComponents () {
		return components;
	}

}
