/*
 * One calendar day's fare: a date, an integer price, its price band and a list of properties.
 * addToList creates the property list on first use, so callers can append without supplying a
 * list.
 */
package com.pelvevan.uapi.common;

import java.util.ArrayList;
import java.util.Date;

public class FareCalendarData {

  /**
   * These fields are package-private, so code in this package can change them without going
   * through the setters.
   */
  Date date;

  Integer price;

  FareCalendarPriceType priceType;

  ArrayList<FareCalendarProperty> fareCalendarProperties;

  /**
   * Creates the list when it is null, then appends. Duplicate and null entries are stored as
   * given.
   */
  public void addToList(FareCalendarProperty property) {
    if (fareCalendarProperties == null)
      fareCalendarProperties = new ArrayList<>();
    fareCalendarProperties.add(property);
  }

  /**
   * Stores the passed list itself, so later addToList calls add to the caller's list. If that list
   * is null, the first addToList call replaces it.
   */
  public FareCalendarData(Date date, Integer price, FareCalendarPriceType priceType,
      ArrayList<FareCalendarProperty> fareCalendarProperties) {
    this.date = date;
    this.price = price;
    this.priceType = priceType;
    this.fareCalendarProperties = fareCalendarProperties;
  }

  public FareCalendarData() {
  }

  public Date getDate() {
    return date;
  }

  public ArrayList<FareCalendarProperty> getFareCalendarProperties() {
    return fareCalendarProperties;
  }

  public Integer getPrice() {
    return price;
  }

  public FareCalendarPriceType getPriceType() {
    return priceType;
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public void setFareCalendarProperties(ArrayList<FareCalendarProperty> fareCalendarProperties) {
    this.fareCalendarProperties = fareCalendarProperties;
  }

  public void setPrice(Integer price) {
    this.price = price;
  }

  public void setPriceType(FareCalendarPriceType priceType) {
    this.priceType = priceType;
  }

}
