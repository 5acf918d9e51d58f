/*
 * Mirrors one package entry of a package detail response, with Gson filling each field from the
 * JSON key named in its SerializedName annotation. The collection fields start as empty lists, so
 * a response that omits one of those keys leaves an empty list rather than null. When their keys
 * are missing, priceDetails and the String fields stay null, the booleans stay false and the ints
 * stay 0. Getters hand back the stored objects themselves and setters keep the reference they are
 * given, so changing a returned list changes this object; pricing is left to the nested
 * PriceDetails, which applies its discount when read.
 */
package app.holiday.holidaypackagedetail.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SamePackage extends ApiBaseResponseObject {
    @SerializedName("blackOutDates")
    private ArrayList<BlackOutDate> blackOutDates = new ArrayList<>();
    @SerializedName("cancellationPolicy")
    private ArrayList<String> cancellationPolicy = new ArrayList<>();
    @SerializedName("description")
    private String description;
    @SerializedName("exclusions")
    private ArrayList<String> exclusions = new ArrayList<>();
    @SerializedName("hasFlights")
    private boolean hasFlights;
    @SerializedName("hasSightSeeing")
    private boolean hasSightSeeing;
    @SerializedName("hasTransfers")
    private boolean hasTransfers;
    @SerializedName("images")
    private ArrayList<String> images = new ArrayList<>();
    @SerializedName("inclusions")
    private ArrayList<String> inclusions = new ArrayList<>();
    /**
     * Read through getIsBookable and written through setIsBookable, with "Is" kept in both
     * accessor names, while the JSON key is "isBookable".
     */
    @SerializedName("isBookable")
    private boolean isBookable;
    @SerializedName("isDomestic")
    private boolean isDomestic;
    @SerializedName("itinerary")
    private ArrayList<Itinerary> itinerary = new ArrayList<>();
    @SerializedName("itineraryDesc")
    private ArrayList<ItineraryDesc> itineraryDesc = new ArrayList<>();
    @SerializedName("packageId")
    private String packageId;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("packageTags")
    private ArrayList<String> packageTags = new ArrayList<>();
    /**
     * The JSON key is "pirceDetails" exactly as written, which differs from the field name; a
     * response must use that key for this field to be filled, otherwise it stays null and
     * getPriceDetails returns null.
     */
    @SerializedName("pirceDetails")
    private PriceDetails priceDetails;
    /**
     * An int, so a missing key reads back as 0, which callers cannot tell apart from an id
     * actually sent as 0.
     */
    @SerializedName("sourceCityId")
    private int sourceCityId;
    @SerializedName("sourceCityName")
    private String sourceCityName;
    @SerializedName("starCategory")
    private String starCategory;
    @SerializedName("starCategoryName")
    private String starCategoryName;
    @SerializedName("supplierId")
    private int supplierId;
    @SerializedName("surchargeDates")
    private ArrayList<SurchargeDate> surchargeDates = new ArrayList<>();
    @SerializedName("terms")
    private ArrayList<String> terms = new ArrayList<>();
    @SerializedName("thumbnails")
    private ArrayList<String> thumbnails = new ArrayList<>();
    /**
     * Taken as sent; nothing here checks it against the number of itinerary entries, and a missing
     * key leaves 0.
     */
    @SerializedName("totalPackageNights")
    private int totalPackageNights;
    /**
     * Kept as the raw string from the response; this class neither parses its format nor compares
     * it with validStartDate.
     */
    @SerializedName("validEndDate")
    private String validEndDate;
    @SerializedName("validStartDate")
    private String validStartDate;

    /**
     * @return the blackOutDates
     */
    public ArrayList<BlackOutDate> getBlackOutDates() {
        // Returns the live list, so entries added or removed through it are seen by every later
        // call and by anything else holding this object.
        return blackOutDates;
    }

    /**
     * @return the cancellationPolicy
     */
    public ArrayList<String> getCancellationPolicy() {
        return cancellationPolicy;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    public ArrayList<String> getExclusions() {
        return exclusions;
    }

    public boolean getHasFlights() {
        return hasFlights;
    }

    public boolean getHasSightSeeing() {
        return hasSightSeeing;
    }

    public boolean getHasTransfers() {
        return hasTransfers;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public ArrayList<String> getInclusions() {
        return inclusions;
    }

    public boolean getIsBookable() {
        return isBookable;
    }

    public boolean getIsDomestic() {
        return isDomestic;
    }

    /**
     * @return the itinerary
     */
    public ArrayList<Itinerary> getItinerary() {
        return itinerary;
    }

    /**
     * @return the itineraryDesc
     */
    public ArrayList<ItineraryDesc> getItineraryDesc() {
        return itineraryDesc;
    }

    /**
     * @return the packageId
     */
    public String getPackageId() {
        return packageId;
    }

    /**
     * @return the packageName
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * @return the packageTags
     */
    public ArrayList<String> getPackageTags() {
        return packageTags;
    }

    /**
     * @return the priceDetails
     */
    public PriceDetails getPriceDetails() {
        // May be null when the response lacked the "pirceDetails" key, so callers reaching into
        // its prices or its getPriceDetailArrayList need to check for null first.
        return priceDetails;
    }

    /**
     * @return the sourceCityId
     */
    public int getSourceCityId() {
        return sourceCityId;
    }

    /**
     * @return the sourceCityName
     */
    public String getSourceCityName() {
        return sourceCityName;
    }

    public String getStarCategory() {
        return starCategory;
    }

    public String getStarCategoryName() {
        return starCategoryName;
    }

    /**
     * @return the supplierId
     */
    public int getSupplierId() {
        return supplierId;
    }

    /**
     * @return the surchargeDates
     */
    public ArrayList<SurchargeDate> getSurchargeDates() {
        return surchargeDates;
    }

    public ArrayList<String> getTerms() {
        return terms;
    }

    public ArrayList<String> getThumbnails() {
        return thumbnails;
    }

    public int getTotalPackageNights() {
        return totalPackageNights;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public String getValidStartDate() {
        return validStartDate;
    }

    /**
     * @param blackOutDates
     *            the blackOutDates to set
     */
    public void setBlackOutDates(ArrayList<BlackOutDate> blackOutDates) {
        // Stores the given reference as is, including null, which getBlackOutDates would then
        // return in place of the empty list default; the other list setters behave the same way.
        this.blackOutDates = blackOutDates;
    }

    /**
     * @param cancellationPolicy
     *            the cancellationPolicy to set
     */
    public void setCancellationPolicy(ArrayList<String> cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setExclusions(ArrayList<String> exclusions) {
        this.exclusions = exclusions;
    }

    public void setHasFlights(boolean hasFlights) {
        this.hasFlights = hasFlights;
    }

    public void setHasSightSeeing(boolean hasSightSeeing) {
        this.hasSightSeeing = hasSightSeeing;
    }

    public void setHasTransfers(boolean hasTransfers) {
        this.hasTransfers = hasTransfers;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setInclusions(ArrayList<String> inclusions) {
        this.inclusions = inclusions;
    }

    public void setIsBookable(boolean isBookable) {
        this.isBookable = isBookable;
    }

    public void setIsDomestic(boolean isDomestic) {
        this.isDomestic = isDomestic;
    }

    /**
     * @param itinerary
     *            the itinerary to set
     */
    public void setItinerary(ArrayList<Itinerary> itinerary) {
        this.itinerary = itinerary;
    }

    /**
     * @param itineraryDesc
     *            the itineraryDesc to set
     */
    public void setItineraryDesc(ArrayList<ItineraryDesc> itineraryDesc) {
        this.itineraryDesc = itineraryDesc;
    }

    /**
     * @param packageId
     *            the packageId to set
     */
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    /**
     * @param packageName
     *            the packageName to set
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * @param packageTags
     *            the packageTags to set
     */
    public void setPackageTags(ArrayList<String> packageTags) {
        this.packageTags = packageTags;
    }

    /**
     * @param priceDetails
     *            the priceDetails to set
     */
    public void setPriceDetails(PriceDetails priceDetails) {
        // Stores the reference without copying, so later changes made to that PriceDetails, such
        // as a new discount, show up through getPriceDetails.
        this.priceDetails = priceDetails;
    }

    /**
     * @param sourceCityId
     *            the sourceCityId to set
     */
    public void setSourceCityId(int sourceCityId) {
        this.sourceCityId = sourceCityId;
    }

    /**
     * @param sourceCityName
     *            the sourceCityName to set
     */
    public void setSourceCityName(String sourceCityName) {
        this.sourceCityName = sourceCityName;
    }

    public void setStarCategory(String starCategory) {
        this.starCategory = starCategory;
    }

    public void setStarCategoryName(String starCategoryName) {
        this.starCategoryName = starCategoryName;
    }

    /**
     * @param supplierId
     *            the supplierId to set
     */
    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * @param surchargeDates
     *            the surchargeDates to set
     */
    public void setSurchargeDates(ArrayList<SurchargeDate> surchargeDates) {
        this.surchargeDates = surchargeDates;
    }

    public void setTerms(ArrayList<String> terms) {
        this.terms = terms;
    }

    public void setThumbnails(ArrayList<String> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTotalPackageNights(int totalPackageNights) {
        this.totalPackageNights = totalPackageNights;
    }

    public void setValidEndDate(String validEndDate) {
        this.validEndDate = validEndDate;
    }

    public void setValidStartDate(String validStartDate) {
        // Like validEndDate, stored as given, with no check of its form or of its order relative
        // to the end date.
        this.validStartDate = validStartDate;
    }
}
