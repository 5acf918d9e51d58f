/*
 * Response listing products, built up one at a time through addProduct.
 */
package com.pelvevan.uapi.erecharge.search;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.erecharge.common.ERechargeProduct;

import java.util.ArrayList;
import java.util.List;

public class ERechargeProductsResponse extends BaseResponse {

	private List<ERechargeProduct> products;

	/**
	 * Creates the list on the first add, so it stays null when no product is added.
	 */
	public void addProduct(ERechargeProduct product) {
		if (products == null) {
			products = new ArrayList<ERechargeProduct>();
		}
		products.add(product);
	}
}
