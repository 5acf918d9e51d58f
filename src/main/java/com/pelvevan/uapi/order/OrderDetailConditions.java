/*
 * Adds a voucher-applicability flag, false by default, to the shared Conditions.
 */
package com.pelvevan.uapi.order;

import com.pelvevan.uapi.common.Conditions;

public class OrderDetailConditions extends Conditions {

	private boolean isVoucherApplicable;

	public boolean isVoucherApplicable() {
		return isVoucherApplicable;
	}
}
