/*
 * Collects one traveller's booking details: title, names, date of birth, passport, nationality,
 * frequent-flyer numbers, and optional senior-citizen and employee-id fields. onCreate reads flags
 * from the launch intent, creates a PassengerDetailsHandler, and then reads the passenger map and
 * the key of the passenger being edited; the first word of that key names the PaxType. If the map
 * already holds data for that key, the form is prefilled, and the handler's dob and passport
 * calendars are set at the same time. The handler also fills the spinners and serves as the submit
 * button's click listener. The passport and frequent-flyer sections can collapse behind headers
 * that toggle them open and shut.
 */
package app.zenvivel.activity.passengerdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;

import app.common.PassengerDetail;
import app.common.PreferenceKey;
import app.countrywise.AppTypeController;
import app.db.PassengerDetailDB;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.via.library.databinding.ActivityPassengerDetailsBinding;
import app.zenvivel.activity.base.ViaBaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.book.FlightTravellersData;
import com.pelvevan.uapi.flight.common.CarrierDesc;
import com.pelvevan.uapi.flight.review.UserTravellerData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class PassengerDetailsActivity extends ViaBaseDefaultActivity {
    public ArrayList<String> countriesWithCode;
    /**
     * Titles from the "paxTitles" extra. Index i here is taken to be spinner position i when a
     * saved title is selected.
     */
    public ArrayList<String> paxTitle;
    /**
     * Parsed from the first space-separated word of key.
     */
    public PaxType paxType;
    public boolean isInternational;
    public boolean isPassportRequired;
    public boolean isPassportApplicable;
    /**
     * Used only in the B2B app; every other app type hides the senior-citizen field.
     */
    public boolean isSeniorCitizenDocReq = false;
    public boolean isInsuranceApplied;
    public boolean isInsurance;
    /**
     * Carriers from the "carrier_set" extra. When prefilling, their iteration order is paired with
     * the order of the frequent-flyer child views.
     */
    public HashSet<CarrierDesc> frequentFlyerCarriers;
    /**
     * Identifies the passenger being edited, for example "ADULT 1", which splits into
     * PaxType.ADULT. It is also the lookup key in passengerDetailsMap.
     */
    public String key;
    public boolean isPassportIssueDateReq;
    /**
     * Replaced in initializeDataFromIntent by the map from the "PassengerDetailsList" extra. The
     * empty map from the constructor only keeps the field non-null until then.
     */
    public Map<String, FlightTravellersData> passengerDetailsMap;
    public ActivityPassengerDetailsBinding binding;

    private PassengerDetailsHandler passengerDetailsHandler = null;
    public boolean isDOBRequired = false;
    public boolean isReturn;
    public UserTravellerData travellerConditions;
    /**
     * Null when no traveller conditions are stored, and treated as false in setAppTypeView.
     */
    public Boolean employeeIdEnable;
    ArrayAdapter<String> spinnerArrayAdapter;

    public PassengerDetailsActivity() {
        this.passengerDetailsMap = new HashMap();
    }

    /**
     * First method called when activity launched
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passenger_details);
        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, R.string.title_activity_traveler_information);

        // Must run before initializeDataFromIntent, because togglePassportAndNationalityLayout
        // reads isInternational, isPassportApplicable, isInsuranceApplied and isPassportRequired.
        readBooleanData();

        validationRuleEditText();

        // Created before initializeDataFromIntent, which calls setSpinnerAdapter on the handler,
        // and setPassengerDetail may write the handler's calendars.
        passengerDetailsHandler = new PassengerDetailsHandler(this);
        initializeDataFromIntent();

        // Previously stored last names feed autocomplete on the last-name field. A threshold of 1
        // offers suggestions after one typed character.
        String[] arr = PreferenceManagerHelper.getArray(this, "passengerLastName");

        if (arr != null && arr.length > 0) {
            binding.singlePassengerDetailsLayout.etLastName.setThreshold(1);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, arr);
            binding.singlePassengerDetailsLayout.etLastName.setAdapter(adapter);
        }

        // Depends on paxType, which is set only in initializeDataFromIntent.
        toggleDobLayout();
        passengerDetailsHandler.populate();
        checkOnClickListeners();
        UIUtilities.hideKeyboard(this);
        binding.singlePassengerDetailsLayout.titleFilter.setFocusable(true);
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }

        // The passport section starts collapsed unless the insurance preference or the intent
        // makes the passport mandatory.
        if (!PreferenceManagerHelper.getBoolean(this, PreferenceKey.INSURANCE_PASSPORT_MANDATORY, false) && !isPassportRequired) {
            collapsePassportDetails();
        }

        // The frequent-flyer section collapses only when there is at least one carrier.
        if (frequentFlyerCarriers != null && frequentFlyerCarriers.size() != 0) {
            collapseFrequentFlyer();
        }
        setAppTypeView();

    }

    /**
     * sets view visibilty according to app type
     */
    private void setAppTypeView() {
        // The senior-citizen field is visible only for the B2B app when the intent requires it.
        // The employee-id layout is only ever switched to visible here, never hidden.
        if (AppTypeController.isB2BApp(getApplicationContext())) {
            if (isSeniorCitizenDocReq)
                binding.singlePassengerDetailsLayout.seniorCitizenDocId.setVisibility(View.VISIBLE);
            else
                binding.singlePassengerDetailsLayout.seniorCitizenDocId.setVisibility(View.GONE);
        } else {
            binding.singlePassengerDetailsLayout.seniorCitizenDocId.setVisibility(View.GONE);
        }

        if (employeeIdEnable != null && employeeIdEnable) {
            binding.singlePassengerDetailsLayout.llEmpId.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the passport content and installs a header click that flips it between open and
     * closed. While open, the up arrow and the "leave blank" elements show; while closed, the down
     * arrow and a plain line show.
     */
    private void collapsePassportDetails() {
        binding.singlePassengerDetailsLayout.llPassportDetailsContent.setVisibility(View.GONE);
        binding.singlePassengerDetailsLayout.passportDetailAlertLayout.tvArrow.setVisibility(View.VISIBLE);
        binding.singlePassengerDetailsLayout.passportDetailAlertLayout.llPassportLeaveBlank.setVisibility(View.GONE);
        binding.singlePassengerDetailsLayout.passportDetailAlertLayout.llLeaveBlankTraingle.setVisibility(View.GONE);
        binding.singlePassengerDetailsLayout.passportDetailAlertLayout.llLeaveBlankLine.setVisibility(View.VISIBLE);
        binding.singlePassengerDetailsLayout.passportDetailAlertLayout.llPassportDetailsHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.singlePassengerDetailsLayout.llPassportDetailsContent.getVisibility() == View.GONE) {
                    binding.singlePassengerDetailsLayout.llPassportDetailsContent.setVisibility(View.VISIBLE);
                    binding.singlePassengerDetailsLayout.passportDetailAlertLayout.tvArrow.setIconText(R.string.icon_up_arrow);
                    binding.singlePassengerDetailsLayout.passportDetailAlertLayout.llPassportLeaveBlank.setVisibility(View.VISIBLE);
                    binding.singlePassengerDetailsLayout.passportDetailAlertLayout.llLeaveBlankTraingle.setVisibility(View.VISIBLE);
                    binding.singlePassengerDetailsLayout.passportDetailAlertLayout.llLeaveBlankLine.setVisibility(View.GONE);
                } else {
                    binding.singlePassengerDetailsLayout.llPassportDetailsContent.setVisibility(View.GONE);
                    binding.singlePassengerDetailsLayout.passportDetailAlertLayout.tvArrow.setIconText(R.string.icon_down_arrow);
                    binding.singlePassengerDetailsLayout.passportDetailAlertLayout.llPassportLeaveBlank.setVisibility(View.GONE);
                    binding.singlePassengerDetailsLayout.passportDetailAlertLayout.llLeaveBlankTraingle.setVisibility(View.GONE);
                    binding.singlePassengerDetailsLayout.passportDetailAlertLayout.llLeaveBlankLine.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Same collapse-and-toggle behaviour as collapsePassportDetails, applied to the frequent-flyer
     * section.
     */
    private void collapseFrequentFlyer() {
        binding.singlePassengerDetailsLayout.llFrequentFlyerContent.setVisibility(View.GONE);
        binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.tvArrow.setVisibility(View.VISIBLE);
        binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.llFrequentFlyerLeaveBlank.setVisibility(View.GONE);
        binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.llLeaveBlankTraingle.setVisibility(View.GONE);
        binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.llLeaveBlankLine.setVisibility(View.VISIBLE);
        binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.llFrequentFlyerHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.singlePassengerDetailsLayout.llFrequentFlyerContent.getVisibility() == View.GONE) {
                    binding.singlePassengerDetailsLayout.llFrequentFlyerContent.setVisibility(View.VISIBLE);
                    binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.tvArrow.setIconText(R.string.icon_up_arrow);
                    binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.llFrequentFlyerLeaveBlank.setVisibility(View.VISIBLE);
                    binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.llLeaveBlankTraingle.setVisibility(View.VISIBLE);
                    binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.llLeaveBlankLine.setVisibility(View.GONE);
                } else {
                    binding.singlePassengerDetailsLayout.llFrequentFlyerContent.setVisibility(View.GONE);
                    binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.tvArrow.setIconText(R.string.icon_down_arrow);
                    binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.llFrequentFlyerLeaveBlank.setVisibility(View.GONE);
                    binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.llLeaveBlankTraingle.setVisibility(View.GONE);
                    binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.llLeaveBlankLine.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Returns result code 200 with an empty intent, not the default canceled result.
        setResult(200, new Intent());
        finish();
    }

    private void toggleDobLayout() {
        // Hides date of birth only for an adult when neither DOB nor insurance is required; every
        // other pax type always sees the field.
        if (paxType.equals(PaxType.ADULT) && !isDOBRequired && !isInsurance) {
            binding.singlePassengerDetailsLayout.etDOB.setVisibility(View.GONE);
        } else {
            binding.singlePassengerDetailsLayout.etDOB.setVisibility(View.VISIBLE);
        }
    }

    private void readBooleanData() {
        Intent passengerLaunchIntent = getIntent();
        Bundle globalBundle = passengerLaunchIntent.getExtras();
        // Bundle.getBoolean returns false for absent keys, so any flag the caller leaves out
        // counts as false. The extras bundle itself must be non-null.
        isInternational = globalBundle.getBoolean("IS_INTERNATIONAL");
        isPassportRequired = globalBundle.getBoolean("IS_PASSPORT_REQUIRED");
        isPassportApplicable = globalBundle.getBoolean("isPassportApplicable");
        isPassportIssueDateReq = globalBundle.getBoolean("isPassportIssueDateReq");
        isInsuranceApplied = globalBundle.getBoolean("isInsuranceApplied");
        isDOBRequired = globalBundle.getBoolean("isDobRequired");
        isReturn = globalBundle.getBoolean("isReturnFlight");
        isSeniorCitizenDocReq = globalBundle.getBoolean("isSeniorCitizenDocReq");
        travellerConditions = Util.parseGson(UserTravellerData.class, globalBundle.getString("travellerConditions"));
        // Replaces the travellerConditions just parsed from the intent with the value stored in
        // preferences, even when that stored value is null.
        initializeTravellerConditions();
    }

    /**
     * get user-traveller data object from share preference
     */
    private void initializeTravellerConditions() {
        travellerConditions = PreferenceManagerHelper.getObject(this, PreferenceKey.TRAVELLER_CONDITIONS, UserTravellerData.class);
        if (travellerConditions != null) {
            employeeIdEnable = travellerConditions.employeeIdEnable();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void initializeDataFromIntent() {
        Intent passengerLaunchIntent = getIntent();
        Bundle globalBundle = passengerLaunchIntent.getExtras();
        key = globalBundle.getString("EditTextTag");
        boolean flag = false;


        // Expects a HashMap in the "PassengerDetailsList" extra. Any other Serializable fails the
        // cast.
        passengerDetailsMap = (HashMap) globalBundle.getSerializable("PassengerDetailsList");
        // Prefill happens only when the key exists and maps to non-null data.
        if (passengerDetailsMap.containsKey(key) && passengerDetailsMap.get(key) != null) {
            flag = true;
        }
        togglePassportAndNationalityLayout();
        String[] temp = key.split(" ");
        // PaxType.valueOf throws if the first word of key is not a PaxType constant name.
        paxType = PaxType.valueOf(temp[0]);
        paxTitle = globalBundle.getStringArrayList("paxTitles");
        frequentFlyerCarriers = (HashSet<CarrierDesc>) globalBundle.getSerializable("carrier_set");


        // initialize the spinner adapter according to title
        passengerDetailsHandler.setSpinnerAdapter();

        // Run after the spinner adapter is set up and before any prefill.
        initSelectFromExistingPassenger();

        // setting passenger details if already filled
        if (flag) {
            setPassengerDetail(passengerDetailsMap.get(key), paxTitle);
        }
    }

    public List<PassengerDetail> getPassengerList() {
        return PassengerDetailDB.all(this);
    }

    /**
     * Hides the saved-passenger link when the DB holds no passengers. The tracking event is still
     * sent and the click listener still attached in that case.
     */
    private void initSelectFromExistingPassenger() {
        List<PassengerDetail> list = getPassengerList();
        if (ListUtil.isEmpty(list)) {
            binding.singlePassengerDetailsLayout.tvSavedPassenger.setVisibility(View.GONE);
        }
        Tracker.send(this, Tracker.PRIMARY.FLIGHT_FLOW, Tracker.SECONDORY.FLIGHT_CHOOSE_FROM_EXISTING_TRAVELLER_SHOW, EnumFactory.UTM_TRACK.FALSE);
        binding.singlePassengerDetailsLayout.tvSavedPassenger.setOnClickListener(new SetPassengerDetailHandler(this, isInternational, paxType));
    }

    private void togglePassportAndNationalityLayout() {

        // Shows the passport section only for international trips where a passport applies, or
        // where insurance is applied and the COUNTRY_CODE_BIT preference (default 1) is not 1. For
        // example, an international trip with insurance and bit 2 shows it. When the passport is
        // mandatory, the "leave blank" hint is hidden.
        if (isInternational && (isPassportApplicable || (isInsuranceApplied && PreferenceManagerHelper.getInt(this, PreferenceKey.COUNTRY_CODE_BIT, 1) != 1))) {
            binding.singlePassengerDetailsLayout.passportLayout.setVisibility(View.VISIBLE);
            if (PreferenceManagerHelper.getBoolean(this, PreferenceKey.INSURANCE_PASSPORT_MANDATORY, false) || isPassportRequired) {
                binding.singlePassengerDetailsLayout.passportDetailAlertLayout.llPassportLeaveBlank.setVisibility(View.GONE);
            }
        } else {
            binding.singlePassengerDetailsLayout.passportLayout.setVisibility(View.GONE);
        }
    }

    private void validationRuleEditText() {
    }

    public void checkOnClickListeners() {
        binding.bPassengerDetailsFilled.setOnClickListener(passengerDetailsHandler);

    }

    /**
     * The title is first reset to position 0. An index error while selecting the saved title also
     * falls back to 0.
     */
    public void setPassengerDetail(FlightTravellersData pdetail, ArrayList<String> paxTitle) {
        binding.singlePassengerDetailsLayout.titleFilter.setSelection(0);
        try {
            if (!StringUtil.isNullOrEmpty(pdetail.getTitle()))
                setPassengerTitle(binding.singlePassengerDetailsLayout.titleFilter, pdetail.getTitle(), paxTitle);
        } catch (ArrayIndexOutOfBoundsException e) {
            binding.singlePassengerDetailsLayout.titleFilter.setSelection(0);
        }
        binding.singlePassengerDetailsLayout.etFirstName.setText(pdetail.getFirstName());
        binding.singlePassengerDetailsLayout.etLastName.setText(pdetail.getLastName());
        if (pdetail.getDateOfBirth() != null) {
            // Turned off so that touching the prefilled date field does not take keyboard focus.
            // The parsed date goes into the handler's dobCalendar.
            binding.singlePassengerDetailsLayout.etDOB.setFocusableInTouchMode(false);
            binding.singlePassengerDetailsLayout.etDOB.setText(DateUtil.getPaxDOB(pdetail.getDateOfBirth().getTime()));
            Calendar c = Calendar.getInstance();
            c.setTime(pdetail.getDateOfBirth());
            passengerDetailsHandler.dobCalendar = c;
        }

        // Passport number, nationality and expiry are prefilled only for international trips.
        if (isInternational) {
            binding.singlePassengerDetailsLayout.etPassport.setText(pdetail.getPassportNumber());
            if (!StringUtil.isNullOrEmpty(pdetail.getNationality())) {
                // The loop does not stop at the first match, so the last item whose text contains
                // the nationality wins. If items 3 and 7 both contain it, item 7 is selected.
                for (int i = 0; i < binding.singlePassengerDetailsLayout.spinnerNationality.getAdapter().getCount(); i++) {
                    if (binding.singlePassengerDetailsLayout.spinnerNationality.getAdapter().getItem(i).toString().contains(pdetail.getNationality())) {
                        binding.singlePassengerDetailsLayout.spinnerNationality.setSelection(i);
                    }
                }
            }
            if (pdetail.getExpDate() != null) {
                // Expiry is shown as dd/MM/yyyy, and the same date is kept in the handler's
                // passportCalendar.
                binding.singlePassengerDetailsLayout.etPassportDate.setText(DateUtil.getDateStringFromTimeStamp(pdetail.getExpDate().getTime(), "dd/MM/yyyy"));
                Calendar c = Calendar.getInstance();
                c.setTime(pdetail.getExpDate());
                passengerDetailsHandler.passportCalendar = c;
            }
        }
        LinearLayout frequentFlyerLayout = binding.singlePassengerDetailsLayout.llFrequentFlyerContent;
        // Pairs the i-th child view with the i-th carrier in the set's iteration order. Each
        // child's hint becomes "<carrier name> Frequent Flyer", and its number is filled from the
        // map entry keyed by the carrier code, if there is one.
        if (frequentFlyerLayout.getChildCount() > 0) {
            int i = 0;

            for (CarrierDesc carrierDesc : frequentFlyerCarriers) {
                EditText et = ((EditText) frequentFlyerLayout.getChildAt(i).findViewById(R.id.etFrequentFlyerNumber));
                TextInputLayout til = ((TextInputLayout) frequentFlyerLayout.getChildAt(i).findViewById(R.id.tilFrequentFlyerNumber));
                if (til != null)
                    til.setHint(carrierDesc.getName() + " Frequent Flyer");
                if (et != null) {
                    Map<String, String> ffmap = pdetail.getFrequentFlierMap();
                    if (ffmap != null && ffmap.containsKey(carrierDesc.getCode()))
                        et.setText(ffmap.get(carrierDesc.getCode()));
                }
                i++;
            }
        }
    }

    /**
     * Matches titles case-insensitively and selects the first match. When nothing matches,
     * position 0 is selected.
     */
    private void setPassengerTitle(Spinner spinnerTitle, String title, ArrayList<String> paxTitle) {
        for (int i = 0; i < paxTitle.size(); i++) {
            if (title.equalsIgnoreCase(paxTitle.get(i))) {
                spinnerTitle.setSelection(i);
                return;
            }
        }
        spinnerTitle.setSelection(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Makes the myTravellers item visible on this screen.
        menu.findItem(R.id.myTravellers).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.myTravellers) {
            // Opens the list of saved passengers to pick from, using the same handler class as the
            // saved-passenger link.
            new SetPassengerDetailHandler(this, isInternational, paxType).showPassengers();
        }
        return super.onOptionsItemSelected(item);
    }


}
