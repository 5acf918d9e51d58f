/*
 * Lists recharge categories; unlike the other responses here, it does not extend BaseResponse.
 */
package com.pelvevan.uapi.erecharge.search;

import com.pelvevan.uapi.erecharge.common.ERechargeCategory;

import java.util.ArrayList;
import java.util.List;

public class ERechargeTypesResponse {

	private List<ERechargeCategory> productTypes;

	/**
	 * Creates the list on the first call; until then productTypes is null.
	 */
	public void addProductTypes(ERechargeCategory ERechargeType) {
		if (productTypes == null) {
			productTypes = new ArrayList<ERechargeCategory>();
		}
		productTypes.add(ERechargeType);
	}
}
