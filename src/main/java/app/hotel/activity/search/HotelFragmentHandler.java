/*
 * Drives a hotel search form inside a fragment: it restores the last search from preferences,
 * shows the city, the stay dates, the room and guest summary, and two horizontal hotel lists, then
 * starts a hotel search by city or by the device location. One shared HotelSearchRequest holds the
 * state; the city, date and room setters each update it and save it back under
 * PreferenceKey.HOTEL_FRAGMENT. loadFromPreference must run first, because it creates that request
 * and the dates that every click handler and setter read. Choices made in other screens come back
 * through the fragment and reach this class through setCity, setpickedHotelCheckInDate,
 * setpickedHotelCheckOutDate and setRoomDetails.
 */
package app.hotel.activity.search;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.PreferenceKey;
import app.common.eventtracker.TrackHotelSearchResult;
import app.hotel.hotelsearch.response.HotelSearchResponse;
import app.util.Constants;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ISenserAction;
import app.zenvivel.activity.DynamicPermissionsHandler;
import app.zenvivel.activity.GoogleApi.MyLocationHandler;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.calendar.CalendarPickerActivity;
import app.zenvivel.categories.HotelFragment;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.pelvevan.uapi.v3.hotels.autofill.response.DisplayTypeResponse;
import com.pelvevan.uapi.v3.hotels.autofill.response.HotelRegionAutofillItem;
import com.pelvevan.uapi.v3.hotels.common.RoomConfig;
import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class HotelFragmentHandler implements ResponseParserListener<HotelSearchResponse>, GoogleApiClient.OnConnectionFailedListener, ISenserAction {

    private BaseDefaultActivity activity;
    TextView tvHotelCity, tvCheckInCheckOutDate;
    LinearLayout lCity, myLocation, llCheckInCheckOutDate;

    private DisplayTypeResponse sourceCity;
    public Calendar checkinDate;
    public Calendar checkoutDate;
    Button bSearch;

    /**
     * Shared search request, null until loadFromPreference runs. Every date, city and room setter
     * writes it and saves it to preferences.
     */
    private HotelSearchRequest hsr;
    /**
     * Filled only by getSearchIds when the search button is pressed. It is non-empty only for a
     * single-hotel pick.
     */
    private List<Integer> hotelIds;
    private List<String> regionIds;
    private List<HotelInfo> favHotelList;
    private FavHotelAdapter favHotelAdapter;
    private RecyclerView favHotelRecyclerView;

    private List<HotelInfo>recentlyViewedHotels;
    private FavHotelAdapter recentlyViewedHotelAdapter;
    private RecyclerView recentlyViewedHotelRecyclerView;

    HotelGuestSelectHandler hotelGuestSelectHandler;
    private HotelFragment fragment;
    /**
     * Starts empty, so validate passes even before loadFromPreference replaces it with the rooms
     * from the request.
     */
    private List<RoomConfig> roomList=new ArrayList<>();
    private boolean isNearBy;
    /**
     * Finds views in fragment.mView, so the fragment's layout must already be inflated before this
     * handler is built.
     */
    public HotelFragmentHandler(HotelFragment fragment) {

        this.fragment = fragment;
        this.activity = fragment.getBaseDefaultActivity();
        this.hotelGuestSelectHandler = new HotelGuestSelectHandler(activity,fragment.mView);

        bindViews();
    }

    private void bindViews() {
        tvHotelCity = (TextView) fragment.mView.findViewById(R.id.tvHotelCity);
        tvCheckInCheckOutDate = (TextView) fragment.mView.findViewById(R.id.etCheckInCheckOutDate);
        llCheckInCheckOutDate = (LinearLayout) fragment.mView.findViewById(R.id.llCheckInCheckOutDate);
        myLocation = (LinearLayout) fragment.mView.findViewById(R.id.myLocation);
        lCity = (LinearLayout) fragment.mView.findViewById(R.id.lCity);
        bSearch = (Button) fragment.mView.findViewById(R.id.bSearch);
        favHotelRecyclerView = (RecyclerView) fragment.mView.findViewById(R.id.rv_fav_hotels);

        recentlyViewedHotelRecyclerView=(RecyclerView) fragment.mView.findViewById(R.id.rv_recently_viewed_hotel);
    }


    /**
     * The default city resource is looked up by name from the stored country code, which defaults
     * to 1. For code 1 that is "hotel_default_sector_1". getIdentifier returns 0 when no such
     * string exists, which selects the fallback. The string holds JSON that is parsed into the
     * suggestion.
     */
    private void initializeData() {
        if (sourceCity == null) {
            int countryCode = PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 1);
            int hotelDefaultCityId = activity.getResources().getIdentifier("hotel_default_sector_" + countryCode, "string", activity.getPackageName());
            Resources resources = activity.getResources();
            if (hotelDefaultCityId == 0) {
                hotelDefaultCityId = R.string.default_sector_1;
            }
            HotelRegionAutofillItem suggestion =
                    Util.parseGson(HotelRegionAutofillItem.class, resources.getString(hotelDefaultCityId));
            sourceCity = new DisplayTypeResponse();
            sourceCity.setSuggestion(suggestion);
            sourceCity.setName("Cities");
        }

        // hsr must be set before this runs, which is why loadFromPreference calls this method only
        // after it has built or restored the request.
        checkinDate = DateUtil.getCalendarFromTimeInMills(hsr.getCheckInDate().getTime());
        checkoutDate = DateUtil.getCalendarFromTimeInMills(hsr.getCheckOutDate().getTime());

        favHotelList = HotelFragment.getShortlistedHotelsByCity(activity, sourceCity.getSuggestion().getName());
        hotelIds = new ArrayList<>();
        regionIds = new ArrayList<>();


        String imgURL = HotelFragment.getHotelImageBaseURL(activity);
        // Each list section is hidden when it has no hotels or when no image base URL is known.
        if (ListUtil.isEmpty(favHotelList) || imgURL == null) {
            activity.findViewById(R.id.ll_fav_hotel).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.ll_fav_hotel).setVisibility(View.VISIBLE);
            favHotelAdapter = new FavHotelAdapter(activity, imgURL, favHotelList,hsr);
            favHotelRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            favHotelRecyclerView.setHasFixedSize(true);
            favHotelRecyclerView.setAdapter(favHotelAdapter);

        }


        // The stored list is copied before it is reversed, so only the displayed order changes.
        // The item that was last in storage is shown first.
        recentlyViewedHotels = new ArrayList<>(HotelFragment.getRecentlyViewedHotels(activity));
        if (ListUtil.isEmpty(recentlyViewedHotels)||imgURL == null) {
            activity.findViewById(R.id.ll_recently_viewed_hotel).setVisibility(View.GONE);
        } else {
            Collections.reverse(recentlyViewedHotels);
            activity.findViewById(R.id.ll_recently_viewed_hotel).setVisibility(View.VISIBLE);
            recentlyViewedHotelAdapter = new FavHotelAdapter(activity, imgURL, recentlyViewedHotels,hsr);
            recentlyViewedHotelRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            recentlyViewedHotelRecyclerView.setHasFixedSize(true);
            recentlyViewedHotelRecyclerView.setAdapter(recentlyViewedHotelAdapter);

        }

    }

    /**
     * Steps run in a fixed order: build the request, fill the dates and city, write the labels,
     * wire the clicks, then show the guests. initializeViewElements reads checkinDate and
     * sourceCity, which initializeData sets.
     */
    public void loadFromPreference() {

        hsr = PreferenceManagerHelper.getObject(activity, PreferenceKey.HOTEL_FRAGMENT, HotelSearchRequest.class);
        sourceCity = PreferenceManagerHelper.getObject(activity, PreferenceKey.HOTEL_CITY, DisplayTypeResponse.class);
        if (hsr != null) {
            // A saved stay that starts before today is moved to today and tomorrow. 86400000 ms is
            // 24 hours.
            if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(hsr.getCheckInDate().getTime(), System.currentTimeMillis(), true)) {
                hsr.setCheckInDate(DateUtil.getDateForApi(System.currentTimeMillis()));
                hsr.setCheckOutDate(DateUtil.getDateForApi(System.currentTimeMillis() + 86400000L));
            }
            if (ListUtil.isEmpty(hsr.getRooms())) {
                hsr.setDefaultRoomConfig();
            }
            roomList=hsr.getRooms();

        } else {
            hsr = new HotelSearchRequest();
            hsr.setCheckInDate(DateUtil.getDateForApi(System.currentTimeMillis()));
            hsr.setCheckOutDate(DateUtil.getDateForApi(System.currentTimeMillis() + 86400000L));
            hsr.setHotelStaticInfo(true);
            hsr.setDefaultRoomConfig();
            roomList=hsr.getRooms();
            PreferenceManagerHelper.putObject(activity, PreferenceKey.HOTEL_CITY, sourceCity);
        }
        initializeData();
        initializeViewElements();
        applyClickListeners();
        hotelGuestSelectHandler.initializeGuestDetail(roomList);
    }

    /**
     * Depends on initializeData having already set sourceCity and both Calendar fields.
     */
    private void initializeViewElements() {
        tvHotelCity.setText(sourceCity.getSuggestion().getName());
        setTvCheckInCheckOutDate(checkinDate, checkoutDate);


    }

    private void applyClickListeners() {
        lCity.setOnClickListener(cityClickListener);
        tvHotelCity.setOnClickListener(cityClickListener);

        myLocation.setOnClickListener(myLocationClickListner);
        llCheckInCheckOutDate.setOnClickListener(checkinCheckOutOnClickListener);
        tvCheckInCheckOutDate.setOnClickListener(checkinCheckOutOnClickListener);
        bSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Tracker.send(activity, Tracker.PRIMARY.HOTEL_FLOW, Tracker.SECONDORY.HOTEL_SEARCH_BUTTON, EnumFactory.UTM_TRACK.FALSE);

                // Clearing the stored coordinates means executeNearBySearch shows its retry
                // message until a new coordinate string is stored.
                PreferenceManagerHelper.putString(activity, PreferenceKey.CUSTOM_LL, "");
                hsr.setCheckInDate(DateUtil.getDateForApi(checkinDate.getTimeInMillis()));
                hsr.setCheckOutDate(DateUtil.getDateForApi(checkoutDate.getTimeInMillis()));
                // getSearchIds must run before the setters below, because it clears and refills
                // regionIds and hotelIds from the chosen suggestion.
                getSearchIds(sourceCity.getName());
                hsr.setCityName(sourceCity.getSuggestion().getName());
                hsr.setRegionIds(regionIds);
                hsr.setHotelIds(hotelIds);
                hsr.setCategory(sourceCity.getName());
                hsr.setHotelStaticInfo(true);
                hsr.setRooms(roomList);
                hsr.setCityAreaInfo(true);
                // Coordinates and country from an earlier nearby search are cleared, so a city
                // search is not treated as a location search.
                hsr.setLatitude(null);
                hsr.setLongitude(null);
                hsr.setCountryOfResidence(null);

                isNearBy=false;
                executeHotelSearch(hsr,isNearBy);
            }
        });
    }
    View.OnClickListener cityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, HotelCitySearchActivity.class);
            // The picked city comes back to the fragment under request code 999.
            fragment.startActivityForResult(intent, 999);
        }
    };

    View.OnClickListener checkinCheckOutOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The picker opens in check-in mode with the current range. Its result returns under
            // request code 424.
            loadCalendarPickerView(CalendarPickerActivity.TravelDateType.HOTEL_CHECK_IN_DATE.name(), 424,
                    checkinDate, checkoutDate);

        }
    };

    View.OnClickListener myLocationClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Code 511 is the permission request code. A nearby search starts only when the
            // permission is already granted and a last known location is available.
            boolean isCheckLocationPermitted = new DynamicPermissionsHandler(activity).isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, 511,
                    activity.getString(R.string.recently_viewed_hotel_permission));
            if (isCheckLocationPermitted) {
                MyLocationHandler locationHandler = new MyLocationHandler(activity);

                if(locationHandler.lastKnownLocation()) {
                    executeNearBySearch();
                }

            }
            Tracker.send(activity, Tracker.PRIMARY.HOTEL_FLOW, Tracker.SECONDORY.HOTEL_MY_LOCATION_SEARCH, EnumFactory.UTM_TRACK.FALSE);
        }
    };

    /**
     * Reads the stored coordinate string as "latitude,longitude". For example, "12.5,77.25" gives
     * latitude 12.5 and longitude 77.25. An empty string shows a snackbar and starts no search.
     */
    public void executeNearBySearch() {


        hsr.setCheckInDate(checkinDate.getTime());
        hsr.setCheckOutDate(checkoutDate.getTime());
        hsr.setHotelStaticInfo(true);
        hsr.setRooms(roomList);
        hsr.setCityAreaInfo(true);
        String hotelLatitudeLongitude = PreferenceManagerHelper.getString(activity, PreferenceKey.CUSTOM_LL, "");
        isNearBy=true;
        if (!StringUtil.isNullOrEmpty(hotelLatitudeLongitude)) {
            hsr.setLatitude(Double.parseDouble(hotelLatitudeLongitude.split(",")[0]));
            hsr.setLongitude(Double.parseDouble(hotelLatitudeLongitude.split(",")[1]));
            hsr.setCountryOfResidence(null);
            String countryCode = PreferenceManagerHelper.getString(activity, PreferenceKey.COUNTRY_CODE, "");
            if (!StringUtil.isNullOrEmpty(countryCode)) {
                hsr.setCountryOfResidence(countryCode);
            }

            // A copy of the request is sent. The coordinates and country, however, also stay on
            // the shared hsr until the next city search clears them.
            executeHotelSearch(new HotelSearchRequest(hsr), isNearBy);

        } else {
            UIUtilities.showSnackBar(activity, activity.getResources().getString(R.string.try_again_location_alert));
        }

    }

    /**
     * Tracking reads the field hsr, not the parameter, and runs before the next screen starts.
     */
    public void executeHotelSearch(HotelSearchRequest hsr,boolean isNearBy) {
        if (validate()) {
            trackHotelSearchResult();
            startHotelSearchResultActivity(activity, hsr, isNearBy, null);

        }
    }

    /**
     * Only a null room list blocks the search. An empty list passes this check.
     */
    protected boolean validate() {

        if(roomList==null){
            UIUtilities.showSnackBar(activity,R.string.select_rooms);
            return false;
        }

        return true;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    /**
     * Both dates are sent as epoch milliseconds, so the Calendar arguments must not be null.
     */
    public void loadCalendarPickerView(String travelType, int requestCode, Calendar checkinDate, Calendar checkoutDate) {

        Intent intent = new Intent(activity, CalendarPickerActivity.class);
        intent.putExtra("TravelTypeDate", travelType);
        intent.putExtra("checkin_date", checkinDate.getTimeInMillis());
        intent.putExtra("checkout_date", checkoutDate.getTimeInMillis());

        fragment.startActivityForResult(intent, requestCode);

    }

    /**
     * A date before today is rejected with a snackbar and changes nothing. Otherwise, a check-out
     * date that falls before the new check-in is pulled up to it.
     */
    public void setpickedHotelCheckInDate(long timeInMillis) {
        Calendar checkinDate = DateUtil.getCalendarFromTimeInMills(timeInMillis);
        if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(checkinDate, Calendar.getInstance(), true)) {
            UIUtilities.showSnackBar(activity, R.string.invalidDate);
            return;
        } else {
            this.checkinDate = checkinDate;
            if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(this.checkoutDate, checkinDate, false)) {
                this.checkoutDate = checkinDate;
                setCheckOutDate(checkinDate);
            }
            setCheckInDate(checkinDate);

        }

        hsr.setCheckInDate(DateUtil.getDateForApi(timeInMillis));
        // Forces at least one night. If check-in and check-out are both on the 10th, the gap is 0
        // ms, so check-out becomes the 11th and the label is redrawn.
        long days = hsr.getCheckOutDate().getTime() - hsr.getCheckInDate().getTime();
        if (days < 86400000L) {// if checkout is less than a day after checkin, move it to one day after checkin
            hsr.setCheckOutDate(DateUtil.getDateForApi(timeInMillis + 86400000L));
            this.checkoutDate = DateUtil.getCalendarFromTimeInMills(hsr.getCheckOutDate().getTime());
            setCheckOutDate(this.checkoutDate);
        }

        PreferenceManagerHelper.putObject(activity, PreferenceKey.HOTEL_FRAGMENT, hsr);


    }

    /**
     * The field checkoutDate is updated before the null check on checkinDate, so it keeps the new
     * value even when the toast returns early.
     */
    public void setpickedHotelCheckOutDate(long timeInMillis) {

        Calendar checkoutDate = DateUtil.getCalendarFromTimeInMills(timeInMillis);
        if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(checkoutDate, Calendar.getInstance(), true)) {
            UIUtilities.showSnackBar(activity, R.string.invalidDate);
            return;
        } else {
            this.checkoutDate = checkoutDate;

            if (this.checkinDate == null) {
                UIUtilities.showToast(activity, "Please select check-in date first");
                return;
            }
            // A check-out date earlier than check-in moves check-in to the same day. No minimum
            // stay is applied on this path.
            if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(checkoutDate, this.checkinDate, false)) {
                this.checkinDate = checkoutDate;
                setCheckInDate(checkoutDate);

            }

            setCheckOutDate(this.checkoutDate);
        }

        hsr.setCheckOutDate(DateUtil.getDateForApi(timeInMillis));
        PreferenceManagerHelper.putObject(activity, PreferenceKey.HOTEL_FRAGMENT, hsr);
    }

    /**
     * Region ids here hold the suggestion's name. The search button later replaces them with
     * location ids through getSearchIds.
     */
    public void setCity(DisplayTypeResponse sourceCity) {
        this.sourceCity = sourceCity;
        List<String> regionIds = new ArrayList<>();

        regionIds.add(sourceCity.getSuggestion().getName());

        tvHotelCity.setText(sourceCity.getSuggestion().getName());
        hsr.setRegionIds(regionIds);
        hsr.setCategory(sourceCity.getName());
        PreferenceManagerHelper.putObject(activity, PreferenceKey.HOTEL_CITY, sourceCity);
        PreferenceManagerHelper.putObject(activity, PreferenceKey.HOTEL_FRAGMENT, hsr);
    }

    /**
     * The same list becomes both the field and the request's rooms, then the request is saved.
     */
    public void setRoomDetails(ArrayList<RoomConfig> roomList) {
        this.roomList=roomList;
        hsr.setRooms(roomList);
        PreferenceManagerHelper.putObject(activity, PreferenceKey.HOTEL_FRAGMENT, hsr);

    }

    /**
     * Sums adults over all rooms. Rooms with 2 and 1 adults give 3.
     */
    private int getTotalAdult(){
        int sum=0;
        for (RoomConfig roomConfig:roomList
                ) {

            sum+=roomConfig.getAdults();

        }
        return sum;
    }
    /**
     * Sums children over all rooms in the same way as getTotalAdult.
     */
    private int getTotalChild(){
        int sum=0;
        for (RoomConfig roomConfig:roomList
                ) {

            sum+=roomConfig.getChildren();

        }
        return sum;
    }

    @Override
    public void onEndParsingResponse(HotelSearchResponse response) {


        response.getHotelList();
    }

    /**
     * Calendar.DAY_OF_WEEK counts from 1, so 1 is subtracted to index DateUtil.days.
     * Calendar.MONTH already counts from 0 and indexes DateUtil.month directly.
     */
    private void setTvCheckInCheckOutDate(Calendar mCheckInDate, Calendar mCheckOutDate) {

        tvCheckInCheckOutDate.setText(DateUtil.days[mCheckInDate.get(Calendar.DAY_OF_WEEK) - 1] + ", " + mCheckInDate.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[mCheckInDate.get(Calendar.MONTH)]
                + " - "
                + DateUtil.days[mCheckOutDate.get(Calendar.DAY_OF_WEEK) - 1] + ", " + mCheckOutDate.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[mCheckOutDate.get(Calendar.MONTH)]);

    }

    /**
     * Replaces the whole label with the day of the month and the upper-cased month entry of the
     * given date.
     */
    private void setCheckInDate(Calendar mCheckInDate) {

        tvCheckInCheckOutDate.setText(mCheckInDate.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[mCheckInDate.get(Calendar.MONTH)].toUpperCase());


    }

    /**
     * Same format as setCheckInDate, applied to the check-out date.
     */
    private void setCheckOutDate(Calendar mCheckOutDate) {

        tvCheckInCheckOutDate.setText(mCheckOutDate.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[mCheckOutDate.get(Calendar.MONTH)].toUpperCase());

    }




    /**
     * Goes straight to a hotel's detail screen only when hotel ids are present, the category
     * equals Constants.HOTELS ignoring case, and the search is not by location. Every other case
     * opens the result list.
     */
    public static void startHotelSearchResultActivity(Activity activity, HotelSearchRequest request, boolean isLatLongSearch, String category) {

        if (!ListUtil.isEmpty(request.getHotelIds()) && Constants.HOTELS.equalsIgnoreCase(request.getCategory()) && (!isLatLongSearch)) {
            HotelSearchOnClickHandler handler = new HotelSearchOnClickHandler(activity);
            handler.startHotelDetailActivity(activity, request);
        } else {
            HotelSearchOnClickHandler handler = new HotelSearchOnClickHandler(activity);
            handler.startHotelSearchResultActivity(request, isLatLongSearch, category);
        }

    }

    /**
     * Any exception is caught, so a tracking failure never stops the search. One case is an empty
     * region id list, since get(0) would throw.
     */
    private void trackHotelSearchResult() {
        try{

            String query_info = "";
            boolean isCustomLatLong = Constants.HOTELS.equalsIgnoreCase(hsr.getCategory());
            StringBuilder allChildrenAges = new StringBuilder("");
            int roomsCount = hsr.getRooms().size();
            for (int i = 0; i < roomsCount; i++) {
                RoomConfig roomConfig = hsr.getRooms().get(i);
                // For a room of 2 adults and 1 child, room 1 appends "Room 1, Adult 2,  Child 1,
                // ages " followed by the children's ages.
                allChildrenAges.append("Room ").append(i + 1).append(", ").append("Adult ").append(roomConfig.getAdults()).append(", ").append(" Child ").append(roomConfig.getChildren()).append(", ")
                        .append(" ages ").append(roomConfig.getChildrenAges());

            }

            // The custom lat-long flag is passed negated, so the event reports true for any
            // category other than Constants.HOTELS.
            TrackHotelSearchResult trackHotelSearchResult = new TrackHotelSearchResult( sourceCity.getSuggestion().getName(), hsr.getRegionIds().get(0), checkinDate.getTime(), checkoutDate.getTime(), checkinDate, allChildrenAges.toString(), roomsCount, getTotalAdult(), getTotalChild(), hsr.getRegionIds().get(0), sourceCity.getSuggestion().getName(), !isCustomLatLong, query_info);
            TrackingEventHandler.trackEvent(activity, trackHotelSearchResult.getEvent_primary_tracker(), trackHotelSearchResult.getEventMap());
        }catch (Exception e){

        }
    }

    /**
     * Runs the same permission and location checks as the location click, but sends no tracking
     * event.
     */
    @Override
    public void executeSensorAction() {
        boolean isCheckLocationPermitted = new DynamicPermissionsHandler(activity).isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, 511,
                activity.getString(R.string.recently_viewed_hotel_permission));
        if (isCheckLocationPermitted) {
            MyLocationHandler locationHandler = new MyLocationHandler(activity);

            if(locationHandler.lastKnownLocation()) {
                executeNearBySearch();
            }

        }
    }

    /**
     * Both lists are cleared first, so repeated searches do not pile up ids. For a single hotel,
     * the first two characters of the location id are dropped and the rest is parsed. For example,
     * "xx123" gives hotel id 123.
     */
    private void getSearchIds(String category) {

        regionIds.clear();
        hotelIds.clear();


        try {
            if (Constants.HOTELS.equalsIgnoreCase(category)) {
                hotelIds.add(Integer.valueOf(sourceCity.getSuggestion().getLocationId().substring(2)));
                regionIds.add(sourceCity.getSuggestion().getLocationId());
            } else {
                regionIds.add(sourceCity.getSuggestion().getLocationId());

            }
        } catch (Exception e) {
            regionIds.add(sourceCity.getSuggestion().getLocationId());
        }


    }
}
