/*
 * Shows the bus search results for one journey, with an onward and a return leg when the trip is
 * round, and lets the user filter, search, sort and share them. onCreate reads the saved search
 * from the intent and builds the two handlers. It wires the filter drawer to the shared
 * appliedFilters of mHandler, then starts the request through busSearchHandler. The response lands
 * in bsr, and until it arrives the back key and the text search do nothing beyond leaving or
 * returning. busJourneyType names the leg on screen, and most views, titles and searches key off
 * it.
 */
package app.bus.activity.bussearchresult;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.legacy.app.ActionBarDrawerToggle;

import app.bus.activity.bussearchresult.dataLayer.BusTiming;
import app.bus.activity.bussearchresult.dataLayer.FilterTypes;
import app.bus.searchbox.SaveBusFragment;
import app.common.PreferenceKey;
import app.countrywise.AppTypeController;
import app.util.Constants;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.via.library.databinding.ActivityBusSearchResultBinding;
import app.via.library.databinding.BusPopupLayoutBinding;
import app.zenvivel.activity.base.BusDefaultActivity;
import app.zenvivel.rxJavaUtil.DisposableManager;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.RangeSeekBar;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;
import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusType;
import com.pelvevan.uapi.v2.bus.search.BusPickUpDropPoint;
import com.pelvevan.uapi.v2.bus.search.BusSearchResponse;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;
import com.pelvevan.uapi.v2.bus.seatmap.SeatInformation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class BusSearchResultActivity extends BusDefaultActivity {

	/**
	 * Set from the result of the onward details screen before the return leg is loaded, together
	 * with dropPoint and selectedSeats.
	 */
	public BusStop boardingPoint;
	public BusStop dropPoint;
	public ArrayList<SeatInformation> selectedSeats;
	private ActionBarDrawerToggle mDrawerToggle;
	private SearchView searchView;
	public BusSearchResultHandler mHandler;
	public RangeSeekBar<Integer> priceFilter;


	private String returnBusDeeplink;
	private String busDeepLink;
	public BusPopupLayoutBinding filterPopup;
	public ActivityBusSearchResultBinding binding;
	/**
	 * Stays null until a search response arrives; onBackPressed and filterBusSearch test it to
	 * tell a loaded screen from one still waiting.
	 */
	public BusSearchResponse bsr = null;
	public MenuItem filter;
	private MenuItem filterNew;
	public BusSearchHandler busSearchHandler;
	private Menu menu;
	public SaveBusFragment saveBusFragment;
	/**
	 * Shows or hides the bus operator list in the filter drawer and swaps the arrow glyph to
	 * match; the pick-up and drop listeners below follow the same pattern.
	 */
	View.OnClickListener toggelBusOperator = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (filterPopup.llBusOperator.getVisibility() == View.VISIBLE) {
				filterPopup.llBusOperator.setVisibility(View.GONE);
				filterPopup.icBusOperatorArrow.setText("\ue607");
			} else {
				filterPopup.llBusOperator.setVisibility(View.VISIBLE);
				filterPopup.icBusOperatorArrow.setText("\ue608");
			}
		}
	};

	View.OnClickListener toggelPickUpPoint = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (filterPopup.llBusPickUpPoint.getVisibility() == View.VISIBLE) {
				filterPopup.llBusPickUpPoint.setVisibility(View.GONE);
				filterPopup.icBusPickUpPointArrow.setText("\ue607");
			} else {
				filterPopup.llBusPickUpPoint.setVisibility(View.VISIBLE);
				filterPopup.icBusPickUpPointArrow.setText("\ue608");
			}
		}
	};

	/**
	 * One listener serves every filter checkbox, and the filter kind comes from a tag on a
	 * container. The type and timing boxes sit directly in tagged layouts. Pick-up and drop boxes
	 * sit inside untagged rows, so their tag is found one level higher, on the grandparent. A box
	 * with no tag at either level leaves type null.
	 */
	View.OnClickListener filtersOnClickListener = new View.OnClickListener() {

		@SuppressWarnings("static-access")
		@Override
		public void onClick(View v) {
			FilterTypes type = null;
			if (((View) v.getParent()).getTag() != null)
				type = (FilterTypes) ((View) v.getParent()).getTag();
			else
				type = (FilterTypes) ((View) v.getParent().getParent()).getTag();
			switch (type) {
			case BUS_TYPE:
				// The checked state after the click decides whether the matching value is added to
				// or removed from the applied set; ids that match no box change nothing.
				if (((CheckBox) v).isChecked()) {
					if (((CheckBox) v).getId() == R.id.cbBusAC)
						mHandler.appliedFilters.filteredBusTypes.add(BusType.AC);
					if (((CheckBox) v).getId() == R.id.cbBusNonAC)
						mHandler.appliedFilters.filteredBusTypes.add(BusType.NONAC);
					if (((CheckBox) v).getId() == R.id.cbBusSeater)
						mHandler.appliedFilters.filteredBusTypes.add(BusType.SEATER);
					if (((CheckBox) v).getId() == R.id.cbBusSleeper)
						mHandler.appliedFilters.filteredBusTypes.add(BusType.SLEEPER);
				} else {
					if (((CheckBox) v).getId() == R.id.cbBusAC)
						mHandler.appliedFilters.filteredBusTypes.remove(BusType.AC);
					if (((CheckBox) v).getId() == R.id.cbBusNonAC)
						mHandler.appliedFilters.filteredBusTypes.remove(BusType.NONAC);
					if (((CheckBox) v).getId() == R.id.cbBusSeater)
						mHandler.appliedFilters.filteredBusTypes.remove(BusType.SEATER);
					if (((CheckBox) v).getId() == R.id.cbBusSleeper)
						mHandler.appliedFilters.filteredBusTypes.remove(BusType.SLEEPER);
				}
				break;
			case BUS_TIMING:
				if (((CheckBox) v).isChecked()) {
					if (((CheckBox) v).getId() == R.id.before10BusTime)
						mHandler.appliedFilters.filteredBusTimings.add(BusTiming.BEFORE10AM);
					if (((CheckBox) v).getId() == R.id.am3pmBusTime)
						mHandler.appliedFilters.filteredBusTimings.add(BusTiming.BEFORE3PM);
					if (((CheckBox) v).getId() == R.id.pm8pmBusTime)
						mHandler.appliedFilters.filteredBusTimings.add(BusTiming.BEFORE8PM);
					if (((CheckBox) v).getId() == R.id.after8pmBusTime)
						mHandler.appliedFilters.filteredBusTimings.add(BusTiming.BEFORE12AM);

				} else {
					if (((CheckBox) v).getId() == R.id.before10BusTime)
						mHandler.appliedFilters.filteredBusTimings.remove(BusTiming.BEFORE10AM);
					if (((CheckBox) v).getId() == R.id.am3pmBusTime)
						mHandler.appliedFilters.filteredBusTimings.remove(BusTiming.BEFORE3PM);
					if (((CheckBox) v).getId() == R.id.pm8pmBusTime)
						mHandler.appliedFilters.filteredBusTimings.remove(BusTiming.BEFORE8PM);
					if (((CheckBox) v).getId() == R.id.after8pmBusTime)
						mHandler.appliedFilters.filteredBusTimings.remove(BusTiming.BEFORE12AM);
				}
				break;
			case BUS_OPERATORS:
				// Operator names are stored lowercased with dots and spaces removed, so a label
				// "A.B Travels" is kept as "abtravels" on both add and remove.
				String item = ((CheckBox) v).getText().toString().toLowerCase();

				if (((CheckBox) v).isChecked()) {
					mHandler.appliedFilters.filteredBusOperators.add(item.replace(".", "").replace(" ", ""));
				} else {
					mHandler.appliedFilters.filteredBusOperators.remove(item.replace(".", "").replace(" ", ""));
				}
				break;
			case BUS_PICKUP_POINTS:
				// A new point is built from the lowercased label with 0 on both add and remove, so
				// the stored and removed entries carry the same values.
				BusPickUpDropPoint pickupItem = new BusPickUpDropPoint(((CheckBox) v).getText().toString().toLowerCase(), 0);
				if (((CheckBox) v).isChecked()) {
					mHandler.appliedFilters.filteredBusPickupPoints.add(pickupItem);
				} else {
					mHandler.appliedFilters.filteredBusPickupPoints.remove(pickupItem);
				}
				break;
			case BUS_DROP_POINTS:
				BusPickUpDropPoint dropItem = new BusPickUpDropPoint(((CheckBox) v).getText().toString().toLowerCase(), 0);
				if (((CheckBox) v).isChecked()) {
					mHandler.appliedFilters.filteredBusDropPoints.add(dropItem);
				} else {
					mHandler.appliedFilters.filteredBusDropPoints.remove(dropItem);
				}
				break;
			default:
				break;
			}

		}
	};

	View.OnClickListener toggleDropPoint = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (filterPopup.llBusDropPoint.getVisibility() == View.VISIBLE) {
				filterPopup.llBusDropPoint.setVisibility(View.GONE);
				filterPopup.icBusDropPointArrow.setText("\ue607");
			} else {
				filterPopup.llBusDropPoint.setVisibility(View.VISIBLE);
				filterPopup.icBusDropPointArrow.setText("\ue608");
			}
		}
	};

	/**
	 * Clears every filter through mHandler and closes the drawer, which triggers the drawer-closed
	 * refresh of the list.
	 */
	View.OnClickListener resetFilters = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mHandler.resetAllFilter();
			binding.drawerLayout.closeDrawers();
		}
	};

	/**
	 * Apply only logs the tap and closes the drawer; the filters already changed as each box was
	 * clicked, and closing the drawer rebuilds the list.
	 */
	View.OnClickListener applyFilter = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Tracker.send(v.getContext(), Tracker.PRIMARY.BUSORDER, Tracker.SECONDORY.BUS_APPLY_FILTER_BUTTON, EnumFactory.UTM_TRACK.FALSE);
			binding.drawerLayout.closeDrawers();
		}
	};

	/**
	 * Orders pick-up and drop points by name ignoring case, so "airport" sorts before "Bus Stand".
	 */
	public Comparator<BusPickUpDropPoint> comparator = new Comparator<BusPickUpDropPoint>() {

		@Override
		public int compare(BusPickUpDropPoint lhs, BusPickUpDropPoint rhs) {
			return (lhs.getPickUpDropPoint().toLowerCase()).compareTo(rhs.getPickUpDropPoint().toLowerCase());
		}
	};

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Steps run in a fixed order. The intent must be read before the handlers are built, and
		// mHandler must exist before initializeFilterElements, which writes to its appliedFilters.
		// The request is sent last, once the drawer and filters are ready.
		super.onCreate(savedInstanceState);
		isNtaFareVisible = PreferenceManagerHelper.getBoolean(this, PreferenceKey.NTA_VISIBILITY, true);
		ItzUtilities.disableScreenRecording(this);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_bus_search_result);
		filterPopup = binding.busPopupLayout;
		UIUtilities.setToolBar(this);
		busDeepLink = getString(R.string.deeplink_prefix, getApplication().getPackageName())
				+ "bus?activity=bus&sourceCity=%s&sourceName=%s&destinationCity=%s&destinationName=%s";
		initializeDataFromIntent();
		// initializeDataFromIntent has already called finish() when the saved search could not be
		// parsed, so the rest of setup is skipped.
		if (saveBusFragment == null) {
			return;
		}

		// The return link uses the same pattern; onStart fills it with source and destination
		// swapped.
		if (isRoundTrip) {
			returnBusDeeplink = getString(R.string.deeplink_prefix, getApplication().getPackageName())
					+ "bus?activity=bus&sourceCity=%s&sourceName=%s&destinationCity=%s&destinationName=%s";

		}
		busSearchHandler = new BusSearchHandler(this);
		mHandler = new BusSearchResultHandler(this);
		initializeFilterElements();
		initializeDrawer();
		busSearchHandler.executeRequest(saveBusFragment);

	}

	/**
	 * Each call accounts for one supplier. With three suppliers, the linear bar hides on the third
	 * call. The count never drops below zero, so extra calls keep it hidden.
	 */
	@Override
	public void stopProgressDialog() {
		if (busSearchHandler.suppliersCount > 0)
			busSearchHandler.suppliersCount--;

		if (busSearchHandler.suppliersCount == 0) {
			binding.pbLinearProgressBar.setVisibility(View.GONE);
		}
		super.stopProgressDialog();
	}

	/**
	 * True when the saved search asks for a return leg; it drives the step bar and the return deep
	 * link.
	 */
	public boolean isRoundTrip = false;
	/**
	 * Names the leg on screen, ONEWAY for onward and RETURN for the way back; it selects the
	 * journeys read from bsr.
	 */
	public String busJourneyType = BusJourneyType.ONEWAY.name();
	public String filterBy = "Bus Operators";

	// Read in onCreate, once the activity has its context.
	public boolean isNtaFareVisible;

	@Override
	public void onBackPressed() {
		// Before any response, back leaves at once after dropping pending Rx work and HTTP calls.
		if(bsr == null){
			DisposableManager.dispose();
			super.cancelHttpCallsOfThisActivity();
			super.onBackPressed();
			return;
		}
		// With results loaded, back undoes one layer at a time: first a visible progress bar, then
		// the open drawer, then an expanded search box. Only then does it leave the screen.
		if (hideProgressBar()) {
			return;
		} else if (binding.drawerLayout != null && binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			binding.drawerLayout.closeDrawers();
		} else if (searchView != null && !searchView.isIconified()) {
			searchView.onActionViewCollapsed();
			searchView.setIconified(true);
			// Clearing the query fires filterBusSearch with empty text, which adds the leg's
			// journeys back.
			searchView.setQuery("", false);
		} else {
			DisposableManager.dispose();
			super.cancelHttpCallsOfThisActivity();
			super.onBackPressed();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		// Each handled item returns true below; unknown ids fall through to the base class.
		if (item.getItemId() == R.id.action_share) {
			mHandler.populateShareData();
		} else if (item.getItemId() == R.id.filter && binding.drawerLayout != null) {
			if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
				binding.drawerLayout.closeDrawer(Gravity.RIGHT);
			} else {
				binding.drawerLayout.openDrawer(Gravity.RIGHT);
			}
		} else if (item.getItemId() == R.id.showNta && binding.drawerLayout != null) {
			toggleNtaOption(item);
		}else if(item.getItemId() == R.id.tagFilter){
			new BusFilterDialogHandler(this).showBusFilterDialog();
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Kept so setSearchView can find the search item; it must be assigned before that call.
		this.menu = menu;
		menu.findItem(R.id.action_share).setVisible(true);
		// The fare toggle is shown only outside the B2C app, and its title reflects the stored
		// visibility. B2B builds word it as NTA and others as discount.
		if (!AppTypeController.isB2CApp(this)) {
			if (isNtaFareVisible)
				menu.findItem(R.id.showNta).setTitle(getString(AppTypeController.isB2BApp(this) ? R.string.hide_nta : R.string.hide_discount));
			else
				menu.findItem(R.id.showNta).setTitle(getString(AppTypeController.isB2BApp(this) ? R.string.show_nta : R.string.show_discount));
			menu.findItem(R.id.showNta).setVisible(true);

		} filterNew = menu.findItem(R.id.tagFilter);
		filterNew.setVisible(true);
		// Stored so resetFilterItems can restore the plain filter icon once the menu exists.
		filter = menu.findItem(R.id.filter);
		filter.setVisible(true);
		setSearchView();
		return true;
	}

	@Override
	protected void onDestroy() {
		super.cancelHttpCallsOfThisActivity();
		DisposableManager.dispose();
		super.onDestroy();
	}

	/**
	 * Ties the toolbar search box to filterBusSearch so typing narrows the result list.
	 */
	private void setSearchView() {
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		searchView = (SearchView) menu.findItem(R.id.search).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		EditText searchEditText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
		searchEditText.setHint(getString(R.string.search_bus));
		searchEditText.addTextChangedListener(filterBusSearch);

	}

	@Override
	public void initializeDataFromIntent() {
		// The saved search arrives as JSON under "bus_save_fragment".
		String busIntentData = getIntent().getExtras().getString("bus_save_fragment");
		saveBusFragment = (SaveBusFragment) Util.parseGson(SaveBusFragment.class, busIntentData);
		if (saveBusFragment == null) {
			finish();
			return;
		}
		isRoundTrip = saveBusFragment.isRoundTrip();
		// Source, destination and dates are kept in preferences for event tracking; the return
		// date is stored only for a round trip.
		PreferenceManagerHelper.putString(this, PreferenceKey.SOURCE_CITY_EVENT_TRACKER, saveBusFragment.getSource().getCityName());
		PreferenceManagerHelper.putString(this, PreferenceKey.DESTINATION_CITY_EVENT_TRACKER, saveBusFragment.getDestination().getCityName());
		PreferenceManagerHelper.putLong(this, PreferenceKey.DATE_FROM_EVENT_TRACKER, DateUtil.getCalendarFromString(saveBusFragment.getDateOfdeparture()).getTimeInMillis());
		if(isRoundTrip){
			PreferenceManagerHelper.putLong(this, PreferenceKey.DATE_TO_EVENT_TRACKER, DateUtil.getCalendarFromString(saveBusFragment.getDateOfReturn()).getTimeInMillis());
		}
		EnhancedEcommerce.trackImpression(this, saveBusFragment.getSource().getCityName()
				+ "-" + saveBusFragment.getDestination().getCityName() + "-BUS", "", EnumFactory.ORDER_TYPE.BUSORDER.name(), 1);
	}

	/**
	 * Refreshes views that depend only on the current leg: the title, step bar, sort buttons and
	 * the itinerary label. The label reads return or onward by busJourneyType.
	 */
	public void initializeCurrentJourneyStaticElements(boolean showStepUpBar) {
		setActionTitle();
		setStepupBar(showStepUpBar);
		initializeSortButton();
		int rbText = busJourneyType.equals(BusJourneyType.RETURN.name()) ? R.string.rbReturnItinerary : R.string.rbOnwardItinerary;
		mHandler.rbItinerary.setText(getString(rbText));
	}

	private void setActionTitle() {
		String source;
		String destination;
		String date;
		// The onward leg shows source to destination with the departure date. Any other leg swaps
		// them and uses the return date, so a Pune to Mumbai search shows "Mumbai → Pune" on the
		// way back.
		if (BusJourneyType.ONEWAY.name().equals(busJourneyType)) {
			source = saveBusFragment.getSource().getCityName();
			destination = saveBusFragment.getDestination().getCityName();
			date = saveBusFragment.getDateOfdeparture();
		} else {
			source = saveBusFragment.getDestination().getCityName();
			destination = saveBusFragment.getSource().getCityName();
			date = saveBusFragment.getDateOfReturn();
		}
		UIUtilities.setActionBarTitle(this, source + " \u2192 " + destination);
		getSupportActionBar().setSubtitle(date);
	}

	private void setStepupBar(boolean showStepUpBar) {
		// The three-step bar appears only on round trips. On the onward leg, step 0 is current and
		// step 1 gets the listener. On the return leg, step 1 is current and step 0 gets it. When
		// showStepUpBar is false, the listener is null.
		if (isRoundTrip) {
			View.OnClickListener rlReplay = showStepUpBar ? stepUpClickListener : null;
			HashMap<Integer, View.OnClickListener> stepChangeListeners = new HashMap<>();
			if (busJourneyType.equals(BusJourneyType.ONEWAY.name())) {
				stepChangeListeners.put(1, rlReplay);
				UIUtilities.setStepupBar(mHandler.headerView, 0, 3, stepChangeListeners);
			} else {
				stepChangeListeners.put(0, rlReplay);
				UIUtilities.setStepupBar(mHandler.headerView, 1, 3, stepChangeListeners);
			}
		}

	}

	private void initializeDrawer() {
		mDrawerToggle = new ActionBarDrawerToggle(this, /* host Activity */
				binding.drawerLayout, /* DrawerLayout object */
				R.drawable.ic_drawer, /* nav drawer image to replace 'Up' caret */
				R.string.app_name, /* "open drawer" description for accessibility */
				R.string.app_name /* "close drawer" description for accessibility */
		) {
			@Override
			public void onDrawerClosed(View drawerView) {
				mHandler.initializeCurrentJourneyDynamicElements(false);
			}

			@Override
			public void onDrawerOpened(View drawerView) {
			}
		};
		binding.drawerLayout.setDrawerListener(mDrawerToggle);

	}

	private void initializeFilterElements() {
		filterPopup.tvBusOperator.setOnClickListener(toggelBusOperator);
		filterPopup.tvBusPickUpPoint.setOnClickListener(toggelPickUpPoint);
		filterPopup.tvBusDropPoint.setOnClickListener(toggleDropPoint);
		filterPopup.btApply.setOnClickListener(applyFilter);

		// All three point sections start expanded; the toggle listeners collapse them.
		filterPopup.llBusDropPoint.setVisibility(View.VISIBLE);
		filterPopup.llBusOperator.setVisibility(View.VISIBLE);
		filterPopup.llBusPickUpPoint.setVisibility(View.VISIBLE);

		filterPopup.cbBusAC.setText("\ue662\n" + getString(R.string.bus_ac));
		filterPopup.cbBusAC.setOnClickListener(filtersOnClickListener);
		filterPopup.cbBusNonAC.setText("\ue66a\n" + getString(R.string.bus_non_ac));
		filterPopup.cbBusNonAC.setOnClickListener(filtersOnClickListener);
		filterPopup.cbBusSeater.setText("\ue66d\n" + getString(R.string.bus_seater));
		filterPopup.cbBusSeater.setOnClickListener(filtersOnClickListener);
		filterPopup.cbBusSleeper.setText("\ue66e\n" + getString(R.string.bus_sleeper));
		filterPopup.cbBusSleeper.setOnClickListener(filtersOnClickListener);

		filterPopup.before10BusTime.setText("\ue62a\nBefore\n10am");
		filterPopup.before10BusTime.setOnClickListener(filtersOnClickListener);
		filterPopup.am3pmBusTime.setText("\ue62b\n10am\n- 3pm");
		filterPopup.am3pmBusTime.setOnClickListener(filtersOnClickListener);
		filterPopup.pm8pmBusTime.setText("\ue62c\n3pm\n- 8pm");
		filterPopup.pm8pmBusTime.setOnClickListener(filtersOnClickListener);
		filterPopup.after8pmBusTime.setText("\ue62d\nAfter\n8pm");
		filterPopup.after8pmBusTime.setOnClickListener(filtersOnClickListener);

		// The price range is seeded at 0 to 1000 before initializeBusPricesFilter reads it.
		mHandler.appliedFilters.minBusPrice = (double) 0;
		mHandler.appliedFilters.maxBusPrice = (double) 1000;
		mHandler.initializeBusPricesFilter();

		filterPopup.btBusReset.setOnClickListener(resetFilters);
		// The reset runs before the tags are set; at this point filter is still null, so the icon
		// step is skipped.
		resetFilterItems();
		// These tags are what filtersOnClickListener reads from a checkbox's parent or
		// grandparent.
		filterPopup.llBusDropPointEven.setTag(FilterTypes.BUS_DROP_POINTS);
		filterPopup.llBusDropPointOdd.setTag(FilterTypes.BUS_DROP_POINTS);
		filterPopup.llBusPickUpPointEven.setTag(FilterTypes.BUS_PICKUP_POINTS);
		filterPopup.llBusPickUpPointOdd.setTag(FilterTypes.BUS_PICKUP_POINTS);
		filterPopup.llBusOperatorEven.setTag(FilterTypes.BUS_OPERATORS);
		filterPopup.llBusOperatorOdd.setTag(FilterTypes.BUS_OPERATORS);
		filterPopup.llBusTypeFilter.setTag(FilterTypes.BUS_TYPE);
		filterPopup.llBusTimingFilter.setTag(FilterTypes.BUS_TIMING);

	}

	/**
	 * Replaces any earlier range bar, so only one stays in the container; each drag passes the new
	 * bounds to mHandler.setprice.
	 */
	public void initializePriceFilter(int minPrice, int maxPrice) {
		priceFilter = new RangeSeekBar<Integer>(minPrice, maxPrice, this);
		filterPopup.llPriceFilter.removeAllViews();
		filterPopup.llPriceFilter.addView(priceFilter);
		priceFilter.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {

			@Override
			public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {

				mHandler.setprice(minValue, maxValue);

			}
		});
	}

	/**
	 * Unchecks every box and clears the applied filters in mHandler. The operator containers hold
	 * checkboxes directly. The pick-up and drop rows are searched for cbBusPickUpDrop. Any
	 * exception ends the remaining loops without reaching the caller.
	 */
	public void resetFilterItems() {
		filterPopup.cbBusAC.setChecked(false);
		filterPopup.cbBusNonAC.setChecked(false);
		filterPopup.cbBusSeater.setChecked(false);
		filterPopup.cbBusSleeper.setChecked(false);
		filterPopup.before10BusTime.setChecked(false);
		filterPopup.am3pmBusTime.setChecked(false);
		filterPopup.pm8pmBusTime.setChecked(false);
		filterPopup.after8pmBusTime.setChecked(false);

		mHandler.appliedFilters.reset();
		mHandler.isFilterApplyed = false;
		if(filter != null) {
			filter.setIcon(getResources().getDrawable(R.drawable.filter_dark));
		}

		try {
			for (int i = 0; i < filterPopup.llBusOperatorEven.getChildCount(); i++) {
				((CheckBox) filterPopup.llBusOperatorEven.getChildAt(i)).setChecked(false);
			}
			for (int i = 0; i < filterPopup.llBusOperatorOdd.getChildCount(); i++) {
				((CheckBox) filterPopup.llBusOperatorOdd.getChildAt(i)).setChecked(false);
			}
			for (int i = 0; i < filterPopup.llBusPickUpPointEven.getChildCount(); i++) {
				((CheckBox) filterPopup.llBusPickUpPointEven.getChildAt(i).findViewById(R.id.cbBusPickUpDrop)).setChecked(false);
			}
			for (int i = 0; i < filterPopup.llBusPickUpPointOdd.getChildCount(); i++) {
				((CheckBox) filterPopup.llBusPickUpPointOdd.getChildAt(i).findViewById(R.id.cbBusPickUpDrop)).setChecked(false);
			}
			for (int i = 0; i < filterPopup.llBusDropPointEven.getChildCount(); i++) {
				((CheckBox) filterPopup.llBusDropPointEven.getChildAt(i).findViewById(R.id.cbBusPickUpDrop)).setChecked(false);
			}
			for (int i = 0; i < filterPopup.llBusDropPointOdd.getChildCount(); i++) {
				((CheckBox) filterPopup.llBusDropPointOdd.getChildAt(i).findViewById(R.id.cbBusPickUpDrop)).setChecked(false);
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// mHandler is null when onCreate returned early, so results are ignored then.
		if(mHandler!=null) {
			// Dispatches on the result code, not the request code. A picked date reruns the search
			// for that leg. Onward details store the chosen stops and seats, then switch to the
			// return leg.
			switch (resultCode) {
				case Constants.BUS_DEPART_DATE_REQUEST_CODE:
					mHandler.searchBusesForOnwardPickedDate(data.getLongExtra("calendarDate", 0));
					break;
				case Constants.BUS_RETURN_DATE_REQUEST_CODE:
					mHandler.searchBusesForReturnPickedDate(data.getLongExtra("calendarDate", 0));
					break;
				case Constants.BUS_ONWARD_DETAILS_REQUEST_CODE:
					boardingPoint = (BusStop) Util.parseGson(BusStop.class, data.getExtras().getString("bus_boarding_point"));
					dropPoint = (BusStop) Util.parseGson(BusStop.class, data.getExtras().getString("bus_drop_point"));
					// A TypeToken keeps the list's element type so Gson can rebuild
					// SeatInformation items.
					Type itemsListType = new TypeToken<ArrayList<SeatInformation>>() {
					}.getType();
					selectedSeats = (ArrayList<SeatInformation>) Util.parseGson(data.getExtras().getString("bus_selected_seat_list"), itemsListType);
					busSearchHandler.initializeJourney(BusJourneyType.RETURN.name());
					break;
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Fills the link pattern with code and name for each city and registers it with a readable
		// title. On a round trip, the return link is registered with the cities swapped.
		saveDeepLink(Uri.parse(String.format(busDeepLink, saveBusFragment.getSource().getCityCode(), saveBusFragment.getSource().getCityName(),
						saveBusFragment.getDestination().getCityCode(), saveBusFragment.getDestination().getCityName())),
				String.format("Buses from %s to %s", saveBusFragment.getSource().getCityName(), saveBusFragment.getDestination().getCityName()));
		if (isRoundTrip)
			saveDeepLink(Uri.parse(String.format(returnBusDeeplink, saveBusFragment.getDestination().getCityCode(),
					saveBusFragment.getDestination().getCityName(), saveBusFragment.getSource().getCityCode(), saveBusFragment.getSource().getCityName())),
					String.format("Buses from %s to %s", saveBusFragment.getDestination().getCityName(), saveBusFragment.getSource().getCityName()));
	}

	

	@Override
	protected void onStop() {
		// Unregisters the links registered in onStart before the base class stops.
		stopDeepLink(Uri.parse(String.format(busDeepLink, saveBusFragment.getSource().getCityCode().getId(),
						saveBusFragment.getSource().getCityName(), saveBusFragment.getDestination().getCityCode().getId(), saveBusFragment.getDestination()
								.getCityName())),
				String.format("Buses from %s to %s", saveBusFragment.getSource().getCityName(), saveBusFragment.getDestination().getCityName()));
		if (isRoundTrip)
			stopDeepLink(Uri.parse(String.format(returnBusDeeplink, saveBusFragment.getDestination().getCityCode(),
					saveBusFragment.getDestination().getCityName(), saveBusFragment.getSource().getCityCode(), saveBusFragment.getSource().getCityName())),
					String.format("Buses from %s to %s", saveBusFragment.getDestination().getCityName(), saveBusFragment.getSource().getCityName()));
		super.onStop();
	}

	TextWatcher filterBusSearch = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence sequence, int start, int before, int count) {
			// An empty query adds back every journey of the current leg. Queries of one or two
			// characters leave the list as it is. From three characters on, the list is rebuilt
			// from matches. Every branch reads bsr, so nothing is done until the response is loaded.
			if (bsr == null)
				return;
			// An empty query adds the leg's journeys to the list and refreshes the dynamic views;
			// it does not clear the list first.
			if (StringUtil.isNullOrEmpty(sequence.toString())) {
				for (SearchResultJourneyDetail journey : bsr.getJourneys().get(busJourneyType)) {
					mHandler.searchResultsList.add(journey);
				}
				mHandler.initializeCurrentJourneyDynamicElements(false);
			}
			if (sequence.length() < 3)
				return;
			mHandler.searchResultsList.clear();
			String serachString = sequence.toString().toLowerCase();
			// Matching is case-insensitive and uses only the details text of each journey's first
			// bus entry.
			for (SearchResultJourneyDetail journey : bsr.getJourneys().get(busJourneyType)) {
				if (journey.getBusDataList().get(0).getBusDetails().toLowerCase().contains(serachString))
					mHandler.searchResultsList.add(journey);
			}
			// The adapter is told to redraw after the list is rebuilt from matches.
			mHandler.busSearchResultAdapter.notifyDataSetChanged();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * @description toggles nta or show hide discount option
	 * @param item
	 */
	public void toggleNtaOption(MenuItem item) {
		// Flips the flag, saves it so the next onCreate starts with it, and retitles the item. The
		// adapter is then refreshed so every row redraws with or without the fare.
		if (isNtaFareVisible) {
			PreferenceManagerHelper.putBoolean(this, PreferenceKey.NTA_VISIBILITY, false);
			isNtaFareVisible = false;
			item.setTitle(getString(R.string.show_nta));
		} else {
			isNtaFareVisible = true;
			PreferenceManagerHelper.putBoolean(this, PreferenceKey.NTA_VISIBILITY, true);
			item.setTitle(getString(R.string.hide_nta));

		}
		mHandler.busSearchResultAdapter.notifyDataSetChanged();

	}

	/**
	 * @description passes the share targets on to the result handler
	 * @param instances
	 */
	@Override
	public void populateShareData(List instances) {
		mHandler.populateShareData(instances);
	}

	/**
	 * When the last chosen sort button is on screen, its drawable is cleared and price sort is
	 * checked with a down arrow. Price then becomes the selected sort. The three sort tags are set
	 * to false, which starts each button in the same state.
	 */
	private void initializeSortButton() {
		View selectedSortButton = findViewById(mHandler.selectedSortId);
		if (selectedSortButton != null) {
			((RadioButton) findViewById(mHandler.selectedSortId)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			((RadioButton) findViewById(R.id.rbBusPriceSort)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down, 0);
			((RadioButton) findViewById(R.id.rbBusPriceSort)).setChecked(true);
		}
		mHandler.selectedSortId = R.id.rbBusPriceSort;

		mHandler.rbPriceSort.setTag(false);
		mHandler.rbDeparture.setTag(false);
		mHandler.rbDurationSort.setTag(false);

	}

	/**
	 * Step-bar taps switch legs: rlOnward loads the onward journeys and rlReturn loads the return
	 * ones; other ids do nothing.
	 */
	final View.OnClickListener stepUpClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.rlOnward) {
				busSearchHandler.initializeJourney(BusJourneyType.ONEWAY.name());
			} else if (view.getId() == R.id.rlReturn) {
				busSearchHandler.initializeJourney(BusJourneyType.RETURN.name());
			}

		}
	};
}
