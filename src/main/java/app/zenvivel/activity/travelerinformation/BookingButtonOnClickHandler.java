/*
 * Checks the traveller form on the traveler information screen, builds a flight booking request
 * from it and opens the payment option screen. A click runs a chain of getters that read views and
 * store values in fields, and each later step reads those fields. The first failing getter shows
 * its error and stops the chain. On success the contact details are saved and repricing starts,
 * either at once or after a blocking-message alert. This handler is passed to the repricing,
 * insurance and payment-fee handlers, so the later public steps rely on bookingRequest having
 * filled the fields first. It also wires the date pickers for date of birth and passport dates,
 * with birth-date bounds taken from passenger type and departure date.
 */
package app.zenvivel.activity.travelerinformation;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import app.common.PassengerDetail;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.db.PassengerDetailDB;
import app.util.CommonUtil;
import app.util.Constants;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.bookingConfirmation.InsuranceAmountHandler;
import app.zenvivel.activity.flightsearchresult.FlightSearchResultActivity;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.PaymentFeeV2Handler;
import app.zenvivel.activity.paymentoption.RepricingCheckHandler;
import app.zenvivel.common.edittext.MobileEditText;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.SelectedExtraServiceData;
import com.pelvevan.uapi.common.SelectedInsuranceData;
import com.pelvevan.uapi.common.book.CorporateTravelInfo;
import com.pelvevan.uapi.common.book.MissedSavingInfo;
import com.pelvevan.uapi.common.gst.OrderGstDataUpdateRequest;
import com.pelvevan.uapi.flight.book.DeliveryData;
import com.pelvevan.uapi.flight.book.FlightBookingRequest;
import com.pelvevan.uapi.flight.book.FlightTravellersData;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.ssr.v2.SSRTypeV2;
import com.pelvevan.uapi.flight.ssr.v2.SelectedSSRTypeData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Click listener for the booking and block buttons; it keeps a reference to the activity and reads
 * and writes many of its fields directly.
 */
public class BookingButtonOnClickHandler implements View.OnClickListener {


  public TravelerInformationActivity activity;
  /**
   * Built by executeBookRequest; getpassenger reads its traveller list, so it must be built before
   * that runs.
   */
  public FlightBookingRequest airBookingRequestObject;
  private DeliveryData deliveryData;
  private String emailId;
  private String countryCode = "";
  private String mobileNumber;
  private String firstName;
  private String lastName;
  private String missedSavingReason;
  /**
   * Created once in the constructor from the activity's flags as they stand at that moment.
   */
  private FetchPassengerDetails fetchPassengerDetails;
  private double totalAmount;
  /**
   * Last dates picked in each picker; each picker reopens at its saved date instead of its
   * default.
   */
  private Calendar dobCalendar, passportIssueCal, passportCalendar;
  /**
   * setMinDob sets these; a minDate or maxDate of 0 leaves that side of the date-of-birth picker
   * unbounded.
   */
  private Calendar minDOB = null;
  private long minDate = 0, maxDate = 0;
  /**
   * Separator inside the SSR selection keys built by checkPassengerSSR and generateSelectedKey.
   */
  private final String DELIM = "-";
  /**
   * getPassengers replaces this list on every run, so it only holds travellers from the latest
   * check.
   */
  private ArrayList<FlightTravellersData> passengerList = new ArrayList<>();
  private String depId;
  /**
   * Starts true, so outside the India domestic flow insurance is applied only after this is set to
   * false.
   */
  public boolean isInsuranceCancelled = true;
  private String bookingReason;
  private AutoCompleteTextView et;
  private String returnTime;
  private String onWordTime;
  private String countryName;

  /**
   * populate looks up views by id, so the activity's layout must already be set when this handler
   * is built.
   */
  public BookingButtonOnClickHandler(TravelerInformationActivity activity) {

    this.activity = activity;
    this.fetchPassengerDetails = new FetchPassengerDetails(this.activity,
        activity.isInternational,
        activity.isDOBRequired,
        activity.isReturn, activity.isPassportRequired, activity.isPassportApplicable,
        activity.isPassportIssueDateRequire, activity.isSeniorCitizenDocRequired,
        activity.employeeIdEnable
    );
    populate();
    setFlightTime();
  }

  /**
   * Only domestic trips get times: onward from the first flight detail, return from the first
   * detail flagged as a return. For international trips both fields stay null.
   */
  public void setFlightTime() {
    try {
      if (!activity.isInternational) {
        List<FlightData> flightDetails = activity.apResponse.getFlightDetails();
        onWordTime = DateUtil
            .formattedTimeString(flightDetails.get(0).getDepartureDetail().getTime());
        if (activity.isReturn) {
          for (int i = 0, size = activity.apResponse.getFlightDetails().size(); i < size; i++) {
            FlightData flightData = activity.apResponse.getFlightDetails().get(i);
            if (flightData.isReturn()) {
              returnTime = DateUtil
                  .formattedTimeString(flightData.getDepartureDetail().getTime());
              break;
            }
          }
        }
      }
    } catch (Exception e) {
      onWordTime = "";
      returnTime = "";
    }
  }

  @Override
  public void onClick(View v) {
    bookingRequest(v.getId());
  }

  private void bookingRequest(int viewId) {
    // Only a click on bBlock marks a block request; a click on any other button clears the flag.
    activity.isBlockButtonPressed = viewId == activity.binding.bBlock.getId();
    bookingRequest();
  }

  public void bookingRequest() {

    {
      // Order matters: && stops at the first false, and getDeliveryInformation reads the mobile
      // number and country code stored by validateISDCodeAndMobileNumber. getEmailId stores the
      // email it reads. Moving a getter ahead of the one that fills its data would build delivery
      // data from stale or null values.
      if (getPassengers()
          && getDepartmentId()
          && getBookingForReason()
          && getMissedSavingReason()
          && getEmailId()
          && validateISDCodeAndMobileNumber()
          && getDeliveryInformation()) {

        // Contact details are saved before repricing starts, so they persist even if later steps
        // stop.
        saveTravellerPreferences();
        String blockingMessage = KeyValueDatabase
            .getValueFor(activity, GKeyValueDatabase.KEY.BLOCKING_MSG);
        // When a blocking message is stored, repricing waits for the alert; its OK button runs
        // okclicklistener, which starts the same repricing as the else branch.
        if (!StringUtil.isNullOrEmpty(blockingMessage)) {
          UIUtilities.showConfirmationAlert(activity, R.string.important,
              blockingMessage,
              R.string.dialog_button_Ok, okclicklistener);
        } else {
          //execute re-pricing first
          RepricingCheckHandler repricingCheckHandler = new RepricingCheckHandler(activity, this);
          repricingCheckHandler.executeRePricing(false, false);
        }

      }
    }
  }

  /**
   * Public entry to the insurance step, which either prices insurance or goes straight to
   * executeBookRequest.
   */
  public void ExecuteInsuranceAlertDialog() {
    insuranceAlertDialog();
  }

  public void savePassenger(List<PassengerDetail> passengerDetailList) {
    PassengerDetailDB.addAll(activity, passengerDetailList);
  }

  /**
   * Builds the request from the fields the validation chain filled. totalAmount is only the base
   * fare; international insurance and SSR prices are added later to totalFare for the payment-fee
   * call.
   */
  public void executeBookRequest() {
    boolean isSSrPricePresent = false;
    apllyInsurance = false;
    totalAmount = activity.apResponse.getTotalFare();
    // Insurance goes into the request whenever it is chosen in the India app's domestic flow; in
    // other flows it goes in only if isInsuranceCancelled was cleared.
    if (activity.isInsurance && !activity.isInternational && CountryWiseFeatureController
        .isIndiaAppFlow(activity)) {
      apllyInsurance = true;
    } else if (activity.isInsurance && !isInsuranceCancelled) {
      apllyInsurance = true;
    }

    airBookingRequestObject =
        new FlightBookingRequest(activity.apResponse.getItineraryKey(), passengerList,
            deliveryData,
            ProductType.FLIGHT, getCorporateTravelInfo());
    if (apllyInsurance) {
      airBookingRequestObject.setSelectedExtraService(getSelectedExtraService());
    }
    // The block flag is sent only by the B2B app, and only when the block button started this
    // flow.
    if (AppTypeController.isB2BApp(activity.getApplicationContext()) && activity.isBlockButtonPressed) {
      airBookingRequestObject.setBlock(activity.isBlockButtonPressed);
    }

    // Missed-saving data is attached only when traveller conditions exist and a reason was typed.
    if (activity.travellerConditions != null && !StringUtil.isNullOrEmpty(missedSavingReason)) {
      airBookingRequestObject.setMissedSavingInfo(getMissedSavingInfo());
    }

    OrderGstDataUpdateRequest orderGstDataUpdateRequest = null;
    if (activity.selectedUserGstDetail != null) {
      orderGstDataUpdateRequest = new OrderGstDataUpdateRequest(activity.selectedUserGstDetail,
          activity.apResponse.getItineraryKey());
      airBookingRequestObject.setGstData(orderGstDataUpdateRequest);
    }

    // Written on every call; orderGstDataUpdateRequest is still null here when no GST detail was
    // selected.
    PreferenceManagerHelper
        .putString(activity, PreferenceKey.TRAVELLER_GST_INFO, Util.getJSON(orderGstDataUpdateRequest));
    // Must follow the construction above, since getpassenger reads traveller data from
    // airBookingRequestObject.
    savePassenger(getpassenger());
    // Example: fare 5000, international insurance 300 and SSRs 450 give totalFare 5750 and mark
    // extra prices present. Domestic insurance adds nothing here.
    double totalFare = totalAmount;
    if (activity.isInsurance && activity.isInternational) {
      totalFare = totalAmount + activity.insuranceAmount;
      isSSrPricePresent = true;
    }

    if (activity.ssrSelected) {
      totalFare = totalFare + activity.selectedSSRPrice;
      isSSrPricePresent = true;
    }

    // The stored fee defaults to "0" when absent, which does not count as a known fee.
    String paymentFeeAmount = PreferenceManagerHelper
        .getString(activity, PreferenceKey.PAYMENT_FEE, "0");
    // a known payment fee is reused unless extra priced items were added or SSRs changed
    if (!isSSrPricePresent && !activity.ssrChangedEvenOnce && CommonUtil
        .parseDouble(paymentFeeAmount, 0.0D) != 0.0D ||
        CountryWiseFeatureController
            .isFeatureEnabled(activity.getResources().getInteger(R.integer.payment_fee_zero_allow),
                ((B2CIndiaApp) activity.getApplicationContext()).countryBit)
        || !AppTypeController.isB2CApp(activity.getApplicationContext())) {
      exectueBookingRequestTask(airBookingRequestObject);
    } else {
      // Otherwise PaymentFeeV2Handler computes the fee on totalFare, including insurance and SSR
      // prices.
      activity.openActivity = true;
      PaymentFeeV2Handler paymentFeeV2Handler = new PaymentFeeV2Handler(activity,
          totalFare, ProductType.FLIGHT);
      paymentFeeV2Handler.executePaymentFee();
    }
  }

  /**
   * Uses the insurance code saved in preferences (empty if absent) and the activity's insurance
   * return date parsed as dd/MM/yyyy.
   */
  private SelectedExtraServiceData getSelectedExtraService() {
    SelectedExtraServiceData selectedExtraServiceData = new SelectedExtraServiceData();
    selectedExtraServiceData.setInsuranceData(
        new SelectedInsuranceData(
            PreferenceManagerHelper.getString(activity, PreferenceKey.INSURANCE_CODE, ""),
            DateUtil.getDateFromStringFormat(activity.insuranceDateReturnDate,
                "dd/MM/yyyy"))
    );
    return selectedExtraServiceData;
  }

  private MissedSavingInfo getMissedSavingInfo() {
    MissedSavingInfo missedSavingInfo = new MissedSavingInfo();
    // The amount is set only when positive; the reason is always set.
    if (activity.travellerConditions.getMissedSavingAmount() > 0.0) {
      missedSavingInfo.setAmount(activity.travellerConditions.getMissedSavingAmount());
    }
    missedSavingInfo.setReason(missedSavingReason);
    return missedSavingInfo;
  }

  /**
   * Blank department or booking reason leaves that field unset in the corporate info.
   */
  public CorporateTravelInfo getCorporateTravelInfo() {
    CorporateTravelInfo corporateTravelInfo = new CorporateTravelInfo();
    if (!StringUtil.isNullOrEmpty(depId)) {
      corporateTravelInfo.setDepartmentName(depId);
    }
    if (!StringUtil.isNullOrEmpty(bookingReason)) {
      corporateTravelInfo.setBookingReason(bookingReason);
    }
    return corporateTravelInfo;
  }

  /**
   * For each traveller in the built request, a stored record that PassengerDetail.equals matches
   * is reused and updated in place. Otherwise a new record with an empty fourth field is made.
   * Type, date of birth and passport fields are then set from the request.
   */
  public List<PassengerDetail> getpassenger() {
    List<PassengerDetail> passengerLists = PassengerDetailDB.all(activity);
    List<PassengerDetail> passengerList = new ArrayList<>();
    for (FlightTravellersData data : airBookingRequestObject.getFlightTravellersData()) {
      PassengerDetail detail = new PassengerDetail(data.getTitle(), data.getFirstName(),
          data.getLastName(),
          "");
      if (passengerLists.contains(detail)) {
        detail = passengerLists.get(passengerLists.indexOf(detail));
        detail.setPassengerTitle(data.getTitle());
        detail.setPassengerFirstName(data.getFirstName());
        detail.setPassengerLastName(data.getLastName());
      }
      // The stored type is the passenger type's single-character code as a string.
      detail.setType(String.valueOf(data.getPassengerType().getSingleCharCode()));
      if (data.getDateOfBirth() != null) {
        detail.setDob(DateUtil.getPaxDOB(
            DateUtil.getCalendarFromTimeInMills(data.getDateOfBirth()).getTimeInMillis()));
      }
      if (data.getPassport() != null) {
        detail.setPassport(data.getPassport().getNumber());
        // Expiry dates are stored as dd/MM/yyyy text.
        detail.setExpDate(
            DateUtil.getDateStringFromTimeStamp(data.getPassport().getExpiryDate().getTime(),
                "dd/MM/yyyy"));
        detail.setNationality(data.getPassport().getNationality());
      }
      passengerList.add(detail);
    }
    return passengerList;
  }

  /**
   * Without a logged-in user the login screen opens and nothing is saved or launched.
   */
  public void exectueBookingRequestTask(FlightBookingRequest airBookingRequestObject) {
    if (!UIUtilities.isEbixUserLoggedIn(activity)) {
      UIUtilities.startLoginActivityBeforePayment(activity);
    } else {
      // Markup is sent only when countryBit is 2 and the amount is zero or more; in every other
      // case it is cleared to null.
      if (activity.markupAmount >= 0.0
          && ((B2CIndiaApp) activity.getApplicationContext()).countryBit == 2) {
        airBookingRequestObject.setMarkup(activity.markupAmount);
      } else {
        airBookingRequestObject.setMarkup(null);
      }
      // The full request is stored in the key-value database before launch, because the intent
      // carries only amounts, flags and contact data, not the request.
      KeyValueDatabase
          .saveObjectWithoutAsync(activity, GKeyValueDatabase.KEY.AIR_BOOKING_REQUEST_OBJECT,
              airBookingRequestObject);
      Intent intent = new Intent(activity, BookingPaymentOptionActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("product_flow", EnumFactory.PRODUCT_FLOW.AIRORDER.toString());
      String paymentOptionObj = Util.getJSON(KeyValueDatabase
          .getFlightPaymentConfigurationResponse(activity));
      intent.putExtra("paymentFlow", paymentOptionObj);
      intent.putExtra("email_id", emailId);
      intent.putExtra("mobile_number", mobileNumber);
      // amountToCharge is the base fare alone; insurance, SSR and markup amounts travel as
      // separate extras.
      intent.putExtra("amountToCharge", "" + totalAmount);
      intent.putExtra("IS_INSURANCE", apllyInsurance);
      intent.putExtra("total_price_ssr", activity.selectedSSRPrice);
      intent.putExtra("isSSRSelected", activity.ssrSelected);
      intent.putExtra("INSURANCE_AMOUNT", activity.insuranceAmount);
      intent.putExtra("added_markup_amount", activity.addedMarkupAmount);
      intent.putExtra("isblockable", activity.isBlockingAllowed);
      intent.putExtra("IS_INTERNATIONAL", activity.isInternational);
      intent.putExtra(Constants.ONWORD_TIME, onWordTime);
      intent.putExtra(Constants.RETURN_TIME, returnTime);
      intent.putExtra("isFlightBlockPressed", activity.isBlockButtonPressed);
      // Request code 1 identifies this payment screen's result in the activity.
      activity.startActivityForResult(intent, 1);
    }
  }

  /**
   * @param passengerMapping
   * @return true if have return false if miss any value
   */
  public boolean getSinglePassengerDetails(EnumFactory.PASSENGER_MAPPING passengerMapping) {
    switch (passengerMapping) {
      case ONE_ADULT:
        FlightTravellersData adult = fetchPassengerDetails
            .fetchSinglePassengerDetails(PaxType.ADULT, null);
        String adultKey = PaxType.ADULT.toString() + " 1";
        if (adult == null) {
          return false;
        } else {
          // A new map replaces any earlier one, so only this single adult remains.
          activity.passengerDetailsMap = new LinkedHashMap<>();
          activity.passengerDetailsMap.clear();
          activity.passengerDetailsMap.put(adultKey, adult);
          return true;
        }

    }
    return false;
  }

  /**
   * Opens the date-of-birth picker. setMinDob runs first because the bounds and default date
   * depend on the current passenger type and departure date.
   */
  View.OnClickListener dobOnClickListner = new View.OnClickListener() {

    DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear,
          int dayOfMonth) {
        // Writes the formatted date into etDOB, clears any error, and keeps the calendar so the
        // picker reopens on it.
        Calendar _tempDateCal = DateUtil.getCalendarForDate(year, monthOfYear, dayOfMonth);
        EditText _tempEditText = (EditText) activity.findViewById(R.id.etDOB);
        String paxDOB = DateUtil.getPaxDOB(_tempDateCal.getTimeInMillis());
        _tempEditText.setText(paxDOB);
        if (!StringUtil.isNullOrEmpty(paxDOB)) {
          _tempEditText.setError(null);
        }
        dobCalendar = _tempDateCal;
      }
    };

    @Override
    public void onClick(View v) {
      DatePickerDialog datePickerDialog;
      setMinDob();
      // With no date picked yet the picker opens at minDOB, which setMinDob leaves at the latest
      // allowed birth date.
      if (dobCalendar != null) {
        datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(activity,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar), listener,
            dobCalendar.get(Calendar.YEAR),
            dobCalendar.get(Calendar.MONTH), dobCalendar.get(Calendar.DAY_OF_MONTH));
      } else {
        datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(activity,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar), listener,
            minDOB.get(Calendar.YEAR),
            minDOB.get(Calendar.MONTH), minDOB.get(Calendar.DAY_OF_MONTH));
      }

      // Zero means no bound, such as the adult lower bound.
      if (minDate > 0) {
        datePickerDialog.getDatePicker().setMinDate(minDate);
      }
      if (maxDate > 0) {
        datePickerDialog.getDatePicker().setMaxDate(maxDate);
      }
      datePickerDialog.setCustomTitle(UIUtilities
          .setCustomDialogTitle(activity, activity.getString(R.string.set_birth_date)));
      datePickerDialog.getDatePicker().setCalendarViewShown(false);
      UIUtilities.showDialogWithGreenDivider(activity, datePickerDialog);
    }
  };

  /**
   * Opens the passport issue date picker at the last pick or today; the maximum is today, so a
   * future issue date can't be chosen.
   */
  View.OnClickListener passportIssueOnClickListner = new View.OnClickListener() {

    DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar _tempDateCal = DateUtil.getCalendarForDate(year, monthOfYear, dayOfMonth);
        EditText _tempEditText = (EditText) activity.findViewById(R.id.etPassportIssueDate);
        // Shows d/M/yyyy without zero padding; Calendar months start at 0, so month index 2 shows
        // as 3.
        _tempEditText.setText(
            _tempDateCal.get(Calendar.DAY_OF_MONTH) + "/" + (_tempDateCal.get(Calendar.MONTH) + 1)
                + "/" + _tempDateCal.get(
                Calendar.YEAR));
        _tempEditText.setError(null);
        passportIssueCal = _tempDateCal;
      }
    };

    @Override
    public void onClick(View v) {

      DatePickerDialog datePickerDialog;
      Calendar calendar = Calendar.getInstance();
      if (passportIssueCal != null) {
        datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(activity,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar), listener,
            passportIssueCal.get(Calendar.YEAR),
            passportIssueCal.get(Calendar.MONTH), passportIssueCal.get(Calendar.DAY_OF_MONTH)
        );
      } else {
        datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(activity,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar), listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        );
      }
      datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
      datePickerDialog.setCustomTitle(UIUtilities
          .setCustomDialogTitle(activity, activity.getString(R.string.set_issue_date)));
      datePickerDialog.getDatePicker().setCalendarViewShown(false);
      UIUtilities.showDialogWithGreenDivider(activity, datePickerDialog);
    }
  };

  /**
   * Opens the passport expiry picker at the last pick or today.
   */
  View.OnClickListener passportOnClickListner = new View.OnClickListener() {

    DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar _tempDateCal = DateUtil.getCalendarForDate(year, monthOfYear, dayOfMonth);
        EditText _tempEditText = (EditText) activity.findViewById(R.id.etPassportDate);
        _tempEditText.setText(_tempDateCal.get(Calendar.DAY_OF_MONTH) + "/"
            + (_tempDateCal.get(Calendar.MONTH) + 1) + "/" + _tempDateCal.get(Calendar.YEAR));
        _tempEditText.setError(null);
        passportCalendar = _tempDateCal;
      }
    };

    @Override
    public void onClick(View v) {
      DatePickerDialog datePickerDialog;
      Calendar calendar = Calendar.getInstance();
      if (passportCalendar != null) {
        datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(activity,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar), listener,
            passportCalendar.get(Calendar.YEAR),
            passportCalendar.get(Calendar.MONTH), passportCalendar.get(Calendar.DAY_OF_MONTH)
        );
      } else {
        datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(activity,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar), listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        );
      }
      // The minimum is 24 seconds before now, so today stays selectable while earlier days are
      // blocked.
      datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 24000);
      datePickerDialog.setCustomTitle(UIUtilities
          .setCustomDialogTitle(activity, activity.getString(R.string.set_expiry_date)));
      datePickerDialog.getDatePicker().setCalendarViewShown(false);
      UIUtilities.showDialogWithGreenDivider(activity, datePickerDialog);
    }
  };


  /**
   * Stores the email trimmed and lowercased, even when it fails validation; on failure the field
   * gets focus.
   */
  public boolean getEmailId() {
    et = (AutoCompleteTextView) activity.findViewById(R.id.etEmailIdPassenger);
    emailId = et.getText().toString().trim().toLowerCase();
    if (!Util.isEmailValid(emailId)) {
      UIUtilities.showErrorWithOkButton(activity, activity.getString(R.string.enter_valid_email));
      et.requestFocus();
      return false;
    } else {
      return true;
    }
  }

  /**
   * The ISD code must be present and pass Util.isValidISDCode; otherwise an error dialog shows and
   * the mobile number is not read.
   */
  public boolean validateISDCodeAndMobileNumber() {

    final EditText emailText = (EditText) activity.findViewById(R.id.etCountryCode);
    countryCode = emailText.getText().toString();
    if (StringUtil.isNullOrEmpty(countryCode) || !Util.isValidISDCode(countryCode)) {
      UIUtilities
          .showErrorWithOkButton(activity, activity.getString(R.string.empty_country_code));
      return false;
    }

    String getCountryCode = CountryWiseFeatureHandler.getCountryWiseISDCode(
        ((B2CIndiaApp) activity.getApplicationContext()).countryBit);
    // Tracking events fire when the typed code contains this country's ISD code.
    if (countryCode.contains(getCountryCode)) {
      Tracker.send(activity, Tracker.PRIMARY.FLIGHT_FLOW,
          Tracker.SECONDORY.FLIGHT_COUNTRY_CODE_CHANGED, EnumFactory.UTM_TRACK.FALSE);
      Tracker.send(activity, Tracker.PRIMARY.COUNTRY_CODE_CHANGE, countryCode);
    }

    final MobileEditText mobileText = (MobileEditText) activity
        .findViewById(R.id.etMobilePassenger);
    mobileNumber = mobileText.getText().toString();
    // A bad mobile number shows an error icon on the field instead of a dialog; MobileEditText's
    // isValid flag decides validity.
    if (StringUtil.isNullOrEmpty(mobileNumber) || !mobileText.isValid) {
      mobileText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error1, 0);
      mobileText.requestFocus();
      return false;
    }
    return true;
  }

  /**
   * For a single adult the map is first rebuilt from the form. The number of entries must equal
   * the PASSENGERS_COUNT preference. That preference defaults to -1, so a missing count always
   * fails.
   */
  public boolean getPassengers() {
    boolean isAll = false;
    if (activity.passengerMapping.equals(EnumFactory.PASSENGER_MAPPING.ONE_ADULT)) {
      isAll = getSinglePassengerDetails(activity.passengerMapping);
      if (!isAll) {
        return false;
      }
    }
    if (activity.passengerDetailsMap.isEmpty()
        || activity.passengerDetailsMap.size() != PreferenceManagerHelper
        .getInt(activity, PreferenceKey.PASSENGERS_COUNT, -1)) {
      UIUtilities
          .showErrorWithOkButton(activity, activity.getString(R.string.get_all_passengers));
      return false;
    } else {
      // A fresh list each run; a failure partway leaves only the travellers checked so far.
      passengerList = new ArrayList<>();
      for (Map.Entry<String, FlightTravellersData> entry : activity.passengerDetailsMap
          .entrySet()) {
        String key = entry.getKey();
        // Each entry needs a non-null traveller with first and last names, plus a date of birth or
        // senior-citizen id when the activity requires them.
        FlightTravellersData flightPassengerObject = entry.getValue();
        if (flightPassengerObject == null) {
          UIUtilities.showErrorWithOkButton(activity, activity.getString(R.string.get_all_passengers));
          return false;
        }
        firstName = flightPassengerObject.getFirstName();
        lastName = flightPassengerObject.getLastName();
        if (StringUtil.isNullOrEmpty(firstName) || StringUtil.isNullOrEmpty(lastName)) {
          UIUtilities.showErrorWithOkButton(activity, activity.getString(R.string.get_all_passengers));
          return false;
        }

        if (activity.isDOBRequired) {
          if (flightPassengerObject.getDateOfBirth() == null) {
            UIUtilities
                .showErrorWithOkButton(activity, activity.getString(R.string.please_provide_dob));
            return false;
          }
        }

        if (activity.isSeniorCitizenDocRequired) {
          if (flightPassengerObject.getOscaId() == null) {
            UIUtilities
                .showErrorWithOkButton(activity,
                    activity.getString(R.string.empty_senior_citizen_doc_id));
            return false;
          }
        }

        // The name is tracked before the duplicate check, so a rejected duplicate is still
        // tracked.
        activity.addToUITracker(firstName + " " + lastName);
        // Duplicates are found with FlightTravellersData.equals against travellers already
        // accepted in this run.
        if (passengerList.contains(flightPassengerObject)) {
          UIUtilities
              .showErrorWithOkButton(activity, activity.getString(R.string.two_passengers_different));
          return false;
        }
        // When the insurance flow has marked passports mandatory, every traveller needs passport
        // data.
        if (PreferenceManagerHelper
            .getBoolean(activity, PreferenceKey.INSURANCE_PASSPORT_MANDATORY, false)) {
          if (flightPassengerObject.getPassport() == null) {
            UIUtilities
                .showErrorWithOkButton(activity, activity.getString(R.string.fill_passport_detail));
            return false;
          }
        }
        // SSRs are attached before the traveller is added, so each listed traveller carries this
        // run's SSR list or null.
        checkPassengerSSR(key, flightPassengerObject);
        passengerList.add(flightPassengerObject);
      }
      return true;
    }
  }

  /**
   * Gathers the meal, baggage and seat selections made for one traveller. Loop bounds are the
   * number of entries listed under each SSR type in the response. Example: a passenger code 'A'
   * with map key "ADULT 2" and meal index 0 gives "A 2-0-MEAL". Indexes missing from the selection
   * map are skipped.
   */
  private void checkPassengerSSR(String passengerCharCode,
      FlightTravellersData flightPassengerObject) {
    if (activity.selectedSSRTypeMap != null && !activity.selectedSSRTypeMap.isEmpty()
        && activity.apResponse.getSsrData() != null
        && activity.apResponse.getSsrData().getSsrHeap() != null
        && !activity.apResponse.getSsrData().getSsrHeap().isEmpty()) {
      ArrayList<SelectedSSRTypeData> selectedSSRTypeDatas = new ArrayList<>();
      String selectedKey;
      // A type missing from the SSR heap gets a count of 0, so its loop does not run.
      int mealCount =
          activity.apResponse.getSsrData().getSsrHeap().containsKey(SSRTypeV2.MEAL.name()) ?
              activity.apResponse.getSsrData().getSsrHeap()
                  .get(SSRTypeV2.MEAL.name()).size() : 0;
      int baggageCount =
          activity.apResponse.getSsrData().getSsrHeap().containsKey(SSRTypeV2.BAGGAGE.name()) ?
              activity.apResponse.getSsrData().getSsrHeap()
                  .get(SSRTypeV2.BAGGAGE.name()).size() : 0;
      int seatCount =
          activity.apResponse.getSsrData().getSsrHeap().containsKey(SSRTypeV2.SEAT.name()) ?
              activity.apResponse.getSsrData().getSsrHeap()
                  .get(SSRTypeV2.SEAT.name()).size() : 0;
      // passenger number is the last character of the map key, e.g. "ADULT 1"
      String passengerNumber = "" + passengerCharCode.charAt(passengerCharCode.length() - 1);
      for (int mealindex = 0; mealindex < mealCount; mealindex++) {
        selectedKey = flightPassengerObject.getPassengerType().getSingleCharCode()
            + " " + passengerNumber + DELIM + mealindex
            + DELIM + EnumFactory.SSR.MEAL.name();
        if (activity.selectedSSRTypeMap.containsKey(selectedKey)) {
          selectedSSRTypeDatas.add(activity.selectedSSRTypeMap.get(selectedKey));
        }
      }
      for (int baggageindex = 0; baggageindex < baggageCount; baggageindex++) {
        selectedKey = flightPassengerObject.getPassengerType().getSingleCharCode()
            + " "
            + passengerNumber + DELIM + baggageindex
            + DELIM + EnumFactory.SSR.BAGGAGE.name();
        if (activity.selectedSSRTypeMap.containsKey(selectedKey)) {
          selectedSSRTypeDatas.add(activity.selectedSSRTypeMap.get(selectedKey));
        }
      }
      for (int seatIndex = 0; seatIndex < seatCount; seatIndex++) {
        selectedKey = generateSelectedKey(flightPassengerObject.getPassengerType().getSingleCharCode()
            , passengerNumber, seatIndex,
            EnumFactory.SSR.SEAT.name());
        if (activity.selectedSSRTypeMap.containsKey(selectedKey)) {
          selectedSSRTypeDatas.add(activity.selectedSSRTypeMap.get(selectedKey));
        }
      }
      // An empty list is set when this traveller picked nothing, even though other travellers did.
      flightPassengerObject.setSsr(selectedSSRTypeDatas);

    } else {
      // With no selections or no SSR data the list is cleared, so SSRs from an earlier click don't
      // linger.
      flightPassengerObject.setSsr(null);
    }
  }

  /**
   * Produces the same key format as the meal and baggage loops, so seat keys match those in
   * selectedSSRTypeMap.
   */
  private String generateSelectedKey(char singleCharCode, String passengerNumber, int index,
      String ssrType) {
    return singleCharCode + " " + passengerNumber + DELIM + index
        + DELIM + ssrType;
  }

  /**
   * Always returns true, so it ends the chain. The country code is blank when the COUNTRY_CODE_BIT
   * preference is 1 (also its default); otherwise it is the code validated earlier. Address fields
   * are empty strings, with a fixed state value.
   */
  public boolean getDeliveryInformation() {
    String countryCode;
    if (PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 1) == 1) {
      countryCode = "";
    } else {
      countryCode = this.countryCode;
    }
    deliveryData =
        new DeliveryData(mobileNumber, countryCode,
            emailId,
            "", "", "", "karnataka",
            CountryWiseFeatureHandler.getCountryName(
                ((B2CIndiaApp) activity.getApplicationContext()).countryBit));
    return true;
  }

  public void saveTravellerPreferences() {
    PreferenceManagerHelper.putString(activity, PreferenceKey.TRAVELLER_EMAIL_ID, emailId);
    PreferenceManagerHelper.putString(activity, PreferenceKey.TRAVELLER_COUNTRY_CODE, countryCode);
    PreferenceManagerHelper
        .putString(activity, PreferenceKey.TRAVELLER_MOBILE_NUMBER, mobileNumber);
  }

  /**
   * Turning off focus in touch mode makes a tap fire the click listener to open a picker, without
   * the keyboard. The issue-date field is hidden when the activity does not require it.
   */
  public void populate() {
    EditText dobEditText = (EditText) activity.findViewById(R.id.etDOB);
    dobEditText.setOnClickListener(dobOnClickListner);
    dobEditText.setFocusableInTouchMode(false);

    EditText passportEditText = (EditText) activity.findViewById(R.id.etPassportDate);
    passportEditText.setOnClickListener(passportOnClickListner);
    passportEditText.setFocusableInTouchMode(false);
    if (!activity.isPassportIssueDateRequire) {
      activity.findViewById(R.id.etPassportIssueDate).setVisibility(View.GONE);
    } else {
      EditText passportIssueEditText = (EditText) activity.findViewById(R.id.etPassportIssueDate);
      passportIssueEditText.setOnClickListener(passportIssueOnClickListner);
      passportIssueEditText.setFocusableInTouchMode(false);
    }
  }

  /**
   * Bounds keep the departure day and month and set the year to the current year minus an age.
   * Adult: latest birth date 12 years back (60 for a senior), no earliest. Child: from 12 years
   * back to 2 years back. Infant: from 2 years back to the current year. Example: child with
   * departure day 10 in year Y gives bounds day 10 of Y-12 and Y-2. Each case leaves minDOB on the
   * upper bound. Other passenger types keep the previous bounds.
   */
  protected void setMinDob() {
    minDOB = getMinDate();
    Calendar calendar = Calendar.getInstance();
    switch (activity.paxType) {

      case ADULT:
        boolean isSeniorCitizenSelected =
            PreferenceManagerHelper.getBoolean(activity, PreferenceKey.SENIOR_CITIZEN, false);
        if (!isSeniorCitizenSelected) {
          minDOB.set(Calendar.YEAR, (calendar.get(Calendar.YEAR) - 12));
        } else {
          minDOB.set(Calendar.YEAR, (calendar.get(Calendar.YEAR) - 60));
        }
        minDate = 0;
        maxDate = minDOB.getTimeInMillis();
        break;
      case CHILD:
        minDOB.set(Calendar.YEAR, (calendar.get(Calendar.YEAR) - 12));
        this.minDate = minDOB.getTimeInMillis();
        // A new calendar is needed because minDate already holds the first bound's millis; reusing
        // minDOB would move it.
        minDOB = getMinDate();
        minDOB.set(Calendar.YEAR, (calendar.get(Calendar.YEAR) - 2));
        this.maxDate = minDOB.getTimeInMillis();

        break;
      case INFANT:
        minDOB.set(Calendar.YEAR, (calendar.get(Calendar.YEAR) - 2));
        this.minDate = minDOB.getTimeInMillis();
        minDOB = getMinDate();
        minDOB.set(Calendar.YEAR, (calendar.get(Calendar.YEAR)));
        this.maxDate = minDOB.getTimeInMillis();
        break;
    }
  }

  /**
   * Copies the departure date's year, month and day, with today as the default, into a new
   * calendar that keeps the current time of day. A new object each call means edits in setMinDob
   * leave the stored date untouched.
   */
  private Calendar getMinDate() {
    Calendar minDate = Calendar.getInstance();
    Calendar departureCalendar = PreferenceManagerHelper
        .getCalendar(activity, PreferenceKey.DEPARTURE_DATE,
            Calendar.getInstance());
    minDate.set(Calendar.YEAR, departureCalendar.get(Calendar.YEAR));
    minDate.set(Calendar.MONTH, departureCalendar.get(Calendar.MONTH));
    minDate.set(Calendar.DAY_OF_MONTH, departureCalendar.get(Calendar.DAY_OF_MONTH));
    return minDate;
  }

  /**
   * OK on the blocking-message alert starts the same repricing bookingRequest starts when no
   * message exists.
   */
  DialogInterface.OnClickListener okclicklistener = new DialogInterface.OnClickListener() {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
      RepricingCheckHandler repricingCheckHandler = new RepricingCheckHandler(activity,
          BookingButtonOnClickHandler.this);
      repricingCheckHandler.executeRePricing(false, false);
    }
  };

  /**
   * Set by executeBookRequest and sent as the IS_INSURANCE extra, so it reflects the latest build.
   */
  private boolean apllyInsurance = false;
  /**
   * Returns to flight search results, clearing screens above it and finishing this one.
   */
  public DialogInterface.OnClickListener flightSearchResultOnclickListener = new DialogInterface.OnClickListener() {
    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
      Intent intent = new Intent(activity, FlightSearchResultActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivity(intent);
      activity.finish();
    }
  };

  /**
   * Insurance pricing is skipped when no insurance was chosen or in the India domestic flow.
   * Otherwise InsuranceAmountHandler prices it for the travellers accepted by getPassengers.
   */
  private void insuranceAlertDialog() {
    if (!activity.isInsurance || (!activity.isInternational && CountryWiseFeatureController
        .isIndiaAppFlow(activity))) {
      executeBookRequest();
    } else {
      InsuranceAmountHandler insuranceHandler = new InsuranceAmountHandler(this,
          activity, activity.insuranceDateReturnDate, passengerList);
      insuranceHandler.executePriceRequest();
    }
  }

  /**
   * A null flag means the field is off and passes. Otherwise the lowercased reason is stored; an
   * empty reason fails only when the flag is true.
   */
  public boolean getBookingForReason() {
    if (activity.bookingReasonEnable == null) {
      return true;
    }
    EditText reasonEditText = (EditText) activity.findViewById(R.id.etBookingReason);
    bookingReason = reasonEditText.getText().toString().trim().toLowerCase();
    if (StringUtil.isNullOrEmpty(bookingReason) && activity.bookingReasonEnable) {
      UIUtilities
          .setDefaultEditTextError(activity, R.string.enter_booking_reason, reasonEditText);
      reasonEditText.requestFocus();
      return false;
    } else {
      return true;
    }

  }

  /**
   * The spinner's placeholder text counts as no department. On failure the spinner reopens and the
   * form scrolls to the top, using the single-passenger scroll view if the layout has one, or else
   * the multi-passenger one.
   */
  public boolean getDepartmentId() {

    if (activity.departmentEnable == null) {
      return true;
    }
    Spinner spinner = (Spinner) activity.findViewById(R.id.spinnerDepartment);
    depId = spinner.getSelectedItem().toString();
    if (activity.departmentEnable && (
        StringUtil.isNullOrEmpty(depId) || depId
            .equalsIgnoreCase(activity.getString(R.string.department_spinner)))) {
      UIUtilities.showSnackBar(activity, R.string.empty_dept);
      performSpinnerOnClick(spinner);
      ScrollView sv = (ScrollView) activity.findViewById(R.id.svSinglePassengerDetail);
      if (sv == null) {
        sv = (ScrollView) activity.findViewById(R.id.svPassengerDetail);
      }
      sv.fullScroll(ScrollView.FOCUS_UP);
      return false;
    } else {
      return true;
    }


  }

  /**
   * Same pattern as the booking reason: a null flag passes, and an empty reason fails only when
   * required.
   */
  public boolean getMissedSavingReason() {
    if (activity.missedSavingReasonEnable == null) {
      return true;
    }
    EditText reasonEditText = (EditText) activity.findViewById(R.id.etMissedSaving);
    missedSavingReason = reasonEditText.getText().toString().trim().toLowerCase();
    if (StringUtil.isNullOrEmpty(missedSavingReason) && activity.missedSavingReasonEnable) {
      UIUtilities
          .setDefaultEditTextError(activity, R.string.enter_missed_saving, reasonEditText);
      reasonEditText.requestFocus();
      return false;
    } else {
      return true;
    }

  }

  /**
   * The Handler is created on the calling thread, so the click runs there after 200 ms; the new
   * thread only posts it.
   */
  private void performSpinnerOnClick(final Spinner spinner) {
    final Handler handler = new Handler();
    new Thread(new Runnable() {
      @Override
      public void run() {
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            spinner.performClick();
          }
        }, 200);
      }
    }).start();
  }
}
