/*
 * Runs the holiday guest-details screen. It binds the activity's views, pre-fills the contact
 * fields, builds one card per room with a tappable row per guest, checks what was entered and,
 * when every check passes, opens the payment screen with a serialised booking request. The book
 * button takes the single-guest form path when TravelDetails counts one passenger in total.
 * Otherwise it reads each guest from the activity's passengerDetailsMap. Both paths refill the
 * shared passengerDetails list and end in checkValidEmailMobile, which builds
 * holidayBookingRequestObject for startPaymentActivity. Row tags such as "2 A 1" serve as the keys
 * for getRoomLinearLayout, setPassengerDetail, loadPassengerDetailActivity and
 * checkMultiplePassengers, so all four must keep the same format.
 */
package app.holiday.activity.holidaypassengerdetails;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import app.bus.activity.fillpassengerdetail.FillBusPassengerDetailActivity;
import app.bus.activity.passengerdetail.BusPassengerTitleAdapter;
import app.common.PassengerDetail;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackHolidayPassengerDetail;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.db.PassengerDetailDB;
import app.holiday.holidayfmn.request.HolidayBookingRequestObject;
import app.holiday.holidayfmn.request.HolidayPassengerContactDetails;
import app.holiday.holidayfmn.request.HolidayPassengerDetail;
import app.holiday.holidaypassengerdetails.request.HolidayRoom;
import app.holiday.holidaypassengerdetails.request.TravelDetails;
import app.user.additional.UserInformation;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.NetworkLoggingUtils;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.TermsCondition;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.Log;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HolidayPassengerDetailHandler {

    private BusPassengerTitleAdapter adapter;
    HolidayPassengerDetailActivity activity;
    private String[] childTypeArray;
    private ArrayList<HolidayRoom> roomList;
    /**
     * Holds one inner list per room, in room order, with that room's guests inside. Both check
     * methods clear it first, so repeated taps on the book button never pile up stale entries.
     */
    private ArrayList<ArrayList<HolidayPassengerDetail>> passengerDetails = new ArrayList<ArrayList<HolidayPassengerDetail>>();
    private List<String> titleList;
    /**
     * Built only at the end of a fully successful checkValidEmailMobile. startPaymentActivity
     * dereferences it, so it must only be called after a check method has returned true.
     */
    private HolidayBookingRequestObject holidayBookingRequestObject;


    EditText etBusPassengerName;
    EditText etBusPassengerLastName;
    LinearLayout singleGuestsLinearLayout;
    AutoCompleteTextView etEmailIdPassenger;
    EditText etCountryCode;
    EditText etMobilePassenger;
    LinearLayout llPassengerDetail;
    CheckBox cbTermsCond;
    CheckBox cbFarePolicy;
    Spinner passengerTitle;
    Button bMakePayment;
    TextView tvcFarePolicy;
    TextView tncTV;
    IconTextView pickFromContacts;


    /**
     * bindViews has to run before initializeViews, because initializeViews attaches listeners and
     * text to the bound views. roomList is stored before those listeners are set, and the book
     * button reads it at click time.
     */
    public HolidayPassengerDetailHandler(HolidayPassengerDetailActivity activity, ArrayList<HolidayRoom> roomList) {

        this.activity = activity;
        bindViews();
        this.roomList = roomList;
        initializeViews();
    }
    private void bindViews(){
        etBusPassengerName = (EditText) activity.findViewById(R.id.etBusPassengerName);
        etBusPassengerLastName = (EditText) activity.findViewById(R.id.etBusPassengerLastName);
        singleGuestsLinearLayout = (LinearLayout) activity.findViewById(R.id.singleGuestsLinearLayout);
        etEmailIdPassenger = (AutoCompleteTextView) activity.findViewById(R.id.etEmailIdPassenger);
        etCountryCode = (EditText) activity.findViewById(R.id.etCountryCode);
        etMobilePassenger = (EditText) activity.findViewById(R.id.etMobilePassenger);
        tncTV = (TextView) activity.findViewById(R.id.tncText);
        tvcFarePolicy = (TextView) activity.findViewById(R.id.tvFarePolicyText);
        cbTermsCond = (CheckBox) activity.findViewById(R.id.cbTermsCond);
        llPassengerDetail = (LinearLayout) activity.findViewById(R.id.guestsLinearLayout);
        cbFarePolicy = (CheckBox) activity.findViewById(R.id.cbFarePolicy);
        passengerTitle =(Spinner) activity.findViewById(R.id.spBusPassengerTitle);
        bMakePayment = (Button) activity.findViewById(R.id.bBookHotel);
        pickFromContacts=(IconTextView) activity.findViewById(R.id.pickFromContacts);

    }

    private void initializeViews() {
        // In checkMultiplePassengers this array is indexed by each child's stored value minus one
        // to get the child-type label.
        childTypeArray = activity.getResources().getStringArray(R.array.holiday_child_type_array);

        bMakePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one guest across all rooms uses the form fields. Any other total reads
                // the per-guest entries the activity collected through the room rows.
                if (TravelDetails.getTotalPassenger(roomList) == 1) {
                    if (checkPassengerDetail(roomList)) {
                        startPaymentActivity();
                    }
                } else {
                    if (checkMultiplePassengers(roomList)) {
                        startPaymentActivity();
                    }
                }

            }
        });


        // In the B2B app only the country code is pre-filled and the contact picker is enabled.
        // Other builds pre-fill email and mobile from the stored user and traveller data instead.
        if (AppTypeController.isB2BApp(activity.getApplicationContext())) {
            UIUtilities.setCountryCode(etCountryCode, activity);
            pickFromContacts.setOnClickListener(openContactBook);
        } else {
            setPassengerEmailAndMobile();
        }

        String[] titleList = activity.getResources().getStringArray(R.array.title_array);
        ArrayAdapter<String> biddingTitileAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, titleList);
        biddingTitileAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The terms sentence is rendered from HTML. The TermsCondition movement method handles
        // taps on its link within the holiday flow.
        tncTV.setText(UIUtilities.fromHtml(activity.getString(R.string.i_have_read_and_accepted)
                + " <a href='https://travel.example/static/fppterms.html?v=3'> "
                + activity.getString(R.string.terms_and_conditions) + "</a> "
                + activity.getString(R.string.of_this_itinerary)));
        tncTV.setMovementMethod(new TermsCondition(activity, Constants.FLOW.HOLIDAY));
        // The anchor here only styles the fare-policy words. Taps anywhere on this TextView go to
        // farePolicyOnClickListener, set below.
        tvcFarePolicy.setText(UIUtilities.fromHtml(activity.getString(R.string.i_have_read_and_accepted) +
                "<a href='@'> " + activity.getString(R.string.hotel_fare_policy) + "</a> "
                + activity.getString(R.string.of_this_itinerary)));
        tvcFarePolicy.setOnClickListener(farePolicyOnClickListener);


        // Any exception from building or sending the tracking event is swallowed, so a tracking
        // failure cannot stop screen setup.
        try {
            TrackHolidayPassengerDetail eventObject = new TrackHolidayPassengerDetail(activity.roomBookingDetailResponse);
            TrackingEventHandler.trackEvent(activity, eventObject.getEvent_primary_tracker(), eventObject.getEventMap());
        } catch (Exception e) {
        }
    }

    /**
     * The email is first taken from the logged-in user and then replaced by the stored traveller
     * email if one exists, so the stored value wins. The mobile comes only from the stored
     * preference that startPaymentActivity writes.
     */
    private void setPassengerEmailAndMobile() {
        UserInformation userInformation = UIUtilities.getUserInformationByLoginStatus(activity);
        if (userInformation != null) {
            if (!StringUtil.isNullOrEmpty(userInformation.getEmailId()))
                etEmailIdPassenger.setText(userInformation.getEmailId());
        }
        UIUtilities.setCountryCode(etCountryCode, activity);

        if (!StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_MOBILE_NUMBER, null)))
            etMobilePassenger.setText(PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_MOBILE_NUMBER, null));

        if (!StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_EMAIL_ID, null)))
            etEmailIdPassenger.setText(PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_EMAIL_ID, ""));

        // Email suggestions for the auto-complete field come from the list returned by
        // NetworkLoggingUtils.getEmails.
        etEmailIdPassenger.setAdapter(new BusPassengerTitleAdapter(activity, R.layout.payment_spinner_item, NetworkLoggingUtils.getEmails(activity)));
    }

    /**
     * Shows the inline single-guest form and fills the title spinner from the bus_passenger_title
     * array. checkPassengerDetail later reads this spinner.
     */
    public void openSinglePassengerDetail() {

        singleGuestsLinearLayout.setVisibility(View.VISIBLE);
        titleList = Arrays.asList(activity.getResources().getStringArray(R.array.bus_passenger_title));

        adapter = new BusPassengerTitleAdapter(activity, R.layout.payment_spinner_item, titleList);
        passengerTitle.setAdapter(adapter);

    }

    /**
     * Adds one room card per room. i and j always hold the same value, so each card gets the
     * zero-based position of its room.
     */
    public void populateMultiplePassengers(List<HolidayRoom> roomList) {

        for (int i = 0, j = 0; i < roomList.size(); j++, i++) {
            llPassengerDetail.addView(getRoomLinearLayout(j, roomList.get(i).getAdults(), roomList.get(i).getChildren().size()));
        }
    }

    /**
     * Builds one room card with one row per adult and one per child, labelled with 1-based
     * numbers. For example, i = 1 with 2 adults and 1 child gives tags "2 A 1", "2 A 2" and "2 C
     * 1". Every row opens the detail screen for its own tag.
     */
    private View getRoomLinearLayout(int i, int adultCount, int childrenCount) {

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View roomView = layoutInflater.inflate(R.layout.hotel_guest_per_room, null);

        LinearLayout adultLayout = (LinearLayout) roomView.findViewById(R.id.hotelAdultLayout);
        LinearLayout childLayout = (LinearLayout) roomView.findViewById(R.id.hotelChildLayout);
        String adultString = activity.getString(R.string.room)+ " - ";
        String childString = activity.getString(R.string.room)+ " - ";
        int j = 0;
        while (j < adultCount) {
            View adultView = layoutInflater.inflate(R.layout.single_passenger_detail, null);
            ((TextView) adultView.findViewById(R.id.tvPassenger)).setText(adultString + (i + 1) + " " + activity.getResources().getString(R.string.hotel_guest_adult) + " " + (j + 1));
            // This tag is the key later used to look up and store this guest in
            // passengerDetailsMap.
            adultView.setTag((i + 1) + " A " + (j + 1));
            adultLayout.addView(adultView);

            adultView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPassengerDetailActivity(v);

                }
            });
            j++;
        }

        j = 0;
        while (j < childrenCount) {
            View childView = layoutInflater.inflate(R.layout.single_passenger_detail, null);
            ((TextView) childView.findViewById(R.id.tvPassenger)).setText(childString + (i + 1) + " " + activity.getResources().getString(R.string.hotel_guest_child) + " " + (j + 1));
            childView.setTag((i + 1) + " C " + (j + 1));
            childLayout.addView(childView);

            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPassengerDetailActivity(v);

                }
            });
            j++;
        }

        return roomView;

    }

    /**
     * The tag must be one created by getRoomLinearLayout. Otherwise findViewWithTag returns null
     * and the next line throws. The row label is replaced with the guest's first and last name.
     */
    public void setPassengerDetail(PassengerDetail passengerDetail, String tag) {
        View view = llPassengerDetail.findViewWithTag(tag);
        TextView textView = (TextView) view.findViewById(R.id.tvPassenger);
        textView.setText(passengerDetail.getPassengerFirstName() + " " + passengerDetail.getPassengerLastName());
    }

    /**
     * Sends the guest's current details as JSON, which is null JSON if none were entered yet,
     * along with the row tag, so the result can be routed back to the same row. The title is
     * shown, the last name is required and age is not asked for.
     */
    private void loadPassengerDetailActivity(View view) {
        Intent intent = new Intent(activity, FillBusPassengerDetailActivity.class);
        intent.putExtra("passengerDetails", Util.getJSON(activity.passengerDetailsMap.get(view.getTag())));
        intent.putExtra("EditTextTag", (String) view.getTag());
        intent.putExtra("age_required", false);
        intent.putExtra("last_name_required",true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 200);
    }

    /**
     * Checks the form in a fixed order: first name, then last name, then title, then contact data.
     * At the first failure it shows an error, moves focus there and returns false.
     */
    public boolean checkPassengerDetail(ArrayList<HolidayRoom> roomList) {
        passengerDetails.clear();
        ArrayList<HolidayPassengerDetail> roomPassengerDetailList = new ArrayList<>();
        final PassengerDetail passengerDetailObject = new PassengerDetail();

        // The title is read before the name checks because the last-name dialog text below uses
        // it.
        passengerDetailObject.setPassengerTitle(passengerTitle.getSelectedItem().toString());

        if (StringUtil.isNullOrEmpty(etBusPassengerName.getText().toString())) {
            UIUtilities.setDefaultEditTextError(activity, R.string.please_enter_the_first_name_of_guest, etBusPassengerName);
            etBusPassengerName.requestFocus();
            return false;
        } else {
            passengerDetailObject.setPassengerFirstName(etBusPassengerName.getText().toString());
        }
        // When the last name is empty, the dialog offers to move the first name into the last name
        // and the title into the first name. Even when the user applies this, the method has
        // already returned false, so the user must tap book again.
        if (StringUtil.isNullOrEmpty(etBusPassengerLastName.getText().toString())) {

            //Offer to use the first name as last name and the title as first name
            UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.help), activity.getString(R.string.last_name_hint)+"<b>" +passengerDetailObject.getPassengerTitle()+" "
                    +passengerDetailObject.getPassengerTitle() +" "+ passengerDetailObject.getPassengerFirstName()+" : </b>",
                    activity.getString(R.string.apply), activity.getString(R.string.dialog_button_Cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            passengerDetailObject.setPassengerLastName(passengerDetailObject.getPassengerFirstName());
                            passengerDetailObject.setPassengerFirstName(passengerDetailObject.getPassengerTitle());
                            etBusPassengerLastName.setText(passengerDetailObject.getPassengerLastName());
                            etBusPassengerName.setText(passengerDetailObject.getPassengerFirstName());
                            etBusPassengerLastName.setError(null);
                        }
                    }, null, true);
            UIUtilities.setDefaultEditTextError(activity, R.string.please_enter_the_last_name_of_guest, etBusPassengerLastName);
            etBusPassengerLastName.requestFocus();
            return false;
        } else {
            passengerDetailObject.setPassengerLastName(etBusPassengerLastName.getText().toString());
        }

        // A selected entry equal to "title", ignoring case, is the spinner's prompt item and
        // counts as no title chosen.
        if (passengerTitle.getSelectedItem().toString().equalsIgnoreCase("title")) {
            UIUtilities.showSnackBar(activity,
                    activity.getString(R.string.please_select_title_of_guest));
            scrollToTheView();
            preformSpinnerOnClick(passengerTitle);
            return false;
        }

        else {
            // The single guest goes into the first room as an adult ("A") with an empty child
            // type. Each further room gets an empty list, so passengerDetails stays the same size
            // as roomList.
            roomPassengerDetailList.add(new HolidayPassengerDetail(passengerDetailObject.getPassengerTitle(),
                    "A", passengerDetailObject.getPassengerFirstName(), passengerDetailObject.getPassengerLastName(), ""));
            passengerDetails.add(roomPassengerDetailList);
            for (int i = 1; i < roomList.size(); i++) {
                ArrayList<HolidayPassengerDetail> roomPassengerDetailList2 = new ArrayList<HolidayPassengerDetail>();
                passengerDetails.add(roomPassengerDetailList2);
            }
        }

        // The guest is saved to PassengerDetailDB before the contact check, so it is stored even
        // if the email, mobile or checkbox checks then fail.
        PassengerDetailDB.add(activity,passengerDetailObject,null);


        return checkValidEmailMobile();

    }


    /**
     * Scrolls the screen to the top so the title spinner, which is opened next, is visible.
     */
    private void scrollToTheView() {

        ScrollView scrollView = (ScrollView) activity.findViewById(R.id.svHolidayPassengerDetail);
        if (scrollView != null) {
            scrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    /**To open the  spinner dropdown
     * @param sp the spinner view

     */
    private void preformSpinnerOnClick(final Spinner sp) {
        // The Handler is created on the calling UI thread, so the delayed performClick runs on the
        // UI thread even though it is posted from a background thread, 200 ms later.
        final Handler h = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                h.postDelayed(new Runnable() {
                    public void run() {
                        sp.performClick();
                    }
                }, 200);

            }
        }).start();
    }


    /**
     * Checks, in order, that the email is non-empty and valid, that the mobile has at least 10
     * characters, and that both boxes are ticked. A mobile error shows only an error icon, with no
     * message text.
     */
    private boolean checkValidEmailMobile() {
        if (StringUtil.isNullOrEmpty(etEmailIdPassenger.getText().toString()) || !Util.isEmailValid(etEmailIdPassenger.getText().toString())) {
            UIUtilities.setDefaultEditTextError(activity, R.string.enter_valid_email_username, etEmailIdPassenger);
            etEmailIdPassenger.requestFocus();
            return false;
        } else if (StringUtil.isNullOrEmpty(etMobilePassenger.getText().toString()) || etMobilePassenger.getText().toString().length() < 10) {
            etMobilePassenger.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error1, 0);
            etMobilePassenger.requestFocus();
            return false;
        } else {
            if (!checkTermAndConditionPolicy()) {
                return false;
            }
            // The contact name is copied from the first guest of the first room. The phone is the
            // country code and the number joined without a separator: "+1" and "5551234567" give
            // "+15551234567".
            holidayBookingRequestObject = new HolidayBookingRequestObject(new HolidayPassengerContactDetails(passengerDetails.get(0).get(0).getTitle(),
                    passengerDetails.get(0).get(0).getName(), passengerDetails.get(0).get(0).getLastName(), etEmailIdPassenger.getText().toString(), etCountryCode.getText().toString() + etMobilePassenger.getText().toString()), passengerDetails, "");
            return true;
        }
    }

    /**
     * Both the terms box and the fare-policy box must be ticked. If either is unticked, an alert
     * is shown and false is returned.
     */
    private boolean checkTermAndConditionPolicy() {
        if (cbTermsCond.isChecked() && cbFarePolicy.isChecked()) {
            return true;
        } else {
            UIUtilities.showAlert(activity, activity.getString(R.string.error_message),
                    activity.getString(R.string.you_have_not_accepted_t_c_and_fare_policy),
                    activity.getString(R.string.dialog_button_Ok), null);
            return false;
        }
    }

    /**
     * Reads the holiday cancellation policy entries from KeyValueDatabase and shows them as one
     * HTML alert. Each entry is prefixed with an HTML entity and followed by blank lines. A
     * missing list or a list with a single entry shows nothing.
     */
    View.OnClickListener farePolicyOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {

            String[] fairPolicy = KeyValueDatabase.getValues(activity, GKeyValueDatabase.KEY.HOLIDAY_CANCELLATION_POLICY);
            if (fairPolicy != null && fairPolicy.length > 1) {
                String term = "";
                for (int i = 0; i < fairPolicy.length; i++) {
                    term += "&#9635; " + fairPolicy[i] + "<br/><br / > ";
                }

                UIUtilities.showAlert(activity, activity.getString(R.string.hotel_fare_policy), term,
                        activity.getString(R.string.dialog_button_Ok), null);
            }
        }
    };

    /**
     * For each room, looks up every adult and then every child by the row-tag key. Any missing
     * guest stops the check with a snackbar. A guest equal to one already added in the same room
     * stops it with an error. Guests in different rooms are not compared, because each room has
     * its own list.
     */
    protected boolean checkMultiplePassengers(ArrayList<HolidayRoom> roomList) {
        passengerDetails.clear();
        for (int m = 0, n = 0; m < roomList.size(); n++, m++) {
            ArrayList<HolidayPassengerDetail> roomPassengerDetail = new ArrayList<HolidayPassengerDetail>();
            for (int j = 0; j < roomList.get(m).getAdults(); j++) {
                // The key is built as "(room+1) A (adult+1)", exactly matching the tags from
                // getRoomLinearLayout. For example, room index 0 with its first adult gives "1 A
                // 1".
                PassengerDetail passengerDetail = activity.passengerDetailsMap.get((n + 1) + " A " + (j + 1));
                if (passengerDetail == null) {
                    UIUtilities.showSnackBar(activity, activity.getString(R.string.guests_detail));
                    return false;
                } else {
                    HolidayPassengerDetail detail = new HolidayPassengerDetail(passengerDetail.getPassengerTitle(),
                            EnumFactory.HOTEL_PAX_TYPE.A.toString(), passengerDetail.getPassengerFirstName(), passengerDetail.getPassengerLastName(), "");
                    // Duplicate detection relies on HolidayPassengerDetail's equals, applied
                    // within this room's list only.
                    if (roomPassengerDetail.contains(detail)) {
                        UIUtilities.showErrorWithOkButton(activity,
                                activity.getString(R.string.two_passengers_different));
                        return false;
                    }
                    roomPassengerDetail.add(detail);
                }
            }

            for (int k = 0; k < roomList.get(m).getChildren().size(); k++) {
                PassengerDetail passengerDetail = activity.passengerDetailsMap.get((n + 1) + " C " + (k + 1));
                if (passengerDetail == null) {
                    UIUtilities.showSnackBar(activity, activity.getString(R.string.guests_detail));
                    return false;
                } else {
                    // The child-type label is taken from the child's stored value minus one: a
                    // stored value of 2 selects childTypeArray[1].
                    HolidayPassengerDetail passengers = new HolidayPassengerDetail(passengerDetail.getPassengerTitle(), EnumFactory.HOTEL_PAX_TYPE.C.toString(), passengerDetail.getPassengerFirstName(), passengerDetail.getPassengerLastName(), childTypeArray[roomList.get(m).getChildren().get(k) - 1]);
                    if (roomPassengerDetail.contains(passengers)) {
                        UIUtilities.showErrorWithOkButton(activity,
                                activity.getString(R.string.two_passengers_different));
                        return false;
                    }
                    roomPassengerDetail.add(passengers);
                }
            }
            // A room's list is added only once all of its adults and children have passed, so
            // passengerDetails keeps the same room order as roomList.
            passengerDetails.add(roomPassengerDetail);
        }
        return checkValidEmailMobile();
    }


    /**
     * Saves email, country code and mobile to preferences, where setPassengerEmailAndMobile reads
     * email and mobile to pre-fill the next visit. It then opens the payment screen with the
     * booking request and the room booking response as JSON.
     */
    private void startPaymentActivity() {
        PreferenceManagerHelper.putString(activity, PreferenceKey.TRAVELLER_EMAIL_ID, etEmailIdPassenger.getText().toString());
        PreferenceManagerHelper.putString(activity, PreferenceKey.TRAVELLER_COUNTRY_CODE, etCountryCode.getText().toString());
        PreferenceManagerHelper.putString(activity, PreferenceKey.TRAVELLER_MOBILE_NUMBER, etMobilePassenger.getText().toString());

        Intent paymentIntent = new Intent(activity, BookingPaymentOptionActivity.class);
        paymentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        paymentIntent.putExtra("product_flow", EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW.toString());
        paymentIntent.putExtra("paymentFlow", Util.getJSON(KeyValueDatabase.getHolidayPaymentConfigurationResponse(activity)));
        paymentIntent.putExtra(Constants.HOLIDAY_ROOMS_DETAIL_RESPONSE, Util.getJSON(activity.roomBookingDetailResponse));
        paymentIntent.putExtra(Constants.HOLIDAY_BOOKING_REQUEST, holidayBookingRequestObject.getJSON());
        Log.e("HolidayBookingRequest", holidayBookingRequestObject.getJSON());
        // Contact email and mobile are also passed as separate extras, taken from the request that
        // was just built, so they match what was validated.
        paymentIntent.putExtra("email_id", holidayBookingRequestObject.getContactDetails().getEmail());
        paymentIntent.putExtra("mobile_number", holidayBookingRequestObject.getContactDetails().getMobile());
        // The amount is passed as a string built from the total price, taxes included.
        paymentIntent.putExtra("amountToCharge", "" + activity.roomBookingDetailResponse.getTotalPrice());
        paymentIntent.putExtra("remainingTimerValue", 1000L);
        // For the holiday flow the international and insurance flags are always false, and the
        // insurance amount is empty.
        paymentIntent.putExtra("IS_INTERNATIONAL", false);
        paymentIntent.putExtra("IS_INSURANCE",false);
        paymentIntent.putExtra("INSURANCE_AMOUNT","");
        activity.startActivity(paymentIntent);
    }

    /**
     * Opens the system contact picker filtered to phone entries. The result returns to the
     * activity under Constants.RQS_PICK_CONTACT. This picker is attached only in the B2B app.
     */
    View.OnClickListener openContactBook=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            activity.startActivityForResult(contactPickerIntent, Constants.RQS_PICK_CONTACT);
        }
    };
}
