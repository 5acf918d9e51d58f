package app.hotel.activity.search;

import android.app.Activity;
import android.content.Intent;

import app.common.PreferenceKey;
import app.hotel.activity.hoteldetail.HotelDetailActivity;
import app.hotel.activity.search.result.HotelSearchResultActivity;
import app.util.Constants;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.Util;
import app.zenvivel.util.PreferenceManagerHelper;

import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;

/**
 * Opens the screen a hotel search leads to: the detail screen for a single hotel, or the result
 * list for a city, area or near-by search. The extras are the ones those screens read in
 * initializeDataFromIntent.
 */
public class HotelSearchOnClickHandler {

    private Activity activity;

    public HotelSearchOnClickHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * The request names one hotel in hotelIds; its name is the searched suggestion's name, kept
     * in cityName.
     */
    public void startHotelDetailActivity(Activity activity, HotelSearchRequest request) {
        setDefaultRooms(request);
        Intent intent = new Intent(activity, HotelDetailActivity.class);
        intent.putExtra("hotel_id", request.getHotelIds().get(0));
        intent.putExtra("hotel_name", request.getCityName());
        intent.putExtra(Constants.HOTEL_SEARCH_REQUEST, Util.getJSON(request));
        intent.putExtra("checkin_date", DateUtil.getCalendarFromTimeInMills(request.getCheckInDate().getTime()));
        intent.putExtra("checkout_date", DateUtil.getCalendarFromTimeInMills(request.getCheckOutDate().getTime()));
        intent.putExtra(Constants.ROOM_LIST, Util.getJSON(request.getRooms()));
        PreferenceManagerHelper.putString(activity, PreferenceKey.HOTEL_NAME, request.getCityName());
        activity.startActivity(intent);
    }

    /**
     * category is the query of the link that started the search, or null from the search form;
     * the result screen does not read it.
     */
    public void startHotelSearchResultActivity(HotelSearchRequest request, boolean isLatLongSearch, String category) {
        setDefaultRooms(request);
        Intent intent = new Intent(activity, HotelSearchResultActivity.class);
        intent.putExtra("checkin_date", DateUtil.getCalendarFromTimeInMills(request.getCheckInDate().getTime()));
        intent.putExtra("checkout_date", DateUtil.getCalendarFromTimeInMills(request.getCheckOutDate().getTime()));
        intent.putExtra(Constants.ROOM_LIST, Util.getJSON(request.getRooms()));
        intent.putExtra(Constants.HOTEL_SEARCH_REQUEST, Util.getJSON(request));
        intent.putExtra("source_city", request.getCityName());
        intent.putExtra(Constants.IS_NEAR_BY, isLatLongSearch);
        activity.startActivity(intent);
    }

    /**
     * A search from a link carries no rooms; it is made for one room of two adults, as the search
     * form starts.
     */
    private void setDefaultRooms(HotelSearchRequest request) {
        if (ListUtil.isEmpty(request.getRooms())) {
            request.setDefaultRoomConfig();
        }
    }
}
