/*
 * Seat allocation for a bus between two stations: station ids with their indexes, seat count,
 * times, allocation date, kickbacks, berth fare, seat and fare lists, status, and two percentage
 * rates. All fields are null by default.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class SeatConfigDetail
  extends BaseResponse
{
  private Integer busId = null;
  private Integer srcId = null;
  private Integer destId = null;
  private Integer srcIndex = null;
  private Integer destIndex = null;
  private Integer count = null;
  private Date depTime = null;
  private Date arrTime = null;
  private Date allocDate = null;
  private Double kickback = null;
  private Double berthFare = null;
  private Double berthKickback = null;
  private List<SeatDetails> seatDetail = null;
  private List<FareDetailResponse> fareDetails = null;
  /**
   * Integer lists grouped under integer keys, the same shape as coachMap in CoachDetail.
   */
  private Map<Integer, List<Integer>> map = null;
  private Boolean status = null;
  private Double serviceFeePercentage = null;
  private Double resellerPLBPercentage = null;
}
