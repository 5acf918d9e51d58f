/*
 * Hotel search screen inside CategoryActivity, plus static lookups of stored hotel data. Each
 * onCreateView inflates the layout and clears some stored location preferences. Once view state is
 * restored, the fragment takes its CategoryActivity and builds a HotelFragmentHandler loaded from
 * preferences. Results from the room, city and date pickers are parsed and passed to that handler,
 * which is created first if it does not exist yet. The static helpers read the shortlist, the
 * recently viewed list and the image base URL from the key value database.
 */
package app.zenvivel.categories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.hotel.activity.search.HotelFragmentHandler;
import app.util.Constants;
import app.util.RecentlyViewedList;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.v3.hotels.autofill.response.DisplayTypeResponse;
import com.pelvevan.uapi.v3.hotels.common.RoomConfig;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.ArrayList;
import java.util.List;

public class HotelFragment extends DefaultFragment {
	
	/**
	 * Handler that receives picker results and runs hotel searches; it is public because
	 * HistoryDrawerHandler calls executeHotelSearch on it. It stays null until initialisemHandler
	 * or a date picker result creates it.
	 */
	public HotelFragmentHandler mHandler = null;
	
	public View mView = null;
	
	CategoryActivity activity = null;
	
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		
    	mView = layoutInflater.inflate(R.layout.category_hotel_fragment, viewGroup, false);
        // Each time the view is created, the stored custom lat/long and country code values are
        // removed from preferences.
        removeCustomLatLong();
        removeCountryCode();
        
        UIUtilities.showActionBar(getBaseDefaultActivity());
        UIUtilities.setActionBarTitle(getBaseDefaultActivity(), R.string.hotel);
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// activity is assigned in onViewStateRestored, which the fragment lifecycle calls after
		// this method, so the guard keeps this from dereferencing null.
		if(activity != null){
			activity.llUpdate.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		
		activity = (CategoryActivity) getBaseDefaultActivity();
		UIUtilities.setActionBarMaterial(activity, R.drawable.app_bar_hotels);
		
		// Every restore replaces any earlier handler with a new one that reloads its values from
		// preferences.
		initialisemHandler();
	}

	@Override
	public void onStart() {
		super.onStart();
		
	}

	@Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		// Only requestCode and whether data is present decide what happens; resultCode is not
		// read, and super is called afterwards for every code.
		switch (requestCode) {
		// room selection
		case 120:
			if (data != null) {
				Bundle bundle = data.getExtras();
				String roomConfigListString = (String) bundle.get("room_list");
				// room_list holds JSON for a list of RoomConfig; the TypeToken passes the generic
				// element type to Gson.
				final ArrayList<RoomConfig> roomConfigs = Util.parseGson(roomConfigListString, new TypeToken<List<RoomConfig>>() {
				}.getType());

				if(mHandler == null){
					initialisemHandler();
				}
				mHandler.setRoomDetails(roomConfigs);
			}
			break;
		// city auto fill
		case 999:
			if (data != null) {
				Bundle extras = data.getExtras();
				String cityString = (String) extras.get("CITY_RESULT");
				// A missing or empty city string, or JSON that parses to null, leaves the handler
				// untouched.
				if (!StringUtil.isNullOrEmpty(cityString)) {
					DisplayTypeResponse city = Util.parseGson(cityString, DisplayTypeResponse.class);
					if (city != null) {
						if(mHandler == null){
							initialisemHandler();
						}
						mHandler.setCity(city);
					}
				}
			}
			break;
		// check-in / check-out date picker
		case 424:
			if(data != null){
			      // Missing date extras arrive as 0.
			      final long checkInDate = data.getLongExtra("checkin_date",0);
			      final long checkOutDate = data.getLongExtra("checkout_date",0);
			      if(mHandler == null){
			    	  // The same two steps as initialisemHandler, written inline.
			    	  mHandler = new HotelFragmentHandler(HotelFragment.this);
					  mHandler.loadFromPreference();
			      }
			      mHandler.setpickedHotelCheckInDate(checkInDate);
			      mHandler.setpickedHotelCheckOutDate(checkOutDate);
		    }
		    break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public NavDrawerItem.DRAWER_ACTON getDisplayNavDrawer() {
		return NavDrawerItem.DRAWER_ACTON.HOTEL;
	}

	/**
	 * Get shortlisted hotels
	 */
	public static List<HotelInfo> getShortlistedHotelsByCity(Context context, String cityId) {
		GKeyValueDatabase shortListedHotels = null;
		try {
			// The key is the lowercased city id, a space, then Constants.HOTELS; id "ABC" gives
			// "abc " followed by that constant. Any exception here, including one from a null
			// cityId, is swallowed and leads to an empty list.
			shortListedHotels = KeyValueDatabase.getKVB(context, cityId.toLowerCase() + " " + Constants.HOTELS);
		} catch (Exception e) {
		}
		List<HotelInfo> hotels = null;
		if (shortListedHotels != null) {
			String jsonResponse = shortListedHotels.getValue();
			hotels = Util.parseGson(jsonResponse, new TypeToken<List<HotelInfo>>() {
			}.getType());
		}

		// Never returns null: a missing entry or a null parse result gives an empty list.
		if (hotels == null) {
			hotels = new ArrayList<HotelInfo>();
		}
		return hotels;
	}

	/**
	 * Get all recently viewed hotels
	 */
	public static RecentlyViewedList<HotelInfo> getRecentlyViewedHotels(Context context) {
		// Unlike the shortlist lookup, this call is not inside a try, so an exception from getKVB
		// reaches the caller.
		GKeyValueDatabase keyValueDatabase = KeyValueDatabase.getKVB(context, "recently_viewed_hotels_v3");
		RecentlyViewedList<HotelInfo> hotelInfo = null;
		if (keyValueDatabase != null) {
			String jsonResponse = keyValueDatabase.getValue();
			hotelInfo = Util.parseGson(jsonResponse, new TypeToken<RecentlyViewedList<HotelInfo>>() {
			}.getType());
		}

		// With nothing stored, or a null parse result, a new empty list with setMaxSize(10) is
		// returned.
		if (hotelInfo == null) {
			hotelInfo = new RecentlyViewedList<HotelInfo>();
			hotelInfo.setMaxSize(10);
		}
		return hotelInfo;
	}

	/**
	 * Returns the hotel image base url stored in the key value database, or null
	 */
	public static String getHotelImageBaseURL(Context context) {
		GKeyValueDatabase hotelImageBaseUrl = KeyValueDatabase.getKVB(context, "hotel_image");
		// Callers must handle null when nothing is stored under hotel_image.
		if (hotelImageBaseUrl == null) {
			return null;
		}
		String baseUrl = hotelImageBaseUrl.getValue();
		return baseUrl;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	private void removeCustomLatLong() {
		// Both removal helpers use the hosting activity as the preference context.
		PreferenceManagerHelper.removeValue(getBaseDefaultActivity(), PreferenceKey.CUSTOM_LL);
	}
	
	private void removeCountryCode() {
		PreferenceManagerHelper.removeValue(getBaseDefaultActivity(), PreferenceKey.COUNTRY_CODE);
	}
	
	private void initialisemHandler(){
		mHandler = new HotelFragmentHandler(HotelFragment.this);
        mHandler.loadFromPreference();
	}
}
