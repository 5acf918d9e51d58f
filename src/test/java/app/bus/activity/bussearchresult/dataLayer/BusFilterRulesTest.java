/*
 * Checks the filter, price range, stop, departure-tag and sort helpers directly on five journeys
 * built from JSON, with no screen involved. bus parses one journey through Util.parseGson, and the
 * static block fills BUSES once for the class. kept runs BusFilterProcessor.getFilteredResults
 * over BUSES and labels each journey it keeps by operator and departure time. filters gives a
 * fresh AppliedFilters whose price range already spans every fare, so each test narrows only the
 * rule it checks.
 */
package app.bus.activity.bussearchresult.dataLayer;

import static org.junit.Assert.assertEquals;

import app.bus.activity.bussearchresult.AppliedFilters;
import app.bus.sorter.BusDepartureSorter;
import app.bus.sorter.BusPriceSorter;
import app.bus.validation.BusValidationRules;
import app.util.Util;

import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.common.BusType;
import com.pelvevan.uapi.v2.bus.search.BusPickUpDropPoint;
import com.pelvevan.uapi.v2.bus.search.BusSearchResponse;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rules the result list rests on: bus type, departure time, price, operator and stop filters,
 * the price range, the departure tags and the sort order.
 */
@RunWith(RobolectricTestRunner.class)
public class BusFilterRulesTest {

    /** operator, type labels, departure HH:mm, fares, pickup stop */
    private static SearchResultJourneyDetail bus(String operator, String types, String departure, String fares, String pickup) {
        // Each comma-separated fare becomes one element of the fares array with a zero incentive.
        // A journey given two fares therefore has two elements, and the range and sort checks
        // below show that the lower one counts.
        StringBuilder fareJson = new StringBuilder();
        for (String fare : fares.split(",")) {
            fareJson.append(fareJson.length() == 0 ? "" : ",")
                    .append("{\"paxWiseFareDetail\":{\"ADULT\":{\"TOTAL\":{\"A\":").append(fare).append("},\"INCENTIVE\":{\"A\":0}}}}");
        }
        // The key joins operator and departure, so the two journeys of one operator get different
        // keys. Type labels become a JSON string array, every journey shares one day and a 23:59
        // arrival, and each bus has one pickup point and the same single drop point.
        String json = "{\"key\":\"" + operator + departure + "\",\"busDataList\":[{\"operatorName\":\"" + operator + "\",\"busTypeFilters\":["
                + "\"" + types.replace(",", "\",\"") + "\"],\"departureDetail\":{\"time\":\"2030-01-10 " + departure + ":00.000\"},"
                + "\"arrivalDetail\":{\"time\":\"2030-01-10 23:59:00.000\"},\"busStops\":{\"PICKUP\":[{\"name\":\"" + pickup
                + "\"}],\"DROP\":[{\"name\":\"Swargate\"}]}}],\"fares\":[" + fareJson + "]}";
        return Util.parseGson(SearchResultJourneyDetail.class, json);
    }

    /**
     * Shared by all tests and not changed after the static block; the sort checks work on a copy.
     */
    private static final List<SearchResultJourneyDetail> BUSES = new ArrayList<>();

    static {
        BUSES.add(bus("MSRTC Shivneri", "AC,SEATER", "06:00", "450", "Dadar East"));
        BUSES.add(bus("Neeta Travels", "AC,SLEEPER", "22:30", "900", "Sion Circle"));
        BUSES.add(bus("Neeta Travels", "NON AC,SEATER", "11:00", "350", "Dadar TT"));
        BUSES.add(bus("Purple Bus", "AC,SEMI SLEEPER", "14:15", "800,650", "Borivali Station"));
        BUSES.add(bus("Paulo Travels", "NON AC,SLEEPER,SEATER", "20:45", "700", "Sion Circle"));
    }

    private static List<String> kept(AppliedFilters filters) {
        List<String> out = new ArrayList<>();
        for (SearchResultJourneyDetail j : BusFilterProcessor.getFilteredResults(BUSES, filters)) {
            // Characters 11 to 15 of the departure time string are its HH:mm part, so a kept
            // journey reads like operator@06:00.
            out.add(j.getBusDataList().get(0).getOperatorName() + "@" + j.getBusDataList().get(0).getDepartureDetail().getTime().substring(11, 16));
        }
        return out;
    }

    private static AppliedFilters filters() {
        AppliedFilters filters = new AppliedFilters();
        // 350 and 900 are the lowest and highest fares in BUSES, so with the selected range equal
        // to the full range no journey is dropped on price.
        filters.minBusPrice = filters.selectedMinBusPrice = 350;
        filters.maxBusPrice = filters.selectedMaxBusPrice = 900;
        return filters;
    }

    @Test
    public void busTypes() {
        AppliedFilters f = filters();
        f.getFilteredBusTypes().add(BusType.SLEEPER);
        // Only the 22:30 AC sleeper is kept, not the 20:45 journey that also carries SLEEPER;
        // these expected lists fix exactly how the chosen types combine.
        assertEquals("[Neeta Travels@22:30]", kept(f).toString());
        f.getFilteredBusTypes().add(BusType.SEATER);
        // With SEATER added, the result moves to the one journey labelled both sleeper and seater.
        assertEquals("[Paulo Travels@20:45]", kept(f).toString());
        f.getFilteredBusTypes().remove(BusType.SLEEPER);
        f.getFilteredBusTypes().add(BusType.NONAC);
        // SEATER with NONAC keeps the two non-AC journeys, both with seater labels, and results
        // keep the input order of BUSES.
        assertEquals("[Neeta Travels@11:00, Paulo Travels@20:45]", kept(f).toString());
        f.getFilteredBusTypes().add(BusType.AC);
        // Adding AC brings back the 06:00 and 14:15 AC journeys, while the 22:30 AC sleeper stays
        // out.
        assertEquals("[MSRTC Shivneri@06:00, Neeta Travels@11:00, Purple Bus@14:15, Paulo Travels@20:45]", kept(f).toString());
    }

    @Test
    public void departureBandsPriceOperatorsAndStops() {
        AppliedFilters f = filters();
        f.getFilteredBusTimings().add(BusTiming.BEFORE10AM);
        f.getFilteredBusTimings().add(BusTiming.BEFORE12AM);
        // The two bands keep 06:00, 22:30 and 20:45 and drop the 11:00 and 14:15 journeys.
        assertEquals("[MSRTC Shivneri@06:00, Neeta Travels@22:30, Paulo Travels@20:45]", kept(f).toString());

        f = filters();
        f.selectedMinBusPrice = 450;
        f.selectedMaxBusPrice = 700;
        // A selected range of 450 to 700 drops the 350 and 900 journeys. It keeps the two-fare
        // journey, whose 650 fare lies inside the range though its 800 fare does not.
        assertEquals("[MSRTC Shivneri@06:00, Purple Bus@14:15, Paulo Travels@20:45]", kept(f).toString());

        f = filters();
        // The operator key is the name in lower case without spaces, and it keeps both journeys of
        // that operator.
        f.getFilteredBusOperators().add("neetatravels");
        assertEquals("[Neeta Travels@22:30, Neeta Travels@11:00]", kept(f).toString());

        // stop names match on their first nine letters: "Dadar TT" and "Dadar East" differ
        f = filters();
        f.getFilteredBusPickupPoints().add(new BusPickUpDropPoint("sion circle", 0));
        // The lower-case filter name still matches both journeys picked up at Sion Circle.
        assertEquals("[Neeta Travels@22:30, Paulo Travels@20:45]", kept(f).toString());
    }

    @Test
    public void priceRangeTagsAndSortOrder() {
        BusSearchResponse response = Util.parseGson(BusSearchResponse.class, "{\"journeys\":{\"ONEWAY\":[]}}");
        // The parsed response has an empty ONEWAY list, which is filled with BUSES so the
        // processors read them under that key.
        response.getJourneys().get("ONEWAY").addAll(BUSES);
        // the range runs over each bus's cheapest fare (Purple Bus: 650, not its first fare 800)
        assertEquals("[350.0, 900.0]", BusDataProcessor.getMinMaxPrice(response, "ONEWAY").toString());
        // Five journeys yield four pickup names in alphabetical order, because Sion Circle occurs
        // twice and is listed once.
        assertEquals("[Borivali Station, Dadar East, Dadar TT, Sion Circle]",
                names(BusDataProcessor.getBusStops(response, "ONEWAY", BusStopType.PICKUP)));

        AppliedFilters none = filters();
        // With no filters, 11:00 and 14:15 fall in 10am-3pm, 20:45 and 22:30 fall in After 8pm,
        // and 06:00 falls in Before 10am. counts uses a TreeMap so the keys print in a fixed
        // order.
        assertEquals("{10am-3pm=2, After 8pm=2, Before 10am=1}",
                counts(BusDataProcessor.getSearchResultList(response, "ONEWAY", none).getDepartureTimeTagMap()));

        List<SearchResultJourneyDetail> sorted = new ArrayList<>(BUSES);
        // false sorts cheapest first by minimum price, and true reverses it.
        Collections.sort(sorted, new BusPriceSorter(false));
        assertEquals("350.0 450.0 650.0 700.0 900.0", prices(sorted));
        Collections.sort(sorted, new BusPriceSorter(true));
        assertEquals("900.0 700.0 650.0 450.0 350.0", prices(sorted));
        Collections.sort(sorted, new BusDepartureSorter(false));
        // Departure order is 06:00, 11:00, 14:15, 20:45, 22:30, which prints the fares 450, 350,
        // 650, 700, 900.
        assertEquals("450.0 350.0 650.0 700.0 900.0", prices(sorted));
    }

    private static String names(List<BusPickUpDropPoint> points) {
        List<String> out = new ArrayList<>();
        for (BusPickUpDropPoint p : points) out.add(p.getPickUpDropPoint());
        return out.toString();
    }

    private static String counts(java.util.Map<String, List<SearchResultJourneyDetail>> tags) {
        java.util.Map<String, Integer> out = new java.util.TreeMap<>();
        for (java.util.Map.Entry<String, List<SearchResultJourneyDetail>> e : tags.entrySet()) out.put(e.getKey(), e.getValue().size());
        return out.toString();
    }

    private static String prices(List<SearchResultJourneyDetail> list) {
        StringBuilder out = new StringBuilder();
        for (SearchResultJourneyDetail j : list) out.append(out.length() == 0 ? "" : " ").append(j.getMinPriceWithoutFormatting());
        return out.toString();
    }

    @Test
    public void searchQueryFieldReplaced() {
        // Replaces one field of the pipe-separated query: with 1 and 5, the first field a becomes
        // 5 and the rest is unchanged.
        assertEquals("5|b|c", BusValidationRules.getBusSearchQuery("a|b|c", 1, 5));
    }
}
