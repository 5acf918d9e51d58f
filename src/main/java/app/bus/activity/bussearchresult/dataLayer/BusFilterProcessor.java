/*
 * Applies the user's chosen filters to a list of journeys and returns the journeys that pass.
 * getFilteredResults runs each check in a fixed order and drops a journey at the first check that
 * fails. Each check reads only the journey's first bus data entry: its type tags, departure time,
 * operator name or stops, plus the journey's unformatted minimum price. When no filter is applied,
 * the input is copied through unchanged.
 */
package app.bus.activity.bussearchresult.dataLayer;

import app.bus.activity.bussearchresult.AppliedFilters;
import app.util.DateUtil;

import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.common.BusType;
import com.pelvevan.uapi.v2.bus.search.BusPickUpDropPoint;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class BusFilterProcessor {
    /**
     * Bus type, timing, operator, pickup and drop checks run only when their own flag is set. The
     * fare check has no flag and runs on every journey once any filter is on. A journey is kept
     * only if every check that runs passes.
     */
    public static List<SearchResultJourneyDetail> getFilteredResults(List<SearchResultJourneyDetail> localList, AppliedFilters appliedFilters) {
        List<SearchResultJourneyDetail> filteredList = new ArrayList<>();

        if (appliedFilters.isFilterApplied()) {
            filteredList.clear();
            for (SearchResultJourneyDetail current : localList) {
                if (appliedFilters.isBusTypesFilterApplied() && !checkBusTypeFilter(current, appliedFilters.getFilteredBusTypes())) {
                    continue;
                }
                if (appliedFilters.isBusTimingsFilterApplied() && !checkDepartureTimeFilter(current, appliedFilters.getFilteredBusTimings())) {
                    continue;
                }
                if (!checkBusFareFilter(current, appliedFilters)) {
                    continue;
                }
                if (appliedFilters.isBusOperatorsFilterApplied() && !checkOperatorFilter(current, appliedFilters.getFilteredBusOperators())) {
                    continue;
                }
                if (appliedFilters.isBusPickupPointsApplied() && !checkBusPickUpDropFilter(current, appliedFilters.getFilteredBusPickupPoints(), BusStopType.PICKUP)) {
                    continue;
                }
                if (appliedFilters.isBusDropPointsApplied() && !checkBusPickUpDropFilter(current, appliedFilters.getFilteredBusDropPoints(), BusStopType.DROP)) {
                    continue;
                }

                filteredList.add(current);
            }
        } else {
            filteredList.addAll(localList);
        }

        return filteredList;
    }

    /**
     * Checks seat category first and AC type second. If both seater and sleeper are selected, the
     * bus needs both kinds of tag. If only one is selected, the bus needs that kind alone, with
     * semi-sleeper counted as seater. If AC or NONAC is selected, the final answer is whether the
     * bus's AC class is among those selected. For example, selecting {SLEEPER, AC} keeps a bus
     * tagged only sleeper and AC, and rejects one tagged both sleeper and seater. With no seat
     * type and no AC type selected, it returns true.
     */
    private static boolean checkBusTypeFilter(SearchResultJourneyDetail busJourney, Set<BusType> busTypes) {
        boolean checkBusTypes = true;
        // Selecting both AC and NONAC places no restriction on AC type.
        if (busTypes.contains(BusType.AC) && busTypes.contains(BusType.NONAC)) {
            checkBusTypes = true;
        }
        if (busTypes.contains(BusType.SEATER) && busTypes.contains(BusType.SLEEPER)) {
            checkBusTypes = checkBothSleeperAndSeater(busJourney.getBusDataList().get(0).getBusTypeFilters());
            if (!checkBusTypes) {
                return false;
            }
        } else if (busTypes.contains(BusType.SLEEPER)) {
            checkBusTypes = checkBusSleeper(busJourney.getBusDataList().get(0).getBusTypeFilters());
            if (!checkBusTypes) {
                return false;
            }
        } else if (busTypes.contains(BusType.SEATER)) {
            checkBusTypes = checkBusSeater(busJourney.getBusDataList().get(0).getBusTypeFilters());
            if (!checkBusTypes) {
                return false;
            }
        }

        if (busTypes.contains(BusType.AC) || busTypes.contains(BusType.NONAC)) {
            if (isACBusType(busJourney.getBusDataList().get(0).getBusTypeFilters())) {
                return busTypes.contains(BusType.AC);
            } else {
                return busTypes.contains(BusType.NONAC);
            }
        }

        return checkBusTypes;
    }

    /**
     * Normalises the operator name to lower case with dots and spaces removed, so "Ab. Cd" becomes
     * "abcd". The selected set must hold keys in that same form.
     */
    private static boolean checkOperatorFilter(SearchResultJourneyDetail busJourney, Set<String> selectedOperators) {
        return selectedOperators.contains(
                busJourney.getBusDataList().get(0).getOperatorName().toLowerCase().replace(".", "").replace(" ", ""));
    }

    /**
     * Both bounds are inclusive, and the price string is parsed on each comparison. A price that
     * does not parse throws out of getFilteredResults.
     */
    private static boolean checkBusFareFilter(SearchResultJourneyDetail busJourney, AppliedFilters appliedFilters) {
        return ((Double.parseDouble(busJourney.getMinPriceWithoutFormatting()) >= appliedFilters.selectedMinBusPrice)
                && (Double.parseDouble(busJourney.getMinPriceWithoutFormatting()) <= appliedFilters.selectedMaxBusPrice));
    }

    /**
     * Uses only the departure hour from Date.getHours and ignores minutes, so 10:30 falls under
     * BEFORE3PM and 20:45 under BEFORE12AM. The selected buckets are combined with OR.
     */
    private static boolean checkDepartureTimeFilter(SearchResultJourneyDetail busJourney, Set<BusTiming> busTiming) {

        Date busDepartureTime = DateUtil.extractTimeFromTimeStamp(busJourney.getBusDataList().get(0).
                getDepartureDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS");

        return (busTiming.contains(BusTiming.BEFORE10AM) &&
                busDepartureTime.getHours() < 10)
                ||
                (busTiming.contains(BusTiming.BEFORE3PM) &&
                        (busDepartureTime.getHours() >= 10 &&
                                busDepartureTime.getHours() < 15))
                ||
                (busTiming.contains(BusTiming.BEFORE8PM) &&
                        (busDepartureTime.getHours() >= 15 &&
                                busDepartureTime.getHours() < 20))
                ||
                (busTiming.contains(BusTiming.BEFORE12AM) &&
                        (busDepartureTime.getHours() >= 20));
    }

    /**
     * Reuses one probe object, setting the lower-cased name of each stop of the given type in
     * turn, and returns true at the first stop the selected set contains. Whether a probe matches
     * depends on how that Set compares BusPickUpDropPoint objects.
     */
    private static boolean checkBusPickUpDropFilter(SearchResultJourneyDetail busJourney, Set<BusPickUpDropPoint> busPickUpDropPoints, BusStopType busStopType) {
        BusPickUpDropPoint busPickUpDropPoint = new BusPickUpDropPoint();
        List<BusStop> busStops = busJourney.getBusDataList().get(0).getBusStops().get(busStopType);

        for (BusStop stop : busStops) {
            busPickUpDropPoint.setPickUpDropPoint(stop.getName().toLowerCase());
            if (busPickUpDropPoints.contains(busPickUpDropPoint)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True only when the tags include sleeper and also seater or semi-sleeper.
     */
    private static boolean checkBothSleeperAndSeater(List<String> busTypeFilters) {
        if (busTypeFilters.contains(BusType.SLEEPER.displayName())) {
            if (busTypeFilters.contains(BusType.SEATER.displayName()) ||
                    busTypeFilters.contains(BusType.SEMI_SLEEPER.displayName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for a sleeper tag with no seater or semi-sleeper tag, so mixed buses fail a
     * sleeper-only filter.
     */
    private static boolean checkBusSleeper(List<String> busTypeFilters) {
        if (checkBusSeater(busTypeFilters)) {
            return false;
        } else {
            return (busTypeFilters.contains(BusType.SLEEPER.displayName()));
        }
    }

    /**
     * Semi-sleeper counts as a seater here.
     */
    private static boolean checkBusSeater(List<String> busTypeFilters) {
        return (busTypeFilters.contains(BusType.SEATER.displayName()) ||
                busTypeFilters.contains(BusType.SEMI_SLEEPER.displayName()));
    }

    /**
     * A NONAC tag wins over an AC tag, so a bus tagged with both counts as non-AC.
     */
    private static boolean isACBusType(List<String> busTypeFilters) {
        if (busTypeFilters.contains(BusType.NONAC.displayName())) {
            return false;
        } else {
            return (busTypeFilters.contains(BusType.AC.displayName()));
        }
    }
}
