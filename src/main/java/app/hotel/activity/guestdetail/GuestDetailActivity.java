/*
 * Collects guest details for a hotel booking. onCreate first reads the intent extras (room list,
 * content response and reprice response as JSON), then builds a GuestDetailHandler and chooses
 * between a single-passenger form and one form per room guest. For per-guest forms it can also
 * offer saved passengers. Passengers picked from the saved list, from the dialog or from another
 * screen are kept in passengerDetailsMap, keyed by field tag, and pushed into the handler. The map
 * is saved with the instance state and replayed into the handler after recreation. Because
 * isSinglePassenger and every use of hrr read data set by initializeDataFromIntent, that call must
 * come before them.
 */
package app.hotel.activity.guestdetail;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;

import app.bus.activity.fillpassengerdetail.SetBusPassengerDetailHandler;
import app.common.PassengerDetail;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.CountryWiseFeatureHandler;
import app.hotel.hotelsearch.response.Hotel;
import app.util.Constants;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.travelerinformation.ReviewHotelDescriptionHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;
import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.common.Traveller;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;
import com.pelvevan.uapi.v3.hotels.book.RoomPaxInfo;
import com.pelvevan.uapi.v3.hotels.common.RoomConfig;
import com.pelvevan.uapi.v3.hotels.content.HotelContentResponse;
import com.pelvevan.uapi.v3.hotels.reprice.HotelRepriceResponse;
import com.pelvevan.uapi.v3.hotels.search.response.PayType;
import com.pelvevan.uapi.v3.hotels.search.response.RoomResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GuestDetailActivity extends BaseDefaultActivity
{

	private GuestDetailHandler mHandler;

	protected Calendar checkInDate, checkOutDate;

	// Content response of the selected hotel.
	protected HotelContentResponse hcr;
	// This is the repricing response received for this hotel on which you have tapped.
	public HotelRepriceResponse hrr;
	// Hotel request received with the intent.
	protected String request;
	protected Hotel hotel;
	protected Integer hotelId;
	/**
	 * Pay option from the intent; getBookingType falls back to the pay-now name when this is null
	 * or empty.
	 */
	private String bookingType;

	/**
	 * Set by HotelPaymentConfigurationHandler when the payment configuration reply arrives, just
	 * before the handler starts payment.
	 */
	protected PaymentConfigurationResponse paymentConfigurationResponse;

	/**
	 * Rooms parsed from the "room_list" extra; they decide the single-passenger case, the form
	 * layout and the saved-passenger slots.
	 */
	public List<RoomConfig> roomList;

	/**
	 * Selected passengers keyed by form field tag, such as "1 A 2" from
	 * SetHotelMultiPassengerHandler or the tag returned by the passenger screen. A TreeMap keeps
	 * the keys in string order and can be put into the saved state as Serializable.
	 */
	public Map<String, PassengerDetail> passengerDetailsMap = new TreeMap<>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ItzUtilities.disableScreenRecording(this);
		setContentView(R.layout.activity_guest_detail);

		UIUtilities.setToolBar(this);
		UIUtilities.setActionBarTitle(this, R.string.guest_information);

		UIUtilities.hideKeyboard(this);

		// Must run before the handler is built and before the branch below, which reads roomList
		// and hrr.
		initializeDataFromIntent();

		loadDataFromPreferences();

		mHandler = new GuestDetailHandler(this);

		// One form when the search has one room with one adult and no children, or when the
		// reprice search info asks for exactly one passenger's details; otherwise one form per
		// guest.
		if (isSinglePassenger() || (hrr.getSearchInfo() != null && hrr.getSearchInfo().getNumberOfRequiredPassengerDetail() == 1))
			mHandler.openSinglePassengerDetail();
		else
		{
			mHandler.populate(roomList);
			// Saved passengers are offered only on a fresh start; after recreation,
			// onRestoreInstanceState refills the fields instead.
			initSelectMultipleExistingPassengers(savedInstanceState, roomList);
		}

		// Resets the stored payment fee to "0" and removes any stored itinerary key before a new
		// booking flow.
		PreferenceManagerHelper.putString(this, PreferenceKey.PAYMENT_FEE, "0");
		PreferenceManagerHelper.removeValue(this, PreferenceKey.ITIN_KEY);
		// The tracked price is the display price of the first room result.
		EnhancedEcommerce.trackDetails(this, hrr.getHotelResult().getRoomResults().get(0).getDisplayPrice());
	}

	@Override
	public void initializeDataFromIntent()
	{
		super.initializeDataFromIntent();
		Bundle bundle = getIntent().getExtras();
		// Falls back to 0 when the extra is absent.
		hotelId = bundle.getInt("hotel_id", 0);
		request = bundle.getString("hotel_request_v3");
		// The calendars arrive as Serializable extras, so bundle.get needs a cast.
		checkInDate = (Calendar) bundle.get("checkin_date");
		checkOutDate = (Calendar) bundle.get("checkout_date");
		bookingType = bundle.getString("Hotel_book_option");

		this.roomList = Util.parseGson((String) bundle.get("room_list"), new TypeToken<List<RoomConfig>>()
		{
		}.getType());
		this.hcr = Util.parseGson(bundle.getString("single_hotel_search_response"), HotelContentResponse.class);
		// Util.parseGson is used in both argument orders here: JSON first with a type, or class
		// first with JSON.
		this.hrr = Util.parseGson(HotelRepriceResponse.class, bundle.getString("hotel_reprice_response_v3"));
	}

	public void loadDataFromPreferences()
	{
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// This runs for any request code. An OK result with data is read as a passenger JSON,
		// stored under the returned field tag and shown in that field.
		if (resultCode == Constants.RESULT_OK && data != null)
		{
			PassengerDetail passengerDetail = Util.parseGson(PassengerDetail.class, data.getExtras().getString("bus_passenger_result"));
			String edittextTag = data.getExtras().getString("EditTextTag");
			passengerDetailsMap.put(edittextTag, passengerDetail);
			mHandler.setPassengerDetail(passengerDetail, edittextTag);
		}

		if (requestCode == Constants.RQS_PICK_CONTACT && resultCode == RESULT_OK)
		{
			Cursor c = null;
			String phoneNo = "";
			try
			{
				Uri contactData = data.getData();
				c = getContentResolver().query(contactData, null, null, null, null);
				// On an empty cursor the next getString throws, and the user sees the contact-read
				// message.
				c.moveToFirst();

				// Continues only when the contact's has-phone-number column holds "1".
				if (c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)).equalsIgnoreCase("1"))
				{
					phoneNo = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
					// Strips dashes, plus signs, stars, brackets, hashes, commas and whitespace
					// before the country-specific trimming below.
					phoneNo = phoneNo.replaceAll("[-+*()#,\\s]", "");
					// India flow keeps the last 10 digits, so "15550102000" becomes "5550102000".
					// Shorter numbers are kept but warned about. Other countries drop a leading
					// ISD code, its digits without the "+".
					if (CountryWiseFeatureController.isIndiaAppFlow(this))
					{
						if (phoneNo.length() > 10)
							phoneNo = phoneNo.substring(phoneNo.length() - 10);
						else if (phoneNo.length() < 10)
							UIUtilities.showSnackBar(GuestDetailActivity.this, getResources().getString(R.string.less_than_10_char));
					}
					else
						phoneNo = phoneNo.replaceFirst("^" + CountryWiseFeatureHandler.getCountryWiseISDCodeInt(((B2CIndiaApp)getApplicationContext()).countryBit), "");
					// The cleaned number goes into the mobile field even when the India flow has
					// warned that it is shorter than 10 digits.
					mHandler.etMobilePassenger.setText(phoneNo);
				}
				else
					UIUtilities.showSnackBar(GuestDetailActivity.this, getResources().getString(R.string.no_number));
			} catch (Exception e)
			{
				// Any failure while reading the contact, such as null data, no row or a missing
				// column, ends here with a single message.
				UIUtilities.showSnackBar(GuestDetailActivity.this, getResources().getString(R.string.contact_read));
			} finally
			{
				// The cursor is closed whether the read succeeded or failed.
				if (c != null)
					c.close();
			}
		}
	}

	// check room list if it consist only one room and that room containing only one adult
	public boolean isSinglePassenger()
	{
		// Needs one room with one adult and either no child ages or a child count of 0. For
		// example, one room with 1 adult, children 0 and ages [5] still counts as single, because
		// the count check alone is enough.
		return roomList.size() == 1 && roomList.get(0).getAdults() == 1 && (ListUtil.isEmpty(roomList.get(0).getChildrenAges()) || roomList.get(0).getChildren() == 0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		menu.findItem(R.id.myTravellers).setVisible(true);
		// The saved-travellers item is hidden when the search info needs details for more than one
		// passenger.
		if (hrr.getSearchInfo() != null && hrr.getSearchInfo().getNumberOfRequiredPassengerDetail() > 1)
			menu.findItem(R.id.myTravellers).setVisible(false);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.action_review_ticket)
			new ReviewHotelDescriptionHandler(this, hrr.getHotelResult().getRoomResults().get(0).getDisplayPrice() + "", roomList).init();
		else if (item.getItemId() == R.id.myTravellers)
			new SetBusPassengerDetailHandler(this).showPassengers();

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Only the passenger map is saved; everything else is rebuilt from the intent in onCreate.
		outState.putSerializable("bus_passenger_list", (Serializable) passengerDetailsMap);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);

		// Android calls this after onCreate, so mHandler already exists when the saved passengers
		// are replayed into their fields.
		passengerDetailsMap = (Map<String, PassengerDetail>) savedInstanceState.getSerializable("bus_passenger_list");

		if (passengerDetailsMap != null && !passengerDetailsMap.isEmpty())
		{
			for (Map.Entry<String, PassengerDetail> mapEntry : passengerDetailsMap.entrySet())
			{
				mHandler.setPassengerDetail(mapEntry.getValue(), mapEntry.getKey());
			}
		}
	}

	/**
	 * Call SetHotelMultiPassengerHandler for hotel booking.
	 *
	 * @param savedInstanceState
	 */
	private void initSelectMultipleExistingPassengers(Bundle savedInstanceState, List<RoomConfig> roomList)
	{
		// A non-null state means recreation, where the restored map supplies the passengers.
		if (savedInstanceState == null)
		{
			ArrayList<PassengerDetail> passengerList = getLastSavedPassengerList();
			if (!ListUtil.isEmpty(passengerList))
				new SetHotelMultiPassengerHandler(this, roomList, passengerList).showPassengers();
		}
	}

	public String getBookingType()
	{
		if (StringUtil.isNullOrEmpty(bookingType))
			return PayType.PAY_NOW.getName();
		return bookingType;
	}

	/**
	 * Getting last passenger saved list.
	 *
	 * @return
	 */
	public ArrayList<PassengerDetail> getLastSavedPassengerList()
	{
		ArrayList<PassengerDetail> passengerList = new ArrayList<>();
		List<RoomPaxInfo> roomPaxInfoList = null;
		// Saved passengers are stored as a JSON list of RoomPaxInfo under HOTEL_PASSENGERS.
		// Travellers from all rooms are flattened in order, each with title, names, an empty
		// fourth field and its pax type.
		GKeyValueDatabase kvb = KeyValueDatabase.getKVB(this, Constants.HOTEL_PASSENGERS);
		if (kvb != null)
			roomPaxInfoList = Util.parseGson(kvb.getValue(), new TypeToken<List<RoomPaxInfo>>()
			{
			}.getType());

		if (!ListUtil.isEmpty(roomPaxInfoList))
		{
			for (RoomPaxInfo roomPaxInfo : roomPaxInfoList)
			{
				for (Traveller traveller : roomPaxInfo.getPaxDetails())
				{
					PassengerDetail passengerDetail = new PassengerDetail(traveller.getTitle(), traveller.getFirstName(), traveller.getLastName(), "");
					passengerDetail.setType(traveller.getPassengerType().getType());
					passengerList.add(passengerDetail);
				}
			}
		}
		// The list is empty when nothing is stored or the stored list is empty.
		return passengerList;
	}

	/**
	 * Get the handler of guest details screen
	 *
	 * @return
	 */
	public GuestDetailHandler getmHandler()
	{
		return mHandler;
	}
}
