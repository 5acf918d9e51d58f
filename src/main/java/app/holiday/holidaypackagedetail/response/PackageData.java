/*
 * Models one holiday package as read by Gson, together with its alternative same packages. The
 * static helper flattens a package and its alternatives into one list of PackageData, turning each
 * SamePackage into a PackageData with the copy constructor. Three joining getters turn the
 * itinerary stops into comma-separated text of hotel names, cities and star ratings. The isLoaded
 * flag sits beside the response data and changes only through its setter.
 */
package app.holiday.holidaypackagedetail.response;

import app.common.response.ApiBaseResponseObject;
import app.util.ListUtil;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PackageData extends ApiBaseResponseObject {
    @SerializedName("blackOutDates")
    private ArrayList<BlackOutDate> blackOutDates;

    @SerializedName("surchargeDates")
    private ArrayList<SurchargeDate> surchargeDates;

    @SerializedName("itineraryDesc")
    private ArrayList<ItineraryDesc> itineraryDesc;

    @SerializedName("inclusions")
    private ArrayList<String> inclusions;

    @SerializedName("exclusions")
    private ArrayList<String> exclusions;

    @SerializedName("terms")
    private ArrayList<String> terms;

    @SerializedName("cancellationPolicy")
    private ArrayList<String> cancellationPolicy;

    @SerializedName("packageTags")
    private ArrayList<String> packageTags;

    @SerializedName("itinerary")
    private ArrayList<Itinerary> itinerary;

    @SerializedName("samePackages")
    private ArrayList<SamePackage> samePackages;

    /**
     * Has no annotation, so Gson maps it by its Java name. It starts false in both constructors:
     * explicitly in the default one, and by the boolean default in the SamePackage one.
     */
    private boolean isLoaded;

    @SerializedName("images")
    private ArrayList<String> images;

    @SerializedName("packageId")
    private String packageId;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("sourceCityId")
    private int sourceCityId;

    @SerializedName("sourceCityName")
    private String sourceCityName;

    @SerializedName("supplierId")
    private int supplierId;

    @SerializedName("description")
    private String description;

    @SerializedName("isDomestic")
    private boolean isDomestic;

    @SerializedName("hasSightSeeing")
    private boolean hasSightSeeing;

    @SerializedName("hasTransfers")
    private boolean hasTransfers;

    @SerializedName("hasFlights")
    private boolean hasFlights;

    @SerializedName("isBookable")
    private boolean isBookable;

    @SerializedName("starCategoryName")
    private String starCategoryName;

    @SerializedName("starCategory")
    private String starCategory;

    @SerializedName("validStartDate")
    private String validStartDate;

    @SerializedName("validEndDate")
    private String validEndDate;

    @SerializedName("totalPackageNights")
    private int totalPackageNights;

    /**
     * The JSON key must match the server's key exactly as written. Changing the spelling here
     * would stop priceDetails from being filled.
     */
    @SerializedName("pirceDetails")
    private PriceDetails priceDetails;

    /**
     * Puts the given package itself first, not a copy, then one new PackageData for each of its
     * same packages in order. For example, a package with two alternatives gives a list of three.
     * The built entries have empty samePackages, so passing one of them back in gives a
     * one-element list.
     */
    public static ArrayList<PackageData> getAllPackageForHolidayPackage(PackageData packageData) {
        ArrayList<PackageData> packageArray = new ArrayList<>();
        packageArray.add(packageData);
        for (SamePackage samePackage : packageData.getSamePackages()) {
            PackageData tempPackageData = new PackageData(samePackage);
            packageArray.add(tempPackageData);
        }
        return packageArray;
    }

    /**
     * Gson runs this constructor, so every list key missing from the JSON stays an empty list.
     * Callers such as getSourceCityList and the static helper can then loop without null checks.
     * priceDetails is the one object field left null.
     */
    public PackageData() {
        this.blackOutDates = new ArrayList<>();
        this.surchargeDates = new ArrayList<>();
        this.itineraryDesc = new ArrayList<>();
        this.inclusions = new ArrayList<>();
        this.exclusions = new ArrayList<>();
        this.terms = new ArrayList<>();
        this.cancellationPolicy = new ArrayList<>();
        this.packageTags = new ArrayList<>();
        this.itinerary = new ArrayList<>();
        this.samePackages = new ArrayList<>();
        this.thumbnails = new ArrayList<>();
        isLoaded = false;
        this.images = new ArrayList<>();
    }

    /**
     * Takes each field as the SamePackage getter returns it, and builds no new lists here apart
     * from samePackages. isLoaded keeps its false default.
     */
    public PackageData(SamePackage samePackage) {
        this.packageId = samePackage.getPackageId();
        this.packageName = samePackage.getPackageName();
        this.sourceCityId = samePackage.getSourceCityId();
        this.sourceCityName = samePackage.getSourceCityName();
        this.supplierId = samePackage.getSupplierId();
        this.description = samePackage.getDescription();
        this.blackOutDates = samePackage.getBlackOutDates();
        this.surchargeDates = samePackage.getSurchargeDates();
        this.isDomestic = samePackage.getIsDomestic();
        this.hasSightSeeing = samePackage.getHasSightSeeing();
        this.hasTransfers = samePackage.getHasTransfers();
        this.hasFlights = samePackage.getHasFlights();
        this.isBookable = samePackage.getIsBookable();
        this.itineraryDesc = samePackage.getItineraryDesc();
        this.inclusions = samePackage.getInclusions();
        this.exclusions = samePackage.getExclusions();
        this.terms = samePackage.getTerms();
        this.cancellationPolicy = samePackage.getCancellationPolicy();
        this.packageTags = samePackage.getPackageTags();
        this.starCategoryName = samePackage.getStarCategoryName();
        this.starCategory = samePackage.getStarCategory();
        this.validStartDate = samePackage.getValidStartDate();
        this.validEndDate = samePackage.getValidEndDate();
        this.itinerary = samePackage.getItinerary();
        this.totalPackageNights = samePackage.getTotalPackageNights();
        // Set empty so a converted alternative never carries nested alternatives of its own.
        this.samePackages = new ArrayList<>();
        this.thumbnails = samePackage.getThumbnails();
        this.images = samePackage.getImages();
        this.priceDetails = samePackage.getPriceDetails();
    }

    /**
     * Joins the hotel names of the itinerary stops with commas and skips null or empty names. For
     * example, stops with hotels A, empty and B give "A,B". An empty itinerary gives "". Each stop
     * must have hotel details, or the name lookup throws.
     */
    public String getHotelNames() {

        if (ListUtil.isEmpty(getItinerary()))
            return "";

        StringBuilder hotelNames = new StringBuilder("");
        // The separator is empty until the first name is added, so the text never starts with a
        // comma.
        String sep = "";
        for (Itinerary i : getItinerary()) {
            if (!StringUtil.isNullOrEmpty(i.getHotelDetails().getName())) {
                hotelNames.append(sep).append(i.getHotelDetails().getName());
                sep = ",";
            }
        }

        return hotelNames.toString();
    }

    /**
     * Joins the cities the same way as getHotelNames, skipping null or empty ones. Only the stop's
     * own city is read, so stops without hotel details are no problem here.
     */
    public String getCities() {
        if (ListUtil.isEmpty(getItinerary()))
            return "";
        StringBuilder cities = new StringBuilder("");
        String sep = "";
        for (Itinerary i : getItinerary()) {
            if (!StringUtil.isNullOrEmpty(i.getCity())) {
                cities.append(sep).append(i.getCity());
                sep = ",";
            }
        }
        return cities.toString();
    }

    /**
     * Appends every stop's star rating with no skipping, so the positions follow the itinerary
     * order. For example, ratings 3, missing and 5 give "3,0,5". Because getHotelNames skips empty
     * names, its entries may not line up with these. Hotel details are required on each stop.
     */
    public String getHotelsRating() {
        if (ListUtil.isEmpty(getItinerary()))
            return "";
        StringBuilder rating = new StringBuilder("");
        String sep = "";
        for (Itinerary i : getItinerary()) {
            rating.append(sep).append(i.getHotelDetails().getStarRating());
            sep = ",";
        }
        return rating.toString();
    }

    public ArrayList<BlackOutDate> getBlackOutDates() {
        return blackOutDates;
    }

    public ArrayList<String> getCancellationPolicy() {
        return cancellationPolicy;
    }

    /**
     * Declared among the methods but mapped and set up like the other lists: empty in the default
     * constructor, taken from the SamePackage in the other.
     */
    @SerializedName("thumbnails")
    private ArrayList<String> thumbnails;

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

    public ArrayList<Itinerary> getItinerary() {
        return itinerary;
    }

    public ArrayList<ItineraryDesc> getItineraryDesc() {
        return itineraryDesc;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public ArrayList<String> getPackageTags() {
        return packageTags;
    }

    public PriceDetails getPriceDetails() {
        return priceDetails;
    }

    public ArrayList<SamePackage> getSamePackages() {
        return samePackages;
    }

    public int getSourceCityId() {
        return sourceCityId;
    }

    public String getSourceCityName() {
        return sourceCityName;
    }

    public String getStarCategory() {
        return starCategory;
    }

    public String getStarCategoryName() {
        return starCategoryName;
    }

    public int getSupplierId() {
        return supplierId;
    }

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
     * Reports only what setIsLoaded last stored. Nothing in this class sets it from the response.
     */
    public boolean isLoaded() {
        return isLoaded;
    }

    public void setBlackOutDates(ArrayList<BlackOutDate> blackOutDates) {
        this.blackOutDates = blackOutDates;
    }

    public void setCancellationPolicy(ArrayList<String> cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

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

    public void setIsLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    /**
     * getHotelNames, getCities and getHotelsRating all read this list, so stops set here need
     * hotel details for two of them.
     */
    public void setItinerary(ArrayList<Itinerary> itinerary) {
        this.itinerary = itinerary;
    }

    public void setItineraryDesc(ArrayList<ItineraryDesc> itineraryDesc) {
        this.itineraryDesc = itineraryDesc;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageTags(ArrayList<String> packageTags) {
        this.packageTags = packageTags;
    }

    public void setPriceDetails(PriceDetails priceDetails) {
        this.priceDetails = priceDetails;
    }

    /**
     * getSourceCityList and getAllPackageForHolidayPackage loop over this list, so it should not
     * be set to null.
     */
    public void setSamePackages(ArrayList<SamePackage> samePackages) {
        this.samePackages = samePackages;
    }

    public void setSourceCityId(int sourceCityId) {
        this.sourceCityId = sourceCityId;
    }

    public void setSourceCityName(String sourceCityName) {
        this.sourceCityName = sourceCityName;
    }

    public void setStarCategory(String starCategory) {
        this.starCategory = starCategory;
    }

    public void setStarCategoryName(String starCategoryName) {
        this.starCategoryName = starCategoryName;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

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

    /**
     * Kept as raw text with no parsing or formatting, unlike the Date fields of BlackOutDate.
     */
    public void setValidStartDate(String validStartDate) {
        this.validStartDate = validStartDate;
    }
}
