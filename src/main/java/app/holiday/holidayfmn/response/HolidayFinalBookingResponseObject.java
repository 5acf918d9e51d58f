/*
 * Holds the final holiday booking reply: package, places, hotels, dates and per-room guest
 * details. Dates are reformatted for display on each read, and adult and child totals are summed
 * over the rooms when asked for.
 */
package app.holiday.holidayfmn.response;

import app.common.response.ApiBaseResponseObject;
import app.util.DateUtil;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;

public class HolidayFinalBookingResponseObject extends ApiBaseResponseObject {


    @SerializedName("checkInDate")
    private String checkInDate;
    @SerializedName("checkOutDate")
    private String checkOutDate;
    @SerializedName("cities")
    private ArrayList<String> cities = new ArrayList<>();
    @SerializedName("countries")
    private ArrayList<String> countries = new ArrayList<>();
    /**
     * A primitive, so it is 0 when the key is missing.
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("hotelNames")
    private ArrayList<String> hotelNames = new ArrayList<>();
    @SerializedName("pkgName")
    private String pkgName;
    @SerializedName("referenceId")
    private String referenceId;
    @SerializedName("rooms")
    private ArrayList<GuestRoomDetails> rooms = new ArrayList<>();
    @SerializedName("status")
    private String status;

    public HolidayFinalBookingResponseObject() {
    }

    /**
     * Returns "" for null or empty input. Otherwise it parses "MMM dd, yyyy hh:mm:ss a" and
     * rebuilds the date as the DateUtil.month name at the zero-based Calendar.MONTH index, the day
     * without zero padding, a comma and the year. Day 5 becomes "5", not "05".
     */
    public String getCheckInDate() {
        if (StringUtil.isNullOrEmpty(checkInDate)) {
            return "";
        }
        Calendar calendar = DateUtil.extractCalendarFromViaApi(checkInDate, "MMM dd, yyyy hh:mm:ss a");
        return DateUtil.month[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.DAY_OF_MONTH) + ", " + calendar.get(Calendar.YEAR);
    }

    /**
     * Uses the same parsing and display format as getCheckInDate; keep the two in step.
     */
    public String getCheckOutDate() {
        if (StringUtil.isNullOrEmpty(checkOutDate)) {
            return "";
        }
        Calendar calendar = DateUtil.extractCalendarFromViaApi(checkOutDate, "MMM dd, yyyy hh:mm:ss a");
        return DateUtil.month[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.DAY_OF_MONTH) + ", " + calendar.get(Calendar.YEAR);
    }

    /**
     * Accepts an Integer for an int field, so passing null throws a NullPointerException on
     * unboxing.
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * Sums the adult counts of all rooms. A room whose "adults" key was missing holds null and
     * makes the unboxing throw a NullPointerException.
     */
    public int getTotelAdult() {
        int totelAdult = 0;
        for (GuestRoomDetails guestRoomDetails : rooms) {
            totelAdult += guestRoomDetails.getAdults();
        }
        return totelAdult;
    }

    /**
     * Infants count as children here. Rooms with (child 1, infant 1) and (child 0, infant 2) give
     * 4, and a null child or infant count throws on unboxing.
     */
    public int getTotelChild() {
        int totelChild = 0;
        for (GuestRoomDetails guestRoomDetails : rooms) {
            totelChild += guestRoomDetails.getChild() + guestRoomDetails.getInfant();
        }
        return totelChild;
    }

    public ArrayList<String> getCities() {
        return cities;
    }

    public ArrayList<String> getCountries() {
        return countries;
    }

    public int getDuration() {
        return duration;
    }

    public ArrayList<String> getHotelNames() {
        return hotelNames;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public ArrayList<GuestRoomDetails> getRooms() {
        return rooms;
    }

    public String getStatus() {
        return status;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setCities(ArrayList<String> cities) {
        this.cities = cities;
    }

    public void setCountries(ArrayList<String> countries) {
        this.countries = countries;
    }

    public void setHotelNames(ArrayList<String> hotelNames) {
        this.hotelNames = hotelNames;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setRooms(ArrayList<GuestRoomDetails> rooms) {
        this.rooms = rooms;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
