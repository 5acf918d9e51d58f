/*
 * Runs the enquiry form. It binds the views, prefills them from stored preferences and the
 * logged-in user, and lets the traveller pick a date from today up to one year ahead. On Send it
 * validates the input, tracks the event, saves the entries back to preferences and posts the
 * enquiry. The constructor only binds views, so initialize must be called afterwards to attach
 * listeners and prefill. Request data comes partly from the form and partly from the public fields
 * the activity filled from its Intent, and a non-null response shows a confirmation whose Close
 * button finishes the activity.
 */
package app.holiday.activity.holidaysendenquery;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import app.bus.activity.passengerdetail.BusPassengerTitleAdapter;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackHolidaySendEnquery;
import app.common.response.GenericResponseObject;
import app.holiday.holidaypackagedetail.request.HolidaySendEnqueryNetworkRequestObject;
import app.user.additional.UserInformation;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.NetworkLoggingUtils;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.common.edittext.MobileEditText;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.PrefUtils;

import java.util.Calendar;

public class HolidaySendEnqueryHandler implements ResponseParserListener<GenericResponseObject>
{
    Button bSendEnqury;
    EditText passengerName, etCountryCode, etDJourney, etMessage;
    MobileEditText etMobilePassenger;
    AutoCompleteTextView etEmail;
    TextView tvContactMessage;
    private HolidaySendEnqueryActivity activity;

    public HolidaySendEnqueryHandler(HolidaySendEnqueryActivity activity)
    {
        this.activity = activity;
        // Binds views at once, so the activity's content view must already be set when the handler
        // is constructed.
        bindViews();
    }

    private void bindViews()
    {
        passengerName = (EditText) activity.findViewById(R.id.passengerName);
        etMobilePassenger = (MobileEditText) activity.findViewById(R.id.etMobilePassenger);
        etCountryCode = (EditText) activity.findViewById(R.id.etCountryCode);
        etEmail = (AutoCompleteTextView) activity.findViewById(R.id.etEmail);
        etDJourney = (EditText) activity.findViewById(R.id.etDJourny);
        etMessage = (EditText) activity.findViewById(R.id.etMessage);
        bSendEnqury = (Button) activity.findViewById(R.id.bSendEnqury);
        tvContactMessage = (TextView) activity.findViewById(R.id.tvContactMessage);
    }

    public void initialize()
    {
        tvContactMessage.setVisibility(View.GONE);
        // Keeps a tap from focusing the field for typing, so the first tap reaches openDatepicker
        // and the date is entered through the picker.
        etDJourney.setFocusableInTouchMode(false);
        // Suggests the email addresses returned by NetworkLoggingUtils.getEmails as the user
        // types.
        etEmail.setAdapter(new BusPassengerTitleAdapter(activity, R.layout.payment_spinner_item, NetworkLoggingUtils.getEmails(activity)));
        setValueFromPreference();
        etDJourney.setOnClickListener(openDatepicker);
        bSendEnqury.setOnClickListener(executeSendEnquery);
    }

    /**
     * Last date chosen in the picker. It is null until the first pick, so a date restored from
     * preferences into the text field still opens the picker on today.
     */
    private Calendar journeyCalendar;
    View.OnClickListener openDatepicker = new View.OnClickListener()
    {
        public void onClick(final View v)
        {
            final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener()
            {
                // The picker's month is zero-based and is shown one-based without zero padding:
                // day 5 with selectedMonth 2 displays as 5/3/ followed by the year.
                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay)
                {
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.set(Calendar.YEAR, selectedYear);
                    selectedDate.set(Calendar.MONTH, selectedMonth);
                    selectedDate.set(Calendar.DATE, selectedDay);
                    String dayOfTheMonth = String.valueOf(selectedDate.get(java.util.Calendar.DAY_OF_MONTH));
                    String monthOfTheYear = String.valueOf(selectedDate.get(java.util.Calendar.MONTH) + 1);
                    String year = String.valueOf(selectedDate.get(java.util.Calendar.YEAR));
                    String selectedDateToDisplay = dayOfTheMonth + "/" + monthOfTheYear + "/" + year;

                    etDJourney.setText(selectedDateToDisplay);
                    // Remembered so the next opening of the picker starts on this date.
                    journeyCalendar = selectedDate;
                }
            };
            final Calendar todayDate = Calendar.getInstance();
            // One Year from current date
            final Calendar lastPossibleRetrundate = Calendar.getInstance();
            lastPossibleRetrundate.add(Calendar.YEAR, 1);
            DatePickerDialog journyDatePicker = null;
            // Reopens on the previously chosen date, otherwise on today.
            if (journeyCalendar != null)
            {
                journyDatePicker = new DatePickerDialog(new ContextThemeWrapper(activity, android.R.style
                        .Theme_Holo_Light_Dialog_NoActionBar), datePickerListener, journeyCalendar.get(Calendar.YEAR), journeyCalendar.get(Calendar.MONTH), journeyCalendar.get(Calendar.DAY_OF_MONTH));
            }
            else
            {
                journyDatePicker = new DatePickerDialog(new ContextThemeWrapper(activity, android.R.style
                        .Theme_Holo_Light_Dialog_NoActionBar), datePickerListener, todayDate.get(Calendar.YEAR), todayDate.get(Calendar.MONTH), todayDate.get(Calendar.DAY_OF_MONTH));
            }
            // Limits choices to today through one year from now; both bounds are taken at the
            // moment the dialog opens.
            journyDatePicker.getDatePicker().setMinDate(todayDate.getTimeInMillis());
            journyDatePicker.getDatePicker().setMaxDate(lastPossibleRetrundate.getTimeInMillis());
            String title = activity.getString(R.string.set_travel_date);
            journyDatePicker.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, title));
            // Hides the calendar view so only the plain date picker is shown.
            journyDatePicker.getDatePicker().setCalendarViewShown(false);
            UIUtilities.showDialogWithGreenDivider(activity, journyDatePicker);
        }
    };

    View.OnClickListener executeSendEnquery = new View.OnClickListener()
    {
        public void onClick(final View v)
        {
            executeSendEnqueryRequest();
        }
    };

    @Override
    public void onEndParsingResponse(GenericResponseObject responceObject)
    {
        // A null response shows nothing and leaves the screen open; any non-null response is
        // treated as success.
        if(responceObject != null)
        {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setMessage(R.string.send_enquery_success_message);
            dialogBuilder.setPositiveButton(activity.getString(R.string.close), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(final DialogInterface dialog, final int which)
                {
                    // Closing the confirmation ends the enquiry screen.
                    activity.finish();
                }
            });
            UIUtilities.showDialogWithGreenDivider(activity, dialogBuilder);

        }
    }

    public void executeSendEnqueryRequest()
    {
        // The task is built with this handler as its listener, so onEndParsingResponse receives
        // the parsed result.
        HttpRequestTask httpRequestTask = new HttpRequestTask<GenericResponseObject>(HttpLinks.LINK.HOLIDAY_SEND_ENQUERY, activity, this, "");
        // A failed check shows its message and returns before any tracking, saving or network
        // call.
        if (!checkPassengerDetails())
            return;
        // Track Holiday Send Enquery
        TrackHolidaySendEnquery holidaySendEnquery =  new TrackHolidaySendEnquery(activity.holidayCity.getCityName(), DateUtil.getPassportExpiryDateFromString(etDJourney.getText().toString()), activity.packageId, passengerName.getText().toString(), etEmail.getText().toString(), EnumFactory.ORDER_TYPE.HOLIDAYS_FLOW);
        TrackingEventHandler.trackEvent(activity, holidaySendEnquery.getEvent_primary_tracker(), holidaySendEnquery.getEventMap());

        EnhancedEcommerce.trackFinalBooking(activity);
        //Save Value in Preference
        saveValueInPreference();
        // Chooses the request shape: when the adult or child count is empty, the counts are left
        // out. Because the activity blanks all three counts together, the else branch always has
        // adult, child and room counts.
        if(StringUtil.isNullOrEmpty(activity.totalAdult) || StringUtil.isNullOrEmpty(activity.totalChild))
        {
            // Mobile is sent as the country code text directly followed by the number, with no
            // separator: code 91 and 1234567890 become 911234567890.
            httpRequestTask.setNameValuePairListFromNetworkRequestObject(new HolidaySendEnqueryNetworkRequestObject(activity.packageId, etCountryCode
                    .getText().toString() + etMobilePassenger.getText().toString(),
                    passengerName.getText().toString(), etEmail.getText().toString(),
                    activity.holidayCity.getCityName(), etMessage.getText().toString(), etDJourney.getText().toString()));
            httpRequestTask.startMyTask();
        }
        else
        {
            httpRequestTask.setNameValuePairListFromNetworkRequestObject(new HolidaySendEnqueryNetworkRequestObject(activity.packageId, etCountryCode
                    .getText().toString() + etMobilePassenger.getText().toString(),
                    passengerName.getText().toString(), etEmail.getText().toString(),
                    activity.holidayCity.getCityName(), etMessage.getText().toString(), etDJourney.getText().toString(), activity.totalAdult, activity
                            .totalChild, activity.totalRoom));
            httpRequestTask.startMyTask();
        }
    }

    /**
     * Checks the fields in the order name, mobile, email, date, and stops at the first failure,
     * showing a snackbar message for it.
     */
    private boolean checkPassengerDetails()
    {
        if (StringUtil.isNullOrEmpty(passengerName.getText().toString()))
        {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.holiday_valid_passenger));
            return false;
        }
        // Mobile must have 10 to 13 characters inclusive, so 9 or 14 characters are rejected.
        if (StringUtil.isNullOrEmpty(etMobilePassenger.getText().toString()) || etMobilePassenger.getText().toString().length() < 10 || etMobilePassenger
                .getText().toString().length() > 13)
        {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.enter_valid_mobile));
            return false;
        }

        if (StringUtil.isNullOrEmpty(etEmail.getText().toString()) || Util.isEmailValid(etEmail.getText().toString()) == false)
        {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.enter_valid_email_username));
            return false;
        }
        // Only checks that some date text exists.
        if (StringUtil.isNullOrEmpty(etDJourney.getText().toString()))
        {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.select_date));
            return false;
        }
        return true;
    }

    private void setValueFromPreference()
    {
        // Email prefers the login email and falls back to the stored traveller email, which may
        // set an empty string.
        String emailId = PrefUtils.getLoginEmail(activity);
        if (!StringUtil.isNullOrEmpty(emailId))
            etEmail.setText(emailId);
        else
        {
            emailId = PrefUtils.getLoginEmail(activity);
            if (!StringUtil.isNullOrEmpty(emailId) && !StringUtil.isNumber(emailId))
                etEmail.setText(emailId);
            else
            {
                emailId = PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_EMAIL_ID, "");
                etEmail.setText(emailId);
            }
        }

        // Mobile prefers the number saved by a previous enquiry, then the stored traveller mobile.
        String mobile = PreferenceManagerHelper.getString(activity, PreferenceKey.HOLIDAY_PASSENGER_MOBILE, "");
        if (StringUtil.isNullOrEmpty(mobile))
            mobile = PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_MOBILE_NUMBER, "");

        etMobilePassenger.setText(mobile);
        String name = PreferenceManagerHelper.getString(activity, PreferenceKey.HOLIDAY_PASSENGER_NAME, "");
        UserInformation userInformation = UIUtilities.getUserInformationByLoginStatus(activity);
        // Name comes from a previous enquiry, otherwise from the logged-in user's full name when
        // one is available.
        if (StringUtil.isNullOrEmpty(name) && userInformation != null && !StringUtil.isNullOrEmpty(userInformation.getFullName()))
            name = userInformation.getFullName();
        passengerName.setText(name);
        etMessage.setText(PreferenceManagerHelper.getString(activity, PreferenceKey.HOLIDAY_PASSENGER_MESSAGE, ""));
        // Restores the last saved travel date text; journeyCalendar stays null for it.
        etDJourney.setText(PreferenceManagerHelper.getString(activity, PreferenceKey.HOLIDAY_PASSENGER_TRAVEL_DATE, ""));
    }

    /**
     * Stores name, date, message and mobile, which setValueFromPreference reads back next time;
     * email and country code are not saved. It runs after validation but before the request
     * starts, so the values persist whatever the response.
     */
    private void saveValueInPreference()
    {
        PreferenceManagerHelper.putString(activity, PreferenceKey.HOLIDAY_PASSENGER_NAME, passengerName.getText().toString());
        PreferenceManagerHelper.putString(activity, PreferenceKey.HOLIDAY_PASSENGER_TRAVEL_DATE, etDJourney.getText().toString());
        PreferenceManagerHelper.putString(activity, PreferenceKey.HOLIDAY_PASSENGER_MESSAGE, etMessage.getText().toString());
        PreferenceManagerHelper.putString(activity, PreferenceKey.HOLIDAY_PASSENGER_MOBILE, etMobilePassenger.getText().toString());
    }
}
