/*
 * Loads holiday packages for the activity's city, narrows them by the activity's tag and drives
 * the result screen built from them. executeDetailRequest sends the request with this object as
 * listener, and onEndParsingResponse either records a no-package event or stores the response and
 * builds the UI. detailResponseObject keeps the tag-narrowed set, while searchResultsList is the
 * working list the adapter is built on. Picking a source city refills that list, and each refill
 * or sort-button click re-sorts it in place. Each sort button's view tag holds its direction, and
 * the filter menu handler receives the price, duration and feature ranges computed here.
 */
package app.holiday.activity.holidaypackages;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import app.bus.activity.bussearchresult.ShareMultipleSelectedItemHandler;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackHolidayNoPackageFound;
import app.common.eventtracker.TrackHolidayPackageDetails;
import app.countrywise.AppTypeController;
import app.holiday.activity.holidaypackageDatials.HolidaysPackageDetailActivity;
import app.holiday.holidaypackagedetail.request.HolidayPackageDetailsNetworkRequestObject;
import app.holiday.holidaypackagedetail.response.HolidayPackageDetailResponseObject;
import app.holiday.holidaypackagedetail.response.PackageData;
import app.holiday.holidaypackagedetail.response.SamePackage;
import app.holiday.sorter.HolidayDurationSorter;
import app.holiday.sorter.HolidayPriceSorter;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.HelpshiftUtils;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.PrefUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HolidayPackagesHandler implements ResponseParserListener<HolidayPackageDetailResponseObject> {

    /**
     * Working list the list adapter is built on; it is cleared and refilled by the city spinner
     * and sorted in place, so its order is what the screen shows after notifyDataSetChanged.
     */
    public List<PackageData> searchResultsList = new ArrayList<>();
    /**
     * Response after tag narrowing, used as the full set for city filtering, sharing and filter
     * ranges; stays null until a non-empty response arrives.
     */
    public HolidayPackageDetailResponseObject detailResponseObject;
    public HolidayFilterMenuHandler filterMenuHandler;
    public HolidayPackageListAdapter holidaySearchResultAdapter;
    private RadioButton rbDurationSort;
    private RadioButton rbPriceSort;
    /**
     * View id of the radio button whose sort is active; initializeSortButton starts it at the
     * price button.
     */
    public int selectedSortId;
    private HolidayPackagesActivity activity;
    private ListView holidayResultListView;
    public HolidayPackagesHandler(HolidayPackagesActivity activity) {
        this.activity = activity;
        // The filter menu handler is given this handler as well as the activity.
        this.filterMenuHandler = new HolidayFilterMenuHandler(activity, this);
    }

    public void executeDetailRequest(){
        // The request carries the activity's city ids and package type; its result comes back
        // through onEndParsingResponse on this object.
        HttpRequestTask<HolidayPackageDetailResponseObject> myTask = new HttpRequestTask<>
                (HttpLinks.LINK.HOLIDAY_PACKAGE_DETAILS, activity, this,"");

        myTask.setNameValuePairListFromNetworkRequestObject(new HolidayPackageDetailsNetworkRequestObject(activity.holidayCity.getCityIds(),
                activity.holidayCity.getpType()));

        myTask.startMyTask();
    }
    @Override
    public void onEndParsingResponse(HolidayPackageDetailResponseObject holidayPackageDetailResponseObject) {
        // A null response or one without packages only records a tracking event, so in that case
        // the list, spinner and sort buttons are never set up.
        if (holidayPackageDetailResponseObject == null || ListUtil.isEmpty(holidayPackageDetailResponseObject.getPackageData())) {

            TrackHolidayNoPackageFound track = new TrackHolidayNoPackageFound(activity.holidayCity.getCityIds(), activity.holidayCity.getCityName());

            TrackingEventHandler.trackEvent(activity, track.getEvent_primary_tracker(), track.getEventMap());
            return;
        }
        // Narrowing must come first, because initializeUIElement reads detailResponseObject, which
        // this step assigns.
        sortPackageListByTag(holidayPackageDetailResponseObject);

        initializeUIElement();
    }

    /**
     * This filters rather than orders: with a tag set, only packages whose tag list contains it
     * are kept, in response order. Example: tag "beach" with A[beach], B[], C[beach, hill] keeps A
     * and C. If nothing matches, the full list is used, so a non-empty response never ends up
     * empty here. Only the package list and currency are carried into the new object.
     */
    private void sortPackageListByTag(HolidayPackageDetailResponseObject holidayPackageDetailResponseObject) {
        if (StringUtil.isNullOrEmpty(activity.shortTag)) {
            detailResponseObject = holidayPackageDetailResponseObject;
            return;
        }
        detailResponseObject = new HolidayPackageDetailResponseObject();
        ArrayList<PackageData> sortedPackageData = new ArrayList<>();
        for (PackageData packageData : holidayPackageDetailResponseObject.getPackageData()) {
            if (!ListUtil.isEmpty(packageData.getPackageTags()) && packageData.getPackageTags().contains(activity.shortTag)) {
                sortedPackageData.add(packageData);
            }
        }
        sortedPackageData = ListUtil.isEmpty(sortedPackageData) ? holidayPackageDetailResponseObject.getPackageData() : sortedPackageData;

        detailResponseObject.setPackageData(sortedPackageData);
        detailResponseObject.setCurrency(holidayPackageDetailResponseObject.getCurrency());
    }

    public void initializeUIElement() {

        // Fills the list and the filter bounds before the spinner and adapter are built on them.
        initializeSearchResultList();

        sourceSpinner = (Spinner) activity.findViewById(R.id.sourceCitySpinner);

        HolidaySourceCitySpinnerAdepter sourceCityAdepter = new HolidaySourceCitySpinnerAdepter(activity.getApplicationContext(),
                R.layout.holiday_spinner_item, sourceCityList);

        sourceSpinner.setAdapter(sourceCityAdepter);
        // Each city selection, including the spinner's initial one, runs sortByCity, which needs
        // the sort tags set further down.
        sourceSpinner.setOnItemSelectedListener(onSpinnerItemSelectedListener);

        // Uses the same comparator as the down price direction in applySelectedSorting, matching
        // the false tags that initializeSortButton sets.
        sort(new HolidayPriceSorter(false));
        holidayResultListView = (ListView) activity.findViewById(R.id.lvHolidaySearchResults);

        holidaySearchResultAdapter = new HolidayPackageListAdapter(activity, R.layout.holiday_search_result_item, searchResultsList);

        holidayResultListView.setAdapter(holidaySearchResultAdapter);

        holidayResultListView.setOnItemClickListener(onItemClickListener);

        // A long press enters multi-select mode; selections go to ShareMultipleSelectedItemHandler
        // with this adapter and an empty starting list.
        holidayResultListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);

        holidayResultListView.setMultiChoiceModeListener(new ShareMultipleSelectedItemHandler(new ArrayList<>(),
                holidaySearchResultAdapter, activity));

        rbDurationSort = (RadioButton) activity.findViewById(R.id.rbHolidayDurationSort);
        rbPriceSort = (RadioButton) activity.findViewById(R.id.rbHolidayPriceSort);

        rbDurationSort.setOnClickListener(selectedSorting);
        rbPriceSort.setOnClickListener(selectedSorting);

        // Both tags must be set before any click or city change, because those paths cast the tag
        // to Boolean.
        initializeSortButton();

        filterMenuHandler.initializeFilterElements();
    }

    /**
     * Inflates a footer whose button opens a Helpshift chat prefilled with the holiday query text
     * and marked with the holidays flow; it needs holidayResultListView to be assigned, so it can
     * only run after initializeUIElement.
     */
    private void addHolidayListViewFooter() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footer = inflater.inflate(R.layout.holiday_list_view_footer, null);
        View button = footer.findViewById(R.id.btCannotFound);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpshiftUtils.chatWithUs(activity, activity.getString(R.string.please_write_your_query, activity.getString(R.string.regarding_holiday)), EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW.name());
            }
        });
        holidayResultListView.addFooterView(footer);

    }

    /**
     * Rebuilds the shown list from the full response and drops any city filter; with no response
     * the list is just left empty.
     */
    public void addSearchResultList() {
        searchResultsList.clear();
        if(detailResponseObject == null){
            return;
        }
        for (int i = 0; i < detailResponseObject.getPackageData().size(); i++) {
            searchResultsList.add(detailResponseObject.getPackageData().get(i));
        }
    }
    /**
     * City names for the spinner; the spinner adapter is built on this same list.
     */
    private ArrayList<String> sourceCityList = new ArrayList<>();

    /**
     * Fills the shown list and, in one pass, the filter menu's price and duration bounds and
     * feature counts. Bounds are seeded from the first package, so an empty list is skipped up
     * front. Example: twin-sharing prices 500, 300, 800 give min 300 and max 800. Entries are
     * appended and counters incremented without any reset, so a second call adds to what is
     * already there.
     */
    public void initializeSearchResultList() {
        if (ListUtil.isEmpty(detailResponseObject.getPackageData())) {
            return;
        }
        this.filterMenuHandler.minHolidayPrice = detailResponseObject.getPackageData().get(0).getPriceDetails().getTwinSharingPrice();
        this.filterMenuHandler.maxHolidayPrice = filterMenuHandler.minHolidayPrice;

        this.filterMenuHandler.minHolidayDuration = detailResponseObject.getPackageData().get(0).getTotalPackageNights();
        this.filterMenuHandler.maxHolidayDuration = filterMenuHandler.minHolidayDuration;

        sourceCityList.addAll(detailResponseObject.getSourceCityList());

        for (PackageData packageData : detailResponseObject.getPackageData()) {
            searchResultsList.add(packageData);

            //find limits of price of holiday packages
            if (filterMenuHandler.maxHolidayPrice < packageData.getPriceDetails().getTwinSharingPrice()) {
                filterMenuHandler.maxHolidayPrice = packageData.getPriceDetails().getTwinSharingPrice();
            }

            if (filterMenuHandler.minHolidayPrice > packageData.getPriceDetails().getTwinSharingPrice()) {
                filterMenuHandler.minHolidayPrice = packageData.getPriceDetails().getTwinSharingPrice();
            }


            //find limits of duration of holiday packages
            if (filterMenuHandler.maxHolidayDuration < packageData.getTotalPackageNights()) {
                filterMenuHandler.maxHolidayDuration = packageData.getTotalPackageNights();
            }

            if (filterMenuHandler.minHolidayDuration > packageData.getTotalPackageNights()) {
                filterMenuHandler.minHolidayDuration = packageData.getTotalPackageNights();
            }

            // Counts of packages having each feature, for the filter menu.
            if (packageData.getHasFlights()) {
                filterMenuHandler.countOfFlight++;
            }

            if (packageData.getHasTransfers()) {
                filterMenuHandler.countOfTransfer++;
            }

            if (packageData.getHasSightSeeing()) {
                filterMenuHandler.countOfSightSeeing++;
            }
        }
    }

    private Spinner sourceSpinner;
    /**
     * This filters rather than orders: the localized "all" label restores every package, and any
     * other name keeps packages leaving from that city directly or through a same package, in
     * response order.
     */
    private void sortByCity(String cityName) {
        searchResultsList.clear();
        if (cityName.equalsIgnoreCase(activity.getString(R.string.all))) {
            searchResultsList.addAll(detailResponseObject.getPackageData());
        } else {
            for (PackageData packageData : detailResponseObject.getPackageData()) {
                if (cityName.equalsIgnoreCase(packageData.getSourceCityName()))
                    searchResultsList.add(packageData);
                // A package also matches through the source city of any of its same packages. It
                // is added once, whatever the number of matches.
                for (SamePackage samePackage : packageData.getSamePackages()) {
                    if (cityName.equalsIgnoreCase(samePackage.getSourceCityName()) && !searchResultsList.contains(packageData))
                        searchResultsList.add(packageData);
                }
            }
        }
        // The active button's tag holds the opposite of its current direction, so negating it
        // reapplies the current order to the new list; passing false leaves the tag as it is.
        applySelectedSorting(selectedSortId, !(Boolean) activity.findViewById(selectedSortId).getTag(), false);

    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            try {
                PackageData clickedPackage = (PackageData) parent.getItemAtPosition(position);

                TrackHolidayPackageDetails track = new TrackHolidayPackageDetails(clickedPackage, activity.holidayCity.getCityName());

                TrackingEventHandler.trackEvent(activity, track.getEvent_primary_tracker(), track.getEventMap());

                // B2B builds pass the login email and app version code into the URL helper, while
                // others append the APP_VERSION constant and the version code to the plain package
                // URL.
                String holiday_detail_url = AppTypeController.isB2BApp(activity.getApplicationContext()) ?
                        HttpLinks.getHolidayWebUrlForB2B(activity.holidayDetailPageUrl,
                                clickedPackage.getPackageId(),
                                PrefUtils.getLoginEmail(activity.getApplicationContext()),
                                UIUtilities.getVersionCode(activity)) :
                        HttpLinks.getHolidayWebUrl(activity.holidayDetailPageUrl,
                                clickedPackage.getPackageId()) + Constants.APP_VERSION +
                                UIUtilities.getVersionCode(activity);

                Intent intent = new Intent(activity, HolidaysPackageDetailActivity.class);
                // The detail screen receives the city and the clicked package as JSON along with
                // its name, id and the built URL.
                intent.putExtra("CITY_RESULT", activity.holidayCity.getJSON());
                intent.putExtra(Constants.PACKAGE_NAME, clickedPackage.getPackageName());
                intent.putExtra(Constants.PACKAGE_ID, clickedPackage.getPackageId());
                intent.putExtra("web_url", holiday_detail_url);
                intent.putExtra("holiday_package_object", clickedPackage.getJSON());
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    };

    AdapterView.OnItemSelectedListener onSpinnerItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Spinner items are the plain city names from sourceCityList, so the cast to String
            // holds.
            String selectedItem = (String) parent.getItemAtPosition(position);
            sortByCity(selectedItem);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    View.OnClickListener selectedSorting = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int sortId = v.getId();

            // Tags store the inverse of each button's last direction. Clicking the active button
            // uses the tag as it is, which flips the order, while clicking the other button
            // inverts it first and restores that button's last direction. Example: price is active
            // and down with tag false, so a click gives isDown false, price sorts up and the tag
            // becomes true.
            boolean isDown = (Boolean) activity.findViewById(v.getId()).getTag();

            if (v.getId() != selectedSortId) {
                isDown = !isDown;
            }

            applySelectedSorting(sortId, isDown, true);

        }
    };

    /**
     * Starts with price active and both tags false, meaning a last direction of down, which
     * matches the price sort applied in initializeUIElement.
     */
    private void initializeSortButton() {

        selectedSortId = R.id.rbHolidayPriceSort;
        rbDurationSort.setTag(false);
        rbPriceSort.setTag(false);
    }

    public void applySelectedSorting(int sortId, boolean isDown, boolean shouldSetTag) {

        // Clearing both arrows first leaves an arrow only on the active button.
        rbPriceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rbDurationSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        if (sortId == R.id.rbHolidayPriceSort) {
            if (isDown) {
                rbPriceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                sort(new HolidayPriceSorter(false));
            } else {
                rbPriceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                sort(new HolidayPriceSorter(true));
            }
        } else if (sortId == R.id.rbHolidayDurationSort) {
            // For duration, isDown goes with the up arrow and HolidayDurationSorter(true).
            if (isDown) {
                rbDurationSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                sort(new HolidayDurationSorter(true));
            } else {
                rbDurationSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                sort(new HolidayDurationSorter(false));
            }
        }
        selectedSortId = sortId;

        // Only button clicks store a new tag; sortByCity reapplies without one, so the next click
        // still toggles from the current direction.
        if (shouldSetTag) {
            activity.findViewById(sortId).setTag(!isDown);
        }
        // Scrolls to the top and refreshes after the in-place sort; both views must exist, so this
        // only works after initializeUIElement.
        holidayResultListView.smoothScrollToPosition(0);
        holidaySearchResultAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts the shown list in place; an exception from the comparator is swallowed, and the
     * adapter is not notified here.
     */
    public void sort(Comparator<PackageData> comparator) {

        try {
            Collections.sort(searchResultsList, comparator);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shares every package of the tag-narrowed response, not the city-filtered list.
     */
    public void populateShareData() {
        populateShareData(detailResponseObject.getPackageData());
    }

    /**
     * Builds plain text with a city header, then one block per package holding its name, formatted
     * discounted twin-sharing price, nights and days, and validity dates. Days are nights plus
     * one, so 4 nights pass 4 and 5 to the string.
     */
    public void populateShareData(List<PackageData> packageDataList) {
        StringBuilder sharingString = new StringBuilder();
        try {
            sharingString.append(activity.getString(R.string.holiday_city) + " " + activity.holidayCity.getCityName() + " " + "\n\n");

            for (PackageData packageData : packageDataList) {
                sharingString.append(packageData.getPackageName())
                        .append(" | ")
                        .append(Util.formatPrice("" + packageData.getPriceDetails().getDiscountedTwinSharingPrice(),
                                activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)))
                        .append(" | ")
                        .append(activity.getString(R.string.total_nights_and_days, "" + packageData.getTotalPackageNights(), "" + (packageData.getTotalPackageNights() + 1)))
                        .append(" | ")
                        .append(activity.getString(R.string.for_travel_between, packageData.getValidStartDate(), "   ", packageData.getValidEndDate()))
                        .append("\n\n");
            }
            // B2B builds pass an empty string into the email message, and others pass
            // HttpLinks.SERVER_IP.
            String feedback_mail = AppTypeController.isB2BApp(activity) ? "" : HttpLinks.SERVER_IP;

            String emailMessage = activity.getString(R.string.holiday_searches, feedback_mail);

            ShareListner shareListner = new ShareListner(activity, sharingString.toString(), emailMessage);

            shareListner.share();

        } catch (Exception ignored) {

        }
    }

}
