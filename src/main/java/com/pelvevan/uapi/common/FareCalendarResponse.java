/*
 * Response that holds an ordered list of daily fare entries.
 */
package com.pelvevan.uapi.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.LinkedList;

public class FareCalendarResponse extends BaseResponse {

  LinkedList<FareCalendarData> calendarData;

  /**
   * Creates the LinkedList on the first call, so entries keep insertion order. Before any call,
   * getCalendarData returns null.
   */
  public void addToList(FareCalendarData data) {
    if (calendarData == null)
      calendarData = new LinkedList<>();
    calendarData.add(data);
  }

  public LinkedList<FareCalendarData> getCalendarData() {
    return calendarData;
  }

  public void setCalendarData(LinkedList<FareCalendarData> calendarData) {
    this.calendarData = calendarData;
  }
}
