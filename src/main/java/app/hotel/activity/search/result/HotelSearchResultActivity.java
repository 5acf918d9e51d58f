/*
 * Shows the results of one hotel search as a list or a map, and lets the user narrow them with a
 * filter drawer, a text search box and a shortlist. onCreate reads the search from the launching
 * intent, and onCreateOptionsMenu then hooks up the search box and drawer and starts the request
 * through HotelSearchResultHandler. That handler holds hotelList with every result and
 * currentResultList with the shown ones. Filtering, text search and sorting rebuild
 * currentResultList, and notifyDataChangeToListViewOrMapView redraws whichever view is visible.
 * Shortlisted hotels are stored per lowercased city name in KeyValueDatabase, reloaded in onResume
 * and onRestart, and saved on the final back press.
 */
package app.hotel.activity.search.result;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.legacy.app.ActionBarDrawerToggle;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.hotel.activity.hotelpriceutil.HotelPricing;
import app.util.CommonUtil;
import app.util.Constants;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.LocationUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.HotelDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.DeepLinkUtil;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.v3.hotels.common.Landmark;
import com.pelvevan.uapi.v3.hotels.common.RoomConfig;
import com.pelvevan.uapi.v3.hotels.content.HotelContentResponse;
import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;
import com.pelvevan.uapi.v3.hotels.search.response.LowestPriceData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelSearchResultActivity extends HotelDefaultActivity {
	private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
	private SearchView searchView;
	public DrawerLayout drawerLayout;
	/**
	 * Starts true but is replaced in onCreate by the stored preference. It chooses whether the
	 * showNta menu item reads as "hide" or "show".
	 */
	public boolean isNtaFareVisible = true;
	private ActionBarDrawerToggle toggleDrawer;
	public String searchId;
	/**
	 * Exactly one of these two views is visible at a time. The map view's visibility decides how
	 * results are redrawn and what a back press does.
	 */
	View mapHotelView, navigateHotelsLayout;
	/**
	 * Null until onCreateOptionsMenu stores it, and setSelectedHotelCount returns early while it
	 * is null.
	 */
	public Menu menu;
	/**
	 * Only setHcro assigns this. While it is null, a back press finishes without saving
	 * shortlists, and getTripAdviserImageLink returns an empty string.
	 */
	private HotelContentResponse hcro;
	/**
	 * Format template with two %s slots, filled with the city code and then the city name in
	 * onStart and onStop.
	 */
	private String hotelDeepLink;
	private String cityCode;
	private String cityName;
	/**
	 * For a nearby search the title uses the nearby string, no city code is set and no deep link
	 * is registered.
	 */
	public boolean isNearBy;
	/**
	 * Shortlisted hotel ids, read from and written back to the key-value store under the
	 * lowercased city name.
	 */
	public List<Integer> shortlistedHotel;
	
	/**
	 * Shortlisted hotel objects that drive the menu badge count. Only the first 10 are persisted
	 * on exit.
	 */
	public List<HotelInfo> currentShortlistedHotel;

	public HotelSearchMapViewHandler mMapHandler;
	public HotelSearchResultHandler mHandler;
	public SupportMapFragment mapFragment;
	public HotelSearchFilterMenu hotelSearchFilterMenu;
	public HotelSearchRequest hotelSearchRequest;
	public int noOfRooms;
	TextView noResult;
	
	protected List<RoomConfig> roomList;
	private int noOfAdults;
	private int noOfChildren;
	FragmentTransaction fragmentTransaction;
	HotelDetailMapViewFragment hotelDetailMapViewFragment;
	protected Calendar checkInDate;
	protected Calendar checkOutDate;
	
	/**
	 * Recreated empty in onCreate, onResume and onRestart whenever it is null, so readers here
	 * never see null.
	 */
	protected Map<Integer,LowestPriceData> hotelPriceInfo;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ItzUtilities.disableScreenRecording(this);
		setContentView(R.layout.activity_hotel_search_result);
		UIUtilities.setToolBar(this);
		bindviews();
		isNtaFareVisible = PreferenceManagerHelper.getBoolean(this, PreferenceKey.NTA_VISIBILITY, true);
		hotelSearchFilterMenu = new HotelSearchFilterMenu(this);
		// The resulting template ends "...&city=%s&cityname=%s?", which onStart and onStop fill
		// with the city code and name.
		hotelDeepLink = getString(R.string.deeplink_prefix, getApplication()
				.getPackageName()) + "hotel?activity=hotel&city=%s&cityname=%s?";
		// Must run before the title code below, because it sets noOfAdults, noOfChildren,
		// noOfRooms and both dates. On a failed deep link it redirects and returns early.
		initializeDataFromIntent(); 
		if(hotelPriceInfo== null)
		hotelPriceInfo = new HashMap<Integer, LowestPriceData>();
		// The handlers are built after the intent data is read, because they take this activity.
		// The search itself is started only in onCreateOptionsMenu.
		mHandler = new HotelSearchResultHandler(this);
		mMapHandler = new HotelSearchMapViewHandler(this,true);
		UIUtilities.setActionBarTitle(this, UIUtilities.getActionBarTitle(this,
				isNearBy ? getString(R.string.hotel_nearby) : getCityName(),
				""));
		String guestString = getString(R.string.guest) + ", ";
		// For example, 2 adults and 1 child give "3 " plus the plural guests string, so the
		// subtitle becomes "3 <guests>, 1 <room>" for one room.
		if ((this.noOfAdults + this.noOfChildren) > 1) {
			guestString = getString(R.string.guests) + ", ";
		}
		guestString = (this.noOfAdults + this.noOfChildren) + " " + guestString;
		getSupportActionBar().setSubtitle(
				(guestString + this.noOfRooms + " " + getString(R.string.room)));
		// getActionBar is the platform action bar, separate from the support bar used above.
		// DateUtil.month is indexed by Calendar.MONTH, which runs from 0 to 11.
		if (getActionBar() != null) {
			getActionBar().setTitle(
					UIUtilities.getActionBarTitle(
							this,
							isNearBy ? getString(R.string.hotel_nearby)
									: getCityName(),
							DateUtil.month[checkInDate.get(Calendar.MONTH)]
									+ checkInDate.get(Calendar.DATE)
									+ " - "
									+ DateUtil.month[checkOutDate
											.get(Calendar.MONTH)]
									+ checkOutDate.get(Calendar.DATE) + " | "
									+ this.noOfRooms
									+ getString(R.string.room) + ", "
									+ getResources().getQuantityString(R.plurals.numberOfChild, this.noOfAdults, this.noOfAdults) + " " + getResources().getQuantityString(R.plurals.numberOfChild, this.noOfChildren, this.noOfChildren)));
		}
		
	}

	private void bindviews() {
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mapHotelView = findViewById(R.id.mapHotelView);
		navigateHotelsLayout = findViewById(R.id.navigateHotelsLayout);
		noResult = (TextView)findViewById(R.id.tvNoResult);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		this.menu = menu;
		menu.findItem(R.id.filter).setVisible(true);
		menu.findItem(R.id.search).setVisible(true);
		menu.findItem(R.id.mapView).setVisible(true);
		menu.findItem(R.id.listView).setVisible(false);
		if (UIUtilities.isNtaVisible(this)) {
			menu.findItem(R.id.showNta).setVisible(true);
			if (isNtaFareVisible)
				menu.findItem(R.id.showNta).setTitle(getString(AppTypeController.isB2BApp(this)?R.string.hide_nta : R.string.hide_net_price));
			else
				menu.findItem(R.id.showNta).setTitle(getString(AppTypeController.isB2BApp(this)?R.string.show_nta : R.string.show_net_price));
		}
		if(!ListUtil.isEmpty(currentShortlistedHotel)){
			menu.findItem(R.id.shortlistedhotel).setVisible(true);
		}
		// Needs this.menu assigned above, or it returns without updating the badge.
		setSelectedHotelCount();

		setSearchView();
		mHandler.executeRequest(hotelSearchRequest.getRegionIds(), isNearBy);
		initializeFilter();
		return true;
	}
	
	/**
	 * Puts the shortlist size in the badge inside the shortlist item's action view and hides the
	 * item when the list is empty. For example, 3 hotels show "3".
	 */
	public void setSelectedHotelCount(){
		if (menu == null)
			return;
		TextView tv = (TextView) menu.findItem(R.id.shortlistedhotel).getActionView().findViewById(R.id.tvHotelCount);
		if(ListUtil.isEmpty(currentShortlistedHotel)){
			menu.findItem(R.id.shortlistedhotel).setVisible(false);
		}else{
			menu.findItem(R.id.shortlistedhotel).setVisible(true);
			tv.setText("" + currentShortlistedHotel.size());
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}

		// Only toggles the drawer. The filter itself is applied when the drawer closes, through
		// the listener set in initializeFilter.
		if (item.getItemId() == R.id.filter) {
			if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
				drawerLayout.closeDrawer(Gravity.RIGHT);
			else
				drawerLayout.openDrawer(Gravity.RIGHT);
		}

		// Rebuilds the map from the handler each time map mode is entered, so it reflects the
		// current results.
		if (item.getItemId() == R.id.mapView) {
			navigateHotelsLayout.setVisibility(View.GONE);
			mapHotelView.setVisibility(View.VISIBLE);
			menu.findItem(R.id.listView).setVisible(true);
			menu.findItem(R.id.mapView).setVisible(false);
			mMapHandler.init();
		}

		if (item.getItemId() == R.id.listView) {
			navigateHotelsLayout.setVisibility(View.VISIBLE);
			mapHotelView.setVisibility(View.GONE);
			menu.findItem(R.id.listView).setVisible(false);
			menu.findItem(R.id.mapView).setVisible(true);
			if (mMapHandler.hotelReviewBuidler != null)
				mMapHandler.hotelReviewBuidler.dismiss();
		}

		// Returns true only when the handler exists. Otherwise the event falls through to the
		// superclass.
		if (item.getItemId() == R.id.shortlistedhotel) {
			if(mHandler!=null){
				mHandler.toggleShortlist();
				return true;
			}
		}

		if (item.getItemId() == R.id.showNta) {
			if(mHandler!=null){
				mHandler.toggleNtaOption(item);
			}
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		if(getFragmentManager().findFragmentById(R.id.hotelMapViewDialogLayout) != null) {
			fragmentTransaction=getFragmentManager().beginTransaction();
			fragmentTransaction.remove(hotelDetailMapViewFragment);
			fragmentTransaction.commit();
		}
		else
		if (hcro == null) {
			finish();
			super.onBackPressed();
		} else if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			drawerLayout.closeDrawer(Gravity.RIGHT);
		} else if (searchView != null && searchView.isIconified() == false) {
			// Clearing the query changes the inner text field, which fires filterHotelSearch with
			// empty text and rebuilds the results through applyFilter.
			searchView.onActionViewCollapsed();
			searchView.setIconified(true);
			searchView.setQuery("", false);
		} else if (mapHotelView.getVisibility() == View.VISIBLE) {
			navigateHotelsLayout.setVisibility(View.VISIBLE);
			mapHotelView.setVisibility(View.GONE);
			menu.findItem(R.id.listView).setVisible(false);
			menu.findItem(R.id.mapView).setVisible(true);
			if (mMapHandler.hotelReviewBuidler != null) {
				mMapHandler.hotelReviewBuidler.dismiss();
			}
		} else {
			// The ids go under the same lowercased-city key that getShortlistedHotelsByCity reads.
			// For example, with 14 shortlisted hotels only the first 10 are saved under the
			// city-plus-HOTELS key.
			KeyValueDatabase.saveValueFor(this, getCityName().toLowerCase(), Util.getJSON(shortlistedHotel));
			if(currentShortlistedHotel.size()>10)
				KeyValueDatabase.saveValueFor(this, getCityName().toLowerCase() + " " + Constants.HOTELS, Util.getJSON(currentShortlistedHotel.subList(0,10)));
			else
				KeyValueDatabase.saveValueFor(this, getCityName().toLowerCase() + " " + Constants.HOTELS, Util.getJSON(currentShortlistedHotel));
			KeyValueDatabase.saveValueFor(this, "hotel_image", hcro.getImageBaseUrl());
			finish();
			super.onBackPressed();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// A deep-link search sets an empty city name, so no stored shortlist is loaded here in
		// that case.
		if(!StringUtil.isNullOrEmpty(getCityName()))
			shortlistedHotel = getShortlistedHotelsByCity(HotelSearchResultActivity.this, getCityName().toLowerCase());
		if(currentShortlistedHotel == null)
			currentShortlistedHotel = new ArrayList<HotelInfo>(); 
		if(hotelPriceInfo== null)
			hotelPriceInfo = new HashMap<Integer, LowestPriceData>();
		// Re-marks shortlisted hotels in the full list and redraws it, so changes made on another
		// screen show up.
		if(mHandler!=null && mHandler.hotelAdapter!=null){
			mHandler.addShortListedHotel(mHandler.hotelList);
			mHandler.hotelAdapter.notifyDataSetChanged();
		}
		setSelectedHotelCount();
	}
	
	
	
	@Override
	protected void onRestart() {
		shortlistedHotel = getShortlistedHotelsByCity(HotelSearchResultActivity.this, getCityName().toLowerCase());
		if(currentShortlistedHotel == null)
			currentShortlistedHotel = new ArrayList<HotelInfo>(); 
		if(hotelPriceInfo== null)
			hotelPriceInfo = new HashMap<Integer, LowestPriceData>();
		if(mHandler!=null && mHandler.hotelAdapter!=null){
			mHandler.addShortListedHotel(mHandler.hotelList);
			mHandler.hotelAdapter.notifyDataSetChanged();
		}
		setSelectedHotelCount();
		super.onRestart();
	}
	
	public void renderDistance() {
		// Expects a "lat,lng" string. When none is stored, distances and sorting stay as they are.
		String latLng = PreferenceManagerHelper.getString(this, PreferenceKey.CUSTOM_LL, "");
		if (StringUtil.isNullOrEmpty(latLng)) {
			return;
		}
		for (HotelInfo hotel : mHandler.hotelList) {
			setHotelDistance(hotel, latLng);
		}
		mHandler.initializeAccordingToLocation();
		mHandler.hotelAdapter.notifyDataSetChanged();
		mHandler.rbDistanceSort.setVisibility(View.VISIBLE);
		// Shows the distance sort option and applies it, now that each hotel with coordinates has
		// a distance.
		mHandler.applySelectedSorting(R.id.rbDistanceSorting, true);
	}

	protected void setHotelDistance(HotelInfo hotel, String latLng) {
		if(hotel.getLatitude() == null || hotel.getLongitude() == null){
			return;
		}
		// Rounds to one decimal by formatting and parsing back. For example, a measured 3.456
		// becomes "3.5" and then 3.5. Hotels without coordinates keep their old distance, and 0 is
		// passed as the fallback for unparsable parts.
		DecimalFormat df = new DecimalFormat("#0.0");
		double distance = CommonUtil.parseDouble(
				df.format(LocationUtil.measureDistance(
						CommonUtil.parseDouble(hotel.getLatitude().toString(), 0),
						CommonUtil.parseDouble(hotel.getLongitude().toString(), 0),
						CommonUtil.parseDouble(latLng.split(",")[0], 0),
						CommonUtil.parseDouble(latLng.split(",")[1], 0))), 0);
		hotel.getLocation().setDistanceFromCityCentre(distance);
	}
	@Override
	public void initializeDataFromIntent() {
		Intent intent = getIntent();
		boolean isDeepLink = intent.getBooleanExtra("is_deep_link_flag",
				false);
		if (isDeepLink) {
			try {
				Bundle b = intent.getExtras();
				hotelSearchRequest = new HotelSearchRequest();
				hotelSearchRequest.setCheckInDate(DateUtil
						.getDateForUnknownDateFormat(b.getString("checkInDate")));
				hotelSearchRequest.setCheckOutDate(DateUtil
						.getDateForUnknownDateFormat(b.getString("checkOutDate")));
				List<String> regionIdlist = new ArrayList<String>();
				regionIdlist.add(b.getString("regionId"));
				hotelSearchRequest.setRegionIds(regionIdlist);
				// For example, "2" gives two rooms, so setRoomConfigFromDeepLink is called with
				// indexes 1 and 2, which are 1-based.
				noOfRooms = CommonUtil.parseInt(b.getString("noOfRooms"));
				roomList = new ArrayList<RoomConfig>();
				for (int i = 1; i <= noOfRooms; i++) {
					DeepLinkUtil.setRoomConfigFromDeepLink(b, roomList, i);
				}
				hotelSearchRequest.setRooms(roomList);
				setCityName("");
				checkInDate = DateUtil.getCalendarFromTimeInMills(hotelSearchRequest.getCheckInDate());
				checkOutDate = DateUtil.getCalendarFromTimeInMills(hotelSearchRequest.getCheckOutDate());
				// Stores the rebuilt request under the HOTEL_FRAGMENT preference.
				PreferenceManagerHelper.putObject(this, PreferenceKey.HOTEL_FRAGMENT,
						hotelSearchRequest);
			} catch (Exception e) {
				// Any failure while reading the deep link sends the user to the hotel category
				// screen and skips the guest count below.
				redirectToCategoryActivity(NavDrawerItem.DRAWER_ACTON.HOTEL);
				return;
			}
		} else {
			Bundle bundle = intent.getExtras();
			checkInDate = (Calendar) bundle.get("checkin_date");
			checkOutDate = (Calendar) bundle.get("checkout_date");
			roomList = (List<RoomConfig>) Util
					.parseGson(
							(String) bundle.get("room_list"),
							new TypeToken<List<RoomConfig>>() {
							}.getType());
			noOfRooms = roomList.size();
			hotelSearchRequest = Util.parseGson(bundle.getString("hotel_request_v3"), HotelSearchRequest.class);
			setCityName(bundle.getString("source_city"));
			isNearBy = bundle.getBoolean("is_near_by");
			// The city code is the first region id, and it is left unset for nearby searches or
			// when there are no regions.
			if(!isNearBy && !ListUtil.isEmpty(hotelSearchRequest.getRegionIds()))
					setCityCode(hotelSearchRequest.getRegionIds().get(0));
		}
		// For example, rooms of (2 adults, 1 child) and (1 adult, 0 children) give 3 adults and 1
		// child.
		noOfAdults = 0;
		noOfChildren = 0;
		for (RoomConfig r : roomList) {
			noOfAdults += r.getAdults();
			noOfChildren += r.getChildren();
		}
	}

	/**
	 * Never returns null. It returns an empty list when there is no stored record or the stored
	 * JSON parses to null.
	 */
	public static List<Integer> getShortlistedHotelsByCity(Context c, String cityName) {
		List<Integer> shortListedCityHotels = null;
		GKeyValueDatabase kvdb = KeyValueDatabase.getKVB(c, cityName);
		if (kvdb != null) {
			shortListedCityHotels = (List<Integer>) Util.parseGson(kvdb.getValue(),new TypeToken<List<Integer>>() {
			}.getType());
		}
		return shortListedCityHotels == null ? new ArrayList<Integer>() : shortListedCityHotels;
	}

	private void initializeFilter() {
		toggleDrawer = new ActionBarDrawerToggle(this, drawerLayout,
				R.drawable.ic_drawer, R.string.app_name, R.string.app_name) {
			public void onDrawerOpen(View drawerView) {
			}

			// Closing the drawer is what applies the chosen filters.
			@Override
			public void onDrawerClosed(View drawerView) {
				applyFilter();
			}
		};

		drawerLayout.setDrawerListener(toggleDrawer);
	}

	public void applyFilter() {
		// 1000 means no hotel tag is selected
		if (hotelSearchFilterMenu.selectedHotelTag == 1000) {
			// With no tag selected the filters run over every hotel. Otherwise they run over that
			// tag's hotels from tagMap.
			setFilteredHotel(mHandler.hotelList);
		} else {
			List<HotelInfo> hotelFilteredByTag = hotelSearchFilterMenu.tagMap.get(hotelSearchFilterMenu.selectedHotelTag);
			setFilteredHotel(hotelFilteredByTag);
		}
		// Tags are rebuilt from the filtered results after filtering, so the tag list matches what
		// is shown.
		hotelSearchFilterMenu.getTags(mHandler.currentResultList);
		hotelSearchFilterMenu.addTags();
		if (mMapHandler.hotelReviewBuidler != null) {
			mMapHandler.hotelReviewBuidler.dismiss();
		}
		if (mapHotelView.getVisibility() == View.VISIBLE) {
			mMapHandler.init();
		}
	}

	
	/**
	 * Keeps a hotel only if it passes all seven checks below, and each check passes when its
	 * filter is unset. An empty or null input returns at once, leaving the current results and the
	 * filter icon unchanged.
	 */
	public void setFilteredHotel(List<HotelInfo> list) {
		if (ListUtil.isEmpty(list)) {
			return;
		}
		List<String> amenities = new ArrayList<String>();
		List<Landmark> areaLandMarksIds = new ArrayList<Landmark>();
		mHandler.currentResultList.clear();
		boolean applyFilter = false;
		List<Integer> ratingStars = hotelSearchFilterMenu.getRatingStar();
		// Each checked amenity row contributes its view tag as a string. These strings are
		// compared with hotel amenity ids in amenetiesFilter.
		for (int index = 0; index < hotelSearchFilterMenu.amenitiesLayout.getChildCount(); index++) {
			View amenitieView = hotelSearchFilterMenu.amenitiesLayout.getChildAt(index);
			if (((CheckBox) amenitieView.findViewById(R.id.cbHotelAmenites)).isChecked()) {
				amenities.add(hotelSearchFilterMenu.amenitiesLayout.getChildAt(index).getTag().toString());
				applyFilter = true;
			}

		}

		for (int index = 0; index < hotelSearchFilterMenu.hotelArealayout.getChildCount(); index++) {
			View amenitieView = hotelSearchFilterMenu.hotelArealayout.getChildAt(index);
			if (((CheckBox) amenitieView.findViewById(R.id.cbHotelAreafilter)).isChecked()) {
				areaLandMarksIds.add((Landmark) hotelSearchFilterMenu.hotelArealayout.getChildAt(index).getTag());
				applyFilter = true;
			}

		}
		// The price range counts as a filter once either end moves. For example, a full range of
		// 500 to 5000 narrowed to 800 to 5000 marks the filter as active.
		if (ratingStars.size() > 0
				|| hotelSearchFilterMenu.minPrice != hotelSearchFilterMenu.selectedMinPrice
				|| hotelSearchFilterMenu.maxPrice != hotelSearchFilterMenu.selectedMaxPrice
				|| hotelSearchFilterMenu.isPayAtHotel()
				||hotelSearchFilterMenu.isPayLater()) {
			applyFilter = true;
		}

		for (HotelInfo hotelInfo : list) {
			if (HotelSearchResultHandler.hotelIsInThisArea(areaLandMarksIds, hotelInfo)
					&& isStarRating(ratingStars, hotelInfo)
					&& selectMinPrice(hotelInfo)
					&& selectMaxPrice(hotelInfo)
					&& isHotelAmenities(amenities, hotelInfo)
					&& isPayAtHotel(hotelInfo)
					&& isPayLater(hotelInfo)) {
				mHandler.currentResultList.add(hotelInfo);
			}
		}

		if (ListUtil.isEmpty(mHandler.currentResultList)) {
			mHandler.lvHotels.setVisibility(View.GONE);
		} else {
			mHandler.lvHotels.setVisibility(View.VISIBLE);
		}

		// applyFilter only chooses the toolbar icon and does not decide which hotels are kept.
		if (applyFilter) {
			menu.findItem(R.id.filter).setIcon(
					getResources().getDrawable(R.drawable.filter_done_light));
		} else {
			menu.findItem(R.id.filter).setIcon(
					getResources().getDrawable(R.drawable.filter_dark));
		}

		// Re-sorts with the current choice, because the list was just rebuilt in input order.
		mHandler.sort(mHandler.selectedSort);
		notifyDataChangeToListViewOrMapView();
	}

	/**
	 * A hotel passes only if every selected amenity id appears among its own ids, compared as
	 * strings. For example, filter ["3","7"] against hotel [3,5] fails on "7". No filter passes
	 * every hotel, and a hotel without amenities fails any filter.
	 */
	public boolean amenetiesFilter(List<String> filterHotelAmenities,
			List<Integer> amenities) {
		if (ListUtil.isEmpty(filterHotelAmenities))
			return true;
		if (ListUtil.isEmpty(amenities))
			return false;
		for (String filerAmenitie : filterHotelAmenities) {
			boolean containFilterAmenitie = false;
			for (Integer amenitie : amenities) {
				if (amenitie.toString().equals(filerAmenitie)) {
					containFilterAmenitie = true;
				}
			}
			if (!containFilterAmenitie)
				return false;
		}
		return true;
	}

	/**
	 * Needs this.menu to be set. It attaches filterHotelSearch to the SearchView's inner text
	 * field, found by resource id.
	 */
	private void setSearchView() {
		SearchManager searchmanager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		searchView = (SearchView) menu.findItem(R.id.search).getActionView();
		searchView.setSearchableInfo(searchmanager.getSearchableInfo(getComponentName()));
		EditText searchtext = (EditText) searchView.findViewById(com.helpshift.R.id.search_src_text);
		searchtext.setHint(getString(R.string.search_hotel));
		searchtext.setHintTextColor(getResources().getColor(R.color.white));
		searchtext.setTextColor(getResources().getColor(R.color.white));
		searchtext.addTextChangedListener(filterHotelSearch);
	}

	TextWatcher filterHotelSearch = new TextWatcher() {
		// Empty text appends every hotel and reapplies the drawer filters, which restores the
		// filtered list. Texts of 1 or 2 characters change nothing further. From 3 characters on,
		// the search matches name or address case-insensitively over all hotels and ignores the
		// drawer filters.
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				if (StringUtil.isNullOrEmpty(s.toString())) {
					for (HotelInfo hotel : mHandler.hotelList) {
						mHandler.currentResultList.add(hotel);
					}
					applyFilter();
					notifyDataChangeToListViewOrMapView();
				}
				if (s.length() < 3) {
					return;
				}
				mHandler.currentResultList.clear();
				for (HotelInfo hotel : mHandler.hotelList) {
					if (hotel.getName().toLowerCase().contains(s.toString().toLowerCase())
							|| hotel.getAddress().toLowerCase().contains(s.toString().toLowerCase())) {
						mHandler.currentResultList.add(hotel);
					}
				}
				notifyDataChangeToListViewOrMapView();
			} catch (Exception e) {

			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * The map is rebuilt from the current results, while the list adapter only needs a change
	 * notice.
	 */
	public void notifyDataChangeToListViewOrMapView() {
		if (mapHotelView.getVisibility() == View.VISIBLE) {
			mMapHandler.init();
		} else {
			mHandler.hotelAdapter.notifyDataSetChanged();
		}
	}

	private boolean isPayAtHotel(HotelInfo info) {
		// Passes every hotel when pay-at-hotel is off. Otherwise it uses the hotel's lowest-price
		// flag, and a hotel without price data fails.
		return !hotelSearchFilterMenu.isPayAtHotel() ? true : hotelSearchFilterMenu.isPayAtHotel() ?info
				.getLowestPriceData() != null ? info.getLowestPriceData().getPayAtHotel() : false : false;
	}
	
	private boolean isPayLater(HotelInfo info) {
		return !hotelSearchFilterMenu.isPayLater() ? true : hotelSearchFilterMenu.isPayLater() ? info
				.getLowestPriceData() != null ? info.getLowestPriceData().getPayLater() : false : false;
	}

	/**
	 * An empty rating list passes every hotel, and any exception counts as a failure.
	 */
	private boolean isStarRating(List<Integer> ratingStars, HotelInfo hotel) {
		try {
			if ((ratingStars.size() == 0 || ratingStars.contains(hotel.getStarRating()))) {
					return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	private boolean selectMinPrice(HotelInfo hotel) {
		// Hotels without price data always pass, and a selected minimum of 0 means no lower bound.
		// For example, a minimum of 2000 excludes a display price of 1800.
		return hotel.getLowestPriceData() == null ? true
				: hotelSearchFilterMenu.selectedMinPrice == 0   ? true
				: HotelPricing.getDisplayPrice(this, hotel.getLowestPriceData().getPricing()) >= hotelSearchFilterMenu.selectedMinPrice;
	}

	private boolean selectMaxPrice(HotelInfo hotel) {
		// Hotels without price data always pass, and a selected maximum of 0 means no upper bound.
		return hotel.getLowestPriceData() == null ? true
				: hotelSearchFilterMenu.selectedMaxPrice == 0 ? true
				:HotelPricing.getDisplayPrice(this, hotel.getLowestPriceData().getPricing()) <= hotelSearchFilterMenu.selectedMaxPrice;
	}
	
	/**
	 * Any exception while checking amenities excludes the hotel.
	 */
	private boolean isHotelAmenities(List<String> amenities, HotelInfo hotel) {
		try {
			return (amenetiesFilter(amenities, hotel.getAmenities())) ? true : false;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart and onStop build the same URI and title, so the link stopped matches the one
		// saved. Nearby searches register nothing.
		if (!isNearBy) {
			saveDeepLink(Uri.parse(String.format(hotelDeepLink,	getCityCode(), getCityName())), String.format("Hotels in %s",getCityName()));
		}
	}
	
	@Override
	protected void onStop() {
		if (!isNearBy) {
			stopDeepLink(Uri.parse(String.format(hotelDeepLink,getCityCode(), getCityName())), String.format("Hotels in %s", getCityName()));
		}
		super.onStop();
	}

	public String getTripAdviserImageLink(double rating) {
		
		// The rating is boxed to a Double key, so it must match exactly; for example, 4.5 matches
		// only the key 4.5. The method returns an empty string when content is missing or no key
		// matches.
		if(hcro!=null && hcro.getImageMap().containsKey(rating))
		{
			return hcro.getImageMap().get(rating);
		}

		return "";
	}
	// Location Hotel
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A place has been received; use requestCode to track the request.
		if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
			// On success the location text shows the picked address and the map marker moves
			// there. A cancelled pick does nothing.
			if (resultCode == Activity.RESULT_OK) {
				// Get the user's selected place from the Intent.
				Place place = PlaceAutocomplete.getPlace(this, data);
				((TextView) findViewById(R.id.locationText)).setText(place
						.getAddress());
				mMapHandler.moveMarker(place.getLatLng());
			} else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
				PlaceAutocomplete.getStatus(this, data);
				UIUtilities.showSnackBar(this, "Address not found");
			}
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// 511 is the location permission request
		if (requestCode == Constants.LOCATION_PERMISSION_REQUEST_CODE) {

			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				UIUtilities.showToast(this, getString(R.string.location_permission_granted), false);
				 mMapHandler.setMyLocationEnabled();
			} else {
				UIUtilities.showToast(this, getString(R.string.location_permission_denied), false);
			}
		}
	}

	@Override
	public void populateShareData(List shareList) {
		mHandler.populateShareData(shareList);
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public HotelContentResponse getHcro() {
		return hcro;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * Setting this allows shortlists to be saved on back press and rating images to be looked up.
	 */
	public void setHcro(HotelContentResponse hcro) {
		this.hcro = hcro;
	}
}
