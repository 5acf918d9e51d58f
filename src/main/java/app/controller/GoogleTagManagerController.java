/*
 * Turns flight-funnel data into ordered key/value maps. Each public method starts a LinkedHashMap
 * with its event name, fills it from the request, fares or order, and hands it to push. putSectors
 * is shared by the search and selection events. Null inputs and empty lists drop their keys
 * instead of failing, and insertion order puts the event name first in the logged string.
 */
package app.controller;

import android.content.Context;

import app.flight.util.FlightSearchResultUtil;
import app.util.DateUtil;
import app.util.ListUtil;
import app.zenvivel.util.Log;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.common.FareDetails;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.common.SectorInfo;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.flight.search.FlightSearchResponse;
import com.pelvevan.uapi.order.NewBaseOrderItemData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the tag manager data-layer events of the flight funnel: search, selection and
 * conversion. The events are only written to the log (tag "DataLayer"); nothing is sent.
 */
public class GoogleTagManagerController {

    /**
     * Log tag under which each data-layer map is written.
     */
    private static final String TAG = "DataLayer";

    /**
     * Trip type is RT for a return and OW otherwise. Pax counts and cabin class are added only
     * when the request is present, so a null request gives a map without them.
     */
    public static void pushSearchDataLayer(Context context, FlightSearchRequest searchRequest, FlightSearchResponse searchResponse,
                                           boolean isReturn, boolean isDomestic) {
        Map<String, Object> dataLayer = new LinkedHashMap<>();
        dataLayer.put("event", "flightSearch");
        putSectors(dataLayer, searchRequest, isReturn);
        if (searchRequest != null) {
            dataLayer.put("adults", searchRequest.getPaxCount(PaxType.ADULT));
            dataLayer.put("children", searchRequest.getPaxCount(PaxType.CHILD));
            dataLayer.put("infants", searchRequest.getPaxCount(PaxType.INFANT));
            dataLayer.put("cabinClass", searchRequest.getCabinClass());
        }
        dataLayer.put("tripType", isReturn ? "RT" : "OW");
        dataLayer.put("domestic", isDomestic);
        // Results is left out, not written as zero, when the response or its onward list is
        // missing.
        if (searchResponse != null && searchResponse.getOnwardJourneys() != null) {
            dataLayer.put("results", searchResponse.getOnwardJourneys().size());
        }
        push(dataLayer);
    }

    public static void pushSelectedDataLayer(Context context, FareDetails fares, FlightSearchRequest searchRequest) {
        Map<String, Object> dataLayer = new LinkedHashMap<>();
        dataLayer.put("event", "flightSelected");
        // A selection counts as a return when the request has more than one sector; two sectors
        // give true and a returnDate from the second, while a null request or sector list gives
        // false.
        putSectors(dataLayer, searchRequest, searchRequest != null && searchRequest.getSectorInfoList() != null
                && searchRequest.getSectorInfoList().size() > 1);
        if (fares != null) {
            dataLayer.put("totalFare", FlightSearchResultUtil.getTotalFare(fares));
        }
        push(dataLayer);
    }

    /**
     * Flights joins each flight as carrier code, dash and flight number, separated by commas, e.g.
     * "XX-101,YY-202". A flight with no carrier keeps only "-101".
     */
    public static void pushConversionDataLayer(Context context, NewBaseOrderItemData itemsData, String arrivalDate,
                                               String departureDate, double totalAmount) {
        Map<String, Object> dataLayer = new LinkedHashMap<>();
        dataLayer.put("event", "conversion");
        if (itemsData != null && !ListUtil.isEmpty(itemsData.getFlights())) {
            StringBuilder flights = new StringBuilder();
            for (FlightData flight : itemsData.getFlights()) {
                if (flights.length() > 0) {
                    flights.append(',');
                }
                if (flight.getCarrier() != null) {
                    flights.append(flight.getCarrier().getCode());
                }
                flights.append('-').append(flight.getFlightNumber());
            }
            dataLayer.put("flights", flights.toString());
        }
        dataLayer.put("arrivalDate", arrivalDate);
        dataLayer.put("departureDate", departureDate);
        dataLayer.put("totalAmount", totalAmount);
        push(dataLayer);
    }

    /**
     * Adds nothing when there is no request or no sector. Otherwise the first sector gives origin
     * and destination codes (null when the airport is missing) and departureDate; returnDate needs
     * both isReturn and a second sector.
     */
    private static void putSectors(Map<String, Object> dataLayer, FlightSearchRequest searchRequest, boolean isReturn) {
        if (searchRequest == null || ListUtil.isEmpty(searchRequest.getSectorInfoList())) {
            return;
        }
        List<SectorInfo> sectors = searchRequest.getSectorInfoList();
        SectorInfo onward = sectors.get(0);
        dataLayer.put("origin", onward.getSource() == null ? null : onward.getSource().getCode());
        dataLayer.put("destination", onward.getDestination() == null ? null : onward.getDestination().getCode());
        dataLayer.put("departureDate", DateUtil.getDataLayerDateFormat(onward.getDate()));
        if (isReturn && sectors.size() > 1) {
            dataLayer.put("returnDate", DateUtil.getDataLayerDateFormat(sectors.get(1).getDate()));
        }
    }

    private static void push(Map<String, Object> dataLayer) {
        Log.d(TAG, dataLayer.toString());
    }
}
