/*
 * Runs the filter drawer and the header of a flight search results screen. The class picks a
 * domestic or international delegate, then builds carrier check boxes, a price range bar, two
 * departure-time range bars, and the stop and refundable controls. It holds the filter values the
 * user picks, and predicates such as filterPrice, filterCarrier and filterDepartureTime test one
 * itinerary against them. init() must run before anything else, because it creates mHandler, and
 * most list work is forwarded to mHandler. populateFilterMenu() then builds the widgets, whose
 * listeners write the shared fields: carrier flags, price bounds, hour bounds and the stop choice.
 */
package app.zenvivel.activity.flightsearchresult;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackUniqueAirlinesResult;
import app.flight.util.FlightSearchResultUtil;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.RangeSeekBar;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.common.CarrierDesc;
import com.pelvevan.uapi.flight.common.FareType;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Acts as the click listener for the sort controls; each click is handed to the delegate along
 * with the clicked view.
 */
public class FlightSearchResultHandler implements View.OnClickListener {

    /**
     * Maximum number of stops to allow. The int in stops is what is passed to the delegate's
     * filterItineraryAccordingToStops. NONE carries 1000 and is the value restored whenever the
     * filters are reset.
     */
    public enum FLIGHT_STOPS {
        ONE_STOP(1),
        TWO_STOP(2),
        NON_STOP(0),
        NONE(1000);

        public int stops;

        private FLIGHT_STOPS(int value) {
            this.stops = value;
        }
    }

    /**
     * Domestic or international delegate that owns the result lists and adapters. It is null until
     * init() runs, which is why resetStops and showAllResultIfNoDirectFlight check for null first.
     */
    public IFlightSearchResultHandler mHandler;
    private FlightSearchResultActivity activity;
    private RangeSeekBar<Integer> seekBar;
    private RangeSeekBar<Integer> timeSeekBarOnward;
    private RangeSeekBar<Integer> timeSeekBarReturn;
    /**
     * Price bounds the user has selected. The seek bar listener and resetPriceRangeBar write them,
     * and they are compared with the whole response's bounds to decide whether the price filter is
     * active.
     */
    public int minValue;
    public int maxValue;
    /**
     * Maps each carrier code to whether its box is checked. getCarrierList adds new codes as
     * false, carriersFilter updates them, and filterCarrier reads them.
     */
    public Map<String, Boolean> carrierCheckBoxes = new HashMap<>();
    /**
     * Both maps are filled by getCarrierList. codeToNameMap supplies the check box labels, and
     * nameToCodeMap turns a clicked label back into the code used as the check box tag.
     */
    public Map<String, String> codeToNameMap = new HashMap<>();
    public Map<String, String> nameToCodeMap = new HashMap<>();
    /**
     * Departure-hour bounds for each direction, in whole hours from 0 to 24. The pair 0 and 24
     * means no time filter, which is what the isDeparture…FilterChanged checks test for.
     */
    public int minTimeValueOnward = 0;
    public int maxTimeValueOnward = 24;
    public int minTimeValueReturn = 0;
    public int maxTimeValueReturn = 24;

    public FlightSearchResultHandler(){

    }

    public FlightSearchResultHandler(FlightSearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * The delegate is created only when mHandler is still null, so the choice between
     * international and domestic is fixed by the first call and later calls reuse it. The order is
     * list views first, then the delegate's filter reset, then price bounds and carrier flags,
     * then the header labels.
     */
    public void init() {
        if (isInternational() && this.mHandler == null) {
            mHandler = new FlightSearchResultHandlerIntl(activity, this);
        } else if (this.mHandler == null) {
            mHandler = new FlightSearchResultHandlerDomestic(activity, this);
        }

        this.mHandler.initializeListViews();
        this.mHandler.resetFilter();
        initializeCarrierCheckBox();
        initializeheaders();
    }

    /**
     * Sets the price bounds to the single-person minimum and maximum and turns every known carrier
     * flag off. Keys are kept rather than removed, so the set of carriers stays known.
     */
    public void initializeCarrierCheckBox(){
        minValue = FlightSearchResultUtil.getSinglePersonMinPrice(activity.fsrResponse,activity.isInternational);
        maxValue = FlightSearchResultUtil.getSinglePersonMaxPrice(activity.fsrResponse,activity.isInternational);
        if(carrierCheckBoxes != null){
            for(String key : carrierCheckBoxes.keySet()){
                carrierCheckBoxes.put(key,false);
            }
        }
    }

    /**
     * Uses a one-way arrow for every header except an international return search, which shows a
     * two-headed arrow because one list covers both legs.
     */
    private String getOnwardArrowSign(){
        String arrowSign = "\u2192";
        if(isIntlReturn()){
            arrowSign = "\u21cc";
        }

        return arrowSign;
    }

    /**
     * Labels the header radio buttons as source code, arrow, destination code, then the italic
     * departure date of the first flight of the first journey. For a search from DEL to BOM that
     * reads "DEL→BOM <i>date</i>". International searches hide the return button and the previous
     * and next arrows, then stop early. Domestic return searches also label the return button in
     * the reverse direction.
     */
    private void initializeheaders() {
        // The change suffix is filled only for international searches, so a domestic return header
        // gets no suffix from the first branch. A domestic one-way header always gets the suffix,
        // from the else branch.
        String changeFlight = "";

        if (isInternational()){
            changeFlight = activity.getString(R.string.change);
        }

        SearchResultJourneyDetail searchResultJourneyDetailDomestic = null;
        RadioButton returnButton = (RadioButton) activity.findViewById(R.id.rbReturnItinerary);
        // An international return search reads its date from the first combined journey. Every
        // other search, or an international return with no combined journeys, uses the first
        // onward journey.
        if (isIntlReturn() && activity.fsrResponse.getCombinedJourneys()!=null && !activity.fsrResponse.getCombinedJourneys().isEmpty()) {
            searchResultJourneyDetailDomestic = activity.fsrResponse.getCombinedJourneys().get(0);
        } else if (activity.fsrResponse.getOnwardJourneys() != null && !activity.fsrResponse.getOnwardJourneys().isEmpty()) {
            searchResultJourneyDetailDomestic = activity.fsrResponse.getOnwardJourneys().get(0);
        }

        RadioButton onwardButton = (RadioButton) activity.findViewById(R.id.rbOnwardItineray);

        if(searchResultJourneyDetailDomestic != null) {
            if(isInternational() || isReturn()) {
                onwardButton.setText(UIUtilities.fromHtml(activity.onwardSectorInfo.getSource().getCode() + getOnwardArrowSign()
                        + activity.onwardSectorInfo.getDestination().getCode()
                        + " <i>" + DateUtil.formatDateWithoutYear(searchResultJourneyDetailDomestic.getFlightDataList().get(0).getDepartureDetail().getTime())
                        + "</i>" + changeFlight));
            } else {
                onwardButton.setText(UIUtilities.fromHtml(activity.onwardSectorInfo.getSource().getCode() + getOnwardArrowSign()
                        + activity.onwardSectorInfo.getDestination().getCode()
                        + " <i>" + DateUtil.formatDateWithoutYear(searchResultJourneyDetailDomestic.getFlightDataList().get(0).getDepartureDetail().getTime())
                        + " </i>" + activity.getString(R.string.change)));
            }
            if (isInternational()) {
                returnButton.setVisibility(View.GONE);
                activity.findViewById(R.id.ivPrevious).setVisibility(View.GONE);
                activity.findViewById(R.id.ivNext).setVisibility(View.GONE);

                // For an international return the onward text is replaced: it shows both the
                // onward and the return date, and has no change suffix.
                if (isReturn() && activity.fsrResponse.getCombinedJourneys()!=null && !activity.fsrResponse.getCombinedJourneys().isEmpty()) {
                    searchResultJourneyDetailDomestic = activity.fsrResponse.getCombinedJourneys().get(0);
                    onwardButton.setText(UIUtilities.fromHtml(activity.onwardSectorInfo.getSource().getCode() + getOnwardArrowSign()
                            + activity.onwardSectorInfo.getDestination().getCode()
                            + " <i>" + DateUtil.formatDateWithoutYear(searchResultJourneyDetailDomestic.getFlightDataList().get(0).getDepartureDetail().getTime())
                            + " / " + getInternationalReturnDate() + "</i>"));
                }
                // Returning here skips the return-button labeling below, since that button is
                // hidden for international searches.
                return;
            }

        }

        // Also reached when no onward or combined journey exists. In that case only the return
        // button is labeled, if return journeys exist.
        if (isReturn() && activity.fsrResponse.getReturnJourneys() != null && !activity.fsrResponse.getReturnJourneys().isEmpty()) {
            searchResultJourneyDetailDomestic = activity.fsrResponse.getReturnJourneys().get(0);
            returnButton.setText(UIUtilities.fromHtml(activity.onwardSectorInfo.getDestination().getCode() + "\u2192"
                    + activity.onwardSectorInfo.getSource().getCode()
                    + " <i>" + DateUtil.formatDateWithoutYear(searchResultJourneyDetailDomestic.getFlightDataList().get(0).getDepartureDetail().getTime())
                    + "</i>"));
        }
    }

    /**
     * Gives an empty string when the return sector or its date is null. The header then ends with
     * "date / " and nothing after it.
     */
    private String getInternationalReturnDate(){
        if(activity.returnSectorInfo != null && activity.returnSectorInfo.getDate() != null){
            return DateUtil.formatDateWithoutYear(activity.returnSectorInfo.getDate());
        }
        return "";
    }

    public void populateRequest() {
        mHandler.populateFlightsData();

    }

    /**
     * Builds two clickable spans. Characters 1 to 4 of "(ALL " cover ALL and check every carrier.
     * Characters 2 to 6 of "/ NONE)" cover NONE and uncheck every carrier.
     */
    private void makeFilterTextClickable() {
        String text = "(ALL ";
        SpannableString ss = new SpannableString(text);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                resetCarriers(false);
            }
        }, 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String text1 = "/ NONE)";
        SpannableString ss1 = new SpannableString(text1);
        ss1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                resetCarriers(true);
            }
        }, 2, 6,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * Reset the carrier check boxes
     *
     * @param shouldUncheck - Pass TRUE here if all the carriers to be unchecked Else FALSE
     */
    private void resetCarriers(boolean shouldUncheck) {
        // Loads the carrier list lazily if it is still empty, and does nothing when there are
        // still no carriers. Each box is found by its tag, which is the carrier code. setChecked
        // fires carriersFilter, which updates carrierCheckBoxes and marks the filter icon as
        // active.
        if (ListUtil.isEmpty(flightsCarrierList)) {
            flightsCarrierList = getCarrierList();
            if (ListUtil.isEmpty(flightsCarrierList)) {
                return;
            }
        }
        // flightFilterLayout stays null until createCheckBox has run. Until then only the cached
        // list is loaded and no box is touched.
        if (flightFilterLayout != null) {
            CheckBox flightCheckBox;

            for (String carrier : flightsCarrierList) {
                flightCheckBox = (CheckBox) flightFilterLayout.findViewWithTag(carrier);
                if (flightCheckBox != null) {
                    flightCheckBox.setChecked(!shouldUncheck);
                }
            }
        }
    }

    /**
     * Rebuilds carrierCheckBoxes so it holds exactly the known carriers, each set to false. Codes
     * not in the list are dropped. No check box view is changed here.
     */
    public void resetRTCarriers(boolean shouldUncheck, View v) {
        if (ListUtil.isEmpty(flightsCarrierList)) {
            flightsCarrierList = getCarrierList();
            if (ListUtil.isEmpty(flightsCarrierList)) {
                return;
            }
        }

        carrierCheckBoxes.clear();
        for(String cb : flightsCarrierList){
            carrierCheckBoxes.put(cb,false);
        }
    }

    @Override
    public void onClick(View v) {
        mHandler.sortFlights(v);
    }

    /**
     * The tag of the check box is the carrier code. Any change, including unchecking, marks the
     * filter icon as active. The map is written only when the stored flag differs from the new
     * state.
     */
    CompoundButton.OnCheckedChangeListener carriersFilter = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            toggleFilterIcon(true);
            String flightOrCarrier = (String) buttonView.getTag();
            if (isChecked) {
                if (!carrierCheckBoxes.get(flightOrCarrier))
                    carrierCheckBoxes.put(flightOrCarrier, true);
            } else if (carrierCheckBoxes.get(flightOrCarrier)) {
                carrierCheckBoxes.put(flightOrCarrier, false);
            }

        }
    };

    /**
     * Collects carrier codes into a TreeSet, so they come out sorted and without duplicates; codes
     * AI and 6E come out as [6E, AI]. International return searches read the combined journeys and
     * other searches read the onward journeys. Domestic return searches also read the return
     * journeys. A carrier counts only when both its name and its code are non-empty, and each such
     * carrier is also recorded in both maps. When one name appears with two codes, the last one
     * read wins in nameToCodeMap.
     */
    public Set<String> getCarrierList() {
        Set<String> carriersSet = new TreeSet<>();
        if (activity.fsrResponse != null) {
            final List<SearchResultJourneyDetail> combinedJourneys;
            if (isInternational() && isReturn()) {
                combinedJourneys = activity.fsrResponse.getCombinedJourneys();
            } else {
                combinedJourneys = activity.fsrResponse.getOnwardJourneys();
            }
            SearchResultJourneyDetail SearchResultJourneyDetailDomestic = null;
            for (int itineraryCount = 0; itineraryCount < combinedJourneys.size(); itineraryCount++) {
                SearchResultJourneyDetailDomestic = combinedJourneys.get(itineraryCount);
                for (int flightCount = 0; flightCount<SearchResultJourneyDetailDomestic.getFlightDataList().size(); flightCount++ ) {
                        CarrierDesc cd = SearchResultJourneyDetailDomestic.getFlightDataList().get(flightCount).getCarrier();
                        if(cd != null){
                            String carrierDisplayName = cd.getName();
                            String carrierCode = cd.getCode();
                            if(!StringUtil.isNullOrEmpty(carrierDisplayName) && !StringUtil.isNullOrEmpty(carrierCode)) {
                                carriersSet.add(carrierCode);
                                codeToNameMap.put(carrierCode, carrierDisplayName);
                                nameToCodeMap.put(carrierDisplayName, carrierCode);
                            }
                        }
                }
            }

            if (activity.isReturn && !activity.isInternational) {
                final List<SearchResultJourneyDetail> combinedJourneysReturn = activity.fsrResponse.getReturnJourneys();
                for (int itineraryCount = 0; itineraryCount < combinedJourneysReturn.size(); itineraryCount++) {
                    SearchResultJourneyDetailDomestic = combinedJourneysReturn.get(itineraryCount);
                    for (int flightCount = 0; flightCount<SearchResultJourneyDetailDomestic.getFlightDataList().size(); flightCount++ ) {
                        CarrierDesc cd = SearchResultJourneyDetailDomestic.getFlightDataList().get(flightCount).getCarrier();
                        if(cd != null){
                            String carrierDisplayName = cd.getName();
                            String carrierCode = cd.getCode();
                            if(!StringUtil.isNullOrEmpty(carrierDisplayName) && !StringUtil.isNullOrEmpty(carrierCode)) {
                                carriersSet.add(carrierCode);
                                codeToNameMap.put(carrierCode, carrierDisplayName);
                                nameToCodeMap.put(carrierDisplayName, carrierCode);
                            }
                        }
                    }
                }
            }
        }

        // Only codes missing from the map are added, as false. Boxes the user has already checked
        // keep their state when the list is rebuilt.
        if(!carriersSet.isEmpty()){
            Iterator<String> itr = carriersSet.iterator();
            while (itr.hasNext()) {
                String set = itr.next();
                if (!carrierCheckBoxes.containsKey(set)) {
                    carrierCheckBoxes.put(set, false);
                }
            }
        }

        if (!carriersSet.isEmpty()) {
            flightsCarrierList = carriersSet;
        }
        // The cache is replaced only by a non-empty result. Callers receive null, not an empty
        // set, when no carrier qualifies.
        return carriersSet.isEmpty() ? null : carriersSet;
    }

    /**
     * Compares the selection with the single-person price bounds of the response, whichever fare
     * mode the seek bar was built with.
     */
    public boolean isPriceFilterChanged() {
        return (minValue != FlightSearchResultUtil.getSinglePersonMinPrice(activity.fsrResponse,activity.isInternational)) || (maxValue != FlightSearchResultUtil.getSinglePersonMaxPrice(activity.fsrResponse,activity.isInternational));
    }

    /**
     * When the selected bounds equal the single-person bounds, every itinerary passes and no fare
     * is read. Otherwise the TOTAL fare is truncated to an int and tested inclusively. With bounds
     * 3000 to 5000, a fare of 5000 passes, 4999.9 becomes 4999 and passes, and 5001 fails.
     */
    protected boolean filterPrice(SearchResultJourneyDetail itinerary) {
        boolean canShow = false;
        if ((minValue == FlightSearchResultUtil.getSinglePersonMinPrice(activity.fsrResponse,activity.isInternational)) && (maxValue == FlightSearchResultUtil.getSinglePersonMaxPrice(activity.fsrResponse,activity.isInternational))) {
            canShow = true;
        } else {
            int price = itinerary.getFares().getTotalFareDetail().get(FareType.TOTAL.name()).getAmount().intValue();
            if (!(price < minValue || price > maxValue)) {
                canShow = true;
            }
        }
        return canShow;
    }

    /**
     * Returns true while every carrier flag is false, or the map is empty. It returns false as
     * soon as any one carrier is checked.
     */
    public boolean isCarrierFilterChanged() {
        boolean carrierNotChanged = true;
        for (Boolean carrier : carrierCheckBoxes.values()) {
            if (carrier) {
                carrierNotChanged = false;
                break;
            }
        }
        return carrierNotChanged;
    }

    /**
     * An itinerary passes if any of its flights has a checked carrier code. Boolean.TRUE.equals
     * treats a code missing from the map as unchecked. With no carrier checked, every itinerary
     * fails here.
     */
    protected boolean filterCarrier(SearchResultJourneyDetail itinerary) {
        boolean canShow = false;
        for (FlightData flights : itinerary.getFlightDataList()) {
            String code = flights.getCarrier().getCode();
            if (!StringUtil.isNullOrEmpty(code) && Boolean.TRUE.equals(carrierCheckBoxes.get(code))) {
                    canShow = true;
                    break;
            }
        }
        return canShow;
    }

    /**
     * The container of the carrier rows, set by createCheckBox. resetCarriers and the label click
     * listener search it by tag.
     */
    private LinearLayout flightFilterLayout = null;
    /**
     * Leaves the existing rows untouched when no carrier qualifies. Otherwise it clears the
     * container and adds one full-width row per carrier in sorted order. Sorting again keeps the
     * TreeSet's own order.
     */
    public void createCheckBox(LayoutInflater inflater) {
        Set<String> flights = getCarrierList();
        if (flights == null) {
            return;
        }

        flightFilterLayout = (LinearLayout) activity.findViewById(R.id.flightsFilterLayout);
        flightFilterLayout.removeAllViews();

        List<String> carrierList = new ArrayList<String>();
        carrierList.addAll(flights);
        Collections.sort(carrierList);

        for (int i = 0; i < carrierList.size(); i++) {

            LinearLayout flex = new LinearLayout(activity);
            flex.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            addFlight(carrierList.get(i), flex, inflater);
            flightFilterLayout.addView(flex);
        }
    }
    /**
     * Sends one tracking event for each distinct carrier name, with its code. It reads
     * nameToCodeMap, so it reports nothing until getCarrierList has run.
     */
    public void addAirlinesToLogentries() {
        for (Map.Entry<String, String> entry : nameToCodeMap.entrySet()) {
            TrackUniqueAirlinesResult airlineResult = new TrackUniqueAirlinesResult(entry.getKey(), entry.getValue());
            TrackingEventHandler.trackEvent(activity, airlineResult.getEvent_primary_tracker(), airlineResult.getEventMap());
        }
    }

    /**
     * Builds one carrier item: logo, check box and label. The check box tag is set to the code,
     * which is what findViewWithTag relies on elsewhere. Clicking the label toggles the box
     * through carrierFilterListner.
     */
    private void addFlight(String flightOrCarrier, LinearLayout flex, LayoutInflater inflater) {
        // The throwaway parent only lets the inflater build layout params, and the view is not
        // attached to it. Those params are then replaced by a zero width with weight 1, so the
        // item fills its row.
        final LinearLayout checkedBox = (LinearLayout) inflater.inflate(R.layout.check_box_item, new LinearLayout(activity), false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        checkedBox.setLayoutParams(params);
        CheckBox checkbox = (CheckBox) checkedBox.findViewById(R.id.cbFlightName);
        if(!StringUtil.isNullOrEmpty(flightOrCarrier)){
            // The logo is requested only when a code exists. The URL also depends on the stored
            // country code preference, which defaults to 0.
            UIUtilities.setImageUsingGlide(HttpLinks.getFlightIconUrl(flightOrCarrier,PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT,0)), (ImageView) checkedBox.findViewById(R.id.ivFlightLogo));
        }
        TextView tv = (TextView) checkedBox.findViewById(R.id.tvFlightName);
        checkbox.setTag(flightOrCarrier);
        tv.setText(codeToNameMap.get(flightOrCarrier));
        flex.addView(checkedBox);
        checkbox.setOnCheckedChangeListener(carriersFilter);
        tv.setOnClickListener(carrierFilterListner);
    }

    /**
     * Looks up the code for the clicked label through nameToCodeMap, then flips the matching box.
     * The flip fires carriersFilter, so a label click has the same effect as clicking the box.
     */
    View.OnClickListener carrierFilterListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            CheckBox flightCheckBox = (CheckBox) flightFilterLayout.findViewWithTag(nameToCodeMap.get(textView.getText()));

            if (flightCheckBox == null)
                return;
            else if (flightCheckBox.isChecked())
                flightCheckBox.setChecked(false);
            else
                flightCheckBox.setChecked(true);
            flightCheckBox.setOnCheckedChangeListener(carriersFilter);

        }
    };

    /**
     * Resets every filter, then closes the drawer stored in the clicked view's tag. The tag must
     * be a DrawerLayout or null, or the cast fails.
     */
    public View.OnClickListener resetFilterListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            resetAllFilter();
            DrawerLayout drawerLayout = (DrawerLayout) v.getTag();
            if (drawerLayout != null) {
                drawerLayout.closeDrawers();
            }
        }
    };

    /**
     * Null is ignored. Otherwise the choice is stored and applied to the delegate's lists at once,
     * unlike the radio listener, which only records it.
     */
    public void setFilterStops(FLIGHT_STOPS stops) {

        if (stops != null) {
            filterFlightsStops = stops;
            mHandler.filterItineraryAccordingToStops(filterFlightsStops.stops);

        }
    }

    /**
     * Cache of carrier codes, refilled by getCarrierList whenever that finds at least one carrier.
     */
    private Set<String> flightsCarrierList = new HashSet<>();

    /**
     * Builds the widgets first, the carrier boxes from the current response and then the three
     * range bars, and attaches the stop and refundable listeners after that.
     */
    public void populateFilterMenu() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        createCheckBox(inflater);
        createSeekBar();
        createTimeSeekBarOnward();
        createTimeSeekBarReturn();
        popUpOnClickListeners();
        makeFilterTextClickable();

    }

    /**
     * The bar is created once with the range 0 to 24 and then reused. Only a new bar sets the
     * starting labels, while its listener is replaced on every call. The bar is put into its
     * container only when it has no parent yet, and the container is cleared first.
     */
    private void createTimeSeekBarOnward() {
        final TextView tvMinTime = (TextView) activity.findViewById(R.id.tvMinTimeOnward);
        final TextView tvMaxTime = (TextView) activity.findViewById(R.id.tvMaxTimeOnward);

        if (timeSeekBarOnward == null) {
            timeSeekBarOnward = new RangeSeekBar<Integer>(0, 24, activity);
            timeSeekBarOnward.setNotifyWhileDragging(true);
            tvMinTime.setText("0" + " " + activity.getString(R.string.hour_full));
            tvMaxTime.setText("24" + " " + activity.getString(R.string.hour_full));
        }

        timeSeekBarOnward.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // handle changed range values
                changeTimeMinMaxValueOnward(Integer.valueOf(minValue), Integer.valueOf(maxValue));
                tvMinTime.setText(minValue + " " + activity.getString(R.string.hour_full));
                tvMaxTime.setText(maxValue + " " + activity.getString(R.string.hour_full));
            }
        });

        if (timeSeekBarOnward.getParent() == null) {
            LinearLayout function = (LinearLayout) activity.findViewById(R.id.llTimeFilterLayoutOnward);
            function.removeAllViews();
            function.addView(timeSeekBarOnward);
        }
    }

    /**
     * Same steps as the onward bar, but writing the return-hour fields and labels.
     */
    private void createTimeSeekBarReturn() {
        final TextView tvMinTime = (TextView) activity.findViewById(R.id.tvMinTimeReturn);
        final TextView tvMaxTime = (TextView) activity.findViewById(R.id.tvMaxTimeReturn);
        if (timeSeekBarReturn == null) {
            timeSeekBarReturn = new RangeSeekBar<Integer>(0, 24, activity);
            timeSeekBarReturn.setNotifyWhileDragging(true);
            tvMinTime.setText("0" + " " + activity.getString(R.string.hour_full));
            tvMaxTime.setText("24" + " " + activity.getString(R.string.hour_full));
        }

        timeSeekBarReturn.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // handle changed range values
                changeTimeMinMaxValueReturn(Integer.valueOf(minValue), Integer.valueOf(maxValue));
                tvMinTime.setText(minValue + " " + activity.getString(R.string.hour_full));
                tvMaxTime.setText(maxValue + " " + activity.getString(R.string.hour_full));
            }
        });

        if (timeSeekBarReturn.getParent() == null) {
            LinearLayout function = (LinearLayout) activity.findViewById(R.id.llTimeFilterLayoutReturn);
            function.removeAllViews();
            function.addView(timeSeekBarReturn);
        }
    }

    /**
     * Unchecking carriers and clearing the stop group both fire listeners that turn the filter
     * icon on. The final toggleFilterIcon(false) must stay last so the icon ends up inactive.
     */
    private void resetFilter() {
        resetCarriers(true);
        resetOnwardTimeRangeBar();
        resetReturnTimeRangeBar();
        resetPriceRangeBar();
        resetRefundableCheckBox();
        resetStops();
        toggleFilterIcon(false);


    }

    /**
     * The bounds follow the fare mode. showAdultFare gives per-person minimum and maximum prices,
     * and otherwise total fares are used. The thumbs are moved only if the bar already exists, but
     * the labels are always rewritten with the currency and country format.
     */
    private void resetPriceRangeBar() {
        if (activity.showAdultFare) {
            minValue = FlightSearchResultUtil.getSinglePersonMinPrice(activity.fsrResponse,activity.isInternational);
            maxValue = FlightSearchResultUtil.getSinglePersonMaxPrice(activity.fsrResponse,activity.isInternational);
        }else{
            minValue = FlightSearchResultUtil.getTotalMinFare(activity.fsrResponse,activity.isInternational);
            maxValue = FlightSearchResultUtil.getTotalMaxFare(activity.fsrResponse,activity.isInternational);
        }

        if(seekBar != null) {
            seekBar.setSelectedMinValue(minValue);
            seekBar.setSelectedMaxValue(maxValue);
        }
        ((TextView) activity.findViewById(R.id.tvMinPrice)).setText(Util.formatPrice(minValue + "", activity.getCurrencyObject(),PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT,0)));
        ((TextView) activity.findViewById(R.id.tvMaxPrice)).setText(Util.formatPrice(maxValue + "", activity.getCurrencyObject(),PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT,0)));

        filterPriceRange();

    }

    /**
     * Unchecking fires the refundable listener when the box was checked. The state is also set
     * directly, so it becomes NONE even when no listener is attached yet.
     */
    protected void resetRefundableCheckBox(){
        CheckBox cbRefundable = (CheckBox)activity.findViewById(R.id.cbRefundable);
        cbRefundable.setChecked(false);
        isRefundable = EnumFactory.FLIGHT_TYPE.NONE;
    }

    /**
     * Restores the full 0 to 24 onward window in the fields, the bar and its labels.
     */
    private void resetOnwardTimeRangeBar() {
        minTimeValueOnward = 0;
        maxTimeValueOnward = 24;
        if(timeSeekBarOnward != null) {
            timeSeekBarOnward.setSelectedMinValue(0);
            timeSeekBarOnward.setSelectedMaxValue(maxTimeValueOnward);
        }
        ((TextView) activity.findViewById(R.id.tvMinTimeOnward)).setText(minTimeValueOnward + " " + activity.getString(R.string.hour_full));
        ((TextView) activity.findViewById(R.id.tvMaxTimeOnward)).setText(maxTimeValueOnward + " " + activity.getString(R.string.hour_full));

        filterTimeRange();

    }

    /**
     * Restores the full 0 to 24 return window in the fields and labels.
     */
    private void resetReturnTimeRangeBar() {
        minTimeValueReturn = 0;
        maxTimeValueReturn = 24;
        if(timeSeekBarOnward != null) {
            timeSeekBarReturn.setSelectedMinValue(0);
            timeSeekBarReturn.setSelectedMaxValue(maxTimeValueReturn);
        }
        ((TextView) activity.findViewById(R.id.tvMinTimeReturn)).setText(minTimeValueReturn + " " + activity.getString(R.string.hour_full));
        ((TextView) activity.findViewById(R.id.tvMaxTimeReturn)).setText(maxTimeValueReturn + " " + activity.getString(R.string.hour_full));
        filterTimeRange();

    }
    /**
     * clearCheck fires the stop listener with no selected id, so no branch there changes the stop
     * choice and the NONE set here stands. The delegate then re-filters with NONE's value, if the
     * delegate exists.
     */
    private void resetStops(){
        RadioGroup rg =(RadioGroup) activity.findViewById(R.id.rgMaxStop);
        filterFlightsStops = FLIGHT_STOPS.NONE;
        rg.clearCheck();

        if(mHandler != null)
        mHandler.filterItineraryAccordingToStops(FLIGHT_STOPS.NONE.stops);
    }


    /**
     * A new price bar is built on every call, using the same fare mode rule as resetPriceRangeBar.
     * Because the bar is new it never has a parent, so the container is always cleared and
     * refilled.
     */
    private void createSeekBar() {
        final TextView tvMinPrice = (TextView) activity.findViewById(R.id.tvMinPrice);
        final TextView tvMaxPrice = (TextView) activity.findViewById(R.id.tvMaxPrice);
        final int minValueLocal;
        final int maxValueLocal;
        if (activity.showAdultFare) {
            minValueLocal = FlightSearchResultUtil.getSinglePersonMinPrice(activity.fsrResponse,activity.isInternational);
            maxValueLocal = FlightSearchResultUtil.getSinglePersonMaxPrice(activity.fsrResponse,activity.isInternational);
        }else{
            minValueLocal = FlightSearchResultUtil.getTotalMinFare(activity.fsrResponse,activity.isInternational);
            maxValueLocal = FlightSearchResultUtil.getTotalMaxFare(activity.fsrResponse,activity.isInternational);
        }

        seekBar = new RangeSeekBar<Integer>(minValueLocal, maxValueLocal, activity);
        seekBar.setNotifyWhileDragging(true);
        tvMinPrice.setText(Util.formatPrice(minValueLocal + "", activity.getCurrencyObject(),PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT,0)));
        tvMaxPrice.setText(Util.formatPrice(maxValueLocal + "", activity.getCurrencyObject(),PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT,0)));

        seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // handle changed range values
                changeMinMaxValue(Integer.valueOf(minValue), Integer.valueOf(maxValue));
                tvMinPrice.setText(Util.formatPrice(minValue + "", activity.getCurrencyObject(),PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT,0)));
                tvMaxPrice.setText(Util.formatPrice(maxValue + "", activity.getCurrencyObject(),PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT,0)));
            }
        });

        if (seekBar.getParent() == null) {
            LinearLayout ll = (LinearLayout) activity.findViewById(R.id.llPriceFilter);
            ll.removeAllViews();
            ll.addView(seekBar);
        }
    }

    /**
     * Set by changeMinMaxValue and cleared by filterPriceRange. It shares its name with the public
     * method above but is a separate field.
     */
    private boolean isPriceFilterChanged = false;
    /**
     * The icon turns off only when the selection equals the single-person bounds. With bounds 2000
     * to 9000, a selection of 2000 to 9000 turns it off and 2500 to 9000 turns it on.
     */
    public void changeMinMaxValue(Integer minLocalValue, Integer maxLocalValue) {
        isPriceFilterChanged = true;
        maxValue = maxLocalValue;
        minValue = minLocalValue;
        if (minValue == FlightSearchResultUtil.getSinglePersonMinPrice(activity.fsrResponse,activity.isInternational) && maxValue == FlightSearchResultUtil.getSinglePersonMaxPrice(activity.fsrResponse,activity.isInternational)) {
            toggleFilterIcon(false);

        } else {
            toggleFilterIcon(true);
        }
    }
    private boolean isTimeFilterChanged = false;
    /**
     * Any onward window other than 0 to 24 marks the filter as active; 6 to 24 does, 0 to 24 does
     * not.
     */
    public void changeTimeMinMaxValueOnward(Integer minLocalValue, Integer maxLocalValue) {
        isTimeFilterChanged = true;
        maxTimeValueOnward = maxLocalValue;
        minTimeValueOnward = minLocalValue;
        if (minTimeValueOnward == 0 && maxTimeValueOnward == 24) {
            toggleFilterIcon(false);
        } else {
            toggleFilterIcon(true);
        }
    }

    /**
     * Same rule as the onward method, applied to the return window.
     */
    public void changeTimeMinMaxValueReturn(Integer minLocalValue, Integer maxLocalValue) {
        isTimeFilterChanged = true;
        maxTimeValueReturn = maxLocalValue;
        minTimeValueReturn = minLocalValue;
        if (minTimeValueReturn == 0 && maxTimeValueReturn == 24) {
            toggleFilterIcon(false);
        } else {
            toggleFilterIcon(true);
        }
    }

    private void toggleFilterIcon(boolean status) {
        activity.toggleFilterIcon(status);
    }


    /**
     * Refundable choice, switched between REFUNDABLE and NONE by the check box listener and reset
     * to NONE.
     */
    private EnumFactory.FLIGHT_TYPE isRefundable = EnumFactory.FLIGHT_TYPE.NONE;
    private FLIGHT_STOPS filterFlightsStops = FLIGHT_STOPS.NONE;
    /**
     * Only records the chosen stop limit. It is applied to the lists later, by
     * notifyFilterDataChanged. rbNoneStop maps to NONE, meaning no limit, while rbNonStop maps to
     * NON_STOP, meaning zero stops. A found button that is not checked is ignored.
     */
    RadioGroup.OnCheckedChangeListener flightStopsCheckChangeListner = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            toggleFilterIcon(true);
            RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
            if (checkedRadioButton != null && !checkedRadioButton.isChecked())
                return;
            if (checkedId == R.id.rbTwoStop) {
                filterFlightsStops = FLIGHT_STOPS.TWO_STOP;
            } else if (checkedId == R.id.rbOneStop) {
                filterFlightsStops = FLIGHT_STOPS.ONE_STOP;
            } else if (checkedId == R.id.rbNoneStop) {
                filterFlightsStops = FLIGHT_STOPS.NONE;
            } else if (checkedId == R.id.rbNonStop) {
                filterFlightsStops = FLIGHT_STOPS.NON_STOP;
            }
        }
    };

    /**
     * First clears the price and time change flags. If the delegate has already filtered for the
     * current stop value, it only refreshes sorting; otherwise it filters again by stops.
     */
    public void notifyFilterDataChanged() {
            filterPriceRange();
            filterTimeRange();
           if(mHandler.alreadyFiltered(filterFlightsStops.stops)){
               mHandler.notifySortDataChange();
           }else{
               mHandler.filterItineraryAccordingToStops(filterFlightsStops.stops);
           }
    }

    /**
     * The stop group and the refundable box only update fields here. Nothing is re-filtered until
     * notifyFilterDataChanged.
     */
    public void popUpOnClickListeners() {
        final RadioGroup rgStop = (RadioGroup) activity.findViewById(R.id.rgMaxStop);
        rgStop.setOnCheckedChangeListener(flightStopsCheckChangeListner);

        CheckBox refundable = (CheckBox) activity.findViewById(R.id.cbRefundable);
        refundable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isRefundable = EnumFactory.FLIGHT_TYPE.REFUNDABLE;
                } else {
                    isRefundable = EnumFactory.FLIGHT_TYPE.NONE;
                }
            }
        });
    }

    public boolean isInternational() {
        return activity.isInternational;
    }

    public boolean isReturn() {
        return activity.isReturn;
    }

    /**
     * True only for a search that is both international and a return.
     */
    public boolean isIntlReturn() {
        return isInternational() && isReturn();
    }

    /**
     * Tests the departure of the first flight only. It passes when the hour lies in [min, max), or
     * when it is exactly max:00. With a window of 6 to 12, 11:59 passes, 12:00 passes and 12:30
     * fails.
     */
    public boolean filterDepartureTime(SearchResultJourneyDetail itinerary) {
        FlightData flightData = itinerary.getFlightDataList().get(0);
        Calendar departureCalendar = flightData.getDepartureDetail().getTime();
        int departureHour = departureCalendar.get(Calendar.HOUR_OF_DAY);

        return ((departureHour >= minTimeValueOnward && departureHour < maxTimeValueOnward)
                || (departureHour == maxTimeValueOnward && departureCalendar.get(Calendar.MINUTE) == 0)) ? true : false;
    }

    /**
     * Puts the first flight's departure into one of four slots, each inclusive of its ending whole
     * hour. 00:00 to 10:00 gives 0, 10:01 to 15:00 gives 1, 15:01 to 20:00 gives 2, and later
     * times give 3. So 10:00 is slot 0 and 10:05 is slot 1.
     */
    public int getDepartureTimeRange(SearchResultJourneyDetail itinerary) {
        FlightData flightData = itinerary.getFlightDataList().get(0);
        Calendar departureCalendar = flightData.getDepartureDetail().getTime();
        int departureHour = departureCalendar.get(Calendar.HOUR_OF_DAY);
        int departureMinute = departureCalendar.get(Calendar.MINUTE);

        if ((departureHour >= 0 && departureHour < 10)
                || (departureHour == 10 && departureMinute == 0)) {
            return 0;
        } else if ((departureHour >= 10 && departureHour < 15)
                || (departureHour == 15 && departureMinute == 0)) {
            return 1;
        } else if ((departureHour >= 15 && departureHour < 20)
                || (departureHour == 20 && departureMinute == 0)) {
            return 2;
        } else if ((departureHour >= 20 && departureHour < 24)
                || (departureHour == 24 && departureMinute == 0)) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * Same inclusive-end rule as filterDepartureTime, using the return-hour bounds.
     */
    public boolean filterDepartureTimeReturn(SearchResultJourneyDetail returnitinerary) {

        FlightData flightData = returnitinerary.getFlightDataList().get(0);
        Calendar departureCalendar = flightData.getDepartureDetail().getTime();
        return ((departureCalendar.get(Calendar.HOUR_OF_DAY) >= minTimeValueReturn && departureCalendar.get(Calendar.HOUR_OF_DAY) < maxTimeValueReturn)
                || (departureCalendar.get(Calendar.HOUR_OF_DAY) == maxTimeValueReturn && departureCalendar.get(Calendar.MINUTE) == 0)) ? true : false;

    }

    /**
     * Flips NTA visibility, saves it in preferences and redraws the lists. The menu title then
     * names the opposite action, so hiding shows the "show" label.
     */
    public void toggleNtaOption(MenuItem menuItem) {

        if (activity.isNtaFareVisible) {
            PreferenceManagerHelper.putBoolean(activity, PreferenceKey.NTA_VISIBILITY, false);
            activity.isNtaFareVisible = false;
            toggleVisibilityOfAllNtaElements();
            menuItem.setTitle(activity.getString(R.string.show_nta));
        } else {
            activity.isNtaFareVisible = true;
            toggleVisibilityOfAllNtaElements();
            PreferenceManagerHelper.putBoolean(activity, PreferenceKey.NTA_VISIBILITY, true);
            menuItem.setTitle(activity.getString(R.string.hide_nta));
        }
    }

    /**
     * Only the domestic delegate is asked for a return adapter, and only on return searches. The
     * onward adapter is always refreshed.
     */
    private void toggleVisibilityOfAllNtaElements() {
        if(activity.isReturn) {
            if (mHandler instanceof FlightSearchResultHandlerDomestic) {
                mHandler.getAdapter(EnumFactory.JOURNEY_TYPE.RETURN_FLIGHT).notifyDataSetChanged();
            }
        }

        mHandler.getAdapter(EnumFactory.JOURNEY_TYPE.ONWARD_FLIGHT).notifyDataSetChanged();
    }

    public void resetAllFilter() {

        resetFilter();

    }

    /**
     * Safe to call before init(), since it does nothing while mHandler is null.
     */
    public void showAllResultIfNoDirectFlight(){
        if(mHandler != null)
            mHandler.showAllResultIfNoDirectFlight();
    }

    /**
     * populates list of SearchResultJourneyDetail to be shared
     *
     * @param share list that receives the journeys to share
     */
    public void populateShareData(List<SearchResultJourneyDetail> share) {
        mHandler.populateShareData(share);
    }

    /**
     * Only clears the flag set by changeMinMaxValue; no list is changed here.
     */
    protected void filterPriceRange() {
        if (isPriceFilterChanged) {
            isPriceFilterChanged = false;
        }
    }

    /**
     * Only clears the flag set by the time-bar listeners; no list is changed here.
     */
    protected void filterTimeRange() {
        if (isTimeFilterChanged) {
            isTimeFilterChanged = false;
        }
    }

    /**
     * True whenever the onward window is narrower than the full 0 to 24 hours.
     */
    public boolean isDepartureFilterChanged(){
        return (minTimeValueOnward != 0 || maxTimeValueOnward != 24);
    }

    /**
     * True whenever the return window is narrower than the full 0 to 24 hours.
     */
    public boolean isReturnDepartureFilterChanged(){
        return (minTimeValueReturn != 0 || maxTimeValueReturn != 24);
    }
}
