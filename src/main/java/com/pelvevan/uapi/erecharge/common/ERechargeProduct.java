/*
 * Describes one operator's product, linked through operatorId, with its price bounds, status, fare
 * breakdown and the input fields it lists.
 */
package com.pelvevan.uapi.erecharge.common;

import java.util.List;

public class ERechargeProduct {
	private Double minPrice;
	private Double maxPrice;
	private String comments;
	private Integer id;
	private Integer operatorId;
	private String priceType;
	private String code;
	private String name;
	private ERechargeProductStatus status;
	private ERechargeFareDetails fareDetails;
	private List<ERechargeField> fields;
}
