/*
 * Shows the details screen for a single hotel. onCreate reads the search context from the intent,
 * either as deep-link strings or as in-app extras. It then starts three kinds of work: a content
 * request whose result comes back through onEndParsingResponse, a price request through
 * HotelPriceRequestHandler, and payment configuration loads. When content arrives, hotel, hcr and
 * amenitiesMap are filled, and initializeViews hands them to HotelOverView, ReviewHandler and the
 * price handler. Shortlist state is read from KeyValueDatabase on each resume, keyed by the
 * lowercased city, and written back before room selection and on back.
 */
package app.hotel.activity.hoteldetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.common.CurrencyObject;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackHotelApiError;
import app.common.eventtracker.TrackHotelDetails;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.hotel.activity.search.result.HotelSearchResultActivity;
import app.util.CommonUtil;
import app.util.Constants;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.via.library.databinding.ActivityHotelDetailBinding;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.HotelDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.PaymentConfigurationHandler;
import app.zenvivel.categories.HotelFragment;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.DeepLinkUtil;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;
import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.v3.hotels.common.RoomConfig;
import com.pelvevan.uapi.v3.hotels.content.HotelContentRequest;
import com.pelvevan.uapi.v3.hotels.content.HotelContentResponse;
import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelDetailActivity extends HotelDefaultActivity implements ResponseParserListener<HotelContentResponse> {

    /**
     * Request code passed back to onRequestPermissionsResult; only this value triggers the
     * location-permission handling there.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 0x1FF;
    /**
     * Mirrors the NTA_VISIBILITY preference, which defaults to true, and is flipped by
     * toggleNtaOption; onCreateOptionsMenu uses it to pick the menu title.
     */
    public boolean isNtaFareVisible;
    public String hotelSearchId;
    public Calendar checkInDate, checkOutDate;
    public List<RoomConfig> roomList;
    public HotelInfo hotel;
    /**
     * Shortlisted hotel objects for the current city; onBackPressed stores at most the first 10 of
     * them.
     */
    public List<HotelInfo> currentShortlistedHotel = new ArrayList<HotelInfo>();
    public ActivityHotelDetailBinding binding;
    public boolean isHotelShortlisted;
    /**
     * Shortlisted hotel ids for the current city; onResume tests hotel.getHotelId() against this
     * list to choose the heart icon.
     */
    public List<Integer> shortlistedHotel = new ArrayList<>();
    /**
     * Stays null until a response with non-empty content arrives; onBackPressed and the share
     * action treat null as "not loaded yet".
     */
    public HotelContentResponse hcr;
    protected Map<Integer, String> amenitiesMap;
    /**
     * Search request built in initializeDataFromIntent and shared with the price request and both
     * tracking methods.
     */
    protected HotelSearchRequest hsro;
    /**
     * In the in-app path this is 0 when the "hotel_id" extra is missing.
     */
    protected Integer hotelId;
    /**
     * JSON of the search request, forwarded unchanged to RoomSelectActivity.
     */
    private String request;
    /**
     * hotelName, hotelCity and hotelMainImage keep their intent values when present; the content
     * response fills them only when they are null or empty.
     */
    private String hotelName;
    private String hotelCity;
    private HotelPriceRequestHandler priceRequestHandler;
    private HotelOverView hotelOverView;
    private ReviewHandler reviewHandler;
    /**
     * Prefix that the deep-link path joins with the hotel id to form the single region id.
     */
    private String HOTELSOLRID;
    private String hotelMainImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hotel_detail);
        hotelOverView = new HotelOverView(this);
        reviewHandler = new ReviewHandler(this);
        // Must be read before initializeDataFromIntent, because the deep-link branch builds the
        // region id from it.
        HOTELSOLRID = KeyValueDatabase.getValueFor(this, GKeyValueDatabase.KEY.HOTEL_SOLR_V3);
        isNtaFareVisible = PreferenceManagerHelper.getBoolean(this, PreferenceKey.NTA_VISIBILITY, true);
        // Clears any removed-rooms state saved under REMOVED_ROOMS before this hotel's flow
        // starts.
        PreferenceManagerHelper.removeValue(this, PreferenceKey.REMOVED_ROOMS);
        initializeDataFromIntent();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Sets the title from the intent name right away; initializeViews calls this again once
        // the response may have supplied the name.
        updateHotelTitle();
        executeRequest();
        // onEndParsingResponse clears this map and then replaces it with the response's amenity
        // map.
        amenitiesMap = new HashMap<Integer, String>();
        priceRequestHandler = new HotelPriceRequestHandler(this);
        // The price request uses hsro, so it depends on initializeDataFromIntent having run first.
        priceRequestHandler.executeRequest(hsro);
        getHotelPaymentConfiguration();
    }

    /**
     * The HOTEL configuration is always loaded; in the India app flow the PAY_AT_HOTEL and
     * VIA_HOTEL_BLOCKED configurations are loaded as well.
     */
    private void getHotelPaymentConfiguration() {
        new PaymentConfigurationHandler(this, ProductType.HOTEL).execute(null);
        if (CountryWiseFeatureController.isIndiaAppFlow(this)) {
            new PaymentConfigurationHandler(this, ProductType.PAY_AT_HOTEL).execute(null);
            new PaymentConfigurationHandler(this, ProductType.VIA_HOTEL_BLOCKED).execute(null);
        }
    }

    /**
     * The request body carries only the hotel id; this activity is passed as the listener, so the
     * parsed response arrives in onEndParsingResponse.
     */
    private void executeRequest() {
        HotelContentRequest hotelContentRequest = new HotelContentRequest();
        hotelContentRequest.setHotelId(hotelId);
        new ViaOkHttpClient<>(this, HttpLinks.LINK.HOTEL_DETAIL_V3, null, this, "", Util.getJSON(hotelContentRequest), "").execute(true, HttpLinks.HOTEL_SERVER_IP);
    }

    /**
     * A response counts as usable only when its content list is non-empty, and only the first
     * entry is used as the hotel. Otherwise the failure is tracked and an alert is shown whose OK
     * button closes the activity.
     */
    @Override
    public void onEndParsingResponse(HotelContentResponse hcr) {
        if (hcr != null && !ListUtil.isEmpty(hcr.getContent())) {
            amenitiesMap.clear();
            amenitiesMap = hcr.getAmenities();
            this.hcr = hcr;
            hotel = hcr.getContent().get(0);
            hotelName = StringUtil.isNullOrEmpty(hotelName) ? hotel.getName() : hotelName;
            // The image URL is the response base URL followed by the main image path, and it is
            // built only when the intent gave no image.
            hotelMainImage = StringUtil.isNullOrEmpty(hotelMainImage) && hotel.getImages() != null ? this.hcr.getImageBaseUrl() + hotel.getImages().getMainImage() : hotelMainImage;
            hotelCity = StringUtil.isNullOrEmpty(hotelCity) ? hotel.getCity() : hotelCity;
            PreferenceManagerHelper.putString(this, PreferenceKey.SEARCHED_HOTEL_CITY_NAME, hotel.getCity());
            initializeViews();
        } else {
            trackHotelApiError();
            UIUtilities.showConfirmationAlert(this, getString(R.string.hotel_sold_out_title), getString(R.string.hotel_sold_out_msg), getString(R.string.dialog_button_Ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, false);
        }
    }

    /**
     * Hides the book button and shows the progress view before passing the loaded data to the
     * overview, reviews and price detail.
     */
    private void initializeViews() {
        updateHotelTitle();
        UIUtilities.setImageURLWithProtocol(hotelMainImage, binding.ivHotelMainImage);
        binding.bBookHotel.setVisibility(View.GONE);
        binding.llHotelProgress.setVisibility(View.VISIBLE);
        binding.progress.showNow();
        hotelOverView.initializeElements(hcr);
        reviewHandler.init();
        setHotelLastBookedDate();
        priceRequestHandler.showPriceDetail();
    }

    /**
     * Returns early until the hotel has loaded. Adults and children are summed over every room;
     * for example, rooms with 2 adults and 1 child and with 1 adult and 0 children give 3 adults
     * and 1 child. The filter flag is true whenever the category is not Constants.HOTELS, and that
     * includes a null category, which the in-app intent path sets. Any exception is caught, so
     * tracking never interrupts the screen.
     */
    public void trackHotelData(Double amount) {
        if (hotel == null) {
            return;
        }
        try {
            int noOfAdults = 0;
            int noOfChildren = 0;
            for (RoomConfig r : roomList) {
                noOfAdults = noOfAdults + r.getAdults().intValue();
                noOfChildren = noOfChildren + r.getChildren().intValue();
            }
            boolean getIsFilter = !Constants.HOTELS.equalsIgnoreCase(hsro.getCategory());
            TrackHotelDetails hotelDetailsData = new TrackHotelDetails("" + hotelId, hotelName, amount, "" + hotel.getStarRating(), checkInDate.getTime(), checkOutDate.getTime(), hotelCity, roomList.size(), noOfAdults, noOfChildren, hsro.getRegionIds().get(0), hotel.getHotelLocation(), getIsFilter);
            TrackingEventHandler.trackEvent(this, hotelDetailsData.getEvent_primary_tracker(),
                    hotelDetailsData.getEventMap());
        } catch (Exception exception) {
        }
    }

    /**
     * Shows the current-views line only when the review count exists and is positive. The number
     * inserted into the text comes from that review count, passed through CommonUtil.parseInt with
     * 2 as its second argument.
     */
    private void setHotelLastBookedDate() {
        if (hotel == null || hotel.getReviewData() == null || hotel.getReviewData().getNumberOfReviews() == null || hotel.getReviewData().getNumberOfReviews() <= 0)
            return;
        binding.llLastBookedDate.setVisibility(View.VISIBLE);
        binding.tvCurrentViews.setVisibility(View.VISIBLE);
        binding.tvCurrentViews.setText(UIUtilities.fromHtml(getString(R.string.hotel_current_view, "" + CommonUtil.parseInt(hotel.getReviewData().getNumberOfReviews().toString(), 2))));
    }


    /**
     * Saves the shortlist ids for the city first, so that the stored list matches this screen's
     * state. It then passes the room results, dates, rooms and full content response as extras.
     * hotel must be non-null here.
     */
    public void startRoomSelectActivity() {
        Tracker.send(this, Tracker.PRIMARY.HOTEL_FLOW, Tracker.SECONDORY.HOTEL_SELECT_ROOM_BUTTON, EnumFactory.UTM_TRACK.FALSE);
        if(!StringUtil.isNullOrEmpty(hotelCity)) {
            KeyValueDatabase.saveValueFor(this, hotelCity.toLowerCase(), Util.getJSON(shortlistedHotel));
        }
        Intent intent = new Intent(getApplicationContext(), RoomSelectActivity.class);
        intent.putExtra("room_details_list", Util.getJSON(hotel.getRoomResults()));
        intent.putExtra("hotel_id", hotel.getHotelId());
        intent.putExtra("hotel_request_v3", request);
        intent.putExtra("checkin_date", checkInDate);
        intent.putExtra("checkout_date", checkOutDate);
        intent.putExtra("room_list", Util.getJSON(roomList));
        intent.putExtra("single_hotel_search_response", Util.getJSON(hcr));
        intent.putExtra("source_city", hotelCity);
        intent.putExtra("shortlsted_hotel", isHotelShortlisted);
        startActivity(intent);
    }

    /**
     * Reloads both shortlists from storage on every resume. The id list is looked up with the
     * lowercased city, while the HotelFragment list uses the city as stored. The heart icon is
     * updated only after the hotel has loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!StringUtil.isNullOrEmpty(hotelCity)){
            shortlistedHotel = HotelSearchResultActivity.getShortlistedHotelsByCity(this, hotelCity.toLowerCase());
            currentShortlistedHotel = HotelFragment.getShortlistedHotelsByCity(this, hotelCity);
            if(hotel != null) {
                isHotelShortlisted = shortlistedHotel.contains(hotel.getHotelId());
                if (isHotelShortlisted) {
                    binding.ivSelect.setText(R.string.icon_heart_solid);
                }else{
                    binding.ivSelect.setText(R.string.icon_heart);
                }
            }
        }
    }

    /**
     * Fills hotelId, hsro, request, roomList and the dates from one of two intent formats.
     */
    @Override
    public void initializeDataFromIntent() {
        Intent intent = getIntent();
        if (intent.getBooleanExtra("is_deep_link_flag", false)) {
            // Deep-link branch. Every value arrives as a string extra, and any parse failure sends
            // the user to the hotel category screen instead.
            try {
                Bundle bundle = intent.getExtras();
                hotelId = CommonUtil.parseInt(bundle.getString("hotelId"));
                hsro = new HotelSearchRequest();
                hsro.setCheckInDate(DateUtil.getDateForUnknownDateFormat(bundle.getString("checkInDate")));
                hsro.setCheckOutDate(DateUtil.getDateForUnknownDateFormat(bundle.getString("checkOutDate")));
                int noOfRooms = CommonUtil.parseInt(bundle.getString("noOfRooms"));
                roomList = new ArrayList<>();
                // Room configs are numbered from 1; with noOfRooms = 2, DeepLinkUtil reads room 1
                // and then room 2. Zero or a negative value leaves the room list empty.
                for (int roomCount = 1; roomCount <= noOfRooms; roomCount++) {
                    DeepLinkUtil.setRoomConfigFromDeepLink(bundle, roomList, roomCount);
                }
                hsro.setRooms(roomList);
                List<Integer> hotelIds = new ArrayList<>();
                hotelIds.add(hotelId);
                hsro.setHotelIds(hotelIds);
                List<String> region = new ArrayList<>();
                // The region id is the SOLR prefix followed directly by the hotel id, with no
                // separator.
                region.add(HOTELSOLRID + hotelId);
                hsro.setRegionIds(region);
                request = Util.getJSON(hsro);
                checkInDate = DateUtil.getCalendarFromTimeInMills(hsro.getCheckInDate());
                checkOutDate = DateUtil.getCalendarFromTimeInMills(hsro.getCheckOutDate());
                // Saves the rebuilt request under HOTEL_FRAGMENT, so it is stored as the current
                // hotel search.
                PreferenceManagerHelper.putObject(this, PreferenceKey.HOTEL_FRAGMENT, hsro);
            } catch (Exception exception) {
                redirectToCategoryActivity(NavDrawerItem.DRAWER_ACTON.HOTEL);
            }
        } else {
            // In-app branch. It expects the extras set by the search result screen, including the
            // room list as JSON.
            Bundle bundle = intent.getExtras();
            hotelId = getIntent().getIntExtra("hotel_id", 0);
            hotelName = getIntent().getStringExtra("hotel_name");
            request = getIntent().getStringExtra("hotel_request_v3");
            checkInDate = (Calendar) bundle.get("checkin_date");
            checkOutDate = (Calendar) bundle.get("checkout_date");
            hotelCity = bundle.getString("source_city");
            isHotelShortlisted = bundle.getBoolean("shortlsted_hotel");
            hotelMainImage = bundle.getString("hotel_image");
            roomList = (List<RoomConfig>) Util.parseGson((String) bundle.get("room_list"), new TypeToken<List<RoomConfig>>() {
            }.getType());
            hotelSearchId = getIntent().getStringExtra("hotel_search_id");
            List<Integer> hotelIds = new ArrayList<>();
            hotelIds.add(hotelId);
            hsro = Util.parseGson(request, HotelSearchRequest.class);
            // Clears city, category and coordinates and limits hotelIds to this one hotel, so the
            // price request targets only it.
            hsro.setCityName(null);
            hsro.setCategory(null);
            hsro.setLatitude(null);
            hsro.setLongitude(null);
            hsro.setHotelIds(hotelIds);
        }
    }

    /**
     * Share is always shown. The NTA item appears only when UIUtilities.isNtaVisible allows it,
     * and its title wording depends on the B2B app type and the current visibility.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.findItem(R.id.action_share).setVisible(true);
        if (UIUtilities.isNtaVisible(this)) {
            menu.findItem(R.id.showNta).setVisible(true);
            if (isNtaFareVisible) {
                menu.findItem(R.id.showNta).setTitle(getString(AppTypeController.isB2BApp(this) ? R.string.hide_nta : R.string.hide_net_price));
            } else {
                menu.findItem(R.id.showNta).setTitle(getString(AppTypeController.isB2BApp(this) ? R.string.show_nta : R.string.show_net_price));
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_share && hcr != null && hotel != null) {
            String shareMessage = getHotelShareInfo(getCurrencyObject(), hcr.getImageBaseUrl(), PreferenceManagerHelper.getInt(this, PreferenceKey.COUNTRY_CODE_BIT, 0));
            new ShareListner(this, shareMessage, "Hotel details : " + hotel.getName()).share();
            return true;
        } else if (item.getItemId() == R.id.showNta) {
            toggleNtaOption(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.progress.hideNow();
    }

    /**
     * Before the content loads, the activity just finishes. After it loads, the shortlist ids and
     * the shortlisted hotels are stored under the lowercased city. The hotel list is capped at 10;
     * for example, 12 entries store only the first 10, under the key "<city> <HOTELS>". The image
     * base URL is saved under "hotel_image".
     */
    @Override
    public void onBackPressed() {
        if (hcr == null) {
            finish();
        } else {
            if (!StringUtil.isNullOrEmpty(hotelCity)) {
                KeyValueDatabase.saveValueFor(HotelDetailActivity.this, hotelCity.toLowerCase(), Util.getJSON(shortlistedHotel));
                if(currentShortlistedHotel.size() > 10) {
                    KeyValueDatabase.saveValueFor(HotelDetailActivity.this, hotelCity.toLowerCase() + " " + Constants.HOTELS, Util.getJSON(currentShortlistedHotel.subList(0, 10)));
                }else{
                    KeyValueDatabase.saveValueFor(HotelDetailActivity.this, hotelCity.toLowerCase() + " " + Constants.HOTELS, Util.getJSON(currentShortlistedHotel));
                }
            }
            KeyValueDatabase.saveValueFor(HotelDetailActivity.this, "hotel_image", hcr.getImageBaseUrl());
            super.onBackPressed();
        }
    }

    /**
     * Builds one "Room n, Adult a, Child c, ages …" segment per room, with no separator between
     * rooms, and sends a sold-out event. Any exception, such as missing dates or region ids, is
     * caught and the event is skipped.
     */
    public void trackHotelApiError() {
        try {
            StringBuilder roomInfo = new StringBuilder("");
            for (int i = 0; i < hsro.getRooms().size(); i++) {
                RoomConfig room = hsro.getRooms().get(i);
                roomInfo.append("Room ").append(i + 1).append(", ").append("Adult ").append(room.getAdults()).append(", ").append(" Child ").append(room.getChildren()).append(", ").append(" ages ").append(room.getChildrenAges());
            }
            TrackHotelApiError hotelError = new TrackHotelApiError("Hotel sold out error", checkInDate.getTime(), checkOutDate.getTime(), hotelName, hotelCity, hsro.getRegionIds().get(0), roomInfo.toString(), hotelName + "-" + hsro.getHotelIds().get(0));
            TrackingEventHandler.trackEvent(this, hotelError.getEvent_primary_tracker(), hotelError.getEventMap());
        } catch (Exception exception) {
        }
    }

    /**
     * Needs hotel and hcr to be loaded, which the share action checks before calling. Each amenity
     * id is looked up in the response's amenity map and followed by ", ", so the list ends with a
     * separator. The address, star rating, rating score, amenities and photo lines are left out
     * when they are empty or zero. The price is the lowest room price from getMinPrice.
     */
    public String getHotelShareInfo(CurrencyObject currencyObject, String baseUrl, int countryCode) {
        String amenityList = "";
        if (!ListUtil.isEmpty(hotel.getAmenities())) {
            amenityList = "";
            for (Integer amenity : hotel.getAmenities()) {
                amenityList += hcr.getAmenities().get(amenity) + ", ";
            }
        }

        String mainImageUrl = "";
        if (hotel.getImages() != null && !StringUtil.isNullOrEmpty(hotel.getImages().getMainImage())) {
            mainImageUrl = baseUrl + hotel.getImages().getMainImage() + "\n";
        }
        return hotel.getName() + "\n" + (StringUtil.isNullOrEmpty(hotel.getAddress()) ? "" : hotel.getAddress() + "\n")
                + "Price : " + Util.formatPrice(getMinPrice(), currencyObject, countryCode) + "\n"
                + (hotel.getStarRating() > 0 ? "Star Rating : " + hotel.getStarRating() + "\n" : "")
                + (hotel.getReviewData() != null && hotel.getReviewData().getRatingScore() != 0 ? "TripAdvisor rating : " + hotel.getReviewData().getRatingScore() + "\n" : "")
                + (StringUtil.isNullOrEmpty(amenityList) ? "" : "Amenities : " + amenityList + "\n")
                + hotel.getDescriptionString()
                + (StringUtil.isNullOrEmpty(mainImageUrl) ? "" : "Photo links : \n" + mainImageUrl + "\n");
    }

    /**
     * Same text, except that the price is that of the first room result and the description's
     * newlines become "<br />". There is no photo link, and at least one room result is required.
     */
    public String getHotelShareInfo(CurrencyObject currencyObject, int countryCode) {
        String amenityList = "";
        if (!ListUtil.isEmpty(hotel.getAmenities())) {
            amenityList = "";
            for (Integer amenity : hotel.getAmenities()) {
                amenityList += hcr.getAmenities().get(amenity) + ", ";
            }
        }
        return hotel.getName() + "\n" + (StringUtil.isNullOrEmpty(hotel.getAddress()) ? "" : hotel.getAddress() + "\n")
                + "Price : " + Util.formatPrice(hotel.getRoomResults().get(0).getDisplayPrice() + "", currencyObject, countryCode) + "\n"
                + (hotel.getStarRating() > 0 ? "Star Rating : " + hotel.getStarRating() + "\n" : "")
                + (hotel.getReviewData() != null && hotel.getReviewData().getRatingScore() != 0 ? "TripAdvisor rating : " + hotel.getReviewData().getRatingScore() + "\n" : "")
                + (StringUtil.isNullOrEmpty(amenityList) ? "" : "Amenities : " + amenityList + "\n")
                + hotel.getDescriptionString().replace("\n", "<br />");
    }

    /**
     * Scans every room result for the lowest display price; for example, 4500, 3200 and 3800 give
     * "3200.0". With no hotel or no results it returns "0.0".
     */
    private String getMinPrice() {
        double minPrice = 0.0;
        if (hotel != null && !ListUtil.isEmpty(hotel.getRoomResults())) {
            minPrice = hotel.getRoomResults().get(0).getDisplayPrice();
            for (int i = 1; i < hotel.getRoomResults().size(); i++) {
                if (minPrice > hotel.getRoomResults().get(i).getDisplayPrice()) {
                    minPrice = hotel.getRoomResults().get(i).getDisplayPrice();
                }
            }
        }
        return minPrice + "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE: {
                // Access counts as granted only when the first result is granted; an empty result
                // array is treated as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UIUtilities.showToast(this, getString(R.string.location_permission_granted), false);
                    hotelOverView.setMyLocationEnabled(true);
                } else {
                    UIUtilities.showToast(this, getString(R.string.location_permission_denied), false);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Leaves the toolbar title unchanged while no name is known, as in the deep-link path before
     * the response arrives.
     */
    private void updateHotelTitle() {
        if (!StringUtil.isNullOrEmpty(hotelName)) {
            binding.collapsingToolbar.setCollapsedTitleTextAppearance(android.R.style.TextAppearance);
            binding.collapsingToolbar.setExpandedTitleTextAppearance(android.R.style.TextAppearance);
            binding.collapsingToolbar.setTitle(hotelName);
        }
    }

    /**
     * Decides the new state from the current visibility of tvRoomFare, not from isNtaFareVisible,
     * and then saves the choice to NTA_VISIBILITY. The titles set here always use the NTA strings,
     * whatever the app type.
     */
    public void toggleNtaOption(MenuItem item) {
        TextView tvRoomFare = findViewById(R.id.tvRoomFare);
        if (tvRoomFare.getVisibility() == View.VISIBLE) {
            isNtaFareVisible = false;
            item.setTitle(getString(R.string.show_nta));
            PreferenceManagerHelper.putBoolean(this, PreferenceKey.NTA_VISIBILITY, false);
            tvRoomFare.setVisibility(View.GONE);
        } else {
            isNtaFareVisible = true;
            item.setTitle(getString(R.string.hide_nta));
            PreferenceManagerHelper.putBoolean(this, PreferenceKey.NTA_VISIBILITY, true);
            tvRoomFare.setVisibility(View.VISIBLE);
        }
    }
}
