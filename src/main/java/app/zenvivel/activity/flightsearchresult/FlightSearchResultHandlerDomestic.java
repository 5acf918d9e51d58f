/*
 * Builds and drives the domestic flight search results screen, with one list for one-way trips or
 * an onward list and a return list for round trips. Search results are loaded into the adapters by
 * populateFlightsData, then rebuilt by notifySortDataChange whenever filters, sorting or the stop
 * count change. Tapping an itinerary goes through onItemClick, which records the selection on the
 * activity, builds carrier-and-flight-number keys and passes control to uploadItinerary to compute
 * the displayed total. When both sides use the same single carrier, that total may be replaced by
 * a cheaper cached round-trip fare from FlightDetailDB. For round trips, initRTWidget adds
 * per-carrier fare tiles and floating buttons whose clicks (rtSelector) narrow the carrier filter
 * and clear any current selection.
 */
package app.zenvivel.activity.flightsearchresult;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import app.bus.activity.bussearchresult.ShareMultipleSelectedItemHandler;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.db.FlightDetailDB;
import app.flight.searchboxdiscounted.KeyPrice;
import app.flight.searchboxdiscounted.KeyPrice.RTKEY;
import app.flight.searchboxdiscounted.response.FlightDetail;
import app.flight.searchboxdiscounted.response.FlightDiscountKey;
import app.flight.util.FlightSearchResultUtil;
import app.util.DateUtil;
import app.util.EnumFactory.JOURNEY_TYPE;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.Log;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.fab.FloatingActionButton;
import app.zenvivel.views.fab.FloatingActionMenu;

import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static app.util.EnumFactory.JOURNEY_TYPE.ONWARD_FLIGHT;
import static app.util.EnumFactory.JOURNEY_TYPE.RETURN_FLIGHT;
import static app.util.EnumFactory.REQUEST_TYPE.JSON;

/**
 * Implementing OnItemClickListener lets both result lists send taps to the single onItemClick,
 * which tells them apart by the id of the list that holds the tapped row.
 */
public class FlightSearchResultHandlerDomestic extends FlightSearchResultHandlerBase implements OnItemClickListener {
    public ListView lvOnwardFlights;
    public ListView lvReturnFlights;
    private ArrayAdapter<SearchResultJourneyDetail> adapterOnwardFlights;
    private ArrayAdapter<SearchResultJourneyDetail> adapterReturnFlights;
    /**
     * Entries read from the "rt_flight_set" preference; populateFlightsData leaves this null
     * unless the trip is a round trip and that preference exists.
     */
    private Set<String> rtFlightsSet;
    private FloatingActionMenu floatingActionMenu;
    /**
     * Side of the journey tapped most recently; onItemClick sets it and loadSelectedFlightsLayout
     * uses it to decide which itinerary to price.
     */
    private JOURNEY_TYPE journeyType;
    private TextView tvActualPrice;

    /**
     * Each key joins the selected itinerary's flights as carrier code, dash, flight number,
     * separated by '#' with no trailing '#', e.g. "XX-101#XX-202".
     */
    private String onwardKey, returnKey;
    /**
     * Filled only when both sides are selected and share one carrier, as onwardKey + "#" +
     * returnKey + "#"; otherwise empty, which skips the cached round-trip fare lookup.
     */
    public String comboKey;

    /**
     * Carrier codes of the flights in the current onward and return selections; areEqual compares
     * them to decide whether a combined key may be built.
     */
    private Set<String> onwardCarrierSet = new HashSet<>();
    private Set<String> returnCarrierSet = new HashSet<>();

    /**
     * Summed fares of the current onward and return selections, zero when that side is unselected;
     * both must be positive for the booking button to show.
     */
    private double totalOnwardPrice = 0;
    private double totalReturnPrice = 0;

    public FlightSearchResultHandlerDomestic(FlightSearchResultActivity activity, FlightSearchResultHandler mHandler) {
        super(activity, mHandler);
        // Looked up once here because the scroll listener and addFloaterButtonforRt both reuse
        // this menu later.
        floatingActionMenu = activity.findViewById(R.id.floatingActionMenu);
    }

    /**
     * Builds one share entry: the formatted total fare, then for each flight its code and number,
     * carrier name, departure and arrival times as HH:mm, and the two airport names, ending with a
     * blank line.
     */
    public String getIteneraryString(SearchResultJourneyDetail itnry) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Any exception while reading the itinerary stops the appending, so the caller gets
        // whatever text was built up to that point instead of an error.
        try {
            stringBuilder.append(activity.getString(R.string.price) + ": ").append(Util.formatPrice(itnry
                            .getTotalFare(), activity.getCurrencyObject() ,PreferenceManagerHelper
                            .getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))).append("\n");
            // Times are passed as epoch milliseconds here, unlike getSingleItineraryString, which
            // passes the time objects and prints the day and month too.
            for (FlightData flight : itnry.getFlightDataList()) {
                stringBuilder.append(flight.getCarrier().getCode() + " " + flight.getFlightNumber()).append(" | ");
                stringBuilder.append(flight.getCarrier().getName()).append(" | ");
                stringBuilder.append(DateUtil.getDateStringFromTimeStamp(flight.getDepartureDetail().getTime()
                        .getTimeInMillis(), "HH:mm")).append("->");
                stringBuilder.append(DateUtil.getDateStringFromTimeStamp(flight.getArrivalDetail().getTime()
                        .getTimeInMillis(), "HH:mm")).append("\n");
                stringBuilder.append(flight.getDepartureDetail().getName()).append(" - ").append(
                        flight.getArrivalDetail().getName()).append("\n");
            }
            // The extra newline leaves a blank line between itineraries when populateShareData
            // concatenates several entries.
            stringBuilder.append("\n");
        } catch (Exception ex) {
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the share text for a single itinerary.
     */
    public String getSingleItineraryString(SearchResultJourneyDetail item) {
        // Unlike getIteneraryString, this uses a literal "Price: " label, prints dates as "dd MMM
        // HH:mm" and has no try/catch, so a missing carrier or time throws to the caller.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Price: " + Util.formatPrice(item.getTotalFare(), activity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(activity,
                        PreferenceKey.COUNTRY_CODE_BIT, 0)) + "\n");
        for (FlightData flight : item.getFlightDataList()) {
            stringBuilder.append(flight.getCarrier().getCode() + " " + flight.getFlightNumber()).append(" | ");
            stringBuilder.append(flight.getCarrier().getName()).append(" | ");
            stringBuilder.append(DateUtil.getDateStringFromTimeStamp(flight.getDepartureDetail().getTime(),
                    "dd MMM HH:mm")).append(" ");
            stringBuilder.append(DateUtil.getDateStringFromTimeStamp(flight.getArrivalDetail().getTime(),
                    "dd MMM HH:mm")).append(" ");
            stringBuilder.append(flight.getDepartureDetail().getName()).append(" - ").append(
                    flight.getArrivalDetail().getName()).append("\n");
        }
        return stringBuilder.toString();
    }

    /**
     * Produces share text for every itinerary that the active filters would show: first the onward
     * section, then, for round trips, a return section under its own title.
     */
    public String populateShareData() {
        StringBuilder message = new StringBuilder();
        message.append(activity.getString(R.string.onward_action_bar_title) + ": \n\n");
        for (SearchResultJourneyDetail itnry : getOnwardPI()) {

            // An itinerary is included when the carrier filter has changed or it passes
            // filterCarrier, the price filter is unchanged or it passes filterPrice, and the
            // departure filter is unchanged or it passes filterDepartureTime.
            if (!(!mHandler.isCarrierFilterChanged() && !mHandler.filterCarrier(itnry))) {
                if (!(mHandler.isPriceFilterChanged() && !mHandler.filterPrice(itnry))) {
                    if (!(mHandler.isDepartureFilterChanged() && !mHandler.filterDepartureTime(itnry))) {
                        message.append(getIteneraryString(itnry));
                    }
                }
            }
        }

        // The return section applies the same three checks, including the onward departure-time
        // filter, and its heading is followed by a single newline instead of two.
        if (isReturn()) {
            message.append(activity.getString(R.string.retrun_action_bar_title) + ": \n");
            for (SearchResultJourneyDetail itnry : getReturnPI()) {

                if (!(!mHandler.isCarrierFilterChanged() && !mHandler.filterCarrier(itnry))) {
                    if (!(mHandler.isPriceFilterChanged() && !mHandler.filterPrice(itnry))) {
                        if (!(mHandler.isDepartureFilterChanged() && !mHandler.filterDepartureTime(itnry))) {
                            message.append(getIteneraryString(itnry));
                        }
                    }
                }
            }
        }
        return message.toString();
    }

    /**
     * Shares only the items passed in, such as the rows picked in the list's multiple-choice mode,
     * always under the onward heading, and hands the text to ShareListner together with the
     * activity's share header.
     */
    @Override
    public void populateShareData(List<SearchResultJourneyDetail> items) {
        StringBuilder itneraryShareData = new StringBuilder();
        itneraryShareData.append(activity.getString(R.string.onward_action_bar_title) + ": \n\n");
        for (SearchResultJourneyDetail j : items) {
            itneraryShareData.append(getIteneraryString(j));
        }
        ShareListner shareListner = new ShareListner(activity, itneraryShareData.toString(), activity
                .getShareHeader());
        shareListner.share();
    }

    /**
     * Must run before initRTWidget, because addAllRtFareButton attaches its scroll listener to
     * lvReturnFlights only if that list already exists.
     */
    @Override
    public void initializeListViews() {
        initOnwardListView();
        initReturnListView();
        tvActualPrice = activity.findViewById(R.id.tvItinerayTotalPriceActual);
    }

    /**
     * For round trips with cached carriers, hides the default fare view and fills the llRT strip
     * with an "all flights" button plus one tile and one floating button per carrier that has a
     * known fare.
     */
    @Override
    public void initRTWidget() {
        try {
            if (mHandler.isReturn()) {
                // A null or empty "carrier_set" preference leaves the widget untouched, so no
                // tiles or floating buttons appear.
                Set<String> set = PreferenceManagerHelper.getSet(activity, "carrier_set", null);
                if (set != null && set.size() > 0) {
                    // Any exception from the lookups or views below is caught and dropped, leaving
                    // whatever tiles were already added in place.
                    activity.findViewById(R.id.rtFareView).setVisibility(View.GONE);
                    LinearLayout rtContainer = activity.findViewById(R.id.llRT);
                    LinearLayout allRtLayout = activity.findViewById(R.id.llAllFlights);
                    allRtLayout.setTag(FlightDiscountKey.ALL_TAG);
                    allRtLayout.setOnClickListener(rtSelector);
                    addAllRtFareButton();
                    for (String carrierCode : set) {
                        // A stored combined fare for the carrier is preferred; only when it is
                        // missing is one assembled from the separately stored onward and return
                        // fares.
                        KeyPrice comboPrice = KeyValueDatabase.getObject(KeyPrice.class, activity,
                                RTKEY.COMBO.getKey(carrierCode), JSON);
                        if (comboPrice == null) {
                            KeyPrice onwardPrice = KeyValueDatabase.getObject(KeyPrice.class, activity,
                                    RTKEY.ONWARD.getKey(carrierCode), JSON);
                            KeyPrice returnPrice = KeyValueDatabase.getObject(KeyPrice.class, activity,
                                    RTKEY.RETURN.getKey(carrierCode), JSON);
                            // Yields null if either stored fare is missing, and addToLayout then
                            // skips that carrier.
                            comboPrice = getComboObject(onwardPrice, returnPrice);
                        }
                        // The carrier code is passed separately because it also builds the
                        // carrier's icon URL.
                        addToLayout(comboPrice, carrierCode, rtContainer);
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Combines an onward and a return price into one KeyPrice whose key pairs both flight keys and
     * whose fare is their sum; null when either input is null.
     */
    private KeyPrice getComboObject(KeyPrice price, KeyPrice key) {
        if (price != null && key != null) {
            // For example, onward 3500.0 and return 4200.0 give a combined fare of 7700.0.
            double totalPrice = price.getFare() + key.getFare();
            FlightDiscountKey flightKey = new FlightDiscountKey(price.getFlightKey
                    (), key.getFlightKey());
            return new KeyPrice(flightKey, totalPrice);
        }
        return null;
    }

    /**
     * Adds one carrier tile (icon and formatted fare) to the strip and a matching button to the
     * floating menu; the tile and the button both carry the combined flight key as tag so
     * rtSelector can read the carrier.
     */
    private void addToLayout(KeyPrice comboPrice, String carrierCode, LinearLayout rtContainer) {
        if (comboPrice != null) {
            // Inflated without a parent, so the layout params, margins and padding set below are
            // the only sizing the tile gets inside the horizontal container.
            View v = activity.getLayoutInflater().inflate(R.layout.return_fare, null);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.setMargins(dpToPx(5), dpToPx(0), dpToPx(5), dpToPx(0));
            v.setPadding(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5));
            v.setLayoutParams(lp);
            ImageView iv = v.findViewById(R.id.ivCarrier);
            TextView tvFare = v.findViewById(R.id.tvFare);

            // The icon is fixed at 36 dp square, centred; dpToPx turns each dp value into pixels
            // for the current screen density.
            LayoutParams lp2 = new LayoutParams(dpToPx(36), dpToPx(36));
            lp2.gravity = Gravity.CENTER;

            iv.setLayoutParams(lp2);
            iv.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));
            String url = HttpLinks.getFlightIconUrl(carrierCode, PreferenceManagerHelper
                    .getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0));
            UIUtilities.setImageUsingGlide(url, iv);
            tvFare.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));
            tvFare.setText(Util.formatPrice(Double.toString(comboPrice.getFare()), activity
                    .getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey
                            .COUNTRY_CODE_BIT, 0)));
            // The tag set next is what rtSelector casts to FlightDiscountKey, so it must stay a
            // FlightDiscountKey.
            rtContainer.addView(v);
            v.setTag(comboPrice.getFlightKey());
            v.setOnClickListener(rtSelector);
            // The same icon URL and formatted fare are reused so the floating button label matches
            // the tile.
            addFloaterButtonforRt(comboPrice, Util.formatPrice(Double.toString(comboPrice
                    .getFare()), activity.getCurrencyObject(), PreferenceManagerHelper
                            .getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)), url);
        }
    }

    /**
     * Shows the predefined "all flights" floating button; its tag is ALL_TAG, which rtSelector
     * treats as clearing the carrier restriction rather than picking one carrier.
     */
    private void addAllRtFareButton() {
        FloatingActionButton fab = activity.findViewById(R.id.allRtFare);
        fab.setVisibility(View.VISIBLE);
        fab.setTag(FlightDiscountKey.ALL_TAG);
        fab.setImageResource(R.drawable.multiflight);
        fab.setLabelText(activity.getString(R.string.all_flights));
        fab.setOnClickListener(rtSelector);
        // The scroll listener is attached here, so the menu only reacts to return-list scrolling
        // once the round-trip widget is built.
        hideFloatingRtButtonOnScroll();
    }

    /**
     * Hides the floating fare menu while the return list scrolls and shows it again when scrolling
     * stops.
     */
    private void hideFloatingRtButtonOnScroll() {
        if (lvReturnFlights != null)
            lvReturnFlights.setOnScrollListener(new AbsListView.OnScrollListener() {

                private int mLastFirstVisibleItem;

                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    // State 0 is AbsListView's idle state: scrolling has stopped, so the menu is
                    // shown again without animation.
                    if (scrollState == 0) {
                        floatingActionMenu.showMenu(false);
                        return;
                    }
                    final int currentFirstVisibleItem = lvReturnFlights.getFirstVisiblePosition();
                    // Moving up or down by at least one row both hide the menu; the position is
                    // remembered to compare against the next scroll-state change.
                    if (currentFirstVisibleItem > mLastFirstVisibleItem) {
                        floatingActionMenu.hideMenu(false);
                    } else if (currentFirstVisibleItem < mLastFirstVisibleItem) {
                        floatingActionMenu.hideMenu(false);
                    }
                    mLastFirstVisibleItem = currentFirstVisibleItem;
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
    }

    /**
     * Creates a small themed floating button labelled "carrier code - fare" with the carrier icon,
     * tagged with the combined flight key and sharing the rtSelector click handler.
     */
    private void addFloaterButtonforRt(KeyPrice specialFareItem, String fareAmount,
            String imageUrl) {
        floatingActionMenu.setVisibility(View.VISIBLE);
        FloatingActionButton fab = new FloatingActionButton(new ContextThemeWrapper(activity, R.style
                .MenuButtonsSmall_Green));
        fab.setOnClickListener(rtSelector);
        fab.setLabelText(specialFareItem.getFlightKey().carrierCode + " - " + fareAmount);
        UIUtilities.setImageUsingGlide(imageUrl, fab, 40, 40);
        fab.setTag(specialFareItem.getFlightKey());
        floatingActionMenu.addMenuButton(fab);
        // Touching outside the opened menu closes it.
        floatingActionMenu.setClosedOnTouchOutside(true);
    }

    /**
     * Shared handler for the strip tiles, the "all flights" button and each floating button: it
     * narrows the carrier filter to the tapped carrier, or clears it for ALL_TAG, and then clears
     * the current flight selection.
     */
    View.OnClickListener rtSelector = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Ignores clicks until a search response exists, since there would be no data to
            // filter.
            if (activity.fsrResponse == null) {
                return;
            }
            // The carrier checkboxes are reset first so that, after the put below, only the tapped
            // carrier remains ticked.
            mHandler.resetRTCarriers(true, view);
            FlightDiscountKey key = (FlightDiscountKey) view.getTag();
            // For the "all flights" tag no carrier is ticked, leaving the reset state in place.
            if (!key.isAll()) {
                mHandler.carrierCheckBoxes.put(key.carrierCode, true);
            }
            // Filters are reapplied before the selection reset so the lists already show the
            // chosen carrier's flights.
            mHandler.notifyFilterDataChanged();
            // Any earlier pick may no longer be in the filtered lists, so both selections, keys
            // and totals are dropped.
            resetRTSelection();
            floatingActionMenu.close(true);
            hideSelectedFlightsPrice();
        }
    };

    /**
     * Clears both sides of the current choice: the selected flags in both adapters, the price
     * totals, the three keys, the activity's selected itineraries and the highlight of every
     * carrier tile.
     */
    private void resetRTSelection() {
        resetSelectedFlight(ONWARD_FLIGHT);
        resetSelectedFlight(RETURN_FLIGHT);
        totalOnwardPrice = 0;
        totalReturnPrice = 0;
        onwardKey = "";
        returnKey = "";
        comboKey = "";
        activity.selectedOnwardPricedItinerary = null;
        activity.selectedReturnPricedItinerary = null;
        LinearLayout rtContainer = activity.findViewById(R.id.llRT);
        // Tiles are unhighlighted by giving each child of llRT a transparent background.
        for (int i = 0; i < rtContainer.getChildCount(); i++) {
            View view = rtContainer.getChildAt(i);
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Converts dp to pixels with the system display density, truncating; at density 2.0, 5 dp
     * gives 10 px and at 1.5, 5 dp gives 7 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Loads the search results into the adapters once, after initializeListViews has created them;
     * the return adapter is filled only for round trips.
     */
    public void populateFlightsData() {
        if (isReturn()) {
            // The discount check only runs when the "rt_flight_set" preference holds a set,
            // because checkIfDiscountedItinerary reads it without a null check.
            rtFlightsSet = PreferenceManagerHelper.getSet(activity, "rt_flight_set", null);
            if (rtFlightsSet != null) {
                checkForDiscounted(JOURNEY_TYPE.ONWARD_FLIGHT);
                checkForDiscounted(JOURNEY_TYPE.RETURN_FLIGHT);
            }
        }
        // Tag maps are built from the full result lists before the rows are added, so the tag
        // layout drawn afterwards matches the adapter contents.
        setTagMaps(getOnwardPI(), JOURNEY_TYPE.ONWARD_FLIGHT);
        adapterOnwardFlights.addAll(getOnwardPI());
        adapterOnwardFlights.notifyDataSetChanged();
        if (isReturn()) {
            setTagMaps(getReturnPI(), JOURNEY_TYPE.RETURN_FLIGHT);
            adapterReturnFlights.addAll(getReturnPI());
            adapterReturnFlights.notifyDataSetChanged();
        }
        setFlightTagLayout();
    }

    /**
     * Runs checkIfDiscountedItinerary over every itinerary of the requested side; any other
     * journey type does nothing.
     */
    private void checkForDiscounted(JOURNEY_TYPE flightType) {
        switch (flightType) {
            case ONWARD_FLIGHT:
                for (SearchResultJourneyDetail item : getOnwardPI()) {
                    checkIfDiscountedItinerary(item);
                }
                break;

            case RETURN_FLIGHT:
                for (SearchResultJourneyDetail item : getReturnPI()) {
                    checkIfDiscountedItinerary(item);
                }
                break;
        }
    }

    /**
     * Builds the "carrier-number" key of each flight in turn and stops at the first one missing
     * from rtFlightsSet; it returns no value and changes no field.
     */
    private void checkIfDiscountedItinerary(SearchResultJourneyDetail item) {
        for (FlightData fd : item.getFlightDataList()) {
            String key = fd.getCarrier().getCode() + "-" + fd.getFlightNumber();
            if (!rtFlightsSet.contains(key)) {
                break;
            }
        }
    }

    /**
     * Marks every itinerary as passing the base filter again, so notifySortDataChange considers
     * all of them; return itineraries are touched only for round trips.
     */
    public void resetFilter() {
        for (SearchResultJourneyDetail itemInfo : getOnwardPI()) {
            itemInfo.setFilter(true);
        }
        if (!isReturn()) {
            return;
        }
        for (SearchResultJourneyDetail itemInfo : getReturnPI()) {
            itemInfo.setFilter(true);
        }
    }

    /**
     * On a one-way trip this hides the split view and returns early, so adapterReturnFlights and
     * lvReturnFlights stay null; the null check in notifySortDataChange covers that case.
     */
    private void initReturnListView() {
        if (!mHandler.isReturn()) {
            activity.findViewById(R.id.viewOnwardAndReturnFlights).setVisibility(View.GONE);
            return;
        }
        lvReturnFlights = (ListView) activity.findViewById(R.id.lvFlightSearchResultReturn);
        lvReturnFlights.setEmptyView(activity.findViewById(R.id.flightSearchResultReturnEmpty));
        // Round trips use the split adapter for both sides, so onward and return rows share one
        // row style.
        adapterReturnFlights = new SplitUIFlightsAdapter(activity, R.layout.activity_flight_search_result);
        lvReturnFlights.setAdapter(adapterReturnFlights);
        lvReturnFlights.setOnItemClickListener(this);
        // The content description holds the item count at setup time and is not updated when
        // filters change.
        lvReturnFlights.setContentDescription("" + getReturnPI().size());
    }

    /**
     * One-way trips use the domestic adapter with multiple-choice selection for sharing; round
     * trips use the split adapter with plain single taps.
     */
    private void initOnwardListView() {
        lvOnwardFlights = (ListView) activity.findViewById(R.id.lvFlightSearchResultOnward);
        lvOnwardFlights.setEmptyView(activity.findViewById(R.id.flightSearchResultOnwardEmpty));
        if (isReturn()) {
            adapterOnwardFlights = new SplitUIFlightsAdapter(activity, R.layout.activity_flight_search_result);
        } else {
            adapterOnwardFlights = new DomesticFlightsAdapter(activity, R.layout
                    .activity_flight_search_result);
            // Multi-choice modal mode starts an action mode on long press, and
            // ShareMultipleSelectedItemHandler gathers the checked rows into its list for sharing.
            lvOnwardFlights.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
            lvOnwardFlights.setMultiChoiceModeListener(new ShareMultipleSelectedItemHandler(new ArrayList<>
                    (), adapterOnwardFlights, activity));
        }
        // Set before the adapter is attached and, like the return list, reflects the count only at
        // setup.
        lvOnwardFlights.setContentDescription("" + getOnwardPI().size());
        lvOnwardFlights.setAdapter(adapterOnwardFlights);
        lvOnwardFlights.setOnItemClickListener(this);
    }

    /**
     * Records the tapped itinerary for the list it came from, rebuilds that side's key and carrier
     * set, then prices the selection; on a one-way trip an onward tap goes straight on to the
     * travel information screen.
     */
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // The struck-through price is hidden and the combo key cleared on each tap, because
        // uploadItinerary re-derives them from the new pair.
        tvActualPrice.setVisibility(View.GONE);
        comboKey = "";
        view.setSelected(true);
        // The list is identified by its view id through the row's parent, so the row view must be
        // a direct child of one of the two ListViews.
        int viewType = ((ListView) view.getParent()).getId();
        if (viewType == R.id.lvFlightSearchResultOnward) {
                onwardCarrierSet.clear();
                onwardKey = "";
                // The assignment inside the call also records the onward side in journeyType for
                // loadSelectedFlightsLayout.
                resetSelectedFlight(journeyType = ONWARD_FLIGHT);
                activity.selectedOnwardPricedItinerary = (SearchResultJourneyDetail)
                        adapterOnwardFlights.getItem(position);

                int onwardFlights = activity.selectedOnwardPricedItinerary.getFlightDataList().size();
                // sameSource compares the first flight's departure code with the searched source,
                // and sameDest the last flight's arrival code with the searched destination, both
                // ignoring case.
                if (activity.selectedOnwardPricedItinerary.getFlightDataList().get(
                        0).getDepartureDetail().getCode().equalsIgnoreCase(
                        activity.onwardSectorInfo.getSource().getCode())) {
                    activity.selectedOnwardPricedItinerary.setSameSource(true);
                } else
                    activity.selectedOnwardPricedItinerary.setSameSource(false);

                if (activity.selectedOnwardPricedItinerary.getFlightDataList().get(
                        (onwardFlights - 1)).getArrivalDetail().getCode().equalsIgnoreCase(
                        activity.onwardSectorInfo.getDestination().getCode())) {
                    activity.selectedOnwardPricedItinerary.setSameDest(true);
                } else
                    activity.selectedOnwardPricedItinerary.setSameDest(false);

                // The first departure and last arrival airport names are stored in preferences for
                // later screens to read.
                PreferenceManagerHelper.putString(activity,
                        PreferenceKey.ONWARD_SOURCE_AIRPORT_NAME,
                        activity.selectedOnwardPricedItinerary.getFlightDataList()
                                .get(0).getDepartureDetail().getName());

                PreferenceManagerHelper.putString(activity,
                        PreferenceKey.ONWARD_DESTINATION_AIRPORT_NAME,
                        activity.selectedOnwardPricedItinerary.getFlightDataList()
                                .get((onwardFlights - 1)).getArrivalDetail().getName());

                //create key for flight
                for (FlightData onwardflightData : activity.selectedOnwardPricedItinerary.getFlightDataList()) {
                    onwardCarrierSet.add(onwardflightData.getCarrier().getCode());
                    onwardKey += onwardflightData.getCarrier().getCode() + "-" + onwardflightData.getFlightNumber() + "#";
                }
                // Removes the last character, the trailing '#': flights XX 101 and XX 202 give
                // "XX-101#XX-202#" and then "XX-101#XX-202".
                onwardKey = onwardKey.replaceFirst(".$", "");
                activity.selectedOnwardPricedItinerary.setSelected(true);
                adapterOnwardFlights.notifyDataSetChanged();
                // A one-way trip has nothing further to pick, so booking starts as soon as the
                // onward flight is chosen.
                if (!isReturn()) {
                    activity.bookingButtonHandler.loadTravelInformationActivity();
                }
        } else if (viewType == R.id.lvFlightSearchResultReturn) {
                returnCarrierSet.clear();
                returnKey = "";
                journeyType = RETURN_FLIGHT;
                // On a one-way trip a return tap only clears the return selection and builds no
                // key.
                if (!isReturn()) {
                    activity.selectedReturnPricedItinerary = null;

                } else {
                    resetSelectedFlight(journeyType);
                    activity.selectedReturnPricedItinerary = (SearchResultJourneyDetail)
                            adapterReturnFlights.getItem(position);
                    int returnFlights = activity.selectedReturnPricedItinerary.getFlightDataList().size();
                    if (activity.selectedReturnPricedItinerary.getFlightDataList().get(
                            0).getDepartureDetail().getCode().equalsIgnoreCase(
                            activity.returnSectorInfo.getSource().getCode())) {
                        activity.selectedReturnPricedItinerary.setSameSource(true);
                    } else
                        activity.selectedReturnPricedItinerary.setSameSource(false);

                    if (activity.selectedReturnPricedItinerary.getFlightDataList().get(
                            returnFlights - 1).getArrivalDetail().getCode().equalsIgnoreCase(
                            activity.returnSectorInfo.getDestination().getCode())) {
                        activity.selectedReturnPricedItinerary.setSameDest(true);
                    } else
                        activity.selectedReturnPricedItinerary.setSameDest(false);

                    PreferenceManagerHelper.putString(activity,
                            PreferenceKey.RETURN_SOURCE_AIRPORT_NAME,
                            activity.selectedReturnPricedItinerary.getFlightDataList()
                                    .get(0).getDepartureDetail().getName());
                    PreferenceManagerHelper.putString(activity,
                            PreferenceKey.RETURN_DESTINATION_AIRPORT_NAME,
                            activity.selectedReturnPricedItinerary.getFlightDataList()
                                    .get(returnFlights - 1).getArrivalDetail().getName());

                    for (FlightData returnFlightData : activity.selectedReturnPricedItinerary.getFlightDataList()) {
                        returnCarrierSet.add(returnFlightData.getCarrier().getCode());
                        returnKey += returnFlightData.getCarrier().getCode() + "-" + returnFlightData.getFlightNumber() + "#";
                    }
                    returnKey = returnKey.replaceFirst(".$", "");
                    activity.selectedReturnPricedItinerary.setSelected(true);
                    adapterReturnFlights.notifyDataSetChanged();
                }
        }

        // Keys from earlier taps are kept, so picking onward after return, or the reverse, still
        // forms a combo once both sides are set.
        if (!StringUtil.isNullOrEmpty(returnKey) && !StringUtil.isNullOrEmpty(onwardKey)) {
            // With onward "XX-101" and return "XX-202", both on carrier XX, the combo key becomes
            // "XX-101#XX-202#".
            if (areEqual(onwardCarrierSet, returnCarrierSet)) {
                comboKey = onwardKey + "#" + returnKey + "#";
            }
        }

        // Only the side just tapped is repriced; the other side's total stays from its own earlier
        // tap.
        loadSelectedFlightsLayout(activity.selectedOnwardPricedItinerary,
                activity.selectedReturnPricedItinerary, journeyType, activity);
    }

    /**
     * True only when each selection uses exactly one carrier and it is the same one; a connection
     * on two carriers on either side never forms a combo.
     */
    private boolean areEqual(Set<String> onwardCarrier, Set<String> returnCarrier) {
        if (onwardCarrier.size() == 1 && returnCarrier.size() == 1) {
            return onwardCarrier.equals(returnCarrier);
        }
        return false;
    }

    /**
     * Passes the itinerary of the side named by journeyType to uploadItinerary; any other journey
     * type does nothing.
     */
    private void loadSelectedFlightsLayout(SearchResultJourneyDetail selectedOnwardPricedItinerary,
            SearchResultJourneyDetail selectedReturnPricedItinerary, JOURNEY_TYPE journeyType, FlightSearchResultActivity
                    activity) {
        switch (journeyType) {
            case ONWARD_FLIGHT:
                uploadItinerary(selectedOnwardPricedItinerary, journeyType, activity);
                break;
            case RETURN_FLIGHT:
                uploadItinerary(selectedReturnPricedItinerary, journeyType, activity);
                break;

        }
    }

    /**
     * Recomputes the total shown for the current pair: sets the tapped side's fare, then, when a
     * combo key exists, looks for a cheaper cached round-trip fare and applies it if found.
     */
    private void uploadItinerary(SearchResultJourneyDetail selectedItnry, JOURNEY_TYPE journeyType, FlightSearchResultActivity
            activity) {
        // The round-trip flag and the three fare-basis values are cleared first so that a fare
        // from an earlier pair cannot carry over when no cheaper fare is found now.
        activity.isRT = false;
        activity.ofareBasis = null;
        activity.rfareBasis = null;
        activity.cfareBasis = null;
        PreferenceManagerHelper.putBoolean(activity, PreferenceKey.IS_RT, false);
        FlightData fd = ((FlightData) selectedItnry.getFlightDataList().get(0));

        switch (journeyType) {
            case ONWARD_FLIGHT:
                // Only the tapped side's total changes; the other keeps its previous value, or 0
                // if never picked.
                totalOnwardPrice = FlightSearchResultUtil.getTotalFare(selectedItnry
                        .getFares());
                break;
            case RETURN_FLIGHT:
                totalReturnPrice = FlightSearchResultUtil.getTotalFare(selectedItnry.getFares());
                break;
        }

        // Made visible before the total text is written below.
        showSelectedFlightsPrice();

        // The doubles are added before the string concatenation, so 3500.0 + 4200.0 + "" gives
        // "7700.0".
        activity.totalItineraryPrice = totalOnwardPrice + totalReturnPrice + "";
        // The combined key is tried first; failing that, the onward key with isReturn 'false' and
        // the return key with isReturn 'true' must both be found, and their fares are summed.
        if (!StringUtil.isNullOrEmptyOrZero(comboKey)) {
            // keys are embedded in SQL literals, so single quotes are escaped
            FlightDetail flightDetail = FlightDetailDB.getFirstObject(activity, "select * from " +
                    FlightDetail.TABLE_NAME + " where " + FlightDetail.COLUMN_flightKey + " = '"
                    + comboKey.replace("'", "''") + "'");
            double fare = 0;
            if (flightDetail != null) {
                fare = flightDetail.getFare();
                activity.cfareBasis = flightDetail.getCacheKey();
            } else {
                // A trailing '#' is appended to each key before querying, matching the form the
                // keys take inside the combo key.
                String sql = String.format("select * from " + FlightDetail.TABLE_NAME + " where " + FlightDetail
                        .COLUMN_flightKey + " = '%s' and " + FlightDetail.COLUMN_isReturn + " = '%s'",
                        (onwardKey + "#").replace("'", "''"), "false");
                FlightDetail oFlightDetail = FlightDetailDB.getFirstObject(activity, sql);
                if (oFlightDetail != null) {
                    String sqlr = String.format("select * from " + FlightDetail.TABLE_NAME + " where " + FlightDetail
                            .COLUMN_flightKey + " = '%s' and " + FlightDetail.COLUMN_isReturn + " = '%s'",
                            (returnKey + "#").replace("'", "''"), "true");
                    FlightDetail rFlightDetail = FlightDetailDB.getFirstObject(activity, sqlr);
                    if (rFlightDetail != null) {
                        fare = oFlightDetail.getFare() + rFlightDetail.getFare();
                        activity.ofareBasis = oFlightDetail.getCacheKey();
                        activity.rfareBasis = rFlightDetail.getCacheKey();
                    }
                }
            }
            // A fare of 0 means no cached match was found; otherwise it is used only when below
            // the separate sum, e.g. cached 7000.0 against 3500.0 + 4200.0 shows "7000.0" and sets
            // the round-trip flag.
            if (fare < totalOnwardPrice + totalReturnPrice && fare != 0) {
                activity.totalItineraryPrice = fare + "";
                activity.isRT = true;
                PreferenceManagerHelper.putBoolean(activity, PreferenceKey.IS_RT, true);
                tvActualPrice.setVisibility(View.VISIBLE);
                // The separately priced sum stays visible, struck through, beside the discounted
                // total.
                tvActualPrice.setPaintFlags(tvActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                UIUtilities.setText(activity, Util.formatPrice(totalOnwardPrice + totalReturnPrice + "",
                        activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity,
                                PreferenceKey.COUNTRY_CODE_BIT, 0)), R.id.tvItinerayTotalPriceActual);
            }
        }

        // Shows either the plain sum or the cheaper cached fare, whichever the steps above left in
        // totalItineraryPrice.
        UIUtilities.setText(activity, Util.formatPrice(activity.totalItineraryPrice,
                activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity,
                        PreferenceKey.COUNTRY_CODE_BIT, 0)), R.id.tvItinerayTotalPrice);

        toggleButtonVisibility();
    }

    /**
     * Shows the booking button and its container only when both totals are positive, i.e. once an
     * onward and a return itinerary with fares have been picked.
     */
    public void toggleButtonVisibility() {
        if (totalOnwardPrice > 0 && totalReturnPrice > 0) {
            activity.findViewById(R.id.bFlightBookingFSR).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.llbFlightBookingFSR).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.bFlightBookingFSR).setVisibility(View.GONE);
            activity.findViewById(R.id.llbFlightBookingFSR).setVisibility(View.GONE);
        }
    }

    /**
     * Clears the selected flag on every row of the given side's adapter so only the next tapped
     * row ends up marked.
     */
    private void resetSelectedFlight(JOURNEY_TYPE journeyType) {
        switch (journeyType) {
            case ONWARD_FLIGHT:
                for (int i = 0; i < adapterOnwardFlights.getCount(); i++) {
                    adapterOnwardFlights.getItem(i).setSelected(false);
                }
                break;

            case RETURN_FLIGHT:
                for (int i = 0; i < adapterReturnFlights.getCount(); i++) {
                    adapterReturnFlights.getItem(i).setSelected(false);
                }
                break;
        }
    }

    /**
     * Switches between the onward and return tabs and returns true when the id is one of the two
     * tabs; for a one-way trip the onward tab is accepted without changing anything.
     */
    public boolean toggleFlightsTab(int checkedId) {
        if (checkedId == R.id.rbOnwardItineray && !isReturn()) {
            return true;
        }
        if (checkedId == R.id.rbOnwardItineray) {
            activity.getActionBar().setTitle(activity.getResources().getString(R.string.onward_action_bar_title));
            // INVISIBLE rather than GONE keeps both lists in the layout, so switching tabs does
            // not re-measure them.
            lvReturnFlights.setVisibility(View.INVISIBLE);
            lvOnwardFlights.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.flightSearchResultReturnLayout).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.flightSearchResultOnwardLayout).setVisibility(View.VISIBLE);
            return true;
        } else if (checkedId == R.id.rbReturnItinerary) {
            activity.getActionBar().setTitle(activity.getResources().getString(R.string.retrun_action_bar_title));
            lvReturnFlights.setVisibility(View.VISIBLE);
            lvOnwardFlights.setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.flightSearchResultReturnLayout).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.flightSearchResultOnwardLayout).setVisibility(View.INVISIBLE);
            return true;
        }
        // Any other id is reported as not handled.
        return false;

    }

    /**
     * Any journey type other than ONWARD_FLIGHT returns the return itineraries.
     */
    public List<? extends SearchResultJourneyDetail> getPricedItinerary(JOURNEY_TYPE
            FLIGHT_TYPE) {
        return FLIGHT_TYPE == JOURNEY_TYPE.ONWARD_FLIGHT ? getOnwardPI() : getReturnPI();
    }

    /**
     * Any journey type other than ONWARD_FLIGHT returns the return adapter, which is null on
     * one-way trips.
     */
    public ArrayAdapter<SearchResultJourneyDetail> getAdapter(JOURNEY_TYPE FLIGHT_TYPE) {
        return FLIGHT_TYPE == JOURNEY_TYPE.ONWARD_FLIGHT ? adapterOnwardFlights : adapterReturnFlights;
    }

    /**
     * Refreshes both sides after a sort or filter change through the per-journey overload.
     */
    @Override
    public void notifySortDataChange() {
        notifySortDataChange(ONWARD_FLIGHT);
        notifySortDataChange(RETURN_FLIGHT);
    }

    /**
     * Rebuilds an adapter from the given list: it scrolls to the top, empties the adapter, re-adds
     * each itinerary that passes the base flag and the active filters, sorts, and then shows
     * either the rows or the filter message.
     */
    public void notifySortDataChange(ArrayAdapter<SearchResultJourneyDetail> adapter, List<? extends
            SearchResultJourneyDetail> list, final JOURNEY_TYPE flightType) {
        // A missing adapter, as on one-way trips for the return side, or a missing list leaves the
        // view unchanged.
        if (adapter == null || list == null) {
            return;
        }
        smoothScrollToPosition(flightType);
        List<SearchResultJourneyDetail> filterList = new ArrayList<>();
        // Clearing and notifying before the loop keeps the list from showing stale rows while the
        // new ones are added.
        adapter.clear();
        adapter.notifyDataSetChanged();
        if (list != null) {
            boolean priceFilterChanged = mHandler.isPriceFilterChanged();
            boolean departureFilterChanged = mHandler.isDepartureFilterChanged();
            boolean returnDepartureFilterChanged = mHandler.isReturnDepartureFilterChanged();
            boolean carrierFilterChanged = mHandler.isCarrierFilterChanged();

            // Only the return list of a domestic round trip is checked against the return
            // departure-time filter; otherwise the onward departure-time filter is used.
            if (activity.isDomesticRoundTrip && flightType == RETURN_FLIGHT) {
                for (SearchResultJourneyDetail itnry : list) {
                    if (itnry.isFilter()) {
                        // An itinerary is kept when the carrier filter has changed or it passes
                        // filterCarrier, the price filter is unchanged or it passes filterPrice,
                        // and the relevant departure filter is unchanged or passes.
                        if (carrierFilterChanged || mHandler.filterCarrier(itnry)) {
                            if (!priceFilterChanged || mHandler.filterPrice(itnry)) {
                                if (!returnDepartureFilterChanged || mHandler.filterDepartureTimeReturn(itnry)) {
                                    filterList.add(itnry);
                                    adapter.add(itnry);
                                }
                            }
                        }
                    }
                }
                // Tag maps are rebuilt from only the surviving itineraries so the tag layout
                // matches what is displayed.
                setTagMaps(filterList, RETURN_FLIGHT);
            } else {
                for (SearchResultJourneyDetail itnry : list) {
                    if (itnry.isFilter()) {
                        if (carrierFilterChanged || mHandler.filterCarrier(itnry)) {
                            if (!priceFilterChanged || mHandler.filterPrice(itnry)) {
                                if (!departureFilterChanged || mHandler.filterDepartureTime(itnry)) {
                                    filterList.add(itnry);
                                    adapter.add(itnry);
                                }
                            }
                        }
                    }
                }
                setTagMaps(filterList, ONWARD_FLIGHT);
            }

            // Sorting runs after filtering so only the visible rows are ordered.
            sortFlights(adapter, flightType);

            // An empty result shows the filter message only once the progress bar is hidden, i.e.
            // the search has finished; this early return also skips the notify and tag layout
            // refresh below.
            if ((adapter == null || adapter.isEmpty())
                    && activity.binding.pbLinearProgressBar.getVisibility() == View.GONE) {
                activity.showFilterMessage();
                return;
            }
            activity.hideFilterMessage();
            adapter.notifyDataSetChanged();
            setFlightTagLayout();
            Log.i("Sorting Done!", DateUtil.returnTime(System.currentTimeMillis()));
        }
    }

    /**
     * Filters each side by stop count through FlightSearchResultUtil and redraws it; a side with
     * no itineraries, or the return side of a one-way trip, is left unchanged.
     */
    @Override
    public void filterItineraryAccordingToStops(int stops) {
        if (!ListUtil.isEmpty(getOnwardPI())) {
            // Only the onward filter receives the international flag.
            List<SearchResultJourneyDetail> onwardArray = FlightSearchResultUtil.getFilteredOnwardItinerary
                    (getOnwardPI(), stops, isInternational());
            notifySortDataChange(adapterOnwardFlights, onwardArray, ONWARD_FLIGHT);
        }
        if (isReturn() && !ListUtil.isEmpty(getReturnPI())) {
            List<SearchResultJourneyDetail> returnArray = FlightSearchResultUtil.getFilteredReturnItinerary
                    (getReturnPI(), stops);
            notifySortDataChange(adapterReturnFlights, returnArray, RETURN_FLIGHT);
        }
        setFlightTagLayout();
    }

    /**
     * Scrolls the given side's list back to the first row; any other journey type does nothing.
     */
    @Override
    public void smoothScrollToPosition(JOURNEY_TYPE flightType) {
        switch (flightType) {
            case ONWARD_FLIGHT:
                lvOnwardFlights.smoothScrollToPosition(0);
                break;

            case RETURN_FLIGHT:
                lvReturnFlights.smoothScrollToPosition(0);
                break;
        }
    }
}
