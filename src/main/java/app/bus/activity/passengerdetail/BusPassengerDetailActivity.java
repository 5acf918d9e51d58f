/*
 * Collects traveller details for a bus booking. onCreate reads the seat count, selected seats and
 * boarding and drop stops from the launching intent, then creates a BusPassengerDetailHandler and
 * starts its review request. Passenger entries arrive three ways: as results from another screen,
 * from the multi-select dialog, or from the saved-travellers dialog. Each entry is stored in
 * passengerDetailsMap under a slot key and pushed to the handler with the same key. A picked phone
 * contact fills the handler's mobile field. The passenger map and seats survive activity
 * recreation through the saved-state bundle.
 */
package app.bus.activity.passengerdetail;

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
import app.util.Constants;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.CreateNotification;
import app.zenvivel.activity.base.BusDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;
import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.v2.bus.book.BusTravellersData;
import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.seatmap.BusSeatMapRequest;
import com.pelvevan.uapi.v2.bus.seatmap.SeatInformation;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusPassengerDetailActivity extends BusDefaultActivity {
	
	/**
	 * Set only in getDataFromIntent, and only when the return seat list is non-empty.
	 */
	public boolean isRoundTrip = false;
	
	public BusStop onwardBusBoardingPoint, onwardBusDropPoint, returnBusBoardingPoint, returnBusDropPoint;
	private BusPassengerDetailHandler busPassengerDetailHandler;
	/**
	 * Keyed by the passenger slot label, the same key handed to setPassengerDetail. A later entry
	 * for the same slot replaces the earlier one, and the map is swapped for the restored one
	 * after recreation.
	 */
	public Map<String, PassengerDetail> passengerDetailsMap = new HashMap<>();
	public ArrayList<SeatInformation> onwardBusSelectedSeats, returnBusSelectedSeats;
	
	/**
	 * Number of seats booked, taken from the intent and 0 when the extra is absent; it decides
	 * whether the saved-travellers menu item is shown.
	 */
	public int selectedPassenger;
	public double busagentKickBack, totalFare;
	public String source, destination, onwardBusKey, returnBusKey;

	public double serviceFee;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		ItzUtilities.disableScreenRecording(this);
		
		setContentView(R.layout.activity_bus_passenger_detail);

		UIUtilities.setToolBar(this);
		UIUtilities.setActionBarTitle(this, R.string.traveller_detail);

		getDataFromIntent();
		UIUtilities.hideKeyboard(this);
		CreateNotification.chatSupportNotification(this);
		
		// The handler is created only after getDataFromIntent, so the seat, stop and key fields
		// are already filled when it receives this activity.
		busPassengerDetailHandler = new BusPassengerDetailHandler(this);
		busPassengerDetailHandler.executeBusReviewRequest();
	}
	

	/**
	 * Does nothing when no passengers are saved, whether the list is null or empty. Otherwise it
	 * opens the multi-select dialog with paxcount free slots.
	 */
	public void initSelectMultipleExistingPassengers(int paxcount)
	{
		ArrayList<PassengerDetail> passengerList = getLastSavedPassengers();
		
		if(!ListUtil.isEmpty(passengerList))
		{
			SetBusMultiPassengerHandler setBusMultiPassengerHandler = new SetBusMultiPassengerHandler(this, paxcount, passengerList);
			setBusMultiPassengerHandler.showPassengers();
		}
	}
	
	private void getDataFromIntent()
	{
		selectedPassenger = getIntent().getIntExtra("bus_no_of_seats", 0);
		
		Bundle bundle = getIntent().getExtras();
		
		// The TypeToken keeps the generic element type, which Gson needs to build SeatInformation
		// objects rather than untyped maps.
		Type seatInformationList = new TypeToken<ArrayList<SeatInformation>>() {}.getType();
		
		onwardBusSelectedSeats = (ArrayList<SeatInformation>) Util.parseGson(bundle.getString("onward_bus_selected_seats"), seatInformationList);
		// The extra key is spelled "return_bus_selected_sets", and onSaveInstanceState and
		// onRestoreInstanceState use the same spelling.
		returnBusSelectedSeats = (ArrayList<SeatInformation>) Util.parseGson(bundle.getString("return_bus_selected_sets"), seatInformationList);
		
		onwardBusBoardingPoint = Util.parseGson(BusStop.class, getIntent().getExtras().getString("bus_boarding_point"));
		onwardBusDropPoint = Util.parseGson(BusStop.class, getIntent().getExtras().getString("bus_drop_point"));
		returnBusBoardingPoint = Util.parseGson(BusStop.class, getIntent().getExtras().getString("return_bus_boarding_point"));
		returnBusDropPoint = Util.parseGson(BusStop.class, getIntent().getExtras().getString("return_bus_drop_point"));
		
		// A round trip is inferred only from the presence of return seats, not from the return
		// stops.
		if(!ListUtil.isEmpty(returnBusSelectedSeats)) {
			isRoundTrip = true;
		}
		
		// The onward key comes from the seat-map request stored in preferences. The return key is
		// read only for a round trip, so it stays null on a one-way booking.
		onwardBusKey = PreferenceManagerHelper.getObject(this, PreferenceKey.ONWARD_BUS_SEAT_MAP_REQUEST, BusSeatMapRequest.class).getKey();
		if(isRoundTrip) {
			returnBusKey = PreferenceManagerHelper.getObject(this, PreferenceKey.RETURN_BUS_SEAT_MAP_REQUEST, BusSeatMapRequest.class).getKey();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A passenger result carries the passenger as JSON under "bus_passenger_result" and its
		// slot key under "EditTextTag".
		if (resultCode == Constants.RESULT_OK && data != null) {
			PassengerDetail passengerData = Util.parseGson(PassengerDetail.class, data.getExtras().getString("bus_passenger_result"));
			String key = data.getExtras().getString("EditTextTag");

			// The stored age string must be a plain decimal integer for Integer.parseInt to accept
			// it.
			BusTravellersData busTravellersData = new BusTravellersData(passengerData.getPassengerTitle(), passengerData.getPassengerFirstName(), passengerData.getPassengerLastName(), Integer.parseInt(passengerData.getPassengerAge()));
			passengerDetailsMap.put(key, passengerData);
			busPassengerDetailHandler.setPassengerDetail(busTravellersData, key);
		}

		//Contact Number from PhoneContacts
		if (requestCode == Constants.RQS_PICK_CONTACT && resultCode == RESULT_OK) {
			
			Cursor cursor = null;
			try {
				Uri uri = data.getData();
				cursor = getContentResolver().query(uri, null, null, null, null);
				// A null uri or cursor, or a missing column, throws here or below and is caught by
				// the generic handler.
				cursor.moveToFirst();
				int hasPhoneNumberIndex = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
				String has_phone = cursor.getString(hasPhoneNumberIndex);

				// The contacts provider reports HAS_PHONE_NUMBER as the string "1" when the
				// contact has a number.
				if (has_phone.equalsIgnoreCase("1")) {
					// Separators are stripped, so "+91 12345-67890" becomes "911234567890".
					String mobileNumberText = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("[-+*()#,\\s]", "");
					
					if(CountryWiseFeatureController.isIndiaAppFlow(this))
	    			{
						// Only the last ten digits are kept; for example, "911234567890" (12
						// digits) becomes "1234567890".
						if(mobileNumberText.length() > 10)
						{
							mobileNumberText = mobileNumberText.substring(mobileNumberText.length() - 10);
						}
						else if(mobileNumberText.length() < 10)
						{
							// A shorter number is only warned about. It is still written to the
							// field below unchanged.
							UIUtilities.showSnackBar(this, getResources().getString(R.string.less_than_10_char));
						}
	    			}
					else
					{
						// The ISD code is removed only when the number starts with it.
						mobileNumberText = mobileNumberText.replaceFirst("^" + CountryWiseFeatureHandler.getCountryWiseISDCodeInt(((B2CIndiaApp)this.getApplicationContext()).countryBit), "");
					}					
					
					busPassengerDetailHandler.etPassengerMobileNumber.setText(mobileNumberText);
				} else {
					UIUtilities.showSnackBar(this, this.getResources().getString(R.string.no_number));
				}

			} catch (Exception e) {
				// Any failure while reading the contact ends in the same snackbar.
				UIUtilities.showSnackBar(this, this.getResources().getString(R.string.contact_read));
			}finally {
				// The cursor is closed on both the success path and the failure path.
				if (cursor != null) {
					cursor.close();
				}
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.findItem(R.id.myTravellers).setVisible(true);

		// The saved-travellers item is hidden whenever more than one seat is booked; for example,
		// 2 seats hides it and 1 seat shows it.
		if (selectedPassenger > 1)
			menu.findItem(R.id.myTravellers).setVisible(false);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.myTravellers) {
			// This local variable shadows the field of the same name and opens the
			// single-passenger saved-list dialog.
			SetBusPassengerDetailHandler busPassengerDetailHandler = new SetBusPassengerDetailHandler(this);
			busPassengerDetailHandler.showPassengers();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// The cast holds because the field starts as a HashMap, which is Serializable.
		outState.putSerializable("bus_passenger_list", (Serializable) passengerDetailsMap);
		outState.putSerializable("onward_bus_selected_seats", Util.getJSON(onwardBusSelectedSeats));
		
		// Return seats are written only on a round trip.
		if(!ListUtil.isEmpty(returnBusSelectedSeats)) {
			outState.putSerializable("return_bus_selected_sets", Util.getJSON(returnBusSelectedSeats));
		}
		
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Android calls this after onCreate, so busPassengerDetailHandler already exists to
		// receive the replayed entries.
		super.onRestoreInstanceState(savedInstanceState);
	
		this.passengerDetailsMap = (Map<String, PassengerDetail>) savedInstanceState.getSerializable("bus_passenger_list");
		Type seatInformationList = new TypeToken<ArrayList<SeatInformation>>() {}.getType();
		this.onwardBusSelectedSeats = (ArrayList<SeatInformation>) Util.parseGson(savedInstanceState.getString("onward_bus_selected_seats"), seatInformationList);
		this.returnBusSelectedSeats = (ArrayList<SeatInformation>) Util.parseGson(savedInstanceState.getString("return_bus_selected_sets"), seatInformationList);
		
		// Each restored entry is pushed back into the handler under its original slot key, so the
		// form shows the same passengers again.
		if(passengerDetailsMap != null && !passengerDetailsMap.isEmpty()) {
			
			for(Map.Entry<String, PassengerDetail> entry : passengerDetailsMap.entrySet()) {
				
				PassengerDetail passengerDetail = entry.getValue();
				BusTravellersData busTravellersData = new BusTravellersData(passengerDetail.getPassengerTitle(), passengerDetail.getPassengerFirstName(), passengerDetail.getPassengerLastName(), Integer.parseInt(passengerDetail.getPassengerAge()));
				
				busPassengerDetailHandler.setPassengerDetail(busTravellersData, entry.getKey());
			}
		}
	} 
	
	/**
	 * Returns null when nothing is stored under the bus passengers key. The cast to ArrayList
	 * relies on Gson materialising a List type as an ArrayList.
	 */
	public ArrayList<PassengerDetail> getLastSavedPassengers()
	{
		GKeyValueDatabase kvb = KeyValueDatabase.getKVB(this, Constants.BUS_PASSENGERS);
		List<PassengerDetail> passengerLists = null;

		if(kvb != null){
			passengerLists = (List<PassengerDetail>) Util.parseGson(kvb.getValue(), new TypeToken<List<PassengerDetail>>() {}.getType());
		}
		
		return (ArrayList<PassengerDetail>) passengerLists;
	}


	public BusPassengerDetailHandler getBusPassengerDetailHandler() {
		return busPassengerDetailHandler;
	}


	/**
	 * Only stores the fee. No fare is recalculated here.
	 */
	public void updateServiceFee(double serviceFee) {
		this.serviceFee = serviceFee;
	}
	

}
