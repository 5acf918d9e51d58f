/*
 * Flight review screen shown before booking. onCreate reads the NTA preference, binds the layout,
 * loads the hidden fare types and parses the intent extras. If parsing fails, it goes to
 * CategoryActivity; otherwise it clears the promo flag, builds the static detail and repricing
 * handlers and starts repricing. The public fields are shared state that those handlers get
 * through this activity. apResponse and bookingConfirmationHandler are never set in this class and
 * start as null; sharing and fare rule display choose their path by whether they are set.
 * setTermAndConditionText builds the HTML terms text from airport changes, server messages and
 * manual-combination info, and unchecks the terms box whenever any of these apply.
 */
package app.zenvivel.activity.bookingConfirmation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.flight.util.FlightSearchResultUtil;
import app.util.Constants;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.via.library.databinding.ActivityFlightBookingConfirmationBinding;
import app.zenvivel.TermsCondition;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ViaBaseDefaultActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.common.MessageInfo;
import com.pelvevan.uapi.flight.common.SectorInfo;
import com.pelvevan.uapi.flight.review.FlightReviewRequest;
import com.pelvevan.uapi.flight.review.FlightReviewResponse;
import com.pelvevan.uapi.flight.search.FareRules;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class BookingConfirmationActivity extends ViaBaseDefaultActivity {

    /* Location holding the ap booking confirmation responses */
    public FlightReviewResponse apResponse = null;
    /* Handler to take care of the booking confirmation activity */
    public BookingConfirmationHandler bookingConfirmationHandler = null;
    public ActivityFlightBookingConfirmationBinding binding;
    public FlightReviewCommonHandler flightReviewCommonHandler = null;
    /**
     * Taken from the "isblockable" intent extra; false when that extra is absent.
     */
    public boolean isBlockAllowed;
    public FlightRepriceHandler flightRepriceHandler;
    public boolean isReturn;
    public boolean isInternational;
    public boolean isGDSRT;
    public boolean isManualCombination;
    public boolean isFlightBlockingAllowed = false;
    /**
     * Read from the "isRt" extra, which is a different key from "isGdsRT" used for isGDSRT.
     */
    public boolean isRT = false;
    /**
     * The three fare basis fields start as "" but are overwritten from extras, so they become null
     * when the matching key is missing.
     */
    public String cfareBasis = "";
    public String ofareBasis = "";
    public String rfareBasis = "";
    /**
     * Raw "amountToCharge" extra, kept as a string and not parsed here.
     */
    public String totalItineraryPrice;
    public boolean isSeniorCitizenDocRequired = false;
    /**
     * Fare types listed under FARE_TYPE_INVISIBLE; it is built with Arrays.asList, so it is
     * fixed-size and adding to it throws UnsupportedOperationException.
     */
    public List<String> fareTypesInvisbleList;
    /**
     * Defaults to visible when the preference has never been set. Read in onCreate, once the
     * activity has its context.
     */
    public boolean isNtaFareVisible;
    /**
     * Makes the change-in-airport header appear once per activity instance; nothing resets it, so
     * later calls to setTermAndConditionText never add the header again.
     */
    private boolean changeInAirportSet = false;
    /**
     * Both itineraries come from JSON extras; the return one may be null for one-way trips, so
     * return paths check it or read the return legs from the onward itinerary.
     */
    private SearchResultJourneyDetail selectedOnwardPricedItinerary;
    private SearchResultJourneyDetail selectedReturnPricedItinerary;
    private FlightReviewRequest flightReviewRequest;
    private ConfirmationsStaticDetailHandler confirmationsStaticDetailHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the menu is created, because onCreateOptionsMenu picks the show/hide label
        // from this flag.
        isNtaFareVisible = PreferenceManagerHelper.getBoolean(this, PreferenceKey.NTA_VISIBILITY, true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_flight_booking_confirmation);
        UIUtilities.setToolBar(this, binding.svItinerary);
        getListFaresTypetoggleInvisible();
        // initializeDataFromIntent throws NullPointerException when the intent has no extras or no
        // repricing request (a link naming this screen). In that case CategoryActivity is started
        // and this screen closes.
        try {
            initializeDataFromIntent();
        } catch (NullPointerException e) {
            startActivity(new Intent(this, CategoryActivity.class));
            finish();
            return;
        }
        // The promo-applied flag is reset each time this screen is created, so a promo from an
        // earlier booking is not carried over.
        PreferenceManagerHelper.putBoolean(getApplicationContext(), PreferenceKey.PROMO_CODE_APPLIED, false);
        this.flightReviewCommonHandler = new FlightReviewCommonHandler(this);
        // Must come after initializeDataFromIntent, because it needs the parsed onward and return
        // itineraries.
        this.confirmationsStaticDetailHandler = new ConfirmationsStaticDetailHandler(this, selectedOnwardPricedItinerary, selectedReturnPricedItinerary);
        confirmationsStaticDetailHandler.init();
        flightRepriceHandler = new FlightRepriceHandler(this);
        // Repricing uses the request parsed from the "flightRepricingRequest" extra.
        flightRepriceHandler.executeRepricingRequest(flightReviewRequest);
    }

    private void getListFaresTypetoggleInvisible() {
        fareTypesInvisbleList = Arrays.asList(KeyValueDatabase.getValues(this, GKeyValueDatabase.KEY.FARE_TYPE_INVISIBLE));
        if (fareTypesInvisbleList == null)
            fareTypesInvisbleList = new ArrayList<>();
    }

    /* Method that takes out all the bundle information from the intent */
    @Override
    public void initializeDataFromIntent() throws NullPointerException {
        Bundle extrasBundle = this.getIntent().getExtras();
        // A missing extras bundle, or a null result from parsing, throws NullPointerException
        // here; onCreate catches it and redirects.
        this.flightReviewRequest = Objects.requireNonNull(Util.parseGson(FlightReviewRequest.class, extrasBundle.getString("flightRepricingRequest")));
        this.isReturn = extrasBundle.getBoolean("IS_RETURN");
        this.isInternational = extrasBundle.getBoolean("IS_INTERNATIONAL");
        this.isGDSRT = extrasBundle.getBoolean("isGdsRT");
        this.isBlockAllowed = extrasBundle.getBoolean("isblockable");
        this.isManualCombination = extrasBundle.getBoolean("isManual");
        // Persisted to preferences so the manual-combination state can be read outside this
        // activity.
        PreferenceManagerHelper.putBoolean(this, PreferenceKey.IS_MANUAL_COMBO_BOOKING, isManualCombination);
        this.selectedOnwardPricedItinerary = Util.parseGson(SearchResultJourneyDetail.class, extrasBundle.getString("flight_onword_detail"));
        this.selectedReturnPricedItinerary = Util.parseGson(SearchResultJourneyDetail.class, extrasBundle.getString("flight_return_detail"));
        this.isRT = extrasBundle.getBoolean("isRt", false);
        this.cfareBasis = extrasBundle.getString("cfareBasis");
        this.ofareBasis = extrasBundle.getString("ofareBasis");
        this.rfareBasis = extrasBundle.getString("rfareBasis");
        this.totalItineraryPrice = extrasBundle.getString("amountToCharge");

    }

    @Override
    protected void onDestroy() {
        // Hides the progress view before the base teardown runs.
        binding.confirmationProgress.hideNow();
        // Overwrites the stored ONWARD and RETURN values with the JSON of null, so a later screen
        // does not pick up this session's itineraries.
        KeyValueDatabase.saveValueFor(this, "ONWARD", Util.getJSON(null));
        KeyValueDatabase.saveValueFor(this, "RETURN", Util.getJSON(null));
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // The NTA toggle is shown only in the B2B app, and its label names the action the tap will
        // take: "hide" while fares are visible.
        if (AppTypeController.isB2BApp(getApplicationContext())) {
            menu.findItem(R.id.showNta).setVisible(true);
            if (isNtaFareVisible)
                menu.findItem(R.id.showNta).setTitle(getString(R.string.hide_nta));
            else
                menu.findItem(R.id.showNta).setTitle(getString(R.string.show_nta));
        }

        MenuInflater inflater = getMenuInflater();
        // The share menu is inflated after the base menu and the NTA item are handled.
        inflater.inflate(R.menu.share_itinerary_menu, menu);
        return true;


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            String shareMessageHeader = "";
            if (AppTypeController.isB2CApp(this)) {
                shareMessageHeader = getResources().getString(R.string.share_message_header);
            } else if (AppTypeController.isB2BApp(this)) {
                shareMessageHeader = getResources().getString(R.string.share_message_header_b2b);
            }
            // Sharing needs the repricing handler, the confirmation handler and the review
            // response; if any is null, the tap does nothing here and falls through to the base
            // handler.
            if (flightRepriceHandler != null && bookingConfirmationHandler != null && apResponse !=null) {
                shareMessageHeader = shareMessageHeader + "\n\n" + bookingConfirmationHandler.shareItinerary(apResponse);
                shareMessageHeader = shareMessageHeader + bookingConfirmationHandler.handler.populateSharePricing(apResponse);
                ShareListner shareListner = new ShareListner(this, shareMessageHeader, "Flight itinerary");
                shareListner.share();
            }
        } else if (item.getItemId() == R.id.showNta) {
            // The NTA toggle returns true to consume the tap; the share branch instead continues
            // to the base handler.
            confirmationsStaticDetailHandler.toggleNtaOption(item);
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /* Method that sets the flight rule information to the right dialog based upon the
    * intend.*/
    public void setFlightRule(FareRules flightRule, boolean isReturn) {
        // Uses the booking confirmation handler once it exists; before that, the static detail
        // handler opens the fare rule dialog.
        if (this.bookingConfirmationHandler != null) {
            this.bookingConfirmationHandler.setFlightRule(flightRule, isReturn);
        } else
            this.confirmationsStaticDetailHandler.openFareRuleDialog(flightRule, isReturn);


    }

    /*
    Method that sets up the terms and condition of an air pricing text point */
    public void setTermAndConditionText() {
        UIUtilities.setActionBarTitle(this, R.string.confirm_booking);
        String changeInAirportPriceResponse = "";
        if (apResponse != null) {
            // The header names the cities of the first sector, even when the change is on the
            // return leg.
            SectorInfo onwardSectorInfo = this.apResponse.getSearchQuery().getSectorInfoList().get(0);
            // For international trips both legs sit in the onward itinerary, and the return index
            // marks where the return starts. Example: 4 flights with a return index of 2 give
            // onward legs 0–1 and return legs 2–3. For other trips the whole list is the onward
            // leg.
            int onwardFlightDataSize = isInternational ? FlightSearchResultUtil.getReturnFlightIndex(selectedOnwardPricedItinerary) : selectedOnwardPricedItinerary.getFlightDataList().size();

            String fromAirport = onwardSectorInfo.getSource().getCity();
            String toAirport = onwardSectorInfo.getDestination().getCity();

            String oSource = selectedOnwardPricedItinerary.getFlightDataList().get(0).getDepartureDetail().getName();
            String oDestinantion = selectedOnwardPricedItinerary.getFlightDataList().get(onwardFlightDataSize - 1).getArrivalDetail().getName();

            if (!selectedOnwardPricedItinerary.isSameSource()) {
                // Each detected change adds the header (only the first time) and then its own
                // sentence, followed by a space separator.
                changeInAirportPriceResponse = changeInAirportPriceResponse + setChangeInAirportText(changeInAirportPriceResponse, fromAirport, toAirport);
                changeInAirportPriceResponse = changeInAirportPriceResponse + getString(R.string.onward_source_change, oSource);
                changeInAirportPriceResponse = changeInAirportPriceResponse + " ";
            }

            if (!selectedOnwardPricedItinerary.isSameDest()) {
                changeInAirportPriceResponse = changeInAirportPriceResponse + setChangeInAirportText(changeInAirportPriceResponse, fromAirport, toAirport);
                changeInAirportPriceResponse = changeInAirportPriceResponse + getString(R.string.onward_dest_change, oDestinantion);
                changeInAirportPriceResponse = changeInAirportPriceResponse + " ";
            }

            if (isReturn) {
                if (isInternational) {
                    // rSource is the full flight count; the international return leg runs from
                    // onwardFlightDataSize to rSource - 1 in the same list.
                    int rSource = selectedOnwardPricedItinerary.getFlightDataList().size();
                    String rourceSource = selectedOnwardPricedItinerary.getFlightDataList().get(onwardFlightDataSize).getDepartureDetail().getName();
                    String returnDestination = selectedOnwardPricedItinerary.getFlightDataList().get(rSource - 1).getArrivalDetail().getName();

                    if (!selectedOnwardPricedItinerary.isSameReturnSource()) {
                        changeInAirportPriceResponse = changeInAirportPriceResponse + setChangeInAirportText(changeInAirportPriceResponse, fromAirport, toAirport);
                        changeInAirportPriceResponse = changeInAirportPriceResponse + getString(R.string.return_source_change, rourceSource);
                        changeInAirportPriceResponse = changeInAirportPriceResponse + " ";
                    }

                    if (!selectedOnwardPricedItinerary.isSameReturnDest()) {
                        changeInAirportPriceResponse = changeInAirportPriceResponse + setChangeInAirportText(changeInAirportPriceResponse, fromAirport, toAirport);
                        changeInAirportPriceResponse = changeInAirportPriceResponse + getString(R.string.return_dest_change, returnDestination);
                        changeInAirportPriceResponse = changeInAirportPriceResponse + " ";
                    }
                } else {
                    // For non-international returns, the return leg is a separate itinerary and is
                    // checked only when it was passed in.
                    if (selectedReturnPricedItinerary != null) {
                        int size = selectedReturnPricedItinerary.getFlightDataList().size();
                        String rourceSource = selectedReturnPricedItinerary.getFlightDataList().get(0).getDepartureDetail().getName();
                        String returnDestination = selectedReturnPricedItinerary.getFlightDataList().get(size - 1).getArrivalDetail().getName();

                        if (!selectedReturnPricedItinerary.isSameSource()) {
                            changeInAirportPriceResponse = changeInAirportPriceResponse + setChangeInAirportText(changeInAirportPriceResponse, fromAirport, toAirport);
                            changeInAirportPriceResponse = changeInAirportPriceResponse + getString(R.string.return_source_change, rourceSource);
                            changeInAirportPriceResponse = changeInAirportPriceResponse + " ";
                        }

                        if (!selectedReturnPricedItinerary.isSameDest()) {
                            changeInAirportPriceResponse = changeInAirportPriceResponse + setChangeInAirportText(changeInAirportPriceResponse, fromAirport, toAirport);
                            changeInAirportPriceResponse = changeInAirportPriceResponse + getString(R.string.return_dest_change, returnDestination);
                            changeInAirportPriceResponse = changeInAirportPriceResponse + " ";
                        }

                    }
                }
            }
            // The line break is added only when at least one airport change was written, so the
            // next text starts on its own line.
            if (!StringUtil.isNullOrEmpty(changeInAirportPriceResponse))
                changeInAirportPriceResponse = changeInAirportPriceResponse + "<br/>";
        }

        // Any mobile app message from the server is appended and unchecks the terms box, so the
        // user has to accept again.
        final String message = MessageInfo.getMobileAppMessage(this.apResponse.getMessageInfo());
        if (!StringUtil.isNullOrEmpty(message)) {
            changeInAirportPriceResponse = changeInAirportPriceResponse + message + "<br/>";
            binding.cbTermsCond.setChecked(false);
        }

        // The fare terms text is always appended, after any change notes and message.
        changeInAirportPriceResponse = changeInAirportPriceResponse + getString(R.string.terms_fares);

        // Manual combinations always uncheck the box, append the stored INFO_MESSAGE and log a
        // tracking entry.
        if (isManualCombination) {
            binding.cbTermsCond.setChecked(false);
            changeInAirportPriceResponse = changeInAirportPriceResponse + "<br/>";
            changeInAirportPriceResponse += KeyValueDatabase.getValueFor(this, GKeyValueDatabase.KEY.INFO_MESSAGE);
            TrackingEventHandler.trackWithLogEntriesOnly(this, "ManualCombo=true");
        }

        // Any COUNTRY_CODE_BIT value other than 1, with 1 as the default, leaves the terms box
        // unchecked.
        if (PreferenceManagerHelper.getInt(this, PreferenceKey.COUNTRY_CODE_BIT, 1) != 1) {
            binding.cbTermsCond.setChecked(false);
        }

        // The text is rendered as HTML, which is why the parts are joined with <br/> and not
        // newlines.
        binding.tncText.setText(Html.fromHtml(changeInAirportPriceResponse));
        // TermsCondition is the movement method, so it handles taps on links inside the terms
        // text.
        TermsCondition link = new TermsCondition(this, Constants.FLOW.FLIGHT);
        binding.tncText.setMovementMethod(link);
        // The deals text is set only when the India flow and the B2C app both apply.
        if (CountryWiseFeatureController.isIndiaAppFlow(this))
            if (AppTypeController.isB2CApp(this)) {
                binding.tvDeal.setText(getResources().getString(R.string.get_deals));
            }
    }

    /* Returns the change-in-airport header only the first time it is requested */
    private String setChangeInAirportText(String changeInAirportPriceResponse, String fromAirport, String toAirport) {
        // On its first call, this also unchecks the terms box; later calls return "" and change
        // nothing.
        String temp = "";
        if (!changeInAirportSet) {
            changeInAirportSet = true;
            binding.cbTermsCond.setChecked(false);
            temp = temp + getString(R.string.change_in_airport, fromAirport, toAirport);
            temp = temp + " ";
        }

        return temp;
    }

    /**
     * Builds "code-name," for each flight of the chosen leg, with a trailing comma. Example: two
     * flights give "C1-First,C2-Second,".
     */
    public String getFlightCarrierTrackingString(boolean getFromReturnSection) {
        String carrierTrackingString = "";
        StringBuilder builder = new StringBuilder(carrierTrackingString);
        SearchResultJourneyDetail searchResultJourneyDetail = getFromReturnSection ? selectedReturnPricedItinerary : selectedOnwardPricedItinerary;
        // Any exception, including a null itinerary, ends the loop, and the text built so far is
        // returned, possibly "".
        try {
            for (FlightData flightData : searchResultJourneyDetail.getFlightDataList()) {
                builder.append(flightData.getCarrier().getCode()).append("-").append(flightData.getCarrier().getName());
                builder.append(",");
            }
        } catch (Exception e) {

        }

        return builder.toString();
    }

}
