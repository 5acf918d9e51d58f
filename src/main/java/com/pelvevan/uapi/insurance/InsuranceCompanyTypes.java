/*
 * Enumerates the insurance providers a plan's company field can name.
 */
package com.pelvevan.uapi.insurance;

public enum InsuranceCompanyTypes {
	AGA, TRAVEL_GUARD, ACE, ICICI
}
