package app.hotel.hotelsearch.response;

import com.google.gson.annotations.SerializedName;

/**
 * Rating image URLs keyed by score text, from "5.0" down to "0.0" in steps of 0.5, eleven keys in
 * all. Gson matches keys as exact strings, so "4.50" or "4" would not bind to any field and would
 * be dropped. A key missing from the JSON leaves its field null. Adding a new step such as "5.5"
 * needs a new annotated field here, with a getter and setter to match. Only the annotation text
 * decides the binding; the field names are not used for it.
 */
public class HotelRatingImageMap {
  /**
   * The key is the literal text "5.0", not a number.
   */
  @SerializedName("5.0")
  private String fiveRatingImageUrl;
  @SerializedName("4.5")
  private String fourFiveRatingImageUrl;
  @SerializedName("4.0")
  private String fourRatingImageUrl;
  @SerializedName("3.5")
  private String threeFiveRatingImageUrl;
  @SerializedName("3.0")
  private String threeRatingImageUrl;
  @SerializedName("2.5")
  private String twoFiveRatingImageUrl;
  @SerializedName("2.0")
  private String twoRatingImageUrl;
  @SerializedName("1.5")
  private String oneFiveRatingImageUrl;
  @SerializedName("1.0")
  private String oneRatingImageUrl;
  @SerializedName("0.5")
  private String zeroFiveRatingImageUrl;
  /**
   * The lowest step. A missing entry leaves this null, not an empty string.
   */
  @SerializedName("0.0")
  private String zeroRatingImageUrl;

  /**
   * @return the fiveRatingImageUrl
   */
  public String getFiveRatingImageUrl() {
    return fiveRatingImageUrl;
  }

  /**
   * @return the fourFiveRatingImageUrl
   */
  public String getFourFiveRatingImageUrl() {
    return fourFiveRatingImageUrl;
  }

  /**
   * @return the fourRatingImageUrl
   */
  public String getFourRatingImageUrl() {
    return fourRatingImageUrl;
  }

  /**
   * @return the oneFiveRatingImageUrl
   */
  public String getOneFiveRatingImageUrl() {
    return oneFiveRatingImageUrl;
  }

  /**
   * @return the oneRatingImageUrl
   */
  public String getOneRatingImageUrl() {
    return oneRatingImageUrl;
  }

  /**
   * @return the threeFiveRatingImageUrl
   */
  public String getThreeFiveRatingImageUrl() {
    return threeFiveRatingImageUrl;
  }

  /**
   * @return the threeRatingImageUrl
   */
  public String getThreeRatingImageUrl() {
    return threeRatingImageUrl;
  }

  /**
   * @return the twoFiveRatingImageUrl
   */
  public String getTwoFiveRatingImageUrl() {
    return twoFiveRatingImageUrl;
  }

  /**
   * @return the twoRatingImageUrl
   */
  public String getTwoRatingImageUrl() {
    return twoRatingImageUrl;
  }

  /**
   * @return the zeroFiveRatingImageUrl
   */
  public String getZeroFiveRatingImageUrl() {
    return zeroFiveRatingImageUrl;
  }

  /**
   * @return the zeroRatingImageUrl
   */
  public String getZeroRatingImageUrl() {
    return zeroRatingImageUrl;
  }

  /**
   * @param fiveRatingImageUrl
   *            the fiveRatingImageUrl to set
   */
  public void setFiveRatingImageUrl(String fiveRatingImageUrl) {
    this.fiveRatingImageUrl = fiveRatingImageUrl;
  }

  /**
   * @param fourFiveRatingImageUrl
   *            the fourFiveRatingImageUrl to set
   */
  public void setFourFiveRatingImageUrl(String fourFiveRatingImageUrl) {
    this.fourFiveRatingImageUrl = fourFiveRatingImageUrl;
  }

  /**
   * @param fourRatingImageUrl
   *            the fourRatingImageUrl to set
   */
  public void setFourRatingImageUrl(String fourRatingImageUrl) {
    this.fourRatingImageUrl = fourRatingImageUrl;
  }

  /**
   * @param oneFiveRatingImageUrl
   *            the oneFiveRatingImageUrl to set
   */
  public void setOneFiveRatingImageUrl(String oneFiveRatingImageUrl) {
    this.oneFiveRatingImageUrl = oneFiveRatingImageUrl;
  }

  /**
   * @param oneRatingImageUrl
   *            the oneRatingImageUrl to set
   */
  public void setOneRatingImageUrl(String oneRatingImageUrl) {
    this.oneRatingImageUrl = oneRatingImageUrl;
  }

  /**
   * @param threeFiveRatingImageUrl
   *            the threeFiveRatingImageUrl to set
   */
  public void setThreeFiveRatingImageUrl(String threeFiveRatingImageUrl) {
    this.threeFiveRatingImageUrl = threeFiveRatingImageUrl;
  }

  /**
   * @param threeRatingImageUrl
   *            the threeRatingImageUrl to set
   */
  public void setThreeRatingImageUrl(String threeRatingImageUrl) {
    this.threeRatingImageUrl = threeRatingImageUrl;
  }

  /**
   * @param twoFiveRatingImageUrl
   *            the twoFiveRatingImageUrl to set
   */
  public void setTwoFiveRatingImageUrl(String twoFiveRatingImageUrl) {
    this.twoFiveRatingImageUrl = twoFiveRatingImageUrl;
  }

  /**
   * @param twoRatingImageUrl
   *            the twoRatingImageUrl to set
   */
  public void setTwoRatingImageUrl(String twoRatingImageUrl) {
    this.twoRatingImageUrl = twoRatingImageUrl;
  }

  /**
   * @param zeroFiveRatingImageUrl
   *            the zeroFiveRatingImageUrl to set
   */
  public void setZeroFiveRatingImageUrl(String zeroFiveRatingImageUrl) {
    this.zeroFiveRatingImageUrl = zeroFiveRatingImageUrl;
  }

  /**
   * @param zeroRatingImageUrl
   *            the zeroRatingImageUrl to set
   */
  public void setZeroRatingImageUrl(String zeroRatingImageUrl) {
    this.zeroRatingImageUrl = zeroRatingImageUrl;
  }

}
