/*
 * Fare detail reply that pairs ERechargeFareDetails with ERechargeCustomerDetails, both held as
 * private fields of this BaseResponse subclass.
 */
package com.pelvevan.uapi.erecharge.billing;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.erecharge.common.ERechargeCustomerDetails;
import com.pelvevan.uapi.erecharge.common.ERechargeFareDetails;

public class ERechargeFareDetailResponse extends BaseResponse {

    private ERechargeFareDetails fareDetails;

    private ERechargeCustomerDetails customerDetails;

}
