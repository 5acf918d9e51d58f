/*
 * Three Boolean configuration flags on top of the shared Conditions type, each null until set.
 */
package com.pelvevan.uapi.payment.configurations;

import com.pelvevan.uapi.common.Conditions;

public class PaymentConfigurationConditions extends Conditions {
    private Boolean isExpressCheckoutEnabled;
    private Boolean isNTANeedToShow;
    private Boolean isPassThrough;
}
