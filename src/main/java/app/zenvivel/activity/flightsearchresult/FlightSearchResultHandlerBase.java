/*
 * Drives sorting and tag filtering of the onward and return flight lists on the search result
 * screen. A sort control press reads the SortCriteria in the view's tag, builds a comparator in
 * getComparator, remembers it per direction and sorts that direction's adapter. setTagMaps buckets
 * journeys by carrier name, fare message and departure slot and tallies counts per label;
 * setFlightTagLayout turns those tallies into clickable chips for activity.filterBy; a chip click
 * refills the adapters through showTagOrders and reapplies the remembered comparator. setTagMaps
 * must run for each direction before the chips or filters are used, or they see empty lists.
 */
package app.zenvivel.activity.flightsearchresult;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.flight.sorter.ItineraryDurationSorter;
import app.flight.sorter.ItineraryPriceSorter;
import app.flight.sorter.ItineraryTimeSorter;
import app.util.EnumFactory.JOURNEY_TYPE;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.util.Log;
import app.zenvivel.views.ViaLinearLayout;

import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.common.MessageType;
import com.pelvevan.uapi.flight.search.FlightSearchResponse;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class FlightSearchResultHandlerBase implements IFlightSearchResultHandler {

	protected FlightSearchResultActivity activity;
	protected FlightSearchResultHandler mHandler;

	/**
	 * Starting at -1 makes the first alreadyFiltered call report a change for any other stop
	 * value.
	 */
	private int stops = -1; // for checking if stop filter has been changed or not

	/**
	 * Holds the id of the last pressed sort control, shared by onward and return controls;
	 * starting at the onward price id means the first press of that control does not get the extra
	 * flip in sortFlights.
	 */
	private int lastSort = R.id.rbOnwardPriceSorting;
	/**
	 * Comparators last chosen per direction; null until the user sorts that direction, in which
	 * case refilled lists keep insertion order.
	 */
	private Comparator onwordComparator;
	private Comparator returnComparator;

	/**
	 * Combined chip counts keyed by tag label, rebuilt on every setTagMaps call; TreeMap keeps the
	 * chips in alphabetical key order.
	 */
	private TreeMap<String, Integer> airlineTypeTagMap = new TreeMap<String, Integer>();
	private TreeMap<String, Integer> fareTypeTagMap = new TreeMap<String, Integer>();
	/**
	 * Per-direction buckets of journeys keyed by carrier name, fare label or departure slot label,
	 * used to refill adapters when a chip is clicked.
	 */
	private TreeMap<String, List<SearchResultJourneyDetail>> onwardAirlineTypeTagMap = new TreeMap<String, List<SearchResultJourneyDetail>>();
	private TreeMap<String, List<SearchResultJourneyDetail>> onwardFareTypeTagMap = new TreeMap<String, List<SearchResultJourneyDetail>>();
	private TreeMap<String, List<SearchResultJourneyDetail>> returnAirlineTypeTagMap = new TreeMap<String, List<SearchResultJourneyDetail>>();
	private TreeMap<String, List<SearchResultJourneyDetail>> returnFareTypeTagMap = new TreeMap<String, List<SearchResultJourneyDetail>>();
	private TreeMap<String, List<SearchResultJourneyDetail>> onwardDepartureTimeTagMap = new TreeMap<String, List<SearchResultJourneyDetail>>();
	private TreeMap<String, List<SearchResultJourneyDetail>> returnDepartureTimeTagMap = new TreeMap<String, List<SearchResultJourneyDetail>>();
	/**
	 * Unfiltered copies of each direction's journeys, used for the "ALL" chip and the total count.
	 */
	private List<SearchResultJourneyDetail> onwardLocalFlightsList = new ArrayList<SearchResultJourneyDetail>();
	private List<SearchResultJourneyDetail> returnLocalFlightsList = new ArrayList<SearchResultJourneyDetail>();

	public FlightSearchResultHandlerBase(FlightSearchResultActivity activity, FlightSearchResultHandler mHandler) {
		this.activity = activity;
		this.mHandler = mHandler;
	}

	/**
	 * Acts only on domestic return searches and only when the total is currently hidden, so
	 * repeated calls do nothing.
	 */
	protected void showSelectedFlightsPrice() {
		TextView textView = (TextView) activity.findViewById(R.id.tvItinerayTotalPrice);
		if (textView.getVisibility() == View.GONE && isReturn() && !isInternational()) {
			((LinearLayout) activity.findViewById(R.id.priceBookingLayout)).setVisibility(View.VISIBLE);
			textView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Mirror of showSelectedFlightsPrice, but also hides the actual-price text.
	 */
	protected void hideSelectedFlightsPrice() {
		TextView textView1 = (TextView) activity.findViewById(R.id.tvItinerayTotalPrice);
		if (textView1.getVisibility() == View.VISIBLE && isReturn() && !isInternational()) {
			((LinearLayout) activity.findViewById(R.id.priceBookingLayout)).setVisibility(View.GONE);
			textView1.setVisibility(View.GONE);
			TextView textView = (TextView) activity.findViewById(R.id.tvItinerayTotalPriceActual);
			textView.setVisibility(View.GONE);
		}
	}

	/**
	 * Only ever makes the booking button and its layout visible; it never hides them.
	 */
	public void toggleButtonVisibility() {
		((Button) activity.findViewById(R.id.bFlightBookingFSR)).setVisibility(View.VISIBLE);
		((LinearLayout) activity.findViewById(R.id.llbFlightBookingFSR)).setVisibility(View.VISIBLE);
	}

	public FlightSearchResponse getAFSRO() {
		return activity.fsrResponse;
	}	

	/**
	 * For international return searches the onward list is the combined journeys, so the return
	 * list is not shown separately; otherwise it is the plain onward journeys.
	 */
	public ArrayList<SearchResultJourneyDetail> getOnwardPI() {
		if (isInternational() && isReturn())
			return getAFSRO().getCombinedJourneys();
		else
			return getAFSRO().getOnwardJourneys();
	}

	public ArrayList<SearchResultJourneyDetail> getReturnPI() {
		return getAFSRO().getReturnJourneys();
	}
	
	public boolean isInternational() {
		return this.activity.isInternational;
	}

	public boolean isReturn() {
		return this.activity.isReturn;
	}

	/**
	 * True only for the onward itinerary tab on international searches; every other case returns
	 * false.
	 */
	public boolean toggleFlightsTab(int id) {
		if (id == R.id.rbOnwardItineray && isInternational())
			return true;

		return false;
	}

	public void notifySortDataChange(JOURNEY_TYPE journeyType) {
		// A return-flight request on a one-way search is ignored, since there is no return adapter
		// to refresh.
		if (journeyType == JOURNEY_TYPE.RETURN_FLIGHT && !isReturn()) 
			return;

		notifySortDataChange(getAdapter(journeyType), getPricedItinerary(journeyType), journeyType);
	}

	/**
	 * Works with getOrder, which also flips the flag: pressing a new control first flips it here,
	 * then getOrder returns that flipped value and flips it back. Example: stored true, new
	 * control → flipped to false, comparator built with false, stored true again. Pressing the
	 * same control again skips this flip, so it returns true and stores false, alternating from
	 * then on.
	 */
	public void sortFlights(View v) {
		int viewId = v.getId();
		SortCriteria sc = (SortCriteria) v.getTag();
		if (viewId != lastSort) {
			sc.isIncreasing = !sc.isIncreasing;
		}

		Log.i("SC Criteria ", sc.joruneyType + ", " + sc.isIncreasing);
		Comparator c = getComparator(v);
		// The comparator is saved per direction so that later refills through sortFlights(adapter,
		// type) keep the user's order.
		if (viewId == R.id.rbOnwardTimeSorting
				|| viewId == R.id.rbOnwardPriceSorting
				|| viewId == R.id.rbOnwardDurationSorting)
			onwordComparator = c;
		else if (viewId == R.id.rbReturnTimeSorting 
				|| viewId == R.id.rbReturnDurationSorting 
				|| viewId == R.id.rbReturnPriceSorting)
			returnComparator = c;

		// lastSort is updated after sorting so the next press can tell a repeat press from a
		// switch of control.
		getAdapter(sc.joruneyType).sort(c);
		lastSort = viewId;
		getAdapter(sc.joruneyType).notifyDataSetChanged();
		smoothScrollToPosition(sc.joruneyType);
	}

	/**
	 * Reapplies the remembered comparator after an adapter is refilled; a null adapter, null type
	 * or no remembered comparator leaves the adapter unsorted.
	 */
	public void sortFlights(ArrayAdapter<SearchResultJourneyDetail> adapter, JOURNEY_TYPE journeyType) {
		if (adapter == null
				|| journeyType == null)
			return;

		if (journeyType == JOURNEY_TYPE.ONWARD_FLIGHT
				&& onwordComparator != null) {
			adapter.sort(onwordComparator);
			return;
		}

		if (journeyType == JOURNEY_TYPE.RETURN_FLIGHT
				&& returnComparator != null) {
			adapter.sort(returnComparator);
			return;
		}
	}

	/**
	 * Clears the arrow from every unchecked sort radio button, then draws an up or down arrow on
	 * the right of the pressed one.
	 */
	private void setArrow(boolean isIncreasing, RadioButton optionButton) {
		RadioButton rbOnwardTime = (RadioButton) activity.findViewById(R.id.rbOnwardTimeSorting);
		RadioButton rbReturnTime = (RadioButton) activity.findViewById(R.id.rbReturnTimeSorting);
		RadioButton rbOnwardDuration = (RadioButton) activity.findViewById(R.id.rbOnwardDurationSorting);
		RadioButton rbReturnDuration = (RadioButton) activity.findViewById(R.id.rbReturnDurationSorting);
		RadioButton rbOnwardPrice = (RadioButton) activity.findViewById(R.id.rbOnwardPriceSorting);
		RadioButton rbReturnPrice = (RadioButton) activity.findViewById(R.id.rbReturnPriceSorting);

		if (!rbOnwardTime.isChecked()) rbOnwardTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		if (!rbReturnTime.isChecked()) rbReturnTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		if (!rbOnwardDuration.isChecked()) rbOnwardDuration.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		if (!rbReturnDuration.isChecked()) rbReturnDuration.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		if (!rbOnwardPrice.isChecked()) rbOnwardPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		if (!rbReturnPrice.isChecked()) rbReturnPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

		if (isIncreasing) optionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.up), null);
		else optionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.down), null);
	}

	/**
	 * For non-radio sort views the arrow goes on the left and the spinner background on the right.
	 */
	private void setArrow(boolean isIncreasing, View v) {
		TextView tv = (TextView) v;
		Drawable background = activity.getResources().getDrawable(R.drawable.apptheme_spinner_background_holo_light);
		if (isIncreasing)
			tv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.up), null, background, null);
		else
			tv.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.down), null, background, null);
	}

	/**
	 * Returns the stored direction and stores its opposite, so consecutive calls on one view
	 * alternate, e.g. true, false, true.
	 */
	public boolean getOrder(View v) {
		SortCriteria sc = (SortCriteria) v.getTag();
		boolean isIncreasing = sc.isIncreasing;
		sc.isIncreasing = !sc.isIncreasing;
		v.setTag(sc);
		return isIncreasing;
	}

	/**
	 * Besides choosing the comparator, this flips the view's stored order and redraws its arrow,
	 * so calling it twice for one press reverses the order again. Ids outside the six sort
	 * controls get null.
	 */
	public Comparator<SearchResultJourneyDetail> getComparator(View v) {
		int viewId = v.getId();

		boolean isIncreasing = getOrder(v);
		if (v instanceof RadioButton)
			setArrow(isIncreasing, (RadioButton) v);
		else
			setArrow(isIncreasing, v);

		if (viewId == R.id.rbOnwardTimeSorting 
				|| viewId == R.id.rbReturnTimeSorting)
			return new ItineraryTimeSorter(isIncreasing);

		if (viewId == R.id.rbOnwardDurationSorting 
				|| viewId == R.id.rbReturnDurationSorting)
			return new ItineraryDurationSorter(isIncreasing, isInternational() && isReturn());		

		if (viewId == R.id.rbOnwardPriceSorting 
				|| viewId == R.id.rbReturnPriceSorting)
			return new ItineraryPriceSorter(isIncreasing);

		return null;
	}
	
	/**
	 * Resets only the given direction's buckets, but rebuilds the combined counts from both. An
	 * onward call counts onward buckets only; a return call adds return counts, so calling onward
	 * then return gives totals, e.g. a carrier with 3 onward and 2 return journeys shows 5.
	 */
	public void setTagMaps(List<SearchResultJourneyDetail> flightList, JOURNEY_TYPE journeyType) {
		if (journeyType == JOURNEY_TYPE.ONWARD_FLIGHT) {
			onwardAirlineTypeTagMap = new TreeMap<String, List<SearchResultJourneyDetail>>();
			onwardFareTypeTagMap = new TreeMap<String, List<SearchResultJourneyDetail>>();
			onwardDepartureTimeTagMap = new TreeMap<String, List<SearchResultJourneyDetail>>();
			onwardLocalFlightsList = new ArrayList<SearchResultJourneyDetail>();
		} 
		else {
			returnAirlineTypeTagMap = new TreeMap<String, List<SearchResultJourneyDetail>>();
			returnFareTypeTagMap = new TreeMap<String, List<SearchResultJourneyDetail>>();
			returnDepartureTimeTagMap = new TreeMap<String, List<SearchResultJourneyDetail>>();
			returnLocalFlightsList = new ArrayList<SearchResultJourneyDetail>();
		}

		airlineTypeTagMap = new TreeMap<String, Integer>();
		fareTypeTagMap = new TreeMap<String, Integer>();

		if (journeyType == JOURNEY_TYPE.ONWARD_FLIGHT)
			setMap(flightList, onwardLocalFlightsList, onwardAirlineTypeTagMap, onwardFareTypeTagMap, onwardDepartureTimeTagMap);
		else
			setMap(flightList, returnLocalFlightsList, returnAirlineTypeTagMap, returnFareTypeTagMap, returnDepartureTimeTagMap);

		setCombinedTagMap(airlineTypeTagMap, onwardAirlineTypeTagMap, returnAirlineTypeTagMap, journeyType);
		setCombinedTagMap(fareTypeTagMap, onwardFareTypeTagMap, returnFareTypeTagMap, journeyType);
	}

	/**
	 * Appends the journeys to the local list and files each journey into one or more carrier
	 * buckets, one fare bucket and at most one departure slot bucket.
	 */
	private void setMap(List<SearchResultJourneyDetail> flights, List<SearchResultJourneyDetail> localFlightList, 
			TreeMap<String, List<SearchResultJourneyDetail>> airlineTypeMap,
			TreeMap<String, List<SearchResultJourneyDetail>> fareTypeMap,
			TreeMap<String, List<SearchResultJourneyDetail>> departureTimeMap) {
		localFlightList.addAll(flights);
		for(SearchResultJourneyDetail sd: flights) {
			for(FlightData fd:  sd.getFlightDataList()) {
				if (airlineTypeMap.containsKey(fd.getCarrier().getName())) {
					// A journey with several segments on the same carrier is listed once in that
					// carrier's bucket; with two carriers it appears in both.
					if(!airlineTypeMap.get(fd.getCarrier().getName()).contains(sd))
						airlineTypeMap.get(fd.getCarrier().getName()).add(sd);
				}
				else {
					List<SearchResultJourneyDetail> list = new ArrayList<SearchResultJourneyDetail>();
					list.add(sd);
					airlineTypeMap.put(fd.getCarrier().getName(), list);
				}
			}		

			// Journeys without a mobile-app message go under "Normal Fare"; others are keyed by
			// the trimmed message text, so messages differing only in outer spaces share a chip.
			if (StringUtil.isNullOrEmpty(sd.getMessageOfType(MessageType.MOBILE_APP))){
				if (fareTypeMap.containsKey("Normal Fare")) {
					fareTypeMap.get("Normal Fare").add(sd);
				}
				else {
					List<SearchResultJourneyDetail> list = new ArrayList<SearchResultJourneyDetail>();
					list.add(sd);
					fareTypeMap.put("Normal Fare", list);
				}
			}
			else {
				String messageName = StringUtil.trim(sd.getMessageOfType(MessageType.MOBILE_APP));

				if (fareTypeMap.containsKey(messageName)) {
					fareTypeMap.get(messageName).add(sd);

				}
				else {

					List<SearchResultJourneyDetail> list = new ArrayList<SearchResultJourneyDetail>();
					list.add(sd);
					fareTypeMap.put(messageName, list);
				}
			}

			// time slots: 0 before 10am, 1 10am-3pm, 2 3pm-8pm, 3 after 8pm
			switch (this.mHandler.getDepartureTimeRange(sd)) {

			case 0: 
				if (departureTimeMap.containsKey("Before 10am"))
					departureTimeMap.get("Before 10am").add(sd);
				else {
					List<SearchResultJourneyDetail> list = new ArrayList<SearchResultJourneyDetail>();
					list.add(sd);
					departureTimeMap.put("Before 10am", list);
				}

				break; 
			case 1:
				if (departureTimeMap.containsKey("10am-3pm"))
					departureTimeMap.get("10am-3pm").add(sd);
				else {
					List<SearchResultJourneyDetail> list = new ArrayList<SearchResultJourneyDetail>();
					list.add(sd);
					departureTimeMap.put("10am-3pm", list);
				}
				break; 
			case 2:
				if (departureTimeMap.containsKey("3pm-8pm"))
					departureTimeMap.get("3pm-8pm").add(sd);
				else {
					List<SearchResultJourneyDetail> list = new ArrayList<SearchResultJourneyDetail>();
					list.add(sd);
					departureTimeMap.put("3pm-8pm", list);
				}
				break;
			case 3:
				if (departureTimeMap.containsKey("After 8pm"))
					departureTimeMap.get("After 8pm").add(sd);
				else {
					List<SearchResultJourneyDetail> list = new ArrayList<SearchResultJourneyDetail>();
					list.add(sd);
					departureTimeMap.put("After 8pm", list);
				}
				break;
			} // End of switch	
		} // End of Flights
	} // End of Method

	/**
	 * Parameter names shadow the fields and read as airline maps, but setTagMaps also passes the
	 * fare maps here. For each label the bucket size is added to any existing count or stored as a
	 * new count.
	 */
	private void setCombinedTagMap(TreeMap<String, Integer> airlineTypeTagMap,
			TreeMap<String, List<SearchResultJourneyDetail>> onwardAirlineTypeTagMap, 
			TreeMap<String, List<SearchResultJourneyDetail>> returnairlineTypeTagMap,
			JOURNEY_TYPE journeyType) {

		for (Map.Entry<String, List<SearchResultJourneyDetail>> entry : onwardAirlineTypeTagMap.entrySet()) {
			if (airlineTypeTagMap.containsKey(entry.getKey())) {
				airlineTypeTagMap.put(entry.getKey(), airlineTypeTagMap.get(entry.getKey())+entry.getValue().size());
			}
			else {
				List<SearchResultJourneyDetail> list = new ArrayList<SearchResultJourneyDetail>();
				list.addAll(entry.getValue());
				airlineTypeTagMap.put(entry.getKey(), list.size());
			}
		}

		if (journeyType == JOURNEY_TYPE.RETURN_FLIGHT) {

			for (Map.Entry<String, List<SearchResultJourneyDetail>> entry : returnairlineTypeTagMap.entrySet()) {
				if (airlineTypeTagMap.containsKey(entry.getKey())) {
					airlineTypeTagMap.put(entry.getKey(), airlineTypeTagMap.get(entry.getKey())+entry.getValue().size());
				}
				else {
					List<SearchResultJourneyDetail> list = new ArrayList<SearchResultJourneyDetail>();
					list.addAll(entry.getValue());
					airlineTypeTagMap.put(entry.getKey(), list.size());
				}
			}
		}
	}	

	/**
	 * Rebuilds the chip row from scratch and scrolls it back to the start. The "All" chip is
	 * pre-highlighted and only added when there is at least one journey; its tag "ALL" is what
	 * showTagOrders matches, not the label.
	 */
	public void setFlightTagLayout() {
		ViaLinearLayout flightTag = (ViaLinearLayout) activity.findViewById(R.id.llFlightTags);
		HorizontalScrollView flightTagLayout = (HorizontalScrollView) activity.findViewById(R.id.flightTag);
		flightTagLayout.smoothScrollTo(0, 0);
		flightTag.removeAllViews();
		View view = addView("All", onwardLocalFlightsList.size() + returnLocalFlightsList.size(), "ALL");
		view.setBackgroundResource(R.drawable.sorter_select_checked_bottom);
		if (onwardLocalFlightsList.size() + returnLocalFlightsList.size() > 0)
			flightTag.addView(view);

		// A filterBy value matching none of these cases leaves only the "All" chip.
		switch (activity.filterBy) {

		case "Airlines":
			for (Map.Entry<String, Integer> map : airlineTypeTagMap.entrySet()) {
				flightTag.addView(addView(map.getKey(), map.getValue(), map.getKey()));
			}
			break;
		case "Fare Type":
			for (Map.Entry<String, Integer> map : fareTypeTagMap.entrySet()) {
				flightTag.addView(addView(map.getKey(), map.getValue(), map.getKey()));
			}
			break;
		case "Return Departure Time":
			// Departure slot chips come in the order DepartureTimeSorter.sortByTime returns, with
			// counts taken from that direction's bucket alone.
			Map<String, List<SearchResultJourneyDetail>> returnSortedFlights = DepartureTimeSorter.sortByTime(returnDepartureTimeTagMap);
			for (Map.Entry<String, List<SearchResultJourneyDetail>> map : returnSortedFlights.entrySet()) {
				flightTag.addView(addView(map.getKey(), map.getValue().size(), map.getKey()));
			}
			break;

		case "Onward Departure Time":
			Map<String, List<SearchResultJourneyDetail>> onwardSortedFlights = DepartureTimeSorter.sortByTime(onwardDepartureTimeTagMap);
			for (Map.Entry<String, List<SearchResultJourneyDetail>> map : onwardSortedFlights.entrySet()) {
				flightTag.addView(addView(map.getKey(), map.getValue().size(), map.getKey()));
			}
			break;
		} // End of Switch
	}

	/**
	 * Inflates one chip with its label and count, e.g. "Normal Fare" with 4 gives " ( 4 ) ",
	 * stores the filter key as the view's tag and gives it the unselected background.
	 */
	private View addView(String orderType, int count, Object o) {
		LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View orderTagsview = li.inflate(R.layout.order_tag, null);
		TextView tvOrderTag = (TextView) orderTagsview.findViewById(R.id.tvOrderTag);
		tvOrderTag.setText(orderType);

		TextView tvCount = (TextView) orderTagsview.findViewById(R.id.tvCount);
		tvCount.setText(" ( " + count + " ) ");

		orderTagsview.setTag(o);
		orderTagsview.setOnClickListener(setTagFlight);
		orderTagsview.setBackgroundResource(R.color.pattens_blue);
		return orderTagsview;
	}

	View.OnClickListener setTagFlight = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// All chips are reset first so only the clicked chip ends up highlighted.
			resetTag();
			Object o = v.getTag();
			v.setBackgroundResource(R.drawable.sorter_select_checked_bottom);
			showTagOrders(o);
		}
	};

	/**
	 * The list not tied to a departure time filter keeps its current contents: a return departure
	 * filter leaves the onward adapter untouched, and an onward departure filter leaves the return
	 * adapter untouched. The return adapter is only touched on domestic round trips.
	 */
	public void showTagOrders(Object o) {

		if ( !activity.filterBy.equals("Return Departure Time"))
			getAdapter(JOURNEY_TYPE.ONWARD_FLIGHT).clear(); // onward list stays when filtering by return departure time
		
		if (activity.isDomesticRoundTrip && !activity.filterBy.equals("Onward Departure Time"))
			getAdapter(JOURNEY_TYPE.RETURN_FLIGHT).clear();

		// "ALL" restores only the list being filtered when a departure time filter is active,
		// otherwise both lists.
		if (o.equals("ALL")) {
			if(activity.filterBy.equals("Onward Departure Time") && onwardLocalFlightsList != null)
				getAdapter(JOURNEY_TYPE.ONWARD_FLIGHT).addAll(onwardLocalFlightsList);
			else if(activity.filterBy.equals("Return Departure Time") && returnLocalFlightsList != null)
				getAdapter(JOURNEY_TYPE.RETURN_FLIGHT).addAll(returnLocalFlightsList);
			else {

				if(onwardLocalFlightsList != null)
				getAdapter(JOURNEY_TYPE.ONWARD_FLIGHT).addAll(onwardLocalFlightsList);
				if(activity.isDomesticRoundTrip && returnLocalFlightsList != null)
					getAdapter(JOURNEY_TYPE.RETURN_FLIGHT).addAll(returnLocalFlightsList);
			}
		} 
		else {
			// A label with no bucket in a direction leaves that cleared adapter empty.
			switch(activity.filterBy) {
			
			case "Airlines": 
				if (onwardAirlineTypeTagMap.get(o) != null) {
					getAdapter(JOURNEY_TYPE.ONWARD_FLIGHT).addAll(onwardAirlineTypeTagMap.get(o));
				}
				if (activity.isDomesticRoundTrip && returnAirlineTypeTagMap.get(o) != null) {
					getAdapter(JOURNEY_TYPE.RETURN_FLIGHT).addAll(returnAirlineTypeTagMap.get(o));
				}
				break;
			
			case "Fare Type" : 
				if (onwardFareTypeTagMap.get(o) != null) {
					getAdapter(JOURNEY_TYPE.ONWARD_FLIGHT).addAll(onwardFareTypeTagMap.get(o));
				}
				if (activity.isDomesticRoundTrip && returnFareTypeTagMap.get(o) != null) {
					getAdapter(JOURNEY_TYPE.RETURN_FLIGHT).addAll(returnFareTypeTagMap.get(o));
				}
				break;
			
			case "Return Departure Time" : 
				// Return departure slots only refill the return list on domestic round trips.
				if (activity.isDomesticRoundTrip && returnDepartureTimeTagMap.get(o) != null) {
					getAdapter(JOURNEY_TYPE.RETURN_FLIGHT).addAll(returnDepartureTimeTagMap.get(o));
				}
				break;
			
			case "Onward Departure Time" : 
				if (onwardDepartureTimeTagMap.get(o) != null) {
					getAdapter(JOURNEY_TYPE.ONWARD_FLIGHT).addAll(onwardDepartureTimeTagMap.get(o));
				}
				break;
			}
		}

		// Sorting after the refill keeps the user's chosen order; without it the bucket's
		// insertion order would show.
		sortFlights(getAdapter(JOURNEY_TYPE.ONWARD_FLIGHT), JOURNEY_TYPE.ONWARD_FLIGHT);
		getAdapter(JOURNEY_TYPE.ONWARD_FLIGHT).notifyDataSetChanged();

		if (activity.isDomesticRoundTrip) {
			sortFlights(getAdapter(JOURNEY_TYPE.RETURN_FLIGHT), JOURNEY_TYPE.RETURN_FLIGHT);
			getAdapter(JOURNEY_TYPE.RETURN_FLIGHT).notifyDataSetChanged();
		}
	}

	/**
	 * Sets every chip back to the unselected background.
	 */
	private void resetTag() {
		for(int i=0; i < ((ViaLinearLayout) activity.findViewById(R.id.llFlightTags)).getChildCount(); i ++){
			(((ViaLinearLayout) activity.findViewById(R.id.llFlightTags)).getChildAt(i)).setBackgroundResource(R.color.pattens_blue);
		}
	}

	/**
	 * Reports whether the stop filter equals the value from the previous call and records the new
	 * value, e.g. calls with 1 then 1 return false then true.
	 */
	public boolean alreadyFiltered(int stopFilterBy) {
		boolean isUnchanged = (stops == stopFilterBy); 
		stops = stopFilterBy;
		return isUnchanged;
	}
	
	/**
	 * Does nothing here.
	 */
	public void showAllResultIfNoDirectFlight() {}
	
}
