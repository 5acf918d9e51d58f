/*
 * Gson-mapped cancellation response that pairs order items (JSON key "A") with a reference number
 * (key "B") in package-private fields.
 */
package com.pelvevan.uapi.common.cancellation;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.order.BaseOrderItemsData;

public class BaseCancellationResponse extends BaseResponse {

    @SerializedName("A")
    BaseOrderItemsData orderItemsData;
    @SerializedName("B")
    String referenceNo;

}
