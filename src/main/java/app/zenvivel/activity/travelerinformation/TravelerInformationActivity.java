package app.zenvivel.activity.travelerinformation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.common.PreferenceKey;
import app.util.EnumFactory;
import app.util.Util;
import app.zenvivel.PassengerCount;
import app.via.library.R;
import app.via.library.databinding.ActivityTravelersInformationBinding;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.common.gst.UserGstDataResponse;
import com.pelvevan.uapi.common.gst.UserGstDetail;
import com.pelvevan.uapi.flight.review.FlightReviewConditions;
import com.pelvevan.uapi.flight.review.FlightReviewResponse;
import com.pelvevan.uapi.flight.review.UserTravellerData;
import com.pelvevan.uapi.flight.ssr.v2.SelectedSSRTypeData;
import com.pelvevan.uapi.flight.book.FlightTravellersData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Traveller information of a flight booking: contact e-mail and mobile, one row per passenger
 * (PassengerDetailsActivity, request 200), add-ons (SsrSelectionActivity, request 786), GST
 * details (GSTDetailsActivity, request 455) and the corporate fields. Book / block run
 * BookingButtonOnClickHandler's checks and go on to the payment screen (request 1).
 */
public class TravelerInformationActivity extends BaseDefaultActivity {

    public ActivityTravelersInformationBinding binding;

    public FlightReviewResponse apResponse;
    public boolean isReturn;
    public boolean isInternational;
    public boolean isInsurance;
    public double insuranceAmount;
    public String insuranceDateReturnDate;
    public double markupAmount;
    public double addedMarkupAmount;
    public boolean isBlockingAllowed;
    public boolean isFlightBlockingAllowed;
    public boolean isBlockButtonPressed;

    public boolean isDOBRequired;
    public boolean isPassportRequired;
    public boolean isPassportApplicable;
    public boolean isPassportIssueDateRequire;
    public boolean isSeniorCitizenDocRequired;

    public UserTravellerData travellerConditions;
    public Boolean bookingReasonEnable;
    public Boolean departmentEnable;
    public Boolean employeeIdEnable;
    public Boolean missedSavingReasonEnable;

    public EnumFactory.PASSENGER_MAPPING passengerMapping;
    public LinkedHashMap<String, FlightTravellersData> passengerDetailsMap = new LinkedHashMap<>();
    public ArrayList<String> paxTitle;
    public PaxType paxType = PaxType.ADULT;
    public ArrayList<String> countriesWithCode;

    /** Add-ons chosen in SsrSelectionActivity (passenger/segment key -> chosen item). */
    public HashMap<String, Object> passengerSSRMap = new HashMap<>();
    public HashMap<String, Double> priceMap = new HashMap<>();
    public HashMap<Integer, HashMap<String, String>> selectedSeats = new HashMap<>();
    public HashMap<String, SelectedSSRTypeData> selectedSSRTypeMap = new HashMap<>();
    public double selectedSSRPrice;
    public boolean ssrSelected;
    public boolean ssrChangedEvenOnce;

    public UserGstDataResponse userGstDataResponse;
    public UserGstDetail selectedUserGstDetail;

    /** Set while a sub-screen opened from here is showing. */
    public boolean openActivity;
    public StringBuilder uiTrackDataBuilder = new StringBuilder();

    public TravelerInformationHandler travelerInformationHandler;
    public BookingButtonOnClickHandler buttonOnClickHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_travelers_information);
        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, R.string.title_activity_traveler_information);
        initializeDataFromIntent();

        travelerInformationHandler = new TravelerInformationHandler(this);
        travelerInformationHandler.setSpinnerAdapter();
        travelerInformationHandler.loadFromPreferences();
        if (passengerMapping == EnumFactory.PASSENGER_MAPPING.ONE_ADULT) {
            travelerInformationHandler.populateSinglePassenger();
        } else {
            travelerInformationHandler.populate();
        }
        travelerInformationHandler.initializeGstInfo();
        travelerInformationHandler.toggleSSRLayout(false);

        buttonOnClickHandler = new BookingButtonOnClickHandler(this);
        binding.bBook.setOnClickListener(buttonOnClickHandler);
        binding.bBookTicket.setOnClickListener(buttonOnClickHandler);
        binding.bBlock.setOnClickListener(buttonOnClickHandler);
        binding.bBlock.setVisibility(isBlockingAllowed && isFlightBlockingAllowed ? View.VISIBLE : View.GONE);
        binding.ssr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SSRHandler(TravelerInformationActivity.this).execute();
            }
        });
    }

    @Override
    public void initializeDataFromIntent() {
        Intent intent = getIntent();
        apResponse = Util.parseGson(FlightReviewResponse.class, intent.getStringExtra("flightRepricingResult"));
        isReturn = intent.getBooleanExtra("IS_RETURN", false);
        isInternational = intent.getBooleanExtra("IS_INTERNATIONAL", false);
        isInsurance = intent.getBooleanExtra("IS_INSURANCE", false);
        insuranceDateReturnDate = intent.getStringExtra("INSURANCE_RETURN_DATE");
        insuranceAmount = intent.getDoubleExtra("INSURANCE_AMOUNT", 0d);
        markupAmount = intent.getDoubleExtra("markup_amount", 0d);
        addedMarkupAmount = intent.getDoubleExtra("added_markup_amount", 0d);
        isBlockingAllowed = intent.getBooleanExtra("isblockable", false);
        isFlightBlockingAllowed = intent.getBooleanExtra("isFlightBlockEnabled", false);
        isSeniorCitizenDocRequired = intent.getBooleanExtra("isSeniorCitizenDocReq", false);

        FlightReviewConditions conditions = apResponse == null ? null : apResponse.getFlightReviewConditions();
        if (conditions != null) {
            isDOBRequired = conditions.getDOBRequired();
            isPassportApplicable = conditions.isPassportApplicable();
            isPassportRequired = conditions.isPassportMandatory();
            isPassportIssueDateRequire = conditions.isPassportIssueDateRequire();
        }
        travellerConditions = apResponse == null ? null : apResponse.getTravellerItineraryConditions();
        PreferenceManagerHelper.putObject(this, PreferenceKey.TRAVELLER_CONDITIONS, travellerConditions);
        if (travellerConditions != null) {
            bookingReasonEnable = travellerConditions.bookingReasonEnable();
            departmentEnable = travellerConditions.departmentEnable();
            employeeIdEnable = travellerConditions.employeeIdEnable();
            missedSavingReasonEnable = travellerConditions.missedSavingReasonEnable();
        }
        if (employeeIdEnable == null) {
            employeeIdEnable = false;
        }

        int adults = PassengerCount.getAdultCount(this);
        int passengers = PassengerCount.getTotalPaxCount(this);
        passengerMapping = adults == 1 && passengers == 1 && !isInternational
                ? EnumFactory.PASSENGER_MAPPING.ONE_ADULT : EnumFactory.PASSENGER_MAPPING.MULTIPLE_PASSENGERS;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        openActivity = false;
        if (requestCode == 200 && resultCode == 200 && data != null) {
            // PassengerDetailsHandler hands the passenger on as JSON
            FlightTravellersData passenger = Util.parseGson(FlightTravellersData.class, data.getStringExtra("passengerDetails"));
            String tag = data.getStringExtra("EditTextTag");
            if (passenger != null && tag != null) {
                travelerInformationHandler.fillDetails(passenger, tag);
            }
        } else if (requestCode == 455 && resultCode == 200 && data != null) {
            // GSTDetailsActivity hands the detail on as JSON
            selectedUserGstDetail = Util.parseGson(UserGstDetail.class, data.getStringExtra("usergstdetail"));
            travelerInformationHandler.initializeGstInfo();
        } else if (requestCode == 786 && resultCode == RESULT_OK && data != null) {
            passengerSSRMap = (HashMap<String, Object>) data.getSerializableExtra("passengerSsrMap");
            priceMap = (HashMap<String, Double>) data.getSerializableExtra("ssr_price_map");
            selectedSeats = (HashMap<Integer, HashMap<String, String>>) data.getSerializableExtra("selected_seats");
            selectedSSRTypeMap = (HashMap<String, SelectedSSRTypeData>) data.getSerializableExtra("seleceted_ssr");
            selectedSSRPrice = data.getDoubleExtra("total_price_ssr", 0d);
            ssrSelected = selectedSSRPrice > 0 || (passengerSSRMap != null && !passengerSSRMap.isEmpty())
                    || (selectedSeats != null && !selectedSeats.isEmpty());
            ssrChangedEvenOnce = true;
            if (passengerSSRMap == null) passengerSSRMap = new HashMap<>();
            if (priceMap == null) priceMap = new HashMap<>();
            if (selectedSeats == null) selectedSeats = new HashMap<>();
            if (selectedSSRTypeMap == null) selectedSSRTypeMap = new HashMap<>();
            travelerInformationHandler.toggleSSRLayout(ssrSelected);
        } else if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            isBlockButtonPressed = false;
        }
    }
}
