/*
 * Builds a passenger detail event under the HOLIDAY_SEARCH primary tracker from a room booking
 * response. It combines the response's room, passenger and price totals with its travel date and
 * with facts taken from its embedded PackageData.
 */
package app.common.eventtracker;

import app.holiday.holidaypackagedetail.response.PackageData;
import app.holiday.holidaypassengerdetails.response.HolidayRoomBookingDetailResponse;
import app.util.DateUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.Date;

public class TrackHolidayPassengerDetail extends EventTrackingManager {
    public TrackHolidayPassengerDetail(HolidayRoomBookingDetailResponse holidayRoomBookingDetailResponse) {
        PackageData packageData = holidayRoomBookingDetailResponse.getPackageData();
        // DateUtil parses the travel date text with the pattern "MMM dd, yyyy hh:mm:ss a", and
        // getTime turns the returned calendar into a Date. This runs before the map is cleared,
        // and the calendar must be non-null.
        Date date = DateUtil.extractCalendarFromViaApi(holidayRoomBookingDetailResponse.getTravelDate(), "MMM dd, yyyy hh:mm:ss a").getTime();
        event_primary_tracker = EVENT_PRIMARY_TRACKER.HOLIDAY_SEARCH;
        eventMap.clear();
        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.HOLIDAY_PASSENGER_DETAIL.evintName);
        eventMap.put(EVENT_SECONDARY_TRACKER.TOTAL_ROOMS, holidayRoomBookingDetailResponse.getTotalRooms());
        eventMap.put(EVENT_SECONDARY_TRACKER.ADULT_COUNT, holidayRoomBookingDetailResponse.getTotalAdults());
        // Children go under CHILDREN_COUNT, not under the CHILD_COUNT key that the flight trackers
        // use.
        eventMap.put(EVENT_SECONDARY_TRACKER.CHILDREN_COUNT, holidayRoomBookingDetailResponse.getTotalChild());
        eventMap.put(EVENT_SECONDARY_TRACKER.INFANT_COUNT, holidayRoomBookingDetailResponse.getTotalInfant());
        eventMap.put(EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, holidayRoomBookingDetailResponse.getTotalPrice());
        // As with the flight dates, the travel date is stored twice: once formatted by DateUtil
        // and once as the raw Date.
        eventMap.put(EVENT_SECONDARY_TRACKER.TRAVEL_DATE, DateUtil.getDateForCleverTap(date));
        eventMap.put(EVENT_SECONDARY_TRACKER.TRAVEL_DATE_DATEFORMAT, date);

        eventMap.put(EVENT_SECONDARY_TRACKER.SOURCE_CITY, packageData.getSourceCityName());
        eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_NIGHTS, packageData.getTotalPackageNights());
        eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_HOTELS, packageData.getHotelNames());
        eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_HOTELS_TYPE, packageData.getHotelsRating());
    }

}
