/*
 * Holds one hotel from a search response, read by Gson through short JSON keys, wrapping a
 * HotelInfo with prices, a room list, payment flags and deal fields. The share-text builders and
 * getTripAdvisorRatingImage read hotel details from that HotelInfo, so it must be set before they
 * are called. The price in the share text comes either from the cheapest room total in
 * roomDetailsList or from cheapestPriceWithouttaxes, depending on the overload. Two hotels are
 * equal, and hash alike, when their HotelInfo ids match.
 */
package app.hotel.hotelsearch.response;

import app.common.CurrencyObject;
import app.common.response.BaseResponseObject;
import app.util.CommonUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class Hotel extends BaseResponseObject {

  /**
   * These three payment and cancellation flags have getters but no setters, so only
   * deserialization or same-package code sets them.
   */
  @SerializedName("fc")
  boolean freeCancellation;
  @SerializedName("pah")
  boolean isPayAtHotel;
  @SerializedName("pl")
  boolean isPayLater;
  @SerializedName("hin")
  private HotelInfo hotelInfo;
  @SerializedName("spwt")
  private double sellPriceWithoutTaxes;
  /**
   * The two-argument getHotelShareInfo prints this value as the price.
   */
  @SerializedName("cpwt")
  private double cheapestPriceWithouttaxes;
  @SerializedName("rdl")
  private ArrayList<RoomDetails> roomDetailsList;
  @SerializedName("dt")
  private String dealText;
  @SerializedName("dl")
  String dealLogo;
  @SerializedName("prpnnp")
  double perRoomPerNightNetPrice;
  @SerializedName("prpnt")
  String taxes;

  /**
   * Starts at 6000 and keeps that value until setDistance is called.
   */
  protected double distance = 6000;

  /**
   * The map is keyed by the exact Double rating score, so a score of 4.5 finds only a key equal to
   * 4.5. It returns "" when there is no TripAdvisor data, the map is null or the score has no
   * entry.
   */
  public String getTripAdvisorRatingImage(
      Map<Double, String> tripAdvisorRatingImages) {
    if (getHotelInfo().getTripAdvisorData() != null
        && tripAdvisorRatingImages != null
        && tripAdvisorRatingImages
            .containsKey(getHotelInfo().getTripAdvisorData()
                .getRatingScore())) {
      return tripAdvisorRatingImages.get(getHotelInfo()
          .getTripAdvisorData().getRatingScore());
    }
    return "";
  }

  /**
   * Removes every case-sensitive "Hotel" and then trims only the ends: "Grand Hotel " gives
   * "Grand", but "The Hotel Plaza" gives "The  Plaza" with two spaces inside.
   */
  public String getClearHotelName() {
    return hotelInfo.getHotelName().replace("Hotel", "").trim();
  }

  /**
   * Builds plain multi-line text priced at the cheapest room total from getMinPrice. The address,
   * star rating, TripAdvisor score, amenities and description lines each appear only when they
   * hold a value.
   */
  public String getHotelShareInfo(CurrencyObject currency,
      String imageLink, int userStatusType) {
    String hotelAmenities = "";
    if (!ListUtil.isEmpty(hotelInfo.getHotelAmenities())) {
      // Underscores become spaces and each name is followed by ", ", so ["free_wifi", "pool"]
      // becomes "free wifi, pool, ".
      for (String amenity : hotelInfo.getHotelAmenities()) {
        hotelAmenities += StringUtil.replaceAll(amenity, "_", " ") + ", ";
      }
    }
    return getHotelInfo().getHotelName() + "\n"
        + (!StringUtil.isNullOrEmpty(getHotelInfo().getHotelAddress()) ? getHotelInfo()
            .getHotelAddress() + "\n" : "")
        + "Price : "
        + Util.formatPrice(getMinPrice(), currency, userStatusType) + "\n"
        + (getHotelInfo().getStarRating() > 0 ? "Star Rating : "
            + getHotelInfo().getStarRating() + "\n" : "")
        + (hotelInfo.getTripAdvisorData() != null
            && hotelInfo.getTripAdvisorData().getRatingScore() != 0 ? "TripAdvisor rating : "
            + hotelInfo.getTripAdvisorData().getRatingScore() + "\n"
            : "")
        + (!StringUtil.isNullOrEmpty(hotelAmenities) ? "Amenities : "
            + hotelAmenities + "\n" : "")
        + (!StringUtil.isNullOrEmpty(hotelInfo.getDescription()) ? "Description : \n"
            + hotelInfo.getDescription() + "\n"
            : "")
        + (!StringUtil.isNullOrEmpty("") ? "Photo links : \n\n"
            : "");
  }

  /**
   * Matches the other overload, except that the price is cheapestPriceWithouttaxes and there is no
   * photo section.
   */
  public String getHotelShareInfo(CurrencyObject currency,
      int userStatusType) {
    String hotelAmenities = "";
    if (!ListUtil.isEmpty(hotelInfo.getHotelAmenities())) {
      for (String amenity : hotelInfo.getHotelAmenities()) {
        hotelAmenities += StringUtil.replaceAll(amenity, "_", " ") + ", ";
      }
    }
    return getHotelInfo().getHotelName()
        + "\n"
        + (!StringUtil.isNullOrEmpty(getHotelInfo().getHotelAddress()) ? getHotelInfo()
            .getHotelAddress() + "\n" : "")
        + "Price : "
        + Util.formatPrice(getCheapestPriceWithouttaxes(), currency,
            userStatusType)
        + "\n"
        + (getHotelInfo().getStarRating() > 0 ? "Star Rating : "
            + getHotelInfo().getStarRating() + "\n" : "")
        + (hotelInfo.getTripAdvisorData() != null
            && hotelInfo.getTripAdvisorData().getRatingScore() != 0 ? "TripAdvisor rating : "
            + hotelInfo.getTripAdvisorData().getRatingScore() + "\n"
            : "")
        + (!StringUtil.isNullOrEmpty(hotelAmenities) ? "Amenities : "
            + hotelAmenities + "\n" : "")
        + (!StringUtil.isNullOrEmpty(hotelInfo.getDescription()) ? "Description : \n"
            + hotelInfo.getDescription() + "\n"
            : "");
  }

  /**
   * Returns the lowest room total price as text, or "0.0" for a null or empty room list. A total
   * that does not parse counts as 0.0 and so becomes the minimum: totals "250", "180", "x" give
   * "0.0".
   */
  private String getMinPrice() {
    if (ListUtil.isEmpty(roomDetailsList))
      return "0.0";

    double minPrice = CommonUtil.parseDouble(
        roomDetailsList.get(0).getPricing().getTotalPrice(), 0.0);
    for (int i = 1; i < roomDetailsList.size(); i++) {
      if (minPrice > CommonUtil.parseDouble(roomDetailsList.get(i)
          .getPricing().getTotalPrice(), 0.0)) {
        minPrice = CommonUtil.parseDouble(roomDetailsList.get(i)
            .getPricing().getTotalPrice(), 0.0);
      }
    }
    // Joining a double with "" gives text such as "180.0".
    return minPrice + "";
  }

  /**
   * Equality rests only on the hotel id, not on prices or rooms. The argument is cast straight to
   * Hotel, and both objects need a HotelInfo.
   */
  @Override
  public boolean equals(Object object) {
    return this.getHotelInfo().getHotelId() == (((Hotel) object)
        .getHotelInfo().getHotelId());
  }

  /**
   * Returns the id itself, so it stays consistent with equals.
   */
  @Override
  public int hashCode() {
    return this.getHotelInfo().getHotelId();
  }

  /**
   * @return the cheapestPriceWithouttaxes
   */
  public double getCheapestPriceWithouttaxes() {
    return cheapestPriceWithouttaxes;
  }

  /**
   * @return the dealLogo
   */
  public String getDealLogo() {
    return dealLogo;
  }

  /**
   * @return the dealText
   */
  public String getDealText() {
    return dealText;
  }

  /**
   * @return the distance
   */
  public double getDistance() {
    return distance;
  }

  /**
   * @return the hotelInfo
   */
  public HotelInfo getHotelInfo() {
    return hotelInfo;
  }

  /**
   * @return the perRoomPerNightNetPrice
   */
  public double getPerRoomPerNightNetPrice() {
    return perRoomPerNightNetPrice;
  }

  /**
   * @return the roomDetailsList
   */
  public ArrayList<RoomDetails> getRoomDetailsList() {
    return roomDetailsList;
  }

  /**
   * @return the sellPriceWithoutTaxes
   */
  public double getSellPriceWithoutTaxes() {
    return sellPriceWithoutTaxes;
  }

  /**
   * @return the taxes
   */
  public String getTaxes() {
    return taxes;
  }

  /**
   * @return the freeCancellation
   */
  public boolean isFreeCancellation() {
    return freeCancellation;
  }

  /**
   * @return the isPayAtHotel
   */
  public boolean isPayAtHotel() {
    return isPayAtHotel;
  }

  /**
   * @return the isPayLater
   */
  public boolean isPayLater() {
    return isPayLater;
  }

  /**
   * @param cheapestPriceWithouttaxes
   *            the cheapestPriceWithouttaxes to set
   */
  public void setCheapestPriceWithouttaxes(
      double cheapestPriceWithouttaxes) {
    this.cheapestPriceWithouttaxes = cheapestPriceWithouttaxes;
  }

  /**
   * @param dealText
   *            the dealText to set
   */
  public void setDealText(String dealText) {
    this.dealText = dealText;
  }

  /**
   * @param distance
   *            the distance to set
   */
  public void setDistance(double distance) {
    // A value set here replaces the 6000 default.
    this.distance = distance;
  }

  /**
   * @param hotelInfo
   *            the hotelInfo to set
   */
  public void setHotelInfo(HotelInfo hotelInfo) {
    this.hotelInfo = hotelInfo;
  }

  /**
   * @param roomDetailsList
   *            the roomDetailsList to set
   */
  public void setRoomDetailsList(ArrayList<RoomDetails> roomDetailsList) {
    this.roomDetailsList = roomDetailsList;
  }

  /**
   * @param sellPriceWithoutTaxes
   *            the sellPriceWithoutTaxes to set
   */
  public void setSellPriceWithoutTaxes(double sellPriceWithoutTaxes) {
    this.sellPriceWithoutTaxes = sellPriceWithoutTaxes;
  }

}
