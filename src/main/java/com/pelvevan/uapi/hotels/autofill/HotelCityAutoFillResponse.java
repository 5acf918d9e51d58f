/*
 * Hotel city autofill results, grouped in a map from String keys to lists of items.
 */
package com.pelvevan.uapi.hotels.autofill;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;
import java.util.Map;

public class HotelCityAutoFillResponse extends BaseResponse {
	 private Map<String, List<HotelAutoFillItem>> locations;
	 
    /**
     * With Gson, the JSON keys noh and sdi map to noOfHotels and searchDataId, while label keeps
     * its own name.
     */
    public static class HotelAutoFillItem {
        @SerializedName("noh")
        private Integer noOfHotels = null;
        @SerializedName("sdi")
        private String searchDataId;
        private String label;
    }
}
