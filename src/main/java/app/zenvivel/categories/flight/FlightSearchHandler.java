/*
 * Runs a flight search for the result screen in two stages: executeAirlinesSearchList starts a
 * deadline timer and progress bar, logs the search setup and starts an airline list search, then
 * executeAirFareSearchResultRequest sends one fare request per carrier group, or one open request,
 * plus a discounted search for domestic return trips. Each parsed FlightSearchResponse is merged
 * into the activity's afro, sorted by price and handed to the screen, and the search details are
 * saved to preferences. When the timer ends, MyCountDownTimer reports result counts, shows the
 * empty state if nothing was found and hides the progress bar. One request object is shared and
 * changed in place across these steps.
 */
package app.zenvivel.categories.flight;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.view.View;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackFlightApiError;
import app.common.eventtracker.TrackFlightSearchResult;
import app.controller.GoogleTagManagerController;
import app.countrywise.AppTypeController;
import app.flight.search.request.FlightSearchNetworkRequestObject;
import app.flight.sorter.ItineraryPriceSorter;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.TrackingKeys;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.PassengerCount;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.flightsearchresult.FlightSearchResultActivity;
import app.zenvivel.activity.paymentoption.PaymentConfigurationHandler;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.flight.common.SectorInfo;
import com.pelvevan.uapi.flight.search.AjaxSearchAirlineListResponse;
import com.pelvevan.uapi.flight.search.CarrierListData;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.flight.search.FlightSearchResponse;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * Receives parsed fare responses through onEndParsingResponse and writes results and state
 * straight into the FlightSearchResultActivity it wraps.
 */
public class FlightSearchHandler implements ResponseParserListener<FlightSearchResponse> {
    private MyCountDownTimer countDown;
    /**
     * Request from the latest executeAirlinesSearchList call. Later steps mutate this same object,
     * so its flags reflect whatever was set last.
     */
    private FlightSearchRequest fsro;
    /**
     * False until a response says otherwise. onEndParsingResponse sets it from getIsDomestic, so
     * before the first response it keeps its default or any value the caller assigned.
     */
    public boolean isInternational = false;
    private boolean isReturn;
    private FlightSearchDiscounted fsbDiscounted;
    private FlightSearchResultActivity activity;
    /**
     * Assigned from fsro, so it is the same object and not a copy. Setting discount, airline or
     * multi-hop flags here also changes fsro.
     */
    private FlightSearchRequest searchedRequest;

    /**
     * Closes the result screen whichever dialog button is pressed.
     */
    DialogInterface.OnClickListener noFlightOnclickListner = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            activity.finish();
        }
    };

    public FlightSearchHandler(FlightSearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Both arguments are stored for later steps, so this must run before
     * executeAirFareSearchResultRequest or the timer's onFinish, which read fsro and isReturn.
     */
    public void executeAirlinesSearchList(FlightSearchRequest fsro, boolean isReturn) {
        this.fsro = fsro;
        this.isReturn = isReturn;
        this.fsro.setDiscounted(false);

        // This handler is passed in, so the airline list search can call back into it.
        AirlinesListSearchHandler airlinesListSearchHandler = new AirlinesListSearchHandler(activity, FlightSearchHandler.this, fsro);
        // country bit 8 gets a longer search timeout
        if (((B2CIndiaApp) activity.getApplicationContext()).countryBit == 8) {
            // Total time and tick interval are equal, so the timer does no per-tick work and only
            // onFinish matters. A new timer replaces the field on every call, and the old one is
            // not cancelled here.
            countDown = new MyCountDownTimer(60000, 60000, activity);
        } else {
            countDown = new MyCountDownTimer(40000, 40000, activity);
        }
        countDown.start();
        activity.binding.pbLinearProgressBar.setVisibility(View.VISIBLE);
        activity.binding.pbLinearProgressBar.setIndeterminate(true);
        // Tints the indeterminate progress drawable by multiplying it with the app's light green
        // colour.
        activity.binding.pbLinearProgressBar.getIndeterminateDrawable().setColorFilter(activity.getResources().getColor(R.color.new_bottle_green_light), android.graphics.PorterDuff.Mode.MULTIPLY);
        // Logged before any results exist, which is why the result counts are passed as -1.
        trackFlightSearchConfig();
        airlinesListSearchHandler.executeAirlineSearchList();

    }

    /**
     * Sends the search-configuration event. Any exception, such as an empty sector list or a
     * missing source, is caught and dropped, so tracking never stops the search.
     */
    private void trackFlightSearchConfig() {

        try {

            SectorInfo sectorInfo = fsro.getSectorInfoList().get(0);

            // A return date is sent only when there are exactly two sectors and the second is
            // non-null. Otherwise it is null, as for a one-way trip.
            Date returnDate = (fsro.getSectorInfoList().size() == 2 && fsro.getSectorInfoList().get(1) != null) ? fsro.getSectorInfoList().get(1).getDate() : null;

            TrackFlightSearchResult trackFlightSearchResult = new TrackFlightSearchResult
                    (TrackingKeys.EVENT_PRIMARY_TRACKER.FLIGHT_SEARCH_CONFIG, sectorInfo.getSource().getName(),
                            sectorInfo.getDestination().getName(), sectorInfo.getSource().getCode().toUpperCase(),
                            sectorInfo.getDestination().getCode().toUpperCase(), sectorInfo.getDate(),
                            returnDate,
                            fsro.getPaxCount(PaxType.ADULT), fsro.getPaxCount(PaxType.CHILD), fsro.getPaxCount(PaxType.INFANT),
                            isInternational, -1, -1, fsro.getCabinClass(), activity.mNetworkManager.getConnectionType(),
                            activity.mNetworkManager.getNetworkOperator(), UIUtilities.getCurrentLanguage(activity.getApplicationContext()),
                            UIUtilities.getAndroidOsVersion(), sectorInfo.getSource().getCountry(), sectorInfo.getDestination().getCountry());
            TrackingEventHandler.trackEvent(activity,
                    trackFlightSearchResult.getEvent_primary_tracker(),
                    trackFlightSearchResult.getEventMap());

        } catch (Exception ex) {
        }
    }


    /**
     * Clearing afro first makes the first response of this search start a new result set in
     * onEndParsingResponse instead of merging into the previous search.
     */
    public void executeAirFareSearchResultRequest(AjaxSearchAirlineListResponse arro) {
        activity.afro = null;//set afro to null
        activity.flightSearchResultHandler.resetAllFilter();

        PaymentConfigurationHandler paymentConfigurationHandler = new PaymentConfigurationHandler(activity, ProductType.FLIGHT);
        paymentConfigurationHandler.execute(null);

        searchedRequest = fsro;
        // Total passengers are stored as the sum of the three types. For example, 2 adults, 1
        // child and 1 infant store 4.
        PassengerCount.savePassengersCount(activity, fsro.getPassengerCount());
        PreferenceManagerHelper
                .putInt(activity, PreferenceKey.PASSENGERS_COUNT,
                        (fsro.getPaxCount(PaxType.ADULT)
                                + fsro.getPaxCount(PaxType.CHILD) + fsro
                                .getPaxCount(PaxType.INFANT)));

        activity.setProgressDialogMsg(FlightSearchUtil.getProgressDialogString(activity, fsro));
        fsbDiscounted = new FlightSearchDiscounted(activity, this);
        // The discounted search runs only for domestic return trips. isInternational here is still
        // the value from an earlier response or its default.
        if (isReturn && !isInternational) {
            //discounted
            searchedRequest.setDiscounted(true);
            // The preferred airline is cleared so the discounted search is not narrowed to one
            // carrier.
            searchedRequest.setPreferredAirline(null);
            fsbDiscounted.executeAirFareSearchResultRequest(searchedRequest);
        }

        // The flag is reset on the shared object so the regular requests below go out as
        // non-discounted.
        searchedRequest.setDiscounted(false);


        PreferenceManagerHelper.putSet(activity, "carrier_set", null);

        // With no carrier groups, a single request is sent with no preferred airline, no multi-hop
        // and no pax-wise commission.
        if (ListUtil.isEmpty(arro.getCarrierSearchList())) {
            searchedRequest.setPreferredAirline(null);
            searchedRequest.setIsMultiHop(false);
            searchedRequest.setIsPaxWiseCommission(false);
            HttpRequestTask<FlightSearchResponse> httpRequestTask = new HttpRequestTask<>(HttpLinks.LINK.FLIGHT_SEARCH, activity, this, isReturn ? "Return" : "Onward");

            if (AppTypeController.isB2BApp(activity)) {
                // B2B builds send the request as a JSON POST body. The method is set on the shared
                // FLIGHT_SEARCH link itself, not only on this task.
                HttpLinks.LINK.FLIGHT_SEARCH.setRequestMethod(EnumFactory.RequestMethod.POSTBODY);
                httpRequestTask.startMyTask(Util.getJSON(searchedRequest));
            } else {
                // Non-B2B builds wrap the JSON in a network request object that is turned into
                // name-value pairs.
                FlightSearchNetworkRequestObject AirlineSearchNetworkRequestObject = new FlightSearchNetworkRequestObject(Util.getJSON(searchedRequest));
                httpRequestTask.setNameValuePairListFromNetworkRequestObject(AirlineSearchNetworkRequestObject);
                httpRequestTask.startMyTask();
            }

        } else {
            // One fare request is sent per carrier group, all reusing searchedRequest. Each JSON
            // string is built inside the loop before the next group changes the object, so every
            // request carries its own carriers and flags.
            for (CarrierListData carrierListData : arro.getCarrierSearchList()) {
                // Clearing before adding means each request names only this group's carriers and
                // not the ones from earlier iterations.
                searchedRequest.setPreferredAirline(null);
                searchedRequest.addPreferredAirline(carrierListData.getCarriers());
                // Offline search and multi-hop default to false and take the group's value only
                // when it is non-null, so a null never carries over from the previous group.
                searchedRequest.setIsOfflineSearch(false);
                if (carrierListData.getIsOfflineSearch() != null) {
                    searchedRequest.setIsOfflineSearch(carrierListData.getIsOfflineSearch());
                }
                searchedRequest.setIsMultiHop(false);
                if (carrierListData.getMultiHop() != null)
                    searchedRequest.setIsMultiHop(carrierListData.getMultiHop());
                // Unlike the single open request, pax-wise commission here follows the activity's
                // showAdultFare setting.
                searchedRequest.setIsPaxWiseCommission(activity.showAdultFare);
                HttpRequestTask<FlightSearchResponse> httpRequestTask = new HttpRequestTask<>(HttpLinks.LINK.FLIGHT_SEARCH, activity, this, isReturn ? "Return" : "Onward");

                if (AppTypeController.isB2BApp(activity)) {
                    HttpLinks.LINK.FLIGHT_SEARCH.setRequestMethod(EnumFactory.RequestMethod.POSTBODY);
                    httpRequestTask.startMyTask(Util.getJSON(searchedRequest));
                } else {
                    FlightSearchNetworkRequestObject AirlineSearchNetworkRequestObject = new FlightSearchNetworkRequestObject(Util.getJSON(searchedRequest));
                    httpRequestTask.setNameValuePairListFromNetworkRequestObject(AirlineSearchNetworkRequestObject);
                    httpRequestTask.startMyTask();
                }

            }
        }

        Tracker.send(activity, Tracker.PRIMARY.FLIGHT_FLOW, Tracker.SECONDORY.FLIGHT_SEARCH_BUTTON, EnumFactory.UTM_TRACK.TRUE);
        // Yields for example "AIRORDER/Return", or "AIRORDER/OneWay" for a one-way trip.
        String orderType = EnumFactory.ORDER_TYPE.AIRORDER.name() + "/" + (isReturn ? "Return" : "OneWay");
        // The impression label is built from the activity's onward sector, for example "source
        // name-destination name-FLIGHT".
        EnhancedEcommerce.trackImpression(activity, activity.onwardSectorInfo.getSource().getName() + "-" + activity.onwardSectorInfo.getDestination().getName() + "-FLIGHT", "", orderType, PassengerCount.getTotalPaxCount(activity));

    }

    /**
     * Acts as the search deadline. It is not cancelled when responses arrive; on finish it reports
     * result counts and switches to the empty state when no flights were found.
     */
    public class MyCountDownTimer extends CountDownTimer {
        private FlightSearchResultActivity activity;

        public MyCountDownTimer(long millisInFuture, long countDownInterval, FlightSearchResultActivity activity) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
        }

        /**
         * If no response arrived before the deadline, afro is null, so both the empty-state views
         * and the result tracking are skipped and only the cleanup at the end runs.
         */
        public void onFinish() {
            if (activity.afro != null) {
                // Despite its name, this ends up holding combined plus onward journeys. For
                // example, 3 combined and 5 onward give 8. Return journeys are counted separately.
                int combinedJourneyListSize = 0;
                int totalRetrunJourneyList = 0;
                if (activity.afro.getCombinedJourneys() != null) {
                    combinedJourneyListSize = activity.afro.getCombinedJourneys().size();
                    // The empty state is shown only when both the combined and the onward lists
                    // are empty.
                    if (activity.afro.getCombinedJourneys().size() == 0 && ListUtil.isEmpty(activity.afro.getOnwardJourneys())) {
                        activity.findViewById(R.id.tvNoResult).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.flightSearchResultOnwardEmpty).setVisibility(View.GONE);
                        activity.findViewById(R.id.navigateFlightsLayout).setVisibility(View.GONE);
                        activity.findViewById(R.id.rlFlightOnward).setVisibility(View.GONE);
                    }
                }
                if (activity.afro.getOnwardJourneys() != null) {
                    combinedJourneyListSize = combinedJourneyListSize + activity.afro.getOnwardJourneys().size();
                    // The same empty case, reached through the onward list, also hides the return
                    // panels and the combined onward/return view.
                    if (activity.afro.getOnwardJourneys().size() == 0 && ListUtil.isEmpty(activity.afro.getCombinedJourneys())) {
                        activity.findViewById(R.id.tvNoResult).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.flightSearchResultOnwardEmpty).setVisibility(View.GONE);
                        activity.findViewById(R.id.flightSearchResultReturnEmpty).setVisibility(View.GONE);
                        activity.findViewById(R.id.navigateFlightsLayout).setVisibility(View.GONE);
                        activity.findViewById(R.id.rlFlightOnward).setVisibility(View.GONE);
                        activity.findViewById(R.id.rlFlightReturn).setVisibility(View.GONE);
                        activity.findViewById(R.id.viewOnwardAndReturnFlights).setVisibility(View.GONE);
                    }
                }
                if (activity.afro.getReturnJourneys() != null) {
                    totalRetrunJourneyList = activity.afro.getReturnJourneys().size();
                }
                try {

                    if (fsro.getSectorInfoList() != null) {
                        Date returnDate = null;
                        if (fsro.getSectorInfoList().size() == 2 && fsro.getSectorInfoList().get(1) != null) {
                            returnDate = fsro.getSectorInfoList().get(1).getDate();
                        }
                        SectorInfo sectorInfo = fsro.getSectorInfoList().get(0);
                        TrackFlightSearchResult trackFlightSearchResult = new TrackFlightSearchResult
                                (TrackingKeys.EVENT_PRIMARY_TRACKER.FLIGHT_SEARCH, sectorInfo.getSource().getName(),
                                        sectorInfo.getDestination().getName(), sectorInfo.getSource().getCode().toUpperCase(),
                                        sectorInfo.getDestination().getCode().toUpperCase(), sectorInfo.getDate(),
                                        returnDate,
                                        fsro.getPaxCount(PaxType.ADULT), fsro.getPaxCount(PaxType.CHILD), fsro.getPaxCount(PaxType.INFANT),
                                        isInternational, combinedJourneyListSize, totalRetrunJourneyList, fsro.getCabinClass(), activity.mNetworkManager.getConnectionType(),
                                        activity.mNetworkManager.getNetworkOperator(), UIUtilities.getCurrentLanguage(activity.getApplicationContext()),
                                        UIUtilities.getAndroidOsVersion(), sectorInfo.getSource().getCountry(), sectorInfo.getDestination().getCountry());
                        TrackingEventHandler.trackEvent(activity,
                                trackFlightSearchResult.getEvent_primary_tracker(),
                                trackFlightSearchResult.getEventMap());

                        // A zero total is also sent as a "No flight result" error event. It
                        // carries the onward city pair, for example "source city-destination
                        // city", and the return date when there is one.
                        if (combinedJourneyListSize == 0) {
                            TrackFlightApiError trackFlightApiError = new TrackFlightApiError
                                    ("No flight result", fsro.getSectorInfoList().get(0).getDate(),
                                            (returnDate == null ? null : returnDate), fsro.getSectorInfoList().get
                                            (0).getSource().getCity(), fsro.getSectorInfoList().get
                                            (0).getDestination().getCity(), "", "", fsro.getSectorInfoList().get
                                            (0).getSource().getCity() + "-" + fsro.getSectorInfoList().get
                                            (0).getDestination().getCity());
                            TrackingEventHandler.trackEvent(activity,
                                    trackFlightApiError.getEvent_primary_tracker(),
                                    trackFlightApiError.getEventMap());
                        }
                    }
                } catch (Exception ex) {
                }
            }
            activity.binding.pbLinearProgressBar.setVisibility(View.GONE);
            if (activity.flightSearchResultHandler != null)
                activity.flightSearchResultHandler.addAirlinesToLogentries();
            // The filter flag is cleared before use, so showAllResultIfNoDirectFlight runs at most
            // once per time the activity sets it.
            if (activity.filter && activity.flightSearchResultHandler != null) {
                activity.filter = false;
                activity.flightSearchResultHandler.showAllResultIfNoDirectFlight();
            }
        }

        /**
         * Left empty, since the timer is used only as a deadline.
         */
        public void onTick(long millisUntilFinished) {
        }

    }


    public void onEndParsingResponse(FlightSearchResponse afro) {
        // A null parse result is ignored and leaves the current results and views as they are.
        if (afro == null) {
            return;
        }
        activity.findViewById(R.id.tvNoResult).setVisibility(View.GONE);
        if (activity.afro != null) {
            // Later responses, for example from other carrier groups, are appended to the
            // accumulated response. The first one becomes the accumulator itself.
            activity.afro.addOnwardJourneyList(afro.getOnwardJourneys());
            activity.afro.addReturnJourneyList(afro.getReturnJourneys());
            activity.afro.addcombinedJourneyList(afro.getCombinedJourneys());
        } else {

            activity.afro = afro;
        }
        try {
            // The whole merged lists are re-sorted after every response, so the order by price
            // holds across carriers. A sorting failure is dropped and leaves the lists as merged.
            if (activity.afro.getOnwardJourneys() != null)
                Collections.sort(activity.afro.getOnwardJourneys(), new ItineraryPriceSorter(false));
            if (activity.afro.getReturnJourneys() != null)
                Collections.sort(activity.afro.getReturnJourneys(), new ItineraryPriceSorter(false));
            if (activity.afro.getCombinedJourneys() != null)
                Collections.sort(activity.afro.getCombinedJourneys(), new ItineraryPriceSorter(false));
        } catch (Exception e) {
        }
        boolean isReturnSearch = isReturn;
        // A null domestic flag is treated as domestic. Otherwise isInternational is its negation.
        isInternational = activity.afro.getIsDomestic() == null ? false : !activity.afro.getIsDomestic();
        // Saved after isInternational is updated, so the stored recent search carries the domestic
        // flag from this response.
        savePreferences(activity, searchedRequest);

        Calendar departureTime = DateUtil.getCalendarFromTimeInMills(searchedRequest.getSectorInfoList().get(0)
                .getDate());
        PreferenceManagerHelper.putCalendar(activity, PreferenceKey.DEPARTURE_DATE,
                departureTime);


        PreferenceManagerHelper.putString(activity, PreferenceKey.DEPARTURE_DATE_STRING, DateUtil.getDateFromDateTime(departureTime.getTimeInMillis()));

        // The return date is read from the second sector and stored only for return searches.
        if (isReturnSearch) {
            Calendar arrivalTime = DateUtil.getCalendarFromTimeInMills(searchedRequest.getSectorInfoList().get(1)
                    .getDate());
            PreferenceManagerHelper.putCalendar(activity, PreferenceKey.RETURN_DATE,
                    arrivalTime);
        }
        // The screen gets the full merged result set each time, not just this response.
        activity.initializeResponseData(activity.afro, isInternational);
        // This uses the activity's own isReturn and isInternational fields, not this handler's
        // values.
        GoogleTagManagerController.pushSearchDataLayer(activity, fsro, activity.afro, activity.isReturn, !activity.isInternational);
        PreferenceManagerHelper.putBoolean(activity, PreferenceKey.IS_INTERNATIONAL, isInternational);
    }

    /**
     * The domestic flag is set on the passed request before it is serialized, so the saved JSON
     * includes it. This also changes the caller's object.
     */
    public void savePreferences(Context context, FlightSearchRequest fro) {
        fro.setDomestic(!isInternational);
        PreferenceManagerHelper.putString(context, PreferenceKey.RECENTLY_SEARCHED_FLIGHT,
                Util.getJSON(fro));
    }

    /**
     * Starts from the "searching" text and moves to the onward count if there are onward flights.
     * International returns show the combined count using the onward string, while domestic
     * returns show both onward and return counts. Any exception, such as a null afro, is dropped
     * and no toast is shown.
     */
    private void showNoOfResults() {
        try {
            String toastStr = activity.getString(R.string.searching_flights);
            int onwardTravelSize = 0;
            if (!ListUtil.isEmpty(activity.afro.getOnwardJourneys())) {
                onwardTravelSize = activity.afro.getOnwardJourneys().size();
                toastStr = activity.getString(R.string.flights_found_onward, onwardTravelSize);
            }
            if (activity.isReturn) {
                if (activity.isInternational) {
                    if (!ListUtil.isEmpty(activity.afro.getCombinedJourneys()))
                        toastStr = activity.getString(R.string.flights_found_onward, activity.afro.getCombinedJourneys().size());
                } else {
                    if (!ListUtil.isEmpty(activity.afro.getReturnJourneys()))
                        toastStr = activity.getString(R.string.flights_found_return, onwardTravelSize, activity.afro.getReturnJourneys().size());
                }
            }
            UIUtilities.showToast(activity, toastStr);
        } catch (Exception ex) {
        }
    }
}
