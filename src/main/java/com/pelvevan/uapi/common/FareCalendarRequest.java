/*
 * Fare calendar query: route source and destination as strings, a date range, a one-way flag, a
 * fare type and an optional time-of-day value.
 */
package com.pelvevan.uapi.common;

import java.util.Date;

public class FareCalendarRequest {

  /**
   * Primitive boolean, so it is false when never set, never null.
   */
  private boolean oneWay;

  /**
   * Nothing here checks that startDate comes before endDate or that either date is non-null.
   */
  private Date startDate;

  private Date endDate;

  private String source;

  private String destination;

  private String fareType;


  /**
   * Boxed Integer that may be left null. Its range is not checked here.
   */
  private Integer timeOfDay;

  public String getDestination() {
    return destination;
  }

  public Date getEndDate() {
    return endDate;
  }

  public String getFareType() {
    return fareType;
  }

  public String getSource() {
    return source;
  }

  public Date getStartDate() {
    return startDate;
  }

  public Integer getTimeOfDay() {
    return timeOfDay;
  }

  public boolean isOneWay() {
    return oneWay;
  }

  public void setDestination(String destination) {
    this.destination = destination;
  }

  public void setEndDate(Date endDate) {
    this.endDate = endDate;
  }

  public void setFareType(String fareType) {
    this.fareType = fareType;
  }

  public void setOneWay(boolean oneWay) {
    this.oneWay = oneWay;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setStartDate(Date startDate) {
    this.startDate = startDate;
  }

  public void setTimeOfDay(Integer timeOfDay) {
    this.timeOfDay = timeOfDay;
  }
}
