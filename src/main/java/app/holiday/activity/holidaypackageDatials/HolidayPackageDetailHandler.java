/*
 * Fills the holiday package detail screen from a PackageData and lets the user switch between
 * price options of the same package. The constructor looks up every view from the owning activity
 * once. initialize then runs the section setters in turn on activity.packageData and wires the
 * contact button. Choosing another option's radio button runs most of the same setters again on
 * that option's PackageData, so each setter that adds rows clears its container before refilling
 * it. Listeners carry their data in view tags: radio buttons hold a PackageData, itinerary cards
 * hold their index, and the text links hold a string list shown in a dialog.
 */
package app.holiday.activity.holidaypackageDatials;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.holiday.activity.holidaysendenquery.HolidaySendEnqueryActivity;
import app.holiday.holidaypackagedetail.response.BlackOutDate;
import app.holiday.holidaypackagedetail.response.HolidayTripAdvisorData;
import app.holiday.holidaypackagedetail.response.Itinerary;
import app.holiday.holidaypackagedetail.response.ItineraryDesc;
import app.holiday.holidaypackagedetail.response.PackageData;
import app.holiday.holidaypackagedetail.response.SamePackage;
import app.holiday.holidaypackagedetail.response.SurchargeDate;
import app.hotel.activity.hoteldetail.PhotoViewActivity;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import java.security.SecureRandom;
import java.util.List;

/**
 * Keeps only view references and one see-more flag. All package data comes either from the
 * activity or from the PackageData passed into each setter.
 */
public class HolidayPackageDetailHandler {

    /**
     * Owning screen. The handler reads packageData, holidayCity and getCurrencyObject from it, and
     * uses it as the Context for inflating layouts, reading strings and starting activities.
     */
    HolidayPackageDetailActivity activity;
    ImageView ivHolidayDetailImage;
    TextView packageName;
    TextView packageDay;
    LinearLayout packageInclusion;
    TextView tvPackageInclusion;
    LinearLayout firstInclusion;
    LinearLayout secondInclusion;
    LinearLayout thirdInclusion;
    LinearLayout fourthInclusion;
    LinearLayout llTravelPeriod;
    LinearLayout llBlackOutDate;
    LinearLayout llSurchargeDate;
    TextView firstInclusionIcon;
    TextView firstInclusionText;
    TextView secondInclusionIcon;
    TextView secondInclusionText;
    TextView thirdInclusionIcon;
    TextView thirdInclusionText;
    TextView fourthInclusionIcon;
    TextView fourthInclusionText;

    TextView tvPrice;
    Button bContactUsHoliday;
    TextView tvPerPerson;
    TextView tvTravelPeriod;
    TextView tvHolidayHotel;
    TextView tvHolidayBreakfast;
    LinearLayout llHolidayHotel;

    LinearLayout llPackageItnerary;
    TextView tvPackageItnerary;

    LinearLayout llHorizontalView;
    TextView tvSurchargeDate;
    TextView tvBlackOutDate;
    LinearLayout llHotelOptions;

    LinearLayout llHolidayHotelMainLayout;

    LinearLayout llExtraInclusion;
    LinearLayout llHotelDetails;
    LinearLayout llMainHotelDetails;

    /**
     * One flag shared by the see-more links of every hotel overview. It records whether the last
     * click expanded or collapsed a description, and toggleAboutHotelText flips it on each click.
     */
    private boolean cbseeMoreAboutHotel = false;

    /**
     * Views are looked up at construction time, so the activity must already have set its content
     * view. Otherwise findViewById returns null and later setters fail.
     */
    public HolidayPackageDetailHandler(HolidayPackageDetailActivity activity) {
        this.activity = activity;
        bindViews();
    }

    /**
     * Resolves every view from the activity's layout once. The setters then work on these fields
     * rather than searching the tree again.
     */
    private void bindViews() {
        ivHolidayDetailImage = activity.findViewById(R.id.ivHolidayDetailImage);
        packageName = activity.findViewById(R.id.packageName);
        packageDay = activity.findViewById(R.id.packageDay);
        packageInclusion = activity.findViewById(R.id.packageInclusion);
        tvPackageInclusion = activity.findViewById(R.id.tvPackageInclusion);
        firstInclusion = activity.findViewById(R.id.firstInclusion);
        secondInclusion = activity.findViewById(R.id.secondInclusion);
        thirdInclusion = activity.findViewById(R.id.thirdInclusion);
        fourthInclusion = activity.findViewById(R.id.fourthInclusion);
        llTravelPeriod = activity.findViewById(R.id.llTravelPeriod);
        llBlackOutDate = activity.findViewById(R.id.llBlackOutDate);
        llSurchargeDate = activity.findViewById(R.id.llSurchargeDate);
        firstInclusionIcon = activity.findViewById(R.id.firstInclusionIcon);
        firstInclusionText = activity.findViewById(R.id.firstInclusionText);
        secondInclusionIcon = activity.findViewById(R.id.secondInclusionIcon);
        secondInclusionText = activity.findViewById(R.id.secondInclusionText);
        thirdInclusionIcon = activity.findViewById(R.id.thirdInclusionIcon);
        thirdInclusionText = activity.findViewById(R.id.thirdInclusionText);
        fourthInclusionIcon = activity.findViewById(R.id.fourthInclusionIcon);
        fourthInclusionText = activity.findViewById(R.id.fourthInclusionText);

        bContactUsHoliday = activity.findViewById(R.id.bContactUsHoliday);

        tvPrice = activity.findViewById(R.id.tvPrice);
        tvPerPerson = activity.findViewById(R.id.tvPerPerson);
        tvTravelPeriod = activity.findViewById(R.id.tvTravelPeriod);
        tvHolidayHotel = activity.findViewById(R.id.tvHolidayHotel);
        tvHolidayBreakfast = activity.findViewById(R.id.tvHolidayBreakfast);
        llHolidayHotel = activity.findViewById(R.id.llHolidayHotel);

        llPackageItnerary = activity.findViewById(R.id.llPackageItnerary);
        tvPackageItnerary = activity.findViewById(R.id.tvPackageItnerary);

        llHorizontalView = activity.findViewById(R.id.llHorizontalView);
        tvSurchargeDate = activity.findViewById(R.id.tvSurchargeDate);
        tvBlackOutDate = activity.findViewById(R.id.tvBlackOutDate);
        llHotelOptions = activity.findViewById(R.id.llHotelOptions);

        llHolidayHotelMainLayout = activity.findViewById(R.id.llHolidayHotelMainLayout);

        llExtraInclusion = activity.findViewById(R.id.llExtraInclusion);
        llHotelDetails = activity.findViewById(R.id.llHotelDetails);
        llMainHotelDetails = activity.findViewById(R.id.llMainHotelDetails);
    }

    /**
     * Requires activity.packageData to be set before the call, because every setter reads it
     * without a null check. Only this path builds the option list through
     * setSamePackageDateOption; switching options later goes through samePackageUiRender instead.
     */
    public void initialize() {
        setMainImage(activity.packageData);
        initPackageInclusions(activity.packageData);
        setTravelDates(activity.packageData);
        setContactUsLayout(activity.packageData);
        setHolidayHotel(activity.packageData);
        setHolidayItineraryData(activity.packageData);
        setSamePackageDateOption(activity.packageData);
        setInclusionExclusion(activity.packageData);
        setHotelDetails(activity.packageData);

        // The enquiry listener reads activity.holidayCity and activity.packageData when clicked,
        // not now. Those must still be set at click time.
        bContactUsHoliday.setOnClickListener(sendHolidayEnquiry);
    }

    /**
     * Sets the title and the nights/days line, then picks a header image. It runs both on first
     * load and whenever another package option is selected.
     */
    private void setMainImage(PackageData packageData) {
        // Days are derived as nights plus one. For example, 4 nights passes 4 and 5 into the
        // total_nights_and_days format string.
        packageDay.setText(activity.getString(R.string.total_nights_and_days, packageData.getTotalPackageNights(), packageData.getTotalPackageNights() + 1));
        packageName.setText(packageData.getPackageName());
        // The placeholder is set first, so a package with no images keeps it instead of showing
        // the previous option's picture.
        ivHolidayDetailImage.setImageResource(R.drawable.hotelnoimage);
        if (!ListUtil.isEmpty(packageData.getImages())) {
            // Show a random package image as the header
            int random = new SecureRandom().nextInt(packageData.getImages().size());
            UIUtilities.setImageUsingGlide(packageData.getImages().get(random), ivHolidayDetailImage);
            // The gallery listener is attached only when at least one image exists.
            ivHolidayDetailImage.setOnClickListener(openGalery);
        }
    }

    /**
     * Shows the discounted twin-sharing price. The number is turned into a string, then formatted
     * with the activity's currency and the stored country-code preference, which defaults to 0.
     */
    private void setContactUsLayout(PackageData packageData) {
        tvPrice.setText(Util.formatPrice("" + packageData.getPriceDetails().getDiscountedTwinSharingPrice(),
                activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));

    }


    /**
     * Each of the four fixed slots is shown or hidden from one package flag. Re-running the method
     * for another option updates every slot both ways.
     */
    private void initPackageInclusions(PackageData packageData) {

        if (packageData.getHasFlights()) {
            firstInclusion.setVisibility(View.VISIBLE);
            firstInclusionIcon.setText(activity.getString(R.string.icon_flight_up));
            firstInclusionText.setText(activity.getString(R.string.flight));
        } else {
            firstInclusion.setVisibility(View.GONE);
        }

        // The hotel slot has no flag of its own; it appears whenever the package has at least one
        // itinerary entry.
        if (!ListUtil.isEmpty(packageData.getItinerary())) {
            secondInclusion.setVisibility(View.VISIBLE);
            secondInclusionIcon.setText(activity.getString(R.string.icon_hotel));
            secondInclusionText.setText(activity.getString(R.string.hotel));
        } else {
            secondInclusion.setVisibility(View.GONE);
        }

        if (packageData.getHasTransfers()) {
            thirdInclusion.setVisibility(View.VISIBLE);
            thirdInclusionIcon.setText(activity.getString(R.string.icon_bus));
            thirdInclusionText.setText(activity.getString(R.string.transfer));
        } else {
            thirdInclusion.setVisibility(View.GONE);
        }

        if (packageData.getHasSightSeeing()) {
            fourthInclusion.setVisibility(View.VISIBLE);
            fourthInclusionIcon.setText(activity.getString(R.string.icon_holidays));
            fourthInclusionText.setText(activity.getString(R.string.site_seeing));
        } else {
            fourthInclusion.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the valid travel window, then rebuilds the blackout and surcharge lists. Each list is
     * hidden together with its heading when it is empty.
     */
    private void setTravelDates(PackageData packageData) {
        // The middle argument is a literal two-space string passed into the for_travel_between
        // format between the start and end dates.
        tvTravelPeriod.setText(activity.getString(R.string.for_travel_between, packageData.getValidStartDate(), "  ", packageData.getValidEndDate()));

        if (!ListUtil.isEmpty(packageData.getBlackOutDates())) {
            // Clearing is needed because this method runs again on each option switch. Without it,
            // rows from the earlier option would stay above the new ones.
            llBlackOutDate.removeAllViews();
            tvBlackOutDate.setVisibility(View.VISIBLE);
            llBlackOutDate.setVisibility(View.VISIBLE);
            for (BlackOutDate blackOutDate : packageData.getBlackOutDates()) {
                // Each date range gets its own inflated holiday_date_layout row. It is inflated
                // with a null parent and then added to the container.
                View blackOutDateView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.holiday_date_layout, null);
                TextView tvDateFrom = blackOutDateView.findViewById(R.id.tvDateFrom);
                tvDateFrom.setText(activity.getString(R.string.holiday_from, blackOutDate.getFromDate()));
                TextView tvDateTo = blackOutDateView.findViewById(R.id.tvDateTo);
                tvDateTo.setText(activity.getString(R.string.holiday_to, blackOutDate.getToDate()));
                llBlackOutDate.addView(blackOutDateView);
            }
        } else {
            tvBlackOutDate.setVisibility(View.GONE);
            llBlackOutDate.setVisibility(View.GONE);
        }
        if (!ListUtil.isEmpty(packageData.getSurchargeDates())) {
            // Cleared for the same reason as the blackout list, so a switched option shows only
            // its own surcharge ranges.
            llSurchargeDate.removeAllViews();
            llSurchargeDate.setVisibility(View.VISIBLE);
            tvSurchargeDate.setVisibility(View.VISIBLE);
            for (SurchargeDate surchargeDate : packageData.getSurchargeDates()) {
                View surchargeView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.holiday_date_layout, null);
                TextView tvDateFrom = surchargeView.findViewById(R.id.tvDateFrom);
                tvDateFrom.setText(activity.getString(R.string.holiday_from, surchargeDate.getFromDate()));
                TextView tvDateTo = surchargeView.findViewById(R.id.tvDateTo);
                tvDateTo.setText(activity.getString(R.string.holiday_to, surchargeDate.getToDate()));
                llSurchargeDate.addView(surchargeView);
            }
        } else {
            tvSurchargeDate.setVisibility(View.GONE);
            llSurchargeDate.setVisibility(View.GONE);
        }
    }

    /**
     * Builds two comma-joined summaries from the itinerary, one of cities with nights and one of
     * cities with meal plans. Both are then passed into format strings.
     */
    private void setHolidayHotel(PackageData packageData) {
        if (!ListUtil.isEmpty(packageData.getItinerary())) {
            llHolidayHotel.setVisibility(View.VISIBLE);
            StringBuilder hotelText = new StringBuilder();
            StringBuilder stayText = new StringBuilder();
            // The separator is empty for the first entry and becomes ", " after it, so no leading
            // comma appears.
            String commaText = "";
            for (Itinerary itinerary : packageData.getItinerary()) {
                // For entries Goa with 2 nights and Mumbai with 1 night, hotelText becomes "Stay
                // in Goa for  2 Nights, Stay in Mumbai for  1 Nights".
                hotelText.append(commaText).append("Stay in ");
                hotelText.append(itinerary.getCity());

                hotelText.append(" for  ");
                hotelText.append(itinerary.getNights());
                hotelText.append(" Nights");

                stayText.append(commaText);
                stayText.append(itinerary.getCity());
                stayText.append(": ");
                // The meal summary for the same two entries reads "Goa: <meal plan>, Mumbai: <meal
                // plan>", built from each entry's hotel details.
                stayText.append(itinerary.getHotelDetails().getMealPlanName());

                commaText = ", ";
            }

            tvHolidayHotel.setText(activity.getString(R.string.holiday_hotel, hotelText.toString()));
            tvHolidayBreakfast.setText(activity.getString(R.string.hotel_food, stayText.toString()));
        } else {
            llHolidayHotel.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one clickable card per day description in a horizontal row. The heading count is the
     * number of descriptions.
     */
    private void setHolidayItineraryData(final PackageData packageData) {
        if (!ListUtil.isEmpty(packageData.getItineraryDesc())) {
            // The row is emptied first so switching options does not leave extra day cards behind.
            llHorizontalView.removeAllViews();
            llPackageItnerary.setVisibility(View.VISIBLE);
            tvPackageItnerary.setText(activity.getString(R.string.holiday_itinerary, packageData.getItineraryDesc().size()));
            for (int i = 0; i < packageData.getItineraryDesc().size(); i++) {
                ItineraryDesc itineraryDesc = packageData.getItineraryDesc().get(i);
                View itineraryView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.holiday_itinerary_item, null);
                TextView tvItineraryDay = itineraryView.findViewById(R.id.tvItineraryDay);
                TextView tvItineraryTitle = itineraryView.findViewById(R.id.tvItineraryTitle);
                RelativeLayout itineraryLayout = itineraryView.findViewById(R.id.rlItineraryLayout);
                // Day labels are one-based. The card at index 0 shows day 1, and index 2 shows day
                // 3.
                tvItineraryDay.setText(tvItineraryDay.getContext().getString(R.string.holiday_day, i + 1));
                tvItineraryTitle.setText(itineraryDesc.getTitle());
                // The index is stored in the tag because the listener cannot capture the loop
                // variable i, which changes on each pass and so is not effectively final.
                itineraryLayout.setTag(i);
                itineraryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The stored index is passed as the start position, together with the
                        // whole package serialized as JSON, so the itinerary screen can open on
                        // the tapped day.
                        int position = (int) view.getTag();
                        Intent intent = new Intent(activity, HolidayItineraryActivity.class);
                        intent.putExtra("holiday_package_object", packageData.getJSON());
                        intent.putExtra("position", position);
                        activity.startActivity(intent);
                    }
                });
                llHorizontalView.addView(itineraryView);

            }
        } else {
            llPackageItnerary.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the list of selectable price options. The first row is the package being shown and
     * starts checked; one row follows for each same-package alternative.
     */
    private void setSamePackageDateOption(PackageData packageData) {

        if (!ListUtil.isEmpty(packageData.getSamePackages())) {
            // The section stays hidden when there are no alternatives. In that case no radio
            // buttons exist for selectHotelOnClickListener to act on.
            llHolidayHotelMainLayout.setVisibility(View.VISIBLE);

            View currentPackage = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.holiday_same_package_layout, null);
            TextView tvUptoStar = currentPackage.findViewById(R.id.tvUptoStar);
            tvUptoStar.setText(activity.getString(R.string.up_to, packageData.getStarCategoryName()));
            TextView tvPrice = currentPackage.findViewById(R.id.tvPrice);
            tvPrice.setText(Util.formatPrice("" + packageData.getPriceDetails().getDiscountedTwinSharingPrice(),
                    activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
            RadioButton rbClange = currentPackage.findViewById(R.id.rbChangeHotel);
            // The radio's tag carries the PackageData that selectHotelOnClickListener renders when
            // this row is chosen.
            rbClange.setTag(packageData);
            // Only this first row starts checked. That matches the content initialize already
            // rendered from the same package.
            rbClange.setChecked(true);
            rbClange.setOnClickListener(selectHotelOnClickListener);
            llHotelOptions.addView(currentPackage);

            for (SamePackage samePackage : packageData.getSamePackages()) {
                View optionView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.holiday_same_package_layout, null);
                TextView tvUptoStars = optionView.findViewById(R.id.tvUptoStar);
                tvUptoStars.setText(activity.getString(R.string.up_to, samePackage.getStarCategoryName()));
                TextView tvPrices = optionView.findViewById(R.id.tvPrice);
                tvPrices.setText(Util.formatPrice("" + samePackage.getPriceDetails().getDiscountedTwinSharingPrice(),
                        activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
                RadioButton rbClanges = optionView.findViewById(R.id.rbChangeHotel);
                // Each alternative is wrapped in a new PackageData, so the selection listener and
                // every setter can treat it like the main package.
                rbClanges.setTag(new PackageData(samePackage));
                rbClanges.setOnClickListener(selectHotelOnClickListener);
                llHotelOptions.addView(optionView);
            }
        } else {
            llHolidayHotelMainLayout.setVisibility(View.GONE);
        }
    }


    /**
     * The option rows sit in a plain LinearLayout, so the radios are not grouped and nothing
     * unchecks them automatically. This loop does that by hand before a new row is checked.
     */
    private void setAllRadioButtonChecked(boolean isChecked) {
        if (llHotelOptions == null) {
            return;
        }
        for (int i = 0; i < llHotelOptions.getChildCount(); i++) {
            View packageView = llHotelOptions.getChildAt(i);
            RadioButton rbOption = packageView.findViewById(R.id.rbChangeHotel);
            // Rows without the radio id, or radios already unchecked, are skipped. With false,
            // this leaves every radio unchecked.
            if (rbOption != null && rbOption.isChecked()) {
                rbOption.setChecked(isChecked);
            }
        }
    }

    /**
     * Rebuilds the extra-information area with up to two link rows: inclusions with exclusions,
     * then terms with cancellation policy.
     */
    private void setInclusionExclusion(PackageData packageData) {
        View inclusion = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.holiday_more_inclusion, null);
        // Only this method clears the container. setTermAndCancellationPolicy adds to it
        // afterwards, so calling that method alone would pile up rows.
        llExtraInclusion.removeAllViews();
        boolean inclusionExist = false;
        if (!ListUtil.isEmpty(packageData.getInclusions())) {
            inclusionExist = true;
            TextView tvInclusion = inclusion.findViewById(R.id.tvExtraInclusion);
            tvInclusion.setText(R.string.inclusions);
            tvInclusion.setVisibility(View.VISIBLE);
            // The string list rides in the tag, and inclusionClickListener casts it back to
            // List<String> to fill its dialog.
            tvInclusion.setTag(packageData.getInclusions());
            tvInclusion.setOnClickListener(inclusionClickListener);
        }

        if (!ListUtil.isEmpty(packageData.getExclusions())) {
            TextView tvExclusion = inclusion.findViewById(R.id.tvExclusion);
            tvExclusion.setText(R.string.exclusions);
            tvExclusion.setTag(packageData.getExclusions());
            tvExclusion.setOnClickListener(exclusionClickListener);
            // The row is added once if either list exists. With exclusions only, the inclusion
            // text view keeps its layout default visibility, since setVisibility is called only in
            // the inclusions branch.
            llExtraInclusion.addView(inclusion);
        } else if (inclusionExist) {
            llExtraInclusion.addView(inclusion);
        }

        // Called last so the terms row lands below the inclusions row in the container cleared
        // above.
        setTermAndCancellationPolicy(packageData);
    }

    /**
     * Uses the same two-link layout for terms and cancellation policy. It adds the row only when
     * at least one of the two lists is non-empty.
     */
    private void setTermAndCancellationPolicy(PackageData packageData) {
        View inclusion = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.holiday_more_inclusion, null);
        boolean canViewLayout = false;
        if (!ListUtil.isEmpty(packageData.getTerms())) {
            canViewLayout = true;
            TextView tvInclusion = inclusion.findViewById(R.id.tvExtraInclusion);
            tvInclusion.setText(R.string.holiday_terms);
            tvInclusion.setVisibility(View.VISIBLE);
            tvInclusion.setTag(packageData.getTerms());
            tvInclusion.setOnClickListener(termClickListener);
        }

        // The else-if below means terms alone still add the row, while neither list adds nothing.
        if (!ListUtil.isEmpty(packageData.getCancellationPolicy())) {
            TextView tvExclusion = inclusion.findViewById(R.id.tvExclusion);
            tvExclusion.setText(R.string.cancellation_policy);
            tvExclusion.setTag(packageData.getCancellationPolicy());
            tvExclusion.setOnClickListener(cancellationClickListener);
            llExtraInclusion.addView(inclusion);
        } else if (canViewLayout) {
            llExtraInclusion.addView(inclusion);
        }
    }


    /**
     * Inflates one hotel card per itinerary entry. Each card gets its name, star icons, an
     * optional overview, an optional review badge and up to three photos.
     */
    private void setHotelDetails(PackageData packageData) {
        if (!ListUtil.isEmpty(packageData.getItinerary())) {
            llMainHotelDetails.setVisibility(View.VISIBLE);
            // Cleared before refilling because this also runs on every option switch.
            llHotelDetails.removeAllViews();
            for (Itinerary itinerary : packageData.getItinerary()) {
                View hotelDetail = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.holiday_hotel_detail_layout, null);
                TextView tvHotelName = hotelDetail.findViewById(R.id.tvHotelName);
                tvHotelName.setText(itinerary.getHotelDetails().getName());
                // Fills the five star icons on this card only; see setStarRating for how the count
                // maps to icons.
                setStarRating(itinerary.getHotelDetails().getStarRating(), hotelDetail);
                if (!StringUtil.isNullOrEmpty(itinerary.getHotelDetails().getDescription())) {
                    hotelDetail.findViewById(R.id.llOverview).setVisibility(View.VISIBLE);
                    TextView tvOverViewDesc = hotelDetail.findViewById(R.id.tvOverViewDesc);
                    TextView tvSeeMoreOverView = hotelDetail.findViewById(R.id.tvSeeMoreOverview);
                    tvOverViewDesc.setText(itinerary.getHotelDetails().getDescription());
                    // The link holds its own description view in its tag, so the shared toggle
                    // listener knows which card's text to resize.
                    tvSeeMoreOverView.setTag(tvOverViewDesc);
                    // Descriptions over 600 characters start cut to 8 lines with the link shown.
                    // Shorter ones show in full and hide the link.
                    if (itinerary.getHotelDetails().getDescription().length() > 600) {
                        tvOverViewDesc.setMaxLines(8);
                        tvSeeMoreOverView.setVisibility(View.VISIBLE);
                    } else
                        tvSeeMoreOverView.setVisibility(View.GONE);

                    tvSeeMoreOverView.setOnClickListener(toggleAboutHotelText);
                }

                HolidayTripAdvisorData tripAdvisorData = itinerary.getHotelDetails().getTripAdvisorData();

                // The review badge is filled only when the data and its image are both present;
                // otherwise those views keep their layout defaults.
                if (tripAdvisorData != null && tripAdvisorData.getImage() != null) {
                    ImageView ivTripRating = hotelDetail.findViewById(R.id.ivTripRating);
                    UIUtilities.setImageUsingGlide(tripAdvisorData.getImage(), ivTripRating);
                    TextView tvNoOfTripReviews = hotelDetail.findViewById(R.id.tvNoOfTripReviews);
                    tvNoOfTripReviews.setText(activity.getString(R.string.based_on_reviews, tripAdvisorData.getNumReviews()));
                }

                List<String> images = itinerary.getHotelDetails().getImages();
                if (!ListUtil.isEmpty(images)) {
                    hotelDetail.findViewById(R.id.llGallery).setVisibility(View.VISIBLE);
                    // Each stored image string is prefixed with "https:" to form the URL. Only the
                    // first three images are used, one per fixed slot, and each slot is made
                    // visible only if its index exists.
                    if (images.size() > 0) {
                        ImageView firstImage = hotelDetail.findViewById(R.id.firstImage);
                        firstImage.setVisibility(View.VISIBLE);
                        UIUtilities.setImageUsingGlide("https:" + images.get(0), firstImage);
                    }

                    if (images.size() > 1) {
                        ImageView secondImage = hotelDetail.findViewById(R.id.secondImage);
                        secondImage.setVisibility(View.VISIBLE);
                        UIUtilities.setImageUsingGlide("https:" + images.get(1), secondImage);
                    }

                    if (images.size() > 2) {
                        ImageView thirdImage = hotelDetail.findViewById(R.id.thirdImage);
                        thirdImage.setVisibility(View.VISIBLE);
                        UIUtilities.setImageUsingGlide("https:" + images.get(2), thirdImage);
                    }
                }

                llHotelDetails.addView(hotelDetail);
            }
        } else {
            llMainHotelDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the photo viewer on the first image. It reads activity.packageData's image list at
     * click time and serializes it to JSON.
     */
    View.OnClickListener openGalery = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, PhotoViewActivity.class);
            intent.putExtra("photo_array", Util.getJSON(activity.packageData.getImages()));
            intent.putExtra("position", 0);
            activity.startActivity(intent);
        }
    };

    /**
     * Starts the enquiry screen with the activity's city serialized as JSON and the activity
     * package's name. Both are read when the button is pressed.
     */
    View.OnClickListener sendHolidayEnquiry = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(activity, HolidaySendEnqueryActivity.class);
            intent.putExtra("CITY_RESULT", activity.holidayCity.getJSON());
            intent.putExtra("package_name", activity.packageData.getPackageName());
            activity.startActivity(intent);

        }
    };


    /**
     * Unchecks every option first, then checks the tapped radio. This keeps exactly one option
     * checked, then redraws the screen from the PackageData stored in that radio's tag.
     */
    View.OnClickListener selectHotelOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Must come before setChecked(true). Otherwise the loop would find the newly checked
            // radio and clear it again.
            setAllRadioButtonChecked(false);
            RadioButton rb = (RadioButton) view;
            rb.setChecked(true);
            PackageData packageData = (PackageData) view.getTag();
            samePackageUiRender(packageData);
        }
    };

    /**
     * Same setter sequence as initialize, but without setSamePackageDateOption, so the option rows
     * and their checked state survive the redraw.
     */
    private void samePackageUiRender(PackageData packageData) {
        setMainImage(packageData);
        initPackageInclusions(packageData);
        setTravelDates(packageData);
        setContactUsLayout(packageData);
        setHolidayHotel(packageData);
        setHolidayItineraryData(packageData);
        setInclusionExclusion(packageData);
        setHotelDetails(packageData);

    }

    /**
     * Fills star i when starRating minus i is at least zero, and empties it otherwise. A rating of
     * 3 fills stars 1 to 3 and empties 4 and 5; 0 or less empties all five, and 5 or more fills
     * all five.
     */
    private void setStarRating(int starRating, View rootView) {
        for (int i = 1; i <= 5; i++) {
            if (starRating - i >= 0) {
                switch (i) {
                    case 1:
                        ((IconTextView) rootView.findViewById(R.id.itvStar1)).setIconText(R.string.icon_rate);
                        break;

                    case 2:
                        ((IconTextView) rootView.findViewById(R.id.itvStar2)).setIconText(R.string.icon_rate);
                        break;

                    case 3:
                        ((IconTextView) rootView.findViewById(R.id.itvStar3)).setIconText(R.string.icon_rate);
                        break;

                    case 4:
                        ((IconTextView) rootView.findViewById(R.id.itvStar4)).setIconText(R.string.icon_rate);
                        break;

                    case 5:
                        ((IconTextView) rootView.findViewById(R.id.itvStar5)).setIconText(R.string.icon_rate);
                        break;
                }
            } else {
                switch (i) {
                    case 1:
                        ((IconTextView) rootView.findViewById(R.id.itvStar1)).setIconText(R.string.icon_empty_star);
                        break;

                    case 2:
                        ((IconTextView) rootView.findViewById(R.id.itvStar2)).setIconText(R.string.icon_empty_star);
                        break;

                    case 3:
                        ((IconTextView) rootView.findViewById(R.id.itvStar3)).setIconText(R.string.icon_empty_star);
                        break;

                    case 4:
                        ((IconTextView) rootView.findViewById(R.id.itvStar4)).setIconText(R.string.icon_empty_star);
                        break;

                    case 5:
                        ((IconTextView) rootView.findViewById(R.id.itvStar5)).setIconText(R.string.icon_empty_star);
                        break;
                }
            }
        }
    }

    /**
     * Shows the inclusion strings from the tag in a cancelable dialog, one item per string using
     * package_inclusion_item.
     */
    View.OnClickListener inclusionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            List<String> inclusion = (List<String>) view.getTag();

            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setCustomTitle(UIUtilities.setCustomDialogTitle(activity.getApplicationContext(), activity.getString(R.string.inclusions)));
            builder.setCancelable(true);
            PackageInclusionAdapter packageInclusionAdapter = new PackageInclusionAdapter(activity.getApplicationContext(), R.layout.package_inclusion_item, inclusion);
            // A null item listener means tapping a list entry does nothing extra.
            builder.setAdapter(packageInclusionAdapter, null);
            // The button has no listener, so pressing it only closes the dialog.
            builder.setPositiveButton(R.string.dialog_button_Cancel, null);
            UIUtilities.showDialogWithGreenDivider(activity, builder);
        }
    };


    /**
     * Same dialog as the inclusions one, titled with the exclusions string and filled from the
     * exclusion list in the tag.
     */
    View.OnClickListener exclusionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            List<String> exclusion = (List<String>) view.getTag();

            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setCustomTitle(UIUtilities.setCustomDialogTitle(activity.getApplicationContext(), activity.getString(R.string.exclusions)));
            builder.setCancelable(true);
            PackageInclusionAdapter packageInclusionAdapter = new PackageInclusionAdapter(activity.getApplicationContext(), R.layout.package_inclusion_item, exclusion);
            builder.setAdapter(packageInclusionAdapter, null);
            builder.setPositiveButton(R.string.dialog_button_Cancel, null);
            UIUtilities.showDialogWithGreenDivider(activity, builder);
        }
    };

    /**
     * Same dialog, titled with holiday_terms and filled from the terms list in the tag.
     */
    View.OnClickListener termClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            List<String> terms = (List<String>) view.getTag();

            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setCustomTitle(UIUtilities.setCustomDialogTitle(activity.getApplicationContext(), activity.getString(R.string.holiday_terms)));
            builder.setCancelable(true);
            PackageInclusionAdapter packageInclusionAdapter = new PackageInclusionAdapter(activity.getApplicationContext(), R.layout.package_inclusion_item, terms);
            builder.setAdapter(packageInclusionAdapter, null);
            builder.setPositiveButton(R.string.dialog_button_Cancel, null);
            UIUtilities.showDialogWithGreenDivider(activity, builder);
        }
    };
    /**
     * Same dialog, titled with cancellation_policy and filled from the cancellation list in the
     * tag.
     */
    View.OnClickListener cancellationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            List<String> cancellation = (List<String>) view.getTag();

            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setCustomTitle(UIUtilities.setCustomDialogTitle(activity.getApplicationContext(), activity.getString(R.string.cancellation_policy)));
            builder.setCancelable(true);
            PackageInclusionAdapter packageInclusionAdapter = new PackageInclusionAdapter(activity.getApplicationContext(), R.layout.package_inclusion_item, cancellation);
            builder.setAdapter(packageInclusionAdapter, null);
            builder.setPositiveButton(R.string.dialog_button_Cancel, null);
            UIUtilities.showDialogWithGreenDivider(activity, builder);
        }
    };

    /**
     * The tag gives the description view for the tapped card. The shared flag decides whether this
     * click collapses the text to 10 lines with see_more, or expands it to 500 lines with
     * see_less.
     */
    View.OnClickListener toggleAboutHotelText = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView hotelOverView = (TextView) view.getTag();
            TextView seeMoreAbout = (TextView) view;
            // The flag is read before being flipped. It starts false, so the first click on any
            // card expands that card.
            if (cbseeMoreAboutHotel) {
                seeMoreAbout.setText(activity.getResources().getString(R.string.see_more));
                hotelOverView.setMaxLines(10);
                cbseeMoreAboutHotel = false;
            } else {
                seeMoreAbout.setText(activity.getResources().getString(R.string.see_less));
                hotelOverView.setMaxLines(500);
                cbseeMoreAboutHotel = true;
            }
        }
    };

}
