/*
 * Describes named areas, each with a centre given as latitude and longitude text and an optional
 * list of boundary points, and decides whether a hotel lies in any of them. An area with no bounds
 * counts as a circle within distance 5 of its centre, measured by LocationUtil.measureDistance. An
 * area with bounds is tested as a polygon by LocationUtil.checkInsidePoly. An empty or null area
 * list accepts every hotel.
 */
package app.hotel.hotelsearch.response;

import app.util.CommonUtil;
import app.util.ListUtil;
import app.util.LocationUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotelAreaInfo{
  @SerializedName("name")
  private String name;
  @SerializedName("lat")
  private String lat;
  /**
   * This field is filled from the JSON key "lng".
   */
  @SerializedName("lng")
  private String lan;
  @SerializedName("bounds")
  private ArrayList<HotelAreaBound> bounds;

  /**
   * The coordinates are turned into text before the test, so a hotel with a null latitude or
   * longitude throws and gets false here.
   */
  public static boolean hotelIsInThisArea(List<HotelAreaInfo> area,
      com.pelvevan.uapi.v3.hotels.search.response.HotelInfo hotelInfo) {

    boolean result = false;
    try {
      result = isInThisArea(area, hotelInfo.getLatitude().toString(),
          hotelInfo.getLongitude().toString());
    } catch (Exception e) {
      // a hotel without usable coordinates is treated as outside the area
    }
    return result;
  }

  private static boolean isInThisArea(List<HotelAreaInfo> areas,
      String latitude, String longitude) {
    // With no areas there is nothing to restrict by, so every hotel passes.
    if (ListUtil.isEmpty(areas)) {
      return true;
    }

    boolean isInArea = false;
    for (HotelAreaInfo area : areas) {
      if (ListUtil.isEmpty(area.getBounds())) {
        // A centre that does not parse is read as 0.
        isInArea = pnInCircle(CommonUtil.parseDouble(area.getLat(), 0),
            CommonUtil.parseDouble(area.getLan(), 0),
            CommonUtil.parseDouble(latitude, 0),
            CommonUtil.parseDouble(longitude, 0));
      } else {
        double[] lati = new double[area.getBounds().size()];
        double[] longi = new double[area.getBounds().size()];

        for (int i = 0; i < area.getBounds().size(); i++) {
          // A boundary point that does not parse falls back to the area's centre coordinate.
          lati[i] = CommonUtil.parseDouble(area.getBounds().get(i)
              .getLat(), CommonUtil.parseDouble(area.getLat(), 0));
          longi[i] = CommonUtil.parseDouble(area.getBounds().get(i)
              .getLang(), CommonUtil.parseDouble(area.getLan(), 0));
        }

        // A hotel coordinate that does not parse is replaced by the area's centre coordinate.
        isInArea = LocationUtil.checkInsidePoly(lati, longi,
            CommonUtil.parseDouble(latitude,
                CommonUtil.parseDouble(area.getLat(), 0)),
            CommonUtil.parseDouble(longitude,
                CommonUtil.parseDouble(area.getLan(), 0)));

      }

      // The first area that contains the hotel ends the search, so the result is true if any area
      // matches.
      if (isInArea) {
        break;
      }
    }
    return isInArea;
  }

  private static boolean pnInCircle(double centerLat,
      double centerLong, double lat, double lng) {
    double distance = LocationUtil.measureDistance(centerLat,
        centerLong, lat, lng);
    // The bound is inclusive: a distance of exactly 5.0 counts as inside.
    return (distance <= 5);
  }

  /**
   * @return the bounds
   */
  public ArrayList<HotelAreaBound> getBounds() {
    return bounds;
  }

  /**
   * @return the lan
   */
  public String getLan() {
    return lan;
  }

  /**
   * @return the lat
   */
  public String getLat() {
    return lat;
  }

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * @param bounds
   *            the bounds to set
   */
  public void setBounds(ArrayList<HotelAreaBound> bounds) {
    this.bounds = bounds;
  }

  /**
   * @param lan
   *            the lan to set
   */
  public void setLan(String lan) {
    this.lan = lan;
  }

  /**
   * @param lat
   *            the lat to set
   */
  public void setLat(String lat) {
    this.lat = lat;
  }

  /**
   * @param name
   *            the name to set
   */
  public void setName(String name) {
    this.name = name;
  }

}
