/*
 * Base SSR response data: an unannotated currency, infant, adult and child counts that default to
 * 0, and a string-keyed map of segment SSR lists starting empty.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractSSRResponseData {
    String currency;

    @SerializedName("noOfInf")
    int numOfInf; // number of infants

    @SerializedName("noOfAdt")
    int numOfAdt; // number of adults

    @SerializedName("noOfChd")
    int numOfChd; // number of children

    @SerializedName("segSSRMap")
    Map<String, List<AbstractSSRTypeDataList>>
            segmentSSRInfoMap = new HashMap<>();
}
