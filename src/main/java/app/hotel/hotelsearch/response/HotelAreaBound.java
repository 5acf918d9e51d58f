package app.hotel.hotelsearch.response;

import com.google.gson.annotations.SerializedName;

/**
 * One corner of a HotelAreaInfo polygon, as text like the area's own centre; "lng" binds to lang.
 */
public class HotelAreaBound {
  @SerializedName("lat")
  private String lat;
  @SerializedName("lng")
  private String lang;

  public String getLat() {
    return lat;
  }

  public String getLang() {
    return lang;
  }
}
