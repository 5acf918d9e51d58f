/*
 * Derives display and filter values from flight search requests and responses: per-itinerary stop
 * counts, where the return legs start, lowest and highest adult or total fares, refundability,
 * passenger summaries and message text. A response is read in one of two shapes. When its
 * combined-journeys flag is set, only the combined list is scanned. Otherwise the onward list
 * seeds the fare bounds and the return list can only widen them. The two stop filters set the
 * isFilter flag on each itinerary in place, using getReturnFlightIndex and getStopsInInt. The fare
 * helpers read amounts through getFare.
 */
package app.flight.util;

import app.util.ListUtil;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.common.FareDetails;
import com.pelvevan.uapi.flight.common.FareType;
import com.pelvevan.uapi.flight.common.FareValue;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.common.MessageInfo;
import com.pelvevan.uapi.flight.common.MessageType;
import com.pelvevan.uapi.flight.search.FareRule;
import com.pelvevan.uapi.flight.search.FareRuleComponent;
import com.pelvevan.uapi.flight.search.FareRules;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.flight.search.FlightSearchResponse;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FlightSearchResultUtil {

    // Get Stops in Int
    public static int getStopsInInt(ArrayList<FlightData> flightDataList, int noOfAirlineLeg) {
        // Stops are legs minus one plus any intermediate stops reported per leg; a null stop count
        // counts as 0. For example, two legs with 0 and 1 stops give 2 + 1 - 1 = 2.
        int stop = 0;
        for (FlightData fd : flightDataList) {
            int towerStop = fd.getNoOfStops() == null ? 0 : fd.getNoOfStops().intValue();
            stop = stop + towerStop;
        }
        return noOfAirlineLeg + stop - 1;
    }
    
    /**
     * Returns the position of the first leg flagged as return, or the list size when no leg is
     * flagged, so the result can always be used as a subList boundary.
     */
    public static int getReturnFlightIndex(SearchResultJourneyDetail jDetail) {
        int i = 0;
        for (FlightData fd : jDetail.getFlightDataList()) {
            if (fd.isReturn())
                return i;
            i++;
        }
        return i;
    }

    // get index of return flight
    public static int getReturnFlightIndex(List<FlightData> flightDataList) {
        // Same scan as the journey-detail overload, over a bare leg list: for example, legs
        // [onward, onward, return] give 2, and a list with no return leg gives its size.
        int i = 0;
        for (FlightData fd : flightDataList) {
            if (fd.isReturn())
                return i;
            i++;
        }
        return i;
    }

    // Search Result filter page

    @SuppressWarnings("unused")
    public static int getSinglePersonMinPrice(FlightSearchResponse flightResponse,
            boolean isDomestic) {

        // A null response yields 0.
        if (flightResponse == null) {
            return 0;
        }

        // Starts at 0, so when the onward list is empty the return loop can only keep 0 or go
        // lower.
        double minPrice = 0;

        // The combined flag is a Boolean, so it is checked for null before unboxing; when set,
        // only combined journeys decide the result.
        if (flightResponse.getHasCombinedJourneys() != null
                && flightResponse.getHasCombinedJourneys()) {
            List<SearchResultJourneyDetail> sja = flightResponse.getCombinedJourneys();
            if (sja != null && !sja.isEmpty()) {
                SearchResultJourneyDetail sjd = sja.get(0);
                // The first journey's adult TOTAL amount seeds the minimum before the scan.
                minPrice =
                        sjd.getFares().getPaxWiseFareDetail().get(PaxType.ADULT)
                                .get(FareType.TOTAL.name()).getAmount();
                for (SearchResultJourneyDetail s : sja) {
                    double currentPrice =
                            s.getFares().getPaxWiseFareDetail().get(PaxType.ADULT)
                                    .get(FareType.TOTAL.name()).getAmount();
                    if (currentPrice < minPrice) {
                        minPrice = currentPrice;
                    }
                }
            }
            return (int) minPrice;
        }

        // The onward scan seeds and lowers the minimum from the onward journeys.
        List<SearchResultJourneyDetail> onwardJourneys = flightResponse.getOnwardJourneys();
        if (!ListUtil.isEmpty(onwardJourneys) && !ListUtil.isEmpty(onwardJourneys)) {
            SearchResultJourneyDetail onSjd = onwardJourneys.get(0);
            minPrice =
                    onSjd.getFares().getPaxWiseFareDetail().get(PaxType.ADULT)
                            .get(FareType.TOTAL.name()).getAmount();
            for (SearchResultJourneyDetail s : onwardJourneys) {
                double currentPrice =
                        s.getFares().getPaxWiseFareDetail().get(PaxType.ADULT)
                                .get(FareType.TOTAL.name()).getAmount();
                if (currentPrice < minPrice) {
                    minPrice = currentPrice;
                }
            }
        }
        // Return journeys are only compared against the onward minimum and are never used to seed
        // it.
        if (!ListUtil.isEmpty(flightResponse.getReturnJourneys())) {
            for (SearchResultJourneyDetail s : flightResponse.getReturnJourneys()) {
                double currentPrice =
                        s.getFares().getPaxWiseFareDetail().get(PaxType.ADULT)
                                .get(FareType.TOTAL.name()).getAmount();
                if (currentPrice < minPrice) {
                    minPrice = currentPrice;
                }
            }
        }
        // The cast truncates toward zero, so for example 4999.75 becomes 4999.
        return (int) minPrice;
    }

    /**
     * Highest adult TOTAL fare across the same lists as the minimum, starting from 0; the
     * isDomestic argument is not read.
     */
    @SuppressWarnings("unused")
    public static int getSinglePersonMaxPrice(FlightSearchResponse flightResponse,
            boolean isDomestic) {

        if (flightResponse == null) {
            return 0;
        }

        double maxPrice = 0;

        if (flightResponse.getHasCombinedJourneys() != null
                && flightResponse.getHasCombinedJourneys()) {
            List<SearchResultJourneyDetail> sja = flightResponse.getCombinedJourneys();
            // On the combined path the list is iterated without a null or empty check, so it must
            // be present when the flag is set.
            for (SearchResultJourneyDetail s : sja) {
                double currentPrice =
                        s.getFares().getPaxWiseFareDetail().get(PaxType.ADULT)
                                .get(FareType.TOTAL.name()).getAmount();
                if (currentPrice > maxPrice) {
                    maxPrice = currentPrice;
                }
            }
            return (int) maxPrice;
        }

        List<SearchResultJourneyDetail> onwardJourneys = flightResponse.getOnwardJourneys();
        if (!ListUtil.isEmpty(onwardJourneys)) {
            for (SearchResultJourneyDetail s : onwardJourneys) {
                double currentPrice =
                        s.getFares().getPaxWiseFareDetail().get(PaxType.ADULT)
                                .get(FareType.TOTAL.name()).getAmount();
                if (currentPrice > maxPrice) {
                    maxPrice = currentPrice;
                }
            }
        }
        // Return fares join the same running maximum as onward fares, so the result is the highest
        // across both directions.
        if (flightResponse.getReturnJourneys() != null) {
            for (SearchResultJourneyDetail s : flightResponse.getReturnJourneys()) {
                double currentPrice =
                        s.getFares().getPaxWiseFareDetail().get(PaxType.ADULT)
                                .get(FareType.TOTAL.name()).getAmount();
                if (currentPrice > maxPrice) {
                    maxPrice = currentPrice;
                }
            }
        }

        return (int) maxPrice;
    }

    public static boolean isReturn(FlightData flightData) {
        return flightData.isReturn();
    }

    /**
     * Gives TRUE only when every rule has a cancellation fee marked refundable. It gives null as
     * soon as one rule lacks a component, lacks a fee, or is not refundable, and also null for an
     * empty rule list.
     */
    public static Boolean isRefundable(FareRules fareRules) {
        Boolean isRefundable = null;
        try {
            for (FareRule fr : fareRules.getFareRules()) {
                FareRuleComponent frc = fr.getFareRule();
                // The first failing rule resets the result to null and stops the scan.
                if (frc == null || frc.getCancellationFee() == null
                        || !frc.getCancellationFee().isRefundable()) {
                    isRefundable = null;
                    break;
                }
                // Stays TRUE for as long as each rule passes.
                isRefundable = frc.getCancellationFee().isRefundable();
            }
        } catch (Exception e) {
        }
        // An exception inside the loop is swallowed, and the value reached before it is returned.
        return isRefundable;
    }

    public static boolean isRefundable(SearchResultJourneyDetail journeyDetail) {

        journeyDetail.getFlightDataList();

        return true;
    }

    /**
     * Builds text such as "2 Adults, 1 Child, 3 Infants". The child and infant parts appear only
     * when their count is non-zero.
     */
    public static String getPassengerDetail(FlightSearchRequest sr) {
        int adults = sr.getPaxCount(PaxType.ADULT);
        int child = sr.getPaxCount(PaxType.CHILD);
        int infant = sr.getPaxCount(PaxType.INFANT);
        String adultString = " Adult";
        String childString = "";
        String infantString = "";

        // Any adult count other than 1, including 0, uses the plural word.
        if (adults != 1)
            adultString = " Adults";

        if (child == 1)
            childString = ", " + child + " Child";
        else if (child != 0)
            childString = ", " + child + " Children";

        if (infant == 1)
            infantString = ", " + infant + " Infant";
        else if (infant != 0)
            infantString = ", " + infant + " Infants";

        return adults + adultString + childString + infantString;
    }

    // ================================================= Fare Details
    // ========================================

    public static double getFare(FareDetails fd, FareType fareType) {
        // A null FareDetails, or a fare type missing from the total-fare map, both read as 0.
        if (fd == null)
            return 0;
        FareValue fv = fd.getTotalFareDetail().get(fareType.name());
        return fv != null ? fv.getAmount() : 0;
    }

    /**
     * TOTAL amount of the whole booking, as opposed to the per-adult amount used by the
     * single-person methods.
     */
    public static double getTotalFare(FareDetails fd) {
        return getFare(fd, FareType.TOTAL);
    }

    /**
     * Returns the last message in the list whose type matches mt by name (ignoring case) and whose
     * keys contain key. It returns an empty string when none match.
     */
    public static String getMessage(List<MessageInfo> messages, MessageType mt, int key) {
        String message = "";
        if (!ListUtil.isEmpty(messages)) {
            for (int i = 0; i < messages.size(); i++) {
                MessageInfo mi = messages.get(i);
                // Later matches overwrite earlier ones rather than being appended.
                if (mi.getMessageType().equalsIgnoreCase(mt.name()) && mi.getKeys().contains(key)) {
                    message = mi.getMessage();
                }
            }
        }
        return message;
    }

    /**
     * Marks each itinerary in the given list as kept (isFilter true) or dropped by stop count, and
     * returns the same list.
     */
    public static ArrayList<SearchResultJourneyDetail> getFilteredOnwardItinerary(
            ArrayList<SearchResultJourneyDetail> its, int maxLevelStop, boolean isRoundTrip) {
        for (SearchResultJourneyDetail it : its) {
            it.isFilter = true;
            int totalFlightSize = it.getFlightDataList().size();

            if (isRoundTrip) {
                // For a round trip the legs are split at the first return leg. Each half gets its
                // own stop count, using that half's leg count.
                int returnIndex = getReturnFlightIndex(it);
                // For example, with four legs and the return starting at index 2, the onward half
                // has 2 legs, so its stops are 2 - 1 plus any reported stops.
                int onWardStop =
                        FlightSearchResultUtil
                                .getStopsInInt(
                                        new ArrayList<FlightData>(it.getFlightDataList().subList(0,
                                                returnIndex)), returnIndex);
                int returnStop =
                        FlightSearchResultUtil
                                .getStopsInInt(
                                        new ArrayList<FlightData>(it.getFlightDataList().subList(
                                                returnIndex, totalFlightSize)), totalFlightSize
                                                - returnIndex);
                // A round trip is dropped if either direction exceeds the limit.
                if (onWardStop > maxLevelStop || returnStop > maxLevelStop) {
                    it.isFilter = false;
                }
                // Skips the one-way check below, which would otherwise count stops over all legs
                // together.
                continue;
            }
            // For one-way itineraries all legs count as a single direction.
            int stop = getStopsInInt(it.getFlightDataList(), totalFlightSize);
            if (stop > maxLevelStop) {
                it.isFilter = false;
            }
        }

        return its;
    }

    /**
     * Applies the same stop-limit marking to return-only itineraries, treating all of their legs
     * as one direction.
     */
    public static ArrayList<SearchResultJourneyDetail> getFilteredReturnItinerary(
            ArrayList<SearchResultJourneyDetail> its, int maxLevelStop) {

        for (SearchResultJourneyDetail it : its) {
            it.isFilter = true;
            int totalFlightSize = it.getFlightDataList().size();
            int stop = getStopsInInt(it.getFlightDataList(), totalFlightSize);
            if (stop > maxLevelStop) {
                it.isFilter = false;
            }

        }

        return its;
    }

    /**
     * Concatenates the text of every MANUAL or MOBILE_APP message, each followed by a newline. The
     * result is an empty string when there are no messages or none match.
     */
    public static String getImportantMessage(List<MessageInfo> messages) {

        StringBuilder message = new StringBuilder("");
        if (!ListUtil.isEmpty(messages)) {
            for (int i = 0; i < messages.size(); i++) {
                MessageInfo mi = messages.get(i);
                if (mi.getMessageType().equalsIgnoreCase(MessageType.MANUAL.name())
                        || mi.getMessageType().equalsIgnoreCase(MessageType.MOBILE_APP.name())) {
                    message.append(mi.getMessage()).append("\n");
                }
            }
        }
        return message.toString();
    }

    // return true if difference is more then or equal to one hour
    public static boolean checkTimeDifferenceOfReturnJourney(
            SearchResultJourneyDetail selectedOneWayJourney,
            SearchResultJourneyDetail theJourneyBeingChecked) {
        // Defaults to false, so a missing journey or an empty leg list fails the check.
        boolean isTimeDifferenceCorrect = false;

        if (selectedOneWayJourney == null || theJourneyBeingChecked == null
                || ListUtil.isEmpty(selectedOneWayJourney.getFlightDataList())
                || ListUtil.isEmpty(theJourneyBeingChecked.getFlightDataList())) {
            return isTimeDifferenceCorrect;
        }

        List<FlightData> selectedOneWayJourneyFlightlegs =
                selectedOneWayJourney.getFlightDataList();

        List<FlightData> returnJourneyFlightLegs =
                theJourneyBeingChecked.getFlightDataList();


        // The candidate's first leg departure is compared with the selected journey's last leg
        // arrival.
        long incomingFlightDeparture =
                returnJourneyFlightLegs.get(0).getDepartureDetail().getTime()
                        .getTimeInMillis();

        // The arrival of the last leg of the selected journey marks when the onward trip ends.
        long outgoingFlightArrival =
                selectedOneWayJourneyFlightlegs
                        .get(selectedOneWayJourneyFlightlegs.size() - 1).getArrivalDetail()
                        .getTime().getTimeInMillis();

        // 60 * 60000 ms is one hour. For example, an arrival at 10:00 and a departure at 11:00
        // differ by exactly 3,600,000 ms and pass.
        boolean moreThanAnHour = incomingFlightDeparture - outgoingFlightArrival >= 60 * 60000;
        isTimeDifferenceCorrect = moreThanAnHour;

        return isTimeDifferenceCorrect;
    }

    /**
     * Same scan order as getSinglePersonMinPrice, but over whole-booking TOTAL fares read through
     * getTotalFare, so null fare details count as 0.
     */
    public static int getTotalMinFare(FlightSearchResponse flightResponse, boolean isDomestic) {

        if (flightResponse == null) {

            return 0;
        }
        // When the onward list is empty, the minimum stays 0.
        double minPrice = 0;

        if (flightResponse.getHasCombinedJourneys() != null
                && flightResponse.getHasCombinedJourneys()) {
            List<SearchResultJourneyDetail> sja = flightResponse.getCombinedJourneys();
            if (sja != null && !sja.isEmpty()) {
                SearchResultJourneyDetail sjd = sja.get(0);
                // The first combined journey seeds the minimum before the scan.
                minPrice = getTotalFare(sjd.getFares());
                for (SearchResultJourneyDetail s : sja) {
                    double currentFare = getTotalFare(s.getFares());
                    if (currentFare < minPrice) {
                        minPrice = currentFare;
                    }
                }
            }
            return (int) minPrice;
        }

        List<SearchResultJourneyDetail> onwardJourneys = flightResponse.getOnwardJourneys();
        if (!ListUtil.isEmpty(onwardJourneys)) {
            SearchResultJourneyDetail sjd = onwardJourneys.get(0);
            minPrice = getTotalFare(sjd.getFares());
            for (SearchResultJourneyDetail s : onwardJourneys) {
                double currentFare = getTotalFare(s.getFares());
                if (currentFare < minPrice) {
                    minPrice = currentFare;
                }
            }
        }

        if (flightResponse.getReturnJourneys() != null
                && !flightResponse.getReturnJourneys().isEmpty()) {
            for (SearchResultJourneyDetail s : flightResponse.getReturnJourneys()) {
                double currentFare = getTotalFare(s.getFares());
                if (currentFare < minPrice) {
                    minPrice = currentFare;
                }
            }
        }

        return (int) minPrice;
    }

    /**
     * Highest whole-booking TOTAL fare, starting from 0. Combined journeys alone decide it when
     * the flag is set; otherwise onward and return fares share one maximum.
     */
    public static int getTotalMaxFare(FlightSearchResponse flightResponse, boolean isDomestic) {

        if (flightResponse == null) {
            return 0;
        }

        double maxPrice = 0;

        if (flightResponse.getHasCombinedJourneys() != null
                && flightResponse.getHasCombinedJourneys()) {
            // Unlike getSinglePersonMaxPrice, this path checks for null and empty before
            // iterating.
            ArrayList<SearchResultJourneyDetail> sja = flightResponse.getCombinedJourneys();

            if (sja != null && !sja.isEmpty()) {
                SearchResultJourneyDetail s;
                for (int i = 0; i < sja.size(); i++) {
                    s = sja.get(i);

                    double currentPrice = getTotalFare(s.getFares());
                    if (currentPrice > maxPrice) {
                        maxPrice = currentPrice;
                    }
                }
            }
            return (int) maxPrice;
        }

        ArrayList<SearchResultJourneyDetail> onwardJourneys = flightResponse.getOnwardJourneys();

        if (!ListUtil.isEmpty(onwardJourneys)) {

            for (SearchResultJourneyDetail s : onwardJourneys) {
                double currentPrice = getTotalFare(s.getFares());
                if (currentPrice > maxPrice) {
                    maxPrice = currentPrice;
                }
            }
        }

        if (!ListUtil.isEmpty(flightResponse.getReturnJourneys())) {
            for (SearchResultJourneyDetail s : flightResponse.getReturnJourneys()) {
                double currentPrice = getTotalFare(s.getFares());
                if (currentPrice > maxPrice) {
                    maxPrice = currentPrice;
                }
            }
        }


        return (int) maxPrice;
    }

    // return true if difference is more then or equal to one hour
    public static boolean checkTimeDifferenceOfReturnJourney(boolean isRoundTrip, boolean isOneWay,
            ArrayList<FlightData> selectedOneWay, ArrayList<FlightData> theExpectedOne) {

        // Checks the gap between the selected onward leg list and a candidate return leg list.
        boolean isValid = true;

        // The check applies only to a round trip that is not one-way; anything else passes with
        // true.
        if (!isRoundTrip || isOneWay) {
            return isValid;
        }

        // On a round trip, an empty leg list on either side fails the check.
        if (ListUtil.isEmpty(theExpectedOne) || ListUtil.isEmpty(selectedOneWay)) {
            return false;
        }

        List<FlightData> oneList = selectedOneWay;

        List<FlightData> theList = theExpectedOne;


        long dep = theList.get(0).getDepartureDetail().getTime().getTimeInMillis();

        long depTime = oneList.get(oneList.size() - 1).getArrivalDetail().getTime()
                .getTimeInMillis();

        // Requires at least one hour (3,600,000 ms) between the last onward arrival and the first
        // return departure.
        boolean timeDiff = (dep - depTime) >= (60 * 60000);
        isValid = timeDiff;

        return isValid;

    }
}
