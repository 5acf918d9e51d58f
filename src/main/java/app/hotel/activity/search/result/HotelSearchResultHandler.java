/*
 * Drives the hotel search results screen. It loads hotel content either by a coordinate request
 * for nearby searches or by region, reusing a cached response when the stored region id matches.
 * The network callback and the cache path both end in displayHotelResultView, which fills
 * hotelList and currentResultList, builds HotelAdapter and wires the list. One click listener
 * serves all four sort buttons and keeps each button's last direction in its view tag. Shortlist
 * mode swaps the activity's shown hotels between hotelList and the activity's
 * currentShortlistedHotel, and static helpers test hotel coordinates against landmark circles or
 * polygons.
 */
package app.hotel.activity.search.result;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import app.bus.activity.bussearchresult.ShareMultipleSelectedItemHandler;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackHotelApiError;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.hotel.activity.hoteldetail.HotelDetailActivity;
import app.hotel.hotelsearch.response.Hotel;
import app.hotel.hotelsearch.response.RoomDetails;
import app.hotel.sorter.HotelDistanceSorter;
import app.hotel.sorter.HotelPriceSorter;
import app.hotel.sorter.HotelStarRatingSorter;
import app.hotel.sorter.HotelTripAdvisorReviewSorter;
import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.FPair;
import app.util.HelpshiftUtils;
import app.util.ListUtil;
import app.util.LocationUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.v3.hotels.common.Landmark;
import com.pelvevan.uapi.v3.hotels.common.RoomConfig;
import com.pelvevan.uapi.v3.hotels.content.HotelContentRequest;
import com.pelvevan.uapi.v3.hotels.content.HotelContentResponse;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Acts both as the list's item-click listener and as the response listener for the hotel content
 * requests it starts itself; all state lives here or on the activity passed to the constructor.
 */
public class HotelSearchResultHandler implements AdapterView.OnItemClickListener, ResponseParserListener<HotelContentResponse> {

    private HotelSearchResultActivity activity;
    /**
     * Backing list handed by reference to HotelAdapter; sorting reorders it in place, so the
     * adapter only needs notifyDataSetChanged to show the new order.
     */
    public List<HotelInfo> currentResultList;
    /**
     * View id of the active sort button, or -1 when none; the sort listener compares a clicked id
     * against it to decide whether to flip direction.
     */
    public int selectedSortId;
    /**
     * Last comparator applied without an exception; sort only assigns it after Collections.sort
     * returns normally.
     */
    public Comparator<HotelInfo> selectedSort;
    public HotelAdapter hotelAdapter;
    public RadioButton rbDistanceSort;
    public RadioButton rbPriceSort;
    public RadioButton rbStarSort;
    public RadioButton rbTripAdviserSort;
    private String regionId;
    /**
     * Set from the last executeRequest call and kept apart from activity.isNearBy; it blocks
     * caching of coordinate results and picks the nearby title.
     */
    private Boolean isNearby = false;
    /**
     * True while only shortlisted hotels are shown; only toggleShortlist and
     * updateShortlistedHotel change it.
     */
    private boolean isShortlisted;
    /**
     * Unfiltered copy of the loaded content, used to restore the full list when shortlist mode is
     * left.
     */
    public List<HotelInfo> hotelList;
    TextView noResultFound;
    public ListView lvHotels;
    ProgressBar pbLinearProgressBar;

    /**
     * Each button's tag holds the direction last applied on it. Repeated clicks on the same button
     * flip it: price tag true gives setTag(false) and applySelectedSorting(price, false), and the
     * next click goes back to true. Switching to another button reapplies that button's stored
     * direction, and a never-clicked button (tag true) starts with true.
     */
    View.OnClickListener selectedSorting = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (lvHotels != null && hotelAdapter != null) {
                int viewId = v.getId();
                // The Boolean cast needs every sort button to carry a Boolean tag, which
                // initializeElements sets; a missing tag would fail on unboxing.
                boolean isReverse = (Boolean) activity.findViewById(viewId).getTag();
                if (selectedSortId != viewId) {
                    isReverse = !isReverse;
                }
                activity.findViewById(viewId).setTag(!isReverse);
                applySelectedSorting(viewId, !isReverse);
                selectedSortId = viewId;
                // Jumps back to the top so the first item of the new order is visible.
                lvHotels.smoothScrollToPosition(0);

                hotelAdapter.notifyDataSetChanged();
            }
        }
    };

    View.OnClickListener openChat = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Prefills the chat query with the stay dates and city and tags the conversation with
            // the hotel-order product key.
            HelpshiftUtils.chatWithUs(activity, activity.getString(R.string.please_write_your_query,
                    activity.getString(R.string.regarding_hotel)) + DateUtil.getHotelDateForUI(activity.checkInDate) + " to "
                            + DateUtil.getHotelDateForUI(activity.checkOutDate) + " in " + activity.getCityName() + ".",
                            EnumFactory.HELPSHIFT_TAG.VIAHOTELORDER.tag, new FPair<>(EnumFactory.HELPSHIFT_KEYS.PRODUCT,
                                    EnumFactory.PRODUCT_FLOW.VIAHOTELORDER.name()));
        }
    };

    TextView chatIcon;

    /**
     * bindViewById must run before initializeElements because the latter dereferences the radio
     * button fields it assigns.
     */
    public HotelSearchResultHandler(HotelSearchResultActivity activity) {
        this.activity = activity;
        currentResultList = new ArrayList<>();
        bindViewById();
        initializeElements();
    }

    private void bindViewById() {

        lvHotels = (ListView) activity.findViewById(R.id.lvHotelSearchResults);
        rbPriceSort = (RadioButton) activity.findViewById(R.id.rbPriceSorting);
        rbStarSort = (RadioButton) activity.findViewById(R.id.rbRatingSorting);
        rbDistanceSort = (RadioButton) activity.findViewById(R.id.rbDistanceSorting);
        noResultFound = (TextView) activity.findViewById(R.id.tvNoResultFound);
        rbTripAdviserSort = (RadioButton) activity.findViewById(R.id.rbTripAdvisorSorting);
        pbLinearProgressBar = (ProgressBar) activity.findViewById(R.id.pbLinearProgressBar);
        chatIcon = (TextView) activity.findViewById(R.id.tvChatIcon);
    }

    private void initializeElements() {

        // Every new handler starts with the full list shown, not the shortlist.
        isShortlisted = false;

        // Tag true means a first click on the button sorts with direction true; see the sort
        // listener.
        rbPriceSort.setTag(true);
        rbStarSort.setTag(true);
        rbDistanceSort.setTag(true);
        rbTripAdviserSort.setTag(true);

        rbPriceSort.setOnClickListener(selectedSorting);
        rbStarSort.setOnClickListener(selectedSorting);
        rbDistanceSort.setOnClickListener(selectedSorting);
        rbTripAdviserSort.setOnClickListener(selectedSorting);
        selectedSort = null;
        selectedSortId = -1;
        // Distance sorting is hidden unless a nearby search has a stored custom coordinate, since
        // there is no point to measure from otherwise.
        rbDistanceSort.setVisibility(View.GONE);
        if (activity.isNearBy
                && !StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.CUSTOM_LL, ""))) {
            initializeAccordingToLocation();
        }
    }

    /**
     * Makes distance the preselected sort; HotelDistanceSorter(false) is the same comparator
     * applySelectedSorting picks for distance with direction true, which
     * initializeHotelResultsView applies later.
     */
    public void initializeAccordingToLocation() {
        rbDistanceSort.setVisibility(View.VISIBLE);
        selectedSort = new HotelDistanceSorter(false);
        selectedSortId = R.id.rbDistanceSorting;
        rbDistanceSort.setTag(false);
    }

    /**
     * For a non-nearby search hotelRegionIds must be non-empty because its first entry is read;
     * for a nearby search the list is not read and the request carries only the search latitude
     * and longitude.
     */
    public void executeRequest(List<String> hotelRegionIds, Boolean isNearbySearch) {
        isNearby = isNearbySearch;

        StringBuilder msg = new StringBuilder();
        // The progress text names nearby areas or the city, plus check-in and check-out dates.
        msg.append(activity.getString(R.string.hotel_search, activity.isNearBy ? "near by areas" : activity.getCityName(), 
                DateUtil.getHotelDateForUI(activity.checkInDate), 
                DateUtil.getHotelDateForUI(activity.checkOutDate)));

        activity.setProgressDialogMsg(msg.toString());

        if (isNearbySearch) {
            HotelContentRequest hotelContentRequest = new HotelContentRequest();
            hotelContentRequest.setLat(activity.hotelSearchRequest.getLatitude());
            hotelContentRequest.setLng(activity.hotelSearchRequest.getLongitude());

            new ViaOkHttpClient<>(activity, HttpLinks.LINK.HOTEL_DETAIL_V3, null, this, "", Util.getJSON(hotelContentRequest), "")
            .executeWithServerIp(HttpLinks.HOTEL_SERVER_IP);
        } else {
            // Only the first region id is used; any later ids in the list are ignored.
            regionId = hotelRegionIds.get(0);
            String hotel_staticinfo_regionid = PreferenceManagerHelper.getString(activity, PreferenceKey.HOTEL_STATICINFO_REGIONID, "");
            HotelContentResponse hcro = null;

            // Cache lookup under one fixed key, so only one region's static content is held at a
            // time.
            GKeyValueDatabase kvb = KeyValueDatabase.getKVB(activity, "hotel_static_info");
           
            if (kvb != null) {
                hcro = Util.parseGson(HotelContentResponse.class, kvb.getValue());
            }

            // The cache is reused only when it parsed, has at least one hotel and was saved for
            // this same region id; otherwise the region is fetched with its id as a path segment.
            if (hcro != null && !hcro.getContent().isEmpty() && regionId.equals(hotel_staticinfo_regionid)) {
                displayHotelResultView(hcro);
            } else {
                new ViaOkHttpClient<>(activity, HttpLinks.LINK.HOTEL_STATICINFO, null, this, "", "", "/" + regionId)
                .executeWithServerIp(HttpLinks.HOTEL_SERVER_IP);
            }
        }
    }

    /**
     * A null result shows the empty view and records a zero-result event. Otherwise the result is
     * displayed and, for a region search, stored with its region id so executeRequest can reuse it
     * next time.
     */
    @Override
    public void onEndParsingResponse(HotelContentResponse result) {
        Date checkInDateTime = activity.checkInDate.getTime();
        Date checkOutDateTime = activity.checkOutDate.getTime();
        if (result == null) {
            lvHotels.setEmptyView(activity.findViewById(R.id.tvNoResultFound));
            trackHotelSearchResult(checkInDateTime, checkOutDateTime, 0);
            return;
        }
        displayHotelResultView(result);

        // Coordinate-based results are never cached, since the cache is keyed only by region id.
        if (!StringUtil.isNullOrEmpty(regionId) && !isNearby) {
            PreferenceManagerHelper.putString(activity, PreferenceKey.HOTEL_STATICINFO_REGIONID, regionId);
                KeyValueDatabase.saveValueFor(activity, "hotel_static_info", Util.getJSON(result));
        }
    }

    /**
     * With no hotels, a guidance alert is shown once if any room holds more than two guests (for
     * example 2 adults and 1 child makes 3), then the no-result text is shown and a zero-result
     * event recorded.
     */
    public void displayHotelResultView(HotelContentResponse hotelContentResponse) {
        Date checkInDateTime = activity.checkInDate.getTime();
        Date checkOutDateTime = activity.checkOutDate.getTime();
        if (ListUtil.isEmpty(hotelContentResponse.getContent())) {
            
            for (RoomConfig room : activity.roomList) {
                if (room.getAdults() + room.getChildren() > 2) {
                    UIUtilities.showAlert(activity, activity.getString(R.string.no_hotels_found),
                            activity.getString(R.string.change_num_guests_per_room), "OK", null);
                    break;
                }
            }
            noResultFound.setVisibility(View.VISIBLE);
            trackHotelSearchResult(checkInDateTime, checkOutDateTime, 0);
            return;
        }

        if (activity.hotelSearchRequest != null) {
            activity.hotelSearchRequest.setCityAreaInfo(true);
        }

        trackHotelSearchResult(checkInDateTime, checkOutDateTime, hotelContentResponse.getContent().size());

        String destinationName = activity.getCityName();
        if (StringUtil.isNullOrEmpty(destinationName)) {
            // When the activity has no city name, as can happen for nearby searches, the first
            // hotel's city becomes the destination.
            activity.setCityName(hotelContentResponse.getContent().get(0).getCity());
            destinationName = activity.getCityName();
        }

        UIUtilities.setActionBarTitle(activity, UIUtilities.getActionBarTitle(activity, isNearby ? activity
                .getString(R.string.hotel_nearby) : destinationName, ""));

        PreferenceManagerHelper.putString(activity, PreferenceKey.SOURCE_CITY_EVENT_TRACKER, "");
        PreferenceManagerHelper.putString(activity, PreferenceKey.DESTINATION_CITY_EVENT_TRACKER, activity.getCityName());
        PreferenceManagerHelper.putLong(activity, PreferenceKey.DATE_FROM_EVENT_TRACKER, activity.checkInDate.getTimeInMillis());
        PreferenceManagerHelper.putLong(activity, PreferenceKey.DATE_TO_EVENT_TRACKER, activity.checkOutDate.getTimeInMillis());

        // Shortlisted hotel ids are looked up by the lowercased city name; a null city name here
        // would throw.
        activity.shortlistedHotel = HotelSearchResultActivity.getShortlistedHotelsByCity(activity, activity.getCityName().toLowerCase());
        if (activity.currentShortlistedHotel == null) {
            activity.currentShortlistedHotel = new ArrayList<>();
        }

        EnhancedEcommerce.trackImpression(activity, activity.getCityName() + "-HOTELS", "", EnumFactory.ORDER_TYPE.VIAHOTELORDER.name(),
                activity.noOfRooms);

        noResultFound.setVisibility(View.GONE);

        activity.setHcro(hotelContentResponse);
        // A separate copy so later filtering or shortlist views can always restore the full
        // content.
        hotelList = new ArrayList<>();
        hotelList.addAll(hotelContentResponse.getContent());
        // Filters are built from the full content, not the possibly reordered result list.
        activity.hotelSearchFilterMenu.initializeFilters(hotelContentResponse.getContent());
        // Must run before the adapter is built, because the adapter is given currentResultList
        // itself.
        addToResultList(hotelContentResponse.getContent());
        hotelAdapter = new HotelAdapter(activity, R.layout.hotel_search_list_view_object, currentResultList, hotelContentResponse
                .getImageBaseUrl(), hotelContentResponse.getReviewMetaData() != null ? hotelContentResponse.getReviewMetaData()
                        .getImages() : null);

        initializeHotelResultsView();

        chatIcon.setOnClickListener(openChat);

        // Supplier lookup starts only after the list is shown, using the same search request.
        HotelSupplierHandler hotelSupplierHandler = new HotelSupplierHandler(activity);
        hotelSupplierHandler.getHotelSuppliers(activity.hotelSearchRequest);
    }

    /**
     * In a nearby search with a stored custom coordinate, the list is sorted by distance (down
     * arrow) before the adapter is attached.
     */
    private void initializeHotelResultsView() {
        if (activity.isNearBy
                && !StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.CUSTOM_LL, ""))) {
            applySelectedSorting(R.id.rbDistanceSorting, true);
        }

        lvHotels.setAdapter(hotelAdapter);
        lvHotels.setOnItemClickListener(this);
        // Multi-select mode lets several hotels be picked for sharing through the share handler.
        lvHotels.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        lvHotels.setMultiChoiceModeListener(new ShareMultipleSelectedItemHandler(new ArrayList<>(),
                hotelAdapter, activity));
        lvHotels.setEmptyView(activity.findViewById(R.id.tvNoResultFound));

        hotelAdapter.notifyDataSetChanged();

        activity.setSelectedHotelCount();
        // The shortlist menu item is only made visible, never hidden, here.
        if (!ListUtil.isEmpty(activity.currentShortlistedHotel)) {
            MenuItem menuItemShotlist = activity.menu.findItem(R.id.shortlistedhotel);
            menuItemShotlist.setVisible(true);
        }
    }

    /**
     * Saves the shortlist, then builds the detail screen intent. For a nearby search the hotel's
     * address replaces the city name and the city code is cleared. The shared search request is
     * narrowed to the tapped hotel's id before it is serialized into the intent, so later uses of
     * that request see only this id.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        
        // The storage key is the search request serialized twice and lowercased.
        KeyValueDatabase.saveValueFor(activity, Util.getJSON(Util.getJSON(activity.hotelSearchRequest)).toLowerCase(), Util.getJSON(activity.shortlistedHotel));

        Tracker.send(activity, Tracker.PRIMARY.HOTEL_FLOW, Tracker.SECONDORY.HOTEL_FETCH_HOTEL_DETAIL_BUTTON, EnumFactory.UTM_TRACK.FALSE);
        Intent intent = new Intent(activity, HotelDetailActivity.class);

        // The item comes from the adapter, so the position follows the list's current sorted or
        // filtered order.
        HotelInfo hotelInfo = (HotelInfo) adapterView.getItemAtPosition(position);

        if (activity.isNearBy) {
            PreferenceManagerHelper.putString(activity, PreferenceKey.SEARCHED_HOTEL_CITY_NAME, hotelInfo.getAddress());
            activity.setCityName(hotelInfo.getAddress());
            activity.setCityCode(null);
        }

        List<Integer> hotelIds = new ArrayList<>();
        hotelIds.add(hotelInfo.getHotelId());
        activity.hotelSearchRequest.setHotelIds(hotelIds);
        intent.putExtra("hotel_id", hotelInfo.getHotelId());
        intent.putExtra("hotel_name", String.valueOf(hotelInfo.getName()));
        intent.putExtra("hotel_request_v3", Util.getJSON(activity.hotelSearchRequest));
        intent.putExtra("checkin_date", activity.checkInDate);
        intent.putExtra("checkout_date", activity.checkOutDate);
        intent.putExtra("source_city", activity.getCityName());
        intent.putExtra("shortlsted_hotel", activity.shortlistedHotel.contains(hotelInfo.getHotelId()));
        intent.putExtra("room_list", Util.getJSON(activity.roomList));
        intent.putExtra("hotel_image", getHotelMainImage(hotelInfo));
        intent.putExtra("hotel_search_id", activity.searchId);

        PreferenceManagerHelper.putString(activity, PreferenceKey.HOTEL_NAME, hotelInfo.getName());

        // Saved again under the lowercased city name, which after a nearby tap is the tapped
        // hotel's address.
        KeyValueDatabase.saveValueFor(activity, activity.getCityName().toLowerCase(), Util.getJSON(activity.shortlistedHotel));
        activity.startActivity(intent);
    }

    /**
     * Returns an empty string when the hotel has no images; otherwise joins the stored response's
     * image base URL and the main image name, so displayHotelResultView must have set it first.
     */
    private String getHotelMainImage(HotelInfo hotelInfo) {
        String url = "";
        if (hotelInfo.getImages() != null) {
            url = activity.getHcro().getImageBaseUrl() + hotelInfo.getImages().getMainImage();
        }
        return url;
    }

    /**
     * Builds a per-room summary such as "Room 1, Adult 2,  Child 1,  ages ..." with rooms joined
     * without a separator. An event is sent only for zero results, and any exception is swallowed
     * so tracking cannot break result display.
     */
    private void trackHotelSearchResult(Date checkInDate, Date checkOutDate, int resultSize) {
        try {
            StringBuilder searchedRoomInfo = new StringBuilder("");
            for (int room = 0; room < activity.hotelSearchRequest.getRooms().size(); room++) {
                RoomConfig roomConfig = activity.hotelSearchRequest.getRooms().get(room);

                searchedRoomInfo.append("Room ").append(room + 1).append(", ").append("Adult ").append(roomConfig.getAdults()).append(", ")
                .append(" Child ").append(roomConfig.getChildren()).append(", ").append(" ages ")
                .append(roomConfig.getChildrenAges());
            }

            if (resultSize == 0) {
                TrackHotelApiError event = new TrackHotelApiError("No hotel result found", checkInDate, checkOutDate, "",
                        activity.getCityName(), activity.getCityCode(), searchedRoomInfo.toString(), activity.getCityName());
                TrackingEventHandler.trackEvent(activity, event.getEvent_primary_tracker(), event.getEventMap());

            }

        } catch (Exception e) {
        }
    }

    /**
     * Linear scan for the lowest per-room-per-night rate; empty or null input gives 0.0.
     * Unparseable rates count as 0.0, so rates "1200", "abc", "900" give 0.0 rather than 900.
     */
    private double getMinPrice(List<RoomDetails> roomDetails) {
        if (ListUtil.isEmpty(roomDetails)) {
            return 0.0;
        }

        double minPrice = CommonUtil.parseDouble(roomDetails.get(0).getPricing().getPerRoomPerNightRate(), 0.0);
        for (int pos = 1; pos < roomDetails.size(); pos++) {
            if (minPrice > CommonUtil.parseDouble(roomDetails.get(pos).getPricing().getPerRoomPerNightRate(), 0.0)) {
                minPrice = CommonUtil.parseDouble(roomDetails.get(pos).getPricing().getPerRoomPerNightRate(), 0.0);
            }
        }
        return minPrice;
    }

    /**
     * All arrows are cleared first so only the chosen button shows one: down for isReverse true,
     * up for false. For price the sorter flag equals isReverse; for rating, distance and
     * TripAdvisor it is the opposite. An unknown id clears the arrows and sorts nothing.
     */
    public void applySelectedSorting(int selectedView, boolean isReverse) {
        rbPriceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rbStarSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rbDistanceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rbTripAdviserSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (selectedView == R.id.rbPriceSorting) {
            if (isReverse) {
                rbPriceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                sort(new HotelPriceSorter(true));
            } else {
                rbPriceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                sort(new HotelPriceSorter(false));
            }
        } else if (selectedView == R.id.rbRatingSorting) {
            if (isReverse) {
                rbStarSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                sort(new HotelStarRatingSorter(false));
            } else {
                rbStarSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                sort(new HotelStarRatingSorter(true));
            }
        } else if (selectedView == R.id.rbDistanceSorting) {
            if (isReverse) {
                rbDistanceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                sort(new HotelDistanceSorter(false));
            } else {
                rbDistanceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                sort(new HotelDistanceSorter(true));
            }
        } else if (selectedView == R.id.rbTripAdvisorSorting) {
            if (isReverse) {
                rbTripAdviserSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                sort(new HotelTripAdvisorReviewSorter(false));
            } else {
                rbTripAdviserSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                sort(new HotelTripAdvisorReviewSorter(true));
            }
        }
    }

    /**
     * Sorts the resultant hotels.
     * 
     * @param selectedSort
     *            - the selected sort type.
     */
    public void sort(Comparator<HotelInfo> selectedSort) {
        // A null comparator leaves both the list order and selectedSort unchanged.
        if (selectedSort == null) {
            return;
        }
        try {
            // A comparator exception is swallowed and selectedSort keeps its previous value.
            Collections.sort(currentResultList, selectedSort);
            this.selectedSort = selectedSort;
        } catch (Exception fe) {
            
        }
    }

    /**
     * Rebuilds the activity's current shortlist from hotels whose id is in the saved shortlist
     * ids; null or empty input returns before clearing, leaving the old list intact.
     */
    public void addShortListedHotel(List<HotelInfo> hotels) {
        if (ListUtil.isEmpty(hotels)) {
            return;
        }
        activity.currentShortlistedHotel.clear();
        for (HotelInfo hotel : hotels) {
            if (activity.shortlistedHotel.contains(hotel.getHotelId())) {
                activity.currentShortlistedHotel.add(hotel);
            }
        }
    }

    /**
     * Turning shortlist mode on with no shortlisted hotels shows a message and returns before the
     * flag flips, so the mode stays off; in both directions the map view is rebuilt if it is on
     * screen.
     */
    public void toggleShortlist() {
        // if shortlist is true
        if (isShortlisted) {
            // Display all hotels
            activity.setFilteredHotel(hotelList);
            // If user is on MapView
            if (activity.findViewById(R.id.mapHotelView).getVisibility() == View.VISIBLE) {
                activity.mMapHandler.init();
            }
            // If shortlist is false
        } else {
            // If no shortlisted hotel
            if (ListUtil.isEmpty(activity.currentShortlistedHotel)) {
                UIUtilities.showSnackBar(activity, R.string.no_sortlisted_hotel);
                return;
            }
            // Display shortlisted hotels
            activity.setFilteredHotel(activity.currentShortlistedHotel);
            // If user is on MapView
            if (activity.findViewById(R.id.mapHotelView).getVisibility() == View.VISIBLE) {
                activity.mMapHandler.init();
            }
        }
        // The flag flips only after the displayed list has been switched.
        isShortlisted = !isShortlisted;
    }

    /**
     * Only acts in shortlist mode: if the shortlist became empty it falls back to the full list
     * and leaves the mode, otherwise it reshows the updated shortlist.
     */
    public void updateShortlistedHotel() {
        if (isShortlisted) {
            if (ListUtil.isEmpty(activity.currentShortlistedHotel)) {
                activity.setFilteredHotel(hotelList);
                isShortlisted = false;
                return;
            }
            activity.setFilteredHotel(activity.currentShortlistedHotel);
        }
    }

    /**
     * In a nearby search with a stored custom coordinate, each hotel gets a distance computed from
     * that coordinate string before being added; otherwise content is copied as is.
     */
    private void addToResultList(List<HotelInfo> content) {
        currentResultList.clear();
        String customLatLng = PreferenceManagerHelper.getString(activity, PreferenceKey.CUSTOM_LL, "");
        if (!StringUtil.isNullOrEmpty(customLatLng) && activity.isNearBy) {
            for (HotelInfo info : content) {
                activity.setHotelDistance(info, customLatLng);
                currentResultList.add(info);
            }
        } else {
            currentResultList.addAll(content);
        }
    }

    /**
     * The current visibility of the fare panel decides the direction of the toggle; the new state
     * is stored on the activity and in preferences, the menu title changes to the opposite action
     * and the adapter redraws.
     */
    public void toggleNtaOption(MenuItem item) {
        LinearLayout llNtaFare = (LinearLayout) activity.findViewById(R.id.llNtaFare);
        if (llNtaFare.getVisibility() == View.VISIBLE) {
            activity.isNtaFareVisible = false;
            PreferenceManagerHelper.putBoolean(activity, PreferenceKey.NTA_VISIBILITY, false);
        item.setTitle(activity.getString(R.string.show_nta));
        hotelAdapter.notifyDataSetChanged();
        } else {
            activity.isNtaFareVisible = true;
            item.setTitle(activity.getString(R.string.hide_nta));
            PreferenceManagerHelper.putBoolean(activity, PreferenceKey.NTA_VISIBILITY, true);
            hotelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The text starts with the city, then each hotel's share text formatted with the activity
     * currency and the stored country code bit (0 when unset), separated by blank lines. The
     * footer omits the server address in B2B apps, and any exception cancels sharing silently.
     */
    public void populateShareData(List<Hotel> hotels) {
        try {
            StringBuilder shareText = new StringBuilder();

            shareText.append(activity.getString(R.string.holiday_city) + " " + activity.getCityName() + " \n\n");

            for (Hotel hotel : hotels) {
                shareText.append(hotel.getHotelShareInfo(activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity,
                        PreferenceKey.COUNTRY_CODE_BIT, 0)));
                shareText.append("\n\n");
            }

            String footer = activity.getString(R.string.hotel_searches, AppTypeController.isB2BApp(activity) ? "" : HttpLinks.SERVER_IP);

            new ShareListner(activity, shareText.toString(), footer).share();

        } catch (Exception e) {
        }
    }


    /**
     * Any exception, such as a hotel with no coordinates, makes the hotel count as outside the
     * selected area.
     */
    public static boolean hotelIsInThisArea(List<Landmark> selectedLandmarks, HotelInfo hotel) {
        boolean isInThisArea = false;
        try {
            isInThisArea = isInThisArea(selectedLandmarks, hotel.getLatitude().toString(), hotel.getLongitude().toString());
        } catch (Exception e) {
        }
        return isInThisArea;

    }

    /**
     * No selected landmarks means no area filter, so every hotel passes. Otherwise a hotel passes
     * if it matches any landmark: a radius test when the landmark has no bounds, a
     * point-in-polygon test against its bounds when it does.
     */
    private static boolean isInThisArea(List<Landmark> selectedLandmarks, String lat, String lng) {
        if (ListUtil.isEmpty(selectedLandmarks)) {
            return true; // means no landmark is selected. send true and show
            // all the results
        }
        for (Landmark landmark : selectedLandmarks) {
            if (ListUtil.isEmpty(landmark.getBounds())) {
                // In the radius path an unparseable hotel coordinate becomes 0.
                if (pnInCircle(landmark.getLat(), landmark.getLng(), CommonUtil.parseDouble(lat, 0), CommonUtil.parseDouble(lng, 0))) {
                    return true;
                }
            } else {
                double lats[] = new double[landmark.getBounds().size()];
                double lngs[] = new double[landmark.getBounds().size()];

                for (int boundsIndex = 0; boundsIndex < landmark.getBounds().size(); boundsIndex++) {
                    // An unparseable bound coordinate falls back to the landmark's own centre
                    // coordinate.
                    lats[boundsIndex] = CommonUtil.parseDouble(landmark.getBounds().get(boundsIndex).getLat().toString(),
                            landmark.getLat());
                    lngs[boundsIndex] = CommonUtil.parseDouble(landmark.getBounds().get(boundsIndex).getLng().toString(),
                            landmark.getLng());
                }

                // In the polygon path an unparseable hotel coordinate falls back to the landmark
                // centre instead of 0.
                if (LocationUtil.checkInsidePoly(lats, lngs, CommonUtil.parseDouble(lat, landmark.getLat()),
                        CommonUtil.parseDouble(lng, landmark.getLng()))) {
                    return true;

                }
            }
        }
        return false;
    }

    /**
     * The bound is inclusive: a measured distance of 5.0 is inside and 5.01 is outside, in
     * whatever unit measureDistance returns.
     */
    private static boolean pnInCircle(double landmarkLat, double landmarkLng, double lat, double lng) {
        double distance = LocationUtil.measureDistance(landmarkLat, landmarkLng, lat, lng);
        if (distance <= 5) {
            return true;
        } else {
            return false;
        }
    }
}
