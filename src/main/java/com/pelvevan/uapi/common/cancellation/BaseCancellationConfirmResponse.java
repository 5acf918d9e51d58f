/*
 * Gson-mapped cancellation confirmation response: order items, cancellation id, status and
 * cancellation time, held in private fields under the JSON keys "A" to "D".
 */
package com.pelvevan.uapi.common.cancellation;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.order.BaseOrderItemsData;

import java.util.Calendar;

public class BaseCancellationConfirmResponse extends BaseResponse {
	
    @SerializedName("A")
    private BaseOrderItemsData orderItemsData;

    @SerializedName("B")
    private String cancellationId;

    @SerializedName("C")
    private CancellationStatus status;

    @SerializedName("D")
    private Calendar cancelledOn;


}
