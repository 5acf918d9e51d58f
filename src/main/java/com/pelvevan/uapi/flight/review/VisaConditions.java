/*
 * Three nullable visa flags set to null, without accessors.
 */
package com.pelvevan.uapi.flight.review;

public class VisaConditions {

    private Boolean isRequestApplicable = null,
            isTermsCheckRequired = null,
            showInfo = null;
}
