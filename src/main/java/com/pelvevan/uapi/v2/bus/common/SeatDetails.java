/*
 * One seat in a layout: number, type, status, ticket, passenger name, title, gender and age, grid
 * position, blocking release time and seat-type detail.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.Calendar;

public class SeatDetails
  extends BaseResponse
{
  private String seatNo = null;
  private String seatType = null;
  private String status = null;
  private String ticketNo = null;
  private String gender = null;
  private String paxName = null;
  private String paxtitle = null;
  private Integer posX = null;
  private Integer posY = null;
  private Integer paxAge = null;
  /**
   * A Calendar, unlike the Date-typed times in SeatConfigDetail.
   */
  private Calendar blockingReleaseTime = null;
  private SeatTypeDetails seatTypeDetail = null;
}
