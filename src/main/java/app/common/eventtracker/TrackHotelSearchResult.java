/*
 * Builds the HOTEL_SEARCH event for a hotel search and works out how many days ahead the check-in
 * falls. The search flag decides whether the search is described by destination city or by hotel.
 * Both forms of the dates, the room and guest counts, the flag and the destination country are
 * then added, and DATE_DIFF is put last, computed from the check-in calendar.
 */
package app.common.eventtracker;

import app.util.DateUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

import java.util.Calendar;
import java.util.Date;

public class TrackHotelSearchResult extends EventTrackingManager {
    public TrackHotelSearchResult(String _destinationCityName,
                                  String _hotelCityId,
                                  Date _checkInDate,
                                  Date _checkOutDate,
                                  Calendar _checkinCalendar,
                                  String _roomDetails,
                                  int _numberOfRooms,
                                  int _adultCount,
                                  int _childrenCount,
                                  String _hotelId,
                                  String _hotelName,
                                  boolean _searchByCityOrHotel,
                                  String _destinationCountry) {
        super();
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.HOTEL_SEARCH;

        this.eventMap.clear();
        // When the flag is true, only the city name and id are stored; when it is false, only the
        // hotel id and name are stored. The other pair never enters the map.
        if (_searchByCityOrHotel) {
            this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_DESTINATION_CITY_NAME, _destinationCityName);
            this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CITY_ID, _hotelCityId);
        } else {
            this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_ID, _hotelId);
            this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_NAME, _hotelName);
        }
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CHECK_IN_DATE, DateUtil.getDateForCleverTap(_checkInDate));
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CHECK_OUT_DATE, DateUtil.getDateForCleverTap(_checkOutDate));
        // These _DATEFORMAT keys hold the raw Date objects, alongside the converted forms put just
        // above.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CHECK_IN_DATE_DATEFORMAT, _checkInDate);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CHECK_OUT_DATE_DATEFORMAT, _checkOutDate);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_ROOM_DETAILS, _roomDetails);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.NO_OF_ROOMS, _numberOfRooms);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ADULT_COUNT, _adultCount);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.CHILDREN_COUNT, _childrenCount);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.SEARCH_BY_CITY_OR_HOTEL, _searchByCityOrHotel);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_DESTINATION_COUNTRY, _destinationCountry);

        // days between today and check-in, by day of year
        int checkInDay = _checkinCalendar.get(Calendar.DAY_OF_YEAR);
        // Calendar.getInstance gives the current moment in the default time zone; the loop below
        // moves it forward one year at a time.
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_YEAR);
        // Check-in on day 45 with today on day 40 gives 5. An earlier day of year gives a negative
        // value. Each later check-in year adds the length of the year being left.
        int diff = checkInDay - today;
        // Only _checkinCalendar feeds this count, not _checkInDate. Example: today is day 364 of a
        // 365-day year and check-in is day 2 of the next year. diff starts at -362, one pass adds
        // 365 to give 3, and now moves into the check-in year, which ends the loop.
        while (now.get(Calendar.YEAR) < _checkinCalendar.get(Calendar.YEAR)) {
            // The year length is read before now advances, so a leap year adds 366.
            diff += now.getActualMaximum(Calendar.DAY_OF_YEAR);
            now.add(Calendar.YEAR, 1);
        }
        this.eventMap.put(EVENT_SECONDARY_TRACKER.DATE_DIFF, diff);
   }
}
