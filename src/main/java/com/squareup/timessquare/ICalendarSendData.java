/*
 * Receives selected from and to dates, and a date for intent data.
 */
package com.squareup.timessquare;

public interface ICalendarSendData {
  public void setFromDate(long date, boolean hasInitialized);
  public void setToDate(long date, boolean hasInitialized);
  public void setIntentData(long date);
}
