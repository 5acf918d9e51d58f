/*
 * Seat allocation for one bus between source and destination stop ids and indexes on a date. It
 * holds the seat list, per-fare details, berth fare and kickback values, and percentages for fee
 * and PLB. The map field is the only one with an accessor.
 */
package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;
import java.util.Map;

public class SeatConfigDetail extends BaseResponse{
    private Integer busId=null;
    private Integer srcId=null;
    private Integer destId=null;
    private Integer srcIndex=null;
    /**
     * srcIndex and destIndex sit beside srcId and destId, so a segment is given both by stop id
     * and by index.
     */
    private Integer destIndex=null;
    private Integer count=null;
    private java.util.Date depTime=null;
    private java.util.Date arrTime=null;
    private java.util.Date allocDate=null;
    private Double kickback=null;
    private Double berthFare=null;
    private Double berthKickback=null;
    /**
     * Seat entries; fareDetails below carries the fares for the same allocation.
     */
    private List<SeatDetails> seatDetail=null;
    private List<FareDetailResponse> fareDetails=null;
    private Map<Integer,List<Integer>> map=null;
    private Boolean status=null;
    private Double serviceFeePercentage=null;
    private Double resellerPLBPercentage=null;

    /**
     * Returns the stored map reference itself, so changes made through it affect this object; it
     * returns null when no map was set.
     */
    public java.util.Map<Integer, List<Integer>> getSeatMap() {
        return map;
    }
}
