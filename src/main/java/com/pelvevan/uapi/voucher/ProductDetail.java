/*
 * Pairs a product type with a text description of that product's details.
 */
package com.pelvevan.uapi.voucher;

import com.pelvevan.uapi.common.ProductType;

public class ProductDetail {
	ProductType productType;
	String productDetails;
}
