/*
 * Order item record for an e-recharge that ties one operator and one product to the entered field
 * values, which are keyed by field enum.
 */
package com.pelvevan.uapi.erecharge.book;

import com.pelvevan.uapi.erecharge.common.ERechargeField;
import com.pelvevan.uapi.erecharge.common.ERechargeOperator;
import com.pelvevan.uapi.erecharge.common.ERechargeProduct;
import com.pelvevan.uapi.order.BaseOrderItemsData;

import java.util.Map;

public class ERechargeOrderItemsData extends BaseOrderItemsData {
	private ERechargeOperator operator;
	private ERechargeProduct product;
	private Map<ERechargeField, String> fields;
}
