/*
 * Models one bus option in a search response, filled by Gson from one-letter JSON keys, and
 * derives the values a result list shows from its raw fields. Several text getters turn null or
 * empty strings into "", and the two time-display getters reformat the raw times and cache them in
 * the public fields A and B. getMinPriceWithoutFormatting scans the fare list for the lowest
 * positive total and records that fare's reseller kickback as it goes, so getResellerKickback
 * reads 0.0 until a minimum-price method has run. getBusDetails builds and caches lowercase text
 * from the supplier and stop names.
 */
package app.bus.searchbox.response;

import app.common.CurrencyObject;
import app.common.response.ApiBaseResponseObject;
import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GSearchResult extends ApiBaseResponseObject {

    @SerializedName("C")
    private String supplierName;

    @SerializedName("D")
    private String busServiceNumber;
    @SerializedName("E")
    private String busServiceName;

    @SerializedName("F")
    private String busType;

    @SerializedName("G")
    private String regNo;

    @SerializedName("H")
    private String busId;

    @SerializedName("I")
    private String departuretime;
    @SerializedName("A")
    public String departureTimeDisplay = null;

    @SerializedName("J")
    private String arrivalTime;
    @SerializedName("B")
    public String arrivalTimeDisplay = null;

    @SerializedName("K")
    private int availableSeats;

    @SerializedName("L")
    private String busKey;

    @SerializedName("M")
    private GFares fares;

    @SerializedName("N")
    private GBusStops busStops;

    /**
     * Default used when the JSON has no O key, because the no-argument constructor lets Gson keep
     * field initial values; the full constructor never sets this field, so it stays "3" there too.
     */
    @SerializedName("O")
    private String starRating = "3";

    /**
     * Starts empty so that the first getBusDetails call builds it; a non-empty value received from
     * JSON is returned lowercased instead of rebuilt.
     */
    @SerializedName("P")
    private String busDetails = "";

    @SerializedName("Q")
    private String isRefundable;

    /**
     * Written only by getMinPriceWithoutFormatting, as the kickback of the fare it picked; it is
     * 0.0 until that method runs.
     */
    private double resellerKickback;

    public String getBusDetails() {
        if (StringUtil.isNullOrEmpty(busDetails)) {
            return setBusDetails();
        } else
            return busDetails.toLowerCase();
    }

    /**
     * Joins the trimmed supplier name and each stop name, all lowercased and separated by spaces,
     * then stores the text so that later getBusDetails calls skip the rebuild. For example,
     * supplier "Express 9" with stops "Pune" and "Satara" gives "express 9 pune satara". With no
     * supplier name the text starts with a space before the first stop. The busStops field and its
     * list must already be set.
     */
    public String setBusDetails() {

        StringBuilder busDetails = new StringBuilder();
        if(!StringUtil.isNullOrEmpty(getSupplierName()))
            busDetails.append(getSupplierName().toLowerCase());
        for (GBusStop busStop : getBusStops().getBusStopList()) {
            busDetails.append(" ").append(busStop.getBusstopname().toLowerCase());
        }
        this.busDetails = busDetails.toString();
        return this.busDetails;
    }

    /**
     * Sets the search fields only: starRating keeps its default "3", busDetails stays empty, and
     * isRefundable stays null.
     */
    public GSearchResult(String supplierName, String busServiceNumber, String busServiceName, String busType,
                         String regNo, String busId, String departuretime, String arrivalTime,
                         int availableSeats, String busKey, GFares fares, GBusStops busStops) {
        this.supplierName = supplierName;
        this.busServiceNumber = busServiceNumber;
        this.busType = busType;
        this.regNo = regNo;
        this.busId = busId;
        this.departuretime = departuretime;
        this.arrivalTime = arrivalTime;
        this.availableSeats = availableSeats;
        this.busKey = busKey;
        this.fares = fares;
        this.busStops = busStops;
        this.busServiceName = busServiceName;
    }

    public GSearchResult() {

    }

    /**
     * Trims surrounding spaces, so busDetails and getSupplierNameWithId both see the trimmed name.
     */
    public String getSupplierName() {
        return StringUtil.isNullOrEmpty(this.supplierName) ? "" : this.supplierName.trim();
    }

    public String getBusServiceNumber() {
        return StringUtil.isNullOrEmpty(this.busServiceNumber) ? "" : this.busServiceNumber;
    }

    public String getBusType() {
        return StringUtil.isNullOrEmpty(this.busType) ? "" : this.busType;
    }

    /**
     * Parses the raw departure string and reformats it on the 12-hour clock with an AM/PM marker,
     * caching the result in the public field. A value already received under key A is returned
     * without parsing. A parse failure leaves the field null, so "" is returned and the parse is
     * tried again on the next call.
     */
    public String getDeparturetimeDisplay() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/mm/yyyy HH:mm");
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");

        if (this.departureTimeDisplay == null) {
            try {
                this.departureTimeDisplay = format.format(formatter.parse(this.departuretime));
            } catch (ParseException e) {
            }
        }
        return (this.departureTimeDisplay == null) ? "" : this.departureTimeDisplay;
    }

    public String getDeparturetime() {
        return Util.displayString(this.departuretime);
    }

    /**
     * Same caching and "" fallback as getDeparturetimeDisplay, applied to the arrival time and
     * field B.
     */
    public String getArrivaltimeDisplay() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/mm/yyyy HH:mm");
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");

        if (this.arrivalTimeDisplay == null) {
            try {
                this.arrivalTimeDisplay = format.format(formatter.parse(this.arrivalTime));
            } catch (ParseException e) {
            }
        }
        return (this.arrivalTimeDisplay == null) ? "" : this.arrivalTimeDisplay;

    }

    public String getStarRating() {
        return StringUtil.isNullOrEmpty(this.starRating) ? "" : this.starRating;
    }

    /*
     * Lowest positive total fare; also remembers that fare's reseller kickback
     * */
    public String getMinPriceWithoutFormatting() {

        // An empty fare list returns "0" and leaves resellerKickback at its previous value.
        String minPrice = "0";
        ArrayList<GFare> mBusFareList = getFares().getFareList();
        double fTempPrice;
        if (ListUtil.isEmpty(mBusFareList))
            return minPrice;
        else {
            // The first fare seeds the minimum even when its total is zero or unparsable (0.0 is
            // passed as the fallback), and the loop then replaces a zero seed with the first
            // positive fare. For example, totals "0", "500", "450" go 0 → 500 → 450, and the
            // kickback of the 450 fare is kept.
            fTempPrice = CommonUtil.parseDouble(mBusFareList.get(0).getTotalFare(), 0.0);
            resellerKickback = CommonUtil.parseDouble(mBusFareList.get(0).getResellerKickback(), 0.0);

            for (int i = 1; i < mBusFareList.size(); i++) {
                double busFare = CommonUtil.parseDouble(mBusFareList.get(i).getTotalFare(), 0.0);
                // Totals of zero or below are skipped, so they never replace a positive minimum; a
                // later fare equal to the current minimum keeps the earlier fare's kickback.
                if(busFare > 0)
                    if(fTempPrice == 0 || fTempPrice > busFare) {
                        fTempPrice = CommonUtil.parseDouble(mBusFareList.get(i).getTotalFare(), 0.0);
                        resellerKickback = CommonUtil.parseDouble(mBusFareList.get(i).getResellerKickback(), 0.0);
                    }
            }

            // Concatenating a double keeps its decimal form, so a minimum of 450 is returned as
            // "450.0".
            minPrice = "" + fTempPrice;

        }
        return minPrice;

    }

    /**
     * Runs the full minimum-fare scan on every call, which also refreshes resellerKickback, then
     * hands the raw number to Util.formatPrice with the currency and integer rate.
     */
    public String getMinPrice(CurrencyObject currencyObject, int conversionRate) {

        return Util.formatPrice("" + getMinPriceWithoutFormatting(), currencyObject, conversionRate);
    }

    public String getSupplierNameWithId() {
        return getSupplierName();
    }

    /**
     * Both times are read through DateUtil with a dd/MM/yyyy HH:mm pattern; departure goes through
     * getDeparturetime while arrival is read raw.
     */
    public String getDurationForUI() {
        Date start_date = DateUtil.extractTimeFromTimeStamp(getDeparturetime(), "dd/MM/yyyy HH:mm");
        Date end_date = DateUtil.extractTimeFromTimeStamp(getArrivalTime(), "dd/MM/yyyy HH:mm");
        return DateUtil.getDurationString(start_date, end_date);
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public int getAvailableSeats() {
        return availableSeats;
    }

    public String getBusId() {
        return busId;
    }

    public String getBusKey() {
        return busKey;
    }

    public String getBusServiceName() {
        return busServiceName;
    }

    public GBusStops getBusStops() {
        return busStops;
    }

    public GFares getFares() {
        return fares;
    }

    public String getIsRefundable() {
        return isRefundable;
    }

    public String getRegNo() {
        return regNo;
    }

    /**
     * Meaningful only after getMinPriceWithoutFormatting or getMinPrice has run on this object.
     */
    public double getResellerKickback() {
        return resellerKickback;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setAvailableSeats(int availableSeats) {
        this.availableSeats = availableSeats;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setBusKey(String busKey) {
        this.busKey = busKey;
    }

    public void setBusServiceName(String busServiceName) {
        this.busServiceName = busServiceName;
    }

    public void setBusServiceNumber(String busServiceNumber) {
        this.busServiceNumber = busServiceNumber;
    }

    public void setBusStops(GBusStops busStops) {
        this.busStops = busStops;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }

    public void setFares(GFares fares) {
        this.fares = fares;
    }

    public void setIsRefundable(String isRefundable) {
        this.isRefundable = isRefundable;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
