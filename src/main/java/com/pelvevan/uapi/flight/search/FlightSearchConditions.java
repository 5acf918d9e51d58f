/*
 * Extends the shared conditions with three nullable flags that stay null, meaning unset, after
 * construction.
 */
package com.pelvevan.uapi.flight.search;

import com.pelvevan.uapi.common.Conditions;

public class FlightSearchConditions extends Conditions {
	private Boolean isSMSServiceEnabled;
	private Boolean isEmailServiceEnable;

	private Boolean isModifyMarkupEnabled;

	public FlightSearchConditions() {
		isSMSServiceEnabled = null;
		isEmailServiceEnable = null;
	}
}
