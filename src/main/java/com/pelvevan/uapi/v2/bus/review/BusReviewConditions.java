/*
 * Extends Conditions with one Boolean flag, getDropPoint, which starts null.
 */
package com.pelvevan.uapi.v2.bus.review;

import com.pelvevan.uapi.common.Conditions;

public class BusReviewConditions extends Conditions {

    private Boolean getDropPoint;

}
