/*
 * Groups a profile, a product type and comment text as package-private fields with no accessors.
 */
package com.pelvevan.uapi.common;

import com.pelvevan.uapi.profile.Profile;

public class GeneralSendEnquiry {
	Profile person;
	ProductType productType;
	String comments;
}
