/*
 * Kinds of insurance documents, such as terms, declarations, coverage and FAQs.
 */
package com.pelvevan.uapi.insurance;

public enum InsuranceTncTypes {
	TNC, DECLARATION, BENEFIT_SCHEDULE, COVERAGE, CLAIM_FORM, FAQ
}
