/*
 * Combined search response holding categories, operators and products, each filled through its own
 * add method, plus a captcha-enabled flag and a captcha flow number.
 */
package com.pelvevan.uapi.erecharge.search;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.erecharge.common.ERechargeCategory;
import com.pelvevan.uapi.erecharge.common.ERechargeOperator;
import com.pelvevan.uapi.erecharge.common.ERechargeProduct;

import java.util.ArrayList;
import java.util.List;

public class ERechargeSearchResponse extends BaseResponse {
	private List<ERechargeCategory> productTypes;
	private List<ERechargeOperator> operators;
	private List<ERechargeProduct> products;
	private Boolean isCaptchEnabled;
	private Integer captchaFLow;

	/**
	 * Each add method creates its list on the first call, so a list that is never used stays null
	 * rather than empty; duplicates are appended as given.
	 */
	public void addProductTypes(ERechargeCategory ERechargeType) {
		if (productTypes == null) {
			productTypes = new ArrayList<ERechargeCategory>();
		}
		productTypes.add(ERechargeType);
	}

	public void addOperator(ERechargeOperator operator) {
		if (operators == null) {
			operators = new ArrayList<ERechargeOperator>();
		}
		operators.add(operator);
	}

	public void addProduct(ERechargeProduct product) {
		if (products == null) {
			products = new ArrayList<ERechargeProduct>();
		}
		products.add(product);
	}
}
