/*
 * Drives the hotel search results filter drawer: it binds the drawer's widgets once from the
 * activity and keeps the user's filter choices in fields the activity reads back.
 * filterBasedOnPrice is the main entry after results arrive. It rewrites the handler's current and
 * hotel lists to hotels that have lowest-price data, then rebuilds the amenity, area and tag rows
 * and a fresh price seek bar from that list. Amenity and area rows stay empty unless
 * initializeFilters has first loaded the amenity map and landmark list from the activity's
 * response object. Tag rows narrow the shown list directly, while reset clears every control and
 * the handler's sort state before closing the drawer.
 */
package app.hotel.activity.search.result;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.hotel.activity.hotelpriceutil.HotelPricing;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.RangeSeekBar;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.v3.hotels.common.Landmark;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds both the bound views and the current selections: selectedMinPrice and selectedMaxPrice
 * follow the seek bar, minPrice and maxPrice hold the full range of the last processed list, and
 * selectedHotelTag holds the chosen tag row.
 */
public class HotelSearchFilterMenu {
    TextView tvMinPrice;
    TextView tvMaxPrice;
    TextView tvAmenetiesFilterIcon;
    TextView tvAreasFilterIcon;
    LinearLayout llpriceRange;
    CheckBox oneStar, twoStar, threeStar, fourStar, fiveStar, allStar, cbPayLater, cbPayAtHotel;
    public LinearLayout amenitiesLayout, hotelArealayout, llhotelTags;
    LinearLayout tvAmenetiesFilter, tvAreasFilter, llPayAtHotel, llPayLater;
    /**
     * minPrice and maxPrice stay 0 until getMinMaxPrice sees a non-empty list; the selected pair
     * is rewritten by setMinMaxPrice on every seek bar move and on reset.
     */
    public double minPrice = 0, maxPrice = 0, selectedMinPrice, selectedMaxPrice;
    /**
     * Changed only inside getMinMaxPrice, where each one only moves outward from its starting
     * value of 0.
     */
    public int minStar = 0, maxStar = 0;
    /**
     * Maps amenity id to display name; it is replaced by whatever map the response supplies, and
     * its iteration order decides the order of amenity rows.
     */
    private Map<Integer, String> amenitiesMap;
    private HotelSearchResultActivity activity;
    private List<Landmark> hotelLocations;
    Button btApplyFilter;
    TextView btResetFilter;
    /**
     * Maps tag id to the hotels carrying that tag, rebuilt by getTags; because it is a TreeMap,
     * addTags lays out tag rows in ascending tag id order.
     */
    public TreeMap<Integer, List<HotelInfo>> tagMap;
    /**
     * 1000 is the id addTags gives the All row, so this value means no tag narrowing; resetFilter
     * sets it back.
     */
    public int selectedHotelTag = 1000;

    RadioGroup hotelFilter;
    private RangeSeekBar priceRange;
    private List<String> amenitiesList = new ArrayList<>();

    public HotelSearchFilterMenu(HotelSearchResultActivity activity) {
        this.activity = activity;
        tagMap = new TreeMap<>();
        amenitiesMap = new HashMap<>();
        hotelLocations = new ArrayList<>();
        // Views are looked up only here, so the activity must already show the layout holding the
        // drawer when this object is built; every later method relies on these fields.
        bindviews();
    }

    private void bindviews() {
        llpriceRange = (LinearLayout) activity.findViewById(R.id.llPriceRange);
        tvMinPrice = (TextView) activity.findViewById(R.id.tvMinPrice);
        tvMaxPrice = (TextView) activity.findViewById(R.id.tvMaxPrice);
        amenitiesLayout = (LinearLayout) activity.findViewById(R.id.llHotelAmenities);
        hotelArealayout = (LinearLayout) activity.findViewById(R.id.llHotelArea);
        llhotelTags = (LinearLayout) activity.findViewById(R.id.llHotelTags);
        tvAmenetiesFilter = (LinearLayout) activity.findViewById(R.id.llAmenetiesFilter);
        tvAreasFilterIcon = (TextView) activity.findViewById(R.id.tvAreasFilterIcon);
        tvAmenetiesFilterIcon = (TextView) activity.findViewById(R.id.tvAmenetiesFilterIcon);
        tvAreasFilter = (LinearLayout) activity.findViewById(R.id.llAreasFilter);
        oneStar = (CheckBox) activity.findViewById(R.id.cbOneStar);
        twoStar = (CheckBox) activity.findViewById(R.id.cbTwoStar);
        threeStar = (CheckBox) activity.findViewById(R.id.cbThreeStar);
        fourStar = (CheckBox) activity.findViewById(R.id.cbFourStar);
        fiveStar = (CheckBox) activity.findViewById(R.id.cbFiveStar);
        allStar = (CheckBox) activity.findViewById(R.id.cbAllStar);
        btApplyFilter = (Button) activity.findViewById(R.id.btApply);
        btResetFilter = (TextView) activity.findViewById(R.id.tvReset);
        hotelFilter = (RadioGroup) activity.findViewById(R.id.rgHotelFilter);
        cbPayLater = (CheckBox) activity.findViewById(R.id.cbPayLater);
        cbPayAtHotel = (CheckBox) activity.findViewById(R.id.cbPayAtHotel);
        llPayLater = (LinearLayout) activity.findViewById(R.id.llPayLater);
        llPayAtHotel = (LinearLayout) activity.findViewById(R.id.llPayAtHotel);
    }

    /**
     * Shared by every tag row. The view tag set in addTags is read as the tag id. The All id 1000
     * hands control back to the activity's applyFilter, and any other id shows only that tag's
     * hotels from tagMap.
     */
    View.OnClickListener setTagHotel = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Clears all row highlights before marking the clicked row, otherwise the previously
            // chosen row would stay highlighted too.
            resetTag();
            Integer position = (Integer) v.getTag();
            v.setBackgroundResource(R.drawable.sorter_select_checked_bottom);
            selectedHotelTag = position;
            if (position.equals(1000)) {
                activity.applyFilter();
            } else {
                showTagedHotels(position);
            }

        }
    };


    /**
     * The apply button only sends a tracking event and closes the right-hand drawer; no filtering
     * is computed in this listener.
     */
    View.OnClickListener applyFilter = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Tracker.send(v.getContext(), Tracker.PRIMARY.HOTEL_FLOW, Tracker.SECONDORY.HOTEL_APPLY_FILTER_BUTTON,
                    EnumFactory.UTM_TRACK.FALSE);
            activity.drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    };

    /**
     * Flips the amenity list between visible and gone and swaps the arrow icon text to match;
     * addAminitiesFilter always leaves the list collapsed.
     */
    View.OnClickListener toggleAmenetiesFilter = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (amenitiesLayout.getVisibility() == View.VISIBLE) {
                amenitiesLayout.setVisibility(View.GONE);
                tvAmenetiesFilterIcon.setText(activity.getResources().getString(R.string.icon_down_arrow));
            } else {
                amenitiesLayout.setVisibility(View.VISIBLE);
                tvAmenetiesFilterIcon.setText(activity.getResources().getString(R.string.icon_up_arrow));
            }
        }
    };

    /**
     * Same show/hide toggle as for amenities, applied to the area list and its arrow icon.
     */
    View.OnClickListener toggleAreasFilter = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (hotelArealayout.getVisibility() == View.VISIBLE) {
                hotelArealayout.setVisibility(View.GONE);
                tvAreasFilterIcon.setText(activity.getResources().getString(R.string.icon_down_arrow));
            } else {
                hotelArealayout.setVisibility(View.VISIBLE);
                tvAreasFilterIcon.setText(activity.getResources().getString(R.string.icon_up_arrow));
            }
        }
    };

    View.OnClickListener resetFilter = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            resetFilter();

        }
    };

    /**
     * The whole area row is the click target and flips its checkbox, so the checkbox state is the
     * only record of the choice; the row's tag carries the Landmark.
     */
    View.OnClickListener setAreaCheckbox = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CheckBox cb = (CheckBox) v.findViewById(R.id.cbHotelAreafilter);
            if (cb.isChecked()) {
                cb.setChecked(false);
            } else
                cb.setChecked(true);
        }
    };

    /**
     * Flips the amenity row's checkbox on a click anywhere in the row; the row's tag carries the
     * amenity id.
     */
    View.OnClickListener setCheckBox = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CheckBox cb = (CheckBox) v.findViewById(R.id.cbHotelAmenites);
            if (cb.isChecked()) {
                cb.setChecked(false);
            } else
                cb.setChecked(true);
        }
    };

    /**
     * The pay-at-hotel and pay-later rows get these listeners only in filterBasedOnPrice, and only
     * when the app's country bit equals Constants.INDIA_COUNTRY_BIT.
     */
    View.OnClickListener payAtHotelOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (cbPayAtHotel.isChecked()) {
                cbPayAtHotel.setChecked(false);
            } else
                cbPayAtHotel.setChecked(true);
        }
    };

    View.OnClickListener payLaterOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (cbPayLater.isChecked()) {
                cbPayLater.setChecked(false);
            } else
                cbPayLater.setChecked(true);
        }
    };

    /**
     * Wires the drawer buttons and loads landmarks and amenities from the response object; it must
     * run before filterBasedOnPrice, or the amenity and area rows come out empty.
     */
    public void initializeFilters(List<HotelInfo> hotelInfos) {
        btResetFilter.setOnClickListener(resetFilter);
        btApplyFilter.setOnClickListener(applyFilter);
        tvAmenetiesFilter.setOnClickListener(toggleAmenetiesFilter);
        tvAreasFilter.setOnClickListener(toggleAreasFilter);
        // The pay option rows are made visible only under this country bit; otherwise they keep
        // whatever visibility the layout gives them.
        if (((B2CIndiaApp) activity.getApplicationContext()).countryBit == Constants.INDIA_COUNTRY_BIT) {
            llPayAtHotel.setVisibility(View.VISIBLE);
            llPayLater.setVisibility(View.VISIBLE);
        }
        // getLocations and getAmenitiesList fill hotelLocations and amenitiesMap, and
        // addAminitiesFilter depends on the latter having been loaded.
        setRatingStarBox();
        getLocations();
        getAmenitiesList();
        addAminitiesFilter(hotelInfos);
        // The All box sets or clears all five star boxes at once; ticking single boxes does not
        // change the All box.
        allStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allStar.isChecked()) {
                    oneStar.setChecked(true);
                    twoStar.setChecked(true);
                    threeStar.setChecked(true);
                    fourStar.setChecked(true);
                    fiveStar.setChecked(true);
                } else {
                    oneStar.setChecked(false);
                    twoStar.setChecked(false);
                    threeStar.setChecked(false);
                    fourStar.setChecked(false);
                    fiveStar.setChecked(false);
                }
            }
        });
    }

    /**
     * Returns the checked ratings in ascending order, for example [2, 4] when the two and four
     * boxes are ticked, and an empty list when none are ticked.
     */
    public List getRatingStar() {
        List<Integer> rating = new ArrayList<>();
        if (oneStar.isChecked()) {
            rating.add(1);
        }
        if (twoStar.isChecked()) {
            rating.add(2);
        }
        if (threeStar.isChecked()) {
            rating.add(3);
        }
        if (fourStar.isChecked()) {
            rating.add(4);
        }
        if (fiveStar.isChecked()) {
            rating.add(5);
        }
        return rating;
    }


    /**
     * Groups hotels by tag after clearing the old map: a hotel tagged [3, 7] lands in both lists,
     * and hotels with null or empty tags are skipped. A tag repeated within one hotel adds that
     * hotel twice.
     */
    public void getTags(List<HotelInfo> currentResultList) {
        tagMap.clear();
        for (HotelInfo hotelInfo : currentResultList) {
            if (!ListUtil.isEmpty(hotelInfo.getTags())) {
                for (Integer tag : hotelInfo.getTags()) {
                    if (tagMap.containsKey(tag)) {
                        List<HotelInfo> hotelList = tagMap.get(tag);
                        hotelList.add(hotelInfo);
                    } else {
                        List<HotelInfo> hotelList = new ArrayList<>();
                        hotelList.add(hotelInfo);
                        tagMap.put(tag, hotelList);
                    }
                }
            }
        }
    }

    /**
     * Builds the All row first, highlighted and counting the handler's current list, then one row
     * per tagMap entry. Each row is labelled from the response's tag-name map with its list size,
     * for example "( 4 )" for four hotels.
     */
    public void addTags() {
        llhotelTags.removeAllViews();
        LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tagView = inflator.inflate(R.layout.hotel_tag, null);
        ((TextView) tagView.findViewById(R.id.tvHotelTag)).setText("All");
        ((TextView) tagView.findViewById(R.id.tvHotelCount)).setText("( " + activity.mHandler.currentResultList.size()
                + " )");
        tagView.setTag(1000);
        tagView.setBackgroundResource(R.drawable.sorter_select_checked_bottom);
        tagView.setOnClickListener(setTagHotel);
        llhotelTags.addView(tagView);
        for (Map.Entry<Integer, List<HotelInfo>> tag : tagMap.entrySet()) {
            tagView = inflator.inflate(R.layout.hotel_tag, null);
            ((TextView) tagView.findViewById(R.id.tvHotelTag)).setText(activity.getHcro()
                    .getTags().get(tag.getKey()));
            ((TextView) tagView.findViewById(R.id.tvHotelCount)).setText("( " + tag.getValue().size() + " )");
            tagView.setTag(tag.getKey());
            tagView.setOnClickListener(setTagHotel);
            llhotelTags.addView(tagView);
        }
    }

    /**
     * Restores the full price range, clears sort and every checkbox, returns the tag choice to All
     * and closes the drawer; the hotel list itself is not refiltered here.
     */
    private void resetFilter() {
        setMinMaxPrice(minPrice, maxPrice);
        // priceRange is null until filterBasedOnPrice has built the seek bar once.
        if (priceRange != null) {
            priceRange.setSelectedMaxValue(maxPrice);
            priceRange.setSelectedMinValue(minPrice);
        }
        // Sort buttons lose their drawables and get their tag set back to true, and the handler
        // forgets its sort (null, id -1) to match the cleared radio group.
        activity.mHandler.rbPriceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        activity.mHandler.rbStarSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        hotelFilter.clearCheck();
        activity.mHandler.selectedSort = null;
        activity.mHandler.selectedSortId = -1;
        activity.mHandler.rbPriceSort.setTag(true);
        activity.mHandler.rbStarSort.setTag(true);
        resetTag();
        resetAmenitiesFilter();
        resetLocationFilter();
        resetRatingStarFilter();
        reSetPayAtHotelAndPayLater();
        selectedHotelTag = 1000;
        activity.drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Every child row must contain a cbHotelAmenites checkbox, as addAminitiesFilter inflates
     * them.
     */
    private void resetAmenitiesFilter() {
        for (int i = 0; i < amenitiesLayout.getChildCount(); i++) {
            ((CheckBox) amenitiesLayout.getChildAt(i).findViewById(R.id.cbHotelAmenites)).setChecked(false);
        }
    }

    private void resetLocationFilter() {
        for (int i = 0; i < hotelArealayout.getChildCount(); i++) {
            ((CheckBox) hotelArealayout.getChildAt(i).findViewById(R.id.cbHotelAreafilter)).setChecked(false);
        }
    }

    /**
     * Shows one row per amenity whose count in the list is above zero. Each label is the
     * upper-cased name with HTML stripped plus the count, for example "POOL ( 12 )", and the row's
     * tag holds the amenity id for later lookup.
     */
    protected void addAminitiesFilter(List<HotelInfo> currentResultList) {
        amenitiesLayout.removeAllViews();
        LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (Map.Entry<Integer, String> amenity : amenitiesMap.entrySet()) {
            int count = countHotel(currentResultList, amenity.getKey());
            if (count > 0) {
                View iconView = inflator.inflate(R.layout.hotel_amenities_filter, null);
                ((TextView) iconView.findViewById(R.id.tvHotelAmenities)).setText(UIUtilities.fromHtml(amenity.getValue()
                        .toUpperCase()).toString()
                        + " ( " + count + " )");
                UIUtilities.setImageUsingGlide(UIUtilities.getAmenityImage(activity, amenity.getKey()),
                        (ImageView) iconView.findViewById(R.id.ivHotelAmenities));
                iconView.setTag(amenity.getKey());
                iconView.setOnClickListener(setCheckBox);
                amenitiesLayout.addView(iconView);
            }
        }
        amenitiesLayout.setVisibility(View.GONE);
    }

    /**
     * Counts occurrences rather than distinct hotels: a hotel listing the same id twice adds 2.
     * Hotels with null or empty amenities are skipped.
     */
    private int countHotel(List<HotelInfo> currentResultList, Integer amenityId) {
        int count = 0;
        for (HotelInfo hotelInfo : currentResultList) {
            if (ListUtil.isEmpty(hotelInfo.getAmenities()))
                continue;
            for (Integer aminity : hotelInfo.getAmenities()) {
                if (aminity.equals(amenityId))
                    count++;
            }
        }
        return count;
    }

    /**
     * Every landmark gets a row with no hotel count; a null or empty list leaves the area section
     * empty. The section is collapsed after each rebuild.
     */
    protected void addHotelArea(List<Landmark> landmarks) {
        hotelArealayout.removeAllViews();
        LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (!ListUtil.isEmpty(landmarks))
            for (Landmark location : landmarks) {
                View view = inflator.inflate(R.layout.hotel_area_filter, null);
                ((TextView) view.findViewById(R.id.tvHotelAreaName)).setText(UIUtilities.fromHtml(location.getName()
                        .toUpperCase()));
                view.setTag(location);
                view.setOnClickListener(setAreaCheckbox);
                hotelArealayout.addView(view);
            }
        hotelArealayout.setVisibility(View.GONE);
    }

    /**
     * Replaces the map only when the response has a non-empty one; otherwise the previous map,
     * empty at first, stays in use.
     */
    private void getAmenitiesList() {

        if (activity.getHcro() != null && activity.getHcro().getAmenities() != null
                && !activity.getHcro().getAmenities().isEmpty()) {
            amenitiesMap.clear();
            amenitiesMap = activity.getHcro().getAmenities();
        }
    }

    /**
     * Keeps the previous landmark list unless the response has a non-empty one.
     */
    private void getLocations() {
        if (activity.getHcro() != null && !ListUtil.isEmpty(activity.getHcro().getLandmarks())) {
            hotelLocations.clear();
            hotelLocations = activity.getHcro().getLandmarks();
        }
    }

    /**
     * Stores the chosen bounds and shows them formatted with the activity's currency and the saved
     * country code bit (default 0); the price is passed as a string such as "1500.0".
     */
    private void setMinMaxPrice(double selectedMin, double selectedMax) {
        this.selectedMinPrice = selectedMin;
        this.selectedMaxPrice = selectedMax;
        tvMaxPrice.setText(Util.formatPrice("" + selectedMax, activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
        tvMinPrice.setText(Util.formatPrice("" + selectedMin, activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
    }

    /**
     * An empty list returns early and leaves the previous bounds in place. Bounds are seeded from
     * the first hotel, then widened: display prices 1200, 900 and 3000 give min 900 and max 3000.
     */
    private void getMinMaxPrice(List<HotelInfo> currentResultList) {
        if (currentResultList.isEmpty())
            return;
        // The first hotel is assumed to have lowest-price data, which filterBasedOnPrice
        // guarantees by keeping only such hotels.
        double price = HotelPricing.getDisplayPrice(activity, currentResultList.get(0).getLowestPriceData().getPricing());
        minPrice = maxPrice = price;
        for (HotelInfo hotelInfo : currentResultList) {
            if (hotelInfo.getLowestPriceData() != null) {
                price = HotelPricing.getDisplayPrice(activity, hotelInfo.getLowestPriceData().getPricing());
                int star = hotelInfo.getStarRating();
                if (price < minPrice) {
                    minPrice = (double) price;
                } else if (price > maxPrice)
                    maxPrice = (double) price;
                if (star < minStar) {
                    minStar = star;
                } else if (star > maxStar)
                    maxStar = star;
            }
        }
    }

    /**
     * An unknown or empty tag hides the hotel list and shows the no-result view; otherwise the
     * tag's hotels are handed to the activity as the filtered set.
     */
    private void showTagedHotels(int position) {
        if (ListUtil.isEmpty(tagMap.get(position))) {
            activity.mHandler.lvHotels.setVisibility(View.GONE);
            activity.noResult.setVisibility(View.VISIBLE);
        } else {
            activity.noResult.setVisibility(View.GONE);
            activity.mHandler.lvHotels.setVisibility(View.VISIBLE);
            activity.setFilteredHotel(tagMap.get(position));
        }
    }

    /**
     * Paints every tag row, the All row included, with the plain background colour.
     */
    private void resetTag() {
        for (int i = 0; i < llhotelTags.getChildCount(); i++) {
            llhotelTags.getChildAt(i).setBackgroundResource(R.color.pattens_blue);
        }
    }

    private void resetRatingStarFilter() {
        if (oneStar != null && twoStar != null && threeStar != null && fourStar != null && fiveStar != null) {
            oneStar.setChecked(false);
            twoStar.setChecked(false);
            threeStar.setChecked(false);
            fourStar.setChecked(false);
            fiveStar.setChecked(false);
        }
        if (allStar != null) {
            allStar.setChecked(false);
        }

    }

    /**
     * Each label is the number string, a line break, and the same fixed glyph string.
     */
    private void setRatingStarBox() {
        String starUTF8 = "\ue612";
        oneStar.setText(activity.getString(R.string.one) + "\n" + starUTF8);
        twoStar.setText(activity.getString(R.string.two) + "\n" + starUTF8);
        threeStar.setText(activity.getString(R.string.three) + "\n" + starUTF8);
        fourStar.setText(activity.getString(R.string.four) + "\n" + starUTF8);
        fiveStar.setText(activity.getString(R.string.five) + "\n" + starUTF8);
    }

    /**
     * Returns false when the checkbox was not found in the layout.
     */
    public boolean isPayAtHotel() {
        if (cbPayAtHotel != null) {
            return cbPayAtHotel.isChecked();
        }
        return false;
    }

    public boolean isPayLater() {
        if (cbPayLater != null) {
            return cbPayLater.isChecked();
        }
        return false;
    }

    private void reSetPayAtHotelAndPayLater() {
        if (cbPayAtHotel != null && cbPayLater != null) {
            cbPayAtHotel.setChecked(false);
            cbPayLater.setChecked(false);
        }
    }

    /**
     * Entry point after a result list arrives: it keeps only priced hotels, refreshes the list or
     * map view, then rebuilds every filter section and the price bar from the kept hotels.
     */
    public void filterBasedOnPrice(List<HotelInfo> currentResultList) {
        if (((B2CIndiaApp) activity.getApplicationContext()).countryBit == Constants.INDIA_COUNTRY_BIT) {
            llPayAtHotel.setOnClickListener(payAtHotelOnClickListener);
            llPayLater.setOnClickListener(payLaterOnClickListener);
        }
        // The copy keeps the loop working when the caller passes the handler's own
        // currentResultList, which the next line empties.
        List<HotelInfo> currentResultClone = new ArrayList<>();
        currentResultClone.addAll(currentResultList);
        activity.mHandler.currentResultList.clear();
        for (HotelInfo hotelInfo : currentResultClone) {
            if (hotelInfo.getLowestPriceData() != null) {
                activity.mHandler.currentResultList.add(hotelInfo);
            }
        }

        // hotelList mirrors the filtered list before the shortlisted hotels are added, and the
        // count and list or map view are then refreshed.
        activity.mHandler.hotelList.clear();
        activity.mHandler.hotelList.addAll(activity.mHandler.currentResultList);
        activity.mHandler.addShortListedHotel(activity.mHandler.hotelList);
        activity.setSelectedHotelCount();
        activity.notifyDataChangeToListViewOrMapView();
        // Amenity rows and tags are built from hotelList, after the shortlist step.
        addAminitiesFilter(activity.mHandler.hotelList);
        addHotelArea(hotelLocations);
        getTags(activity.mHandler.hotelList);
        addTags();
        // A new seek bar replaces the old one on each call, spanning the fresh min and max prices.
        llpriceRange.removeAllViews();
        getMinMaxPrice(activity.mHandler.hotelList);
        priceRange = new RangeSeekBar<Double>(minPrice, maxPrice, activity);

        // Selected bounds start at the full range so the labels match the untouched bar.
        setMinMaxPrice(minPrice, maxPrice);
        llpriceRange.addView(priceRange);
        // Dragging the bar only updates the selected bounds and their labels; the list is not
        // refiltered from here.
        priceRange.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Double>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Double minValue, Double maxValue) {
                setMinMaxPrice(minValue, maxValue);
            }
        });
    }
}
