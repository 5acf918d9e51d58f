/*
 * Drives the traveler-information screen of a flight booking. It fills the contact fields from
 * stored preferences and builds one row per adult, child and infant, each row opening its own
 * editor. Depending on the activity's passenger mapping it shows either a single inline passenger
 * form or the multi-passenger list. It works directly on the owning activity's binding and shared
 * fields (passenger, add-on, seat and GST selections), so it keeps almost no state of its own. GST
 * data is requested over HTTP with this handler as the parse listener, and the result sets the GST
 * entry that the GST button passes to GSTDetailsActivity.
 */
package app.zenvivel.activity.travelerinformation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.bus.activity.passengerdetail.BusPassengerTitleAdapter;
import app.common.HttpLinks;
import app.common.KeyValueDeafult;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.NetworkLoggingUtils;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.PassengerCount;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.gstdetails.GSTDetailsActivity;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.Utils.PrefUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.common.gst.UserGstDataResponse;
import com.pelvevan.uapi.common.gst.UserGstDetail;
import com.pelvevan.uapi.flight.book.FlightTravellersData;
import com.pelvevan.uapi.flight.common.CarrierDesc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Acts as the parse listener for the GST request made in fetchGstDetails, so the parsed
 * UserGstDataResponse comes back through onEndParsingResponse.
 */
public class TravelerInformationHandler implements ResponseParserListener<UserGstDataResponse> {

    /**
     * The owning screen whose views and shared booking state every method here reads and writes.
     */
    private final TravelerInformationActivity activity;

    public TravelerInformationHandler(TravelerInformationActivity activity) {
        this.activity = activity;
    }

    /**
     * Contact values set by loadFromPreferences and used only to fill the contact fields in that
     * same call.
     */
    private String mobile = null;
    private String countryCode = null;
    private String email = null;

    /**
     * Method to set data from shared preferences.
     */
    public void loadFromPreferences() {

        // Mobile and email default to empty strings, while the country code falls back to the
        // country-wise ISD code when no traveler code has been stored.
        mobile = PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_MOBILE_NUMBER, "");
        countryCode = PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_COUNTRY_CODE, CountryWiseFeatureController.getCountryWiseISDCode(activity));
        email = PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_EMAIL_ID, "");

        String profile=PrefUtils.getLoginEmail(activity);

        if (StringUtil.isNullOrEmpty(profile))
        {
            profile=PrefUtils.getLoginEmail(activity);
        }

        // A login value that is non-empty, not zero and not numeric replaces the stored traveler
        // email; a numeric login value leaves the stored email in place.
        if(!StringUtil.isNullOrEmptyOrZero(profile)&&!StringUtil.isNumber(profile))
         {
             email=profile;
         }
        // A stored but empty country code is derived again from the saved country bit, which
        // defaults to 0 when absent.
        if (StringUtil.isNullOrEmpty(countryCode)) {
            countryCode = CountryWiseFeatureHandler.getCountryWiseISDCode(PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0));
        }
        setAgentDetails(mobile, countryCode, email);

    }

    private void setAgentDetails(String phoneNumber, String countryCode, String email) {
        activity.binding.etEmailIdPassenger.setText(email);
        // The email field gets an adapter over the emails returned by
        // NetworkLoggingUtils.getEmails, offering them as choices alongside the prefilled value.
        BusPassengerTitleAdapter busPassengerTitleAdapter = new BusPassengerTitleAdapter(activity, R.layout.payment_spinner_item, NetworkLoggingUtils.getEmails(activity));
        activity.binding.etEmailIdPassenger.setAdapter(busPassengerTitleAdapter);

        activity.binding.etMobilePassenger.setText(phoneNumber);
        activity.binding.etCountryCode.setText(countryCode);
    }

    /**
     * Sets up only the add-on buttons, passport section and single/multiple layout; unlike
     * populate it builds no passenger rows.
     */
    public void populateSinglePassenger() {
        togglePassengerDetailsLayout(activity.passengerMapping);
    }

    /**
     * Shared by the single-adult header and the Done button. While the inline form is open it
     * collapses only if getSinglePassengerDetails accepts the entered data; the header then shows
     * the saved name and a "+" marker. While closed, a tap reopens the form and shows "-".
     */
    View.OnClickListener hidePassengerDetail = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (activity.binding.singlePassengerDetailsLayout.singlePassengerDetailsLayout.getVisibility() == View.VISIBLE) {

                if (activity.buttonOnClickHandler.getSinglePassengerDetails(activity.passengerMapping)) {
                    activity.binding.btDone.setVisibility(View.GONE);
                    activity.binding.singlePassengerDetailsLayout.singlePassengerDetailsLayout.setVisibility(View.GONE);
                    // The key follows the tag format built in populate: the PaxType text, a space,
                    // then the 1-based index.
                    FlightTravellersData flightTravellersData = activity.passengerDetailsMap.get(PaxType.ADULT.toString() + " 1");
                    if (flightTravellersData != null) {
                        activity.binding.tvAdult.setText(flightTravellersData.getTitle() + " " + flightTravellersData.getFirstName() + " " + flightTravellersData.getLastName());
                        activity.binding.tvHideDetail.setText("+");
                    }
                }

            } else {
                activity.binding.singlePassengerDetailsLayout.singlePassengerDetailsLayout.setVisibility(View.VISIBLE);
                activity.binding.btDone.setVisibility(View.VISIBLE);
                activity.binding.tvHideDetail.setText("-");
            }

        }
    };

    /**
     * Rebuilds the passenger rows from scratch: the three containers are emptied, then one row is
     * inflated per counted passenger. Each row is tagged "<PaxType> <n>" and gets a null entry in
     * passengerDetailsMap, which clears any data held under that tag. For 2 adults and 1 child the
     * tags are ADULT 1, ADULT 2 and CHILD 1; fillDetails later finds rows by these same tags.
     */
    public void populate() {
        togglePassengerDetailsLayout(activity.passengerMapping);

        activity.binding.adultsLinearLayout.removeAllViews();
        activity.binding.childrenLinearLayout.removeAllViews();
        activity.binding.infantsLinearLayout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The count is read again through PassengerCount on every loop check, so each loop runs as
        // many times as the stored count.
        if (getAdult() > 0) {
            for (int i = 0; i < getAdult(); ++i) {
                View singlePassengerView = inflater.inflate(R.layout.single_passenger_detail, null);
                TextView tvPassenger = singlePassengerView.findViewById(R.id.tvPassenger);
                tvPassenger.setText(activity.getResources().getString(R.string.adult) + " " + (i + 1));
                String tag = PaxType.ADULT.toString() + " " + (i + 1);
                singlePassengerView.setTag(tag);
                activity.passengerDetailsMap.put(tag, null);
                // The handler gets the same type and 1-based index that make up the row's tag.
                singlePassengerView.setOnClickListener(new PaxOnClickHandler(PaxType.ADULT, activity, i + 1));
                activity.binding.adultsLinearLayout.addView(singlePassengerView);
            }
        }

        if (getChild() > 0) {
            for (int i = 0; i < getChild(); ++i) {
                View singlePassengerView = inflater.inflate(R.layout.single_passenger_detail, null);
                TextView tvPassenger = singlePassengerView.findViewById(R.id.tvPassenger);
                tvPassenger.setText(activity.getResources().getString(R.string.child) + " " + (i + 1));
                String tag = PaxType.CHILD.toString() + " " + (i + 1);
                singlePassengerView.setTag(tag);
                activity.passengerDetailsMap.put(tag, null);
                singlePassengerView.setOnClickListener(new PaxOnClickHandler(PaxType.CHILD, activity, i + 1));
                activity.binding.childrenLinearLayout.addView(singlePassengerView);
            }
        }

        if (getInfant() > 0) {
            for (int i = 0; i < getInfant(); ++i) {
                View singlePassengerView = inflater.inflate(R.layout.single_passenger_detail, null);
                TextView tvPassenger = singlePassengerView.findViewById(R.id.tvPassenger);
                tvPassenger.setText(activity.getResources().getString(R.string.infant) + " " + (i + 1));
                String tag = PaxType.INFANT.toString() + " " + (i + 1);
                singlePassengerView.setTag(tag);
                activity.passengerDetailsMap.put(tag, null);
                singlePassengerView.setOnClickListener(new PaxOnClickHandler(PaxType.INFANT, activity, i + 1));
                activity.binding.infantsLinearLayout.addView(singlePassengerView);
            }
        }
    }

    private void showDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.single_passenger_details_layout, null);
        builder.setTitle(title).setView(rootView);

        Button button = rootView.findViewById(R.id.bPassengerDetailsFilled);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * Resets the add-on label to its unselected text, wires both add-on buttons, switches between
     * single and multiple layouts, and finally sets passport visibility.
     */
    private void togglePassengerDetailsLayout(EnumFactory.PASSENGER_MAPPING passengerMapping) {
        toggleSSRVisibility();
        setSSRAdditionalText(false);

        activity.binding.ssr.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // A fresh SSRHandler is created and executed on each tap of the add-ons button.
                SSRHandler ssrHandler = new SSRHandler(activity);
                ssrHandler.execute();
            }
        });
        // Removing add-ons restores the unselected button style and clears every SSR-related
        // selection on the activity, including the selected seats, and sets the add-on price back
        // to 0.
        activity.binding.ssrAdditionalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.ssrSelected) {
                    // The removal is logged only when add-ons were actually selected, so a tap
                    // with nothing selected adds no tracking entry.
                    activity.uiTrackDataBuilder.append("SSR REMOVED");
                }
                toggleSSRLayout(false);
                activity.passengerSSRMap.clear();
                activity.selectedSSRPrice = 0;
                activity.ssrSelected = false;
                activity.priceMap.clear();
                activity.selectedSeats.clear();   // for Removing selected seat information on SSR Removal.
                activity.selectedSSRTypeMap.clear();
            }
        });
        // Any mapping other than these two leaves the layout visibility as it was.
        switch (passengerMapping) {
            case ONE_ADULT:
                hideMultiplePassengersLayout(false);
                break;
            case MULTIPLE_PASSENGERS:
                hideMultiplePassengersLayout(true);
                break;
            default:
                break;
        }

        //passport layout
        if (activity.isInternational && (activity.isPassportApplicable || activity.isInsurance && PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 1) != 1)) {
            // Because && binds tighter than ||, the section shows for international trips when a
            // passport applies, or when insurance is taken and the stored country bit (default 1)
            // is not 1.
            activity.binding.singlePassengerDetailsLayout.passportLayout.setVisibility(View.VISIBLE);

            // When a passport is mandatory, either through the insurance preference or the
            // activity flag, the hint about leaving it blank is hidden.
            if (PreferenceManagerHelper.getBoolean(activity, PreferenceKey.INSURANCE_PASSPORT_MANDATORY, false) || activity.isPassportRequired) {
                activity.binding.singlePassengerDetailsLayout.passportDetailAlertLayout.llPassportLeaveBlank.setVisibility(View.GONE);
            }
        } else {
            activity.binding.singlePassengerDetailsLayout.passportLayout.setVisibility(View.GONE);
        }
    }

    private void toggleSSRVisibility() {
        // This only ever makes the add-ons layout visible: it needs the ADD_ONS key to read as
        // true and a non-empty SSR heap in the response. Boolean.valueOf returns false for a
        // missing value.
        if ((Boolean.valueOf(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.ADD_ONS))) && activity.apResponse != null && activity.apResponse.getSsrData() != null && activity.apResponse.getSsrData().getSsrHeap() != null && !activity.apResponse.getSsrData().getSsrHeap().isEmpty()) {
            activity.binding.ssrLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passing true shows the three multi-passenger containers and hides the inline form; passing
     * false does the opposite and also prepares that form.
     */
    private void hideMultiplePassengersLayout(boolean hide) {
        if (hide) {
            activity.binding.adultsLinearLayout.setVisibility(View.VISIBLE);
            activity.binding.childrenLinearLayout.setVisibility(View.VISIBLE);
            activity.binding.infantsLinearLayout.setVisibility(View.VISIBLE);
            activity.binding.rlSingleAdult.setVisibility(View.GONE);
            activity.binding.btDone.setVisibility(View.GONE);
            activity.binding.singlePassengerDetailsLayout.singlePassengerDetailsLayout.setVisibility(View.GONE);
        } else {
            activity.binding.adultsLinearLayout.setVisibility(View.GONE);
            activity.binding.childrenLinearLayout.setVisibility(View.GONE);
            activity.binding.infantsLinearLayout.setVisibility(View.GONE);
            // In single-adult mode the inline form starts open, with DOB visibility, title and
            // nationality spinners and the collapse listener set before the user can interact.
            activity.binding.singlePassengerDetailsLayout.singlePassengerDetailsLayout.setVisibility(View.VISIBLE);
            activity.binding.btDone.setVisibility(View.VISIBLE);
            toggleDobLayout();
            setSpinnerAdapter();
            activity.binding.rlSingleAdult.setOnClickListener(hidePassengerDetail);
            activity.binding.btDone.setOnClickListener(hidePassengerDetail);
        }
    }

    /**
     * DOB is shown when the activity requires it, or for an international trip with insurance;
     * otherwise it is hidden.
     */
    private void toggleDobLayout() {
        if (activity.isDOBRequired) {
            activity.binding.singlePassengerDetailsLayout.etDOB.setVisibility(View.VISIBLE);
        } else {
            if (activity.isInsurance && activity.isInternational) {
                activity.binding.singlePassengerDetailsLayout.etDOB.setVisibility(View.VISIBLE);
            } else {
                activity.binding.singlePassengerDetailsLayout.etDOB.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A value of 0 means no DOB is known and yields an empty string, which makes fillDetails leave
     * the DOB out of the summary.
     */
    private String getPaxDOBFormat(long dobInMillis) {
        String dateFormat = "";
        if (dobInMillis != 0) {
            dateFormat = "DOB: " + DateUtil.getDateFromDateTime(dobInMillis);
        }
        return dateFormat;
    }

    /**
     * paxTag must look like "ADULT 2": its first token is parsed with PaxType.valueOf, which
     * throws IllegalArgumentException for unknown text. If the tagged row or its label cannot be
     * found, the method returns without storing the data.
     */
    public void fillDetails(FlightTravellersData data, String paxTag) {
        TextView tvPassenger = null;
        View singlePassengerDetails = null;
        String dob = null;
        PaxType paxType = PaxType.valueOf(paxTag.split(" ")[0]);
        switch (paxType) {

            case ADULT:
                singlePassengerDetails = activity.binding.adultsLinearLayout.findViewWithTag(paxTag);
                if (singlePassengerDetails == null) {
                    return;
                }
                tvPassenger = (TextView) singlePassengerDetails.findViewById(R.id.tvPassenger);

                if (tvPassenger == null) {
                    return;
                }
                dob = getPaxDOBFormat(data.getDateOfBirthinMillis());
                break;
            case CHILD:

                singlePassengerDetails = activity.binding.childrenLinearLayout.findViewWithTag(paxTag);

                if (singlePassengerDetails == null) {
                    return;
                }
                tvPassenger = (TextView) singlePassengerDetails.findViewById(R.id.tvPassenger);
                if (tvPassenger == null) {
                    return;
                }
                dob = getPaxDOBFormat(data.getDateOfBirthinMillis());
                break;
            case INFANT:

                singlePassengerDetails = activity.binding.infantsLinearLayout.findViewWithTag(paxTag);
                if (singlePassengerDetails == null) {
                    return;
                }
                tvPassenger = (TextView) singlePassengerDetails.findViewById(R.id.tvPassenger);
                if (tvPassenger == null) {
                    return;
                }
                dob = getPaxDOBFormat(data.getDateOfBirthinMillis());
                break;
            default:
                break;
        }

        // The data is stored under the same tag that populate registered, replacing its null
        // placeholder.
        activity.passengerDetailsMap.put(paxTag, data);

        String text = data.getTitle() + " " + data.getFirstName() + " " + data.getLastName();

        // A passport suffix is added only for international trips with a required passport that is
        // present, and the DOB appears only inside that suffix. For example "Mr A B( DOB: <date>,
        // Passport: "X1" )", or without the DOB part when it is 0.
        if (activity.isInternational && activity.isPassportRequired && data.getPassport() != null) {

            if (StringUtil.isNullOrEmpty(dob)) {
                text += "( Passport: \"" + StringUtil.valueOrDefault(data.getPassport().getNumber(), "") + "\" )";
            } else {
                text += "( " + dob + ", Passport: \"" + StringUtil.valueOrDefault(data.getPassport().getNumber(), "") + "\" )";
            }
        }

        tvPassenger.setText(text);
    }

    public int getAdult() {

        return PassengerCount.getAdultCount(activity);
    }

    /**
     * Sum of the three per-type counts read from PassengerCount.
     */
    public int getTotalPassengers() {
        return getAdult() + getChild() + getInfant();
    }

    public int getChild() {
        return PassengerCount.getChildCount(activity);
    }

    public int getInfant() {
        return PassengerCount.getInfantCount(activity);
    }

    /**
     * When true, the button reads "change add-ons" in white on a filled green background, and the
     * second label turns green and reads remove. When false, the select text and the drawable
     * background come back and the label reads meals and baggage.
     */
    public void toggleSSRLayout(boolean flag) {
        if (flag) {
            activity.binding.ssr.setText(activity.getResources().getString(R.string.change_add_ons));
            activity.binding.ssr.setTextColor(activity.getResources().getColor(R.color.white));
            activity.binding.ssr.setBackgroundColor(activity.getResources().getColor(R.color.new_bottle_green));
            activity.binding.ssrAdditionalText.setTextColor(activity.getResources().getColor(R.color.new_bottle_green));
        } else {
            activity.binding.ssr.setText(activity.getResources().getString(R.string.select_add_ons));
            activity.binding.ssr.setTextColor(activity.getResources().getColor(R.color.new_bottle_green));
            activity.binding.ssr.setBackgroundResource(R.drawable.ssr_button);
        }
        setSSRAdditionalText(flag);
    }

    private void setSSRAdditionalText(boolean flag) {

        if (flag) {
            activity.binding.ssrAdditionalText.setText(activity.getResources().getString(R.string.remove));
        } else {
            activity.binding.ssrAdditionalText.setText(activity.getResources().getString(R.string.meals_baggage));
        }
    }

    public void setSpinnerAdapter() {
        // Adult titles from the response get a "Title" placeholder at index 0, so real titles
        // start at index 1, and the same list is stored on the activity as paxTitle.
        List<String> titles = (List<String>) activity.apResponse.getTitles().get(PaxType.ADULT);
        titles.add(0, "Title");
        activity.paxTitle = (ArrayList<String>) titles;
        ArrayAdapter<String> spinnerTitleAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, titles);
        spinnerTitleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.binding.singlePassengerDetailsLayout.titleFilter.setAdapter(spinnerTitleAdapter);


        //=========Frequent Flyer number=========================================//
        if (!activity.paxType.equals(PaxType.INFANT) &&
                StringUtil.parseBoolean(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.IS_FF_ENABLED), false) &&
                (activity.apResponse.getFrequentFlierCarriers() != null &&
                        activity.apResponse.getFrequentFlierCarriers().size() != 0)) {
            // For non-infant passengers, with the feature key true and at least one carrier, one
            // input is added per frequent-flier carrier. Its hint is the carrier name, and the
            // edit field is tagged with the carrier code, which identifies the carrier each
            // entered number belongs to.
            activity.binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.llFrequentFlyerHeader.setVisibility(View.VISIBLE);
            activity.binding.singlePassengerDetailsLayout.llFrequentFlyerContent.setVisibility(View.VISIBLE);
            for (CarrierDesc carrierDesc : activity.apResponse.getFrequentFlierCarriers()) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.layout_ffn_edittext, null);
                TextInputLayout tilFrequentFlyerNumber = view.findViewById(R.id.tilFrequentFlyerNumber);
                tilFrequentFlyerNumber.setHint(carrierDesc.getName() + " Frequent Flyer");
                View etFrequentFlyerNumber = view.findViewById(R.id.etFrequentFlyerNumber);
                etFrequentFlyerNumber.setTag(carrierDesc.getCode());
                activity.binding.singlePassengerDetailsLayout.llFrequentFlyerContent.addView(view);
            }

        }
        //=============//


        activity.countriesWithCode = new ArrayList<String>(Arrays.asList(KeyValueDeafult.countriesWithCode));
        // The country array is copied into a new ArrayList before the placeholder is inserted,
        // because Arrays.asList returns a fixed-size list whose add would throw; this also leaves
        // the shared array unchanged.
        activity.countriesWithCode.add(0, activity.getResources().getString(R.string.nationality_spinner));
        ArrayAdapter<String> spinnerNationalityAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.countriesWithCode);
        spinnerNationalityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.binding.singlePassengerDetailsLayout.spinnerNationality.setAdapter(spinnerNationalityAdapter);

    }

    /**
     * Wires the GST row to open the GST screen, sets the alert title, and starts the GST fetch,
     * whose result arrives later in onEndParsingResponse.
     */
    public void initializeGstInfo() {
        activity.binding.rlGstInfo.setOnClickListener(addGSTDetailsListener);
        View GstInfoAlertLayout = activity.findViewById(R.id.gst_info_alert_layout);
        TextView title = GstInfoAlertLayout.findViewById(R.id.alert_layout_title);
        title.setText(activity.getString(R.string.gst_info));
        fetchGstDetails();
    }



    private void fetchGstDetails(){
        // Requests GST_INFO with this handler as the listener; the parsed response is delivered to
        // onEndParsingResponse.
        new ViaOkHttpClient<>(activity, HttpLinks.LINK.GST_INFO, null, this, "", "", "").execute();
    }



    @Override
    public void onEndParsingResponse(UserGstDataResponse userGstDataResponse) {
        // A null response leaves any earlier GST state untouched. Otherwise the response is always
        // kept, and outside B2B apps the first entry marked selected becomes the selected detail,
        // with its display number shown on the GST row.
        if (userGstDataResponse != null) {

            activity.userGstDataResponse = userGstDataResponse;

            // B2B apps do not preselect a GST detail
            if (!AppTypeController.isB2BApp(activity.getApplicationContext())) {

                if (userGstDataResponse.isGstDataPresent()) {
                    Collection<UserGstDetail> gstCollection = userGstDataResponse.getGstNoToState().values();

                    if (null != gstCollection) {
                        for (UserGstDetail detail : gstCollection) {
                            if (detail.isSelected()) {
                                activity.selectedUserGstDetail = detail;
                                activity.binding.tvAddGstDetails.setText(detail.getGstNoForDisplay());
                                break;
                            }
                        }
                    }
                }

            }

        }
    }
    /**
     * Opens the GST screen with the full response and one detail serialized as JSON. If data
     * exists but nothing is selected yet, the first value of getGstNoToState is sent as the
     * detail; the screen is started with request code 455.
     */
    View.OnClickListener addGSTDetailsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(activity, GSTDetailsActivity.class);


            UserGstDetail userGstDetail = activity.selectedUserGstDetail;

            if (activity.userGstDataResponse != null && activity.userGstDataResponse.isGstDataPresent() && activity.selectedUserGstDetail == null) {
                Collection<UserGstDetail> gstCollection = activity.userGstDataResponse.getGstNoToState().values();
                userGstDetail = gstCollection.iterator().next();
            }

            intent.putExtra("usergstdetails", Util.getJSON(activity.userGstDataResponse));
            intent.putExtra("usergstdetail", Util.getJSON(userGstDetail));

            activity.startActivityForResult(intent, 455);
        }
    };

    public void toggleDOBandBookSeat() {
    }

}
