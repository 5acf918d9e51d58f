/*
 * Shows the holiday packages for one city, which arrives as JSON in the launching intent. onCreate
 * parses the city, sets the toolbar title, reads the detail-page URL prefix from the key-value
 * store, creates the HolidayPackagesHandler that issues the detail request, and records impression
 * and destination tracking events. The share and filter menu items, back handling and share data
 * all act through that handler. onStart and onStop register and then stop a deep link built from
 * the city's ids, package type and name.
 */
package app.holiday.activity.holidaypackages;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import app.common.eventtracker.TrackHolidayDestinations;
import app.common.response.GKeyValueDatabase;
import app.holiday.HolidayCity;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;

import java.util.List;

public class HolidayPackagesActivity extends BaseDefaultActivity {

	public HolidayCity holidayCity;
	public HolidayPackagesHandler searchResultHandler;
	public String holidayDetailPageUrl;
	public String shortTag;
	private String cityGson;
	public MenuItem filter;
	/**
	 * Static, so every instance shares one template, rewritten on each onCreate. Its three %s
	 * slots are filled in getDeeplink.
	 */
	private static String deeplink;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		{
			ItzUtilities.disableScreenRecording(this);
		}
		setContentView(R.layout.activity_holiday_packages);
		// Set before initializeDataFromIntent so the template exists even when the activity
		// finishes early.
		deeplink = getString(R.string.deeplink_prefix, getApplication().getPackageName()) + "holidays?activity=holidays&id=%s&pType=%s&sourceName=%s";
		// Must run before anything that reads holidayCity. finish() only schedules closing, so
		// onCreate returns here when it was called.
		initializeDataFromIntent();
		if (isFinishing())
			return;
		UIUtilities.setToolBar(this);
		UIUtilities.setActionBarTitle(this, holidayCity.getCityName());
		holidayDetailPageUrl = KeyValueDatabase.getValueFor(this, GKeyValueDatabase.KEY.HOLIDAY_DETAIL_PAGE_URL_PREFIX);
		searchResultHandler = new HolidayPackagesHandler(this);
		searchResultHandler.executeDetailRequest();
		EnhancedEcommerce.trackImpression(this, this.holidayCity.getCityName() + "-HOLIDAYS", "", EnumFactory.ORDER_TYPE.HOLIDAYS_FLOW.name(), 1);
		TrackHolidayDestinations trackHolidayDestinations = new TrackHolidayDestinations(holidayCity.getCityName(), EnumFactory.ORDER_TYPE.HOLIDAYS_FLOW);
		TrackingEventHandler.trackEvent(this, trackHolidayDestinations.getEvent_primary_tracker(),
										trackHolidayDestinations.getEventMap());
	}

	@Override
	public void initializeDataFromIntent() {
		cityGson = getIntent().getStringExtra("CITY_RESULT");
		// With no city JSON the activity is finished, and onCreate then returns right after this
		// method, before anything reads holidayCity.
		if (StringUtil.isNullOrEmpty(cityGson))
			finish();
		holidayCity = Util.parseGson(cityGson, HolidayCity.class);
		// The optional tag extra is kept as is, and may be null.
		shortTag = getIntent().getStringExtra("holiday_tag");

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuItem shareItem = menu.findItem(R.id.action_share);
		shareItem.setVisible(true);
		filter = menu.findItem(R.id.filter);
		filter.setVisible(true);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		} else if (item.getItemId() == R.id.action_share && searchResultHandler.detailResponseObject != null) {
			searchResultHandler.populateShareData();
			return true;
		} else if(item.getItemId() == R.id.filter && searchResultHandler.filterMenuHandler.mDrawerLayout != null) {
			if(searchResultHandler.filterMenuHandler.mDrawerLayout.isDrawerOpen(Gravity.RIGHT)){
				searchResultHandler.filterMenuHandler.mDrawerLayout.closeDrawer(Gravity.RIGHT);
			} else {
				searchResultHandler.filterMenuHandler.mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed(){
		// An open filter drawer is closed first, and only a second back press leaves the screen.
		// The null checks cover a press before the handler or its drawer exist, for instance when
		// onCreate returned early.
		if (searchResultHandler != null && searchResultHandler.filterMenuHandler != null && searchResultHandler.filterMenuHandler.mDrawerLayout != null && searchResultHandler.filterMenuHandler.mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			searchResultHandler.filterMenuHandler.mDrawerLayout.closeDrawers();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Fills the static template with city ids, package type and city name, in the order of its
	 * three placeholders.
	 */
	private String getDeeplink(){
		return String.format(deeplink, holidayCity.getCityIds(),holidayCity.getpType(),holidayCity.getCityName());
	}

	@Override
	protected void onStart(){
		super.onStart();
		// The same URI and title are built here and in onStop, so each start and stop pair refers
		// to the same deep link.
		saveDeepLink(Uri.parse(getDeeplink()),holidayCity.getCityName()+" holidays and packages");
	}

	@Override
	protected void onStop(){
		// Stopped before super.onStop, while the activity is still fully running.
		stopDeepLink(Uri.parse(getDeeplink()),holidayCity.getCityName()+" holidays and packages");
		super.onStop();
	}

	@Override
	public void populateShareData(List pairIDVal) {
		searchResultHandler.populateShareData(pairIDVal);
	}

}
