/*
 * Shows the room and rate-plan choices for one hotel, lets the user recheck a chosen room's price
 * before moving on to guest details, and keeps the hotel's shortlist heart in step with stored
 * data. onCreate reads the intent extras into fields, splits each multi-plan room into one row per
 * plan, loads the rooms already marked unavailable from preferences, and fills a sorted adapter
 * that skips those rooms. A tapped row goes through createExecuteRequest to RoomSelectHandler,
 * which reads and writes this activity's protected fields when the reprice reply arrives. The
 * shortlist lists are reloaded in onResume and written back to the key-value store on back press.
 */
package app.hotel.activity.hoteldetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.common.eventtracker.TrackHotelApiError;
import app.hotel.activity.guestdetail.GuestDetailActivity;
import app.hotel.activity.search.result.HotelSearchResultActivity;
import app.hotel.sorter.RoomDetailSorter;
import app.util.Constants;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.HotelDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.categories.HotelFragment;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.bravano.itzswipe.Utils.ItzUtilities;
import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.v3.hotels.common.RoomConfig;
import com.pelvevan.uapi.v3.hotels.content.HotelContentResponse;
import com.pelvevan.uapi.v3.hotels.reprice.HotelRepriceRequest;
import com.pelvevan.uapi.v3.hotels.reprice.HotelRepriceResponse;
import com.pelvevan.uapi.v3.hotels.search.response.CancellationPolicy;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;
import com.pelvevan.uapi.v3.hotels.search.response.HotelResult;
import com.pelvevan.uapi.v3.hotels.search.response.RatePlanOption;
import com.pelvevan.uapi.v3.hotels.search.response.RoomResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class RoomSelectActivity  extends HotelDefaultActivity implements AdapterView.OnItemClickListener {

	/**
	 * Room last sent for repricing; the handler drops it from the adapter and adds it to
	 * removedRooms when the reply says it is gone.
	 */
	protected RoomResult selectedRoom;
	protected HotelInfo hotelInfo;
	protected Integer hotelId;
	protected RoomAdapter roomAdapter;
	/**
	 * Price shown for the last room sent, starting at -1; the handler compares it with the
	 * repriced price to detect a change.
	 */
	protected Double selectedRoomPrice;
	protected HotelRepriceRequest repriceRequest;
	/**
	 * Display name of the chosen pay type, passed to guest details; the handler sets it just
	 * before startGuestDetailActivity.
	 */
	protected String bookingType = "Pay Now";
	private ListView lvRooms;

	private RoomSelectHandler roomSelectHandler;

	private String request, hotelCity;
	private Calendar checkInDate, checkOutDate;
	private List<RoomConfig> roomList;
	/**
	 * When true, the next successful reprice shows the cancellation policy instead of the booking
	 * flow, and the handler clears it after use.
	 */
	protected boolean openCancellationPolicyDialog;
	/**
	 * roomDetailList holds the rooms as received; uniqueRoomDetailList holds them with multi-plan
	 * rooms split into one row per plan, and the footer switches between the two.
	 */
	private List<RoomResult> roomDetailList, uniqueRoomDetailList;
	private HotelContentResponse hcr;
	public List<Integer> shortlistedHotel;
	public List<HotelInfo> currentShortlistedHotel;
	/**
	 * Rooms reported as unavailable, persisted as JSON under REMOVED_ROOMS and skipped on every
	 * adapter fill.
	 */
	public List<RoomResult> removedRooms;
	private boolean isHotelShortlisted;

	private Activity activity;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ItzUtilities.disableScreenRecording(this);

		setContentView(R.layout.activity_select_rooms);
		UIUtilities.setToolBar(this);
		UIUtilities.setActionBarTitle(this, R.string.available_Rooms_and_Deals);
		// Must exist before initializeDataFromIntent runs, because addRoomList appends to it.
		uniqueRoomDetailList = new ArrayList<>();
		roomSelectHandler = new RoomSelectHandler(this);
		selectedRoomPrice = -1d;
		initializeDataFromIntent();
		// Runs before the adapter is filled because addToAdapter checks every row against
		// removedRooms, so that list must be non-null.
		getRoomsNoLongerAvailableList();
		lvRooms = (ListView) findViewById(R.id.lvRoomTypes);
		// The footer is added only when splitting changed the row count, so there is a second view
		// to switch to; two rooms with 3 and 1 plans give 2 received rows against 4 split rows.
		if (roomDetailList != null && uniqueRoomDetailList != null && roomDetailList.size() != uniqueRoomDetailList.size())
			lvRooms.addFooterView(getFooter());

		roomAdapter = new RoomAdapter(this, 0);
		if (uniqueRoomDetailList != null) {
			addToAdapter(uniqueRoomDetailList);
			roomAdapter.sort(new RoomDetailSorter());
			lvRooms.setAdapter(roomAdapter);
			for (RoomResult removedRoom : removedRooms)
				roomAdapter.remove(removedRoom);
		}
		activity = this;
	}

	/**
	 * The itinerary key comes from the first rate plan, which for a split row is its only plan.
	 * With null or empty rate plans the request goes out without a key and the stored price stays
	 * as it was.
	 */
	public void createExecuteRequest(RoomResult selectedRoom, boolean openCancellationPolicyDialog, int msgId) {
		this.openCancellationPolicyDialog = openCancellationPolicyDialog;
		repriceRequest = new HotelRepriceRequest();
		if (!ListUtil.isEmpty(selectedRoom.getRatePlans())) {
			this.selectedRoomPrice = selectedRoom.getDisplayPrice();
			repriceRequest.setItineraryKey(selectedRoom.getRatePlans().get(0).getItineraryKey());
		}
		this.selectedRoom = selectedRoom;
		// The reply arrives in RoomSelectHandler.onEndParsingResponse, which reads the fields set
		// above.
		roomSelectHandler.executeRequest(repriceRequest, msgId);
	}

	private void getRoomsNoLongerAvailableList() {
		Type type = new TypeToken<List<RoomResult>>() {
		}.getType();
		// With no stored value, the default leads to a new empty list.
		String jsonStr = PreferenceManagerHelper.getString(this, PreferenceKey.REMOVED_ROOMS, "");
		if (!jsonStr.equals(""))
			removedRooms = (List<RoomResult>) Util.parseGson(jsonStr, type);
		else
			removedRooms = new ArrayList<>();
	}

	@Override
	public void initializeDataFromIntent() {
		// hcr must hold at least one content entry, since hotelInfo is taken as its first.
		Bundle bundle = getIntent().getExtras();
		roomList = (List<RoomConfig>) Util.parseGson((String) bundle.get("room_list"), new TypeToken<List<RoomConfig>>() {
		}.getType());


		roomDetailList = (List<RoomResult>) Util.parseGson((String) bundle.get("room_details_list"), new TypeToken<List<RoomResult>>() {
		}.getType());
		if (roomDetailList != null) {
			addRoomList(roomDetailList);
		}
		hotelId = bundle.getInt("hotel_id", 0);
		request = bundle.getString("hotel_request_v3");
		checkInDate = (Calendar) bundle.get("checkin_date");
		checkOutDate = (Calendar) bundle.get("checkout_date");
		hcr = Util.parseGson((String) bundle.get("single_hotel_search_response"), HotelContentResponse.class);
		hotelInfo = hcr.getContent().get(0);
		if (getActionBar() != null)
			try {
				getActionBar().setTitle(UIUtilities.fromHtml(hotelInfo.getName()).toString());
			} catch (Exception e) {
			}

		hotelCity = bundle.getString("source_city");
		// This is the starting heart state only; onResume recomputes it from the stored shortlist
		// when a source city is present.
		isHotelShortlisted = bundle.getBoolean("shortlsted_hotel");
	}

	/**
	 * A room with two or more rate plans becomes one new RoomResult per plan, named like "Deluxe [
	 * Breakfast ]" and carrying only the name, image and that single plan. Rooms with zero or one
	 * plan are added unchanged, and the contains check compares each incoming room with rows
	 * already in the list.
	 */
	private void addRoomList(List<RoomResult> roomDetailLists) {
		for (RoomResult roomResult : roomDetailLists) {
			if (!uniqueRoomDetailList.contains(roomResult)) {
				if (!ListUtil.isEmpty(roomResult.getRatePlans()) && roomResult.getRatePlans().size() > 1) {
					for (RatePlanOption ratePlan : roomResult.getRatePlans()) {
						RoomResult room = new RoomResult();
						room.setRoomName(roomResult.getRoomName().concat(" [ ").concat(ratePlan.getName().concat(" ]")));
						room.setImage(roomResult.getImage());
						List<RatePlanOption> ratePlans = new ArrayList<>();
						ratePlans.add(ratePlan);
						room.setRatePlans(ratePlans);
						uniqueRoomDetailList.add(room);
					}
				} else {
					uniqueRoomDetailList.add(roomResult);
				}
			}
		}
	}


	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		RoomResult selectedRoom = (RoomResult) adapterView.getItemAtPosition(position);
		// Passing false means a good reply leads to booking rather than the policy dialog.
		createExecuteRequest(selectedRoom, false, R.string.recheck_room_available);
	}


	@Override
	protected void onResume() {
		super.onResume();
		if (!StringUtil.isNullOrEmpty(hotelCity)) {
			// The id list is looked up with the lowercased city and the HotelInfo list with the
			// city as given; onBackPressed writes both under lowercased keys.
			shortlistedHotel = HotelSearchResultActivity.getShortlistedHotelsByCity(this, hotelCity.toLowerCase());
			currentShortlistedHotel = HotelFragment.getShortlistedHotelsByCity(this, hotelCity);
			if (hotelInfo != null) {
				// Refreshing here keeps the heart in line with shortlist changes made on other
				// screens.
				isHotelShortlisted = shortlistedHotel.contains(hotelInfo.getHotelId());
			}
		}

		// Makes onPrepareOptionsMenu run again so the heart icon is redrawn.
		invalidateOptionsMenu();
	}


	@Override
	public void onBackPressed() {
		if (!StringUtil.isNullOrEmpty(hotelCity)) {
			KeyValueDatabase.saveValueFor(this, hotelCity.toLowerCase(), Util.getJSON(shortlistedHotel));
			// Only the first 10 HotelInfo entries are saved, so 14 entries keep indices 0 to 9,
			// while the id list is saved whole.
			if (currentShortlistedHotel != null && currentShortlistedHotel.size() > 10)
				KeyValueDatabase.saveValueFor(this, hotelCity.toLowerCase() + " " + Constants.HOTELS, Util.getJSON(currentShortlistedHotel.subList(0, 10)));
			else
				KeyValueDatabase.saveValueFor(this, hotelCity.toLowerCase() + " " + Constants.HOTELS, Util.getJSON(currentShortlistedHotel));
		}
		super.onBackPressed();
	}

	/**
	 * Forwards the search context under the same extra keys this activity reads, plus the reprice
	 * reply as JSON and the chosen bookingType.
	 */
	protected void startGuestDetailActivity(HotelRepriceResponse hrr) {

		Intent intent = new Intent(RoomSelectActivity.this, GuestDetailActivity.class);
		intent.putExtra("hotel_id", hotelId);
		intent.putExtra("hotel_request_v3", request);
		intent.putExtra("checkin_date", checkInDate);
		intent.putExtra("checkout_date", checkOutDate);
		intent.putExtra("room_list", Util.getJSON(roomList));
		intent.putExtra("single_hotel_search_response", Util.getJSON(hcr));
		intent.putExtra("hotel_reprice_response_v3", Util.getJSON(hrr));
		intent.putExtra("Hotel_book_option", bookingType);
		startActivity(intent);
	}

	/**
	 * Builds HTML from the first room of the reprice result: each important-info line, then each
	 * cancellation comment, each with a square bullet entity before it and two line breaks after
	 * it.
	 */
	protected String getCancellationPolicy(HotelResult hotelResult) {
		String impInfos = "";
		for (String impInfo : hotelResult.getRoomResults().get(0).getImpInfo())
			impInfos += "&#9635; " + impInfo + "<br/><br/>";
		for (CancellationPolicy cp : hotelResult.getRoomResults().get(0).getCancellationPolicies())
			impInfos += "&#9635; " + cp.getComment() + "<br/><br/>";
		return impInfos;
	}

	/**
	 * The footer's tag records whether the full received list is shown; it starts false, with the
	 * split list and the see-more label.
	 */
	private View getFooter() {
		final LinearLayout footer = new LinearLayout(this);
		footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		final TextView textView = new TextView(this);
		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		textView.setGravity(Gravity.CENTER);
		textView.setText(getString(R.string.see_more));
		textView.setPadding(10, 50, 10, 10);
		footer.setTag(false);
		footer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// tag holds whether the full room list is currently shown
				boolean showingFullList = (boolean) footer.getTag();

				if (showingFullList) {
					textView.setText(getString(R.string.see_more));
					addToAdapter(uniqueRoomDetailList);
				} else {
					textView.setText(getString(R.string.see_less));
					addToAdapter(roomDetailList);
				}
				// The tag is flipped after the lists swap, so the next click reverses the change.
				footer.setTag(!(boolean) footer.getTag());
			}
		});
		footer.addView(textView);
		return footer;
	}

	/**
	 * Rebuilds the adapter from the given list minus removedRooms, sorts it with RoomDetailSorter
	 * and scrolls back to the top.
	 */
	private void addToAdapter(List<RoomResult> roomDetailLists) {
		roomAdapter.clear();
		for (RoomResult roomResult : roomDetailLists) {
			if (!removedRooms.contains(roomResult))
				roomAdapter.add(roomResult);
		}
		roomAdapter.sort(new RoomDetailSorter());
		roomAdapter.notifyDataSetChanged();
		lvRooms.smoothScrollToPosition(0);
	}



	private MenuItem heartToggleIcon;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		heartToggleIcon = menu.findItem(R.id.toggleHeart);
		heartToggleIcon.setVisible(true);
		// Clicks on the heart's action view are forwarded to onOptionsItemSelected, so both paths
		// reach toggleHeartIcon.
		heartToggleIcon.getActionView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onOptionsItemSelected(heartToggleIcon);
			}
		});
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.toggleHeart);
		IconTextView iTvToggleHeart = (IconTextView) item.getActionView().findViewById(R.id.tvToggleHeart);
		// Solid heart when shortlisted, outline heart otherwise.
		if (isHotelShortlisted)
			iTvToggleHeart.setText(R.string.icon_heart_solid);
		else
			iTvToggleHeart.setText(R.string.icon_heart);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.toggleHeart) {
			IconTextView iTvToggleHeart = (IconTextView) item.getActionView().findViewById(R.id.tvToggleHeart);
			toggleHeartIcon(iTvToggleHeart);
			return true;
		} else
			return super.onOptionsItemSelected(item);
	}

	/**
	 * Does nothing until onResume has loaded both shortlist lists, which happens only when a
	 * source city is set.
	 */
	private void toggleHeartIcon(IconTextView iconTextView) {
		if (shortlistedHotel == null || currentShortlistedHotel == null)
			return;
		if (isHotelShortlisted) {
			iconTextView.setText(R.string.icon_heart);
			isHotelShortlisted = false;
			shortlistedHotel.remove(hotelInfo.getHotelId());
			currentShortlistedHotel.remove(hotelInfo);
		} else {
			// Adding is refused once 50 ids are stored: a 51st hotel only gets a snackbar, and the
			// heart and lists stay unchanged.
			if (shortlistedHotel.size() >= 50) {
				UIUtilities.showSnackBar(activity, R.string.exceed_sortlested_item);
			} else {
				shortlistedHotel.add(hotelInfo.getHotelId());
				currentShortlistedHotel.add(hotelInfo);
				iconTextView.setText(R.string.icon_heart_solid);
				isHotelShortlisted = true;
			}
		}
	}

	protected void trackHotelApiError() {
		// Sends a sold-out tracking event; any exception, such as a missing date or request, is
		// swallowed so the error dialog flow goes on.
		try {
			TrackHotelApiError hotelApiError = new TrackHotelApiError("Room sold out error(Reprice)", checkInDate.getTime(), checkOutDate.getTime(), hotelInfo.getName(), hotelCity, hotelId.toString(), "", hotelInfo.getName() + "-" + hotelId.toString() + "- itinerary Key " + repriceRequest.getItineraryKey());
			TrackingEventHandler.trackEvent(this, hotelApiError.getEvent_primary_tracker(), hotelApiError.getEventMap());
		} catch (Exception e) {
		}
	}
}
