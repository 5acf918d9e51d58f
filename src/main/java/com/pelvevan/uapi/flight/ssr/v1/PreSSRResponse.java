/*
 * BaseResponse subclass carrying the pre-booking SSR data under JSON key preBookSSRRep.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

public class PreSSRResponse extends BaseResponse {

    @SerializedName("preBookSSRRep")
    PreBookSSRResponseData preBookSSRResponseData;
}
