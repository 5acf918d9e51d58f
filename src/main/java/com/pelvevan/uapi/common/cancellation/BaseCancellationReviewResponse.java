/*
 * Cancellation review reply, with order items under JSON key "A" and the cancellation id under
 * "B", both private fields mapped by Gson.
 */
package com.pelvevan.uapi.common.cancellation;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.order.BaseOrderItemsData;

public class BaseCancellationReviewResponse extends BaseResponse {
	
    @SerializedName("A")
    private BaseOrderItemsData orderItemsData;
    
    @SerializedName("B")
    private String cancellationId;

}
