/*
 * Pairs a review status with a detail object of the abstract status-data type.
 */
package com.pelvevan.uapi.flight.review;

import com.pelvevan.uapi.helper.gson.ClassType;
import com.pelvevan.uapi.helper.gson.GsonPolymorphismMapping;
import com.pelvevan.uapi.helper.gson.GsonRunTimeAdaptorRequired;

public class ReviewStatusInfo {

    /**
     * The annotations tie this field's class to reviewStatus: FARE_CHANGE maps to FareChangeData
     * and FLIGHT_SOLD_OUT to FlightSoldOutData. Other statuses list no class.
     */
    @GsonRunTimeAdaptorRequired(dependOn = "reviewStatus")
    @GsonPolymorphismMapping({ @ClassType(key = "FARE_CHANGE", value = FareChangeData.class), @ClassType(key = "FLIGHT_SOLD_OUT", value = FlightSoldOutData.class) })
    private ReviewStatusData reviewStatusData;

    private ReviewStatus reviewStatus;
}
