/*
 * Plain carrier for a chosen SSR, pairing its code with its SSRTypeV2 type. The fields are
 * package-visible and are set through setters.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import java.io.Serializable;

public class SelectedSSRTypeData extends AbstractSSRTypeData implements Serializable{

	String code;
	SSRTypeV2 ssrType;
	
	public String getCode() {
		return code;
	}
	public SSRTypeV2 getSsrType() {
		return ssrType;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	public void setSsrType(SSRTypeV2 ssrTypeV2) {
		this.ssrType = ssrTypeV2;
	}
}
