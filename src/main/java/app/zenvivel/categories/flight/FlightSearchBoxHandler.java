/*
 * Keeps a flight search request in step with the search form on a fragment's screen. Every tap,
 * picker result and dialog choice edits that request: sector 0 is the outbound leg and an optional
 * sector 1 is the mirrored return leg. After each such edit the request is saved as JSON under the
 * recent-search preference, and that same JSON is read back to rebuild the form on the next load.
 * The object must be set up in a fixed order: construct it, call initUIElements, then
 * loadFromPreferences. The two static methods build and save a request from deep-link values
 * without any view, and can open the results screen.
 */
package app.zenvivel.categories.flight;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.flight.farecalendar.FareCalendarTimeOfDay;
import app.util.CommonUtil;
import app.util.Constants;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.GoogleApi.MyLocationHandler;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.citiessearchbox.FlightSourceDestinationSearchBoxActivity;
import app.zenvivel.calendar.CalendarPickerActivity;
import app.zenvivel.calendar.FareCalendarHandler;
import app.zenvivel.categories.PredictedRoute;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.common.AirportDesc;
import com.pelvevan.uapi.flight.common.CabinClass;
import com.pelvevan.uapi.flight.common.Routing;
import com.pelvevan.uapi.flight.common.SectorInfo;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FlightSearchBoxHandler {

    /**
     * Host activity; all view lookups, preference reads and writes, dialogs and launched intents
     * go through it.
     */
    private final BaseDefaultActivity activity;
    /**
     * Created in initUIElements; loadTravellers and the traveller dialog push passenger counts
     * into it, so it must exist before loadFromPreferences runs.
     */
    public eFlightSearchBox mSearchBoxHandler;
    /**
     * Last chosen departure and return days, each passed to the calendar picker as its starting
     * date. In a one-way load, loadJournyDate makes both fields point to the same Calendar object.
     */
    public Calendar departDate;
    public Calendar returnDate;
    /**
     * True when the form is a round trip; sector 1 is read or written only while this holds and
     * the list has a second entry.
     */
    public boolean isReturn;
    CheckBox cbNonStop;
    Spinner sCabinClass;
    LinearLayout llCabinClassFilter;
    LinearLayout llClassName, llPassengerCount, lvSource, lvDestination, lvDepartDate, lvReturnDate, lvClassName;
    IconTextView imgDirectionIcon, addOneWay;
    EditText etPassengerCount, etDepartureDate, etReturnDate;
    TextView tvSourceCode, tvDestinationCode, returnText, tvClassType;
    LinearLayout addReturn, bAddFilter;
    ArrayAdapter<String> cabinClassAdapter;
    private View mFragmentView;
    /**
     * The request edited by every listener and setter; it is null until loadFromPreferences runs,
     * and the listeners dereference it.
     */
    private FlightSearchRequest fsro;
    private FlightFragment fragment;
    private Animation rotateAnimation;
    private Animation slideinDown;
    private Animation slideinUp;
    /**
     * Tracks whether the cabin-class filter panel is open; toggleView flips it.
     */
    private boolean isMoreOptionVisible = false;
    /**
     * Codes of sector 0's source and destination, kept so the calendar picker and fare lookups
     * need not read the request.
     */
    String sourceCode = "";
    String destCode = "";
    /****
     * OnClickListner Of Views Senario Starts *
     */
    View.OnClickListener sourceClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The picker's result comes back through the fragment's activity-result handling under
            // the same request code.
            Intent intent = new Intent(activity, FlightSourceDestinationSearchBoxActivity.class);
            intent.putExtra("CITY_RESULT", Constants.FLIGHT_RESULT_SOURCE);
            fragment.startActivityForResult(intent, Constants.FLIGHT_RESULT_SOURCE);
        }
    };
    View.OnClickListener destClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The destination picker also receives the current origin, serialized from sector 0,
            // so fsro must already be loaded.
            Intent intent = new Intent(activity, FlightSourceDestinationSearchBoxActivity.class);
            intent.putExtra("CITY_RESULT", Constants.FLIGHT_RESULT_DESTINATION);
            intent.putExtra("sourceCity", Util.getJSON(fsro.getSectorInfoList().get(0).getSource()));
            fragment.startActivityForResult(intent, Constants.FLIGHT_RESULT_DESTINATION);
        }
    };
    View.OnClickListener oneWayOnClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Going one-way removes only the second sector; the size check leaves a single-sector
            // list untouched, and the hidden return date keeps its last value.
            isReturn = false;
            returnText.setText(R.string.add_return);
            addReturn.setVisibility(View.VISIBLE);
            lvReturnDate.setVisibility(View.GONE);

            if (!ListUtil.isEmpty(fsro.getSectorInfoList()) && fsro.getSectorInfoList().size() > 1) {
                fsro.getSectorInfoList().remove(1);
            }
            savePreferences();
        }
    };
    public String isInternational = "N";
    View.OnClickListener classTypeOnClickLister = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showClassTypeDiagog();
        }
    };
    View.OnClickListener departureOnClickListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Departure is picked for the outbound direction, source code then destination code.
            loadCalendarPickerView(CalendarPickerActivity.TravelDateType.FLIGHT_DEPARTURE_DATE.name(), Constants.FLIGHT_DEPART_DATE_REQUEST_CODE, sourceCode, destCode, departDate);
        }
    };
    View.OnClickListener returnOnClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The return leg flies the other way, so the codes are passed in reverse order.
            loadCalendarPickerView(CalendarPickerActivity.TravelDateType.FLIGHT_RETURN_DATE.name(), Constants.FLIGHT_RETURN_DATE_REQUEST_CODE, destCode, sourceCode, returnDate);

        }
    };
    View.OnClickListener roundTripOnClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the flag and label change here; sector 1 is added later, in
            // setPickedReturnDate, once a return day is actually picked.
            returnText.setText(R.string.dateOfReturn_text_view);
            isReturn = true;

            loadCalendarPickerView(CalendarPickerActivity.TravelDateType.FLIGHT_RETURN_DATE.name(), Constants.FLIGHT_RETURN_DATE_REQUEST_CODE, destCode, sourceCode, returnDate);

            savePreferences();

        }
    };
    View.OnClickListener travellerPickerOnClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            travellerPickerDialog();
        }
    };
    View.OnClickListener imageRotateClickListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Swaps both ends of every sector, so a round trip stays mirrored: A→B plus B→A
            // becomes B→A plus A→B.
            if (!ListUtil.isEmpty(fsro.getSectorInfoList())) {
                for (SectorInfo psi : fsro.getSectorInfoList()) {
                    AirportDesc tmp = psi.getSource();
                    psi.setSource(psi.getDestination());
                    psi.setDestination(tmp);
                }
            }
            // The labels and the cached codes are refreshed from sector 0 only, since it drives
            // the form.
            setSourceUI(fsro.getSectorInfoList().get(0).getSource());
            setDestinationUI(fsro.getSectorInfoList().get(0).getDestination());
            imgDirectionIcon.startAnimation(rotateAnimation);
            lvSource.startAnimation(slideinDown);
            lvDestination.startAnimation(slideinUp);
            savePreferences();
        }
    };
    /**
     * Keeps no fragment or fragment view, both of which later lookups and picker launches use.
     */
    public FlightSearchBoxHandler(BaseDefaultActivity activity) {
        this.activity = activity;
        bindViews();
    }

    /**
     * Keeps the fragment so the picker activities are started from it and their results return to
     * it.
     */
    public FlightSearchBoxHandler(FlightFragment fragment) {
        this.activity = fragment.getBaseDefaultActivity();
        this.mFragmentView = fragment.mView;
        this.fragment = fragment;
        bindViews();
    }

    /**
     * A null airport is ignored. Otherwise the label reads "Name, CODE", the code is cached, and
     * the country is stored for the senior-citizen visibility check.
     */
    private void setDestinationUI(AirportDesc dest) {
        if (dest == null)
            return;
        tvDestinationCode.setText(dest.getName() + ", " + dest.getCode());
        destCode = dest.getCode();
        PreferenceManagerHelper.putString(activity, PreferenceKey.DESTINATION_COUNTRY_CODE, dest.getCountry());
    }

    /**
     * Same as setDestinationUI but for the origin; the stored source country feeds the same
     * visibility check.
     */
    private void setSourceUI(AirportDesc source) {
        if (source == null)
            return;
        tvSourceCode.setText(source.getName() + ", " + source.getCode());
        sourceCode = source.getCode();
        PreferenceManagerHelper.putString(activity, PreferenceKey.SOURCE_COUNTRY_CODE, source.getCountry());
    }

    /****
     *OnClickListner Of Views Senario Ends
     *****/

    private void bindViews() {
        // Views are found through the activity's window. The senior-citizen box listens for ticks:
        // ticking it opens the traveller dialog so the counts can be set, while unticking does
        // nothing.
        lvReturnDate = (LinearLayout) activity.findViewById(R.id.lvReturn);
        lvDepartDate = (LinearLayout) activity.findViewById(R.id.lvDeparture);
        lvClassName = (LinearLayout) activity.findViewById(R.id.lvClassName);
        llClassName = (LinearLayout) activity.findViewById(R.id.llClassName);
        tvClassType = (TextView) activity.findViewById(R.id.tvClassType);
        etReturnDate = (EditText) activity.findViewById(R.id.etReturnDate);
        etDepartureDate = (EditText) activity.findViewById(R.id.etDepartureDate);
        llPassengerCount = (LinearLayout) activity.findViewById(R.id.llPassengerCount);
        etPassengerCount = (EditText) activity.findViewById(R.id.etPassengerCount);
        imgDirectionIcon = (IconTextView) activity.findViewById(R.id.imgDirectionIcon);
        lvSource = (LinearLayout) activity.findViewById(R.id.lvSource);
        lvDestination = (LinearLayout) activity.findViewById(R.id.lvDestination);
        tvSourceCode = (TextView) activity.findViewById(R.id.etSource);
        tvDestinationCode = (TextView) activity.findViewById(R.id.etDestination);
        addReturn = (LinearLayout) activity.findViewById(R.id.llAddReturn);
        addOneWay = (IconTextView) activity.findViewById(R.id.itCancelRT);
        cbNonStop = (CheckBox) activity.findViewById(R.id.cbNonStop);
        returnText = (TextView) activity.findViewById(R.id.returnText);
        sCabinClass = (Spinner) activity.findViewById(R.id.sClass);
        bAddFilter = (LinearLayout) activity.findViewById(R.id.bAddFilter);
        llCabinClassFilter = (LinearLayout) activity.findViewById(R.id.llCabinClass);
        CheckBox cbSnrCitizen = (CheckBox) activity.findViewById(R.id.cbSeniorCitizen);
        cbSnrCitizen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    travellerPickerDialog();

            }
        });

        visibilityOfSeniorCitizenTab();

    }

    private void visibilityOfSeniorCitizenTab() {
        // The senior-citizen row is shown only when both stored countries are "Philippines" (also
        // the default when nothing is stored) and the app's countryBit equals 32. A route between
        // two other matching countries hides it.
        LinearLayout llSnrCitizen = (LinearLayout) mFragmentView.findViewById(R.id.llSeniorCitizen);
        String sCountry = PreferenceManagerHelper.getString(activity, PreferenceKey.SOURCE_COUNTRY_CODE, "Philippines");
        String dCountry = PreferenceManagerHelper.getString(activity, PreferenceKey.DESTINATION_COUNTRY_CODE, "Philippines");
        if (sCountry.equalsIgnoreCase(dCountry) && sCountry.equalsIgnoreCase("Philippines") && dCountry.equalsIgnoreCase("Philippines") && ((B2CIndiaApp) activity.getApplicationContext()).countryBit == 32) {
            llSnrCitizen.setVisibility(View.VISIBLE);
        } else
            llSnrCitizen.setVisibility(View.GONE);
    }

    public void initUIElements() {
        // The search-box helper must exist before any traveller counts are loaded; animations come
        // before listeners because the swap listener plays them.
        mSearchBoxHandler = new eFlightSearchBox(activity, this);
        initializeAnimation();
        initializeViewElements();
        applyClickListeners();
    }

    private void applyClickListeners() {
        lvClassName.setOnClickListener(classTypeOnClickLister);
        lvDepartDate.setOnClickListener(departureOnClickListner);
        etDepartureDate.setOnClickListener(departureOnClickListner);
        // lvReturnDate gets a listener twice; setOnClickListener keeps only the last one, so
        // tapping that row runs the round-trip listener, which also reopens the return picker.
        lvReturnDate.setOnClickListener(returnOnClickListner);
        etReturnDate.setOnClickListener(returnOnClickListner);
        addReturn.setOnClickListener(roundTripOnClickListner);
        lvReturnDate.setOnClickListener(roundTripOnClickListner);
        addOneWay.setOnClickListener(oneWayOnClickListner);
        llPassengerCount.setOnClickListener(travellerPickerOnClickListner);
        etPassengerCount.setOnClickListener(travellerPickerOnClickListner);
        lvSource.setOnClickListener(sourceClickListner);
        tvSourceCode.setOnClickListener(sourceClickListner);
        lvDestination.setOnClickListener(destClickListner);
        tvDestinationCode.setOnClickListener(destClickListner);
        mFragmentView.findViewById(R.id.imgDirectionIcon).setOnClickListener(imageRotateClickListner);

        bAddFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens or closes the filter panel; the scroll is posted so it runs after the
                    // new layout, letting fullScroll reach the panel's true bottom. Any exception
                    // thrown here is ignored.
                    toggleView();
                    mFragmentView.findViewById(R.id.svFlightSearchBox).post(new Runnable() {
                        public void run() {
                            ScrollView scrollView = (ScrollView) mFragmentView.findViewById(R.id.svFlightSearchBox);
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                } catch (Exception e) {
                }

            }
        });

    }

    private void toggleView() {
        // Closing the panel resets the request's cabin class to ALL, so a hidden choice cannot
        // narrow the search. The spinner keeps its shown selection.
        if (isMoreOptionVisible) {
            TextView arrow = (TextView) mFragmentView.findViewById(R.id.tvArrow);
            arrow.setText(activity.getString(R.string.icon_arrow_down));
            llCabinClassFilter.setVisibility(View.GONE);
            isMoreOptionVisible = false;
            if (fsro != null) {
                fsro.setCabinClass(CabinClass.ALL.name());
            }
        } else {
            TextView arrow = (TextView) mFragmentView.findViewById(R.id.tvArrow);
            arrow.setText(activity.getString(R.string.icon_arrow_up));
            llCabinClassFilter.setVisibility(View.VISIBLE);
            isMoreOptionVisible = true;
        }
    }

    public void setSourceString(AirportDesc source) {
        // The UI and the cached code are updated first. For a round trip, sector 1's destination
        // is set too, so the return leg lands at the new origin.
        setSourceUI(source);
        fsro.getSectorInfoList().get(0).setSource(source);
        if (isReturn && fsro.getSectorInfoList().size() > 1)
            fsro.getSectorInfoList().get(1).setDestination(source);
        savePreferences();
    }

    public void setDestinationString(AirportDesc dest) {

        // Sector 1's source mirrors the new destination. The fare calendar is then prefetched in
        // both directions, which relies on setDestinationUI having already refreshed destCode.
        fsro.getSectorInfoList().get(0).setDestination(dest);
        if (isReturn && fsro.getSectorInfoList().size() > 1)
            fsro.getSectorInfoList().get(1).setSource(dest);
        setDestinationUI(dest);

        loadFareCalendarPrice(sourceCode, destCode);
        loadFareCalendarPrice(destCode, sourceCode);
        savePreferences();
    }

    private void loadFareCalendarPrice(String sourceCode, String destCode) {
        // Reads the cached time-of-day setting stored for this route; if nothing is cached it uses
        // 1. It then starts a fare check for the route.
        FareCalendarTimeOfDay fareCalendarTimeOfDay = KeyValueDatabase.getObject(FareCalendarTimeOfDay.class, activity.getApplicationContext(), FareCalendarHandler.getCacheKey(sourceCode, destCode), EnumFactory.REQUEST_TYPE.JSON);
        int timeOfDay = (fareCalendarTimeOfDay == null ? 1 : fareCalendarTimeOfDay.timeOfDay);
        new FareCalendarHandler(activity).executeCheckRequest(sourceCode, destCode, timeOfDay, false);
    }

    /**
     * Start Activity for CalendarPickerView *
     */
    private void loadCalendarPickerView(String type, int calendarPickerCallerId, String sourceCityCode, String destinationCityCode, Calendar lastTravelCalendarDate) {
        // The picker gets both city codes, a travel-date type name and the last chosen day in
        // milliseconds. Its result comes back through the fragment under calendarPickerCallerId.
        Intent intent = new Intent(activity,
                CalendarPickerActivity.class);
        intent.putExtra("sourceCity", sourceCityCode);
        intent.putExtra("destinationCity", destinationCityCode);
        intent.putExtra("TravelTypeDate", type);
        intent.putExtra("lastTravelDate", lastTravelCalendarDate.getTimeInMillis());
        fragment.startActivityForResult(intent, calendarPickerCallerId);
    }

    public void setPickedDepartureDate(long millis) {
        // A day that the date helper reports as before today is rejected with a snackbar.
        // Otherwise, if the return is now earlier than the new departure, it is moved to the same
        // day. For example, a departure picked two days after the current return makes both legs
        // fly on that day.
        Calendar calendar = DateUtil.getCalendarFromTimeInMills(millis);
        if (!DateUtil.isFirstDateBeforeSecondDateExcludingTime(calendar, Calendar.getInstance(), true)) {
            departDate = calendar;
            if (isReturn && DateUtil.isFirstDateBeforeSecondDateExcludingTime(returnDate, calendar, false) && fsro.getSectorInfoList().size() > 1 && fsro.getSectorInfoList().get(1) != null) {
                returnDate = calendar;
                setReturnDate(calendar);
                fsro.getSectorInfoList().get(1).setDate(DateUtil.getDateOfFormat(DateUtil.getDateFromMills(calendar.getTimeInMillis()), "yyyy-MM-dd"));
            }
            // Sector dates are stored from the calendar formatted as yyyy-MM-dd, which drops the
            // time of day.
            fsro.getSectorInfoList().get(0).setDate(DateUtil.getDateOfFormat(DateUtil.getDateFromMills(calendar.getTimeInMillis()), "yyyy-MM-dd"));
            setDepartureDate(calendar);
            savePreferences();
        } else
            UIUtilities.showSnackBar(activity, R.string.invalidDate);

    }

    public void setPickedReturnDate(long millis) {
        // A return day before today is rejected. A return earlier than the departure pulls the
        // departure back to the same day, so the outbound never follows the return.
        Calendar calSelectedDate = DateUtil.getCalendarFromTimeInMills(millis);
        if (!DateUtil.isFirstDateBeforeSecondDateExcludingTime(calSelectedDate, Calendar.getInstance(), true)) {
            returnDate = calSelectedDate;
            if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(calSelectedDate, departDate, false)) {
                departDate = calSelectedDate;
                setDepartureDate(calSelectedDate);
                fsro.getSectorInfoList().get(0).setDate(DateUtil.getDateOfFormat(DateUtil.getDateFromMills(calSelectedDate.getTimeInMillis()), "yyyy-MM-dd"));
            }

            // With only the outbound sector present, a mirrored return sector is appended for the
            // picked day; otherwise the existing sector 1 is redated.
            if (fsro.getSectorInfoList().size() == 1)
                fsro.addSectorInfo(FlightSearchUtil.getReturnSectorInfo(fsro.getSectorInfoList().get(0), DateUtil.getDateOfFormat(DateUtil.getDateFromMills(calSelectedDate.getTimeInMillis()), "yyyy-MM-dd")));
            else
                fsro.getSectorInfoList().get(1).setDate(DateUtil.getDateOfFormat(DateUtil.getDateFromMills(calSelectedDate.getTimeInMillis()), "yyyy-MM-dd"));
            setReturnDate(calSelectedDate);
            addReturn.setVisibility(View.GONE);
            lvReturnDate.setVisibility(View.VISIBLE);
            savePreferences();
        } else {
            UIUtilities.showSnackBar(activity, R.string.invalidDate);
        }
    }

    public void travellerPickerDialog() {
        // Builds a three-wheel dialog for adults, children and infants, starting from the
        // request's current counts. Nothing changes until Set is pressed.
        AlertDialog.Builder stringBuilder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.traveller_count, null);

        final NumberPicker npAdult = (NumberPicker) dialogView
                .findViewById(R.id.npAdult);
        final NumberPicker npChild = (NumberPicker) dialogView
                .findViewById(R.id.npChild);
        final NumberPicker npInfant = (NumberPicker) dialogView
                .findViewById(R.id.npInfant);
        UIUtilities.setNumberPickerDividerColor(activity, npAdult, activity.getResources().getColor(R.color.new_bottle_green));
        UIUtilities.setNumberPickerDividerColor(activity, npChild, activity.getResources().getColor(R.color.new_bottle_green));
        UIUtilities.setNumberPickerDividerColor(activity, npInfant, activity.getResources().getColor(R.color.new_bottle_green));
        // Ranges: adults 1–9, children 0–8, infants 0–8.
        npAdult.setMaxValue(9);
        npAdult.setMinValue(1);
        npAdult.setValue(fsro.getPaxCount(PaxType.ADULT));
        npChild.setMaxValue(8);
        npChild.setMinValue(0);
        npChild.setValue(fsro.getPaxCount(PaxType.CHILD));
        npInfant.setMaxValue(8);
        npInfant.setMinValue(0);
        npInfant.setValue(fsro.getPaxCount(PaxType.INFANT));


        // When the senior-citizen box is ticked, the child and infant wheels are hidden and set to
        // zero, so only adults can be chosen.
        if (mFragmentView.findViewById(R.id.cbSeniorCitizen) != null && ((CheckBox) mFragmentView.findViewById(R.id.cbSeniorCitizen)).isChecked()) {
            dialogView.findViewById(R.id.childCountPicker).setVisibility(View.GONE);
            dialogView.findViewById(R.id.infantCountPicker).setVisibility(View.GONE);
            npChild.setValue(0);
            npInfant.setValue(0);

        }
        String dialogTitle = activity.getResources().getString(R.string.select_pax);
        stringBuilder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, dialogTitle))
                .setView(dialogView);

        stringBuilder.setPositiveButton(R.string.set,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The wheel values are written into the request's passenger map and set
                        // back on the request, then mirrored into the search box and the summary
                        // text.
                        HashMap<PaxType, Integer> passengerCounts = fsro.getPassengerCount();
                        passengerCounts.put(PaxType.ADULT, npAdult.getValue());
                        passengerCounts.put(PaxType.CHILD, npChild.getValue());
                        passengerCounts.put(PaxType.INFANT, npInfant.getValue());
                        // to update the first type FlightSearchRequest passenger counts
                        fsro.setPassengerCount(passengerCounts);
                        mSearchBoxHandler.setTravellerCounts(npAdult.getValue(),
                                npChild.getValue(), npInfant.getValue());
                        setTravelerOnTextView();
                        dialog.dismiss();

                    }
                });

        stringBuilder.setNegativeButton(R.string.dialog_button_Cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When the senior box is ticked, Cancel still writes counts. Adults keep
                        // their current value, while children and infants take the zeroed wheel
                        // values, so cancelling still clears them.
                        if (mFragmentView.findViewById(R.id.cbSeniorCitizen) != null) {
                            if (((CheckBox) mFragmentView.findViewById(R.id.cbSeniorCitizen)).isChecked()) {
                                HashMap<PaxType, Integer> passengerCounts = fsro.getPassengerCount();
                                passengerCounts.put(PaxType.ADULT, fsro.getPaxCount(PaxType.ADULT));
                                passengerCounts.put(PaxType.CHILD, npChild.getValue());
                                passengerCounts.put(PaxType.INFANT, npInfant.getValue());
                                // to update the first type FlightSearchRequest passenger counts
                                fsro.setPassengerCount(passengerCounts);

                                mSearchBoxHandler.setTravellerCounts(
                                        fsro.getPaxCount(PaxType.ADULT),
                                        npChild.getValue(), npInfant.getValue());
                                setTravelerOnTextView();
                            }
                            dialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                });

        UIUtilities.showDialogWithGreenDivider(activity, stringBuilder);
    }

    public void setTravelerOnTextView() {
        // A request with zero adults is raised to one before display. Counts of 2, 1 and 0 display
        // as "2 Adults, 1 Child, 0 Infants".
        if (fsro.getPaxCount(PaxType.ADULT) == 0) {
            fsro.getPassengerCount().put(PaxType.ADULT, 1);
        }
        etPassengerCount.setText(fsro.getPaxCount(PaxType.ADULT) + " Adults, " + fsro.getPaxCount(PaxType.CHILD) + " Child, " + fsro.getPaxCount(PaxType.INFANT) + " Infants");
    }

    public void loadFromPreferences() {
        // isReturn is cleared before the default is built, so any predicted route is requested as
        // one-way. An empty, missing or unparsable saved search falls back to the default. A
        // parsed one gets its round-trip flag from its sectors and has its preferred airline
        // cleared.
        String fsrStr = PreferenceManagerHelper.getString(activity, PreferenceKey.RECENTLY_SEARCHED_FLIGHT, null);
        isReturn = false;
        if (StringUtil.isNullOrEmpty(fsrStr)) {
            fsro = setDefaultValue();
        } else {
            fsro = Util.parseGson(FlightSearchRequest.class, fsrStr);
        }
        if (fsro == null) {
            fsro = setDefaultValue();
        } else {
            isReturn = FlightSearchUtil.isRoundTrip(fsro);
            fsro.setPreferredAirline(null);
        }
        randerUIElement();
    }

    private void loadJournyDate() {
        // A saved departure in the past is replaced by the current time and written back to sector
        // 0. The departure is then moved 1500 ms later.
        departDate = DateUtil.getCalendarFromTimeInMills(fsro.getSectorInfoList().get(0).getDate());
        Calendar now = Calendar.getInstance();
        if (departDate.compareTo(now) < 0) {
            departDate = now;
            fsro.getSectorInfoList().get(0).setDate(departDate.getTime());
        }
        departDate.setTimeInMillis(departDate.getTimeInMillis() + 1500L);
        // A one-way search reuses the departure calendar as the return, so the hidden return field
        // still shows a sensible day.
        if (FlightSearchUtil.isRoundTrip(fsro)) {
            returnDate = DateUtil.getCalendarFromTimeInMills(fsro.getSectorInfoList().get(1).getDate());
        } else returnDate = departDate;
        setReturnDate(returnDate);
        setDepartureDate(departDate);
    }

    private void loadJourneyType() {
        // Round trip shows the return-date row and hides the add-return button; one-way does the
        // reverse.
        if (isReturn) {
            returnText.setText(R.string.dateOfReturn_text_view);
            addReturn.setVisibility(View.GONE);
            lvReturnDate.setVisibility(View.VISIBLE);
        } else {
            returnText.setText(R.string.add_return);
            addReturn.setVisibility(View.VISIBLE);
            lvReturnDate.setVisibility(View.GONE);
        }
    }

    private void loadTravellers() {
        // Needs mSearchBoxHandler, which initUIElements creates.
        mSearchBoxHandler.setTravellerCounts(fsro.getPaxCount(PaxType.ADULT),
                fsro.getPaxCount(PaxType.CHILD),
                fsro.getPaxCount(PaxType.INFANT));
        setTravelerOnTextView();
    }

    private void loadCities() {
        // Reads sector 0's airports without null checks, so a loaded request must have both set. A
        // label is filled only when its code is non-empty.
        sourceCode = fsro.getSectorInfoList().get(0).getSource().getCode();
        destCode = fsro.getSectorInfoList().get(0).getDestination().getCode();
        if (!StringUtil.isNullOrEmpty(sourceCode))
            tvSourceCode.setText(fsro.getSectorInfoList().get(0).getSource().getName() + ", " + sourceCode);
        if (!StringUtil.isNullOrEmpty(destCode))
            tvDestinationCode.setText(fsro.getSectorInfoList().get(0).getDestination().getName() + ", " + destCode);
    }

    public void executeFlightSearchRequest(FlightSearchRequest fsrq) {
        // Opens results for the given request, passing the current non-stop tick.
        eFlightSearchBox.loadResultActivity(activity, fsrq, getCbNonStop());
    }

    private void savePreferences() {
        // Stores the current request as JSON and re-checks the senior-citizen row, since the
        // stored countries may have changed.
        PreferenceManagerHelper.putString(activity, PreferenceKey.RECENTLY_SEARCHED_FLIGHT, Util.getJSON(fsro));
        visibilityOfSeniorCitizenTab();
    }

    /**
     * These overloads store a given request but leave the senior-citizen row as it is.
     */
    public void savePreferences(FlightSearchRequest fsro) {
        PreferenceManagerHelper.putString(activity, PreferenceKey.RECENTLY_SEARCHED_FLIGHT, Util.getJSON(fsro));
    }
    public void savePreferences(Context context, FlightSearchRequest fsro) {
        PreferenceManagerHelper.putString(context, PreferenceKey.RECENTLY_SEARCHED_FLIGHT, Util.getJSON(fsro));
    }

    public boolean getCbNonStop() {
        // Treats a missing non-stop checkbox as unticked.
        return cbNonStop != null && cbNonStop.isChecked();
    }

    private FlightSearchRequest setDefaultValue() {
        MyLocationHandler myHandler = null;
        Location location = null;
        // The last known location is read only when fine-location permission is granted. A
        // predicted route is tried only when the stored country bit is 1, which is also its
        // default.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            myHandler = new MyLocationHandler(activity);
            location = myHandler.getLastKnownLocation();
        }
        ArrayList<SectorInfo> psiList = null;
        if (location != null && PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 1) == 1) {
            psiList = PredictedRoute.getRoute(location, activity, isReturn);

        }
        if (ListUtil.isEmpty(psiList)) {
            int countryCode = PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 1);
            // The fallback sector comes from a string resource named after the country bit: bit 3
            // looks up "default_sector_3". getIdentifier returns 0 when no such resource exists,
            // so default_sector_1 is used. The JSON is parsed into a sector dated now.
            int identifier = activity.getResources().getIdentifier("default_sector_" + countryCode, "string", activity.getPackageName());
            if (identifier == 0)
                identifier = R.string.default_sector_1;
            SectorInfo sector = Util.parseGson(SectorInfo.class, activity.getResources().getString(identifier));
            sector.setDate(new Date());
            psiList = new ArrayList<>();
            psiList.add(sector);
        }
        FlightSearchRequest fsrq = new FlightSearchRequest();
        fsrq.setSectorInfoList(psiList);
        fsrq.setDiscounted(false);
        fsrq.setRouting(Routing.ALL);
        // A default request has one adult, no children or infants, is not discounted and uses all
        // routing.
        fsrq.setPassengerCount(FlightSearchUtil.getDefaultPaxMap(1, 0, 0));
        return fsrq;
    }

    private void randerUIElement() {
        // Cities come first because loadCities sets the codes, and dates come last because they
        // depend on the sectors that are loaded.
        loadCities();
        loadTravellers();
        loadJourneyType();
        loadJournyDate();
    }

    private void setDepartureDate(Calendar cal) {
        // Calendar's DAY_OF_WEEK starts at 1, so 1 is subtracted to index DateUtil.days, while
        // MONTH is already zero-based. A Sunday the 5th in the first month reads days[0] + ", 5 "
        // + month[0].
        String departureDate = DateUtil.days[cal.get(Calendar.DAY_OF_WEEK) - 1] + ", " + cal.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[cal.get(Calendar.MONTH)];
        etDepartureDate.setText(departureDate);
    }

    private void setReturnDate(Calendar cal) {
        String returnDate = DateUtil.days[cal.get(Calendar.DAY_OF_WEEK) - 1] + ", " + cal.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[cal.get(Calendar.MONTH)];
        etReturnDate.setText(returnDate);
    }

    private void showClassTypeDiagog() {
        // Offers two labels; picking one changes only the shown text, not the request's cabin
        // class, which the spinner sets.
        String[] pickerValueArray = {activity.getString(R.string.business_class),
                activity.getString(R.string.economy_class)};
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                activity, R.layout.flight_class_type_item, pickerValueArray);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.select_class));
        builder.setCancelable(true);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvClassType.setText("" + adapter.getItem(which));
                    }
                }
        );
        UIUtilities.showDialog(builder);
    }

    public FlightSearchRequest getFlightSearchRequest() {
        // Returns the live request, not a copy; changes made through it are saved on the next
        // savePreferences.
        return fsro;
    }
    public static void setDefaultFSROFromDeeplink(Activity
                                                          activity, String sourceCode, String sourceName, String destCode, String destName,
                                                  String departDate, String returnDate, boolean isLoadResult) {
        // A departure that is not a valid yyyy-MM-dd string becomes today. A return is kept only
        // when a departure was given, the return is valid, and the departure falls before it by
        // the date helper.
        String travelDate;
        if (DateUtil.isDateValidForDeepLink(departDate, "yyyy-MM-dd")) {
            travelDate = departDate;
        } else {
            travelDate = DateUtil.getDateForViaApi(Calendar.getInstance().getTimeInMillis());
        }
        String returnDate1;
        if (!StringUtil.isNullOrEmpty(departDate) && DateUtil.isDateValidForDeepLink(returnDate, "yyyy-MM-dd")
                && (DateUtil.isFirstDateBeforeSecondDateExcludingTime(DateUtil.extractCalendarFromViaApi(travelDate), DateUtil.extractCalendarFromViaApi(returnDate), false))) {
            returnDate1 = returnDate;
        } else {
            returnDate1 = null;
        }
        boolean addReturn = !StringUtil.isNullOrEmpty(departDate) && !StringUtil.isNullOrEmpty(returnDate1);
        // Builds a one-adult request from the given codes and names, adds a mirrored return sector
        // when one was kept, saves it as the recent search, and opens results only if asked.
        AirportDesc source1 = new AirportDesc(sourceCode, sourceName, "", "");
        AirportDesc dest1 = new AirportDesc(destCode, destName, "", "");
        ArrayList<SectorInfo> sectorInfoList = new ArrayList<SectorInfo>();
        SectorInfo sectorSource = new SectorInfo(source1, dest1, DateUtil.getDateFromStringFormat(travelDate, "yyyy-MM-dd"));
        sectorInfoList.add(sectorSource);
        if (addReturn)
            sectorInfoList.add(FlightSearchUtil.getReturnSectorInfo(sectorSource, DateUtil.getDateFromStringFormat(returnDate1, "yyyy-MM-dd")));
        FlightSearchRequest fsro;
        fsro = new FlightSearchRequest();
        fsro.setSectorInfoList(sectorInfoList);
        fsro.setDiscounted(false);
        fsro.setRouting(Routing.ALL);
        fsro.setPassengerCount(FlightSearchUtil.getDefaultPaxMap(1, 0, 0));
        PreferenceManagerHelper.putString(activity, PreferenceKey.RECENTLY_SEARCHED_FLIGHT, Util.getJSON(fsro));
        if (isLoadResult)
            eFlightSearchBox.loadResultActivity(activity, fsro, false);
    }

    private void initializeAnimation() {
        // The two slides and the rotation are played together by the swap listener.
        this.slideinDown = AnimationUtils.loadAnimation(activity, R.anim.slide_in_down_flight);
        this.slideinUp = AnimationUtils.loadAnimation(activity, R.anim.slide_in_up_flight);
        this.rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_around_center_point);
    }

    private void initializeViewElements() {
        // The class row is hidden when the class feature is off. An empty stored class list gets
        // defaults: ALL, BUSINESS and ECONOMY, plus FIRST outside the India flow or ECONOMY_FULL
        // inside it.
        if (!UIUtilities.isFeatureEnabled(activity, R.string.feature_class_support))
            llClassName.setVisibility(View.GONE);
        final List<String> categories = getCabinClassFromGTM();

        if (ListUtil.isEmpty(categories)) {
            categories.add(CabinClass.ALL.name());
            categories.add(CabinClass.BUSINESS.name());
            categories.add(CabinClass.ECONOMY.name());
            if (!CountryWiseFeatureController.isIndiaAppFlow(activity))
                categories.add(CabinClass.FIRST.name());
            else
                categories.add(CabinClass.ECONOMY_FULL.name());
        }
        cabinClassAdapter = new ArrayAdapter<String>(activity,
                android.R.layout.simple_spinner_item, categories);
        cabinClassAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sCabinClass.setAdapter(cabinClassAdapter);
        // Each spinner choice writes that list entry into the request, so fsro must be loaded
        // before a selection arrives.
        sCabinClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selectedPosition, long row) {
                fsro.setCabinClass(categories.get(selectedPosition));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                fsro.setCabinClass(CabinClass.ALL.name());
            }

        });
    }

    private List<String> getCabinClassFromGTM() {
        // Reads a JSON list of class names from the key-value store; a missing or unparsable value
        // becomes an empty, growable list that the caller can fill.
        String accessRole = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.CABIN_CLASS_KEY);
        List<String> cabinClass = (List<String>) Util.parseGson(accessRole, new TypeToken<List<String>>() {
        }.getType());
        if (cabinClass == null) {
            cabinClass = new ArrayList<String>();
        }
        return cabinClass;
    }

    public static void setFSROFromDeeplink(BaseDefaultActivity activity, String preferredAirline,
                                           String sourceCity, String sourceCountry,
                                           String destinationCity, String destinationCountry,
                                           String travelDate, String returnDate_original,
                                           String adultCount, String childCount, String infantCount,
                                           String cabinClass, String routing, String isInternational) {
        // Dates follow the same rules as setDefaultFSROFromDeeplink. The isInternational parameter
        // hides the field of that name, and the request is marked domestic only when it equals
        // "domestic", ignoring case.
        String departureDate;
        if (DateUtil.isDateValidForDeepLink(travelDate, "yyyy-MM-dd")) {
            departureDate = travelDate;
        } else {
            departureDate = DateUtil.getDateForViaApi(Calendar.getInstance().getTimeInMillis());
        }
        String returnDate1;
        if (!StringUtil.isNullOrEmpty(travelDate) && DateUtil.isDateValidForDeepLink(returnDate_original, "yyyy-MM-dd")
                && (DateUtil.isFirstDateBeforeSecondDateExcludingTime(DateUtil.extractCalendarFromViaApi(departureDate), DateUtil.extractCalendarFromViaApi(returnDate_original), false))) {
            returnDate1 = returnDate_original;
        } else {
            returnDate1 = null;
        }
        boolean addReturn = !StringUtil.isNullOrEmpty(travelDate) && !StringUtil.isNullOrEmpty(returnDate1);
        // Any end that lacks a city or country is filled from sector 0 of the last saved search,
        // or left with null code and name if none is saved.
        String recentFsrStr = PreferenceManagerHelper.getString(activity, PreferenceKey.RECENTLY_SEARCHED_FLIGHT, null);

        String recentSourceCode = null, recentSourceCity = null,
                recentDestinationCode = null, recentDestinationCity = null;
        if (!StringUtil.isNullOrEmpty(recentFsrStr)) {
            FlightSearchRequest lastfsro = Util.parseGson(FlightSearchRequest.class, recentFsrStr);
            SectorInfo sector = lastfsro.getSectorInfoList().get(0);
            recentSourceCode = sector.getSource().getCode();
            recentSourceCity = sector.getSource().getName();
            recentDestinationCode = sector.getDestination().getCode();
            recentDestinationCity = sector.getDestination().getName();
        }
        AirportDesc source;
        if (!StringUtil.isNullOrEmpty(sourceCity) && !StringUtil.isNullOrEmpty(sourceCountry)) {
            source = new AirportDesc(sourceCity, sourceCountry, "", "");
        } else {
            source = new AirportDesc(recentSourceCode, recentSourceCity, "", "");
        }
        AirportDesc dest;
        if (!StringUtil.isNullOrEmpty(destinationCity) && !StringUtil.isNullOrEmpty(destinationCountry)) {
            dest = new AirportDesc(destinationCity, destinationCountry, "", "");
        } else {
            dest = new AirportDesc(recentDestinationCode, recentDestinationCity, "", "");
        }
        SectorInfo psi = new SectorInfo(source, dest, DateUtil.getDateFromStringFormat(departureDate, "yyyy-MM-dd"));
        //START Adding Sectors
        ArrayList<SectorInfo> sectorInfoList = new ArrayList<SectorInfo>();
        sectorInfoList.add(psi);
        if (addReturn)
            sectorInfoList.add(FlightSearchUtil.getReturnSectorInfo(psi, DateUtil.getDateFromStringFormat(returnDate1, "yyyy-MM-dd")));
        //END Adding Sectors
        FlightSearchRequest fsro = new FlightSearchRequest();
        fsro.setSectorInfoList(sectorInfoList);
        fsro.setDiscounted(false);
        fsro.setDomestic(isInternational != null && isInternational.equalsIgnoreCase("domestic"));
        // routing is matched to a Routing constant name ignoring case; an unknown value falls back
        // to ALL.
        fsro.setRouting(StringUtil.isNullOrEmpty(routing) ? Routing.ALL : parseRouting(routing));
        fsro.setCabinClass(StringUtil.isNullOrEmpty(cabinClass) ? CabinClass.ALL.name() : cabinClass);
        // Passenger counts come from the parsed adult, child and infant strings. The request is
        // saved, and results open only when both source and destination cities were supplied.
        fsro.setPassengerCount(FlightSearchUtil.getDefaultPaxMap(CommonUtil.parseInt(adultCount), CommonUtil.parseInt(childCount), CommonUtil.parseInt(infantCount)));
        PreferenceManagerHelper.putString(activity, PreferenceKey.RECENTLY_SEARCHED_FLIGHT, Util.getJSON(fsro));
        if (!StringUtil.isNullOrEmpty(sourceCity) && !StringUtil.isNullOrEmpty(destinationCity))
            eFlightSearchBox.loadResultActivity(activity, fsro, false);
    }

    private static Routing parseRouting(String routing) {
        for (Routing r : Routing.values()) {
            if (r.name().equalsIgnoreCase(routing))
                return r;
        }
        return Routing.ALL;
    }

} // end class FlightSearchBoxHandler
