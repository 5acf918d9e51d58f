/*
 * Cancellation review request carrying only a reference number under JSON key "A".
 */
package com.pelvevan.uapi.common.cancellation;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseRequest;

public class BaseCancellationReviewRequest extends BaseRequest {
	
    @SerializedName("A")
    private String referenceNo;

}
