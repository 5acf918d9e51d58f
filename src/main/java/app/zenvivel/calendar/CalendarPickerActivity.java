/*
 * Screen that lets the user pick one travel date, or a hotel check-in and check-out range, and
 * returns it to the calling screen as an activity result. onCreate reads the date type and the
 * last chosen date from the intent extras and derives the selectable window in
 * setCurrentAndNextYear. It then draws the calendar without prices and, for flight and bus trips,
 * asks FareCalendarHandler for minimum fares; the fare response calls initCalendarPickerView again
 * with a price map. The calendar widget calls back through ICalendarSendData: setFromDate and
 * setToDate update the range header, and setIntentData checks a single date and finishes with a
 * result code for its type. Departure dates are stored in preferences so that a later return-date
 * picker starts its window there.
 */
package app.zenvivel.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.common.eventtracker.TrackCalendar;
import app.countrywise.AppTypeController;
import app.flight.farecalendar.FareCalendarTimeOfDay;
import app.holiday.activity.holidaypassengerdetails.HolidayPriceCalendarHandler;
import app.util.Constants;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconRadioButton;

import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.ICalendarSendData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CalendarPickerActivity extends BaseDefaultActivity implements ICalendarSendData {

    /**
     * First and last selectable dates, set by setCurrentAndNextYear; they are used to init the
     * calendar and, in every callback, to drop dates outside the window.
     */
    private Calendar currentYearCalendar, nextYearCalendar;
    private TextView tvDateType, tvDateTypeLeft, tvDateTypeRight, tvBtnCancel, tvBtnDone, tvDateMonthLeft, tvDateMonthRight,
            tvDayYearLeft, tvDayYearRight, tvNoNights;
    private LinearLayout llDateType, llRangeHeader, llRangeFooter;
    private View focusLeft, focusRight;
    private CalendarPickerView calendarPickerView;
    /**
     * Hotel range ends in epoch millis, seeded from the intent extras, updated by setFromDate and
     * setToDate, and read by the Done button at tap time.
     */
    private long fromDate, toDate;
    /**
     * Holiday package prices; set only by the three-argument initCalendarPickerView, so the field
     * stays null until that runs, and setIntentData then returns holiday_package_valid as false.
     */
    private Map<String, String> holidayPriceMap;
    /**
     * Date preselected in single-date mode; it defaults to the current time when the extra is
     * absent.
     */
    private long lastTravelDate;
    private TravelDateType travelDateType;
    private Bundle intentBundle;
    private String sourceCity = "", destinationCity = "";
    /**
     * Fare filter code sent with each fare request: 1 is the whole day, and 2 to 5 match the four
     * time-range buttons.
     */
    public int timeOfDay;
    private RadioGroup rgTimeOfDay;
    /**
     * Time-of-day choice saved for the current route, or null when nothing was stored.
     */
    FareCalendarTimeOfDay fcTOD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIUtilities.setToolBar(this);
        UIUtilities.hideActionBar(this);
        KeyValueDatabase.getHolidaysMap(this);
        // Replaces the picker library's static date map, so each launch starts with an empty one.
        CalendarPickerView.dateCalMap = new HashMap<>();
        setContentView(R.layout.calendar_picker_activity);
        intentBundle = getIntent().getExtras();

        llDateType = (LinearLayout) findViewById(R.id.llDateType);
        llRangeHeader = (LinearLayout) findViewById(R.id.llRangeHeader);
        llRangeFooter = (LinearLayout) findViewById(R.id.llRangeFooter);
        tvDateType = (TextView) findViewById(R.id.tvDateType);
        tvDateTypeLeft = (TextView) findViewById(R.id.tvDateTypeLeft);
        focusLeft = (View) findViewById(R.id.focusLeft);
        focusRight = (View) findViewById(R.id.focusRight);
        tvDateTypeRight = (TextView) findViewById(R.id.tvDateTypeRight);
        tvBtnCancel = (TextView) findViewById(R.id.btnCancel);
        tvBtnDone = (TextView) findViewById(R.id.btnDone);
        tvDateMonthLeft = (TextView) findViewById(R.id.tvDateMonthLeft);
        tvNoNights = (TextView) findViewById(R.id.tvNoNights);
        tvDateMonthRight = (TextView) findViewById(R.id.tvDateMonthRight);
        tvDayYearLeft = (TextView) findViewById(R.id.tvDayYearLeft);
        tvDayYearRight = (TextView) findViewById(R.id.tvDayYearRight);
        rgTimeOfDay = (RadioGroup) findViewById(R.id.rgTimeOfDay);

        // Without extras only the view lookups run; travelDateType stays null and the calendar is
        // never initialised.
        if (null == intentBundle) {
            return;
        }

        // valueOf throws if the TravelTypeDate extra is missing or is not one of the enum constant
        // names.
        travelDateType = TravelDateType.valueOf(intentBundle.getString("TravelTypeDate"));

        lastTravelDate = intentBundle.getLong("lastTravelDate",
                Calendar.getInstance().getTimeInMillis());

        // This must run after the view lookups, because it shows header and footer views, and
        // before any initCalendarPickerView call, which reads the window bounds.
        setCurrentAndNextYear();

        calendarPickerView = (CalendarPickerView) findViewById(R.id.calendar_view);

        // A null list gives an empty map, so the first draw has no prices; for flights this runs
        // before sourceCity and destinationCity are read, so setShareData gets empty strings until
        // the fare response re-initialises the calendar.
        initCalendarPickerView(FareCalendarHandler.getDateMinPriceMap(null, this));
        if (isHolidayTravel()) {
            new HolidayPriceCalendarHandler(this, intentBundle.getString(Constants.PACKAGE_ID));
        }

        if (isFlightTravel()) {
            sourceCity = (String) intentBundle.get("sourceCity");
            destinationCity = (String) intentBundle.get("destinationCity");
            // The time-of-day row is shown only when both the country-wise flag and the app-type
            // flag are on; the saved choice is still restored and sent in either case.
            if (CountryWiseFeatureController.isFeatureEnabled(getResources().getInteger
                    (R.integer.timewise_calender),
                    ((B2CIndiaApp) getApplicationContext()).countryBit)
                    && UIUtilities.isAppWiseFeatureEnabled(
                    getResources().getInteger(R.integer.timewise_calender_app_type), getApplicationContext())) {
                findViewById(R.id.llTimeOfDay).setVisibility(View.VISIBLE);
            }

            // Restores timeOfDay before the listener is attached, so the check() calls inside
            // setRadioButtonText neither save a choice nor start a request.
            setRadioButtonText();
            rgTimeOfDay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Example: choosing rbBeforeThree gives 3, while rbEntireDay and any other id
                    // fall through to 1.
                    if (R.id.rbBeforeTen == i) {
                        timeOfDay = 2;
                    } else if (R.id.rbBeforeThree == i) {
                        timeOfDay = 3;
                    } else if (R.id.rbBeforeEight == i) {
                        timeOfDay = 4;
                    } else if (R.id.rbAfterEight == i) {
                        timeOfDay = 5;
                    } else {
                        timeOfDay = 1;
                    }
                    // The choice is saved per route together with its button id; for source A and
                    // destination B the key is "A_B_CACHE", and setRadioButtonText reads it back
                    // on the next launch.
                    KeyValueDatabase.saveValueFor(getApplicationContext(), FareCalendarHandler.getCacheKey(sourceCity, destinationCity),
                            new FareCalendarTimeOfDay(timeOfDay, i));
                    // Corporate apps keep the saved choice but never fetch fares.
                    if (AppTypeController.isCorpApp(getApplicationContext()))
                        return;

                    new FareCalendarHandler(CalendarPickerActivity.this).executeCheckRequest
                            (sourceCity, destinationCity, timeOfDay, false);
                }
            });

            if (AppTypeController.isCorpApp(getApplicationContext()))
                return;

            // Initial fare fetch, using the restored or default timeOfDay.
            new FareCalendarHandler(CalendarPickerActivity.this).executeCheckRequest(sourceCity,
                    destinationCity, timeOfDay, false);
        }

        if (isBusTravel()) {
            sourceCity = (String) intentBundle.get("sourceCity");
            destinationCity = (String) intentBundle.get("destinationCity");
            // Bus fares are always requested for the whole day; the true flag selects the bus
            // endpoint.
            timeOfDay = 1;
            new FareCalendarHandler(CalendarPickerActivity.this).executeCheckRequest(sourceCity,
                    destinationCity, timeOfDay, true);
        }
    }

    /**
     * True once more than ten minutes (10 * 60 * 1000 ms) have passed since the given time; for
     * example, a timestamp from 11 minutes ago counts as expired.
     */
    private boolean isCacheExpired(long fcLastModifiedMillis) {
        return fcLastModifiedMillis + 10 * 60 * 1000 < Calendar.getInstance().getTimeInMillis();
    }


    /**
     * Initializes the calendar picker according to the travel date type.
     *
     * @param holidayPriceMap map of dates to prices shown on the calendar
     */
    public void initCalendarPickerView(Map<String, String> holidayPriceMap) {

        Calendar currentDate = Calendar.getInstance();
        // Used only in single-date mode, as the preselected day.
        currentDate.setTimeInMillis(lastTravelDate);
        // Hotel check-in uses range mode, preselects both intent dates and fills both header sides
        // from them.
        if (travelDateType == TravelDateType.HOTEL_CHECK_IN_DATE) {
            ArrayList<Date> hotelCheckDates = new ArrayList<>();

            Calendar checkInCal = Calendar.getInstance();
            // Bundle.getLong returns 0, the epoch, when the extra is missing.
            checkInCal.setTimeInMillis(intentBundle.getLong("checkin_date"));

            Calendar checkOutCal = Calendar.getInstance();
            checkOutCal.setTimeInMillis(intentBundle.getLong("checkout_date"));

            hotelCheckDates.add(checkInCal.getTime());
            hotelCheckDates.add(checkOutCal.getTime());
            fromDate = checkInCal.getTimeInMillis();
            toDate = checkOutCal.getTimeInMillis();
            tvBtnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent output = new Intent();
                    output.putExtra("checkin_date", fromDate);
                    output.putExtra("checkout_date", toDate);
                    // Result code 424 carries fromDate and toDate as they stand at tap time, so
                    // every later range callback is included.
                    setResult(424, output);
                    finish();
                }
            });
            tvBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // Calendar.MONTH is zero-based, so it indexes DateUtil.month directly; DAY_OF_WEEK
            // runs from 1 (Sunday) to 7, hence the minus one below.
            tvDateMonthLeft.setText(checkInCal.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[checkInCal.get(Calendar.MONTH)]);
            tvDateMonthRight.setText(checkOutCal.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[checkOutCal.get(Calendar.MONTH)]);

            tvDayYearLeft.setText(DateUtil.days[checkInCal.get(Calendar.DAY_OF_WEEK) - 1] + " " + checkInCal.get(Calendar.YEAR));
            tvDayYearRight.setText(DateUtil.days[checkOutCal.get(Calendar.DAY_OF_WEEK) - 1] + " " + checkOutCal.get(Calendar.YEAR));
            tvDateTypeLeft.setText(getString(R.string.calendar_check_in));
            tvDateTypeRight.setText(getString(R.string.calendar_check_out));
            // Focus starts on the check-in side.
            focusRight.setVisibility(View.INVISIBLE);
            focusLeft.setVisibility(View.VISIBLE);
            // Local days, truncated, so a 47-hour gap shows as 1 night and a daylight-saving night still counts.
            tvNoNights.setText(DateUtil.getNumberOfDaysBetween(checkInCal.getTime(), checkOutCal.getTime()) + " " + getString(R.string.nights));
            calendarPickerView
                    .init(this, currentYearCalendar.getTime(), nextYearCalendar.getTime(), holidayPriceMap, KeyValueDatabase.getHolidaysMap(this))
                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                    .withSelectedDates(hotelCheckDates);
        } else {
            // Every other type, hotel check-out included, picks a single date.
            calendarPickerView
                    .init(this, currentYearCalendar.getTime(), nextYearCalendar.getTime(), holidayPriceMap, KeyValueDatabase.getHolidaysMap(this))
                    .inMode(CalendarPickerView.SelectionMode.SINGLE)
                    .withSelectedDate(currentDate.getTime());

        }

        // Share data is set only for flight types; B2C apps pass true and B2B apps pass false, and
        // any other app type sets nothing.
        if (travelDateType == TravelDateType.FLIGHT_DEPARTURE_DATE || travelDateType == TravelDateType.FLIGHT_RETURN_DATE) {
            if ((AppTypeController.isB2CApp(this))) {
                calendarPickerView.setShareData(true, sourceCity, destinationCity);
            } else if ((AppTypeController.isB2BApp(this))) {
                calendarPickerView.setShareData(false, sourceCity, destinationCity);
            }
        }
    }

    /**
     * Use this method to initialize calender picker for holiday packages.
     *
     * @param holidayPriceMap This map contains the dates that has holiday travel packages.
     * @param start           Initialises the calender picker with this date
     * @param end             Initialise the calender picker to this date
     */
    public void initCalendarPickerView(Map<String, String> holidayPriceMap, Calendar start, Calendar end) {
        // Kept so that setIntentData can check the pick; in the one-argument overload the
        // parameter of the same name shadows this field and never sets it.
        this.holidayPriceMap = holidayPriceMap;

        calendarPickerView.setProductTag("Holiday");

        // The window here comes from the caller, and its first day is preselected; the callbacks
        // still test picks against currentYearCalendar and nextYearCalendar.
        calendarPickerView
                .init(this, start.getTime(), end.getTime(), holidayPriceMap, KeyValueDatabase.getHolidaysMap(this))
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(start.getTime());
    }

    private void setCurrentAndNextYear() {

        // Both start at the current time; each case extends the end and may move the start.
        nextYearCalendar = Calendar.getInstance();
        currentYearCalendar = Calendar.getInstance();

        switch (travelDateType) {
            // A return flight cannot start before the stored departure date, and the start falls
            // back to now when none is stored.
            case FLIGHT_RETURN_DATE:
                nextYearCalendar.add(Calendar.YEAR, 1);
                currentYearCalendar.setTimeInMillis(
                        PreferenceManagerHelper.getLong(
                                this,
                                PreferenceKey.FLIGHT_DEPART_DATE,
                                System.currentTimeMillis()));
                break;
            case HOTEL_CHECK_IN_DATE:
                // Check-in shows both the range header and the footer.
                nextYearCalendar.add(Calendar.YEAR, 1);
                llRangeHeader.setVisibility(View.VISIBLE);
                llRangeFooter.setVisibility(View.VISIBLE);
                tvDateTypeLeft.setText(getString(R.string.calendar_check_in));
                break;
            case HOTEL_CHECK_OUT_DATE:
                nextYearCalendar.add(Calendar.YEAR, 1);
                // Check-out starts one day (86400000 ms = 24 h) after the stored check-in, so a
                // check-in stored at time T makes T + 24 h the first selectable moment.
                currentYearCalendar
                        .setTimeInMillis(
                                PreferenceManagerHelper.getLong(
                                        this,
                                        PreferenceKey.HOTEL_CHECKIN_DATE,
                                        System.currentTimeMillis())
                                        + 86400000L);
                // Check-out shows only the footer, not the header.
                llRangeFooter.setVisibility(View.VISIBLE);
                tvDateTypeRight.setText(getString(R.string.calendar_check_out));
                break;
            case BUS_RETURN_DATE:
                nextYearCalendar.add(Calendar.YEAR, 6);
                // A return bus cannot start before the stored bus departure date.
                currentYearCalendar.setTimeInMillis(PreferenceManagerHelper.getLong(this, PreferenceKey.BUS_DEPART_DATE,
                        System.currentTimeMillis()));
                break;
            case BUS_DEPARTURE_DATE:
                // Departure windows for bus and holiday trips end six months ahead.
                nextYearCalendar.add(Calendar.MONTH, 6);
                break;
            case HOLIDAY_DEPARTURE_DATE:
                nextYearCalendar.add(Calendar.MONTH, 6);
                break;

            default:
                // Covers flight departure: the window runs from now to one year ahead.
                nextYearCalendar.add(Calendar.YEAR, 1);
                break;
        }
    }

    /**
     * Value of the TravelTypeDate extra; it selects the date window, the selection mode, the fare
     * endpoint and the result code.
     */
    public enum TravelDateType {
        FLIGHT_DEPARTURE_DATE,
        FLIGHT_RETURN_DATE,
        BUS_DEPARTURE_DATE,
        BUS_RETURN_DATE,
        HOTEL_CHECK_IN_DATE,
        HOTEL_CHECK_OUT_DATE,
        HOLIDAY_DEPARTURE_DATE
    }

    //Communication Methods

    @Override
    public void setToDate(long date, boolean isLeft) {
        // Dates before the window start or after the window end are ignored, and nothing in the
        // header changes.
        if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(date, currentYearCalendar.getTimeInMillis(), true) || DateUtil.isFirstDateBeforeSecondDateExcludingTime(nextYearCalendar.getTimeInMillis(), date, true)) {
            return;
        }
        // Stores the check-out end that the Done button returns.
        toDate = date;
        if (isLeft) {
            focusLeft.setVisibility(View.VISIBLE);
            focusRight.setVisibility(View.INVISIBLE);
        } else {
            focusLeft.setVisibility(View.INVISIBLE);
            focusRight.setVisibility(View.VISIBLE);
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        tvDateMonthRight.setText(c.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[c.get(Calendar.MONTH)]);
        tvDayYearRight.setText(DateUtil.days[c.get(Calendar.DAY_OF_WEEK) - 1] + " " + c.get(Calendar.YEAR));
        // Nights are counted from the current fromDate to the new date.
        tvNoNights.setText(DateUtil.getNumberOfDaysBetween(new Date(fromDate), new Date(date)) + " " + getString(R.string.nights));
    }

    @Override
    public void setFromDate(long date, boolean isLeft) {
        // Same window check as in setToDate.
        if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(date, currentYearCalendar.getTimeInMillis(), true) || DateUtil.isFirstDateBeforeSecondDateExcludingTime(nextYearCalendar.getTimeInMillis(), date, true)) {
            return;
        }
        if (isLeft) {
            focusLeft.setVisibility(View.VISIBLE);
            focusRight.setVisibility(View.INVISIBLE);
        } else {
            focusLeft.setVisibility(View.INVISIBLE);
            focusRight.setVisibility(View.VISIBLE);
        }
        // Stores the check-in start that the Done button returns and that setToDate counts nights
        // from.
        fromDate = date;
        focusLeft.setVisibility(View.VISIBLE);
        focusRight.setVisibility(View.INVISIBLE);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        tvDateMonthLeft.setText(c.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[c.get(Calendar.MONTH)]);
        tvDayYearLeft.setText(DateUtil.days[c.get(Calendar.DAY_OF_WEEK) - 1] + " " + c.get(Calendar.YEAR));
    }

    @Override
    public void setIntentData(long dateMillis) {
        // The pick is tracked before any check, so picks rejected below are tracked too.
        TrackCalendar trackCalendar = new TrackCalendar(travelDateType.name(), DateUtil.getDateFromMills(dateMillis));
        TrackingEventHandler.trackEvent(this, trackCalendar.getEvent_primary_tracker(),
                trackCalendar.getEventMap());
        Intent data = new Intent();
        int resultCode = 0;
        boolean isHolidayPackageValid = true;
        // Each type sets its own result code; both hotel types fall to the default case and keep
        // code 0.
        switch (travelDateType) {
            case FLIGHT_DEPARTURE_DATE:
                // Stored so that a later return-date picker opens its window at this date (see
                // setCurrentAndNextYear).
                PreferenceManagerHelper.putLong(this, PreferenceKey.FLIGHT_DEPART_DATE, dateMillis);
                resultCode = 445;
                break;
            case FLIGHT_RETURN_DATE:
                long flightDepDateMillis = PreferenceManagerHelper.getLong(this, PreferenceKey.FLIGHT_DEPART_DATE,
                        System.currentTimeMillis());
                // A return earlier than the stored departure is ignored and the picker stays open;
                // the same moment passes because only a strictly later departure rejects it.
                if (flightDepDateMillis > dateMillis) {
                    return;
                }
                resultCode = 440;
                break;
            case BUS_DEPARTURE_DATE:
                // Stored for the bus return picker, as with flights.
                PreferenceManagerHelper.putLong(this, PreferenceKey.BUS_DEPART_DATE, dateMillis);
                resultCode = 450;
                break;
            case BUS_RETURN_DATE:
                long busDepDateMillis = PreferenceManagerHelper.getLong(this, PreferenceKey.BUS_DEPART_DATE,
                        System.currentTimeMillis());
                if (busDepDateMillis > dateMillis) {
                    return;
                }
                resultCode = 465;
                break;
            case HOLIDAY_DEPARTURE_DATE:
                resultCode = 830;
                // A holiday date is only valid once the package price map is known and contains it
                isHolidayPackageValid = false;
                if (holidayPriceMap != null) {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(dateMillis);
                    // The lookup key is the picked day formatted as yyyy-MM-dd.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String dateString = format.format(c.getTime());
                    if (!holidayPriceMap.containsKey(dateString)) {
                        UIUtilities.showSnackBar(this,
                                getString(R.string.package_is_not_available, format.format(c.getTime())));
                        return;
                    }
                    isHolidayPackageValid = true;
                }
                break;
            default:
        }
        // Window check for every type; it runs after a departure date may already have been
        // stored.
        if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(dateMillis, currentYearCalendar.getTimeInMillis(), true) || DateUtil.isFirstDateBeforeSecondDateExcludingTime(nextYearCalendar.getTimeInMillis(), dateMillis, true)) {
            return;
        }
        // The caller receives the picked millis and the holiday validity flag under the code
        // chosen above.
        data.putExtra("calendarDate", dateMillis);
        data.putExtra("holiday_package_valid", isHolidayPackageValid);
        setResult(resultCode, data);
        finish();
    }

    //End of Communication Methods

    //Fare calendar transaction methods

    private boolean isFlightTravel() {
        // travelDateType is non-null whenever this runs, because onCreate returns before any such
        // call when there are no extras.
        return travelDateType.equals(TravelDateType.FLIGHT_DEPARTURE_DATE)
                || travelDateType.equals(TravelDateType.FLIGHT_RETURN_DATE);
    }

    private boolean isBusTravel() {
        return travelDateType.equals(TravelDateType.BUS_DEPARTURE_DATE)
                || travelDateType.equals(TravelDateType.BUS_RETURN_DATE);
    }


    private boolean isHolidayTravel() {
        return travelDateType.equals(TravelDateType.HOLIDAY_DEPARTURE_DATE);
    }

    /**
     * Restores the route's saved time-of-day choice, or the whole-day default, then sets the four
     * time-range labels.
     */
    private void setRadioButtonText() {
        fcTOD = KeyValueDatabase.getObject(FareCalendarTimeOfDay.class, getApplicationContext(),
                FareCalendarHandler.getCacheKey(sourceCity, destinationCity), EnumFactory.REQUEST_TYPE.JSON);
        if (null == fcTOD) {
            rgTimeOfDay.check(R.id.rbEntireDay);
            timeOfDay = 1;
        } else {
            // Restores the button id and the code that the listener saved together.
            rgTimeOfDay.check(fcTOD.radioButtonId);
            timeOfDay = fcTOD.timeOfDay;
        }

        ((IconRadioButton) findViewById(R.id.rbBeforeTen)).setText("\ue62a"
                + "\n\n" + getString(R.string.before_10am));
        ((IconRadioButton) findViewById(R.id.rbBeforeThree)).setText("\ue62b"
                + "\n\n" + getString(R.string.after_10_before_3));
        ((IconRadioButton) findViewById(R.id.rbBeforeEight)).setText("\ue62c"
                + "\n\n" + getString(R.string.after_3_before_8));
        ((IconRadioButton) findViewById(R.id.rbAfterEight)).setText("\ue62d"
                + "\n\n" + getString(R.string.after_8));
    }
    //End of Fare calendar transaction methods
}
