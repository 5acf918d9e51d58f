/*
 * Fetches the minimum fare per date for a route and feeds the prices to the calendar screen.
 * executeCheckRequest shows a loading snackbar and a progress bar, then posts a one-way b2c
 * request to the flight or bus endpoint, with this handler as the listener. onEndParsingResponse
 * turns the returned list into a date-to-price map through getDateMinPriceMap and re-initialises
 * CalendarPickerActivity with it. getCacheKey builds the per-route key under which the calendar
 * screen saves its time-of-day choice.
 */
package app.zenvivel.calendar;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import app.common.HttpLinks;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.FareCalendarData;
import com.pelvevan.uapi.common.FareCalendarRequest;
import com.pelvevan.uapi.common.FareCalendarResponse;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FareCalendarHandler implements ResponseParserListener<FareCalendarResponse> {

    private int timeOfDay;
    private String source, destination;
    /**
     * Host activity whose views are looked up; only when it is a CalendarPickerActivity does it
     * show the loading message and receive prices.
     */
    private BaseDefaultActivity activity;

    public FareCalendarHandler(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    /**
     * A null or empty list gives the immutable empty map; otherwise each entry maps its date key
     * to its price as text, and a later entry for the same date overwrites an earlier one.
     */
    public static Map<String, String> getDateMinPriceMap(List<FareCalendarData> mFareCalendarDataList, Activity activity) {
        if (!ListUtil.isEmpty(mFareCalendarDataList)) {
            Map<String, String> dateMinPriceMap = new HashMap<String, String>();

            DecimalFormat df = Util.getIndonesiaFormatter();
            for (FareCalendarData om : mFareCalendarDataList) {
                String price = om.getPrice() + "";
                // country bit 4 uses the Indonesian number format
                if (((B2CIndiaApp) activity.getApplicationContext()).countryBit == 4) {
                    price = df.format(om.getPrice()) + "";
                }
                dateMinPriceMap.put(DateUtil.getDateForViaApi(
                        om.getDate().getTime()), price);
            }
            return dateMinPriceMap;
        } else {
            return Collections.emptyMap();
        }
    }

    /**
     * For example, ("A", "B") gives "A_B_CACHE", and a null city becomes the text "null" in the
     * key.
     */
    public static String getCacheKey(String sourceCity, String destinationCity) {
        return sourceCity + "_" + destinationCity + "_CACHE";
    }

    /**
     * Method specifically for Fare Calendar check
     */
    public void executeCheckRequest(String senderDepCity, String senderArrCity,
                                    int timeOfDay, boolean isBusTravel) {

        // Stored on this instance; the calendar screen creates a new handler for each request.
        source = senderDepCity;
        destination = senderArrCity;
        this.timeOfDay = timeOfDay;
        // Only the calendar screen shows the loading message.
        if (activity instanceof CalendarPickerActivity) {
            UIUtilities.showSnackBar(activity, R.string.fare_cal_loading_message);
        }
        HttpRequestTask<FareCalendarResponse> fcTask = null;
        if (isBusTravel) {
            fcTask = new HttpRequestTask<FareCalendarResponse>(
                    HttpLinks.LINK.GET_MIN_FARE_CALENDAR_BUS, activity, this, "");
        } else {
            fcTask = new HttpRequestTask<FareCalendarResponse>(
                    HttpLinks.LINK.GET_MIN_FARE_CALENDAR, activity, this, "");
        }

        //show progress bar
        ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.calendarProgressBar);
        // A missing progress bar is tolerated here, whereas in onEndParsingResponse it is caught
        // by the catch block.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        FareCalendarRequest request = new FareCalendarRequest();
        request.setSource(senderDepCity);
        request.setDestination(senderArrCity);
        request.setTimeOfDay(timeOfDay);
        // Fares are requested from the current moment onward.
        request.setStartDate(DateUtil.getDateFromMills(System.currentTimeMillis()));
        // one year (365 days) ahead
        request.setEndDate(DateUtil.getDateFromMills(System.currentTimeMillis()
                + 31536000000L));
        request.setFareType("b2c");
        request.setOneWay(true);

        // The request is sent as JSON, and the parsed response comes back through
        // onEndParsingResponse because this handler is passed as the listener.
        fcTask.startMyTask(Util.getJSON(request));
    }

    /**
     * Fare calendar response method with data parsing
     */
    @Override
    public void onEndParsingResponse(FareCalendarResponse output) {
        // A null response hides the progress bar and shows the calendar without prices. Any
        // other failure, such as a missing progress bar, is swallowed and the picker keeps its
        // current state.
        try {

            // A null response becomes a null list, which getDateMinPriceMap turns into an empty
            // map.
            LinkedList<FareCalendarData> minPriceListFromAirApi = output != null ? output.getCalendarData() : null;

            if (activity instanceof CalendarPickerActivity) {
                ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.calendarProgressBar);
                progressBar.setIndeterminate(false);
                progressBar.setVisibility(View.GONE);

                // Re-initialising replaces the calendar and its selection with one drawn from
                // these prices.
                Map<String, String> dateMinPriceMap = getDateMinPriceMap(minPriceListFromAirApi, activity);
                ((CalendarPickerActivity) activity).initCalendarPickerView(dateMinPriceMap);
            }
        } catch (Exception ignored) {
        }
    }
}
