/*
 * Runs the bus search form: it reads views from the host activity, keeps the current search in a
 * SaveBusFragment, and saves that object to preferences under BUS_FRAGMENT_PAGE whenever it
 * changes. Clicks open the city search activity (request codes 900 and 901) or the calendar picker
 * (450 and 465) through the fragment. Their results come back through setSourceString,
 * setDestinationString, setPickedOnwardDate and setPickedReturnDate. The order of calls matters:
 * the constructor binds views, loadFromPreferences must fill saveBusFragment and the two dates
 * before any listener or setter runs, and initializeUIElements attaches the listeners. Search
 * checks the request, saves it and starts the result screen with the search as JSON.
 */
package app.zenvivel.categories.bus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bus.activity.bussearchresult.BusSearchResultActivity;
import app.bus.activity.citiessearch.BusSourceDestinationSearchActivity;
import app.bus.searchbox.BusCityCode;
import app.bus.searchbox.BusSourceDestinationObject;
import app.bus.searchbox.SaveBusFragment;
import app.common.PreferenceKey;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.calendar.CalendarPickerActivity;
import app.zenvivel.categories.BusFragment;
import app.zenvivel.util.Log;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import java.util.Calendar;

public class BusFragmentHandler {
    LinearLayout lvDeparture;
    LinearLayout lvReturn;
    LinearLayout lvSource;
    LinearLayout lvDestination;
    LinearLayout addReturn;
    TextView tvSource;
    TextView tvDestination;
    Button search;
    TextView tvDeparture;
    TextView tvReturn;
    TextView cancelReturn;
    TextView tvBusSwapCity;

    /**
     * Current search state: route, dates, round-trip flag and passenger count. It stays null until
     * loadFromPreferences runs, and almost every listener and setter reads it.
     */
    private SaveBusFragment saveBusFragment;

    private Animation slideinDown;
    private Animation slideinUp;
    private Animation rotateAnimation;
    private BaseDefaultActivity activity;
    private BusFragment fragment;
    /**
     * Dates shown in the form. loadFromPreferences sets both, and for a one-way search returnDate
     * is the same Calendar as departDate, so the return picker opens on the departure day.
     */
    private Calendar departDate;
    private Calendar returnDate;

    public BusFragmentHandler(BusFragment fragment) {
        // This constructor keeps the fragment, which the listeners need because they start the
        // picker activities through it.
        this.activity = fragment.getBaseDefaultActivity();
        this.fragment = fragment;
        bindviews();
    }

    public BusFragmentHandler(BaseDefaultActivity activity) {
        this.activity = activity;
        bindviews();
    }

    /**
     * Loaded once from initializeUIElements, so the swap listener must not fire before then.
     */
    private void initializeAnimation() {
        slideinDown = AnimationUtils.loadAnimation(activity, R.anim.slide_in_down_flight);
        slideinUp = AnimationUtils.loadAnimation(activity, R.anim.slide_in_up_flight);
        rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_around_center_point);
    }

    /**
     * Swaps both the saved model objects and the displayed city names, so the two stay in step.
     * The swap is held only in memory until a later savePreferences call, then the swap icon
     * rotates and the two rows slide.
     */
    View.OnClickListener executeSwapRoute = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            BusSourceDestinationObject source = saveBusFragment.getSource();
            saveBusFragment.setSource(saveBusFragment.getDestination());
            saveBusFragment.setDestination(source);
            String s = tvDestination.getText().toString();
            tvDestination.setText(tvSource.getText().toString());
            tvSource.setText(s);
            tvBusSwapCity.startAnimation(rotateAnimation);
            lvSource.startAnimation(slideinDown);
            lvDestination.startAnimation(slideinUp);

        }
    };

    public void prepareBusSearchData(SaveBusFragment saveBusFragment) {
        Tracker.send(activity, Tracker.PRIMARY.BUSORDER, Tracker.SECONDORY.BUS_SEARCH_BUTTON, EnumFactory.UTM_TRACK.TRUE);
        if (!isRequestValid(saveBusFragment)) {
            return;
        }
        startBusSearchResultActivity(saveBusFragment);
    }

    /**
     * Looks the views up in the activity's hierarchy, not the fragment's, so the layout must
     * already be attached to the activity when a constructor runs. The return date view is cast to
     * EditText but kept as a TextView.
     */
    private void bindviews() {
        lvDeparture = (LinearLayout) activity.findViewById(R.id.lvDeparture);
        tvDeparture = (TextView) activity.findViewById(R.id.etDepartureDate);
        lvReturn = (LinearLayout) activity.findViewById(R.id.lvReturn);
        tvReturn = (EditText) activity.findViewById(R.id.etReturnDate);
        cancelReturn = (TextView) activity.findViewById(R.id.itCancelRT);
        addReturn = (LinearLayout) activity.findViewById(R.id.llAddReturn);
        lvSource = (LinearLayout) activity.findViewById(R.id.lvBusSource);
        lvDestination = (LinearLayout) activity.findViewById(R.id.lvBusDestination);
        tvSource = (TextView) activity.findViewById(R.id.tvBusSource);
        tvDestination = (TextView) activity.findViewById(R.id.tvBusDestination);
        search = (Button) activity.findViewById(R.id.btBusSearch);
        tvBusSwapCity = (TextView) activity.findViewById(R.id.tvBusSwapCity);
    }

    public void initializeUIElements(View view) {
        applyClickListeners();
        initializeAnimation();
    }

    /**
     * Request code 900 is also sent as the CITY_RESULT extra. The fragment gets the picked city
     * under 900 and passes it on to setSourceString.
     */
    View.OnClickListener sourceClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(activity, BusSourceDestinationSearchActivity.class);
            i.putExtra("CITY_RESULT", 900);
            fragment.startActivityForResult(i, 900);
        }
    };

    /**
     * Request code 901 marks a destination pick. The current source name is sent along so the
     * search screen knows which city the route starts from.
     */
    View.OnClickListener destClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(activity, BusSourceDestinationSearchActivity.class);
            i.putExtra("CITY_RESULT", 901);
            i.putExtra("sourceCity", tvSource.getText().toString());
            fragment.startActivityForResult(i, 901);
        }
    };

    /**
     * The row layouts and their inner text views share one listener each, so a tap anywhere on a
     * row acts the same. The "add return" row opens the same return picker as the return row.
     */
    public void applyClickListeners() {
        lvDeparture.setOnClickListener(departureOnClickListner);
        tvDeparture.setOnClickListener(departureOnClickListner);
        lvReturn.setOnClickListener(returnOnClickListener);
        tvReturn.setOnClickListener(returnOnClickListener);
        addReturn.setOnClickListener(returnOnClickListener);
        cancelReturn.setOnClickListener(cancelReturnOnClickListener);
        lvSource.setOnClickListener(sourceClickListner);
        tvSource.setOnClickListener(sourceClickListner);
        lvDestination.setOnClickListener(destClickListner);
        tvDestination.setOnClickListener(destClickListner);
        search.setOnClickListener(executeSearchRequest);
        tvBusSwapCity.setOnClickListener(executeSwapRoute);
    }

    /**
     * Request code 450 marks an onward pick. Both city ids and the current departure date go to
     * the picker, so saveBusFragment's source and destination must not be null.
     */
    View.OnClickListener departureOnClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            loadCalendarPickerView(CalendarPickerActivity.TravelDateType.BUS_DEPARTURE_DATE.name(), 450,
                    saveBusFragment.getSource().getCityCode().getId(), saveBusFragment.getDestination().getCityCode().getId(), departDate);
        }
    };

    /**
     * 465 is the request code for the return result. isReturn turns on only once a return date
     * comes back (setPickedReturnDate), so backing out of the picker leaves a one-way search.
     */
    View.OnClickListener returnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            loadCalendarPickerView(CalendarPickerActivity.TravelDateType.BUS_RETURN_DATE.name(), 465,
                    saveBusFragment.getSource().getCityCode().getId(), saveBusFragment.getDestination().getCityCode().getId(), returnDate);
        }
    };

    /**
     * Turns the search back into one-way: the "add return" row comes back and the return row
     * hides. savePreferences then sees isReturn false and calls setOnewatTrip on the saved object.
     */
    View.OnClickListener cancelReturnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            isReturn = false;
            addReturn.setVisibility(View.VISIBLE);
            lvReturn.setVisibility(View.GONE);
            savePreferences();
        }
    };

    /**
     * The handler's own round-trip flag. savePreferences copies it into saveBusFragment, so
     * toggling it without calling savePreferences leaves the saved search out of step.
     */
    private boolean isReturn = false;

    View.OnClickListener executeSearchRequest = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            prepareBusSearchData(saveBusFragment);
        }
    };

    /**
     * The int parameter is the request code, not a date. The picker's result comes back to the
     * fragment under that code, and lastTravelDate carries the date the picker should open on, in
     * epoch milliseconds.
     */
    private void loadCalendarPickerView(String type, int date, String sourceCity, String destCity, Calendar calendar) {
        Intent intent = new Intent(activity, CalendarPickerActivity.class);
        intent.putExtra("TravelTypeDate", type);
        intent.putExtra("lastTravelDate", calendar.getTimeInMillis());
        intent.putExtra("sourceCity", sourceCity);
        intent.putExtra("destinationCity", destCity);
        fragment.startActivityForResult(intent, date);
    }

    /**
     * Setting Departure date of Bus Search
     *
     * @param date
     */
    public void setPickedOnwardDate(long date) {

        // Today is rebuilt at 00:00:00 so the check compares days. A date earlier than today shows
        // invalidDate and changes nothing.
        Calendar calendarFromTimeInMills = DateUtil.getCalendarFromTimeInMills(date);
        Calendar current = Calendar.getInstance();
        current.set(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(calendarFromTimeInMills, current, true)) {
            UIUtilities.showSnackBar(activity, R.string.invalidDate);
            return;
        }
        departDate = calendarFromTimeInMills;
        String formatedDate = DateUtil.formatDate(calendarFromTimeInMills.getTimeInMillis());
        setDepartureDate(departDate);

        // Keeps the return date from falling before the new departure. For example, with a return
        // on the 12th, picking a departure on the 15th moves the return to the 15th. After this,
        // departDate and returnDate point to the same Calendar object.
        if (isReturn) {
            if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(returnDate, departDate, false)) {
                returnDate = calendarFromTimeInMills;
                saveBusFragment.setReturn(formatedDate);
                setReturnDate(calendarFromTimeInMills);
            }
        }
        saveBusFragment.setDateOfdeparture(formatedDate);
        savePreferences();
    }

    /**
     * Setting Return date of Bus Search
     *
     * @param date
     */
    public void setPickedReturnDate(long date) {
        // Same lower bound as the onward pick: any day before today is refused with a snackbar and
        // no state change.
        Calendar calendarFromTimeInMills = DateUtil.getCalendarFromTimeInMills(date);
        Calendar current = Calendar.getInstance();
        current.set(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(calendarFromTimeInMills, current, true)) {
            UIUtilities.showSnackBar(activity, R.string.invalidDate);
            return;
        }
        // The round-trip flag is set only after the date passes the check, so a refused pick
        // leaves a one-way search one-way.
        isReturn = true;
        returnDate = calendarFromTimeInMills;
        String formatedDate = DateUtil.formatDate(calendarFromTimeInMills.getTimeInMillis());

        setReturnDate(returnDate);
        // Moves the departure back when the new return comes before it. For example, with a
        // departure on the 15th, picking a return on the 12th makes both dates the 12th.
        if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(returnDate, departDate, false)) {
            departDate = calendarFromTimeInMills;
            saveBusFragment.setDateOfdeparture(formatedDate);
            setDepartureDate(calendarFromTimeInMills);
        }
        saveBusFragment.setReturn(formatedDate);
        lvReturn.setVisibility(View.VISIBLE);
        addReturn.setVisibility(View.GONE);
        savePreferences();
    }

    /**
     * Builds a label such as "day, 5 month" from DateUtil's name arrays. DAY_OF_WEEK runs 1 to 7
     * from Sunday, so 1 is subtracted to index days from 0, while MONTH is already 0-based.
     */
    public void setDepartureDate(Calendar depDate) {
        String ddate = DateUtil.days[depDate.get(Calendar.DAY_OF_WEEK) - 1] + ", " + depDate.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[depDate.get(Calendar.MONTH)];
        tvDeparture.setText(ddate);
    }

    public void setReturnDate(Calendar depDate) {
        String retdate = DateUtil.days[depDate.get(Calendar.DAY_OF_WEEK) - 1] + ", " + depDate.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[depDate.get(Calendar.MONTH)];
        tvReturn.setText(retdate);
    }

    public void setSourceString(BusSourceDestinationObject source) {
        saveBusFragment.setSource(source);
        savePreferences();
        tvSource.setText(source.getCityName());
    }

    /**
     * Brings the saved object in line with isReturn before writing it. Round trip but not stored
     * as one: returnDate is written into it, so returnDate must not be null then. Stored as round
     * trip but isReturn false: it becomes one-way.
     */
    public void savePreferences() {
        if (isReturn && !saveBusFragment.isRoundTrip()) {
            saveBusFragment.setReturn(DateUtil.formatDate(returnDate.getTimeInMillis()));
        }
        if (!isReturn && saveBusFragment.isRoundTrip()) {
            saveBusFragment.setOnewatTrip();
        }
        PreferenceManagerHelper.putObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, saveBusFragment);
    }

    public void setDestinationString(BusSourceDestinationObject destination) {
        saveBusFragment.setDestination(destination);
        savePreferences();
        tvDestination.setText(destination.getCityName());
    }

    /**
     * Runs every check instead of stopping at the first, so several messages can show at once. A
     * matching city id, compared ignoring case, raises an alert dialog instead of a snackbar.
     */
    public Boolean isRequestValid(SaveBusFragment saveBusFragment) {
        Boolean isRequestValid = true;
        if ((saveBusFragment.getSource() == null)) {
            UIUtilities.showSnackBar(activity, R.string.select_source);
            isRequestValid = false;
        }
        if (saveBusFragment.getDestination() == null) {
            UIUtilities.showSnackBar(activity, R.string.select_destination);
            isRequestValid = false;
        }

        if (saveBusFragment.getSource() != null && saveBusFragment.getDestination() != null
                && saveBusFragment.getSource().getCityCode().getId().equalsIgnoreCase(saveBusFragment.getDestination().getCityCode().getId())) {
            UIUtilities.showAlert(activity, activity.getString(R.string.invalid_source), activity.getString(R.string.error_same_source_destination),
                    activity.getString(R.string.dialog_button_Ok), null);
            isRequestValid = false;
        }
        Calendar currentCal = Calendar.getInstance();
        currentCal.set(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH), currentCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        if (StringUtil.isNullOrEmpty(saveBusFragment.getDateOfdeparture())) {
            UIUtilities.showSnackBar(activity, R.string.select_date);
            isRequestValid = false;
        } else if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(DateUtil.getCalendarFromString(saveBusFragment.getDateOfdeparture()), currentCal, true)) {
            UIUtilities.showSnackBar(activity, R.string.onward_date_cannot_be_before_current_date);
            isRequestValid = false;
        }

        // For a round trip the departure must pass DateUtil's before-return check, otherwise the
        // return-before-onward message shows.
        if (saveBusFragment.isRoundTrip() && !DateUtil.isFirstDateBeforeSecondDateExcludingTime(DateUtil.getCalendarFromString(saveBusFragment.getDateOfdeparture()), DateUtil.getCalendarFromString(saveBusFragment.getDateOfReturn()), false)) {
            UIUtilities.showSnackBar(activity, R.string.return_date_cannot_be_before_onward_date);
            isRequestValid = false;
        }

        // A passenger count of zero or below is quietly set to 1. The search is stored even when
        // some check fails, so the user's entries survive.
        if (saveBusFragment.getNumOfpassengers() <= 0) {
            saveBusFragment.setNumOfpassengers(1);
        }

        storeFragment(saveBusFragment);
        return isRequestValid;
    }

    private void storeFragment(SaveBusFragment bf) {
        try {
            if (bf != null) {
                PreferenceManagerHelper.putObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, bf);
            }
        } catch (Exception e) {

        }
    }


    /**
     * The whole search goes to the result screen as JSON in the bus_save_fragment extra.
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing result screen in the task and clears the
     * activities above it.
     */
    public void startBusSearchResultActivity(SaveBusFragment saveBusFragment) {
        Log.d("BusLog Start :", System.currentTimeMillis() + "");
        Intent intent = new Intent(activity, BusSearchResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String jsonBus = Util.getJSON(saveBusFragment);
        intent.putExtra("bus_save_fragment", jsonBus);
        activity.startActivity(intent);
    }

    /**
     * Falls back to a default search when nothing is stored. It then sets up isReturn and both
     * dates before the views are filled, because loadBusFragmentData reads isReturn.
     */
    public void loadFromPreferences() {
        saveBusFragment = PreferenceManagerHelper.getObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, SaveBusFragment.class);
        if (saveBusFragment == null) {
            saveBusFragment = getDefaultSaveBusFragment();
        }
        departDate = DateUtil.getCalendarFromString(saveBusFragment.getDateOfdeparture());
        isReturn = saveBusFragment.isRoundTrip();
        if (isReturn) {
            returnDate = DateUtil.getCalendarFromString(saveBusFragment.getDateOfReturn());
        } else {
            returnDate = departDate;
        }
        loadBusFragmentData(saveBusFragment);
    }

    /**
     * For a one-way search the return row keeps its current visibility, so only the round-trip
     * case switches the rows.
     */
    private void loadBusFragmentData(SaveBusFragment saveBusFragment) {
        tvSource.setText(saveBusFragment.getSource().getCityName());
        tvDestination.setText(saveBusFragment.getDestination().getCityName());
        setDepartureDate(DateUtil.getCalendarFromString(saveBusFragment.getDateOfdeparture()));
        if (isReturn) {
            Calendar retuenDate = DateUtil.getCalendarFromString(saveBusFragment.getDateOfReturn());
            lvReturn.setVisibility(View.VISIBLE);
            addReturn.setVisibility(View.GONE);
            setReturnDate(retuenDate);
        }
    }

    /**
     * The default route comes from string resources, dated today, with one passenger. It is
     * returned without being written to preferences.
     */
    private SaveBusFragment getDefaultSaveBusFragment() {
        BusSourceDestinationObject sourceObject = new BusSourceDestinationObject(activity.getResources().getString(R.string.bus_default_source),
                new BusCityCode(activity.getResources().getString(R.string.bus_default_source_city_code)));
        BusSourceDestinationObject destinationObject = new BusSourceDestinationObject(activity.getResources().getString(R.string.bus_default_destination),
                new BusCityCode(activity.getResources().getString(R.string.bus_default_destination_city_code)));

        return new SaveBusFragment(sourceObject, destinationObject, DateUtil.formatDate(System.currentTimeMillis()), 1);
    }

    /**
     * Stores a default bus search for the given route, dated today, when all values are present.
     *
     * @param activity
     * @param sourceCityCode
     * @param sourceCityName
     * @param destinationCityCode
     * @param destinationCityName
     */
    public static void setDefaultBSROFromDeepLink(Activity activity, String sourceCityCode, String sourceCityName,
                                                  String destinationCityCode, String destinationCityName) {
        if (StringUtil.isNullOrEmpty(sourceCityCode) || StringUtil.isNullOrEmpty(destinationCityCode)
                || StringUtil.isNullOrEmpty(sourceCityName) || StringUtil.isNullOrEmpty(destinationCityName)) {
            return;
        }
        // City names are capitalized word by word, split on spaces. The result overwrites any
        // search already stored under BUS_FRAGMENT_PAGE, so the form shows this route the next
        // time loadFromPreferences runs.
        BusSourceDestinationObject sourceObject = new BusSourceDestinationObject(StringUtil.capitalizeEveryWord(sourceCityName, " "), new BusCityCode(sourceCityCode));
        BusSourceDestinationObject destinationObject = new BusSourceDestinationObject
                (StringUtil.capitalizeEveryWord(destinationCityName, " "), new BusCityCode(destinationCityCode));

        SaveBusFragment saveBusFragment = new SaveBusFragment(sourceObject, destinationObject, DateUtil.formatDate(System.currentTimeMillis()), 1);
        PreferenceManagerHelper.putObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, saveBusFragment);
    }
}
