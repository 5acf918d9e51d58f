/*
 * Describes one operator: numeric id, name, provider, code and its recharge category.
 */
package com.pelvevan.uapi.erecharge.common;

public class ERechargeOperator {
	private Integer id;
	private String name;
	private String provider;
	private ERechargeCategory type;
	private String code;
}
