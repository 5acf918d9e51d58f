/*
 * Fare detail request for an e-recharge product: product id, amount and a map of field values
 * keyed by ERechargeField.
 */
package com.pelvevan.uapi.erecharge.billing;

import com.pelvevan.uapi.base.BaseRequest;
import com.pelvevan.uapi.erecharge.common.ERechargeField;

import java.util.Map;

public class ERechargeFareDetailRequest extends BaseRequest {

    private Integer productId;

    private Double amount;

    private Map<ERechargeField, String> fields;
}
