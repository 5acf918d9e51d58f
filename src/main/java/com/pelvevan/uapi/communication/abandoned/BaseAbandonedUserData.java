package com.pelvevan.uapi.communication.abandoned;

import com.pelvevan.uapi.common.ProductType;

/**
 * 
 * Will store the User details in case of Abandoned data
 *
 */
public class BaseAbandonedUserData {
	
	/**
	 * There are no accessors or constructor, so these fields are set only from within this
	 * package.
	 */
	ProductType productType;
	String itineraryKey;
	// So that we can know if at that time how the user was looking for data
	String searchLink;
	boolean isBrowserClosed;
	String emailId;
	String name;

	
}
