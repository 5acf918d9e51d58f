/*
 * Collects traveler details for a holiday booking. onCreate reads the room booking response and
 * travel details from JSON intent extras and caches the response in the key-value store. It clears
 * any stored booking request, then passes the room list to HolidayPassengerDetailHandler, which
 * shows a single-passenger form or a list. Each passenger returned from a child screen goes into
 * passengerDetailsMap under its field tag and is pushed to the handler. The map is saved with the
 * instance state and replayed on restore. A picked contact fills the handler's mobile field. In
 * the B2C app the payment fee is fetched for the total price.
 */
package app.holiday.activity.holidaypassengerdetails;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;

import app.common.PassengerDetail;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.holiday.holidaypassengerdetails.request.TravelDetails;
import app.holiday.holidaypassengerdetails.response.HolidayRoomBookingDetailResponse;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.paymentoption.PaymentFeeHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ReviewItineraryUtil;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class HolidayPassengerDetailActivity extends BaseDefaultActivity {
    private HolidayPassengerDetailHandler passengerDetailHandler;
    public HolidayRoomBookingDetailResponse roomBookingDetailResponse;
    private TravelDetails travelDetails;
    /**
     * TreeMap keeps entries sorted by tag string, so restore replays them in that order. It also
     * satisfies the Serializable cast in onSaveInstanceState.
     */
    public Map<String, PassengerDetail> passengerDetailsMap = new TreeMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_holiday_passenger_detail);
        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, "Traveler Room Details");
        // Must run before initialize, which reads travelDetails from it.
        getDataFromIntent();
        initialize();
        // The stored fee starts at "0". Only the B2C app then fetches a real fee for this price.
        PreferenceManagerHelper.putString(this, PreferenceKey.PAYMENT_FEE, "0");
        if (AppTypeController.isB2CApp(this)) {
        new PaymentFeeHandler(this).fetchPaymentfee(""+roomBookingDetailResponse.getTotalPrice(), EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW,false);
        }
    }

    private void initialize() {
        passengerDetailHandler = new HolidayPassengerDetailHandler(this, travelDetails.getRoomList());

        // The passenger count is summed over all rooms. Exactly one gets the single form; any
        // other count, including zero, gets the list.
        if (TravelDetails.getTotalPassenger(travelDetails.getRoomList()) == 1) {
            passengerDetailHandler.openSinglePassengerDetail();
        } else {
            passengerDetailHandler.populateMultiplePassengers(travelDetails.getRoomList());
        }
    }

    private void getDataFromIntent() {

        String roomDetails = getIntent().getStringExtra(Constants.HOLIDAY_ROOM_DETAILS);
        // Both extras are required; if either is null or empty the activity is finished.
        if (StringUtil.isNullOrEmpty(roomDetails))
            finish();

        String travelDetail = getIntent().getStringExtra(Constants.TRAVEL_DETAIL);
        if (StringUtil.isNullOrEmpty(travelDetail))
            finish();

        roomBookingDetailResponse = Util.parseGson(roomDetails, HolidayRoomBookingDetailResponse.class);

        KeyValueDatabase.saveObject(this, GKeyValueDatabase.KEY.HOLIDAY_ROOM_BOOKING_RESPONSE_OBJECT, roomBookingDetailResponse);
        KeyValueDatabase.saveObject(this, GKeyValueDatabase.KEY.HOLIDAY_BOOKING_REQUESTG, null);

        travelDetails = Util.parseGson(travelDetail, TravelDetails.class);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A passenger result is stored under the tag of the field that opened the editor. Editing
        // that field again replaces its earlier entry in the map.
        if (resultCode == Constants.RESULT_OK && data != null) {

            PassengerDetail passengerdetail = Util.parseGson(PassengerDetail.class,
                    data.getExtras().getString("bus_passenger_result"));

            String currentEditTextTag = data.getExtras().getString("EditTextTag");
            passengerDetailsMap.put(currentEditTextTag, passengerdetail);
            passengerDetailHandler.setPassengerDetail(passengerdetail, currentEditTextTag);
        }

        // Reads the first row of the picked contact and fills the mobile field only when
        // HAS_PHONE_NUMBER is "1".
        if (requestCode == Constants.RQS_PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri contactData = data.getData();
                    Cursor cur = getContentResolver().query(contactData, null, null, null, null);
                    cur.moveToFirst();
                    String hasNumber = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    if (hasNumber.equalsIgnoreCase("1")) {
                        String contactNumber = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Strips separators and whitespace, for example "+91 (987) 654-3210"
                        // becomes "919876543210".
                        contactNumber = contactNumber.replaceAll("[-+*()#,\\s]", "");
                        if (CountryWiseFeatureController.isIndiaAppFlow(this)) {
                            // The India flow keeps the last 10 digits, so "919876543210" becomes
                            // "9876543210". A shorter number shows a warning but is still filled
                            // in.
                            if (contactNumber.length() > 10) {
                                contactNumber = contactNumber.substring(contactNumber.length() - 10);
                            } else if (contactNumber.length() < 10) {
                                UIUtilities.showSnackBar(this, getResources().getString(R.string.less_than_10_char));
                            }
                        } else {
                            // Elsewhere a leading ISD code, its digits without the "+", is removed.
                            contactNumber = contactNumber.replaceFirst("^" + CountryWiseFeatureHandler.getCountryWiseISDCodeInt(((B2CIndiaApp) getApplicationContext()).countryBit), "");
                        }
                        passengerDetailHandler.etMobilePassenger.setText(contactNumber);
                    } else {
                        UIUtilities.showSnackBar(this, getResources().getString(R.string.no_number));
                    }
                } catch (Exception e) {
                    UIUtilities.showSnackBar(this, getResources().getString(R.string.contact_read));
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.findItem(R.id.action_review_ticket).setVisible(true);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves every collected passenger so the handler's fields can be refilled after the
        // activity is recreated.
        outState.putSerializable("bus_passenger_list", (Serializable) passengerDetailsMap);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so passengerDetailHandler already exists. Each saved entry is
        // reapplied to the field named by its key.
        passengerDetailsMap = (Map<String, PassengerDetail>) savedInstanceState.getSerializable("bus_passenger_list");
        if (passengerDetailsMap != null && !passengerDetailsMap.isEmpty()) {
            Iterator<Map.Entry<String, PassengerDetail>> iterator = passengerDetailsMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, PassengerDetail> pair = iterator.next();
                passengerDetailHandler.setPassengerDetail(pair.getValue(), pair.getKey());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_review_ticket) {
            // Opens the itinerary review with the total price passed as text. The menu click still
            // goes on to the base class.
            ReviewItineraryUtil.init(this, ""+roomBookingDetailResponse.getTotalPrice(), EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW, 0.0);
        }
        return super.onOptionsItemSelected(item);
    }
}
