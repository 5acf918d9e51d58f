/*
 * Builds the JSON body of a hotel search, which Gson serializes under the annotated keys, and
 * answers questions about it before it is sent. One constructor fills a default search with a
 * single one-adult room, another copies an earlier search while clearing category and city name,
 * and the setters adjust single fields. The helpers sum guests over the rooms, check the stay
 * length from the two date strings and reformat those dates for voucher validation. They need
 * rooms, or both dates, set first.
 */
package app.hotel.hotelsearch.request;

import app.common.request.BaseRequestObject;
import app.util.DateUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;

public class HotelSearchRequestObject extends BaseRequestObject {

    /**
     * Gson skips static fields by default, so this constant stays out of the JSON body.
     */
    public static final String ACTION_ID = "search";

    @SerializedName("areasInfo")
    private String areasInfo;

    /**
     * Starts at 1; the copy constructor takes the source's value instead.
     */
    @SerializedName("call")
    private int call = 1;

    @SerializedName("category")
    private String category;

    @SerializedName("checkInDate")
    private String checkInDate;

    @SerializedName("checkOutDate")
    private String checkOutDate;

    @SerializedName("city")
    private String city;

    @SerializedName("city_name")
    private String cityName;

    @SerializedName("country")
    private String country;

    @SerializedName("currency")
    private String currency;

    @SerializedName("hotelId")
    private String hotelId = null;

    @SerializedName("hotelInfo")
    private String hotelInfo;

    @SerializedName("lat")
    private String lat;

    @SerializedName("lng")
    private String lng;

    @SerializedName("required")
    private String required = null;

    @SerializedName("rooms")
    private ArrayList<Room> rooms;

    public HotelSearchRequestObject() {}

    /**
     * Copies most fields from the given search, but category and cityName become null and required
     * is not copied, so it stays null. The rooms list is the same object as the source's, so
     * editing a room in one search changes the other.
     */
    public HotelSearchRequestObject(HotelSearchRequestObject hotelSearchRequestObject) {
        setAreasInfo(hotelSearchRequestObject.getAreasInfo());
        setCall(hotelSearchRequestObject.getCall());
        setCategory(null);
        setCheckInDate(hotelSearchRequestObject.getCheckInDate());
        setCheckOutDate(hotelSearchRequestObject.getCheckOutDate());
        setCity(hotelSearchRequestObject.getCity());
        setCityName(null);
        setCountry(hotelSearchRequestObject.getCountry());
        setCurrency(hotelSearchRequestObject.getCurrency());
        setHotelId(hotelSearchRequestObject.getHotelId());
        setHotelInfo(hotelSearchRequestObject.getHotelInfo());
        setLat(hotelSearchRequestObject.getLat());
        setLng(hotelSearchRequestObject.getLng());
        setRooms(hotelSearchRequestObject.getRooms());
    }

    /**
     * Builds a fresh search with one room holding one adult, areasInfo and hotelInfo set to
     * "true", empty lat and lng, and null country, hotelId and required.
     */
    public HotelSearchRequestObject(String checkInDate, String checkOutDate, String city, String cityName,
                                    String currency, String category) {
        Room room = new Room();
        room.setAdults(1);
        ArrayList<Room> roomList = new ArrayList<>();
        roomList.add(room);


        setAreasInfo("true");

        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.city = city;
        this.cityName = cityName;
        setCountry(null);
        this.currency = currency;
        setHotelInfo("true");
        setLat("");
        setLng("");
        rooms = roomList;

        this.category = category;
        call = 1;
    }

    /**
     * Sums each room's adults field; rooms with 2 and 1 adults give 3.
     */
    public int getNumberOfAdults() {

        int adults = 0;
        for (Room room : rooms) {
            adults += room.getAdults();
        }
        return adults;
    }

    /**
     * Counts entries in each room's age list, not the child field. For example, new Room(2, 1, 7)
     * adds 1.
     */
    public int getNumberOfChilds() {
        int childs = 0;
        for (Room room : rooms) {
            childs += room.getChildren().size();
        }
        return childs;
    }

    /* Stay must be shorter than 30 days */
    public boolean isValidCheckInCheckOutDates() {
        // Both dates go through DateUtil.extractCalendarFromViaApi, and the check uses their
        // difference in milliseconds.
        Calendar checkOutCalendar = DateUtil.extractCalendarFromViaApi(getCheckOutDate());
        Calendar checkInCalendar = DateUtil.extractCalendarFromViaApi(getCheckInDate());
        // 2592000000 ms is 30 × 86,400,000 ms, so a 29-day stay passes and an exact 30-day stay
        // fails. A check-out before check-in gives a negative difference, which passes here and is
        // left to isValidCheckInWithCheckoutDates.
        return checkOutCalendar.getTimeInMillis() - checkInCalendar.getTimeInMillis() < 2592000000L;
    }

    /* Stay must be at least one day */
    public boolean isValidCheckInWithCheckoutDates() {
        Calendar checkOutCalendar = DateUtil.extractCalendarFromViaApi(getCheckOutDate());
        Calendar checkInCalendar = DateUtil.extractCalendarFromViaApi(getCheckInDate());
        // 86400000 ms is one day, so a same-day check-out (difference 0) fails and a check-out one
        // day later passes.
        return checkOutCalendar.getTimeInMillis() - checkInCalendar.getTimeInMillis() >= 86400000L;
    }

    /*Get CheckIn date for voucher usage*/
    public String getCheckInDateForVoucherValidation() {
        // Parses the stored check-in string and rewrites it as two-digit day, two-digit month and
        // four-digit year, separated by slashes.
        return DateUtil.getDateStringFromTimeStamp(DateUtil.extractCalendarFromViaApi(getCheckInDate()).getTimeInMillis(), "dd/MM/yyyy");
    }

    /*Get CheckOut date for voucher usage*/
    public String getCheckOutDateForVoucherValidation() {
        // Same conversion as the check-in variant, applied to the check-out date.
        return DateUtil.getDateStringFromTimeStamp(DateUtil.extractCalendarFromViaApi(getCheckOutDate()).getTimeInMillis(), "dd/MM/yyyy");
    }

    public String getAreasInfo() {
        return areasInfo;
    }

    public int getCall() {
        return call;
    }

    public String getCategory() {
        return category;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getHotelInfo() {
        return hotelInfo;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getRequired() {
        return required;
    }

    public ArrayList<Room> getRooms() {
        return rooms;
    }

    public void setAreasInfo(String areasInfo) {
        this.areasInfo = areasInfo;
    }

    public void setCall(int call) {
        this.call = call;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setHotelInfo(String hotelInfo) {
        this.hotelInfo = hotelInfo;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    /**
     * Stores the given list itself, so later changes to it show up in this object.
     */
    public void setRooms(ArrayList<Room> rooms) {
        this.rooms = rooms;
    }
}
