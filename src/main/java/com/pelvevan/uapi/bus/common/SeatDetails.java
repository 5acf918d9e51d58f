package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.Calendar;

/**
 * One seat in a layout. posX and posY are nullable positions; the pax fields describe whoever
 * booked or blocked the seat.
 */
public class SeatDetails extends BaseResponse{
    private String seatNo=null;
    private String seatType=null;
    private String status=null;
    private String ticketNo=null;
    private String gender=null;
    private String paxName=null;
//  paxtitle title of the lead passenger on whose name seat is booked/blocked
    private String paxtitle=null;
    private Integer posX=null;
    private Integer posY=null;
    private Integer paxAge=null;
    /**
     * Calendar, so the release time keeps its time zone.
     */
    private Calendar blockingReleaseTime=null;
    private SeatTypeDetails seatTypeDetail=null;
}
