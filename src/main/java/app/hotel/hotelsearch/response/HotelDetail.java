package app.hotel.hotelsearch.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Hotel detail bound by Gson. It shares keys with HotelInfo ("hi", "hn", "sr", "ci", "ck", "ham",
 * "hl"), but the types differ. Here the coordinates are doubles and "nor" is a String.
 */
public class HotelDetail {
  @SerializedName("hi")
  private int hotelId;
  @SerializedName("hn")
  private String hotelName;
  @SerializedName("sr")
  private int starRating;
  /**
   * HotelInfo binds the same "nor" key as an int, so the two classes accept different JSON for it.
   */
  @SerializedName("nor")
  private String noRooms;
  @SerializedName("ci")
  private String checkInTime;
  /**
   * The check-out key is "ck", matching HotelInfo.
   */
  @SerializedName("ck")
  private String checkOutTime;
  @SerializedName("ham")
  private ArrayList<String> hotelAmenities;
  @SerializedName("tad")
  private HotelTripAdvisor hotelTripAdvisor;
  /**
   * Numeric here, while HotelInfo keeps "lat" and "lng" as strings. A missing key leaves 0.0.
   */
  @SerializedName("lat")
  private double latitude;
  @SerializedName("lng")
  private double longitude;
  @SerializedName("hl")
  private String hotelAddress;
  
  public String getCheckInTime() {
    return checkInTime;
  }
  public String getCheckOutTime() {
    return checkOutTime;
  }
  public String getHotelAddress() {
    return hotelAddress;
  }
  public ArrayList<String> getHotelAmenities() {
    return hotelAmenities;
  }
  public int getHotelId() {
    return hotelId;
  }
  public String getHotelName() {
    return hotelName;
  }
  public HotelTripAdvisor getHotelTripAdvisor() {
    return hotelTripAdvisor;
  }
  public double getLatitude() {
    return latitude;
  }
  public double getLongitude() {
    return longitude;
  }
  public String getNoRooms() {
    return noRooms;
  }
  public int getStarRating() {
    return starRating;
  }
  /**
   * @param checkInTime the checkInTime to set
   */
  public void setCheckInTime(String checkInTime) {
    this.checkInTime = checkInTime;
  }
  /**
   * @param checkOutTime the checkOutTime to set
   */
  public void setCheckOutTime(String checkOutTime) {
    this.checkOutTime = checkOutTime;
  }
  /**
   * @param hotelAddress the hotelAddress to set
   */
  public void setHotelAddress(String hotelAddress) {
    this.hotelAddress = hotelAddress;
  }
  /**
   * @param hotelAmenities the hotelAmenities to set
   */
  public void setHotelAmenities(ArrayList<String> hotelAmenities) {
    this.hotelAmenities = hotelAmenities;
  }
  /**
   * @param hotelId the hotelId to set
   */
  public void setHotelId(int hotelId) {
    this.hotelId = hotelId;
  }
  /**
   * @param hotelName the hotelName to set
   */
  public void setHotelName(String hotelName) {
    this.hotelName = hotelName;
  }
  /**
   * @param hotelTripAdvisor the hotelTripAdvisor to set
   */
  public void setHotelTripAdvisor(HotelTripAdvisor hotelTripAdvisor) {
    this.hotelTripAdvisor = hotelTripAdvisor;
  }
  /**
   * @param latitude the latitude to set
   */
  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }
  /**
   * @param longitude the longitude to set
   */
  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }
  /**
   * @param noRooms the noRooms to set
   */
  public void setNoRooms(String noRooms) {
    this.noRooms = noRooms;
  }
  /**
   * @param starRating the starRating to set
   */
  public void setStarRating(int starRating) {
    this.starRating = starRating;
  }

}
