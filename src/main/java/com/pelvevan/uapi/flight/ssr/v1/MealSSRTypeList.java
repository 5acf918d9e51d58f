/*
 * Segment-identified meal option list; addToList appends in call order and keeps duplicates.
 */
package com.pelvevan.uapi.flight.ssr.v1;

import java.util.ArrayList;
import java.util.List;

public class MealSSRTypeList extends AbstractSSRTypeDataList {
    private List<MealData> ssrList = new ArrayList<>();

    public void addToList(MealData mealData) {
        ssrList.add(mealData);
    }

}
