/*
 * Request for a seat map that identifies the bus, rate plan, supplier and pick-up point. The
 * search query and departure date are carried as plain strings.
 */
package com.pelvevan.uapi.bus.seatmap;

import com.pelvevan.uapi.base.BaseRequest;

public class BusSeatMapRequest extends BaseRequest {

    private Integer seatMapId =null;

    private Integer ratePlanId=null;

    private Integer busId=null;

    private Integer suppId =null;

    private String busSearchQuery =null;

    private Integer pickUpId =null;

    private Integer numBuspax =null;

    private String dateOfDep =null;

    private Integer busKey =null;

   
   
}
