package app.bus.activity.bussearchresult;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.bus.activity.bussearchresult.Observers.BusPricesObserver;
import app.bus.activity.bussearchresult.Observers.DropPointsObserver;
import app.bus.activity.bussearchresult.Observers.OperatorsObserver;
import app.bus.activity.bussearchresult.Observers.PickupPointsObserver;
import app.bus.activity.bussearchresult.Observers.SearchResultsObserver;
import app.bus.activity.bussearchresult.dataLayer.BusDataProcessor;
import app.bus.searchbox.SaveBusFragment;
import app.bus.sorter.BusDepartureSorter;
import app.bus.sorter.BusDurationSorter;
import app.bus.sorter.BusPriceSorter;
import app.common.PreferenceKey;
import app.util.Constants;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.calendar.CalendarPickerActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.common.BusUIData;
import com.pelvevan.uapi.v2.bus.search.BusPickUpDropPoint;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;
import com.pelvevan.uapi.v2.bus.seatmap.BusSeatMapRequest;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Controller of the bus result list of BusSearchResultActivity: the visible journeys of the current
 * leg, their sort order, the tag strip, the filter drawer's operator, pickup, drop and price
 * sections, sharing, and the pick of a bus, which stores the selection for the later screens and
 * fetches its seat map.
 */
public class BusSearchResultHandler {

	private final BusSearchResultActivity activity;

	public AppliedFilters appliedFilters = new AppliedFilters();
	public boolean isFilterApplyed = false;

	// Journeys shown in the list; localList keeps all journeys that passed the filters, so that
	// a tag can narrow the list and "ALL" can restore it.
	public final List<SearchResultJourneyDetail> searchResultsList = new ArrayList<>();
	public final List<SearchResultJourneyDetail> localList = new ArrayList<>();
	public TreeMap<String, List<SearchResultJourneyDetail>> busOperatorTagMap = new TreeMap<>();
	public TreeMap<String, List<SearchResultJourneyDetail>> departureTimeTagMap = new TreeMap<>();

	// Inputs of the filter drawer for the current leg
	public final List<BusPickUpDropPoint> busPickUpPoints = new ArrayList<>();
	public final List<BusPickUpDropPoint> busDropPoints = new ArrayList<>();
	public final List<String> busOperators = new ArrayList<>();

	public BusSearchResultAdapter busSearchResultAdapter;

	public int selectedSortId = R.id.rbBusPriceSort;
	public RadioButton rbPriceSort, rbDeparture, rbDurationSort, rbItinerary;
	// The round-trip step bar: onward, return, book
	public View headerView;

	private final List<SearchResultJourneyDetail> shareList = new ArrayList<>();

	public BusSearchResultHandler(BusSearchResultActivity activity) {
		this.activity = activity;
		rbPriceSort = activity.binding.rbBusPriceSort;
		rbDeparture = activity.binding.rbBusDepartureSort;
		rbDurationSort = activity.binding.rbBusDurationSort;
		rbItinerary = activity.binding.rbItinerary;
		headerView = activity.findViewById(R.id.llStepUpBar);
		headerView.setVisibility(activity.isRoundTrip ? View.VISIBLE : View.GONE);

		busSearchResultAdapter = new BusSearchResultAdapter(activity, R.layout.bus_search_result_item, searchResultsList);
		activity.binding.lvBusSearchResult.setAdapter(busSearchResultAdapter);
		activity.binding.lvBusSearchResult.setOnItemClickListener(busSelectedListener);
		activity.binding.lvBusSearchResult.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
		activity.binding.lvBusSearchResult.setMultiChoiceModeListener(new ShareMultipleSelectedItemHandler(shareList, busSearchResultAdapter, activity));

		rbPriceSort.setOnClickListener(sortClickListener);
		rbDeparture.setOnClickListener(sortClickListener);
		rbDurationSort.setOnClickListener(sortClickListener);
		rbItinerary.setOnClickListener(pickDateListener);
		activity.binding.ivPrevious.setOnClickListener(dayStepListener);
		activity.binding.ivNext.setOnClickListener(dayStepListener);
	}

	/**
	 * A tap on a bus stores it as the chosen bus of the current leg (SELECTED_BUSES,
	 * BUS_SEARCH_RESULT), stores its seat-map request and operator for that leg, and fetches the
	 * seat map.
	 */
	AdapterView.OnItemClickListener busSelectedListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			SearchResultJourneyDetail journey = busSearchResultAdapter.getItem(position);
			BusJourneyType journeyType = BusJourneyType.valueOf(activity.busJourneyType);
			BusSeatMapRequest seatMapRequest = new BusSeatMapRequest(journey.getKey());
			String operatorName = journey.getBusDataList().get(0).getOperatorName();

			SelectedBuses selectedBuses = PreferenceManagerHelper.getObject(activity, PreferenceKey.SELECTED_BUSES, SelectedBuses.class);
			if (journeyType == BusJourneyType.RETURN && selectedBuses != null) {
				selectedBuses.setReturnBus(journey);
				PreferenceManagerHelper.putObject(activity, PreferenceKey.RETURN_BUS_SEAT_MAP_REQUEST, seatMapRequest);
				PreferenceManagerHelper.putString(activity, PreferenceKey.RETURN_BUS_SUPPLIER_NAME, operatorName);
			} else {
				selectedBuses = new SelectedBuses(journey);
				PreferenceManagerHelper.putObject(activity, PreferenceKey.ONWARD_BUS_SEAT_MAP_REQUEST, seatMapRequest);
				PreferenceManagerHelper.putString(activity, PreferenceKey.ONWARD_BUS_SUPPLIER_NAME, operatorName);
			}
			PreferenceManagerHelper.putObject(activity, PreferenceKey.SELECTED_BUSES, selectedBuses);
			PreferenceManagerHelper.putObject(activity, PreferenceKey.BUS_SEARCH_RESULT, journey);
			PreferenceManagerHelper.putObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, activity.saveBusFragment);

			new BusSeatMapHandler(activity).executeBusSeatMapRequest(seatMapRequest, journeyType);
		}
	};

	/**
	 * A tap on the selected sort button flips its direction; a tap on another one selects it in
	 * ascending order. The tag of each button holds "descending".
	 */
	View.OnClickListener sortClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			RadioButton previous = (RadioButton) activity.findViewById(selectedSortId);
			if (v.getId() == selectedSortId) {
				v.setTag(!Boolean.TRUE.equals(v.getTag()));
			} else {
				previous.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				previous.setTag(false);
				v.setTag(false);
				selectedSortId = v.getId();
			}
			((RadioButton) v).setCompoundDrawablesWithIntrinsicBounds(0, 0,
					Boolean.TRUE.equals(v.getTag()) ? R.drawable.up : R.drawable.down, 0);
			applySorting();
		}
	};

	/**
	 * The leg label opens the calendar for the leg shown; the picked date comes back to the
	 * activity as result 450 (onward) or 465 (return).
	 */
	View.OnClickListener pickDateListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			boolean isReturnLeg = BusJourneyType.RETURN.name().equals(activity.busJourneyType);
			SaveBusFragment search = activity.saveBusFragment;
			Intent intent = new Intent(activity, CalendarPickerActivity.class);
			intent.putExtra("TravelTypeDate", isReturnLeg ? CalendarPickerActivity.TravelDateType.BUS_RETURN_DATE.name()
					: CalendarPickerActivity.TravelDateType.BUS_DEPARTURE_DATE.name());
			intent.putExtra("lastTravelDate", DateUtil.getCalendarFromString(isReturnLeg ? search.getDateOfReturn()
					: search.getDateOfdeparture()).getTimeInMillis());
			intent.putExtra("sourceCity", search.getSource().getCityCode().getId());
			intent.putExtra("destinationCity", search.getDestination().getCityCode().getId());
			activity.startActivityForResult(intent, isReturnLeg ? Constants.BUS_RETURN_DATE_REQUEST_CODE : Constants.BUS_DEPART_DATE_REQUEST_CODE);
		}
	};

	/**
	 * The arrows search the leg shown one day earlier or later.
	 */
	View.OnClickListener dayStepListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int step = v.getId() == R.id.ivNext ? 1 : -1;
			boolean isReturnLeg = BusJourneyType.RETURN.name().equals(activity.busJourneyType);
			Calendar date = DateUtil.getCalendarFromString(isReturnLeg ? activity.saveBusFragment.getDateOfReturn()
					: activity.saveBusFragment.getDateOfdeparture());
			date.add(Calendar.DAY_OF_MONTH, step);
			if (isReturnLeg)
				searchBusesForReturnPickedDate(date.getTimeInMillis());
			else
				searchBusesForOnwardPickedDate(date.getTimeInMillis());
		}
	};

	/**
	 * Rebuilds the list of the current leg from activity.bsr. With refreshFilterInputs the price
	 * range, operators and pickup/drop points of the filter drawer are recomputed first (new
	 * results or another leg); without it only the applied filters are run again. The work runs
	 * on one background thread in call order, so the list of the newest answers is shown last.
	 */
	public void initializeCurrentJourneyDynamicElements(boolean refreshFilterInputs) {
		final com.pelvevan.uapi.v2.bus.search.BusSearchResponse bsr = activity.bsr;
		final String key = activity.busJourneyType;
		if (refreshFilterInputs) {
			Single.fromCallable(new Callable<List<Double>>() {
				@Override
				public List<Double> call() {
					return BusDataProcessor.getMinMaxPrice(bsr, key);
				}
			}).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BusPricesObserver(activity, bsr));
			Single.fromCallable(new Callable<List<String>>() {
				@Override
				public List<String> call() {
					return BusDataProcessor.getOperators(bsr, key);
				}
			}).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OperatorsObserver(activity, bsr));
			Single.fromCallable(new Callable<List<BusPickUpDropPoint>>() {
				@Override
				public List<BusPickUpDropPoint> call() {
					return BusDataProcessor.getBusStops(bsr, key, BusStopType.PICKUP);
				}
			}).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PickupPointsObserver(activity, bsr));
			Single.fromCallable(new Callable<List<BusPickUpDropPoint>>() {
				@Override
				public List<BusPickUpDropPoint> call() {
					return BusDataProcessor.getBusStops(bsr, key, BusStopType.DROP);
				}
			}).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DropPointsObserver(activity, bsr));
		}
		final AppliedFilters filters = appliedFilters;
		Single.fromCallable(new Callable<VisibleResultsAndTagMaps>() {
			@Override
			public VisibleResultsAndTagMaps call() {
				return BusDataProcessor.getSearchResultList(bsr, key, filters);
			}
		}).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchResultsObserver(activity, bsr));
	}

	/**
	 * Reset button of the drawer: clears every filter and shows all buses of the leg again.
	 */
	public void resetAllFilter() {
		activity.resetFilterItems();
		initializeBusPricesFilter();
		initializeCurrentJourneyDynamicElements(false);
	}

	/**
	 * Drops the applied filters and the operator/pickup/drop sections, before another search or
	 * leg fills them again.
	 */
	public void invalidateFilters() {
		activity.resetFilterItems();
		busOperators.clear();
		busPickUpPoints.clear();
		busDropPoints.clear();
		initializeBusOperatorFilter();
		initializeBusPickUpPointFilter();
		initializeBusDropPointFilter();
		initializeBusPricesFilter();
	}

	public void resetSearchResults() {
		synchronized (searchResultsList) {
			searchResultsList.clear();
			localList.clear();
			busOperatorTagMap = new TreeMap<>();
			departureTimeTagMap = new TreeMap<>();
		}
		busSearchResultAdapter.notifyDataSetChanged();
		activity.binding.llBusTags.removeAllViews();
		activity.binding.tvBusSearchFilterMessage.setVisibility(View.GONE);
	}

	public boolean currentJourneyBusesAvailable() {
		return BusDataProcessor.currentJourneyBusesAvailable(activity.bsr, activity.busJourneyType);
	}

	/**
	 * Rebuilds the price slider over [minBusPrice, maxBusPrice] and selects the whole range.
	 */
	public void initializeBusPricesFilter() {
		appliedFilters.selectedMinBusPrice = appliedFilters.minBusPrice;
		appliedFilters.selectedMaxBusPrice = appliedFilters.maxBusPrice;
		activity.initializePriceFilter((int) appliedFilters.minBusPrice, (int) Math.ceil(appliedFilters.maxBusPrice));
		showPriceRange();
	}

	/**
	 * Slider moved: an end left at the slider's bound keeps the exact bound, so that the range
	 * counts as unfiltered.
	 */
	public void setprice(int minValue, int maxValue) {
		appliedFilters.selectedMinBusPrice = minValue == (int) appliedFilters.minBusPrice ? appliedFilters.minBusPrice : minValue;
		appliedFilters.selectedMaxBusPrice = maxValue == (int) Math.ceil(appliedFilters.maxBusPrice) ? appliedFilters.maxBusPrice : maxValue;
		isFilterApplyed = appliedFilters.isFilterApplied();
		showPriceRange();
	}

	private void showPriceRange() {
		int countryBit = PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0);
		activity.filterPopup.tvMinBusPrice.setText(Util.formatPrice("" + (int) appliedFilters.selectedMinBusPrice, activity.getCurrencyObject(), countryBit));
		activity.filterPopup.tvMaxBusPrice.setText(Util.formatPrice("" + (int) Math.ceil(appliedFilters.selectedMaxBusPrice), activity.getCurrencyObject(), countryBit));
	}

	public void initializeBusOperatorFilter() {
		LinearLayout odd = activity.filterPopup.llBusOperatorOdd;
		LinearLayout even = activity.filterPopup.llBusOperatorEven;
		odd.removeAllViews();
		even.removeAllViews();
		for (int i = 0; i < busOperators.size(); i++) {
			CheckBox checkBox = new CheckBox(activity);
			checkBox.setText(busOperators.get(i));
			checkBox.setChecked(appliedFilters.filteredBusOperators.contains(busOperators.get(i).toLowerCase().replace(".", "").replace(" ", "")));
			checkBox.setOnClickListener(activity.filtersOnClickListener);
			(i % 2 == 0 ? even : odd).addView(checkBox);
		}
	}

	public void initializeBusPickUpPointFilter() {
		addPointRows(busPickUpPoints, appliedFilters.filteredBusPickupPoints, activity.filterPopup.llBusPickUpPointEven, activity.filterPopup.llBusPickUpPointOdd);
	}

	public void initializeBusDropPointFilter() {
		addPointRows(busDropPoints, appliedFilters.filteredBusDropPoints, activity.filterPopup.llBusDropPointEven, activity.filterPopup.llBusDropPointOdd);
	}

	/**
	 * One row per point, alternating between the two columns. The check box sits inside the row,
	 * so the column (the row's parent) carries the filter type tag.
	 */
	private void addPointRows(List<BusPickUpDropPoint> points, java.util.Set<BusPickUpDropPoint> selected, ViewGroup even, ViewGroup odd) {
		even.removeAllViews();
		odd.removeAllViews();
		for (int i = 0; i < points.size(); i++) {
			View row = activity.getLayoutInflater().inflate(R.layout.bus_pickup_drop_filter_item, null);
			CheckBox checkBox = (CheckBox) row.findViewById(R.id.cbBusPickUpDrop);
			checkBox.setText(points.get(i).getPickUpDropPoint());
			checkBox.setChecked(selected.contains(new BusPickUpDropPoint(points.get(i).getPickUpDropPoint().toLowerCase(), 0)));
			checkBox.setOnClickListener(activity.filtersOnClickListener);
			(i % 2 == 0 ? even : odd).addView(row);
		}
	}

	/**
	 * Sorts the visible list by the selected sort button and its direction.
	 */
	public void applySorting() {
		boolean descending = Boolean.TRUE.equals(activity.findViewById(selectedSortId).getTag());
		Comparator<SearchResultJourneyDetail> comparator;
		if (selectedSortId == R.id.rbBusDepartureSort) {
			comparator = new BusDepartureSorter(descending);
		} else if (selectedSortId == R.id.rbBusDurationSort) {
			comparator = new BusDurationSorter(descending);
		} else {
			comparator = new BusPriceSorter(descending);
		}
		synchronized (searchResultsList) {
			Collections.sort(searchResultsList, comparator);
		}
		busSearchResultAdapter.notifyDataSetChanged();
	}

	/**
	 * One tag per operator or per departure band (as activity.filterBy chooses), each with its bus
	 * count, after an "ALL" tag.
	 */
	public void setBusTagLayout() {
		LinearLayout tags = activity.binding.llBusTags;
		tags.removeAllViews();
		if (ListUtil.isEmpty(localList)) {
			return;
		}
		Map<String, List<SearchResultJourneyDetail>> tagMap = "Departure Time".equals(activity.filterBy)
				? DepartureTimeSorter.sortByTime(departureTimeTagMap) : busOperatorTagMap;
		tags.addView(createTag("ALL", localList.size()));
		for (Map.Entry<String, List<SearchResultJourneyDetail>> entry : tagMap.entrySet()) {
			tags.addView(createTag(entry.getKey(), entry.getValue().size()));
		}
	}

	private View createTag(final String tag, int count) {
		TextView tagView = new TextView(activity);
		tagView.setText(tag + " (" + count + ")");
		tagView.setPadding(20, 10, 20, 10);
		tagView.setBackgroundResource(R.drawable.search_city_select_effect);
		tagView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTagBuses(tag);
			}
		});
		return tagView;
	}

	/**
	 * "ALL" shows every filtered bus of the leg; any other tag the buses under it.
	 */
	public void showTagBuses(String tag) {
		List<SearchResultJourneyDetail> tagged;
		if ("ALL".equals(tag)) {
			tagged = localList;
		} else if ("Departure Time".equals(activity.filterBy)) {
			tagged = departureTimeTagMap.get(tag);
		} else {
			tagged = busOperatorTagMap.get(tag);
		}
		synchronized (searchResultsList) {
			List<SearchResultJourneyDetail> copy = tagged == null ? new ArrayList<SearchResultJourneyDetail>() : new ArrayList<>(tagged);
			searchResultsList.clear();
			searchResultsList.addAll(copy);
		}
		applySorting();
	}

	/**
	 * Share menu: all buses in the list.
	 */
	public void populateShareData() {
		populateShareData(new ArrayList<>(searchResultsList));
	}

	public void populateShareData(List instances) {
		if (ListUtil.isEmpty(instances)) {
			return;
		}
		SaveBusFragment search = activity.saveBusFragment;
		boolean isReturnLeg = BusJourneyType.RETURN.name().equals(activity.busJourneyType);
		String from = isReturnLeg ? search.getDestination().getCityName() : search.getSource().getCityName();
		String to = isReturnLeg ? search.getSource().getCityName() : search.getDestination().getCityName();
		int countryBit = PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0);
		StringBuilder shareMsg = new StringBuilder();
		shareMsg.append(from).append(activity.getString(R.string.to_with_space, "", "")).append(to).append("\n\n");
		for (Object instance : instances) {
			SearchResultJourneyDetail journey = (SearchResultJourneyDetail) instance;
			BusUIData bus = journey.getBusDataList().get(0);
			shareMsg.append(bus.getOperatorName()).append(" ").append(bus.getBusType()).append("\n")
					.append(activity.getString(R.string.departure)).append(bus.getDepartureTimeForDisplay()).append("\n")
					.append(activity.getString(R.string.arrival)).append(bus.getArrivalTimeForDisplay()).append("\n")
					.append(Util.formatPrice(journey.getMinPriceWithoutFormatting(), activity.getCurrencyObject(), countryBit))
					.append("\n\n");
		}
		new ShareListner(activity, shareMsg.toString(), activity.getString(R.string.bus_details)).share();
	}

	/**
	 * Searches again with another onward date. A past date is refused; a return date that would
	 * fall before it moves with it.
	 */
	public void searchBusesForOnwardPickedDate(long date) {
		if (isPastDate(date)) {
			UIUtilities.showSnackBar(activity, R.string.invalidDate);
			return;
		}
		SaveBusFragment search = activity.saveBusFragment;
		search.setDateOfdeparture(DateUtil.formatDate(date));
		if (search.isRoundTrip() && DateUtil.isFirstDateBeforeSecondDateExcludingTime(DateUtil.getCalendarFromString(search.getDateOfReturn()).getTimeInMillis(), date, true)) {
			search.setReturn(DateUtil.formatDate(date));
		}
		searchAgain(search, BusJourneyType.ONEWAY.name());
	}

	/**
	 * Searches again with another return date, which may not fall before the onward date.
	 */
	public void searchBusesForReturnPickedDate(long date) {
		SaveBusFragment search = activity.saveBusFragment;
		if (isPastDate(date)) {
			UIUtilities.showSnackBar(activity, R.string.invalidDate);
			return;
		}
		if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(date, DateUtil.getCalendarFromString(search.getDateOfdeparture()).getTimeInMillis(), true)) {
			UIUtilities.showSnackBar(activity, R.string.return_date_cannot_be_before_onward_date);
			return;
		}
		search.setReturn(DateUtil.formatDate(date));
		searchAgain(search, activity.busJourneyType);
	}

	private boolean isPastDate(long date) {
		return DateUtil.isFirstDateBeforeSecondDateExcludingTime(date, System.currentTimeMillis(), true);
	}

	private void searchAgain(SaveBusFragment search, String journeyType) {
		PreferenceManagerHelper.putObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, search);
		activity.busJourneyType = journeyType;
		activity.busSearchHandler.executeRequest(search);
	}
}
