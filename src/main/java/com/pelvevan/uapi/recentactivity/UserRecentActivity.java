/*
 * Pairs a page type and a product type with one activity payload. The payload is typed as the base
 * class, so any subclass fits.
 */
package com.pelvevan.uapi.recentactivity;

import com.pelvevan.uapi.common.PageType;
import com.pelvevan.uapi.common.ProductType;

public class UserRecentActivity {
	
	PageType pageType;
	ProductType productType;
	AbstractRecentActivityData recentActivityData;

}
