package app.hotel.hotelsearch.response;

import com.google.gson.annotations.SerializedName;

/**
 * Offer labels bound by Gson from numeric string keys, including the negative keys "-1" and "-2".
 * Only the keys listed here bind. Any other key, such as "2" or "5", is dropped when parsed.
 * Renaming a field leaves the wire key unchanged, but editing an annotation changes which JSON
 * value the field receives. Each field is null when its key is absent.
 */
public class HotelOffersMap {

  @SerializedName("1")
  private String specialOffers;
  /**
   * A negative key, kept as the literal string "-2".
   */
  @SerializedName("-2")
  private String packages;
  @SerializedName("3")
  private String bestSeller;
  @SerializedName("4")
  private String serviceApartments;
  /**
   * A negative key, kept as the literal string "-1".
   */
  @SerializedName("-1")
  private String deal;
  @SerializedName("6")
  private String chainHotels;
  @SerializedName("7")
  private String resorts;
  @SerializedName("8")
  private String villas;
  @SerializedName("9")
  private String homeStay;
  @SerializedName("10")
  private String ghl;
  @SerializedName("11")
  private String bots;

  /**
   * @return the bestSeller
   */
  public String getBestSeller() {
    return bestSeller;
  }

  /**
   * @return the bots
   */
  public String getBots() {
    return bots;
  }

  /**
   * @return the chainHotels
   */
  public String getChainHotels() {
    return chainHotels;
  }

  /**
   * @return the deal
   */
  public String getDeal() {
    return deal;
  }

  /**
   * @return the ghl
   */
  public String getGhl() {
    return ghl;
  }

  /**
   * @return the homeStay
   */
  public String getHomeStay() {
    return homeStay;
  }

  /**
   * @return the packages
   */
  public String getPackages() {
    return packages;
  }

  /**
   * @return the resorts
   */
  public String getResorts() {
    return resorts;
  }

  /**
   * @return the serviceApartments
   */
  public String getServiceApartments() {
    return serviceApartments;
  }

  /**
   * @return the specialOffers
   */
  public String getSpecialOffers() {
    return specialOffers;
  }

  /**
   * @return the villas
   */
  public String getVillas() {
    return villas;
  }

  /**
   * @param bestSeller
   *            the bestSeller to set
   */
  public void setBestSeller(String bestSeller) {
    this.bestSeller = bestSeller;
  }

  /**
   * @param bots
   *            the bots to set
   */
  public void setBots(String bots) {
    this.bots = bots;
  }

  /**
   * @param chainHotels
   *            the chainHotels to set
   */
  public void setChainHotels(String chainHotels) {
    this.chainHotels = chainHotels;
  }

  /**
   * @param deal
   *            the deal to set
   */
  public void setDeal(String deal) {
    this.deal = deal;
  }

  /**
   * @param ghl
   *            the ghl to set
   */
  public void setGhl(String ghl) {
    this.ghl = ghl;
  }

  /**
   * @param homeStay
   *            the homeStay to set
   */
  public void setHomeStay(String homeStay) {
    this.homeStay = homeStay;
  }

  /**
   * @param packages
   *            the packages to set
   */
  public void setPackages(String packages) {
    this.packages = packages;
  }

  /**
   * @param resorts
   *            the resorts to set
   */
  public void setResorts(String resorts) {
    this.resorts = resorts;
  }

  /**
   * @param serviceApartments
   *            the serviceApartments to set
   */
  public void setServiceApartments(String serviceApartments) {
    this.serviceApartments = serviceApartments;
  }

  /**
   * @param specialOffers
   *            the specialOffers to set
   */
  public void setSpecialOffers(String specialOffers) {
    this.specialOffers = specialOffers;
  }

  /**
   * @param villas
   *            the villas to set
   */
  public void setVillas(String villas) {
    this.villas = villas;
  }
}
