/*
 * Segment-identified baggage option list; addToList appends in call order and keeps duplicates.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import java.util.ArrayList;
import java.util.List;

public class BaggageSSRTypeList extends AbstractSSRTypeDataList {
    private List<BaggageData> ssrList = new ArrayList<>();

    public void addToList(BaggageData baggageData) {
        ssrList.add(baggageData);
    }

}
