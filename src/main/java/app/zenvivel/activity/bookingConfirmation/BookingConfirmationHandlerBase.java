/*
 * Builds the price, insurance, fare-rule, baggage and promo parts of a flight booking confirmation
 * screen. It writes into the activity's view binding and passes the user's choices to the shared
 * handler. populatePricing fills the fare breakup and the total; in B2B mode it also shows the NTA
 * price and, when that is switched on, an editable markup widget. populateInsurance sets up the
 * insurance row so it opens one of three dialogs, chosen by plan count and trip type; accepting a
 * dialog pushes an amount, flag, return date or new total to the handler, and removeInsurance
 * resets them. The fields appliedInsuranceAmount and appliedMarkUpDelta let a markup change and an
 * insurance amount be stacked on the response total in either order.
 */
package app.zenvivel.activity.bookingConfirmation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.common.eventtracker.TrackFlightPromo;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.flight.util.FlightSearchResultUtil;
import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.PassengerCount;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.common.ConsolidatedFareType;
import com.pelvevan.uapi.flight.common.FareDetails;
import com.pelvevan.uapi.flight.common.FareType;
import com.pelvevan.uapi.flight.common.FareValue;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.common.MessageInfo;
import com.pelvevan.uapi.flight.common.SectorInfo;
import com.pelvevan.uapi.flight.promotionalfare.PromoCodeDetail;
import com.pelvevan.uapi.flight.review.FlightReviewResponse;
import com.pelvevan.uapi.flight.search.Cancellation;
import com.pelvevan.uapi.flight.search.DateChange;
import com.pelvevan.uapi.flight.search.FareRule;
import com.pelvevan.uapi.flight.search.FareRules;
import com.pelvevan.uapi.flight.search.FeeRange;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.flight.ssr.v2.BaggageInformation;
import com.pelvevan.uapi.insurance.InsurancePlan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the screen logic that subclasses share; a subclass only has to supply getFlightsView to
 * render one flight segment row.
 */
public abstract class BookingConfirmationHandlerBase implements IBookingConfirmationHandler {
    /**
     * Activity whose binding and flags are read throughout: isInternational, isReturn, isGDSRT,
     * fareTypesInvisbleList, isNtaFareVisible and apResponse. Every populate call expects it to be
     * bound already.
     */
    protected BookingConfirmationActivity activity;

    /**
     * Receives the values chosen on this screen: the new total, the markup, the added markup, the
     * insurance flag, the insurance amount and the insurance return date.
     */
    protected BookingConfirmationHandler mHandler;

    // Insurance amount and markup change currently applied to the shown total.
    private double appliedInsuranceAmount;
    /**
     * Set to zero each time the markup widget is built, and set to the new markup minus the
     * original one on each valid update. Insurance calculations add appliedMarkUpDelta, and markup
     * updates add appliedInsuranceAmount, so whichever is applied second keeps the other.
     */
    private double appliedMarkUpDelta;

    public BookingConfirmationHandlerBase(BookingConfirmationActivity activity, BookingConfirmationHandler mHandler) {
        this.activity = activity;
        this.mHandler = mHandler;
    }

    /**
     * Shows the transit_time view and fills transit_text with a layover label. The duration comes
     * from DateUtil.getDurationString, called with sectorLayover cast to int.
     */
    public static void getTransitTime(Context context, View v, long sectorLayover) {
        v.findViewById(R.id.transit_time).setVisibility(View.VISIBLE);
        TextView atText = (TextView) v.findViewById(R.id.transit_text);
        String transitTimeStr = "\ue633 " + "Layover"
                + " " + "<html>"
                + "<font color='red'>" + DateUtil.getDurationString((int) sectorLayover) + "</font>"
                + "</html>";
        // The string goes through UIUtilities.fromHtml, so the font tag turns the duration red
        // instead of showing as literal text.
        atText.setText(UIUtilities.fromHtml(transitTimeStr));
    }

    /**
     * Rebuilds the breakup rows first, then sets the passenger summary and the grand total from
     * FlightSearchResultUtil.getTotalFare. The crossed-out amount is always hidden here.
     */
    @Override
    public void populatePricing(FareDetails apResponseFares) {

        setFareDetailMap(apResponseFares);

        activity.binding.tvPassengerCountBC.setText(getPassenger());
        // Each price in this class is formatted with the currency object and a country bit. Here
        // the bit is read from preferences, falling back to 0.
        String grandTotal = Util.formatPrice("" + FlightSearchResultUtil.getTotalFare(apResponseFares),
                activity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0));
        activity.binding.tvCrossAmount.setVisibility(View.GONE);
        activity.binding.tvTotalAmountBC.setText(grandTotal);

    }

    /**
     * Clears existing rows first, so calling it again never duplicates them. A null or empty total
     * map leaves the breakup empty and returns before the NTA label or markup widget is touched.
     */
    private void setFareDetailMap(FareDetails apResponseFares) {
        activity.binding.fareBreakUpLayout.removeAllViews();
        if (apResponseFares.getTotalFareDetail() == null || apResponseFares.getTotalFareDetail().isEmpty()) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The base fare row is always added first, before the loop. The map must therefore hold a
        // BASE_FARE entry, since its amount is read without a null check.
        View fareBreakupRowLayout = inflater.inflate(R.layout.fare_break_up_ticket_layout, null);
        ((TextView) fareBreakupRowLayout.findViewById(R.id.tvFareTitle)).setText(StringUtil.capitalizeEveryWord(ConsolidatedFareType.BASE_FARE.name(), "_"));
        ((TextView) fareBreakupRowLayout.findViewById(R.id.tvFareAmount)).setText(Util.formatPrice(apResponseFares.getTotalFareDetail().get(ConsolidatedFareType.BASE_FARE.name()).getAmount() + "",
                activity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));

        activity.binding.fareBreakUpLayout.addView(fareBreakupRowLayout);
        // Rows after base fare follow the map's own iteration order.
        for (Map.Entry<String, FareValue> entry : apResponseFares.getTotalFareDetail().entrySet()) {

            // TOTAL is shown as the grand total, BASE_FARE was already added and NTA has its own
            // label below, so all three are skipped here.
            if (entry.getKey().equals(ConsolidatedFareType.TOTAL.name()))
                continue;

            if (entry.getKey().equals(ConsolidatedFareType.BASE_FARE.name()))
                continue;

            if (entry.getKey().equals(FareType.NTA.name())) {
                continue;
            }

            // Zero amounts are dropped only outside the B2B app; B2B users also see 0-valued rows.
            if (entry.getValue().getAmount() == 0D) {
                // B2C
                if (!AppTypeController.isB2BApp(activity))
                    continue;
            }

            // Types on the activity's invisible list are dropped unless NTA visibility is on; see
            // isFareTypeVisible.
            if (!isFareTypeVisible(entry.getKey())) {
                continue;
            }

            // When the markup widget flag parses as true, the MARKUP row is skipped; false is the
            // fallback when the value is absent or not a boolean.
            if (entry.getKey().equals(FareType.MARKUP.name()) && StringUtil.parseBoolean(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.MARKUP_WIDGET), false)) {
                // Markup across pax type will be shown below in the desired layout
                continue;
            }

            // Each row reuses the breakup row layout. The title is the enum-style key run through
            // capitalizeEveryWord, with "_" as the separator.
            View layout = inflater.inflate(R.layout.fare_break_up_ticket_layout, null);
            ((TextView) layout.findViewById(R.id.tvFareTitle)).setText(StringUtil.capitalizeEveryWord(entry.getKey().toString(), "_"));
            ((TextView) layout.findViewById(R.id.tvFareAmount)).setText(Util.formatPrice(entry.getValue().getAmount() + "",
                    activity.getCurrencyObject(),
                    PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
            activity.binding.fareBreakUpLayout.addView(layout);
        }

        // Show NTA if applicable in separate label
        if (AppTypeController.isB2BApp(activity)) {
            // Runs only in the B2B app. In the B2C app the NTA label keeps whatever visibility it
            // already had.
            FareValue ntaFareValue = apResponseFares.getTotalFareDetail().get(FareType.NTA.name());
            if (ntaFareValue != null && isFareTypeVisible(FareType.NTA.name())) {
                activity.binding.ntaFareLinearLayout.setVisibility(View.VISIBLE);
                // Uses the application's countryBit rather than the preference value used for the
                // rows above.
                UIUtilities.setText(activity, Util.formatPrice(ntaFareValue.getAmount(), activity.getCurrencyObject(), ((B2CIndiaApp) activity.getApplicationContext()).countryBit), R.id.tvntaPrice);
            } else {
                activity.binding.ntaFareLinearLayout.setVisibility(View.GONE);
            }

            // set up markup layout
            if (StringUtil.parseBoolean(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.MARKUP_WIDGET), false)) {
                // Either value may be null. A null markup is shown as 0, but the TOTAL entry is
                // dereferenced when Update is pressed, so it must be present for the update to
                // work.
                setUpMarkUpWidget(apResponseFares.getTotalFareDetail().get(FareType.MARKUP.name()),
                        apResponseFares.getTotalFareDetail().get(ConsolidatedFareType.TOTAL.name()));

            }
        }
    }

    /**
     * Upper-cases the key before the lookup, so "nta" and "NTA" give the same answer; the
     * invisible list must hold upper-case names.
     */
    private boolean isFareTypeVisible(String fareType) {
        // If Fare-type is not in fareTypesInvisibleList then always return true (I.e. a predefined set of
        // fare-type  is allowed to be visible.). Once a fare-type is in fareTypesInvisibleList it can be visible
        // only if isNtaFareVisible is enabled.
        if (!activity.fareTypesInvisbleList.contains(fareType.toUpperCase())) {
            return true;
        }

        return activity.isNtaFareVisible;
    }

    /**
     * Shows the widget, fills it with the response markup and tells the handler. It then attaches
     * an Update listener that recomputes the total from the response TOTAL.
     */
    private void setUpMarkUpWidget(FareValue markUpFareValue, FareValue totalFare) {
        double d_markUpFareValue = 0;
        if (markUpFareValue != null) {
            d_markUpFareValue = markUpFareValue.getAmount();
        }
        activity.binding.markUpLinearLayout.setVisibility(View.VISIBLE);
        // as markup amount is ranging from 0 to 99 we are type casting to int
        activity.binding.etMarkUpAmount.setText((int) d_markUpFareValue + "");
        mHandler.setMarkUpAmount((int) d_markUpFareValue);
        // Captured once per setup, so every update is measured from the response markup, not from
        // the previous update. For example, with TOTAL 1000 and markup 10, entering 25 shows 1015;
        // entering 5 afterwards shows 995, not 980.
        double oldMarkUp = d_markUpFareValue;
        // Resetting here stops a delta from an earlier response from leaking into the insurance
        // totals of a new one.
        appliedMarkUpDelta = 0;
        // on update button click
        activity.binding.tvUpdateMarkUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that cannot be parsed becomes -1, which the range check rejects just as it
                // rejects 100 or more.
                int nMarkUp = UIUtilities.parseInt(activity.binding.etMarkUpAmount.getText().toString(), -1);
                if (nMarkUp >= 0 && nMarkUp < 100) {
                    // Example: TOTAL 5000 includes markup 20, insurance 300 is applied, and the
                    // user enters 50. The new total is 5000 - 20 + 50 + 300 = 5330, and the delta
                    // becomes 30.
                    double newTotal = totalFare.getAmount() - oldMarkUp + nMarkUp + appliedInsuranceAmount;
                    appliedMarkUpDelta = nMarkUp - oldMarkUp;
                    mHandler.setNewTotalAmount(newTotal);
                    mHandler.setMarkUpAmount(nMarkUp);
                    // The added markup can be negative when the user lowers the markup below the
                    // response value.
                    mHandler.setAddedMarkUpAmount(nMarkUp - oldMarkUp);
                    activity.binding.tvTotalAmountBC.setText(Util.formatPrice(newTotal + "", activity.getCurrencyObject(),
                            PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
                    UIUtilities.showToast(activity, "New MarkUp is updated!");
                } else {
                    UIUtilities.showToast(activity, "MarkUp range should be between 0 to 99");
                }
            }
        });
    }

    /**
     * Only unchecks the checkbox. As a result, the row's next tap opens a dialog again instead of
     * running removeInsurance, which runs when the box is checked.
     */
    DialogInterface.OnClickListener cancelOnClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
            activity.binding.cbInsurance.setChecked(false);
        }
    };

    // The view tag selects which insurance link (features, policy, claim, FAQs) is opened
    View.OnClickListener featuresOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must be an Integer, or the cast throws. Tags 101 to 104 pick the key pair;
            // any other tag keeps the domestic features URL set just below.
            int linkType = (Integer) v.getTag();
            String url = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.DOMESTIC_FEATURES);
            switch (linkType) {
                case 101:
                    url = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.DOMESTIC_FEATURES);
                    // Each case first takes the domestic key, then replaces it with the
                    // international one when the trip is international.
                    if (activity.isInternational) {
                        url = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.INTERNATIONAL_FEATURES);
                    }
                    break;
                case 102:
                    url = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.DOMESTIC_POLICY);
                    if (activity.isInternational) {
                        url = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.INTERNATIONAL_POLICY);
                    }
                    break;
                case 103:
                    url = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.DOMESTIC_CLAIM);
                    if (activity.isInternational) {
                        url = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.INTERNATIONAL_CLAIM);
                    }
                    break;
                case 104:
                    url = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.DOMESTIC_FAQS);
                    if (activity.isInternational) {
                        url = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.INTERNATIONAL_FAQS);
                    }
                    break;
                default:
                    break;
            }
            UIUtilities.redirectToBrowser(activity, url);
        }
    };

    /**
     * Hides the insurance row when there is no insurance data or the plan list is empty. Otherwise
     * it sets up a toggle: tapping while checked calls removeInsurance; tapping while unchecked
     * opens a dialog and checks the box.
     */
    @Override
    public void populateInsurance(
            final FlightReviewResponse flightReviewResponse) {


        if (flightReviewResponse.getInsuranceData() == null) {
            activity.binding.llTravellerInsurance.setVisibility(View.GONE);
            return;
        }

        if (ListUtil.isEmpty(flightReviewResponse.getInsuranceData().plans)) {
            activity.binding.llTravellerInsurance.setVisibility(View.GONE);
            return;
        }

        activity.binding.llTravellerInsurance.setVisibility(View.VISIBLE);

        // More than one plan uses the spinner dialog; the emptiness test repeats the guard above,
        // so only the size check decides.
        if (!ListUtil.isEmpty(flightReviewResponse.getInsuranceData().plans) && flightReviewResponse.getInsuranceData().plans.size() > 1) {
            // Passing null makes setInsuranceCheckBoxText show the generic title and term, because
            // no single plan describes the row.
            setInsuranceCheckBoxText(null);

            activity.binding.llTravellerInsurance.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (activity.binding.cbInsurance.isChecked()) {
                        removeInsurance(flightReviewResponse);
                        return;
                    }

                    showInsuranceAlertDialogWithListAdapter(flightReviewResponse);
                    // The box is checked as soon as the dialog is shown, without waiting for a
                    // choice, because the dialog does not block. Cancel unchecks it again through
                    // cancelOnClickListener.
                    activity.binding.cbInsurance.setChecked(true);
                }

            });
        } else {

            setInsuranceCheckBoxText(flightReviewResponse.getInsuranceData().plans);

            activity.binding.llTravellerInsurance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.binding.cbInsurance.isChecked()) {
                        removeInsurance(flightReviewResponse);
                        return;
                    }

                    // Return trips and domestic trips get the accept dialog; an international
                    // one-way trip gets the dialog that asks for travel days.
                    if (activity.isReturn || !activity.isInternational) {
                        showInsuranceAlertDialog(flightReviewResponse);
                    } else {
                        showInsuranceInternationalOneWayDialog(flightReviewResponse);
                    }
                    activity.binding.cbInsurance.setChecked(true);
                    // The first plan's code is stored when the dialog opens, not when it is
                    // accepted; cancelling only unchecks the box.
                    PreferenceManagerHelper.putString(activity, PreferenceKey.INSURANCE_CODE,
                            flightReviewResponse.getInsuranceData().plans.get(0).getCode());
                }
            });
        }
    }

    /**
     * Shows a spinner with a placeholder first, then one entry per plan. A selection stores that
     * plan's code in preferences and shows its links; Accept reads the code back to decide what to
     * apply.
     */
    private void showInsuranceAlertDialogWithListAdapter(final FlightReviewResponse flightReviewResponse) {

        // The old code is cleared first, so pressing Accept without a selection finds an empty
        // code and falls into the "not selected" branch.
        PreferenceManagerHelper.removeValue(activity, PreferenceKey.INSURANCE_CODE);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        final LinearLayout insuranceLayout = new LinearLayout(activity);
        insuranceLayout.setOrientation(LinearLayout.VERTICAL);
        final LinearLayout policyLayout = new LinearLayout(activity);
        policyLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(20, 10, 20, 10);
        Spinner spinner = new Spinner(activity);
        List<String> insuranceList = new ArrayList<>();
        // Because of the placeholder, spinner position p maps to plans.get(p - 1); position 2 is
        // the second plan.
        insuranceList.add(activity.getResources().getString(R.string.select_insurance));
        for (InsurancePlan insurancePlan : flightReviewResponse.getInsuranceData().plans) {
            // When a plan has no name, the company enum's name is shown instead.
            insuranceList.add(StringUtil.isNullOrEmpty(insurancePlan.getName()) == true ? insurancePlan.getCompany().name() : insurancePlan.getName());
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, R.layout.layout_insurance_item, insuranceList);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.layout_cabin_class_spinner_item);
        spinner.setAdapter(spinnerArrayAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The policy layout is detached before it is added again. Android throws when
                // addView is given a view that already has a parent, which would happen on the
                // second selection.
                insuranceLayout.removeView(policyLayout);
                PreferenceManagerHelper.removeValue(activity, PreferenceKey.INSURANCE_CODE);
                // Choosing the placeholder (position 0) leaves the code cleared and no policy
                // links shown.
                if (position > 0) {
                    setPolicyAndFeatureText(insuranceLayout, params, flightReviewResponse.getInsuranceData().plans, position - 1, policyLayout);
                    insuranceLayout.addView(policyLayout, params);
                    PreferenceManagerHelper.putString(activity, PreferenceKey.INSURANCE_CODE,
                            flightReviewResponse.getInsuranceData().plans.get(position - 1).getCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                PreferenceManagerHelper.removeValue(activity, PreferenceKey.INSURANCE_CODE);
            }
        });

        final TextView tvTermCondition = new TextView(activity);
        tvTermCondition.setText(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.YES_I_ACCEPT_CONDITIONS)
                + KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.CERTIFICATE_OF_INSURANCE_IS_VALID));
        insuranceLayout.addView(tvTermCondition, params);
        insuranceLayout.addView(spinner, params);
        dialogBuilder.setView(insuranceLayout);
        dialogBuilder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.terms_and_conditions)));
        dialogBuilder.setPositiveButton(activity.getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The empty string is the fallback, so a missing code counts as no selection.
                String insuranceCode = PreferenceManagerHelper.getString(activity, PreferenceKey.INSURANCE_CODE, "");
                if (!StringUtil.isNullOrEmpty(insuranceCode)) {

                    List<SectorInfo> sectorInfoList = flightReviewResponse.getSearchQuery().getSectorInfoList();
                    // For a domestic trip, the plan whose code matches (ignoring case) is priced
                    // at once. For an international one-way trip, only the flag is set. For an
                    // international return trip, the last sector's date is sent as the insurance
                    // return date.
                    if (!activity.isInternational || !activity.isReturn) {
                        if (activity.isInternational) {
                            UIUtilities.showSnackBar(activity, activity.getString(R.string.insurance_amount_will_be_added_in_traveler_page));
                            mHandler.setIsInsurance(true);
                        } else {
                            for (InsurancePlan insurancePlan : flightReviewResponse.getInsuranceData().plans) {
                                if (insuranceCode.equalsIgnoreCase(insurancePlan.getCode())) {
                                    activity.binding.insuranceAmountLinearLayout.setVisibility(View.VISIBLE);
                                    calculateDomesticInsuranceAmount(flightReviewResponse, insurancePlan);
                                    break;
                                }
                            }
                        }
                    } else {
                        activity.binding.insuranceAmountLinearLayout.setVisibility(View.GONE);
                        // The date of the last sector in the search query becomes the insurance
                        // end date, formatted dd/MM/yyyy.
                        Date departureDate = sectorInfoList.get(sectorInfoList.size() - 1).getDate();
                        setInsuranceReturnDate(DateUtil.getDateStringFromTimeStamp(departureDate.getTime(), "dd/MM/yyyy"));
                    }
                } else {
                    UIUtilities.showSnackBar(activity, "Insurance Plan is not selected.");
                    removeInsurance(flightReviewResponse);
                }
            }
        });
        dialogBuilder.setNegativeButton(activity.getString(R.string.dialog_button_Cancel), cancelOnClickListener);
        // The dialog cannot be dismissed by back or an outside tap, so it always ends through
        // Accept or Cancel and the checkbox stays consistent.
        dialogBuilder.setCancelable(false);
        UIUtilities.showDialogWithGreenDivider(activity, dialogBuilder);
    }

    /**
     * Resets all insurance state on the handler, shows the response total again without insurance
     * (with any markup change kept), and restores the B2B NTA price without the insurance amount.
     */
    private void removeInsurance(FlightReviewResponse flightReviewResponse) {
        mHandler.setIsInsurance(false);
        mHandler.setInsuranceReturnDate("");
        mHandler.setInsuranceAmount(0.0d);
        appliedInsuranceAmount = 0;
        mHandler.setNewTotalAmount(0.0d);
        activity.binding.cbInsurance.setChecked(false);
        activity.binding.insuranceAmountLinearLayout.setVisibility(View.GONE);
        // The response total plus the kept markup delta is shown; with a response total of 5000
        // and a delta of +30, the total reads 5030.
        activity.binding.tvTotalAmountBC.setText(
                Util.formatPrice(flightReviewResponse.getTotalFare() + appliedMarkUpDelta,
                        activity.getCurrencyObject(),
                        PreferenceManagerHelper.getInt(activity,
                                PreferenceKey.COUNTRY_CODE_BIT, 0)));

        // Set up NTA fare
        if (AppTypeController.isB2BApp(activity)) {
            // Shows the NTA amount again without the insurance added by the one-argument domestic
            // calculation.
            FareValue ntaFareValue = flightReviewResponse.getFares().getTotalFareDetail().get(FareType.NTA.name());
            if (ntaFareValue != null) {
                activity.binding.ntaFareLinearLayout.setVisibility(View.VISIBLE);
                UIUtilities.setText(activity, Util.formatPrice(ntaFareValue.getAmount(), activity.getCurrencyObject(), ((B2CIndiaApp) activity.getApplicationContext()).countryBit), R.id.tvntaPrice);
            }
        }
    }

    /**
     * Reads adult, child and infant counts from PassengerCount and formats them into one summary
     * string.
     */
    protected String getPassenger() {
        int adultCount = PassengerCount.getAdultCount(activity);
        int childCount = PassengerCount.getChildCount(activity);
        int infantCount = PassengerCount.getInfantCount(activity);
        return CommonUtil.getPassengersString(adultCount, childCount, infantCount);
    }

    /**
     * This total passenger count is the multiplier for the domestic insurance amount.
     */
    protected int getPassengerInInt() {
        return PassengerCount.getTotalPaxCount(activity);
    }

    public abstract View getFlightsView(FlightData _flight,
                                        ArrayList<MessageInfo> baggageDataMap,
                                        int sequenceId);

    /**
     * Does nothing here; a subclass may override it to render the flight list.
     */
    public void populateFlightsData(FlightReviewResponse flightReviewResponse) {

    }

    /**
     * Builds share text: the passenger summary, then the total from the response fares. Any markup
     * or insurance changes made on screen are not reflected.
     */
    @Override
    public String populateSharePricing(FlightReviewResponse flightReviewResponse) {
        StringBuilder sharePriceText = new StringBuilder();
        sharePriceText.append(getPassenger());
        sharePriceText.append("\nTotal price: ").append(Util.formatPrice(FlightSearchResultUtil.getTotalFare(flightReviewResponse.getFares()),
                activity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))).append("\n");
        return sharePriceText.toString();
    }

    /**
     * The dialog lists the terms and the first plan's links, plus a travel-days field when the
     * country feature allows it. The Accept listener is replaced after showing, so invalid input
     * keeps the dialog open instead of closing it automatically.
     */
    public void showInsuranceInternationalOneWayDialog(final FlightReviewResponse flightReviewResponse) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        final EditText edtTravelDays = new EditText(activity);
        // The hint is formatted with the configured international day limit.
        edtTravelDays.setHint(activity.getString(R.string.enter_insurance_duration,
                KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.INTERNATIONAL_INSURANCE_DAY_LIMIT)));
        edtTravelDays.setInputType(InputType.TYPE_CLASS_NUMBER);

        TextView tvTermCondition = new TextView(activity);
        tvTermCondition.setText(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.YES_I_ACCEPT_CONDITIONS)
                + KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.CERTIFICATE_OF_INSURANCE_IS_VALID));


        LinearLayout policyLayout = new LinearLayout(activity);
        policyLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(20, 10, 20, 10);

        policyLayout.addView(tvTermCondition, params);
        // Passing null as policyLayout adds the links straight into this layout, below the terms
        // text.
        setPolicyAndFeatureText(policyLayout, params, flightReviewResponse.getInsuranceData().plans, 0, null);

        if (CountryWiseFeatureController.isFeatureEnabled(activity.getResources().getInteger(R.integer.
                insurance_input_days), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))) {
            policyLayout.addView(edtTravelDays, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        dialogBuilder.setView(policyLayout);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.terms_and_conditions)));

        // An empty listener is still needed so the positive button is created; its behaviour is
        // replaced below.
        dialogBuilder.setPositiveButton(activity.getString(R.string.accept), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        dialogBuilder.setNegativeButton(activity.getString(R.string.dialog_button_Cancel), cancelOnClickListener);

        final AlertDialog dialog = dialogBuilder.create();
        // The dialog must be shown before getButton is called, because AlertDialog creates its
        // buttons only then.
        UIUtilities.showDialogWithGreenDivider(activity, dialog);

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String travelDays = edtTravelDays.getText().toString();

                // Text that cannot be parsed counts as 0 days.
                int days = CommonUtil.parseInt(travelDays, 0);

                // && binds tighter than ||, so input is accepted when there is a non-zero day
                // count, or whenever the country bit is not 1. In country 1, an empty or zero
                // entry shows the hint again instead.
                if (!StringUtil.isNullOrEmpty(travelDays) && days != 0
                        || PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0) != 1) {
                    int numDays = CommonUtil.parseInt(travelDays, 0);
                    // One day is subtracted so the departure day counts as day one: 7 days on a
                    // departure of the 10th ends on the 16th. When this goes negative, the raw
                    // text is passed on; an empty entry then parses to the default 50 days in
                    // setInternationalInsuranceReturnDate.
                    numDays = numDays - 1;
                    setInternationalInsuranceReturnDate(numDays >= 0 ? numDays + "" : travelDays, flightReviewResponse.getSearchQuery());
                    UIUtilities.showSnackBar(activity, activity.getString(R.string.insurance_amount_will_be_added_in_traveler_page));
                    dialog.dismiss();
                } else {
                    UIUtilities.showSnackBar(activity, activity.getString(R.string.enter_insurance_duration,
                            KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.INTERNATIONAL_INSURANCE_DAY_LIMIT)));
                }
            }
        });
    }

    /**
     * Shows the terms and the first plan's links. Accept either sends a return date (international
     * return trip) or prices the insurance from the first plan.
     */
    private void showInsuranceAlertDialog(final FlightReviewResponse flightReviewResponse) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        LinearLayout policyLayout = new LinearLayout(activity);
        policyLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(20, 10, 20, 10);
        TextView tvTermCondition = new TextView(activity);
        tvTermCondition.setText(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.YES_I_ACCEPT_CONDITIONS)
                + KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.CERTIFICATE_OF_INSURANCE_IS_VALID));

        policyLayout.addView(tvTermCondition, params);
        setPolicyAndFeatureText(policyLayout, params, flightReviewResponse.getInsuranceData().plans, 0, null);
        dialogBuilder.setView(policyLayout);
        dialogBuilder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.terms_and_conditions)));

        dialogBuilder.setPositiveButton(activity.getString(R.string.accept), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The amount row is shown first, then hidden again in the international return
                // branch, where no amount is computed.
                activity.binding.insuranceAmountLinearLayout.setVisibility(View.VISIBLE);
                List<SectorInfo> sectorInfoList = flightReviewResponse.getSearchQuery().getSectorInfoList();
                if (activity.isReturn && activity.isInternational) {
                    activity.binding.insuranceAmountLinearLayout.setVisibility(View.GONE);
                    Date departureDate = sectorInfoList.get(sectorInfoList.size() - 1).getDate();
                    setInsuranceReturnDate(DateUtil.getDateStringFromTimeStamp(departureDate.getTime(), "dd/MM/yyyy"));
                } else {
                    calculateDomesticInsuranceAmount(flightReviewResponse);
                }
            }
        });

        dialogBuilder.setNegativeButton(activity.getString(R.string.dialog_button_Cancel), cancelOnClickListener);
        dialogBuilder.setCancelable(false);
        UIUtilities.showDialogWithGreenDivider(activity, dialogBuilder);
    }

    private void setInternationalInsuranceReturnDate(String travelDays, FlightSearchRequest flightSearchRequest) {
        // End date = first sector date + days × 86400000 ms; "6" adds 518,400,000 ms. Text that
        // cannot be parsed falls back to 50 days.
        setInsuranceReturnDate(DateUtil.getDateStringFromTimeStamp(flightSearchRequest.getSectorInfoList().get(0).getDate().getTime() +
                (CommonUtil.parseLong(travelDays, 50) * 86400000), "dd/MM/yyyy"));
    }

    /**
     * New total = getTotalFare of the activity's response fares + the parsed amount; for example,
     * 8000 and "1200" give 9200. Text that cannot be parsed falls back to 605. The amount is also
     * stored in appliedInsuranceAmount, so later markup updates keep it.
     */
    public void setInternatinalInsuranceAmount(String insuranceAmount) {
        double totalAmount = FlightSearchResultUtil.getTotalFare(activity.apResponse.getFares());
        double dInsuranceAmt = CommonUtil.parseDouble(insuranceAmount, 605);
        double updatedAmount = totalAmount + dInsuranceAmt;
        mHandler.setIsInsurance(true);
        mHandler.setNewTotalAmount(updatedAmount);
        mHandler.setInsuranceAmount(dInsuranceAmt);
        appliedInsuranceAmount = dInsuranceAmt;
        activity.binding.tvInsuranceAmount.setText(Util.formatPrice(dInsuranceAmt + "", activity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
        activity.binding.tvTotalAmountBC.setText(Util.formatPrice(updatedAmount + "",
                activity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
    }

    /**
     * Amount = passenger count × the first plan's per-passenger amount, or × the configured
     * INSURANCE_AMOUNT (fallback 130) when there are no plans. Example: 3 passengers × 250 = 750;
     * a total of 5000 with a delta of 30 gives 5780.
     */
    private void calculateDomesticInsuranceAmount(FlightReviewResponse flightReviewResponse) {
        int passengerCount = getPassengerInInt();

        // If insuranceData is populated take amount from there. Else take from KeyValueDatabase.
        double dInsuranceAmount = passengerCount * CommonUtil.parseDouble(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.INSURANCE_AMOUNT), 130);
        if (!ListUtil.isEmpty(flightReviewResponse.getInsuranceData().plans)) {
            dInsuranceAmount = passengerCount * flightReviewResponse.getInsuranceData().plans.get(0).getAmountPerPax();
        }

        // The markup delta is included so that a markup update made before insurance is not lost
        // from the total.
        double updatedTotalFare = flightReviewResponse.getTotalFare() + appliedMarkUpDelta + dInsuranceAmount;
        mHandler.setNewTotalAmount(updatedTotalFare);
        mHandler.setInsuranceAmount(dInsuranceAmount);
        appliedInsuranceAmount = dInsuranceAmount;
        mHandler.setIsInsurance(true);

        activity.binding.tvInsuranceAmount.setText(Util.formatPrice(dInsuranceAmount + "", activity.getCurrencyObject(),
                ((B2CIndiaApp) activity.getApplicationContext()).countryBit));
        activity.binding.tvTotalAmountBC.setText(Util.formatPrice(updatedTotalFare + "",
                activity.getCurrencyObject(),
                ((B2CIndiaApp) activity.getApplicationContext()).countryBit));

        // Set up NTA fare
        if (AppTypeController.isB2BApp(activity)) {
            // In the B2B app, the NTA label shows the NTA amount plus the insurance amount, e.g.
            // 4800 + 750 = 5550.
            FareValue ntaFareValue = flightReviewResponse.getFares().getTotalFareDetail().get(FareType.NTA.name());
            if (ntaFareValue != null) {
                activity.binding.ntaFareLinearLayout.setVisibility(View.VISIBLE);
                UIUtilities.setText(activity, Util.formatPrice(ntaFareValue.getAmount() + dInsuranceAmount, activity.getCurrencyObject(), ((B2CIndiaApp) activity.getApplicationContext()).countryBit), R.id.tvntaPrice);
            }
        }
    }

    /**
     * Used by the spinner dialog with the plan the user chose. A null plan falls back to the
     * configured amount per passenger. Unlike the one-argument version, it leaves the NTA label as
     * it is.
     */
    private void calculateDomesticInsuranceAmount(FlightReviewResponse flightReviewResponse, InsurancePlan insurancePlan) {
        int passengerCount = getPassengerInInt();

        // If an insurance plan is given take amount from there. Else take from KeyValueDatabase.
        double dInsuranceAmount = passengerCount * CommonUtil.parseDouble(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.INSURANCE_AMOUNT), 130);
        if (insurancePlan != null) {
            dInsuranceAmount = passengerCount * insurancePlan.getAmountPerPax();
        }
        double updatedTotalFare = flightReviewResponse.getTotalFare() + appliedMarkUpDelta + dInsuranceAmount;
        mHandler.setNewTotalAmount(updatedTotalFare);
        mHandler.setInsuranceAmount(dInsuranceAmount);
        appliedInsuranceAmount = dInsuranceAmount;
        mHandler.setIsInsurance(true);

        activity.binding.tvInsuranceAmount.setText(Util.formatPrice(dInsuranceAmount + "", activity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
        activity.binding.tvTotalAmountBC.setText(Util.formatPrice(updatedTotalFare + "",
                activity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
    }

    /**
     * Records only the date and the insurance flag; no amount or total is changed here.
     */
    private void setInsuranceReturnDate(String date) {
        UIUtilities.showSnackBar(activity, activity.getString(R.string.insurance_amount_will_be_added_in_traveler_page));
        mHandler.setInsuranceReturnDate(date);
        mHandler.setIsInsurance(true);
    }

    /**
     * With null, shows the generic age text and term. With plans, it uses the first plan's name
     * (or company), stores its passport rule and shows its per-person price. International trips
     * then replace that price with the age text.
     */
    private void setInsuranceCheckBoxText(ArrayList<InsurancePlan> insurancePlen) {
        if (insurancePlen == null) {
            activity.binding.tvInsuranceTitleSmall.setText(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.INSURANCE_AGE));
            activity.binding.tvInsuranceTerm.setText(activity.getResources().getString(R.string.secure_my_trip_with_insurance));

            return;
        }

        activity.binding.tvInsuranceTerm.setText(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.SECURE_MY_TRIP_WITH_ICICI_LOMBARD_INSURANCE));
        // Reading get(0) here requires a non-empty list, even though emptiness is tested on the
        // next line; populateInsurance only calls this with at least one plan.
        String insuranceName = StringUtil.isNullOrEmpty(insurancePlen.get(0).getName()) == true ? insurancePlen.get(0).getCompany().name() : insurancePlen.get(0).getName();

        if (!ListUtil.isEmpty(insurancePlen)) {
            activity.binding.tvInsuranceTerm.setText(activity.getString(R.string.secure_my_trip_with, insuranceName));
            // The stored flag is true when passports are mandatory, and otherwise equals the
            // applicable value. So mandatory false with applicable true stores true.
            if (insurancePlen.get(0).getPassportConditions().getPassportMandatory()) {
                PreferenceManagerHelper.putBoolean(activity, PreferenceKey.INSURANCE_PASSPORT_MANDATORY, insurancePlen.get(0).getPassportConditions().getPassportMandatory());
            } else {
                PreferenceManagerHelper.putBoolean(activity, PreferenceKey.INSURANCE_PASSPORT_MANDATORY, insurancePlen.get(0).getPassportConditions().getPassportApplicable());
            }
        }

        // The per-person price line is set only when the plan has an amount; otherwise the title
        // keeps its previous text.
        if (insurancePlen.get(0).getAmountPerPax() != null) {
            activity.binding.tvInsuranceTitleSmall.setText(Util.formatPrice(insurancePlen.get(0).getAmountPerPax(), ((B2CIndiaApp) activity.getApplicationContext()).countryBit) + " " + activity.getString(R.string.per_person));
        }

        if (activity.isInternational) {
            activity.binding.tvInsuranceTitleSmall.setText(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.INSURANCE_AGE));
        }
    }

    /**
     * Adds one clickable link per entry of the plan's URL map, showing the map key as the text. If
     * policyLayout is given, it is cleared and used as the target; otherwise the links go into
     * insuranceLayout. index must be a valid plan position.
     */
    void setPolicyAndFeatureText(LinearLayout insuranceLayout, LinearLayout.LayoutParams params, ArrayList<InsurancePlan> plans, int index, LinearLayout policyLayout) {
        if (policyLayout != null) {
            policyLayout.removeAllViews();
        }
        if (!ListUtil.isEmpty(plans)) {

            for (Map.Entry<String, String> valMap : plans.get(index).getUrl().entrySet()) {
                TextView tv = new TextView(activity);
                String url = valMap.getValue() + "";
                if (!url.contains("https://")) {
                    url = "https://" + url;
                }
                tv.setText(UIUtilities.fromHtml("<a href=" + url + ">" + valMap.getKey() + "</a>"));
                tv.setTextColor(activity.getResources().getColor(R.color.new_bottle_green));
                tv.setTextSize(18);
                // LinkMovementMethod is what makes the anchor react to taps; without it, the link
                // would be styled but inert.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                if (policyLayout != null) {
                    policyLayout.addView(tv, params);
                } else {
                    insuranceLayout.addView(tv, params);
                }
            }
            // Same passport rule as setInsuranceCheckBoxText, applied to the selected plan, so a
            // spinner choice overwrites the value stored for the first plan.
            if (plans.get(index).getPassportConditions().getPassportMandatory()) {
                PreferenceManagerHelper.putBoolean(activity, PreferenceKey.INSURANCE_PASSPORT_MANDATORY, plans.get(index).getPassportConditions().getPassportMandatory());
            } else {
                PreferenceManagerHelper.putBoolean(activity, PreferenceKey.INSURANCE_PASSPORT_MANDATORY, plans.get(index).getPassportConditions().getPassportApplicable());
            }
        }
    }

    /**
     * For return trips only, hides the insurance row when the gap from the departure day's start
     * to the return date exceeds the day limit minus one. The default limit is 30 domestic and 180
     * international, so 30 becomes a 29-day check.
     */
    private void isValidInsuranceDuration(FlightSearchRequest flightSearchRequest) {
        List<SectorInfo> sectors = flightSearchRequest.getSectorInfoList();
        Date startDate = sectors.get(0).getDate();
        if (activity.isReturn) {
            Date endDate = sectors.get(1).getDate();
            if (!activity.isInternational) {
                if (DateUtil.isDatesIntervalMoreThanGivenDays(endDate.getTime(), setExactDate(startDate),
                        CommonUtil.parseInt(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.DOMESTIC_INSURANCE_DAY_LIMIT), 30) - 1)) {
                    activity.binding.llTravellerInsurance.setVisibility(View.GONE);
                }
            } else {
                if (DateUtil.isDatesIntervalMoreThanGivenDays(endDate.getTime(), setExactDate(startDate),
                        CommonUtil.parseInt(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.INTERNATIONAL_INSURANCE_DAY_LIMIT), 180) - 1)) {
                    activity.binding.llTravellerInsurance.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns the timestamp with hour, minute and second set to zero in the default time zone;
     * milliseconds are left as they were.
     */
    private long setExactDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date.getTime());
        c.set(Calendar.HOUR, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        return c.getTimeInMillis();
    }

    /**
     * isRefundable returns a nullable Boolean. With null, only the underlined fare-rule link is
     * shown; otherwise the refundable label also shows a green or red state.
     */
    public void populateFareRuleLayout(FareRules fareRules, TextView tv_refundable, TextView tv_fare_rule) {
        tv_fare_rule.setVisibility(View.VISIBLE);
        tv_refundable.setVisibility(View.VISIBLE);

        if (FlightSearchResultUtil.isRefundable(fareRules) == null) {
            tv_fare_rule.setTextColor(activity.getResources().getColor(R.color.green_refundable));
            tv_fare_rule.setText(activity.getString(R.string.fare_rule));
            tv_fare_rule.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_refundable.setVisibility(View.GONE);
        } else {
            // Called a second time and unboxed; this is reached only when the first call returned
            // non-null.
            if (FlightSearchResultUtil.isRefundable(fareRules)) {
                tv_refundable.setTextColor(activity.getResources().getColor(R.color.green_refundable));
                tv_refundable.setText(activity.getString(R.string.refundable));
                tv_refundable.setBackgroundResource(R.drawable.rounded_shape_green);
            } else {
                tv_refundable.setTextColor(activity.getResources().getColor(R.color.via_red));
                tv_refundable.setText(activity.getString(R.string.non_refundable));
                tv_refundable.setBackgroundResource(R.drawable.rounded_corner_shape);

            }
            tv_fare_rule.setTextColor(activity.getResources().getColor(R.color.green_refundable));
            tv_fare_rule.setText(activity.getString(R.string.fare_rule));
            tv_fare_rule.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * Returns an empty string for a null response or one with no flights. Each flight adds one
     * line: code and number, carrier, departure time and date, arrival time and date, then origin
     * to destination, followed by a blank line.
     */
    @Override
    public String populateShareData(FlightReviewResponse flightReviewResponse) {
        if (flightReviewResponse == null || ListUtil.isEmpty(flightReviewResponse.getFlightDetails())) {
            return "";
        }
        StringBuilder shareSummary = new StringBuilder();
        List<FlightData> flightDataList = flightReviewResponse.getFlightDetails();
        int flightDataSize = flightDataList.size();
        for (int i = 0; i < flightDataSize; i++) {
            FlightData flightData = flightDataList.get(i);
            StringBuilder flightDetailsStrBuilder = new StringBuilder();
            flightDetailsStrBuilder.append(flightData.getCarrier().getCode()).append(" ").append(flightData.getFlightNumber()).append(" | ");
            flightDetailsStrBuilder.append(flightData.getCarrier().getName()).append(" | ");
            flightDetailsStrBuilder.append(DateUtil.formattedTimeString(flightData.getDepartureDetail().getTime())).append(" ").append(DateUtil.getDateStringFromTimeStamp(flightData.getDepartureDetail().getTime(), "EEE, dd MMM")).append(" | ");
            flightDetailsStrBuilder.append(DateUtil.formattedTimeString(flightData.getArrivalDetail().getTime())).append(" ").append(DateUtil.getDateStringFromTimeStamp(flightData.getArrivalDetail().getTime(), "EEE, dd MMM")).append(" | ");
            flightDetailsStrBuilder.append(flightData.getDepartureDetail().getName()).append(" - ").append(flightData.getArrivalDetail().getName()).append("\n\n");
            shareSummary.append(flightDetailsStrBuilder);
        }
        return shareSummary.toString();
    }

    /**
     * Does nothing when there is no refundable view. With no fare rules, both views are hidden;
     * otherwise both views open the same fare-rule dialog.
     */
    public void populateFareRule(FareRules fareRules, FlightReviewResponse newFareRule, TextView tv_fare_rule, TextView tv_fare_refundable, boolean isReturn) {
        if (tv_fare_refundable == null) {
            return;
        }
        if (fareRules != null) {
            populateFareRuleLayout(fareRules, tv_fare_refundable, tv_fare_rule);
            tv_fare_rule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFareRuleDialog(fareRules, newFareRule, isReturn);
                }
            });
            tv_fare_refundable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFareRuleDialog(fareRules, newFareRule, isReturn);
                }
            });
        } else {
            tv_fare_refundable.setVisibility(View.GONE);
            tv_fare_rule.setVisibility(View.GONE);
        }
    }

    /**
     * Any exception while building the dialog is swallowed, so nothing is shown and the caller is
     * not told.
     */
    public void openFareRuleDialog(FareRules fareRules, FlightReviewResponse newFareRule, boolean isReturn) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setPositiveButton(activity.getString(R.string.dialog_button_Ok), null);
            dialogBuilder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.farepolicyperpax)));

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A throwaway parent with attachToRoot false lets the layout parameters resolve
            // without attaching the view anywhere.
            View fareRulesLayout = inflater.inflate(R.layout.fare_rules, new LinearLayout(activity), false);

            // The returned string is ignored; the dialog content comes only from the views filled
            // inside fareRulesLayout.
            getFareRules(fareRules.getFareRules(), newFareRule, isReturn, fareRulesLayout);

            dialogBuilder.setView(fareRulesLayout);
            UIUtilities.showDialogWithGreenDivider(activity, dialogBuilder);
        } catch (Exception e) {
        }
    }

    /**
     * Sets the header from the first flight's carrier, adds the baggage tables, then adds one
     * fare-rule block per flight.
     */
    private String getFareRules(List<FareRule> fareRuleList,
                                FlightReviewResponse newFareRule,
                                boolean isReturn, View fareRulesLayout) {
        StringBuilder htmlString =
                new StringBuilder("");

        // An exception at any step stops the steps after it silently, but the dialog is still
        // shown with whatever was filled.
        try {
            (((TextView) fareRulesLayout.findViewById(R.id.flightName)))
                    .setText(newFareRule
                            .getFlightDetails().get(0).getCarrier().getName());

            htmlString.append("<br/>");

            addBaggageInfo(newFareRule, isReturn, fareRulesLayout);

            LinearLayout llFareRules = fareRulesLayout.findViewById(R.id.llFareRules);

            if (newFareRule != null) {
                for (FlightData flightDetails : newFareRule.getFlightDetails()) {
                    setFareRule(newFareRule.getFlightDetails(), flightDetails, fareRuleList, llFareRules, isReturn);
                }
            }
        } catch (Exception e) {
        }
        return htmlString.toString();
    }

    /**
     * For each flight, adds a baggage section with a header, plus one row per baggage key with
     * adult, child and infant columns.
     */
    private void addBaggageInfo(FlightReviewResponse newFareRule,
                                boolean isReturn, View fareRulesLayout) {
        try {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout baggageTable = fareRulesLayout.findViewById(R.id.baggageTable);
            if (newFareRule != null && !ListUtil.isEmpty(newFareRule.getFlightDetails())) {
                for (FlightData flightDetails : newFareRule.getFlightDetails()) {
                    View isolatedView = inflater.inflate(R.layout.baggage_table, new LinearLayout(activity), false);
                    baggageTable.addView(isolatedView);
                    LinearLayout baggageTableRows = isolatedView.findViewById(R.id.baggageRows);
                    LinearLayout baggageLl = isolatedView.findViewById(R.id.baggageDetails);
                    (((TextView) isolatedView.findViewById(R.id.flightDetail)))
                            .setText((getFlightDetails(flightDetails)));

                    {
                        // && binds before ||, so baggage rows appear for one-way legs, and for
                        // every leg of international or GDSRT trips. In a domestic return with
                        // isReturn true, the onward leg matches neither branch and gets its header
                        // without rows.
                        if (!isReturn && !FlightSearchResultUtil.isReturn(flightDetails) || activity.isInternational || activity.isGDSRT) {
                            HashMap<String, HashMap<PaxType, BaggageInformation>> baggageInformationMap = flightDetails.getAmenities().getBaggage();
                            if (baggageInformationMap != null && !baggageInformationMap.isEmpty()) {
                                baggageLl.setVisibility(View.VISIBLE);
                                for (Map.Entry<String, HashMap<PaxType, BaggageInformation>> entryBaggage : baggageInformationMap.entrySet()) {
                                    View isolatedRowView = inflater.inflate(R.layout.fare_rule_baggage_row, new LinearLayout(activity), false);
                                    (((TextView) isolatedRowView.findViewById(R.id.tvBaggageType))).setText(entryBaggage.getKey().toString());
                                    for (Map.Entry<PaxType, BaggageInformation> entryPax : entryBaggage.getValue().entrySet()) {
                                        // Passenger types are matched by enum name; any type other
                                        // than the three listed is ignored.
                                        if (entryPax.getKey().name().equals("ADULT")) {
                                            ((TextView) isolatedRowView.findViewById(R.id.tvAdtBaggage)).setText(getBaggageQuantityAndUnit(entryPax));
                                        } else if (entryPax.getKey().name().equals("CHILD")) {
                                            ((TextView) isolatedRowView.findViewById(R.id.tvChildBaggage)).setText(getBaggageQuantityAndUnit(entryPax));
                                        } else if (entryPax.getKey().name().equals("INFANT")) {
                                            ((TextView) isolatedRowView.findViewById(R.id.tvInfantBaggage)).setText(getBaggageQuantityAndUnit(entryPax));
                                        }
                                    }
                                    baggageTableRows.addView(isolatedRowView);
                                }
                            }
                        } else if (isReturn && FlightSearchResultUtil.isReturn(flightDetails)) {
                            HashMap<String, HashMap<PaxType, BaggageInformation>> baggageInformationMap = flightDetails.getAmenities().getBaggage();
                            if (baggageInformationMap != null && !baggageInformationMap.isEmpty()) {
                                baggageLl.setVisibility(View.VISIBLE);
                                for (Map.Entry<String, HashMap<PaxType, BaggageInformation>> entryBaggage : baggageInformationMap.entrySet()) {
                                    View isolatedRowView = inflater.inflate(R.layout.fare_rule_baggage_row, new LinearLayout(activity), false);
                                    (((TextView) isolatedRowView.findViewById(R.id.tvBaggageType))).setText(entryBaggage.getKey().toString());
                                    for (Map.Entry<PaxType, BaggageInformation> entryPax : entryBaggage.getValue().entrySet()) {
                                        if (entryPax.getKey().name().equals("ADULT")) {
                                            ((TextView) isolatedRowView.findViewById(R.id.tvAdtBaggage)).setText(getBaggageQuantityAndUnit(entryPax));
                                        } else if (entryPax.getKey().name().equals("CHILD")) {
                                            ((TextView) isolatedRowView.findViewById(R.id.tvChildBaggage)).setText(getBaggageQuantityAndUnit(entryPax));
                                        } else if (entryPax.getKey().name().equals("INFANT")) {
                                            ((TextView) isolatedRowView.findViewById(R.id.tvInfantBaggage)).setText(getBaggageQuantityAndUnit(entryPax));
                                        }
                                    }
                                    baggageTableRows.addView(isolatedRowView);
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns quantity and unit when both are present, e.g. 15 and "KG" give "15 KG"; otherwise it
     * returns the description, which may be null.
     */
    private String getBaggageQuantityAndUnit(Map.Entry<PaxType, BaggageInformation> entryPax) {
        String baggageDetails = "";
        if (entryPax.getValue().getQuantity() != null && entryPax.getValue().getUnit() != null) {
            baggageDetails = entryPax.getValue().getQuantity() + " " + entryPax.getValue().getUnit();
        } else {
            baggageDetails = entryPax.getValue().getDesc();
        }
        return baggageDetails;
    }

    /**
     * Inflates one rule block per flight, with its title and a refundability line from the flight
     * flag. It then finds the matching fare rule and fills the cancellation, date-change and
     * free-text parts.
     */
    private void setFareRule(List<FlightData> flightDataList, FlightData currentFlight, List<FareRule> fareRuleList, LinearLayout llFareRules, boolean isReturn) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View flightRulesLl = inflater.inflate(R.layout.new_fare_rule_layout, new LinearLayout(activity), false);

        FareRule fareRule = null;
        TextView tvOtherDetails = flightRulesLl.findViewById(R.id.otherDetails);
        ((TextView) flightRulesLl.findViewById(R.id.fareRuleFlightDetail)).setText(getFlightNameForFareRule(currentFlight));
        int retrunFlightIndex;
        StringBuilder otherDetails = new StringBuilder("");
        // This first refundability text is overwritten further down by the cancellation data when
        // a structured rule is found.
        if (currentFlight.getIsRefundable() != null && currentFlight.getIsRefundable()) {
            ((TextView) flightRulesLl.findViewById(R.id.flightIsRefundable)).setText(activity.getString(R.string.this_ticket_is_refundable));

        } else {
            ((TextView) flightRulesLl.findViewById(R.id.flightIsRefundable)).setText(activity.getString(R.string.this_flight_is_non));
        }

        //if we don't have any fare rule then show that fare rules for this journey are not available
        if (ListUtil.isEmpty(fareRuleList)) {
            // With no rules at all, the block is still added, with a not-available message.
            tvOtherDetails.setText(UIUtilities.fromHtml(activity.getString(R.string.fare_rule_for_this_journey_are_not_available)));
            llFareRules.addView(flightRulesLl);
            return;
        }

        // One-way legs and international or GDSRT return legs match on the flight key and stop at
        // the first hit. A leg of a domestic return where both isReturn and the flight's return
        // test hold matches on key minus the return index (key 3 with index 2 looks for 1), and
        // the last hit wins.
        for (FareRule fareRule_i : fareRuleList) {

            if (isReturn == true || FlightSearchResultUtil.isReturn(currentFlight) == true) {
                if (activity.isInternational || activity.isGDSRT) {
                    if (fareRule_i.getSegmentKeys().contains(currentFlight.getKey())) {
                        fareRule = fareRule_i;
                        break;
                    }
                } else if (isReturn && FlightSearchResultUtil.isReturn(currentFlight)) {
                    retrunFlightIndex = FlightSearchResultUtil.getReturnFlightIndex(flightDataList);

                    if (fareRule_i.getSegmentKeys().contains(currentFlight.getKey() - retrunFlightIndex)) {
                        fareRule = fareRule_i;
                    }
                }
            } else {
                if (fareRule_i.getSegmentKeys().contains(currentFlight.getKey())) {
                    fareRule = fareRule_i;
                    break;
                }
            }
        }

        // No matching rule leaves this flight without any block; this happens, for example, when
        // isReturn is true for a domestic onward leg.
        if (fareRule == null) {
            return;
        }

        // When there is no structured rule but free-text rules exist, only that text is shown.
        if(fareRule.getFareRule() == null && !StringUtil.isNullOrEmpty(fareRule.getRules())){
            tvOtherDetails.setText(UIUtilities.fromHtml(fareRule.getRules()));
            llFareRules.addView(flightRulesLl);
            return;
        }

        // From here on the structured rule must be non-null; an exception here is caught by
        // getFareRules and skips the remaining flights.
        Cancellation cancellation = fareRule.getFareRule().getCancellationFee();

        // for cancellation fee
        if (cancellation != null && cancellation.isRefundable()) {

            ((TextView) flightRulesLl.findViewById(R.id.flightIsRefundable)).setText(activity.getString(R.string.this_ticket_is_refundable));

            List<FeeRange> cancellationRanges = cancellation.getCancellationRange();

            // Fees with a range become table rows reading "start - end" followed by the "to
            // departure" text. Fees without a range are added to the text as bold lines. These
            // prices use only the country bit, with no currency object.
            for (FeeRange feeRange : cancellationRanges) {
                if (feeRange.getRange() != null) {
                    flightRulesLl.findViewById(R.id.cancellationFee).setVisibility(View.VISIBLE);
                    LinearLayout cancellationLl = flightRulesLl.findViewById(R.id.cancellationFeeRows);
                    View _v = inflater.inflate(R.layout.cancellation_date_change_rows, new LinearLayout(activity), false);
                    TextView timeLimit = (_v.findViewById(R.id.timeLimit));
                    TextView value = (_v.findViewById(R.id.tvCancellationFee));
                    timeLimit.setText(feeRange.getRange().getStart() + " - " + feeRange.getRange().getEnd() + " " + activity.getString(R.string.to_departure));
                    value.setText(Util.formatPrice(feeRange.getValue() + "", PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
                    cancellationLl.addView(_v);
                } else {
                    otherDetails.append("<b>").append(activity.getString(R.string.cancellation_fee)).append(" is </b>").append(Util.formatPrice(feeRange.getValue() + "", PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)) + "<br />");
                }
            }
        } else {
            ((TextView) flightRulesLl.findViewById(R.id.flightIsRefundable)).setText(activity.getString(R.string.this_flight_is_non));
        }
        otherDetails.append("<br/>");
        // for date Change
        DateChange dateChange = fareRule.getFareRule().getDateChangeFee();
        // Uses the same row-or-text split as cancellation; when no date change is permitted, a
        // not-available line is added instead.
        if (dateChange != null && dateChange.isChangePermitted()) {
            List<FeeRange> dateChangeRanges = dateChange.getDateChangeRange();

            for (FeeRange feeRange : dateChangeRanges) {
                if (feeRange.getRange() != null) {
                    flightRulesLl.findViewById(R.id.dateChangeFee).setVisibility(View.VISIBLE);
                    LinearLayout dateChangeFeeLl = flightRulesLl.findViewById(R.id.dateChangeFeeRows);
                    View _v = inflater.inflate(R.layout.cancellation_date_change_rows, new LinearLayout(activity), false);
                    TextView timeLimit = (_v.findViewById(R.id.timeLimit));
                    TextView value = (_v.findViewById(R.id.tvCancellationFee));
                    timeLimit.setText(feeRange.getRange().getStart() + " - " + feeRange.getRange().getEnd() + " " + activity.getString(R.string.to_departure));
                    value.setText(Util.formatPrice(feeRange.getValue() + "", PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
                    dateChangeFeeLl.addView(_v);
                } else {
                    otherDetails.append("<b>").append(activity.getString(R.string.date_change_fee)).append(" is</b> ").append(Util.formatPrice(feeRange.getValue() + "", PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)) + "<br />");
                }
            }
        } else {
            otherDetails.append(activity.getString(R.string.reschedule_fare_rule_for_this_journey_are_not_available)).append("<br />");
        }

        otherDetails.append("<br/>");
        //this is the message airline want to show on UI
        if (!ListUtil.isEmpty(fareRule.getFareRule().getAdditionalTextData())) {
            // Each airline message becomes its own line after an extra break.
            otherDetails.append("<br/>");
            for (String additionalMessage : fareRule.getFareRule().getAdditionalTextData()) {
                otherDetails.append(additionalMessage).append("<br/>");
            }
        }

        tvOtherDetails.setText(UIUtilities.fromHtml(otherDetails.toString()));
        llFareRules.addView(flightRulesLl);

    }

    private String getFlightDetails(FlightData flightData) {

        // Header for a baggage section: the label, then carrier name, code and flight number.
        return activity.getResources().getString(R.string.baggage_for) + "  " + flightData.getCarrier().getName() + " " + flightData.getCarrier().getCode() + " " + flightData.getFlightNumber();

    }

    private String getFlightNameForFareRule(FlightData flightData) {

        return activity.getResources().getString(R.string.fare_rule) + ":  " + flightData.getCarrier().getName() + " " + flightData.getCarrier().getCode() + " " + flightData.getFlightNumber();

    }

    public void populatePromoLayout(FlightReviewResponse flightReviewResponse) {

        // The promo section appears whenever the map is non-null, even when it is empty.
        if (flightReviewResponse.getPromoCodeMap() != null) {
            activity.binding.promoLayout.setVisibility(View.VISIBLE);
            activity.binding.tvPromoApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    promoCodeApplyDialog(flightReviewResponse.getPromoCodeMap());
                }
            });
        }
    }

    /**
     * Builds one row per promo key: a checkbox tagged with the full key, plus a horizontal radio
     * group of its promo types. Apply passes this layout to validateAppliedPromoCodes, which
     * depends on this exact child order.
     */
    private void promoCodeApplyDialog(HashMap<String, List<String>> promoCodeMap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        final LinearLayout promoCodeLayout = new LinearLayout(activity);
        promoCodeLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 10, 20, 10);
        StringBuilder builderTracking = new StringBuilder();
        RadioGroup radioGroup;

        for (String key : promoCodeMap.keySet()) {
            String[] keyName = key.split("_");
            LinearLayout customCheckRadio = new LinearLayout(activity);
            customCheckRadio.setOrientation(LinearLayout.VERTICAL);

            CheckBox checkBox = new CheckBox(activity);

            // The key needs at least four underscore-separated parts, or the array index throws;
            // "x_y_1_2" shows as "X-Y (1-2)".
            String text = keyName[0].toUpperCase() + "-" + keyName[1].toUpperCase() +
                    " (" + keyName[2] + "-" + keyName[3] + ")";

            // Tracking text is "label,type,type&" for each key. It is sent as a "promos" event,
            // and tracking failures are ignored.
            builderTracking.append(text);
            checkBox.setText(text);
            checkBox.setTextColor(Color.BLACK);

            checkBox.setTag(key);
            customCheckRadio.addView(checkBox);

            radioGroup = new RadioGroup(activity);
            radioGroup.setOrientation(RadioGroup.HORIZONTAL);
            // Each key's list must be non-null; the loop reads it directly.
            for (String promoType : promoCodeMap.get(key)) {
                RadioButton radioButton = new RadioButton(activity);
                builderTracking.append(",").append(promoType);
                radioButton.setText(promoType);
                radioButton.setTextColor(Color.BLACK);
                radioGroup.addView(radioButton);
            }

            builderTracking.append("&");

            radioGroup.setPadding(10, 5, 0, 5);
            customCheckRadio.addView(radioGroup);
            promoCodeLayout.addView(customCheckRadio, params);
        }

        try {

            TrackFlightPromo trackFlightPromo = new TrackFlightPromo(builderTracking.toString(), "promos");
            TrackingEventHandler.trackEvent(activity, trackFlightPromo.getEvent_primary_tracker(), trackFlightPromo.getEventMap());
        } catch (Exception e) {

        }

        builder.setView(promoCodeLayout);
        builder.setTitle("Select Promo");
        builder.setPositiveButton(R.string.apply, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                validateAppliedPromoCodes(promoCodeLayout, promoCodeMap);
            }
        });

        builder.setNegativeButton(R.string.dialog_button_Cancel, null);

        UIUtilities.showDialogWithGreenDivider(activity, builder);

    }

    /**
     * Walks the rows built by promoCodeApplyDialog, expecting the CheckBox at child 0 and the
     * RadioGroup at child 1. Each checked row becomes a PromoCodeDetail with the full key as its
     * segment key and the checked radio text as its type.
     */
    private void validateAppliedPromoCodes(LinearLayout promoCodeLayout, HashMap<String, List<String>> promoCodeMap) {
        ArrayList<PromoCodeDetail> promoCodeDetails = new ArrayList<>();
        int count = promoCodeLayout.getChildCount();
        LinearLayout customCheckRadio;
        RadioGroup radioGroup;

        StringBuilder builderTracking = new StringBuilder();

        for (int i = 0; i < count; i++) {
            PromoCodeDetail promoCodeDetail;
            customCheckRadio = (LinearLayout) promoCodeLayout.getChildAt(i);
            CheckBox checkBox = (CheckBox) customCheckRadio.getChildAt(0);
            if (checkBox.isChecked()) {
                promoCodeDetail = new PromoCodeDetail();
                promoCodeDetail.setSegmentKey(checkBox.getTag().toString());
                builderTracking.append(checkBox.getTag().toString());
                radioGroup = (RadioGroup) customCheckRadio.getChildAt(1);
                for (int j = 0; j < radioGroup.getChildCount(); j++) {
                    // A RadioGroup allows at most one checked button, so each key gets at most one
                    // type. When none is checked, the type is left unset.
                    if (((RadioButton) radioGroup.getChildAt(j)).isChecked()) {
                        promoCodeDetail.setType(((RadioButton) radioGroup.getChildAt(j)).getText().toString());
                        builderTracking.append(",").append(((RadioButton) radioGroup.getChildAt(j)).getText().toString());
                    }
                }
                builderTracking.append("&");
                promoCodeDetails.add(promoCodeDetail);
            }
        }

        // Only a non-empty selection starts the promo review request; otherwise the user gets a
        // snackbar and nothing is sent.
        if (!ListUtil.isEmpty(promoCodeDetails)) {
            FlightPromoReviewHandler flightPromoReviewHandler = new FlightPromoReviewHandler(activity, promoCodeDetails);
            flightPromoReviewHandler.execute();
        } else {
            UIUtilities.showSnackBar(activity, R.string.no_promo_selected);
            builderTracking.append(activity.getResources().getString(R.string.no_promo_selected));
        }
        try {
            // Track the promo event here
            TrackFlightPromo trackFlightPromo = new TrackFlightPromo(builderTracking.toString(), "request");
            TrackingEventHandler.trackEvent(activity, trackFlightPromo.getEvent_primary_tracker(), trackFlightPromo.getEventMap());
        } catch (Exception e) {

        }
    }
}
