/*
 * Top-level hotel search result mapped by Gson: session id, hotel list, area info, currency, offer
 * and rating-image maps, and per-room guest-detail flags. getNumberOfRequiredPassengerDetail walks
 * every HotelRequiredGuestDetail and counts the "true" flags across all of them.
 * getRatingImageUrlByRating looks a rating up in the rating-image map. getDuplicateObjectForiOS
 * builds a reduced object that shares a subset of these fields.
 */
package app.hotel.hotelsearch.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class HotelSearchResponse extends ApiBaseResponseObject {

    /**
     * Same counting as HotelRequiredGuestDetail.getNumberOfRequiredPassengerDetail, summed over
     * all entries: entries with adults ["true","true"] and ["false"] and no required children give
     * 2. Each entry's adult and child lists must be non-null, since they are iterated directly.
     */
    public int getNumberOfRequiredPassengerDetail() {

        int numOfRequirdPassengers = 0;

        for(HotelRequiredGuestDetail hotelRequiredGuestDetail : requiredGuestDetails){
             ArrayList<String> adultPassengers = hotelRequiredGuestDetail.getRequiredAdults();
            ArrayList<String> childPassengers = hotelRequiredGuestDetail.getRequiredChildren();

            // Boolean.valueOf counts only a case-insensitive "true", while null or other text
            // counts as not required.
            for(String reqOrNot : adultPassengers) {
                Boolean b = Boolean.valueOf(reqOrNot);

                if(b) numOfRequirdPassengers++;
            }

            for(String reqOrNot : childPassengers) {
                if(Boolean.valueOf(reqOrNot)) numOfRequirdPassengers++;
            }

        }


        return numOfRequirdPassengers;
    }

    @SerializedName("ratingImagesMap")
    private Map<Double , String> hotelRatingImageMap ;

    /**
     * Builds a new response holding only the session id, hotel list, area info and guest-detail
     * flags. Currency, image base URL, both maps and the more-results flag keep their defaults.
     * The setters store the lists as given, so the new object shares them with the source.
     */
    public static HotelSearchResponse getDuplicateObjectForiOS(HotelSearchResponse response) {

        HotelSearchResponse hotelSearchResponse = new HotelSearchResponse();
        hotelSearchResponse.setSessionId(response.getSessionId());
        hotelSearchResponse.setHotelList(response.getHotelList());
        hotelSearchResponse.setAreaInfo(response.getAreaInfo());

        hotelSearchResponse.setRequiredGuestDetails(response.getRequiredGuestDetails());

        return hotelSearchResponse;

    }

    /**
     * The double is boxed to a Double key, so the match is exact. With keys 4.0 and 4.5, a rating
     * of 4.5 finds its URL, while 4.25 returns an empty string, as does a missing map.
     */
    public String getRatingImageUrlByRating(double rating) {

        if(hotelRatingImageMap!=null && hotelRatingImageMap.containsKey(rating)) {
            return hotelRatingImageMap.get(rating);
        }
        return "";
    }



    public ArrayList<HotelAreaInfo> getAreaInfo() {
        return areaInfo;
    }

    public String getCurrency() {
        return currency;
    }


    public ArrayList<Hotel> getHotelList() {
        return hotelList;
    }

    public Map<Integer , String> getHotelOffersMap() {
        return hotelOffersMap;
    }

    public Map<Double , String> getHotelRatingImageMap() {
        return hotelRatingImageMap;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public ArrayList<HotelRequiredGuestDetail> getRequiredGuestDetails() {
        return requiredGuestDetails;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isMoreResultsAvailabile() {
        return moreResultsAvailabile;
    }

    public void setAreaInfo(ArrayList<HotelAreaInfo> areaInfo) {
        this.areaInfo = areaInfo;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHotelList(ArrayList<Hotel> hotelList) {
        this.hotelList = hotelList;
    }

    public void setHotelOffersMap(Map hotelOffersMap) {
        this.hotelOffersMap = hotelOffersMap;
    }

    public void setHotelRatingImageMap(Map<Double , String> hotelRatingImageMap) {
        this.hotelRatingImageMap = hotelRatingImageMap;
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    public void setMoreResultsAvailabile(boolean moreResultsAvailabile) {
        this.moreResultsAvailabile = moreResultsAvailabile;
    }

    public void setRequiredGuestDetails(ArrayList<HotelRequiredGuestDetail> requiredGuestDetails) {
        this.requiredGuestDetails = requiredGuestDetails;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("imageBaseUrl")
    private String imageBaseUrl;

    @SerializedName("currency")
    private String currency;

    @SerializedName("moreResultsAvailabile")
    private boolean moreResultsAvailabile;

    @SerializedName("areaInfo")
    private ArrayList<HotelAreaInfo> areaInfo;

    @SerializedName("offersMap")
    private Map<Integer , String> hotelOffersMap ;



    @SerializedName("hotels")
    private ArrayList<Hotel> hotelList;

    /**
     * @var passengerNamesRequired
     * . Indicates wether name of guest is required for this hotel room.
     */
    @SerializedName("passengerNamesRequired")
    private ArrayList<HotelRequiredGuestDetail> requiredGuestDetails = new ArrayList<>();
}
