/*
 * Validates and summarizes flight search requests, and sizes search responses. The two constants
 * index the sector info list: the onward sector is at 0 and, on a round trip, the return sector is
 * at 1. isRouteComplete runs the route checks in order: the list must be present with enough
 * sectors, each sector needs both ends, the two ends must differ, and then validateTravellingDates
 * checks the dates. validateTravellingDates indexes the list directly, so it relies on those
 * earlier checks. Other helpers build pax maps and passenger text, and convert round-trip flight
 * details.
 */
package app.flight.util;

import app.flight.searchboxdiscounted.response.FlightDetail;
import app.util.DateUtil;
import app.util.ListUtil;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.common.SectorInfo;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.flight.search.FlightSearchResponse;
import com.pelvevan.uapi.flight.search.RTFlightDetails;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FlightSearchUtil {

    /**
     * Positions in the request's sector info list, used by every sector lookup below.
     */
    public static final int ONWARD_SECTOR_INFO = 0;
    public static final int RETURN_SECTOR_INFO = 1;

    /**
     * Builds a map with all three passenger types set, so later lookups by type always find an
     * entry.
     */
    public static HashMap<PaxType, Integer> getDefaultPaxMap(int intialAdult, int initialChild,
            int initialInfant) {
        HashMap<PaxType, Integer> mPaxWiseCount = new HashMap<PaxType, Integer>();
        mPaxWiseCount.put(PaxType.ADULT, intialAdult);
        mPaxWiseCount.put(PaxType.CHILD, initialChild);
        mPaxWiseCount.put(PaxType.INFANT, initialInfant);

        return mPaxWiseCount;

    }

    /**
     * Always uses the singular words. For example, 2 adults, 0 children and 1 infant give "2
     * Adult, 1 Infant".
     */
    public static String getPassengerStrings(FlightSearchRequest sr) {
        int adults = sr.getPaxCount(PaxType.ADULT);
        int child = sr.getPaxCount(PaxType.CHILD);
        int infant = sr.getPaxCount(PaxType.INFANT);
        if (child > 0 && infant > 0)
            return adults + " Adult, " + child + " Child, " + infant + " Infant";
        else if (child > 0) {
            return adults + " Adult, " + child + " Child";
        } else if (infant > 0) {
            return adults + " Adult, " + infant + " Infant";
        } else {
            return adults + " Adult";
        }
    }

    /**
     * Sum of the adult, child and infant counts from the request.
     */
    public static int getPassengerCount(FlightSearchRequest sr) {
        int infant = sr.getPaxCount(PaxType.INFANT);
        int adult = sr.getPaxCount(PaxType.ADULT);
        int child = sr.getPaxCount(PaxType.CHILD);
        return infant + adult + child;
    }

    /**
     * Creates the return sector by swapping the onward source and destination and adding the given
     * date.
     */
    public static SectorInfo getReturnSectorInfo(SectorInfo sectorInfoForOneWay,
            Date returnJourneyDate) {
        return new SectorInfo(sectorInfoForOneWay.getDestination(),
                        sectorInfoForOneWay.getSource(), returnJourneyDate);
    }

    /**
     * Treats exactly two sectors as a round trip; zero, one or three or more sectors are not.
     */
    public static boolean isRoundTrip(FlightSearchRequest sr) {

        if (ListUtil.isEmpty(sr.getSectorInfoList())) {
            return false;
        }

        if (sr.getSectorInfoList().size() == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rules: at least one adult, adults plus children at most 9, and no more infants than adults.
     * Infants do not count toward the nine.
     */
    public static boolean isPassengercountValid(FlightSearchRequest sr) {

        if (sr.getPaxCount(PaxType.ADULT) <= 0) {
            return false;
        }

        if ((sr.getPaxCount(PaxType.ADULT) + sr.getPaxCount(PaxType.CHILD) + sr
                .getPaxCount(PaxType.INFANT)) <= 0) {
            return false;
        }

        // For example, 5 adults and 4 children pass, while 5 adults and 5 children fail.
        if (((sr.getPaxCount(PaxType.ADULT) + sr.getPaxCount(PaxType.CHILD)) > 9)) {
            return false;
        }

        // Each infant needs an adult, so 2 adults with 3 infants fail.
        if (sr.getPaxCount(PaxType.ADULT) < sr.getPaxCount(PaxType.INFANT)) {
            return false;
        }

        return true;
    }

    /**
     * Sector-count checks come first so that the index lookups below stay within bounds.
     */
    public static boolean isRouteComplete(FlightSearchRequest sr, boolean isRoundTrip) {

        if (ListUtil.isEmpty(sr.getSectorInfoList())) {
            return false;
        } else if (isRoundTrip && sr.getSectorInfoList().size() < 2) {
            return false;
        } else if (sr.getSectorInfoList().size() == 0) {
            return false;
        }

        // Both ends of the onward sector must be set before their codes are read below.
        if (!validateSectorInfo(sr.getSectorInfoList().get(FlightSearchUtil.ONWARD_SECTOR_INFO))) {
            return false;
        }

        if (isRoundTrip
                && !validateSectorInfo(sr.getSectorInfoList().get(
                        FlightSearchUtil.RETURN_SECTOR_INFO))) {
            return false;
        }


        // Same source and destination code, ignoring case, makes the route incomplete.
        if (sr.getSectorInfoList().get(FlightSearchUtil.ONWARD_SECTOR_INFO).getSource().getCode()
                .equalsIgnoreCase(
                        sr.getSectorInfoList().get(FlightSearchUtil.ONWARD_SECTOR_INFO)
                                .getDestination().getCode())) {
            return false;
        }

        if (isRoundTrip
                && (sr.getSectorInfoList().get(FlightSearchUtil.RETURN_SECTOR_INFO).getSource()
                        .getCode()
                        .equalsIgnoreCase(sr.getSectorInfoList()
                                .get(FlightSearchUtil.RETURN_SECTOR_INFO).getDestination().getCode())))

        {
            return false;
        }

        // Dates are checked last and only reached once both sectors have passed.
        return validateTravellingDates(sr, isRoundTrip);
    }

    /**
     * Uses the combined list when the combined flag is set, and otherwise the onward list only.
     */
    public static boolean hasFlights(FlightSearchResponse flightResponse) {
        if (flightResponse == null) {
            return false;
        }

        // The combined flag is a Boolean, so it is null-checked before unboxing.
        if (flightResponse.getHasCombinedJourneys() != null
                && flightResponse.getHasCombinedJourneys()) {
            return !ListUtil.isEmpty(flightResponse.getCombinedJourneys());
        }

        return !ListUtil.isEmpty(flightResponse.getOnwardJourneys());
    }

    /**
     * Adds the sizes of all three lists, skipping any that are null, whatever the combined flag
     * says.
     */
    public static int flightResultCount(FlightSearchResponse flightResponse) {

        if (flightResponse == null)
            return 0;
        int size = 0;

        if (flightResponse.getOnwardJourneys() != null)
            size = flightResponse.getOnwardJourneys().size();

        if (flightResponse.getReturnJourneys() != null)
            size += flightResponse.getReturnJourneys().size();

        if (flightResponse.getCombinedJourneys() != null)
            size += flightResponse.getCombinedJourneys().size();

        return size;
    }

    /**
     * Each sector date is passed with today's date to DateUtil's date-only comparison with the
     * flag false. On a round trip the return date is also compared against the onward date.
     */
    public static boolean validateTravellingDates(FlightSearchRequest sr, boolean isRoundTrip) {

        if (!DateUtil.isFirstDateBeforeSecondDateExcludingTime(new Date(),
                sr.getSectorInfoList().get(ONWARD_SECTOR_INFO).getDate(), false)) {
            return false;
        }

        if (isRoundTrip
                && !DateUtil.isFirstDateBeforeSecondDateExcludingTime(new Date(), sr
                        .getSectorInfoList().get(RETURN_SECTOR_INFO).getDate(), false)) {
            return false;
        }

        // The onward date is compared with the return date, so the order of the two sectors is
        // checked too.
        if (isRoundTrip
                && !DateUtil.isFirstDateBeforeSecondDateExcludingTime(sr.getSectorInfoList()
                        .get(ONWARD_SECTOR_INFO).getDate(), sr.getSectorInfoList().get(
                        RETURN_SECTOR_INFO).getDate(), false)) {
            return false;
        }

        return true;
    }

    /**
     * Only checks that both ends are non-null, not their codes.
     */
    public static boolean validateSectorInfo(SectorInfo sectorInfo) {
        return sectorInfo.getSource() != null && sectorInfo.getDestination() != null;
    }

    /**
     * Maps each RTFlightDetails to a FlightDetail in the same order and returns an empty list for
     * null or empty input.
     */
    public static List<FlightDetail> convert(List<RTFlightDetails> freeFlightDetails,
            boolean iscomnbined) {
        List<FlightDetail> flightDetails = new ArrayList<FlightDetail>();
        if (freeFlightDetails != null && !ListUtil.isEmpty(freeFlightDetails)) {
            for (int i = 0; i < freeFlightDetails.size(); i++) {
                RTFlightDetails ff = freeFlightDetails.get(i);
                // Both booleans are turned into the strings "true" or "false" by string
                // concatenation.
                FlightDetail det =
                        new FlightDetail(ff.getFlightKey(), ff.getCarrier(), ff.isCombined() + "",
                                iscomnbined + "", ff.getFare(), ff.getKey());
                flightDetails.add(det);
            }
        }
        return flightDetails;
    }
}
