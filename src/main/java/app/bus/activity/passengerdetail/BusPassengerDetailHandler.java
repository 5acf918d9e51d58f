/*
 * Runs the passenger-details step of a bus booking. A review request for the chosen onward and
 * optional return buses goes out first. When the reply carries a review key, the handler builds
 * the form: inline fields for a single passenger, or one tappable row per passenger that opens a
 * separate fill-in screen. The book button then runs a chain of checks, stores the entered values
 * in preferences, pairs the sorted seats with the sorted travellers into a blocking request and
 * opens the payment screen. State is shared with the activity through its public fields, and
 * inside the handler through busReviewResponse, passengerDetailList, insuranceAmount and
 * isInsurance.
 */
package app.bus.activity.passengerdetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import app.bus.activity.bussearchresult.SelectedBuses;
import app.bus.activity.confirmbooking.CancellationPolicyMessageHandler;
import app.bus.activity.fillpassengerdetail.FillBusPassengerDetailActivity;
import app.bus.activity.fillpassengerdetail.SetBusPassengerDetailHandler;
import app.bus.searchbox.SaveBusFragment;
import app.bus.seatmap.NewSeat;
import app.common.HttpLinks;
import app.common.PassengerDetail;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackBusSelected;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.db.PassengerDetailDB;
import app.util.CommonUtil;
import app.util.Constants;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.NetworkLoggingUtils;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.TermsCondition;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.PaymentFeeV2Handler;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.bravano.itzswipe.Utils.PrefUtils;
import com.pelvevan.uapi.common.ExtraServiceType;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.insurance.InsuranceInfo;
import com.pelvevan.uapi.insurance.InsurancePlan;
import com.pelvevan.uapi.insurance.InsuranceTncTypes;
import com.pelvevan.uapi.v2.bus.book.BusBlockingRequest;
import com.pelvevan.uapi.v2.bus.book.BusSegmentBlockRequestData;
import com.pelvevan.uapi.v2.bus.book.BusTravellersData;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.common.BusUIData;
import com.pelvevan.uapi.v2.bus.common.IdentityInformation;
import com.pelvevan.uapi.v2.bus.common.IdentityType;
import com.pelvevan.uapi.v2.bus.review.BusReviewRequest;
import com.pelvevan.uapi.v2.bus.review.BusReviewResponse;
import com.pelvevan.uapi.v2.bus.review.SelectedBusDetail;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;
import com.pelvevan.uapi.v2.bus.seatmap.SeatInformation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Registered as the parse listener of the review call, so the HTTP client hands the parsed
 * BusReviewResponse back through onEndParsingResponse.
 */
public class BusPassengerDetailHandler implements ResponseParserListener<BusReviewResponse> {

    /**
     * These are the inline fields of the single-passenger layout, plus the contact fields used in
     * both layouts. bindViews looks them up once from the activity's layout.
     */
    EditText passengerName, etPassengerMobileNumber, etCountryCode, passengerLastName, passengerPhotoIdNumber, passengerAge;
    AutoCompleteTextView etPassengerEmailId;
    /**
     * Set only when a review reply with a non-empty review key arrives. The UI setup, the photo-ID
     * check, the insurance handlers and the payment intent all dereference it, so none of them may
     * run before a successful review.
     */
    public BusReviewResponse busReviewResponse;
    Button book;
    View spinnerView;
    Spinner passengerTitle, passengerPhotoType;
    LinearLayout llPassengerDetail;
    /**
     * Loaded from preferences in the constructor. The fare-policy click handler takes the onward
     * or return journey from it to fetch the cancellation text.
     */
    private SelectedBuses selectedBuses;
    IconTextView pickFromContacts;

    private SetBusPassengerDetailHandler setBusPassengerDetailHandler;
    private BusPassengerPhotoIdTypeAdapter passengerPhotoTypeAdapter;
    /**
     * Holds the service fee typed by a B2B agent. It is reset to empty by setUpServiceFeeWidget
     * and markUpFailureReason, and read in setServiceFee.
     */
    private EditText etMarkUpAmount;

    /**
     * Upper bound for the service fee. It is parsed from the BUS_SERVICE_FEE key-value entry,
     * falling back to 999 when the value cannot be parsed.
     */
    private int maxMarkUp;
    private LinearLayout passengerDetail;
    /*
        passengerDetailsMap,passengerDetailList,selected_passenger
        are used to check pax count and pax details validation;
     */
    private BusPassengerDetailActivity activity;

    /**
     * Adds or removes the traveller stored in the checkbox tag. Removal goes through
     * List.remove(Object), so it depends on BusTravellersData equality to find the entry added
     * earlier.
     */
    CompoundButton.OnCheckedChangeListener selectPassenger = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                passengerDetailList.add((BusTravellersData) buttonView.getTag());
            } else {
                passengerDetailList.remove(buttonView.getTag());
            }
        }
    };

    private TextView tvMarkUpHit;
    private List<String> passengerPhotoIdRequired;

    /**
     * Gives a visual hint only: a tick icon for 10 to 12 characters inclusive, an error icon
     * otherwise. For example, 9 digits show the error and 10 show the tick. The actual check at
     * booking time is Util.isMobileNumberValid in checkPassengerDetailEmail.
     */
    TextWatcher mobileTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() >= 10 && s.length() <= 12) {
                etPassengerMobileNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tickvalid, 0);
            } else
                etPassengerMobileNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error1, 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Order matters here. bindViews must run first so the fields exist. setNoofFemaleSeats reads
     * the activity's selected seat lists, so the activity must have filled them before
     * constructing this handler.
     */
    public BusPassengerDetailHandler(BusPassengerDetailActivity activity) {
        this.activity = activity;
        bindViews();
        selectedBuses = PreferenceManagerHelper.getObject(activity, PreferenceKey.SELECTED_BUSES, SelectedBuses.class);
        setNoofFemaleSeats();
        setBusPassengerDetailHandler = new SetBusPassengerDetailHandler(activity);

    }

    /**
     * With one passenger the inline form is validated; otherwise the map filled from the passenger
     * rows is checked. Both paths rebuild passengerDetailList, and only when they succeed does
     * checkPassengerDetailEmail continue the chain towards payment.
     */
    View.OnClickListener bookPassenger = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (activity.selectedPassenger == 1) {
                if (!checkPassengerDetail()) {
                    return;
                }
            } else {
                if (!createSeatPassengerMapping()) {
                    return;
                }
            }
            checkPassengerDetailEmail();
        }
    };
    /**
     * Holds the travellers built by whichever validation last ran, and each validation clears it
     * first. Later it is sorted and paired with seats by index, saved to preferences and
     * age-checked for insurance.
     */
    private ArrayList<BusTravellersData> passengerDetailList = new ArrayList<>();
    /**
     * Number of seats reserved for female travellers: the larger of the onward and return counts,
     * computed once in the constructor.
     */
    private int femaleSelectedSeat = 0;
    /**
     * Built by getSeatBlockingRequest and read straight afterwards in startPaymentActivity for the
     * passenger count and the intent extra.
     */
    private BusBlockingRequest busBlockingRequest;
    /**
     * Added to totalFare whenever the book button label is refreshed. It is set from the first
     * insurance plan on accept and reset to 0 when the box is unticked through the row.
     */
    private double insuranceAmount = 0;
    private boolean isInsurance = false;
    /**
     * Retries the review request when the failure alert is acknowledged, so a failed review loops
     * until a reply with a review key arrives.
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            executeBusReviewRequest();
        }
    };

    /**
     * Counts seats whose availableFor matches FEMALE, ignoring case. It only ever increments the
     * field, so a second call would add the onward count on top of the first. A null or empty
     * return list is skipped.
     */
    private void setNoofFemaleSeats() {
        // Onward
        for (SeatInformation seat : activity.onwardBusSelectedSeats) {
            if (NewSeat.AVAILABLE_SEAT.FEMALE.toString().equalsIgnoreCase
                    (seat.getAvailableFor())) {
                femaleSelectedSeat++;
            }
        }
        // Return
        int count = 0;
        if (!ListUtil.isEmpty(activity.returnBusSelectedSeats)) {
            for (SeatInformation seat : activity.returnBusSelectedSeats) {
                if (NewSeat.AVAILABLE_SEAT.FEMALE.toString().equalsIgnoreCase
                        (seat.getAvailableFor())) {
                    count++;
                }
            }
            // Takes the maximum rather than the sum because getSeatBlockingRequest reuses the same
            // passengerDetailList for the return seats. For example, 1 female seat onward and 2 on
            // return give 2.
            if (count > femaleSelectedSeat) {
                femaleSelectedSeat = count;
            }
        }
    }

    /**
     * Builds the request, stores it under BUS_REVIEW_REQUEST, then posts its JSON to the
     * BUS_REVIEW link. The reply comes back through onEndParsingResponse.
     */
    public void executeBusReviewRequest() {
        BusReviewRequest busReviewRequest = getBusReviewRequestObject();
        storeBusReviewRequest(busReviewRequest);
        new ViaOkHttpClient<BusReviewResponse>(activity, HttpLinks.LINK.BUS_REVIEW, null, this, "", Util.getJSON(busReviewRequest), "").execute();
    }

    private void storeBusReviewRequest(BusReviewRequest busReviewRequest) {
        PreferenceManagerHelper.putObject(activity, PreferenceKey.BUS_REVIEW_REQUEST, busReviewRequest);
    }

    /**
     * The onward key is always sent first; the return key is appended only when it is non-empty.
     * Seat details are keyed by the journey-type name, ONEWAY and RETURN.
     */
    private BusReviewRequest getBusReviewRequestObject() {
        ArrayList<String> keys = new ArrayList<>();
        keys.add(activity.onwardBusKey);
        if (!StringUtil.isNullOrEmpty(activity.returnBusKey))
            keys.add(activity.returnBusKey);
        HashMap<String, SelectedBusDetail> selectedBusDetails = new HashMap<>();

        // one way
        HashMap<BusStopType, BusStop> busStops = new HashMap<>();
        // The pickup stop is always put in the map; the drop stop is added only when the activity
        // has one.
        busStops.put(BusStopType.PICKUP, activity.onwardBusBoardingPoint);
        if (activity.onwardBusDropPoint != null)
            busStops.put(BusStopType.DROP, activity.onwardBusDropPoint);
        SelectedBusDetail selectedBusDetail = new SelectedBusDetail(busStops, activity.onwardBusSelectedSeats);
        selectedBusDetails.put(BusJourneyType.ONEWAY.name(), selectedBusDetail);

        // round trip
        HashMap<BusStopType, BusStop> returnBusStops = new HashMap<>();
        // The return leg is added only on a round trip. The returnBusStops map is created either
        // way but is filled only inside this branch.
        if (activity.isRoundTrip) {
            returnBusStops.put(BusStopType.PICKUP, activity.returnBusBoardingPoint);
            if (activity.returnBusDropPoint != null)
                returnBusStops.put(BusStopType.DROP, activity.returnBusDropPoint);
            SelectedBusDetail returnBusDetail = new SelectedBusDetail(returnBusStops, activity.returnBusSelectedSeats);
            selectedBusDetails.put(BusJourneyType.RETURN.name(), returnBusDetail);
        }

        return new BusReviewRequest(keys, selectedBusDetails);
    }

    /**
     * Sets up the shared UI, then branches. One passenger gets the inline fields, prefilled from
     * the last saved passenger. Several passengers get one row each, and the activity preselects
     * existing passengers. PAYMENT_FEE is reset to "0" before a B2C app requests a fresh fee for
     * the current totalFare.
     */
    public void initialize() {
        initializeUIElement();
        if (activity.selectedPassenger == 1) {
                initializeUIElements();
        } else {
            randerUI();
            activity.initSelectMultipleExistingPassengers(activity.selectedPassenger);
        }
        PreferenceManagerHelper.putString(activity, PreferenceKey.PAYMENT_FEE, "0");
        if (AppTypeController.isB2CApp(activity)) {
            //only need for B2C
            new PaymentFeeV2Handler(activity, activity.totalFare, ProductType.BUS).executePaymentFee();
        }

        EnhancedEcommerce.trackDetails(activity, activity.totalFare);

    }

    @Override
    public void onEndParsingResponse(BusReviewResponse response) {
        // A null reply, or one without a review key, counts as failure. The alert's OK button
        // retries through okClickListener.
        if (response == null || StringUtil.isNullOrEmpty(response.getReviewKey())) {
            UIUtilities.showConfirmationAlert(activity, R.string.bus_review_failed_title,
                    R.string.bus_review_failed_msg, R.string.dialog_button_Ok, okClickListener, false);
            return;
        }
        this.busReviewResponse = response;
        // The reviewed fare and kickback overwrite the activity's values before initialize, so the
        // book button shows the reviewed price.
        activity.totalFare = response.getFareDetails().getTotalFare();
        activity.busagentKickBack = response.getFareDetails().getResellerKickback();
        initialize();
    }

    /**
     * Looks the views up once. Every ID must exist in the activity's current layout, otherwise the
     * field stays null and later calls on it fail.
     */
    private void bindViews() {
        passengerPhotoType = (Spinner) activity.findViewById(R.id.spPassengerId);
        passengerPhotoIdNumber = (EditText) activity.findViewById(R.id.etBusPassengerPhotoIdNumber);
        passengerAge = (EditText) activity.findViewById(R.id.etBusPassengerAge);
        passengerLastName = (EditText) activity.findViewById(R.id.etBusPassengerLastName);
        passengerName = (EditText) activity.findViewById(R.id.etBusPassengerName);
        llPassengerDetail = (LinearLayout) activity.findViewById(R.id.llBusPassengerDetail);
        etPassengerEmailId = (AutoCompleteTextView) activity.findViewById(R.id.etBusPassengerEmail);
        etPassengerMobileNumber = (EditText) activity.findViewById(R.id.etBusPassengerMobile);
        etCountryCode = (EditText) activity.findViewById(R.id.etCountryCode);
        passengerTitle = (Spinner) activity.findViewById(R.id.spBusPassengerTitle);
        book = (Button) activity.findViewById(R.id.btBusBook);
        pickFromContacts = (IconTextView) activity.findViewById(R.id.pickFromContacts);
        spinnerView = activity.findViewById(R.id.spinnerView);
        etMarkUpAmount = (EditText) activity.findViewById(R.id.etMarkUpAmount);
        tvMarkUpHit = (TextView) activity.findViewById(R.id.tvMarkUpHit);
    }


    /**
     * The photo-ID spinner, the number field and their divider are shown or hidden together,
     * according to the review reply. The ID-type adapter is created before setValueFromPreference
     * because that method looks up the saved type's position in it. B2B apps get a country code
     * and the contact picker; other apps get prefilled values from preferences.
     */
    public void initializeUIElement() {

        if (isPhotoIdRequired()) {
            passengerPhotoType.setVisibility(View.VISIBLE);
            passengerPhotoIdNumber.setVisibility(View.VISIBLE);
            spinnerView.setVisibility(View.VISIBLE);
        } else {
            passengerPhotoType.setVisibility(View.GONE);
            passengerPhotoIdNumber.setVisibility(View.GONE);
            spinnerView.setVisibility(View.GONE);
        }

        etPassengerEmailId.setAdapter(new BusPassengerTitleAdapter(activity, R.layout.payment_spinner_item, NetworkLoggingUtils.getEmails(activity)));

        setBusTotalPrice();

        book.setOnClickListener(bookPassenger);
        setTermAndConditionPolicy();
        populateInsurance();

        setUpServiceFeeWidget();

        etPassengerMobileNumber.addTextChangedListener(mobileTextWatcher);
        passengerPhotoTypeAdapter = new BusPassengerPhotoIdTypeAdapter(activity, R.layout.payment_spinner_item, busReviewResponse.getIdTypes());
        passengerPhotoType.setAdapter(passengerPhotoTypeAdapter);
        if (AppTypeController.isB2BApp(activity.getApplicationContext())) {
            UIUtilities.setCountryCode(etCountryCode, activity);
            pickFromContacts.setOnClickListener(openContactBook);
        } else {
            setValueFromPreference();
        }

    }

    /**
     * Recomputes the button label from totalFare plus insuranceAmount, and is called again
     * whenever insurance changes. For example, a fare of 500 with insurance of 20 shows 520.
     */
    private void setBusTotalPrice() {
        int countryCodeBit = PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0);

        double discount = CommonUtil.parseDouble(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.BUS_DISCOUNT), 0);
        String kickBackValue = "";
        // A non-zero BUS_DISCOUNT entry routes the price through getDiscountedBusFare. Otherwise
        // the plain price is shown, and non-B2C apps with a positive kickback get an "(INC:...)"
        // suffix and a smaller text size so the longer label fits.
        if (discount != 0) {
            book.setText(activity.getString(R.string.proceed_to_pay) + " " + Util.formatPrice(UIUtilities.getDiscountedBusFare(activity, "" + (activity.totalFare + insuranceAmount)), activity.getCurrencyObject(), countryCodeBit));
        } else {

            if (!AppTypeController.isB2CApp(activity.getApplicationContext())) {
                if (activity.busagentKickBack > 0) {
                    kickBackValue = " (INC:" + Util.formatPrice(activity.busagentKickBack, activity.getCurrencyObject(), countryCodeBit) + ")";
                    book.setTextSize(16);
                }
            }
            book.setText(activity.getString(R.string.proceed_to_pay) + " " + Util.formatPrice(CommonUtil.formatDoubleTo2Decimal(activity.totalFare + insuranceAmount, 0), activity.getCurrencyObject(), countryCodeBit) + kickBackValue);
        }

    }

    /**
     * Fills the terms text with an HTML link whose clicks are handled by the TermsCondition
     * movement method. It also fills one fare-policy line for one-way trips, or separate onward
     * and return lines for round trips. Both fare-policy listeners are attached even when the
     * return line is hidden.
     */
    private void setTermAndConditionPolicy() {
        TextView tvTermAndCondition = (TextView) activity.findViewById(R.id.tncText);
        tvTermAndCondition.setText(UIUtilities.fromHtml(activity
                .getString(R.string.bus_terms, activity
                        .getString(R.string.i_have_read_and_accepted), " <font color=#0095da><a href='https://terms.travel.example/static/terms.html'> ", activity.getString(R.string.terms_and_conditions), "</a></font> "
                        , activity.getString(R.string.of_this_itinerary))));

        tvTermAndCondition.setMovementMethod(new TermsCondition(activity, Constants.FLOW.BUS));

        TextView tvFarePolicy = (TextView) activity.findViewById(R.id.tvFarePolicyText);
        TextView tvReturnFarePolicy = (TextView) activity.findViewById(R.id.tvReturnFarePolicyText);
        LinearLayout farePolicy = (LinearLayout) activity.findViewById(R.id.llReturnFarePolicy);

        if (activity.isRoundTrip) {
            tvFarePolicy.setText(UIUtilities.fromHtml(activity.getString(R.string.i_have_read_and_accepted) +
                    "<font color=#12B58A><a href='@'> " + activity.getString(R.string.fare_policy) + "</a></font> " + activity.getString(R.string.of_itinery, "onward")));
            tvReturnFarePolicy.setText(UIUtilities.fromHtml(activity.getString(R.string.i_have_read_and_accepted) +
                    "<font color=#12B58A><a href='@'> " + activity.getString(R.string.fare_policy) + "</a></font> " + activity.getString(R.string.of_itinery, "return")));
        } else {
            farePolicy.setVisibility(View.GONE);
            tvFarePolicy.setText(UIUtilities.fromHtml(activity.getString(R.string.i_have_read_and_accepted) +
                    "<font color=#12B58A><a href='@'> " + activity.getString(R.string.fare_policy) + "</a></font> " + activity.getString(R.string.of_this_itinerary)));
        }
        tvFarePolicy.setOnClickListener(farePolicyOnClickListener);
        tvReturnFarePolicy.setOnClickListener(farePolicyOnClickListener);

    }

    /**
     * Prefers the login email unless it is purely numeric, and otherwise falls back to the saved
     * traveller email. The mobile number, photo ID number and photo ID type are restored from the
     * values checkPassengerDetailEmail saved at the last booking.
     */
    private void setValueFromPreference() {
        String defaultEmail = PrefUtils.getLoginEmail(activity);

        if (StringUtil.isNullOrEmpty(defaultEmail))
            defaultEmail = PrefUtils.getLoginEmail(activity);

        if (!StringUtil.isNullOrEmpty(defaultEmail) && (!StringUtil.isNumber(defaultEmail)))
            etPassengerEmailId.setText(defaultEmail);
        else if (!StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_EMAIL_ID, null)))
            etPassengerEmailId.setText(PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_EMAIL_ID, null));

        if (!StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_MOBILE_NUMBER, null)))
            etPassengerMobileNumber.setText(PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_MOBILE_NUMBER, null));

        if (!StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.BUS_PASSENGER_PHOTO_ID_NUMBER, null)))
            passengerPhotoIdNumber.setText(PreferenceManagerHelper.getString(activity, PreferenceKey.BUS_PASSENGER_PHOTO_ID_NUMBER, null));

        if (!StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.BUS_PASSENGER_PHOTO_ID_TYPE, null))) {
            // The ID type was stored as JSON, so it is parsed back. Finding its spinner position
            // depends on IdentityType equality with the adapter's items.
            IdentityType selectedItem = Util.parseGson(IdentityType.class, PreferenceManagerHelper.getString(activity, PreferenceKey.BUS_PASSENGER_PHOTO_ID_TYPE, null));
            passengerPhotoType.setSelection(passengerPhotoTypeAdapter.getPosition(selectedItem));
        }
        UIUtilities.setCountryCode(etCountryCode, activity);
    }

    /**
     * The onward fare-policy text id selects the onward bus; any other view that uses this
     * listener gets the return bus.
     */
    View.OnClickListener farePolicyOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SearchResultJourneyDetail journeyDetail;
            if (v.getId() == R.id.tvFarePolicyText)
                journeyDetail = selectedBuses.getOnwardBus();
            else
                journeyDetail = selectedBuses.getReturnBus();

            new CancellationPolicyMessageHandler(activity).getCancelltionMessage(journeyDetail.getKey());

        }
    };

    /**
     * Inflates one row per passenger and appends it, so calling this twice duplicates the rows.
     * The "Passenger N" tag, with N starting at 1, is the key used both for the activity's
     * passengerDetailsMap and for setPassengerDetail to find the row again.
     */
    public void randerUI() {

        String mInflaterService = Context.LAYOUT_INFLATER_SERVICE;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(mInflaterService);

        for (int i = 0; i < activity.selectedPassenger; i++) {

            View singlePassengerView = inflater.inflate(R.layout.single_passenger_detail, null);

            TextView tvPassenger = (TextView) singlePassengerView.findViewById(R.id.tvPassenger);

            tvPassenger.setBackgroundResource(R.color.white);

            tvPassenger.setTextColor(activity.getResources().getColor(R.color.new_black));

            tvPassenger.setText(activity.getResources().getString(R.string.passenger) + " " + (i + 1));

            singlePassengerView.setTag(activity.getResources().getString(R.string.passenger) + " " + (i + 1));

            llPassengerDetail.addView(singlePassengerView);

            singlePassengerView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    loadPassengerDetailActivity(v);
                }
            });

        }
    }

    /**
     * Checks run in order and stop at the first failure, putting focus on the offending field.
     * Each value is saved to preferences as it passes, so the next booking is prefilled. The
     * photo-ID type is saved before any check runs.
     */
    private void checkPassengerDetailEmail() {

        PreferenceManagerHelper.putString(activity, PreferenceKey.BUS_PASSENGER_PHOTO_ID_TYPE, Util.getJSON(passengerPhotoType.getSelectedItem()));

        if (isPhotoIdRequired()) {
            if (StringUtil.isNullOrEmpty(passengerPhotoIdNumber.getText().toString())) {
                UIUtilities.setDefaultEditTextError(activity, R.string.enter_valid_photo_id, passengerPhotoIdNumber);
                passengerPhotoIdNumber.requestFocus();
                return;
            }
        }

        if (isPhotoIdRequired()) {
            PreferenceManagerHelper.putString(activity, PreferenceKey.BUS_PASSENGER_PHOTO_ID_NUMBER, passengerPhotoIdNumber.getText().toString());
        }

        if (!StringUtil.isNullOrEmpty(etPassengerEmailId.getText().toString()) && Util.isEmailValid(etPassengerEmailId.getText().toString())) {
            PreferenceManagerHelper.putString(activity, PreferenceKey.TRAVELLER_EMAIL_ID, etPassengerEmailId.getText().toString());
        } else {
            UIUtilities.setDefaultEditTextError(activity, R.string.enter_valid_email, etPassengerEmailId);
            etPassengerEmailId.requestFocus();
            return;
        }

        if (Util.isMobileNumberValid(etPassengerMobileNumber.getText().toString())) {
            PreferenceManagerHelper.putString(activity, PreferenceKey.TRAVELLER_MOBILE_NUMBER, etPassengerMobileNumber.getText().toString());
        } else {
            etPassengerMobileNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error1, 0);
            etPassengerMobileNumber.requestFocus();
            return;
        }

        // A country code other than "+91" is sent to the tracker, and the code is saved in either
        // case.
        if (!"+91".equals(etCountryCode.getText().toString())) {
            Tracker.send(activity, Tracker.PRIMARY.BUSORDER, Tracker.SECONDORY.BUS_COUNTRY_CODE_CHANGED, EnumFactory.UTM_TRACK.FALSE);
            Tracker.send(activity, Tracker.PRIMARY.COUNTRY_CODE_CHANGE, etCountryCode.getText().toString());
        }
        PreferenceManagerHelper.putString(activity, PreferenceKey.TRAVELLER_COUNTRY_CODE, etCountryCode.getText().toString());

        if (!checkTermAndConditionPolicy())
            return;

        Tracker.send(activity, Tracker.PRIMARY.BUSORDER, Tracker.SECONDORY.BUS_GET_TRAVELER_DETAIL_SUBMIT_BUTTON, EnumFactory.UTM_TRACK.FALSE);

        // Clears the previously stored passenger set before re-adding this booking's passengers
        // one by one.
        PreferenceManagerHelper.removeValue(activity, "bus_passenger_detail_list" + BusTravellersData.class.getName());
        for (BusTravellersData busTravellersData : passengerDetailList)
            PreferenceManagerHelper.putObjetToSet(activity, "bus_passenger_detail_list", busTravellersData, 6);

        // The last gate before payment. When the age check fails, its alert's OK button still
        // leads to payment through applyOnClickListener.
        if (checkInsurancePassengerAge())
            startPaymentActivity();
    }

    /**
     * All boxes shown must be checked: the return fare-policy box only on a round trip.
     */
    private boolean checkTermAndConditionPolicy() {

        // On a one-way trip the round-trip test short-circuits, so the hidden return box is never
        // read.
        if (((CheckBox) activity.findViewById(R.id.cbTermsCond)).isChecked()
                && ((CheckBox) activity.findViewById(R.id.cbFarePolicy)).isChecked()
                && (!activity.isRoundTrip || ((CheckBox) activity.findViewById(R.id.cbReturnFarePolicy)).isChecked()))
            return true;
        else
            UIUtilities.showAlert(activity, activity.getString(R.string.error_message),
                    activity.getString(R.string.you_have_not_accepted_t_c_and_fare_policy), activity.getString(R.string.dialog_button_Ok), null);


        return false;
    }

    /**
     * B2B apps must pass the service-fee check before anything else runs. The charge is totalFare
     * as a string. Corporate apps subtract the kickback, with 10000 as the parse fallback: a fare
     * of 1200 and a kickback of 50 give "1150.0".
     */
    private void startPaymentActivity() {
        if (AppTypeController.isB2BApp(activity)) {
            if (!setServiceFee()) {
                return;
            }
        }
        String mAmountToCharge = "" + activity.totalFare;

        if (AppTypeController.isCorpApp(activity))
            mAmountToCharge = "" + (CommonUtil.parseDouble("" + activity.totalFare, 10000) - activity.busagentKickBack);

        storeAmountDetails(mAmountToCharge);

        // Must run before the next two lines, which read the onward segment of the request it
        // builds.
        getSeatBlockingRequest();

        // The onward traveller count is written both into the saved search and under
        // BUS_SELECTED_SEAT.
        storeBusSelectedFragment(busBlockingRequest.getSegmentBlockingData().get(BusJourneyType.ONEWAY).getNoofTravellers());

        PreferenceManagerHelper.putString(activity, PreferenceKey.BUS_SELECTED_SEAT, busBlockingRequest.getSegmentBlockingData().get(BusJourneyType.ONEWAY).getNoofTravellers() + "");

        Intent intent = new Intent(activity, BookingPaymentOptionActivity.class);
        intent.putExtra("product_flow", EnumFactory.PRODUCT_FLOW.BUSORDER.toString());
        intent.putExtra("paymentFlow", Util.getJSON(KeyValueDatabase.getBusPaymentConfigurationResponse(activity)));
        intent.putExtra("bus_seat_request", Util.getJSON(busBlockingRequest));
        intent.putExtra("bookingId", busReviewResponse.getItineraryKey());
        intent.putExtra("bus_review_key", busReviewResponse.getReviewKey());
        intent.putExtra("email_id", "");
        intent.putExtra("mobile_number", "");
        intent.putExtra("amountToCharge", mAmountToCharge);
        // The passenger-detail fields are sent to the payment screen as empty strings; the actual
        // contact details travel inside the blocking request JSON.
        intent.putExtra("remainingTimerValue", 1000L);
        intent.putExtra("IS_INTERNATIONAL", false);
        intent.putExtra("IS_INSURANCE", isInsurance);
        intent.putExtra("INSURANCE_AMOUNT", insuranceAmount);
        intent.putExtra("is_bus_blocking_required", true);
        intent.putExtra("bus_markup_amount", activity.serviceFee);

        // Tracking is wrapped so that any exception, such as missing saved search data or an
        // unparsable time, is swallowed and the payment screen still opens.
        try {
            BusUIData busBaseUIData = (BusUIData) busReviewResponse.getBusDetails().get(BusJourneyType.ONEWAY).getBusDataList().get(0);
            SaveBusFragment data = PreferenceManagerHelper.getObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, SaveBusFragment.class);
            String mOperatorName = busBaseUIData.getOperatorName();
            String mSourceCity = data.getSource().getCityName();
            String mDestinationCity = data.getDestination().getCityName();
            Calendar mDateOfJourney = DateUtil.getCalendarFromStringFormat(busBaseUIData.getDepartureDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS");
            String mBusType = busBaseUIData.getBusType();
            String mReviewKey = busReviewResponse.getReviewKey();
            Calendar mArrivalCalendar = DateUtil.getCalendarFromStringFormat(busBaseUIData.getArrivalDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS");
            String mDropBusStop = busReviewResponse.getSelectedBusStops(BusJourneyType.ONEWAY.name(), BusStopType.DROP);
            String mSelectedBusStop = busReviewResponse.getSelectedBusStops(BusJourneyType.ONEWAY.name(), BusStopType.PICKUP);
            String mSeatNum = busReviewResponse.getSelectedSeats(BusJourneyType.ONEWAY.name());
            boolean isRoundTrip = data.isRoundTrip();
            String onwardJourneyType = BusJourneyType.ONEWAY.name();
            String copuponCode = "";
            TrackBusSelected trackBusSelected = new TrackBusSelected(mOperatorName, "", mSourceCity, mDestinationCity, mDateOfJourney, mBusType, mReviewKey, mArrivalCalendar, mDropBusStop, mSelectedBusStop, mAmountToCharge, mSeatNum, "", copuponCode, isRoundTrip, onwardJourneyType);
            TrackingEventHandler.trackEvent(activity, trackBusSelected.getEvent_primary_tracker(), trackBusSelected.getEventMap());

            //Tracking for return
            if (data.isRoundTrip()) {
                busBaseUIData = (BusUIData) busReviewResponse.getBusDetails().get(BusJourneyType.RETURN).getBusDataList().get(0);
                mOperatorName = busBaseUIData.getOperatorName();
                // For the return leg, source and destination are swapped, because the saved search
                // stores the onward direction.
                mSourceCity = data.getDestination().getCityName();
                mDestinationCity = data.getSource().getCityName();
                mDateOfJourney = DateUtil.getCalendarFromStringFormat(busBaseUIData.getDepartureDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                mBusType = busBaseUIData.getBusType();
                mReviewKey = busReviewResponse.getReviewKey();
                mArrivalCalendar = DateUtil.getCalendarFromStringFormat(busBaseUIData.getArrivalDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                mDropBusStop = busReviewResponse.getSelectedBusStops(BusJourneyType.RETURN.name(), BusStopType.DROP);
                mSelectedBusStop = busReviewResponse.getSelectedBusStops(BusJourneyType.RETURN.name(), BusStopType.PICKUP);
                mSeatNum = busReviewResponse.getSelectedSeats(BusJourneyType.RETURN.name());
                isRoundTrip = data.isRoundTrip();
                onwardJourneyType = BusJourneyType.RETURN.name();
                copuponCode = "";
                trackBusSelected = new TrackBusSelected(mOperatorName, "", mSourceCity, mDestinationCity, mDateOfJourney, mBusType, mReviewKey, mArrivalCalendar, mDropBusStop, mSelectedBusStop, mAmountToCharge, mSeatNum, "", copuponCode, isRoundTrip, onwardJourneyType);
                TrackingEventHandler.trackEvent(activity, trackBusSelected.getEvent_primary_tracker(), trackBusSelected.getEventMap());
            }
        } catch (Exception e) {
        }
        activity.startActivity(intent);
    }

    /**
     * Persists the charge, insurance, service fee and review key. The insurance code comes from
     * the first plan when insured; otherwise it is removed, so a code saved earlier is not carried
     * over.
     */
    public void storeAmountDetails(String mAmountToCharge) {
        PreferenceManagerHelper.putString(activity, PreferenceKey.TOTAL_AMOUNT, mAmountToCharge);
        PreferenceManagerHelper.putString(activity, PreferenceKey.INSURANCE_AMOUNT, insuranceAmount + "");
        PreferenceManagerHelper.putBoolean(activity, PreferenceKey.IS_INSURANCE, isInsurance);
        PreferenceManagerHelper.putString(activity, PreferenceKey.SERVICE_FEE, activity.serviceFee + "");
        PreferenceManagerHelper.putString(activity, PreferenceKey.REVIEW_KEY, busReviewResponse.getReviewKey());
        if (isInsurance) {
            PreferenceManagerHelper.putString(activity, PreferenceKey.INSURANCE_CODE, ((InsurancePlan) ((InsuranceInfo) busReviewResponse.getExtraServices().get(ExtraServiceType.INSURANCE.name())).getPlans().get(0)).getCode());
        } else {
            PreferenceManagerHelper.removeValue(activity, PreferenceKey.INSURANCE_CODE);
        }

    }

    /**
     * Updates the passenger count in the saved search. It does nothing when no search is saved,
     * and ignores any exception.
     */
    private void storeBusSelectedFragment(int selectedSeat) {
        SaveBusFragment data = PreferenceManagerHelper.getObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, SaveBusFragment.class);
        if (data != null) {
            try {
                data.setNumOfpassengers(selectedSeat);
                PreferenceManagerHelper.putObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, data);
            } catch (Exception e) {

            }
        }

    }

    // for multiple passenger
    private boolean createSeatPassengerMapping() {
        // Requires exactly one filled entry per onward seat; on a mismatch the alert shows both
        // counts. Entries are paired with seats by map iteration position. Any title other than
        // "mr" counts towards the female-seat requirement: with 2 reserved seats, Mr, Ms, Mrs
        // passes (k=2) and Mr, Mr, Ms fails (k=1).
        String passengerDetailMap = null;
        passengerDetailList.clear();
        if (activity.onwardBusSelectedSeats.size() != activity.passengerDetailsMap.size()) {
            UIUtilities.showAlert(activity, activity.getString(R.string.bus_passenger_detail), activity.getString(R.string.bus_terms,
                    activity.getString(R.string.you_have_selected),
                    activity.onwardBusSelectedSeats.size() + "",
                    activity.getString(R.string.you_have_filled),
                    activity.passengerDetailsMap.size() + "",
                    activity.getString(R.string.passenger_information)
            ), activity.getString(R.string.dialog_button_Ok), null);
            return false;
        }
        int i = 0;
        int k = 0;
        for (String key : activity.passengerDetailsMap.keySet()) {
            PassengerDetail passengerDetail = activity.passengerDetailsMap.get(key);
            // Integer.parseInt throws NumberFormatException for an age that is not purely digits.
            BusTravellersData busTravellersData = new BusTravellersData(passengerDetail.getPassengerTitle(), passengerDetail.getPassengerFirstName(), passengerDetail
                    .getPassengerLastName(), Integer.parseInt(passengerDetail.getPassengerAge()), activity.onwardBusSelectedSeats.get(i));
            passengerDetailList.add(busTravellersData);
            if (!passengerDetail.getPassengerTitle().equalsIgnoreCase("mr")) {
                k++;
            }
            i++;
        }
        if (k < femaleSelectedSeat) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.there_should_be_atleast) + " " + femaleSelectedSeat + " " + activity.getString(R.string.ladies_passenger_in_this));
            return false;
        }

        // Saves the map values as JSON under BUS_PASSENGERS, in the same list form that
        // checkPassengerDetail writes for a single passenger.
        passengerDetailMap = Util.getJSON(activity.passengerDetailsMap.values());
        KeyValueDatabase.saveValueFor(activity, Constants.BUS_PASSENGERS, passengerDetailMap);
        return true;
    }

    /**
     * Sorts the activity's seat lists and passengerDetailList in place, so the new order persists,
     * then pairs them by index. Return seats reuse the same travellers by index, so the return
     * seat count must not exceed the traveller count.
     */
    private void getSeatBlockingRequest() {
        HashMap<BusJourneyType, BusSegmentBlockRequestData> blockRequestDataMap = new HashMap<>();
        BusSegmentBlockRequestData onwardRequestData = new BusSegmentBlockRequestData();
        // The identity defaults to an empty number with a null type, and is replaced only when the
        // review reply asks for a photo ID.
        IdentityInformation identityValue = new IdentityInformation("", null);

        Collections.sort(activity.onwardBusSelectedSeats, new SeatInformationSorter());
        Collections.sort(passengerDetailList, new PassengerSorter());

        for (int i = 0; i < activity.onwardBusSelectedSeats.size(); i++) {
            onwardRequestData.addTraveller(new BusTravellersData(passengerDetailList.get(i), activity.onwardBusSelectedSeats.get(i)));
        }

        HashMap<BusStopType, BusStop> onwardBusStopType = new HashMap<>();
        onwardBusStopType.put(BusStopType.PICKUP, activity.onwardBusBoardingPoint);
        if (activity.onwardBusDropPoint != null)
            onwardBusStopType.put(BusStopType.DROP, activity.onwardBusDropPoint);
        onwardRequestData.setBusStops(onwardBusStopType);
        blockRequestDataMap.put(BusJourneyType.ONEWAY, onwardRequestData);

        if (activity.isRoundTrip) {
            Collections.sort(activity.returnBusSelectedSeats, new SeatInformationSorter());
            BusSegmentBlockRequestData returnRequestData = new BusSegmentBlockRequestData();
            for (int i = 0; i < activity.returnBusSelectedSeats.size(); i++) {
                returnRequestData.addTraveller(new BusTravellersData(passengerDetailList.get(i), activity.returnBusSelectedSeats.get(i)));
            }

            HashMap<BusStopType, BusStop> returnBusStopType = new HashMap<>();
            returnBusStopType.put(BusStopType.PICKUP, activity.returnBusBoardingPoint);
            if (activity.returnBusDropPoint != null)
                returnBusStopType.put(BusStopType.DROP, activity.returnBusDropPoint);
            returnRequestData.setBusStops(returnBusStopType);
            blockRequestDataMap.put(BusJourneyType.RETURN, returnRequestData);
        }

        BusBlockingRequest busBlockingRequest = new BusBlockingRequest(busReviewResponse.getItineraryKey(), blockRequestDataMap, etPassengerMobileNumber.getText()
                .toString(), etPassengerEmailId.getText().toString());

        if (isPhotoIdRequired()) {
            identityValue = new IdentityInformation(passengerPhotoIdNumber.getText().toString(), (IdentityType) passengerPhotoType.getSelectedItem());
        }

        busBlockingRequest.setIdentity(identityValue);
        this.busBlockingRequest = busBlockingRequest;
    }

    /**
     * Opens the phone-contact picker. The result goes back to the activity under request code
     * Constants.RQS_PICK_CONTACT.
     */
    View.OnClickListener openContactBook = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent contactsIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            contactsIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            activity.startActivityForResult(contactsIntent, Constants.RQS_PICK_CONTACT);
        }
    };


    // on click of each passenger row
    private void loadPassengerDetailActivity(View v) {
        Intent intent = new Intent(activity, FillBusPassengerDetailActivity.class);
        intent.putExtra("passengerDetails", Util.getJSON(activity.passengerDetailsMap.get(v.getTag())));
        intent.putExtra("EditTextTag", (String) v.getTag());
        intent.putExtra("paxTitles", Util.getJSON(busReviewResponse.getTitles()));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("last_name_required", false);
        activity.startActivityForResult(intent, 200);

    }

    /**
     * Finds the row by its tag and shows the title, first name and last name. Any failure, such as
     * an unknown tag, is ignored and the row stays unchanged.
     */
    public void setPassengerDetail(BusTravellersData busTravellersData, String tag) {
        try {
            TextView view = (TextView) llPassengerDetail.findViewWithTag(tag).findViewById(R.id.tvPassenger);
            view.setText(busTravellersData.getTitle() + " " + busTravellersData.getFirstName() + " " + busTravellersData.getLastName());
        } catch (Exception e) {

        }

    }

    // for single passenger

    public void initializeUIElements() {
        activity.findViewById(R.id.llPassengerDetail).setVisibility(View.VISIBLE);

        BusPassengerTitleAdapter busPaxtitleAdapter = new BusPassengerTitleAdapter(activity, R.layout.payment_spinner_item, busReviewResponse.getTitles());

        passengerTitle.setAdapter(busPaxtitleAdapter);

        List<PassengerDetail> passengerDetailList = activity.getLastSavedPassengers();


        if (!ListUtil.isEmpty(passengerDetailList)) {
            int titlePosition = EnumFactory.TITLE_TYPE.valueOf(passengerDetailList.get(0).getPassengerTitle()).ordinal();
            passengerTitle.setSelection(titlePosition);
            passengerName.setText(passengerDetailList.get(0).getPassengerFirstName());
            passengerLastName.setText(passengerDetailList.get(0).getPassengerLastName());
            passengerAge.setText(passengerDetailList.get(0).getPassengerAge());
        }
    }

    /**
     * Clears and rebuilds passengerDetailList. The placeholder "title" is rejected: the view
     * scrolls to the top and the spinner opens. "mr" is rejected whenever any female-reserved seat
     * is selected.
     */
    public boolean checkPassengerDetail() {
        passengerDetailList.clear();
        final BusTravellersData passengerDetailObject = new BusTravellersData();
        if (passengerTitle.getSelectedItem().toString().equalsIgnoreCase("title")) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.bus_title_error));
            scrollToTheView();
            preformSpinnerOnClick(passengerTitle);
            return false;
        } else if (passengerTitle.getSelectedItem().toString().equalsIgnoreCase("mr") && femaleSelectedSeat > 0) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.ladies_reserved_seat_error));
            return false;
        } else
            passengerDetailObject.setTitle(passengerTitle.getSelectedItem().toString());
        if (StringUtil.isNullOrEmpty(passengerName.getText().toString())) {
            UIUtilities.setDefaultEditTextError(activity, R.string.bus_first_name_errror, passengerName);
            passengerName.requestFocus();
            return false;
        }
        if (StringUtil.isNullOrEmpty(passengerLastName.getText().toString())) {
            // The Apply button moves the typed first name into the last-name field and puts the
            // title into the first-name field. The method still returns false, so the user must
            // tap book again.
            UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.help), activity.getString(R.string.last_name_hint) +
                            "<b>" + passengerDetailObject.getTitle() + " " + passengerDetailObject.getTitle() + " " + passengerName.getText().toString() + " : </b>",
                    activity.getString(R.string.apply), activity.getString(R.string.dialog_button_Cancel)
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            passengerLastName.setText(passengerName.getText().toString());
                            passengerName.setText(passengerDetailObject.getTitle());
                            passengerLastName.setError(null);
                        }
                    }, null, true);

            UIUtilities.setDefaultEditTextError(activity, R.string.bus_second_name_error, passengerLastName);
            passengerLastName.requestFocus();
            return false;
        }

        passengerDetailObject.setFirstName(passengerName.getText().toString());
        passengerDetailObject.setLastName(!StringUtil.isNullOrEmpty(passengerLastName.getText().toString()) ? passengerLastName.getText().toString() : "");
        // An age that is null, empty or zero is rejected.
        if (StringUtil.isNullOrEmptyOrZero(passengerAge.getText().toString())) {
            UIUtilities.setDefaultEditTextError(activity, R.string.bus_age_error, passengerAge);
            passengerAge.requestFocus();
            return false;
        }
        passengerDetailObject.setAge(Integer.parseInt(passengerAge.getText().toString()));

        // On success the passenger is stored through the detail handler's selectedPassenger and
        // given the first onward seat. A single-entry list is saved under BUS_PASSENGERS.
        activity.addToUITracker(passengerDetailObject.getFullName());
        setBusPassengerDetailHandler.selectedPassenger.setPassengerTitle(passengerDetailObject.getTitle());
        setBusPassengerDetailHandler.selectedPassenger.setPassengerFirstName(passengerName.getText().toString());
        setBusPassengerDetailHandler.selectedPassenger.setPassengerLastName(passengerLastName.getText().toString());
        setBusPassengerDetailHandler.selectedPassenger.setPassengerAge(passengerDetailObject.getAge().toString());
        PassengerDetailDB.add(activity, setBusPassengerDetailHandler.selectedPassenger, null);

        passengerDetailObject.setSeat(activity.onwardBusSelectedSeats.get(0));

        passengerDetailList.add(passengerDetailObject);

        List<PassengerDetail> passengerDetailList = new ArrayList<>();
        PassengerDetail passengerDetail = new PassengerDetail(passengerTitle.getSelectedItem().toString(),
                passengerName.getText().toString(), passengerLastName.getText().toString(), passengerAge.getText().toString());

        passengerDetailList.add(passengerDetail);
        String passengerDetailJson = Util.getJSON(passengerDetailList);
        KeyValueDatabase.saveValueFor(activity, Constants.BUS_PASSENGERS, passengerDetailJson);

        return true;
    }

    /**
     * The worker thread only posts to a Handler created on the calling thread. Since this runs
     * from a click, performClick happens on the UI thread 200 ms later, after the scroll and
     * snackbar.
     */
    private void preformSpinnerOnClick(final Spinner sp) {
        final Handler handler = new Handler();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sp.performClick();
                    }
                }, 200);
            }
        });
        t.start();
    }

    private void scrollToTheView() {
        ScrollView scrollView = (ScrollView) activity.findViewById(R.id.svBusSinglePassengerDetail);
        if (scrollView != null) {
            scrollView.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * The photo-ID requirement comes from the review reply, so this must not be called before a
     * successful review.
     */
    private boolean isPhotoIdRequired() {
        return busReviewResponse.getPhotoIdApplicable();
    }

    ////// Insurance Start//////

    public void populateInsurance() {

        final CheckBox cbInsurance = (CheckBox) activity.findViewById(R.id.cbInsurance);
        TextView tvInsuranceTerm = (TextView) activity.findViewById(R.id.tvInsuranceTerm);
        TextView tvInsuranceTitle = (TextView) activity.findViewById(R.id.tvInsuranceTitleSmall);
        LinearLayout llInsuranceCheckBox = (LinearLayout) activity.findViewById(R.id.llTravellerInsurance);

        llInsuranceCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cbInsurance.isChecked()) {
                    cbInsurance.setChecked(true);
                    showInsuranceAlertDialog();
                } else {
                    cbInsurance.setChecked(false);
                    isInsurance = false;
                    insuranceAmount = 0;
                    setBusTotalPrice();
                }
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the user must choose accept or cancel, and one of the two
     * listeners always settles the insurance state.
     */
    private void showInsuranceAlertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        final LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        mParams.setMargins(20, 10, 20, 10);

        TextView textView = new TextView(activity);

        textView.setText(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.YES_I_ACCEPT_CONDITIONS)
                + KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.BUS_CERTIFICATE_OF_INSURANCE_IS_VALID));

        linearLayout.addView(textView, mParams);

        setPolicyAndFratureText(linearLayout, mParams);

        alertDialog.setView(linearLayout);
        alertDialog.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.terms_and_conditions)));
        alertDialog.setPositiveButton(activity.getString(R.string.accept), positiveOnClickListener);
        alertDialog.setNegativeButton(activity.getString(R.string.dialog_button_Cancel), nagetiveOnClickListener);
        alertDialog.setCancelable(false);

        UIUtilities.showDialogWithGreenDivider(activity, alertDialog);
    }

    /**
     * Takes the amount from the first insurance plan and refreshes the button label.
     */
    DialogInterface.OnClickListener positiveOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            isInsurance = true;
            insuranceAmount = ((InsurancePlan) ((InsuranceInfo) busReviewResponse.getExtraServices().get(ExtraServiceType.INSURANCE.name())).getPlans().get(0)).getTotalInsuranceAmt();
            setBusTotalPrice();
        }
    };

    DialogInterface.OnClickListener nagetiveOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            CheckBox cbInsurance = (CheckBox) activity.findViewById(R.id.cbInsurance);
            cbInsurance.setChecked(false);
            isInsurance = false;
        }
    };

    /**
     * Tags 101 to 104 select the coverage, terms, claim-form and FAQ URLs. Any other tag keeps the
     * coverage URL chosen before the switch.
     */
    View.OnClickListener featuresOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int tag = (int) v.getTag();
            HashMap<String, String> urls = ((InsurancePlan) ((InsuranceInfo) busReviewResponse.getExtraServices().get(ExtraServiceType.INSURANCE.name())).getPlans().get(0)).getUrl();
            String url = urls.get(InsuranceTncTypes.COVERAGE.name());
            switch (tag) {
                case 101:
                    url = urls.get(InsuranceTncTypes.COVERAGE.name());
                    break;
                case 102:
                    url = urls.get(InsuranceTncTypes.TNC.name());
                    break;
                case 103:
                    url = urls.get(InsuranceTncTypes.CLAIM_FORM.name());
                    break;
                case 104:
                    url = urls.get(InsuranceTncTypes.FAQ.name());
                    break;
            }
            UIUtilities.redirectToBrowser(activity, url);
        }
    };

    /**
     * Proceeds straight to payment after the age alert, without running the age check again.
     */
    DialogInterface.OnClickListener applyOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            startPaymentActivity();
        }
    };

    /**
     * Adds four underlined links in order, with tags 101 to 104 matching the cases in
     * featuresOnClick.
     */
    void setPolicyAndFratureText(LinearLayout linearLayout, LinearLayout.LayoutParams
            mParams) {

        TextView viewFeatures = new TextView(activity);
        viewFeatures.setText(UIUtilities.fromHtml("<u>" + activity.getString(R.string.view_features) + "</u>"));
        viewFeatures.setTextColor(activity.getResources().getColor(R.color.new_bottle_green));
        viewFeatures.setOnClickListener(featuresOnClick);
        viewFeatures.setTextSize(18);
        viewFeatures.setTag(101);


        TextView viewPolicyInsurance = new TextView(activity);
        viewPolicyInsurance.setText(UIUtilities.fromHtml("<u>" + activity.getString(R.string.view_policy_of_insurance) + "</u>"));
        viewPolicyInsurance.setTextColor(activity.getResources().getColor(R.color.new_bottle_green));
        viewPolicyInsurance.setOnClickListener(featuresOnClick);
        viewPolicyInsurance.setTextSize(18);
        viewPolicyInsurance.setTag(102);


        TextView claimForm = new TextView(activity);
        claimForm.setText(UIUtilities.fromHtml("<u>" + activity.getString(R.string.claim_form_claim_process) + "</u>"));
        claimForm.setTextColor(activity.getResources().getColor(R.color.new_bottle_green));
        claimForm.setOnClickListener(featuresOnClick);
        claimForm.setTextSize(18);
        claimForm.setTag(103);


        TextView fAQs = new TextView(activity);
        fAQs.setText(UIUtilities.fromHtml("<u>" + activity.getString(R.string.faqs) + "</u>"));
        fAQs.setTextColor(activity.getResources().getColor(R.color.new_bottle_green));
        fAQs.setOnClickListener(featuresOnClick);
        fAQs.setTextSize(18);
        fAQs.setTag(104);

        linearLayout.addView(viewFeatures, mParams);
        linearLayout.addView(viewPolicyInsurance, mParams);
        linearLayout.addView(claimForm, mParams);
        linearLayout.addView(fAQs, mParams);

    }

    /**
     * Counts passengers at or below the age limit from the key-value store; the rest of the onward
     * seats count as invalid. For example, with a limit of 70, ages 30, 75 and 80 on 3 seats give
     * count 1 and 2 invalid, and the plural "passengers" is used.
     */
    private boolean checkInsurancePassengerAge() {
        if (isInsurance) {
            int count = 0;
            for (int i = 0; i < passengerDetailList.size(); i++) {
                if (passengerDetailList.get(i).getAge().intValue() <= CommonUtil.parseInt(KeyValueDatabase.getValueFor(activity,
                        GKeyValueDatabase.KEY.BUS_INSURACNE_AGE_LIMIT))) {
                    count++;
                }
            }
            int invalidAgeCount = activity.onwardBusSelectedSeats.size() - count;
            if (invalidAgeCount > 0) {
                String person = activity.getString(R.string.passenger);
                if (invalidAgeCount > 1) {
                    person = activity.getString(R.string.passengers);
                }
                UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.insurance_alert), activity.getString(R.string.insurance_is_valid, invalidAgeCount + "", person), activity.getString(R.string.dialog_button_Ok), applyOnClickListener, false);
                setBusTotalPrice();
                return false;
            }
        }
        return true;
    }

    ///// Service Fee START /////

    private void setUpServiceFeeWidget() {
        etMarkUpAmount.setText("");
        etMarkUpAmount.setHint("0");
        activity.updateServiceFee(0);

        maxMarkUp = UIUtilities.parseInt(KeyValueDatabase
                .getValueFor(activity, GKeyValueDatabase.KEY.BUS_SERVICE_FEE), 999);

        tvMarkUpHit.setText("(between 0 to " + maxMarkUp + ")");
    }

    /**
     * Empty or unparsable input counts as 0. The fee is rejected outside 0 to maxMarkUp, or above
     * the fare plus insurance. For example, with a maximum of 999 and a fare of 500, a fee of 600
     * gets the total-fare message; with a fare of 5000, a fee of 1200 gets the range message.
     */
    private boolean setServiceFee() {
        int serviceFee = UIUtilities.parseInt(etMarkUpAmount.getText().toString(), 0);
        if (!(serviceFee >= 0 && serviceFee <= maxMarkUp) ||
                serviceFee > (activity.totalFare + insuranceAmount)) {
            if (serviceFee > activity.totalFare) {
                return markUpFailureReason("Service Fee can not be more than total fare.");
            }
            return markUpFailureReason("Service Fee range should be between 0 to " + maxMarkUp);
        } else {
            activity.updateServiceFee(serviceFee);
            UIUtilities.showToast(activity, "New Service Fee is updated!");
        }
        return true;
    }

    /**
     * Clears the field, resets the activity's fee to 0 and returns false, so startPaymentActivity
     * stops before building the booking.
     */
    private boolean markUpFailureReason(String reason) {
        UIUtilities.showSnackBar(activity, reason);
        etMarkUpAmount.setText("");
        etMarkUpAmount.setHint("0");
        activity.updateServiceFee(0);
        return false;
    }
}
