/*
 * Runs the hotel guest-detail screen. It binds the activity's views, shows either a single-guest
 * form or one clickable row per guest per room, checks the guests and contact fields, and then
 * hands off to the payment screen. The book button runs checkPassengerDetail for the single-guest
 * case and isValid otherwise; both refill the shared passengerDetails list and end in
 * checkValidEmailMobile, which builds hotelBookingRequestObject. Only after that does
 * checkForPayAtHotelAndPayLaterPrice pick the charge, and checkPaymentConfiguration either starts
 * the payment screen or runs HotelPaymentConfigurationHandler. Guest rows carry tags such as "1 A
 * 2", which also key activity.passengerDetailsMap and the lookups in setPassengerDetail.
 */
package app.hotel.activity.guestdetail;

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
import app.common.eventtracker.TrackPayHotelAndPayLater;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.db.PassengerDetailDB;
import app.hotel.activity.hotelpriceutil.HotelPricing;
import app.user.additional.UserInformation;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.NetworkLoggingUtils;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.TermsCondition;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.common.edittext.MobileEditText;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.Traveller;
import com.pelvevan.uapi.flight.book.DeliveryData;
import com.pelvevan.uapi.v3.hotels.book.HotelBookingRequest;
import com.pelvevan.uapi.v3.hotels.book.RoomPaxInfo;
import com.pelvevan.uapi.v3.hotels.common.RoomConfig;
import com.pelvevan.uapi.v3.hotels.common.SearchedRoomInfo;
import com.pelvevan.uapi.v3.hotels.search.response.CancellationPolicy;
import com.pelvevan.uapi.v3.hotels.search.response.HotelResult;
import com.pelvevan.uapi.v3.hotels.search.response.PayType;
import com.pelvevan.uapi.v3.hotels.search.response.RoomResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the activity and its views and is built by the activity. Because views are found by id in
 * the constructor, the activity's layout must already be set when it is created, or the fields
 * stay null.
 */
public class GuestDetailHandler {

    private GuestDetailActivity activity;
    private EditText etBusPassengerName, etBusPassengerLastName,
            etCountryCode;
    private LinearLayout singleGuestsLinearLayout, llPassengerDetail;
    private AutoCompleteTextView etEmailIdPassenger;
    public MobileEditText etMobilePassenger;
    private Button bMakePayment;
    private IconTextView pickFromContacts;
    private TextView tncTV, tvcFarePolicy;
    private CheckBox cbTermsCond, cbFarePolicy;
    private String hotelTermAndCondition;
    private Spinner passengerTitle;
    private List<String> titleList;
    private BusPassengerTitleAdapter adapter;
    private String chargeAmount;
    /**
     * One RoomPaxInfo per room, in activity.roomList order. Each validation pass clears and
     * refills it before it is saved as JSON and put into the booking request.
     */
    private List<RoomPaxInfo> passengerDetails = new ArrayList<>();
    /**
     * Null until checkValidEmailMobile passes. The pay-type choice and startPaymentActivity both
     * read it, so they rely on validation having succeeded first.
     */
    private HotelBookingRequest hotelBookingRequestObject;

    /**
     * bindViews must come first, since initializeViews sets listeners and text on the bound views.
     */
    public GuestDetailHandler(GuestDetailActivity activity) {
        this.activity = activity;
        bindViews();
        initializeViews();
    }

    private void bindViews() {
        etBusPassengerName = (EditText) activity.findViewById(R.id.etBusPassengerName);
        etBusPassengerLastName = (EditText) activity.findViewById(R.id.etBusPassengerLastName);
        singleGuestsLinearLayout = (LinearLayout) activity.findViewById(R.id.singleGuestsLinearLayout);
        etEmailIdPassenger = (AutoCompleteTextView) activity.findViewById(R.id.etEmailIdPassenger);
        etCountryCode = (EditText) activity.findViewById(R.id.etCountryCode);
        etMobilePassenger = (MobileEditText) activity.findViewById(R.id.etMobilePassenger);
        tncTV = (TextView) activity.findViewById(R.id.tncText);
        tvcFarePolicy = (TextView) activity.findViewById(R.id.tvFarePolicyText);
        cbTermsCond = (CheckBox) activity.findViewById(R.id.cbTermsCond);
        llPassengerDetail = (LinearLayout) activity.findViewById(R.id.guestsLinearLayout);
        cbFarePolicy = (CheckBox) activity.findViewById(R.id.cbFarePolicy);
        passengerTitle = (Spinner) activity.findViewById(R.id.spBusPassengerTitle);
        bMakePayment = (Button) activity.findViewById(R.id.bBookHotel);
        pickFromContacts = (IconTextView) activity.findViewById(R.id.pickFromContacts);
    }

    /**
     * Shows the single-guest form and prefills it from the first saved passenger, if any. The
     * title index comes from containment tests: a saved "Mrs." fails "Mr.".contains("Mrs.") but
     * passes the second test, giving 2; a saved "Mr" or "Mr." gives 1; any other title keeps index
     * 0.
     */
    public void openSinglePassengerDetail() {
        singleGuestsLinearLayout.setVisibility(View.VISIBLE);
        //Passenger Title
        titleList = Arrays.asList(activity.getResources().getStringArray(R.array.bus_passenger_title));
        adapter = new BusPassengerTitleAdapter(activity,
                R.layout.payment_spinner_item, titleList);
        passengerTitle.setAdapter(adapter);
        ArrayList<PassengerDetail> mList = activity.getLastSavedPassengerList();
        if (!ListUtil.isEmpty(mList)) {
            int selectionIndex = 0;
            if ("Mr.".contains(mList.get(0).getPassengerTitle()))
                selectionIndex = 1;
            else if ("Mrs.".contains(mList.get(0).getPassengerTitle()))
                selectionIndex = 2;
            passengerTitle.setSelection(selectionIndex);
            etBusPassengerName.setText(mList.get(0).getPassengerFirstName());
            etBusPassengerLastName.setText(mList.get(0).getPassengerLastName());
        }
    }

    /**
     * Adds one block per room that needs guest names: when there is no search info, when the room
     * entry is null, or when its required count is above zero. getRooms() must have at least as
     * many entries as roomList.
     */
    public void populate(List<RoomConfig> roomList) {

        int roomCount = 0;
        for (int iCount = 0; iCount < roomList.size(); iCount++) {
            if (activity.hrr.getSearchInfo() == null ||
                    activity.hrr.getSearchInfo().getRooms().get(iCount) == null ||
                    activity.hrr.getSearchInfo().getRooms().get(iCount).getNumberOfRequiredPassengerDetail() > 0) {
                llPassengerDetail.addView(getRoomLinearLayout(roomCount,
                        roomList.get(iCount).getAdults(), roomList.get(iCount).getChildren(),
                        activity.hrr.getSearchInfo() == null ? null : activity.hrr.getSearchInfo().getRooms().get(iCount)));
            }
            // Incremented for skipped rooms too, so labels and tags keep each room's position in
            // roomList, matching isValid's counter. With three rooms where only the second needs
            // no names, the blocks are numbered 1 and 3.
            roomCount++;
        }
    }

    /**
     * Builds one room block with an adult row and then a child row per guest. A guest is skipped
     * only when the search info has a non-empty list for that kind and marks that entry as not
     * needing a name; that list must then be at least as long as the count. Indexes are taken from
     * the full list, so skipped guests leave gaps: if adult 1 of room 1 needs no name, the only
     * adult row is tagged "1 A 2".
     */
    private View getRoomLinearLayout(int position, int adultCount, int childCount, SearchedRoomInfo searchInfDetails) {

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the block is attached later by populate's addView.
        View inflatedView = inflater.inflate(R.layout.hotel_guest_per_room, null);

        LinearLayout hotelAdultLayout = (LinearLayout) inflatedView.findViewById(R.id.hotelAdultLayout);
        LinearLayout hotelChildLayout = (LinearLayout) inflatedView.findViewById(R.id.hotelChildLayout);

        for (int iCount = 0; iCount < adultCount; iCount++) {
            if (searchInfDetails != null && !ListUtil.isEmpty(searchInfDetails.getAdults()) &&
                    !searchInfDetails.getAdults().get(iCount).getNameRequired()) {
                continue;
            }
            View rowLinearLayout = inflater.inflate(R.layout.single_passenger_detail, null);
            ((TextView) rowLinearLayout.findViewById(R.id.tvPassenger)).setText(activity.getString(R.string.room) +
                    " - " + (position + 1) + " " + activity.getResources().getString(R.string.hotel_guest_adult) + " " + (iCount + 1));
            // The tag has the form "room A guest", both 1-based. isValid builds the same strings
            // to read passengerDetailsMap, and setPassengerDetail finds the row by it.
            rowLinearLayout.setTag((position + 1) + " A " + (iCount + 1));
            hotelAdultLayout.addView(rowLinearLayout);
            // Tapping a row opens the guest editor for that row's tag.
            rowLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPassengerDetailActivity(v);
                }
            });
        }

        for (int iCount = 0; iCount < childCount; iCount++) {
            if (searchInfDetails != null && !ListUtil.isEmpty(searchInfDetails.getChildren()) &&
                    !searchInfDetails.getChildren().get(iCount).getNameRequired()) {
                continue;
            }
            View rowLinearLayout = inflater.inflate(R.layout.single_passenger_detail, null);
            ((TextView) rowLinearLayout.findViewById(R.id.tvPassenger)).setText(activity.getString(R.string.room) +
                    " - " + (position + 1) + " " + activity.getResources().getString(R.string.hotel_guest_child) + " " + (iCount + 1));
            // Child rows use "C" in place of "A", so adult 1 and child 1 of the same room get
            // distinct keys.
            rowLinearLayout.setTag((position + 1) + " C " + (iCount + 1));
            hotelChildLayout.addView(rowLinearLayout);
            rowLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPassengerDetailActivity(v);
                }
            });
        }
        return inflatedView;
    }


    /**
     * Wires the book button, the contact-field setup and the terms texts. The button takes the
     * single-guest path when the activity says so or when the search info requires exactly one
     * guest detail; otherwise it checks every tagged room row.
     */
    public void initializeViews() {

        bMakePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.isSinglePassenger() || (activity.hrr.getSearchInfo() != null && activity.hrr.getSearchInfo().getNumberOfRequiredPassengerDetail() == 1)) {
                    if (checkPassengerDetail()) {
                        checkForPayAtHotelAndPayLaterPrice();
                    }
                } else if (isValid()) {
                    checkForPayAtHotelAndPayLaterPrice();
                }
            }
        });

        // Setting Phone Code
        if (AppTypeController.isB2BApp(activity.getApplicationContext())) {
            UIUtilities.setCountryCode(etCountryCode, activity);
            pickFromContacts.setOnClickListener(openContactBook);
        } else
            setPassengerEmailAndMobile();

        String[] pt_title = activity.getResources().getStringArray(R.array.title_array);
        ArrayAdapter<String> aa = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, pt_title);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        // The terms row shows only when a terms URL exists. checkTermAndConditionPolicy requires
        // the terms box to be ticked only in that same case.
        TermsCondition mTermsCondition = new TermsCondition(activity, Constants.FLOW.HOTEL);
        hotelTermAndCondition = mTermsCondition.getTncUrl();
        if (!StringUtil.isNullOrEmpty(hotelTermAndCondition)) {
            activity.findViewById(R.id.llHotelTC).setVisibility(View.VISIBLE);
            tncTV.setText(UIUtilities.fromHtml(activity.getString(R.string.i_have_read_and_accepted)
                    + " <a href='@'> " + activity.getString(R.string.terms_and_conditions) + "</a> "
                    + activity.getString(R.string.of_this_itinerary)));
            // The TermsCondition movement method handles taps on the link in the text.
            tncTV.setMovementMethod(new TermsCondition(activity, Constants.FLOW.HOTEL));
        } else {
            activity.findViewById(R.id.llHotelTC).setVisibility(View.GONE);
        }
        // The fare policy box is always shown. Its text opens the policy alert through
        // farePolicyOnClickListener when tapped.
        tvcFarePolicy.setText(UIUtilities.fromHtml(activity.getString(R.string.i_have_read_and_accepted) + "<a href='@'> " + activity.getString(R.string.hotel_fare_policy) + "</a> " + activity.getString(R.string.of_this_itinerary)));
        tvcFarePolicy.setOnClickListener(farePolicyOnClickListener);
    }

    /**
     * Fills the email suggestions from the emails NetworkLoggingUtils returns. A login email is
     * used unless it is empty or all digits. The saved traveller email is set afterwards, so it
     * wins over the login one. startPaymentActivity writes these preferences, so the last used
     * contact details come back here.
     */
    private void setPassengerEmailAndMobile() {
        BusPassengerTitleAdapter emailAdapter = new BusPassengerTitleAdapter(activity, R.layout.payment_spinner_item, NetworkLoggingUtils.getEmails(activity));
        etEmailIdPassenger.setAdapter(emailAdapter);
        UserInformation userInformation = UIUtilities.getUserInformationByLoginStatus(activity);
        if (userInformation != null && !StringUtil.isNullOrEmpty(userInformation.getEmailId()) && !StringUtil.isNumber(userInformation.getEmailId()))
            etEmailIdPassenger.setText(userInformation.getEmailId());
        UIUtilities.setCountryCode(etCountryCode, activity);

        if (!StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_MOBILE_NUMBER, null))) {
            // set traveller number
            etMobilePassenger.setText(PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_MOBILE_NUMBER, null));
        }
        if (!StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_EMAIL_ID, null))) {
            // set traveller email id
            etEmailIdPassenger.setText(PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_EMAIL_ID, null));
        }
    }


    /**
     * Shows the fare policy in an alert, built from the first room result of the reprice data. It
     * does nothing while activity.hrr is null.
     */
    View.OnClickListener farePolicyOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (activity.hrr != null) {
                UIUtilities.showAlert(activity, activity.getString(R.string.hotel_fare_policy), getCancellationPolicy(activity.hrr.getHotelResult()), activity.getString(R.string.dialog_button_Ok), null);
            }
        }
    };

    /**
     * Opens the system contact picker, limited to phone entries. The result goes to the activity
     * under Constants.RQS_PICK_CONTACT.
     */
    View.OnClickListener openContactBook = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            activity.startActivityForResult(intent, Constants.RQS_PICK_CONTACT);
        }
    };

    /**
     * Builds HTML from the first room result only: first its important-info lines, then each
     * cancellation comment. Every entry gets the same prefix and is followed by two line breaks,
     * so one info line "A" and one policy "B" give "&#9635; A<br/><br/>&#9635; B<br/><br/>". Empty
     * lists give "". The room result list must not be empty.
     */
    private String getCancellationPolicy(HotelResult hotelResult) {
        String cancellation = "";
        Iterator<String> importantInfo = hotelResult.getRoomResults().get(0).getImpInfo().iterator();
        while (importantInfo.hasNext()) {
            cancellation = cancellation + "&#9635; " + importantInfo.next() + "<br/>" + "<br/>";
        }

        Iterator<CancellationPolicy> Itr = hotelResult.getRoomResults().get(0).getCancellationPolicies().iterator();
        while (Itr.hasNext()) {
            cancellation = cancellation + "&#9635; " + Itr.next().getComment() + "<br/>" + "<br/>";
        }
        return cancellation;
    }

    /**
     * Sets chargeAmount as a string from the booking type. Pay@Hotel and Pay Later use the room's
     * amount to charge for that pay type, and every other type keeps the display price. Pay Later
     * also marks the request as blocked, which needs hotelBookingRequestObject; the button only
     * gets here after validation returned true, and that always builds the request first.
     */
    private void checkForPayAtHotelAndPayLaterPrice() {
        RoomResult roomResult = activity.hrr.getHotelResult().getRoomResults().get(0);
        chargeAmount = HotelPricing.getDisplayPrice(activity, roomResult) + "";
        switch (activity.getBookingType()) {
            case "Pay Now":
                chargeAmount = HotelPricing.getDisplayPrice(activity, roomResult) + "";
                break;
            case "Pay@Hotel":
                chargeAmount = roomResult.getAmountToCharge(PayType.PAY_AT_HOTEL) + "";
                break;
            case "Pay Later":
                chargeAmount = roomResult.getAmountToCharge(PayType.PAY_LATER) + "";
                hotelBookingRequestObject.setBlock(true);
                break;
        }
        checkPaymentConfiguration();
    }

    /**
     * Picks the stored payment configuration key and product type for the booking type; unknown
     * types fall through to the Pay Now branch. Pay@Hotel also sends a tracking event for the
     * first hotel in activity.hcr's content. With nothing stored, HotelPaymentConfigurationHandler
     * runs with the chosen product type; otherwise the payment screen starts at once.
     */
    private void checkPaymentConfiguration() {
        ProductType productType;
        switch (activity.getBookingType()) {
            case "Pay Now":
            default:
                activity.paymentConfigurationResponse = KeyValueDatabase.getHotelPaymentConfigurationResponse(activity, GKeyValueDatabase.KEY.PAYMENT_HOTEL_ATTR);
                productType = ProductType.HOTEL;
                break;
            case "Pay@Hotel":
                activity.paymentConfigurationResponse = KeyValueDatabase.getHotelPaymentConfigurationResponse(activity,
                        GKeyValueDatabase.KEY.PAYMENT_PAY_AT_HOTEL_ATTR);
                productType = ProductType.PAY_AT_HOTEL;
                TrackPayHotelAndPayLater trackPayHotelAndPayLater = new TrackPayHotelAndPayLater(activity.hcr.getContent().get(0).getHotelId() + "", activity.getBookingType(), EnumFactory.ORDER_TYPE.VIAHOTELORDER);
                TrackingEventHandler.trackEvent(activity, trackPayHotelAndPayLater.getEvent_primary_tracker(), trackPayHotelAndPayLater.getEventMap());
                break;
            case "Pay Later":
                activity.paymentConfigurationResponse = KeyValueDatabase.getHotelPaymentConfigurationResponse(activity,
                        GKeyValueDatabase.KEY.PAYMENT_PAY_LATER_ATTR);
                productType = ProductType.VIA_HOTEL_BLOCKED;
                break;
        }
        if (activity.paymentConfigurationResponse == null) {
            new HotelPaymentConfigurationHandler(activity, productType).execute(null);
        } else {
            //All testcases are passed now Starting Payment Activity
            startPaymentActivity();
        }


    }

    /**
     * Saves the contact fields to preferences first, so setPassengerEmailAndMobile can prefill
     * them next time. It then passes the configuration, search, reprice and booking request to the
     * payment screen as JSON.
     */
    public void startPaymentActivity() {
        Tracker.send(activity, Tracker.PRIMARY.HOTEL_FLOW, Tracker.SECONDORY.HOTEL_GUEST_DETAIL_CONTINUE_TO_PAYMENT_BUTTON, EnumFactory.UTM_TRACK.FALSE);
        // save email and mobile number
        PreferenceManagerHelper.putString(activity, PreferenceKey.TRAVELLER_EMAIL_ID, etEmailIdPassenger.getText().toString());
        PreferenceManagerHelper.putString(activity, PreferenceKey.TRAVELLER_COUNTRY_CODE, etCountryCode.getText().toString());
        PreferenceManagerHelper.putString(activity, PreferenceKey.TRAVELLER_MOBILE_NUMBER, etMobilePassenger.getText().toString());
        Intent intent = new Intent(activity, BookingPaymentOptionActivity.class);
        // If the payment screen is already in the task, it is brought forward and the screens
        // above it are closed, so no second copy is stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("product_flow", EnumFactory.PRODUCT_FLOW.VIAHOTELORDER.toString());
        intent.putExtra("paymentFlow", Util.getJSON(activity.paymentConfigurationResponse));
        intent.putExtra("single_hotel_search_response", Util.getJSON(activity.hcr));
        intent.putExtra("hotel_reprice_response_v3", Util.getJSON(activity.hrr));
        intent.putExtra("hotel_booking_request", Util.getJSON(hotelBookingRequestObject));
        intent.putExtra("Hotel_book_option", activity.getBookingType());
        intent.putExtra("bookingId", PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""));
        intent.putExtra("email_id", "");
        intent.putExtra("mobile_number", "");
        intent.putExtra("amountToCharge", chargeAmount);
        intent.putExtra("remainingTimerValue", 1000L);
        intent.putExtra("IS_INTERNATIONAL", false);
        intent.putExtra("IS_INSURANCE", false);
        intent.putExtra("INSURANCE_AMOUNT", "");
        // True when chargeAmount parses to zero; 0 is also the fallback given to parseDouble. For
        // example, a Pay@Hotel charge of "0.0" gives true.
        intent.putExtra("block_hotel_without_payment", UIUtilities.parseDouble(chargeAmount, 0) == 0);
        activity.startActivity(intent);
    }

    /**
     * Rebuilds passengerDetails from passengerDetailsMap, using the same tags as the room rows. It
     * stops at the first missing guest with a snackbar, or at a Traveller equal to one already
     * collected in this or an earlier room, with an error dialog. Only when every room passes are
     * the guests saved and the contact checks run.
     */
    protected boolean isValid() {
        List<Traveller> combinationOfPax = new ArrayList<>();
        passengerDetails.clear();
        int counter = 0;
        for (int i = 0; i < activity.roomList.size(); i++) {
            RoomPaxInfo paxInfo = new RoomPaxInfo();
            ArrayList<Traveller> paxList = new ArrayList<>();
            // counter is 1-based and advances for every room, giving the same room numbers as
            // populate. Adult tags use the original index of each adult that needs a name.
            counter++;
            // Without search info every guest of the room needs a name, as populate shows.
            SearchedRoomInfo room = activity.hrr.getSearchInfo() == null ? null : activity.hrr.getSearchInfo().getRooms().get(i);
            // Points past the last adult position used, so tags skip adults that need no name.
            // Example: adults [not required, required, required] with two required. For j=0 the
            // while loop steps over position 0, then the increment gives tag "1 A 2". For j=1
            // position 1 is required, so only the increment runs, giving "1 A 3". These are the
            // same tags getRoomLinearLayout set.
            int adultIndex = 0;
            for (int j = 0; j < (room == null ? activity.roomList.get(i).getAdults() : room.getNumberOfRequiredAdultsDetail()); j++) {
                while (room != null && !ListUtil.isEmpty(room.getAdults()) &&
                        adultIndex < room.getAdults().size() &&
                        !room.getAdults().get(adultIndex).getNameRequired()) {
                    adultIndex++;
                }
                adultIndex++;
                String tag = counter + " A " + adultIndex;
                PassengerDetail detail = activity.passengerDetailsMap.get(tag);
                if (detail == null) {
                    UIUtilities.showSnackBar(activity, activity.getString(R.string.guests_detail));
                    return false;
                }
                Traveller traveller = new Traveller(detail.getPassengerTitle(), PaxType.ADULT, detail.getPassengerFirstName(), detail.getPassengerLastName());
                // contains relies on Traveller equality. paxList covers this room and
                // combinationOfPax covers every guest collected so far.
                if (paxList.contains(traveller) || combinationOfPax.contains(traveller)) {
                    UIUtilities.showErrorWithOkButton(activity, activity.getString(R.string.two_guest_different));
                    return false;
                } else {
                    paxList.add(traveller);
                }
                combinationOfPax.add(traveller);
            }
            for (int j = 0; j < (room == null ? activity.roomList.get(i).getChildren() : room.getNumberOfRequiredChilldDetail()); j++) {
                String tag = counter + " C " + (j + 1);
                PassengerDetail detail = activity.passengerDetailsMap.get(tag);
                if (detail == null) {
                    UIUtilities.showSnackBar(activity, activity.getString(R.string.guests_detail));
                    return false;
                }
                Traveller traveller = new Traveller(detail.getPassengerTitle(), PaxType.CHILD, detail.getPassengerFirstName(), detail.getPassengerLastName());
                if (paxList.contains(traveller) || combinationOfPax.contains(traveller)) {
                    UIUtilities.showErrorWithOkButton(activity, activity.getString(R.string.two_guest_different));
                    return false;
                } else {
                    paxList.add(traveller);
                }
                combinationOfPax.add(traveller);
            }
            paxInfo.setPaxDetails(paxList);
            passengerDetails.add(paxInfo);
        }
        // Saved before the contact checks, so the guest list stays stored even if the email or
        // mobile check fails next.
        KeyValueDatabase.saveValueFor(activity, Constants.HOTEL_PASSENGERS, Util.getJSON(passengerDetails));

        // The final result also depends on the email, mobile and terms checks, which build the
        // booking request.
        return checkValidEmailMobile();
    }

    /**
     * Checks the email, then the mobile (empty, or the field's isValid flag false), then the terms
     * boxes. It stops at the first failure and focuses that field. Only when all pass is the
     * booking request built.
     */
    private boolean checkValidEmailMobile() {
        if (StringUtil.isNullOrEmpty(etEmailIdPassenger.getText().toString()) || !Util.isEmailValid(etEmailIdPassenger.getText().toString())) {
            UIUtilities.setDefaultEditTextError(activity, R.string.enter_valid_email_login_error, etEmailIdPassenger);
            etEmailIdPassenger.requestFocus();
            return false;
        }

        if (StringUtil.isNullOrEmpty(etMobilePassenger.getText().toString()) || !etMobilePassenger.isValid) {
            etMobilePassenger.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error1, 0);
            etMobilePassenger.requestFocus();
            return false;
        } else if (!checkTermAndConditionPolicy())
            return false;
        // The request takes the current passengerDetails, so it must be built after the list is
        // filled. The phone is the country code and number joined directly: code "44" and number
        // "12345" give "4412345".
        hotelBookingRequestObject = new HotelBookingRequest(new DeliveryData(etEmailIdPassenger.getText().toString(), etCountryCode.getText().toString() + etMobilePassenger.getText().toString()), false, ProductType.HOTEL, activity.hrr.getBookingKey(), passengerDetails);

        return true;
    }

    /**
     * Fails when the fare policy box is unticked, or when the terms box is unticked while a terms
     * URL exists.
     */
    private boolean checkTermAndConditionPolicy() {

        if ((!cbTermsCond.isChecked() && !StringUtil.isNullOrEmpty(hotelTermAndCondition)) || !cbFarePolicy.isChecked()) {
            UIUtilities.showAlert(activity, activity.getString(R.string.error_message), activity.getString(R.string.you_have_not_accepted_t_c_and_fare_policy), activity.getString(R.string.dialog_button_Ok), null);
            return false;
        }
        return true;
    }

    /**
     * Opens the guest editor with any detail already stored for this row's tag. The tag goes along
     * as EditTextTag, the same key setPassengerDetail takes. The editor is started with request
     * code 200.
     */
    private void loadPassengerDetailActivity(View view) {
        final Intent intent = new Intent(activity, FillBusPassengerDetailActivity.class);
        intent.putExtra("passengerDetails", Util.getJSON(activity.passengerDetailsMap.get(view.getTag())));
        intent.putExtra("EditTextTag", (String) view.getTag());
        intent.putExtra("age_required", false);
        intent.putExtra("last_name_required", true);
        intent.putExtra("Product Type", ProductType.HOTEL.name());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 200);
    }

    /**
     * Writes "Title First Last" into the row with this tag, or "" when the title is empty. Because
     * of the ternary, the names are shown only in the non-empty case. Any exception, such as no
     * row having this tag, is caught and ignored, leaving the screen unchanged.
     */
    public void setPassengerDetail(PassengerDetail passengerDetail, String tag) {
        try {
            TextView tv = (TextView) llPassengerDetail.findViewWithTag(tag).findViewById(R.id.tvPassenger);
            tv.setText(StringUtil.isNullOrEmpty(passengerDetail.getPassengerTitle()) ? "" : passengerDetail.getPassengerTitle() +
                    " " + passengerDetail.getPassengerFirstName() + " " + passengerDetail.getPassengerLastName());
        } catch (Exception e) {

        }
    }

    /**
     * Single-guest path: checks the first name, the last name and the title, then stores one adult
     * for room 1. Each later room gets an empty pax list, so passengerDetails still has one entry
     * per room. The guest is saved to PassengerDetailDB and HOTEL_PASSENGERS before the contact
     * checks.
     */
    public boolean checkPassengerDetail() {
        passengerDetails.clear();
        RoomPaxInfo paxInfo = new RoomPaxInfo();
        List<Traveller> paxList = new ArrayList<>();

        final PassengerDetail passengerDetailObject = new PassengerDetail();
        passengerDetailObject.setPassengerTitle(passengerTitle.getSelectedItem().toString());
        if (StringUtil.isNullOrEmpty(etBusPassengerName.getText().toString())) {
            UIUtilities.setDefaultEditTextError(activity, R.string.please_enter_the_first_name_of_guest, etBusPassengerName);
            etBusPassengerName.requestFocus();
            return false;
        } else if (StringUtil.isContainSpecialCharacterOrDigit(etBusPassengerName.getText().toString())) {
            UIUtilities.setDefaultEditTextError(activity, R.string.alphabets_and_spaces_only, etBusPassengerName);
            etBusPassengerName.requestFocus();
            return false;
        } else {
            passengerDetailObject.setPassengerFirstName(etBusPassengerName.getText().toString());
        }
        // An empty last name shows a confirmation that can rewrite the name fields. The method
        // still returns false, so after applying the guest must press book again.
        if (StringUtil.isNullOrEmpty(etBusPassengerLastName.getText().toString())) {
            UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.help), activity.getString(R.string.last_name_hint)
                            + "<b>" + passengerDetailObject.getPassengerTitle() + " " + passengerDetailObject.getPassengerTitle() + " " + passengerDetailObject.getPassengerFirstName() + " : </b>", activity.getString(R.string.apply),
                    activity.getString(R.string.dialog_button_Cancel), new DialogInterface.OnClickListener() {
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
        } else if (StringUtil.isContainSpecialCharacterOrDigit(etBusPassengerLastName.getText().toString())) {
            UIUtilities.setDefaultEditTextError(activity, R.string.contain_last_name_contain_special_character, etBusPassengerLastName);
            etBusPassengerLastName.requestFocus();
            return false;
        } else {
            passengerDetailObject.setPassengerLastName(etBusPassengerLastName.getText().toString());
        }
        // The name is tracked before the title check, so it is recorded even if the title check
        // then fails.
        activity.addToUITracker(passengerDetailObject.getPassengerFirstName() + " " + passengerDetailObject.getPassengerLastName());
        // The placeholder item "title", in any case, counts as no title. The view scrolls to the
        // top and the spinner opens.
        if (passengerTitle.getSelectedItem().toString()
                .equalsIgnoreCase("title")) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.please_select_title_of_guest));
            scrollToTheView();
            preformSpinnerOnClick(passengerTitle);
            return false;
        }

        Traveller traveller = new Traveller(passengerDetailObject.getPassengerTitle(), PaxType.ADULT, passengerDetailObject.getPassengerFirstName(), passengerDetailObject.getPassengerLastName());
        paxList.add(traveller);
        paxInfo.setPaxDetails(paxList);
        passengerDetails.add(paxInfo);
        // Starts at 1 because room 1 already holds the guest. Three rooms give [guest], [], [].
        for (int i = 1; i < activity.roomList.size(); i++) {
            ArrayList<Traveller> roomPaxList = new ArrayList<>();
            RoomPaxInfo roomPaxInfo = new RoomPaxInfo();
            roomPaxInfo.setPaxDetails(roomPaxList);
            passengerDetails.add(roomPaxInfo);
        }
        PassengerDetailDB.add(activity, passengerDetailObject, null);
        KeyValueDatabase.saveValueFor(activity, Constants.HOTEL_PASSENGERS, Util.getJSON(passengerDetails));
        return checkValidEmailMobile();
    }

    /**
     * The Handler is created on the calling thread, which is the UI thread here. The spare thread
     * only posts to it, so performClick runs on the UI thread about 200 ms later, after the
     * snackbar and scroll.
     */
    private void preformSpinnerOnClick(final Spinner spinner) {

        final Handler handler = new Handler();

        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        spinner.performClick();
                    }
                }, 200);
            }
        });

        t.start();
    }

    /**
     * Scrolls to the top so the title spinner is visible. The null check covers a layout without
     * this scroll view.
     */
    private void scrollToTheView() {
        ScrollView svFlightPassengerDetail = (ScrollView) activity.findViewById(R.id.svHotelPassengerDetail);

        if (svFlightPassengerDetail != null) {
            svFlightPassengerDetail.fullScroll(View.FOCUS_UP);
        }
    }
}
