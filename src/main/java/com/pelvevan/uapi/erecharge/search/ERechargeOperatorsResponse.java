/*
 * Response listing operators, built up one at a time through addOperator.
 */
package com.pelvevan.uapi.erecharge.search;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.erecharge.common.ERechargeOperator;

import java.util.ArrayList;
import java.util.List;

public class ERechargeOperatorsResponse extends BaseResponse {

	private List<ERechargeOperator> operators;
	
	/**
	 * Creates the list lazily on the first add, so the list stays null when nothing is added;
	 * duplicates are kept.
	 */
	public void addOperator(ERechargeOperator operator) {
		if (operators == null) {
			operators = new ArrayList<ERechargeOperator>();
		}
		operators.add(operator);
	}
}
