/*
 * Holds one bus result as shown to the user and derives text from its fields on demand.
 * getBusDetails falls back to setBusDetails, which joins the lowercased operator name and every
 * stop name into one string and caches it in busDetails. The two display-time methods parse the
 * raw station timestamps once and write the formatted value back onto the station descriptions, so
 * later calls reuse it. getDurationForUI passes the time parts of both timestamps to DateUtil.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.v3.hotels.util.DateUtil;
import com.pelvevan.uapi.v3.hotels.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BusUIData {

    private Integer busId;
    private String busType;
    private Boolean isRefundable;
    private String itineraryDetails;
    private Integer journeyTime;
    private Integer totalNights;
    private BusDataStationDesc departureDetail;
    private BusDataStationDesc arrivalDetail;
    private ArrayList<String> imageUrls;
    private Boolean isNextDayArrival;
    private String cancellationText;
    private String busDetails;
    private List<String> busTypeFilters;
    private Integer availableSeats;
    private String starRating;
    /**
     * Stops keyed by pickup or drop; setBusDetails walks every list in this map.
     */
    private HashMap<BusStopType, ArrayList<BusStop>> busStops;
    private String operatorName;
    private String supplierName;
    /**
     * Primitive fields, so they default to 0 and false when unset.
     */
    private int priority;
    private boolean isGovernmentSupplier;


    /**
     * Returns the cached text in lowercase, or builds it when null or empty; a build that yields
     * "" leaves busDetails empty, so the next call rebuilds.
     */
    public String getBusDetails() {
    	
    	if(StringUtil.isNullOrEmpty(busDetails)) {
    		return setBusDetails();
    	}
    	
    	return busDetails.toLowerCase();
    }

    /**
     * Takes no argument and returns the built string after caching it. Needs busStops to be
     * non-null; an empty map yields just the operator name. Example: operator "Blue Line" with
     * stops Alpha and Beta gives "blue line alpha beta", and with no operator the result starts
     * with a space, " alpha beta". Stop groups follow HashMap iteration order, which is not fixed.
     */
    public String setBusDetails() {
        StringBuilder builder = new StringBuilder();
        if(!StringUtil.isNullOrEmpty(getOperatorName())) {
            builder.append(getOperatorName().toLowerCase());
        }
        Iterator iterator = busStops.entrySet().iterator();
        while (iterator.hasNext()) {
            // The iterator is raw, so each entry is cast; each value list is walked in list order.
            HashMap.Entry<BusStopType, ArrayList<BusStop>> pair = (HashMap.Entry) iterator.next();
            for (BusStop stop : pair.getValue()) {
                builder.append(" ").append(stop.getName().toLowerCase());
            }
        }
        busDetails = builder.toString();
        return builder.toString();
    }

    /**
     * A stored display time is returned as is; otherwise the raw time in pattern yyyy-MM-dd
     * HH:mm:ss.SSS is reformatted as hh:mm aa, so a time part 18:30:00.000 becomes 06:30 PM in an
     * English locale. Requires departureDetail to be set.
     */
    public String getDepartureTimeForDisplay() {

        // New formatter objects on each call, since SimpleDateFormat keeps mutable state while
        // parsing and formatting.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS");
        SimpleDateFormat otpSimpleDateFormat = new SimpleDateFormat("hh:mm aa");
        String displayTime = getDepartureDetail().getDisplayTime();
        if (displayTime==null){
            try {
                displayTime=(otpSimpleDateFormat.format(mSimpleDateFormat.parse(this.getDepartureDetail().getTime()))).toString();
                // Caching the result here lets later calls skip parsing.
                this.getDepartureDetail().setDisplayTime(displayTime);
            } catch (ParseException e) {
                // NA
            }
        }
        // A parse failure caches nothing and returns "", so parsing is tried again on the next
        // call.
        return (displayTime==null)?"":displayTime;
    }


    /**
     * Same steps as getDepartureTimeForDisplay, applied to arrivalDetail, which must be set.
     */
    public String getArrivalTimeForDisplay() {

        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS");
        SimpleDateFormat otpSimpleDateFormat = new SimpleDateFormat("hh:mm aa");

        String displayTime = getArrivalDetail().getDisplayTime();
        if (displayTime==null){
            try {
                displayTime=(otpSimpleDateFormat.format(mSimpleDateFormat.parse(this.getArrivalDetail().getTime()))).toString();
                this.getArrivalDetail().setDisplayTime(displayTime);
            } catch (ParseException e) {
                // NA
            }
        }
        return (displayTime==null)?"":displayTime;
    }

    /**
     * Extracts the time part of each raw timestamp with the shared pattern and lets
     * DateUtil.getDurationString turn the pair into text; both station details must be set.
     */
    public String getDurationForUI(){
        return DateUtil.getDurationString(DateUtil.extractTimeFromTimeStamp(
                this.getDepartureDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS"),
                DateUtil.extractTimeFromTimeStamp(
                        this.getArrivalDetail().getTime(),
                        "yyyy-MM-dd HH:mm:ss.SSS"));
    }

    public BusDataStationDesc getArrivalDetail() {
        return arrivalDetail;
    }

    public Integer getAvailableSeats() {
        return availableSeats;
    }

    public Integer getBusId() {
        return busId;
    }

    public HashMap<BusStopType, ArrayList<BusStop>> getBusStops() {
        return busStops;
    }

    public String getBusType() {
        return busType;
    }

    public List<String> getBusTypeFilters() {
        return busTypeFilters;
    }

    public String getCancellationText() {
        return cancellationText;
    }

    public BusDataStationDesc getDepartureDetail() {
        return departureDetail;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setBusStops(HashMap<BusStopType, ArrayList<BusStop>> busStops) {
        this.busStops = busStops;
    }

    public String getStarRating() {
        return starRating;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
