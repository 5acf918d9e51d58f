/*
 * Runs the filter drawer of the holiday package list: it binds the drawer's views, builds price
 * and duration range seek bars, and wires Apply, Reset and the three collapsible checkbox groups.
 * The public counts and min/max fields are read but never assigned here, so they must hold values
 * before initializeFilterElements runs, because checkbox labels and seek bar bounds come from
 * them. Moving a seek bar only updates the private selected fields through setPrice or
 * setDuration. Apply rebuilds searchResultHandler.searchResultsList from the full package data,
 * keeping packages that pass every active test, then re-sorts. Reset restores full ranges, clears
 * the boxes and reloads every package.
 */
package app.holiday.activity.holidaypackages;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.legacy.app.ActionBarDrawerToggle;

import app.common.PreferenceKey;
import app.holiday.holidaypackagedetail.response.PackageData;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.RangeSeekBar;

public class HolidayFilterMenuHandler {
    /**
     * Drawer holding the filter panel; Apply and Reset both close it after doing their work.
     */
    DrawerLayout mDrawerLayout;

    Button btApply;
    TextView resetFilter;
    private RangeSeekBar<Integer> priceFilter, durationFilter;
    HolidayPackagesActivity activity;

    private ActionBarDrawerToggle mDrawerToggle;
    HolidayPackagesHandler searchResultHandler;

    CheckBox withflight, withoutflight, withTransfer, withoutTransfer, withSightseeing, withoutSightseeing;
    TextView tvWithflight, tvWithoutflight, tvWithTransfer, tvWithoutTransfer, tvWithSightseeing, tvWithoutSightseeing;

    LinearLayout filterFlightLayout, filterTransferLayout, filterSightseeingLayout, llFlight, llTransfer, llSightseeing;
    LinearLayout llPriceFilter, llDurationFilter;
    TextView tvMinHolidayPrice, tvMaxHolidayPrice;
    TextView tvMinHolidayDuration, tvMaxHolidayDuration;
    TextView tvHolidayFilterMessage;

    /**
     * Package count used to derive the "without" labels: with 20 packages and countOfFlight 12,
     * the without-flight label shows 8.
     */
    public int sizePackageDate;
    public int countOfFlight, countOfTransfer, countOfSightSeeing;
    /**
     * Full range bounds for the seek bars; the max price is rounded up wherever it is used, so a
     * max of 1999.4 becomes a bar bound of 2000.
     */
    public double minHolidayPrice, maxHolidayPrice;
    public double minHolidayDuration, maxHolidayDuration;
    /**
     * Current thumb positions, stored as doubles but always set from whole numbers; comparing them
     * with the full range decides whether a range filter is active.
     */
    private double selectedMinHolidayPrice, selectedMinHolidayDuration;
    private double selectedMaxHolidayPrice, selectedMaxHolidayDuration;

    /**
     * Views are looked up at construction, so the activity must already have its layout set or
     * every lookup returns null.
     */
    public HolidayFilterMenuHandler(HolidayPackagesActivity activity, HolidayPackagesHandler searchResultHandler) {
        this.activity = activity;
        this.searchResultHandler = searchResultHandler;
        bindViews();
    }

    /**
     * Every view comes from the activity's layout; these fields are assigned only here and reused
     * by all other methods.
     */
    private void bindViews() {
        mDrawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        resetFilter = (TextView) activity.findViewById(R.id.tvReset);
        btApply = (Button) activity.findViewById(R.id.btApply);
        tvMinHolidayPrice = ((TextView) activity.findViewById(R.id.tvMinPrice));
        tvMaxHolidayPrice = ((TextView) activity.findViewById(R.id.tvMaxPrice));
        tvMinHolidayDuration = ((TextView) activity.findViewById(R.id.tvMinDuration));
        tvMaxHolidayDuration = ((TextView) activity.findViewById(R.id.tvMaxDuration));
        tvHolidayFilterMessage = ((TextView) activity.findViewById(R.id.tvHolidaySearchFilterMessage));

        //filter view initialization
        llPriceFilter = (LinearLayout) activity.findViewById(R.id.llPriceFilter);
        llDurationFilter = (LinearLayout) activity.findViewById(R.id.llDurationFilter);

        llFlight = (LinearLayout) activity.findViewById(R.id.llFlight);
        filterFlightLayout = (LinearLayout) activity.findViewById(R.id.llFlightFilter);
        llSightseeing = (LinearLayout) activity.findViewById(R.id.llSightseeing);
        filterSightseeingLayout = (LinearLayout) activity.findViewById(R.id.llSightseeingFilter);
        llTransfer = (LinearLayout) activity.findViewById(R.id.llTransfer);
        filterTransferLayout = (LinearLayout) activity.findViewById(R.id.llTransferFilter);
        withflight = (CheckBox) activity.findViewById(R.id.cbWithFlight);
        withoutflight = (CheckBox) activity.findViewById(R.id.cbWithoutFlight);

        withTransfer = (CheckBox) activity.findViewById(R.id.cbWithTransfer);
        withoutTransfer = (CheckBox) activity.findViewById(R.id.cbWithoutTransfer);
        withSightseeing = (CheckBox) activity.findViewById(R.id.cbWithSightseeing);
        withoutSightseeing = (CheckBox) activity.findViewById(R.id.cbWithoutSightseeing);

        tvWithflight = (TextView) activity.findViewById(R.id.tvWithFlight);
        tvWithoutflight = (TextView) activity.findViewById(R.id.tvWithoutFlight);

        tvWithTransfer = (TextView) activity.findViewById(R.id.tvWithTransfer);
        tvWithoutTransfer = (TextView) activity.findViewById(R.id.tvWithoutTransfer);

        tvWithSightseeing = (TextView) activity.findViewById(R.id.tvWithSightSeeing);
        tvWithoutSightseeing = (TextView) activity.findViewById(R.id.tvWithoutSightSeeing);
    }

    /**
     * Must run after the search results and the public count and range fields are ready. Calling
     * it again replaces both seek bars, because their containers are emptied first.
     */
    public void initializeFilterElements() {
        btApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(v);
            }
        });

        resetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilter(v);
            }
        });

        // Taken from the list as it is at this moment, so the "without" labels count against
        // whatever list is present when this runs.
        sizePackageDate = searchResultHandler.searchResultsList.size();
        setCheckBoXText();
        // Calling setPrice first sets the selected values to the full range, so an untouched seek
        // bar counts as no price filter. The minimum drops any fraction and the maximum is rounded
        // up, since the seek bar works in whole numbers.
        setPrice((int) minHolidayPrice, (int) Math.ceil(maxHolidayPrice));
        // The bar gets the same rounded bounds that setPrice just stored, so the selected values
        // and the bar start out in step.
        priceFilter = new RangeSeekBar<>((int) minHolidayPrice, (int) Math.ceil(maxHolidayPrice), activity);
        llPriceFilter.removeAllViews();
        llPriceFilter.addView(priceFilter);

        // Both duration ends are plain int casts: a range of 3.0 to 7.0 gives a bar from 3 to 7.
        setDuration((int) minHolidayDuration, (int) maxHolidayDuration);
        durationFilter = new RangeSeekBar<>((int) minHolidayDuration, (int) maxHolidayDuration, activity);
        llDurationFilter.removeAllViews();
        llDurationFilter.addView(durationFilter);

        // Dragging only updates the selected values and labels; nothing is filtered until Apply is
        // pressed.
        durationFilter.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                setDuration(minValue, maxValue);
            }
        });

        priceFilter.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                setPrice(minValue, maxValue);
            }
        });

        initializeDrawer();

        // One shared listener serves all three group headers; toggleFilter tells them apart by
        // view id.
        llFlight.setOnClickListener(filterToggle);
        llTransfer.setOnClickListener(filterToggle);
        llSightseeing.setOnClickListener(filterToggle);
    }

    /**
     * Works out which filter kinds are active, then either restores the full list or rebuilds it
     * from the complete package data, then shows or hides the no-results message.
     */
    protected void applyHolidayFilters() {


        boolean isFilterApplied = false;
        boolean isPriceFilterApplied;
        boolean isDurationFilterApplied;

        // Uses the same truncation and ceiling as initialization, so an untouched bar compares
        // equal: a max price of 1999.4 is stored as 2000 and matches Math.ceil, and no price
        // filter applies.
        isPriceFilterApplied = selectedMaxHolidayPrice != (int) Math.ceil(maxHolidayPrice) || selectedMinHolidayPrice != (int) minHolidayPrice;
        isFilterApplied = isPriceFilterApplied;
        isDurationFilterApplied = selectedMaxHolidayDuration != maxHolidayDuration || selectedMinHolidayDuration != minHolidayDuration;
        isFilterApplied = isFilterApplied || isDurationFilterApplied;
        boolean checkBoxFilterApplied = checkBoxFilterApplied();
        isFilterApplied = isFilterApplied || checkBoxFilterApplied;

        // When every range is full and no box is checked, the list is refilled with every package
        // (a previous apply may have narrowed it) and the no-results message is hidden.
        if (!isFilterApplied) {
            tvHolidayFilterMessage.setVisibility(View.GONE);
            resetAllFilter();
            return;
        }
        // The list is rebuilt from detailResponseObject's full package data rather than from the
        // current list, so repeated applies never narrow an already filtered result.
        searchResultHandler.searchResultsList.clear();
        // Swaps the toolbar filter icon to its active look; resetAllFilter swaps it back.
        activity.filter.setIcon(activity.getResources().getDrawable(R.drawable.filter_done_light));
        for (PackageData packageData : searchResultHandler.detailResponseObject.getPackageData()) {
            // Only the active range tests run; a package outside any active range is skipped.
            if ((isPriceFilterApplied && !isPriceFilterApplied(packageData)) ||
                    (isDurationFilterApplied && !isDurationFilterApplied(packageData))
                    ) continue;

            // Each group test passes when neither of its boxes is checked, so only groups with a
            // checked box narrow the result.
            if (checkBoxFilterApplied && (!isFlightChecked(packageData) || !isTransferChecked(packageData)
                    || !isSightseeingChecked(packageData))) continue;

            searchResultHandler.searchResultsList.add(packageData);
        }

        // An empty result notifies the adapter directly so the cleared list is shown. A non-empty
        // result goes through applySorting instead.
        if (ListUtil.isEmpty(searchResultHandler.searchResultsList)) {
            searchResultHandler.holidaySearchResultAdapter.notifyDataSetChanged();
            tvHolidayFilterMessage.setVisibility(View.VISIBLE);
        } else {
            tvHolidayFilterMessage.setVisibility(View.GONE);
            applySorting();
        }
    }

    /**
     * Click handler for Reset; it clears everything and closes the drawer.
     */
    public void resetFilter(View view) {
        resetAllFilter();
        mDrawerLayout.closeDrawers();
    }

    /**
     * Click handler for Apply; it filters first, then closes the drawer.
     */
    public void applyFilter(View view) {
        applyHolidayFilters();
        mDrawerLayout.closeDrawers();
    }

    /**
     * The toggle's open and close callbacks do nothing; it is only registered as the drawer
     * listener.
     */
    private void initializeDrawer() {
        mDrawerToggle = new ActionBarDrawerToggle(activity, mDrawerLayout, R.drawable.ic_drawer, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }
        };

        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Each label gets its count passed as a string argument; the "without" counts are the total
     * minus the "with" counts.
     */
    private void setCheckBoXText() {
        tvWithflight.setText(activity.getString(R.string.with_flight, "" + countOfFlight));
        tvWithoutflight.setText(activity.getString(R.string.without_flight, "" + (sizePackageDate - countOfFlight)));

        tvWithTransfer.setText(activity.getString(R.string.with_transfers, "" + countOfTransfer));
        tvWithoutTransfer.setText(activity.getString(R.string.without_transfers, "" + (sizePackageDate - countOfTransfer)));

        tvWithSightseeing.setText(activity.getString(R.string.with_sightseeing, "" + countOfSightSeeing));
        tvWithoutSightseeing.setText(activity.getString(R.string.without_sightseeing, "" + (sizePackageDate - countOfSightSeeing)));
    }

    /**
     * Stores the thumbs as the selected price range and formats both labels with the activity's
     * currency and the saved country code preference, which defaults to 0 when unset.
     */
    protected void setPrice(Integer minValue, Integer maxValue){
        selectedMaxHolidayPrice = maxValue;
        selectedMinHolidayPrice = minValue;
        tvMinHolidayPrice.setText(Util.formatPrice(minValue + "", activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
        tvMaxHolidayPrice.setText(Util.formatPrice(maxValue + "", activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
    }

    /**
     * Duration labels show the bare numbers with no unit formatting.
     */
    protected void setDuration(Integer minValue, Integer maxValue){
        selectedMaxHolidayDuration = maxValue;
        selectedMinHolidayDuration = minValue;
        tvMinHolidayDuration.setText(minValue.toString());
        tvMaxHolidayDuration.setText(maxValue.toString());
    }

    /**
     * Moves the thumbs back to the full range, then calls setPrice directly so the stored values
     * and labels match the bar.
     */
    private void resetPriceFilter() {
        priceFilter.setSelectedMaxValue((int) Math.ceil(maxHolidayPrice));
        priceFilter.setSelectedMinValue((int) minHolidayPrice);
        setPrice((int) minHolidayPrice, (int) Math.ceil(maxHolidayPrice));
    }

    private void resetDurationFilter() {
        durationFilter.setSelectedMaxValue((int) maxHolidayDuration);
        durationFilter.setSelectedMinValue((int) minHolidayDuration);
        setDuration((int) minHolidayDuration, (int) maxHolidayDuration);
    }

    /**
     * Order matters: ranges and boxes are cleared and the icon restored before the full list is
     * reloaded through addSearchResultList and sorted again.
     */
    private void resetAllFilter() {
        resetPriceFilter();
        resetDurationFilter();
        resetCheckBoxFilter();
        activity.filter.setIcon(activity.getResources().getDrawable(R.drawable.filter_dark));
        activity.searchResultHandler.addSearchResultList();
        applySorting();
    }

    /**
     * Reapplies the current sort to the list. The view with the selected sort id must carry a
     * non-null Boolean tag, or the cast and unboxing throw. That tag is negated before being
     * passed on, and the third argument is always false.
     */
    private void applySorting() {
        int sortId = searchResultHandler.selectedSortId;
        boolean isOldOrder = (Boolean) (activity.findViewById(sortId)).getTag();
        searchResultHandler.applySelectedSorting(sortId, !isOldOrder, false);
    }

    /**
     * Each box is null-checked and unchecked only when it is checked, which leaves already clear
     * boxes untouched.
     */
    private void resetCheckBoxFilter() {
        if (withflight != null)
            if (withflight.isChecked())
                withflight.setChecked(false);
        if (withoutflight != null)
            if (withoutflight.isChecked())
                withoutflight.setChecked(false);

        if (withTransfer != null)
            if (withTransfer.isChecked())
                withTransfer.setChecked(false);
        if (withoutTransfer != null)
            if (withoutTransfer.isChecked())
                withoutTransfer.setChecked(false);

        if (withSightseeing != null)
            if (withSightseeing.isChecked())
                withSightseeing.setChecked(false);
        if (withoutSightseeing != null)
            if (withoutSightseeing.isChecked())
                withoutSightseeing.setChecked(false);
    }

    /**
     * Shared click listener for the flight, transfer and sightseeing header rows.
     */
    View.OnClickListener filterToggle = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleFilter(v);
        }
    };

    /**
     * Shows or hides the group's checkbox area and sets its arrow label to up when open and down
     * when closed. Clicks from any other view id are ignored.
     */
    public void toggleFilter(View view) {
        if (view.getId() == R.id.llFlight) {
            if (filterFlightLayout.getVisibility() == View.VISIBLE) {
                filterFlightLayout.setVisibility(View.GONE);
                ((TextView) activity.findViewById(R.id.tvFlightIcon)).setText(activity.getResources().getString(R.string.icon_down_arrow));
            } else {
                filterFlightLayout.setVisibility(View.VISIBLE);
                ((TextView) activity.findViewById(R.id.tvFlightIcon)).setText(activity.getResources().getString(R.string.icon_up_arrow));
            }
        } else if (view.getId() == R.id.llTransfer) {
            if (filterTransferLayout.getVisibility() == View.VISIBLE) {
                filterTransferLayout.setVisibility(View.GONE);
                ((TextView) activity.findViewById(R.id.tvTransferIcon)).setText(activity.getResources().getString(R.string.icon_down_arrow));
            } else {
                filterTransferLayout.setVisibility(View.VISIBLE);
                ((TextView) activity.findViewById(R.id.tvTransferIcon)).setText(activity.getResources().getString(R.string.icon_up_arrow));
            }
        } else if (view.getId() == R.id.llSightseeing) {
            if (filterSightseeingLayout.getVisibility() == View.VISIBLE) {
                filterSightseeingLayout.setVisibility(View.GONE);
                ((TextView) activity.findViewById(R.id.tvSightseeingIcon)).setText(activity.getResources().getString(R.string.icon_down_arrow));
            } else {
                filterSightseeingLayout.setVisibility(View.VISIBLE);
                ((TextView) activity.findViewById(R.id.tvSightseeingIcon)).setText(activity.getResources().getString(R.string.icon_up_arrow));
            }
        }
    }

    /**
     * True when any of the six boxes is checked; applyHolidayFilters uses this to decide whether
     * the group tests run.
     */
    private boolean checkBoxFilterApplied() {
        return withflight.isChecked() || withoutflight.isChecked()
                || withTransfer.isChecked() || withoutTransfer.isChecked()
                || withSightseeing.isChecked() || withoutSightseeing.isChecked();
    }

    /**
     * Inclusive test on the twin-sharing price: with a range of 1000 to 2000, a package priced
     * 2000 is kept and one priced 2001 is dropped.
     */
    private boolean isPriceFilterApplied(PackageData packageData) {
        return selectedMinHolidayPrice <= packageData.getPriceDetails().getTwinSharingPrice() &&
                selectedMaxHolidayPrice >= packageData.getPriceDetails().getTwinSharingPrice();
    }

    /**
     * Inclusive test on total package nights: with a range of 3 to 7, a 7-night package is kept
     * and an 8-night one is dropped.
     */
    private boolean isDurationFilterApplied(PackageData packageData) {
        return selectedMinHolidayDuration <= packageData.getTotalPackageNights() &&
                selectedMaxHolidayDuration >= packageData.getTotalPackageNights();
    }

    /**
     * With only "with flight" checked, only packages with flights pass. With both boxes checked,
     * every package passes. With neither checked, the group does not filter at all.
     */
    private boolean isFlightChecked(PackageData packageData) {
        if (withflight.isChecked() || withoutflight.isChecked()) {

            if (withflight.isChecked() && packageData.getHasFlights())
                return true;
            if (withoutflight.isChecked() && !packageData.getHasFlights()) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Same rule as the flight group, applied to the package's transfers flag and the two transfer
     * boxes.
     */
    private boolean isTransferChecked(PackageData packageData) {
        if (withTransfer.isChecked() || withoutTransfer.isChecked()) {

            if (withTransfer.isChecked() && packageData.getHasTransfers())
                return true;
            if (withoutTransfer.isChecked() && !packageData.getHasTransfers()) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Same rule again for the sightseeing flag; together the three group tests must all pass for a
     * package to be kept.
     */
    private boolean isSightseeingChecked(PackageData packageData) {
        if (withSightseeing.isChecked() || withoutSightseeing.isChecked()) {

            if (withSightseeing.isChecked() && packageData.getHasSightSeeing())
                return true;
            if (withoutSightseeing.isChecked() && !packageData.getHasSightSeeing()) {
                return true;
            }
            return false;
        }
        return true;
    }
}
