package app.zenvivel.util;

import app.common.response.GKeyValueDatabase;
import app.holiday.holidaypassengerdetails.response.HolidayRoomBookingDetailResponse;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.paymentoption.PreviousFlightSearch;
import app.zenvivel.activity.travelerinformation.ReviewHolidayDetailHandler;

import com.pelvevan.uapi.flight.common.SectorInfo;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.flight.review.FlightReviewResponse;

import java.util.List;

/**
 * The "review itinerary" dialog of the booking screens, and the check for a booking of the reverse
 * of an earlier flight search.
 */
public class ReviewItineraryUtil {

    /**
     * Shows the review dialog of the product being booked, built from the booking data the
     * screen saved in the key-value store. Holidays show the saved room booking response.
     * extraTotal is an amount added on top of the fare (flights only).
     */
    public static void init(BaseDefaultActivity activity, String totalAmount, EnumFactory.PRODUCT_FLOW productFlow, double extraTotal) {
        switch (productFlow) {
            case HOLIDAYS_FLOW:
                HolidayRoomBookingDetailResponse response = KeyValueDatabase.getObject(HolidayRoomBookingDetailResponse.class,
                        activity, GKeyValueDatabase.KEY.HOLIDAY_ROOM_BOOKING_RESPONSE_OBJECT);
                new ReviewHolidayDetailHandler(activity, response, totalAmount).init();
                break;
            default:
                break;
        }
    }

    /**
     * A flight search stores the preference key of its sectors (source + destination + dates) as
     * true. When the flight under review goes the other way on the same dates as such a search,
     * that earlier search is returned; otherwise null.
     */
    public static PreviousFlightSearch checkPreviousFlightSearch(BaseDefaultActivity activity) {
        FlightReviewResponse flightReviewResponse = KeyValueDatabase.getObject(FlightReviewResponse.class, activity,
                GKeyValueDatabase.KEY.AIR_PRICE_RESPONSE);
        if (flightReviewResponse == null || flightReviewResponse.getSearchQuery() == null) {
            return null;
        }
        FlightSearchRequest searchQuery = flightReviewResponse.getSearchQuery();
        String reverseKey = searchQuery.getReversePreferenceKey();
        if (reverseKey == null || !PreferenceManagerHelper.getBoolean(activity, reverseKey, false)) {
            return null;
        }
        List<SectorInfo> sectors = searchQuery.getSectorInfoList();
        SectorInfo onward = sectors.get(0);
        String returnDate = sectors.size() > 1 ? DateUtil.getDateStringFromTimeStamp(sectors.get(1).getDate().getTime(), "dd MMM yyyy") : null;
        // The earlier search went from this booking's destination to its source.
        return PreviousFlightSearch.getInstance(getCity(onward.getDestination()), getCity(onward.getSource()),
                DateUtil.getDateStringFromTimeStamp(onward.getDate().getTime(), "dd MMM yyyy"), returnDate);
    }

    private static String getCity(com.pelvevan.uapi.flight.common.AirportDesc airport) {
        return airport.getCity() != null && airport.getCity().length() > 0 ? airport.getCity() : airport.getCode();
    }
}
