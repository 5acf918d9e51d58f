/*
 * Holds the descriptive part of a hotel, read by Gson from short JSON keys: id, name, address,
 * check-in and check-out times, star rating, amenities, images, offers, coordinates and
 * TripAdvisor data. Hotel reads it to build share text, to look up rating images and to decide
 * equality by hotelId. Apart from getAmenityLink, the methods only get and set fields.
 */
package app.hotel.hotelsearch.response;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelInfo extends BaseResponseObject {

  /**
   * Hotel.equals and Hotel.hashCode use this value alone to tell hotels apart.
   */
  @SerializedName("hi")
  private int hotelId;
  /**
   * Amenity names may contain underscores, which Hotel's share text turns into spaces.
   * getAmenityLink uses each name, lowercased, as an image file name.
   */
  @SerializedName("ham")
  private ArrayList<String> hotelAmenities;
  @SerializedName("hl")
  private String hotelAddress;
  @SerializedName("loc")
  private String location;
  @SerializedName("hn")
  private String hotelName;
  @SerializedName("ci")
  private String checkIn;
  @SerializedName("nor")
  private int numberOfRooms;
  /**
   * Check-in and check-out times are kept as received text, not parsed.
   */
  @SerializedName("ck")
  private String checkOut;
  @SerializedName("sr")
  private int starRating;
  @SerializedName("hdes")
  private String description;
  /**
   * This list is package-private and its entries are integer codes.
   */
  @SerializedName("ho")
  ArrayList<Integer> offerList;
  @SerializedName("hm")
  private ImageLinks imageLinks;
  /**
   * The coordinates are stored as text, so callers must parse them before doing any arithmetic.
   */
  @SerializedName("lng")
  private String lng;
  @SerializedName("lat")
  private String lat;
  /**
   * The last-booking and view-count values are kept as text, just as received.
   */
  @SerializedName("lb")
  String lastBooking;
  @SerializedName("nov")
  String noOfViews;

  /**
   * When this is null, Hotel skips the TripAdvisor line and returns "" for the rating image.
   */
  @SerializedName("tad")
  private TripAdvisorData tripAdvisorData;

  /**
   * Builds an image path from the amenity at the given index, lowercased and ending in ".png". The
   * amenity list must be non-null and the index in range, otherwise the call throws.
   */
  public String getAmenityLink(int index) {
    return "http://in.travelapp.example/static/img/mobileapp/hotels/"
        + getHotelAmenities().get(index).toLowerCase() + ".png";
  }

  public String getCheckIn() {
    return checkIn;
  }

  public String getCheckOut() {
    return checkOut;
  }

  public String getDescription() {
    return description;
  }

  public String getHotelAddress() {
    return hotelAddress;
  }

  /**
   * Returns the stored list itself, so changes made through it change this object.
   */
  public ArrayList<String> getHotelAmenities() {
    return hotelAmenities;
  }

  public int getHotelId() {
    return hotelId;
  }

  public String getHotelName() {
    return hotelName;
  }

  public ImageLinks getImageLinks() {
    return imageLinks;
  }

  public String getLastBooking() {
    return lastBooking;
  }

  public String getLat() {
    return lat;
  }

  public String getLng() {
    return lng;
  }

  public String getLocation() {
    return location;
  }

  public String getNoOfViews() {
    return noOfViews;
  }

  public int getNumberOfRooms() {
    return numberOfRooms;
  }

  public ArrayList<Integer> getOfferList() {
    return offerList;
  }

  public int getStarRating() {
    return starRating;
  }

  public TripAdvisorData getTripAdvisorData() {
    return tripAdvisorData;
  }

  public void setCheckIn(String checkIn) {
    this.checkIn = checkIn;
  }

  public void setCheckOut(String checkOut) {
    this.checkOut = checkOut;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setHotelAddress(String hotelAddress) {
    this.hotelAddress = hotelAddress;
  }

  public void setHotelAmenities(ArrayList<String> hotelAmenities) {
    this.hotelAmenities = hotelAmenities;
  }

  public void setHotelId(int hotelId) {
    this.hotelId = hotelId;
  }

  public void setHotelName(String hotelName) {
    this.hotelName = hotelName;
  }

  public void setImageLinks(ImageLinks imageLinks) {
    this.imageLinks = imageLinks;
  }

  public void setLastBooking(String lastBooking) {
    this.lastBooking = lastBooking;
  }

  public void setLat(String lat) {
    this.lat = lat;
  }

  public void setLng(String lng) {
    this.lng = lng;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setNoOfViews(String noOfViews) {
    this.noOfViews = noOfViews;
  }

  public void setNumberOfRooms(int numberOfRooms) {
    this.numberOfRooms = numberOfRooms;
  }

  public void setOfferList(ArrayList<Integer> offerList) {
    this.offerList = offerList;
  }

  public void setStarRating(int starRating) {
    this.starRating = starRating;
  }

  public void setTripAdvisorData(TripAdvisorData tripAdvisorData) {
    this.tripAdvisorData = tripAdvisorData;
  }


}
