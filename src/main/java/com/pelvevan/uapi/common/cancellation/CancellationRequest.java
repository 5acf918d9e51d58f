/*
 * Wraps a review request (key "B") with a product type held as a plain string (key "A").
 */
package com.pelvevan.uapi.common.cancellation;

import com.google.gson.annotations.SerializedName;

public class CancellationRequest {

    @SerializedName("A")
    private String productType;
    
    @SerializedName("B")
    private BaseCancellationReviewRequest reviewRequest;

}
