// Backend stand-in, endpoints of the flight part (HttpLinks.LINK; the letter keys of the app's
// com.pelvevan.uapi flight models):
//   AUTO_COMPLETE_API        GET /apiv2/flight/airports-auto/{text} -> {airportList:[EndPointDesc]}: airports
//                            whose code, name or city starts with the text
//   LOW_FARE_DESTINATION     GET /mobile/GET_LOW_FARE_DESTINATION?source= -> [{source, destination (code),
//                            destAirport (name), fare, date}]: the cheapest adult fare of each route from the
//                            source in the next 30 days
//   SEARCH_AIRLINE_LIST      GET /apiv2/flight/search-airline-list?data=FlightSearchRequest -> {carrierSearchList:
//                            [{carriers:[{A,B}]}]}: one group per carrier flying the route
//   FLIGHT_SEARCH            GET /apiv2/flight/search?data= (B = the carrier group) -> {A onward, B return (a
//                            domestic round trip), C combined (an international round trip), E isDomestic}: the
//                            carrier's flights of the route on the date, priced for the passenger count
//   FLIGHT_SEARCH_DISCOUNTED GET /apiv2/flight/rt-search?data= -> {A onward, B return}: per carrier flying both
//                            ways on a domestic route, each leg at the round-trip fare (5% off; kept as a
//                            journey "<key>_RT"); none abroad
//   FARE_RULE                GET /apiv2/flight/fare-rule/{base64 journey key}/{ONWARD|RETURN} -> {fareRules}
//   FARE_ALERT               /bdo action1=AJAX_STORE_FARE_ALERT_REQUEST: keeps the alert (fareAlerts)
//   BOOKING_REPRICING        POST /apiv2/flight/review {flightKeys} -> FlightReviewResponse: the journeys priced
//                            together as a new itinerary (A itinerary key, B review key, C legs, D fares, H
//                            insurance plan, L search query (a sector a direction), M add-on keys, O titles,
//                            promo segments, Z conditions: blocking offered when every journey allows it)
//   BOOKING_REPRICING_LATER  GET /apiv2/flight/review/{base64 review key} -> the itinerary priced again
//   PROMO_FARE               POST /apiv2/flight/promo-fare {itineraryKey, promoCodeDetail:[{segmentKey, type}]}
//                            -> the review at the promo fare (a share of the adult base fare off) with a
//                            message a segment
//   INSURANCE_AMOUNT_VALIDATION POST /apiv2/common/insurance-validation {code, itinerarykey, passengers,
//                            returnDate} -> {fee, passengers}
//   MEALS_BAGGAGE            POST /apiv2/flight/ssr/prebook/v2 {flightItineraryKey, ssrTypeSegMap} -> {A: meals,
//                            extra baggage and the seat map (sold seats booked) of each asked leg}
//   FLIGHT_BLOCK             POST /apiv2/flight/block/{base64 itinerary key} -> {U, A: minutes held}
//   BOOKING_REQUEST          POST /apiv2/flight/book: checks the itinerary and one traveller a seat and keeps the
//                            travellers and the insurance; the order itself is the payment stand-in's (answers
//                            null: next route), which holds a booking with isBlock unpaid (blocked)
//   FLIGHT_ORDER_DETAIL      GET /apiv2/booking/retrieve/{ref} of the payment stand-in's FLIGHT orders ->
//                            OrderDetail: IN_PROGRESS while unpaid (BLOCKED: held to pay later), CONFIRMED
//                            (PNR, tickets) once paid; the fare's parts, INSURANCE, ADDON, PAYMENT_FEE, TOTAL
//   REPRICE_BEFORE_POST_BOOKING GET /apiv2/flight/reprice-before-confirmation/{ref} of an order blocked here ->
//                            {U}: the fare holds while it is held (the orders part answers its own orders)
//   GST_INFO                 GET /apiv2/dashboard/account/gst-info -> {gstNoToState}: the user's saved GST details
// Data: seven airports, four carriers, the daily flights of each served route (a one-stop flight as two
// legs); the fare of a flight rises by 2% a day inside 14 days of departure. Journeys a search
// answers and itineraries a review prices are kept by key.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FlightEndpoints implements Endpoints {

    /** code, name, city, country. */
    static final String[][] AIRPORTS = {
            {"DEL", "New Delhi", "New Delhi", "India"},
            {"BOM", "Mumbai", "Mumbai", "India"},
            {"BLR", "Bengaluru", "Bengaluru", "India"},
            {"GOI", "Goa", "Goa", "India"},
            {"MAA", "Chennai", "Chennai", "India"},
            {"DXB", "Dubai", "Dubai", "United Arab Emirates"},
            {"SIN", "Singapore", "Singapore", "Singapore"},
    };

    static final String[][] CARRIERS = {
            {"6E", "IndiGo"}, {"AI", "Air India"}, {"UK", "Vistara"}, {"EK", "Emirates"},
    };

    /**
     * Daily flights: from, to, carrier, number, departure HHmm, minutes in the air (each leg), via
     * (one stop) or null, minutes on the ground there, adult base fare, refundable.
     */
    static final Object[][] FLIGHTS = {
            {"DEL", "BOM", "6E", "201", 610, 130, null, 0, 4200, false},
            {"DEL", "BOM", "AI", "865", 900, 135, null, 0, 5100, true},
            {"DEL", "BOM", "UK", "955", 1930, 140, null, 0, 5600, true},
            {"DEL", "BOM", "6E", "5321", 1415, 150, "BLR", 75, 3800, false},
            {"BOM", "DEL", "6E", "202", 820, 130, null, 0, 4300, false},
            {"BOM", "DEL", "AI", "866", 1240, 135, null, 0, 5000, true},
            {"BOM", "DEL", "UK", "956", 2110, 140, null, 0, 5700, true},
            {"DEL", "GOI", "6E", "331", 700, 160, null, 0, 4900, false},
            {"GOI", "DEL", "6E", "332", 1130, 165, null, 0, 5200, false},
            {"BOM", "GOI", "AI", "663", 1010, 70, null, 0, 2600, true},
            {"GOI", "BOM", "AI", "664", 1500, 70, null, 0, 2700, true},
            {"BLR", "MAA", "6E", "551", 930, 55, null, 0, 2100, false},
            {"MAA", "BLR", "6E", "552", 1800, 55, null, 0, 2200, false},
            {"DEL", "DXB", "EK", "511", 430, 220, null, 0, 14500, true},
            {"DEL", "DXB", "AI", "995", 2015, 225, null, 0, 12800, false},
            {"DXB", "DEL", "EK", "512", 1000, 200, null, 0, 15000, true},
            {"DXB", "DEL", "AI", "996", 2330, 205, null, 0, 13100, false},
            {"BOM", "SIN", "AI", "342", 2340, 335, null, 0, 18900, true},
            {"SIN", "BOM", "AI", "343", 845, 340, null, 0, 19400, true},
    };

    /** Journeys answered by a search, by key (JourneyDetail JSON, with "_pax" and "_price"). */
    public final Map<String, JsonObject> journeys = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());
    /** Fare alerts stored: source, destination, onward date, target fare. */
    public final List<Map<String, String>> fareAlerts = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    @Override
    public void register(Routes routes) {
        routes.get("/apiv2/flight/airports-auto/*", this::autoComplete);
        routes.on(null, null, "/mobile/GET_LOW_FARE_DESTINATION", this::lowFare);
        routes.get("/apiv2/flight/search-airline-list", this::airlineList);
        routes.on(null, null, "/apiv2/flight/search", this::search);
        routes.on(null, null, "/apiv2/flight/rt-search", this::discountedSearch);
        routes.get("/apiv2/flight/fare-rule/*", this::fareRule);
        routes.on(null, null, "/bdo", this::bdo);
        routes.post("/apiv2/flight/review", this::review);
        routes.get("/apiv2/flight/review/*", this::reviewAgain);
        routes.post("/apiv2/flight/promo-fare", this::promoFare);
        routes.post("/apiv2/common/insurance-validation", this::insuranceValidation);
        routes.post("/apiv2/flight/ssr/prebook/v2", this::addOns);
        routes.post("/apiv2/flight/block/*", this::block);
        routes.post("/apiv2/flight/book", this::book);
        routes.get("/apiv2/booking/retrieve/*", this::retrieve);
        routes.get("/apiv2/flight/reprice-before-confirmation/*", this::repriceBlocked);
        routes.get("/apiv2/dashboard/account/gst-info", this::gstInfo);
    }

    // ------------------------------------------------------------------------------ airports

    static String[] airport(String code) {
        for (String[] a : AIRPORTS) {
            if (a[0].equalsIgnoreCase(code)) return a;
        }
        return null;
    }

    /** Both airports in India. */
    static boolean domestic(String from, String to) {
        return "India".equals(airport(from)[3]) && "India".equals(airport(to)[3]);
    }

    static String carrierName(String code) {
        for (String[] c : CARRIERS) {
            if (c[0].equals(code)) return c[1];
        }
        return code;
    }

    /** EndPointDesc: A code, B name, C country, D city. */
    static JsonObject endPoint(String[] a) {
        JsonObject o = new JsonObject();
        o.addProperty("A", a[0]);
        o.addProperty("B", a[1]);
        o.addProperty("C", a[3]);
        o.addProperty("D", a[2]);
        return o;
    }

    private Response autoComplete(Request r) throws Exception {
        String text = java.net.URLDecoder.decode(r.path.substring("/apiv2/flight/airports-auto/".length()), "UTF-8")
                .trim().toLowerCase(Locale.ENGLISH);
        JsonArray list = new JsonArray();
        for (String[] a : AIRPORTS) {
            if (!text.isEmpty() && (a[0].toLowerCase().startsWith(text) || a[1].toLowerCase().startsWith(text)
                    || a[2].toLowerCase().startsWith(text))) {
                list.add(endPoint(a));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("airportList", list);
        return Response.json(answer.toString());
    }

    private Response lowFare(Request r) {
        String source = r.param("source");
        Map<String, JsonObject> cheapest = new LinkedHashMap<>();
        Calendar day = today();
        for (int d = 1; d <= 30; d++) {
            day.add(Calendar.DATE, 1);
            for (Object[] f : FLIGHTS) {
                if (!((String) f[0]).equalsIgnoreCase(source)) continue;
                double fare = adultBase(f, day);
                JsonObject best = cheapest.get((String) f[1]);
                if (best == null || best.get("fare").getAsDouble() > fare) {
                    JsonObject o = new JsonObject();
                    o.addProperty("source", (String) f[0]);
                    o.addProperty("destination", (String) f[1]);
                    o.addProperty("destAirport", airport((String) f[1])[2]);
                    o.addProperty("fare", fare);
                    o.addProperty("date", dayString(day));
                    cheapest.put((String) f[1], o);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : cheapest.values()) list.add(o);
        return Response.json(list.toString());
    }

    // ------------------------------------------------------------------------------ search

    /** The search request of the "data" parameter (or of the body), or null. */
    private static JsonObject searchRequest(Request r) {
        JsonObject o = object(r.param("data"));
        return o != null ? o : object(r.body);
    }

    private static List<String> carriersOfRoute(String from, String to) {
        Set<String> carriers = new LinkedHashSet<>();
        for (Object[] f : FLIGHTS) {
            if (f[0].equals(from) && f[1].equals(to)) carriers.add((String) f[2]);
        }
        return new ArrayList<>(carriers);
    }

    private Response airlineList(Request r) {
        JsonObject req = searchRequest(r);
        JsonArray groups = new JsonArray();
        if (req != null) {
            JsonObject sector = sectors(req).get(0).getAsJsonObject();
            for (String code : carriersOfRoute(code(sector, "A"), code(sector, "B"))) {
                JsonObject carrier = new JsonObject();
                carrier.addProperty("A", code);
                carrier.addProperty("B", carrierName(code));
                JsonArray carriers = new JsonArray();
                carriers.add(carrier);
                JsonObject group = new JsonObject();
                group.add("carriers", carriers);
                group.addProperty("isOfflineSearch", false);
                groups.add(group);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("U", true);
        answer.add("carrierSearchList", groups);
        return Response.json(answer.toString());
    }

    private synchronized Response search(Request r) throws ParseException {
        JsonObject req = searchRequest(r);
        if (req == null) return Response.json("{\"U\":false,\"W\":{\"detail\":\"No search request\"}}");
        JsonArray sectors = sectors(req);
        int[] pax = pax(req);
        Set<String> carriers = preferred(req);
        JsonObject onward = sectors.get(0).getAsJsonObject();
        String from = code(onward, "A"), to = code(onward, "B");
        boolean domestic = domestic(from, to);
        Calendar out = date(onward);
        JsonObject answer = new JsonObject();
        answer.addProperty("U", true);
        answer.addProperty("E", domestic);
        JsonArray onwardList = new JsonArray(), returnList = new JsonArray(), combined = new JsonArray();
        if (sectors.size() > 1 && !domestic) {
            Calendar back = date(sectors.get(1).getAsJsonObject());
            for (Object[] f : flights(from, to, carriers)) {
                for (Object[] g : flights(to, from, Collections.singleton((String) f[2]))) {
                    combined.add(published(journey(new Object[][]{f, g}, new Calendar[]{out, back}, pax)));
                }
            }
            answer.addProperty("D", true);
        } else {
            for (Object[] f : flights(from, to, carriers)) {
                onwardList.add(published(journey(new Object[][]{f}, new Calendar[]{out}, pax)));
            }
            if (sectors.size() > 1) {
                Calendar back = date(sectors.get(1).getAsJsonObject());
                for (Object[] f : flights(to, from, carriers)) {
                    returnList.add(published(journey(new Object[][]{f}, new Calendar[]{back}, pax)));
                }
            }
        }
        answer.add("A", onwardList);
        answer.add("B", returnList);
        answer.add("C", combined);
        return Response.json(answer.toString());
    }

    private synchronized Response discountedSearch(Request r) throws ParseException {
        JsonObject req = searchRequest(r);
        if (req == null || sectors(req).size() < 2) return Response.json("{\"U\":false}");
        JsonObject onward = sectors(req).get(0).getAsJsonObject();
        JsonObject back = sectors(req).get(1).getAsJsonObject();
        String from = code(onward, "A"), to = code(onward, "B");
        int[] pax = pax(req);
        JsonArray onwardList = new JsonArray(), returnList = new JsonArray();
        // round-trip fares are sold on domestic routes only
        boolean domestic = domestic(from, to);
        for (String carrier : carriersOfRoute(from, to)) {
            if (domestic && carriersOfRoute(to, from).contains(carrier)) {
                for (Object[] f : flights(from, to, Collections.singleton(carrier))) {
                    onwardList.add(discounted(journey(new Object[][]{f}, new Calendar[]{date(onward)}, pax), carrier));
                }
                for (Object[] f : flights(to, from, Collections.singleton(carrier))) {
                    returnList.add(discounted(journey(new Object[][]{f}, new Calendar[]{date(back)}, pax), carrier));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("U", true);
        answer.add("A", onwardList);
        answer.add("B", returnList);
        answer.add("C", new JsonArray());
        answer.addProperty("D", false);
        return Response.json(answer.toString());
    }

    /**
     * RTFlightDetails: A key of the leg at the round-trip fare (kept as a journey of its own), B
     * flight key ("6E-201#"), C carrier, D fare, E combined.
     */
    private JsonObject discounted(JsonObject journey, String carrier) {
        StringBuilder flightKey = new StringBuilder();
        for (JsonElement leg : journey.getAsJsonArray("C")) {
            flightKey.append(carrier).append('-').append(leg.getAsJsonObject().get("F").getAsString()).append('#');
        }
        JsonObject rt = journey.deepCopy();
        String key = journey.get("D").getAsString() + "_RT";
        rt.addProperty("D", key);
        JsonArray pax = journey.getAsJsonArray("_pax");
        rt.add("G", fares(journey.get("_adultBase").getAsDouble() * 0.95,
                new int[]{pax.get(0).getAsInt(), pax.get(1).getAsInt(), pax.get(2).getAsInt()}, 1));
        rt.addProperty("_price", rt.getAsJsonObject("G").getAsJsonObject("B").getAsJsonObject("TOTAL").get("A").getAsDouble());
        journeys.put(key, rt);
        JsonObject o = new JsonObject();
        o.addProperty("A", key);
        o.addProperty("B", flightKey.toString());
        o.addProperty("C", carrier);
        o.addProperty("D", rt.get("_price").getAsDouble());
        o.addProperty("E", false);
        return o;
    }

    private static List<Object[]> flights(String from, String to, Set<String> carriers) {
        List<Object[]> found = new ArrayList<>();
        for (Object[] f : FLIGHTS) {
            if (f[0].equals(from) && f[1].equals(to) && (carriers.isEmpty() || carriers.contains(f[2]))) found.add(f);
        }
        return found;
    }

    /** The adult base fare of a flight on a day: 2% more for each day inside 14 days of departure. */
    static double adultBase(Object[] f, Calendar day) {
        long days = Math.max(0, (day.getTimeInMillis() - today().getTimeInMillis()) / 86400000L);
        return Math.round(((Integer) f[8]) * (1 + Math.max(0, 14 - days) * 0.02));
    }

    /**
     * [base, taxes] of one passenger of the type (0 adult, 1 child, 2 infant) on flights of that
     * many directions (the flat fees, and an infant's flat fare, are paid each direction).
     */
    static double[] paxFare(double adultBase, int type, int directions) {
        double base = type == 0 ? Math.round(adultBase) : type == 1 ? Math.round(adultBase * 0.75) : 1250 * directions;
        double taxes = type == 2 ? 250 * directions : Math.round(base * 0.12) + 450 * directions;
        return new double[]{base, taxes};
    }

    /**
     * A SearchResultJourneyDetail of the flights (one a direction) on the days for the passengers,
     * kept under its key.
     */
    private JsonObject journey(Object[][] flights, Calendar[] days, int[] pax) {
        JsonArray legs = new JsonArray();
        JsonArray infos = new JsonArray();
        StringBuilder key = new StringBuilder();
        double adultBase = 0;
        boolean refundable = true;
        int segment = 0;
        for (int dir = 0; dir < flights.length; dir++) {
            Object[] f = flights[dir];
            Calendar dep = (Calendar) days[dir].clone();
            dep.set(Calendar.HOUR_OF_DAY, (Integer) f[4] / 100);
            dep.set(Calendar.MINUTE, (Integer) f[4] % 100);
            String[] from = airport((String) f[0]), to = airport((String) f[1]);
            String[] via = f[6] == null ? null : airport((String) f[6]);
            int minutes = (Integer) f[5];
            long total;
            if (via == null) {
                legs.add(leg(segment++, f, from, to, dep, minutes, null, dir == 1));
                total = minutes;
            } else {
                legs.add(leg(segment++, f, from, via, dep, minutes, null, dir == 1));
                Calendar next = (Calendar) dep.clone();
                next.add(Calendar.MINUTE, minutes + (Integer) f[7]);
                legs.add(leg(segment++, f, via, to, next, minutes, (long) (Integer) f[7], dir == 1));
                total = 2L * minutes + (Integer) f[7];
            }
            JsonObject info = new JsonObject();
            info.addProperty("A", total);
            infos.add(info);
            adultBase += adultBase(f, days[dir]);
            refundable &= (Boolean) f[9];
            key.append(f[0]).append(f[1]).append('-').append(f[2]).append(f[3]).append('-')
                    .append(new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(days[dir].getTime())).append('_');
        }
        key.append('A').append(pax[0]).append('C').append(pax[1]).append('I').append(pax[2]);
        JsonObject fares = fares(adultBase, pax, flights.length);
        JsonObject j = new JsonObject();
        j.addProperty("A", 9);
        j.addProperty("B", false);
        j.add("C", legs);
        j.addProperty("D", key.toString());
        j.add("F", infos);
        j.add("G", fares);
        j.addProperty("H", flights.length > 1);
        j.addProperty("_refundable", refundable);
        j.addProperty("_adultBase", adultBase);
        j.addProperty("_price", fares.getAsJsonObject("B").getAsJsonObject("TOTAL").get("A").getAsDouble());
        JsonArray paxJson = new JsonArray();
        for (int p : pax) paxJson.add(p);
        j.add("_pax", paxJson);
        journeys.put(key.toString(), j);
        return j;
    }

    /** A journey as the app gets it: without what the stand-in keeps for itself ("_" keys). */
    private static JsonObject published(JsonObject journey) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : journey.entrySet()) {
            if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** FareDetails: A per passenger type, B total, each {FARE_TYPE: {A amount, B text}}. */
    static JsonObject fares(double adultBase, int[] pax, int directions) {
        String[] types = {"ADULT", "CHILD", "INFANT"};
        JsonObject paxWise = new JsonObject();
        double base = 0, taxes = 0;
        for (int t = 0; t < 3; t++) {
            if (pax[t] == 0 && t > 0) continue;
            double[] one = paxFare(adultBase, t, directions);
            JsonObject detail = new JsonObject();
            detail.add("BASE_FARE", value(one[0], "Base fare"));
            detail.add("TAXES", value(one[1], "Taxes and fees"));
            detail.add("TOTAL", value(one[0] + one[1], "Total"));
            paxWise.add(types[t], detail);
            base += one[0] * pax[t];
            taxes += one[1] * pax[t];
        }
        JsonObject total = new JsonObject();
        total.add("BASE_FARE", value(base, "Base fare"));
        total.add("TAXES", value(taxes, "Taxes and fees"));
        total.add("TOTAL", value(base + taxes, "Total"));
        JsonObject fares = new JsonObject();
        fares.add("A", paxWise);
        fares.add("B", total);
        return fares;
    }

    static JsonObject value(double amount, String text) {
        JsonObject v = new JsonObject();
        v.addProperty("A", amount);
        v.addProperty("B", text);
        return v;
    }

    /** FlightData of one leg. */
    private static JsonObject leg(int key, Object[] f, String[] from, String[] to, Calendar dep, int minutes, Long layover, boolean isReturn) {
        Calendar arr = (Calendar) dep.clone();
        arr.add(Calendar.MINUTE, minutes);
        JsonObject carrier = new JsonObject();
        carrier.addProperty("A", (String) f[2]);
        carrier.addProperty("B", carrierName((String) f[2]));
        JsonObject d = endPoint(from);
        d.addProperty("E", time(dep));
        d.addProperty("F", "1");
        JsonObject a = endPoint(to);
        a.addProperty("E", time(arr));
        a.addProperty("F", "2");
        JsonObject fareClass = new JsonObject();
        JsonObject cls = new JsonObject();
        cls.addProperty("A", "Y");
        cls.addProperty("B", (Boolean) f[9] ? "YFLEX" : "YSAVER");
        fareClass.add("ADULT", cls);
        JsonObject o = new JsonObject();
        o.addProperty("A", key);
        o.add("B", carrier);
        o.add("C", carrier);
        o.add("D", d);
        o.add("E", a);
        o.addProperty("F", (String) f[3]);
        o.add("G", fareClass);
        o.addProperty("H", "A320");
        o.addProperty("I", 0);
        o.add("J", new JsonArray());
        o.addProperty("K", minutes);
        if (layover != null) o.addProperty("L", layover);
        o.addProperty("M", isReturn);
        o.addProperty("P", arr.get(Calendar.DATE) != dep.get(Calendar.DATE));
        o.addProperty("Q", (Boolean) f[9]);
        o.addProperty("R", false);
        return o;
    }

    // ------------------------------------------------------------------------------ fare rule, alert

    private Response fareRule(Request r) {
        String rest = r.path.substring("/apiv2/flight/fare-rule/".length());
        int slash = rest.lastIndexOf('/');
        String key;
        try {
            key = new String(Base64.getDecoder().decode(slash < 0 ? rest : rest.substring(0, slash)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            key = null;
        }
        JsonObject journey = key == null ? null : journeys.get(key);
        if (journey == null) return Response.json("{\"U\":false,\"W\":{\"detail\":\"Fare rules not available\"}}");
        boolean refundable = journey.get("_refundable").getAsBoolean();
        JsonObject cancellation = new JsonObject();
        cancellation.addProperty("isRefundable", refundable);
        cancellation.add("cancellationRange", new JsonArray());
        JsonObject change = new JsonObject();
        change.addProperty("isChangePermitted", true);
        change.add("dateChangeRange", new JsonArray());
        JsonObject component = new JsonObject();
        component.add("cancellationFee", cancellation);
        component.add("dateChangeFee", change);
        JsonObject rule = new JsonObject();
        JsonArray segments = new JsonArray();
        for (JsonElement leg : journey.getAsJsonArray("C")) segments.add(leg.getAsJsonObject().get("A"));
        rule.add("segmentKeys", segments);
        rule.add("fareRule", component);
        rule.addProperty("rules", refundable
                ? "Cancellation: Rs. 3000 per passenger up to 4 hours before departure. Date change: Rs. 2500 plus fare difference."
                : "Non-refundable fare: only taxes are refunded on cancellation. Date change: Rs. 3000 plus fare difference.");
        JsonArray rules = new JsonArray();
        rules.add(rule);
        JsonObject answer = new JsonObject();
        answer.addProperty("U", true);
        answer.add("fareRules", rules);
        return Response.json(answer.toString());
    }

    private Response bdo(Request r) {
        if (!"AJAX_STORE_FARE_ALERT_REQUEST".equals(r.param("action1"))) return null;
        Map<String, String> alert = new LinkedHashMap<>();
        alert.put("source", r.param("src_code"));
        alert.put("destination", r.param("dest_code"));
        alert.put("onward", r.param("onward_date"));
        alert.put("fare", r.param("fare"));
        boolean ok = airport(r.param("src_code")) != null && airport(r.param("dest_code")) != null
                && r.param("fare") != null && r.param("fare").matches("\\d+(\\.\\d+)?");
        if (ok) fareAlerts.add(alert);
        return Response.json(ok ? "{\"success\":true,\"message\":\"Fare alert saved\"}"
                : "{\"success\":false,\"message\":\"Fare alert not saved\"}");
    }

    // ------------------------------------------------------------------------------ review

    /** Promo fares: type -> percent off the adult base fare of the segment. */
    static final Map<String, Integer> PROMOS = new LinkedHashMap<>();

    static {
        PROMOS.put("STUDENT", 8);
        PROMOS.put("ARMED_FORCES", 10);
        PROMOS.put("SENIOR_CITIZEN", 6);
    }

    /** Insurance per passenger (rupees). */
    static final double INSURANCE_PER_PAX = 199;

    /** Itineraries reviewed, by itinerary key: journeys, passengers, fares, keys. */
    public final Map<String, JsonObject> itineraries = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());
    private int nextItinerary = 1;

    /** FlightReviewResponse of an itinerary. */
    private JsonObject reviewAnswer(JsonObject it) {
        JsonArray legs = new JsonArray();
        JsonArray sectors = new JsonArray();
        JsonObject promoSegments = new JsonObject();
        boolean international = false;
        JsonArray keys = it.getAsJsonArray("journeys");
        for (int i = 0; i < keys.size(); i++) {
            JsonObject journey = journeys.get(keys.get(i).getAsString());
            JsonArray journeyLegs = journey.getAsJsonArray("C");
            JsonObject first = null;
            for (int l = 0; l < journeyLegs.size(); l++) {
                JsonObject leg = journeyLegs.get(l).getAsJsonObject().deepCopy();
                if (i > 0) leg.addProperty("M", true);
                leg.addProperty("A", legs.size());
                legs.add(leg);
                international |= !"India".equals(leg.getAsJsonObject("D").get("C").getAsString())
                        || !"India".equals(leg.getAsJsonObject("E").get("C").getAsString());
                // one sector a direction (a journey priced for both ways has two), on its own date
                if (first == null) first = leg;
                if (l + 1 == journeyLegs.size() || journeyLegs.get(l + 1).getAsJsonObject().get("M").getAsBoolean() != journeyLegs.get(l).getAsJsonObject().get("M").getAsBoolean()) {
                    JsonObject sector = new JsonObject();
                    sector.add("A", endPointOf(first.getAsJsonObject("D")));
                    sector.add("B", endPointOf(leg.getAsJsonObject("E")));
                    sector.addProperty("C", first.getAsJsonObject("D").get("E").getAsString().substring(0, 10));
                    sectors.add(sector);
                    first = null;
                }
            }
            promoSegments.add(segmentKey(journeyLegs.get(0).getAsJsonObject()), promoTypes());
        }
        JsonArray pax = it.getAsJsonArray("pax");
        JsonObject paxCount = new JsonObject();
        paxCount.addProperty("ADULT", pax.get(0).getAsInt());
        paxCount.addProperty("CHILD", pax.get(1).getAsInt());
        paxCount.addProperty("INFANT", pax.get(2).getAsInt());
        JsonObject query = new JsonObject();
        query.add("A", sectors);
        query.add("D", paxCount);
        query.addProperty("K", !international);

        JsonObject passport = new JsonObject();
        // keys in the reverse of the model's order: D applicable, C proof required, B mandatory,
        // A issue date required
        passport.addProperty("D", international);
        passport.addProperty("B", international);
        passport.addProperty("C", false);
        passport.addProperty("A", false);
        // seats can be held (blocked) when every journey priced allows it (the search's H)
        boolean blockable = true;
        for (JsonElement k : keys) blockable &= journeys.get(k.getAsString()).get("H").getAsBoolean();
        JsonObject block = new JsonObject();
        block.addProperty("isApplicable", blockable);
        block.addProperty("isEnabled", blockable);
        JsonObject conditions = new JsonObject();
        conditions.addProperty("isDOBRequired", international || pax.get(1).getAsInt() + pax.get(2).getAsInt() > 0);
        conditions.add("passport", passport);
        conditions.addProperty("isSeniorCitizenUploadDocumentRequired", false);
        conditions.add("block", block);
        conditions.addProperty("sessionTime", 15);
        conditions.addProperty("isVoucherApplicable", true);

        JsonObject planPassport = new JsonObject();
        planPassport.addProperty("D", false);
        planPassport.addProperty("B", false);
        planPassport.addProperty("C", false);
        planPassport.addProperty("A", false);
        JsonObject wording = new JsonObject();
        wording.addProperty("Policy wording", "https://in.travel.example/insurance/travel-protect");
        JsonObject plan = new JsonObject();
        plan.addProperty("A", "ICICI");
        plan.addProperty("B", "Travel Protect");
        plan.addProperty("C", "TP" + (international ? "INT" : "DOM"));
        plan.add("D", wording);
        plan.addProperty("E", INSURANCE_PER_PAX);
        plan.addProperty("F", international);
        plan.add("I", planPassport);
        JsonArray plans = new JsonArray();
        plans.add(plan);
        JsonObject insurance = new JsonObject();
        insurance.add("A", plans);
        JsonObject extras = new JsonObject();
        extras.add("INSURANCE", insurance);

        JsonObject titles = new JsonObject();
        titles.add("ADULT", strings("Mr", "Mrs", "Ms"));
        titles.add("CHILD", strings("Master", "Miss"));
        titles.add("INFANT", strings("Master", "Miss"));

        JsonObject answer = new JsonObject();
        answer.addProperty("U", true);
        answer.add("Z", conditions);
        answer.addProperty("A", it.get("itineraryKey").getAsString());
        answer.addProperty("B", it.get("reviewKey").getAsString());
        answer.add("C", legs);
        answer.add("D", it.getAsJsonObject("fares"));
        answer.addProperty("E", it.get("orderId").getAsInt());
        answer.add("F", strings("Carry a photo identity card to the airport."));
        answer.add("G", it.has("statuses") ? it.getAsJsonObject("statuses") : new JsonObject());
        answer.add("H", extras);
        answer.add("I", strings("Fares are not guaranteed until the ticket is issued.",
                "Name changes are not allowed after booking."));
        answer.add("L", query);
        answer.add("O", titles);
        answer.addProperty("Q", false);
        answer.addProperty("repriceTime", 10);
        if (!it.has("promo")) answer.add("promoCodeApplicableSegment", promoSegments);
        answer.add("M", ssrKeys(legs));
        return answer;
    }

    /** EndPointDesc of a leg's airport (without its time and terminal). */
    private static JsonObject endPointOf(JsonObject legAirport) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"A", "B", "C", "D"}) o.add(k, legAirport.get(k));
        return o;
    }

    /** "del_bom_6E_201": the first leg of a journey, as the promo dialog shows it. */
    private static String segmentKey(JsonObject leg) {
        return leg.getAsJsonObject("D").get("A").getAsString().toLowerCase() + "_"
                + leg.getAsJsonObject("E").get("A").getAsString().toLowerCase() + "_"
                + leg.getAsJsonObject("B").get("A").getAsString() + "_" + leg.get("F").getAsString();
    }

    private static JsonArray promoTypes() {
        JsonArray a = new JsonArray();
        for (String type : PROMOS.keySet()) a.add(type);
        return a;
    }

    private static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** BOOKING_REPRICING: the journeys of the keys priced together (all for the same passengers). */
    private synchronized Response review(Request r) {
        JsonObject req = object(r.body);
        JsonArray keys = req == null || !req.has("flightKeys") ? new JsonArray() : req.getAsJsonArray("flightKeys");
        if (keys.size() == 0) return Response.json("{\"U\":false,\"W\":{\"detail\":\"No flight selected\"}}");
        double adultBase = 0;
        int directions = 0;
        JsonArray pax = null;
        for (JsonElement k : keys) {
            JsonObject journey = journeys.get(k.getAsString());
            if (journey == null) {
                return Response.json("{\"U\":false,\"W\":{\"detail\":\"The selected flight is no longer available\"}}");
            }
            adultBase += journey.get("_adultBase").getAsDouble() * (k.getAsString().endsWith("_RT") ? 0.95 : 1);
            // the journeys' directions (one info each): an infant pays each, as the results priced it
            directions += journey.getAsJsonArray("F").size();
            pax = journey.getAsJsonArray("_pax");
        }
        int[] counts = {pax.get(0).getAsInt(), pax.get(1).getAsInt(), pax.get(2).getAsInt()};
        JsonObject it = new JsonObject();
        int n = nextItinerary++;
        it.addProperty("itineraryKey", "IT" + (70000 + n));
        it.addProperty("reviewKey", "RV" + (70000 + n));
        it.addProperty("orderId", 90000 + n);
        it.add("journeys", keys);
        it.add("pax", pax);
        it.addProperty("adultBase", adultBase);
        it.add("fares", fares(adultBase, counts, directions));
        itineraries.put(it.get("itineraryKey").getAsString(), it);
        return Response.json(reviewAnswer(it).toString());
    }

    private JsonObject itineraryByReviewKey(String reviewKey) {
        synchronized (itineraries) {
            for (JsonObject it : itineraries.values()) {
                if (it.get("reviewKey").getAsString().equals(reviewKey)) return it;
            }
        }
        return null;
    }

    /** BOOKING_REPRICING_LATER: the itinerary of the review key, priced again. */
    private synchronized Response reviewAgain(Request r) {
        String encoded = r.path.substring("/apiv2/flight/review/".length());
        String reviewKey;
        try {
            reviewKey = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            reviewKey = encoded;
        }
        JsonObject it = itineraryByReviewKey(reviewKey);
        if (it == null) return Response.json("{\"U\":false,\"W\":{\"detail\":\"Session expired, please search again\"}}");
        return Response.json(reviewAnswer(it).toString());
    }

    /**
     * PROMO_FARE: each chosen segment gets its promo's share off the adult base fare of that
     * journey (one promo an itinerary); the answer is the review at the new fare with a message a
     * segment.
     */
    private synchronized Response promoFare(Request r) {
        JsonObject req = object(r.body);
        JsonObject it = req == null ? null : itineraries.get(str(req, "itineraryKey"));
        if (it == null || it.has("promo")) return Response.json("{\"U\":false,\"W\":{\"detail\":\"Promo fare not available\"}}");
        JsonArray pax = it.getAsJsonArray("pax");
        int adults = pax.get(0).getAsInt();
        JsonArray details = new JsonArray();
        double discount = 0;
        JsonArray keys = it.getAsJsonArray("journeys");
        for (JsonElement d : req.getAsJsonArray("promoCodeDetail")) {
            JsonObject detail = d.getAsJsonObject();
            String segment = str(detail, "segmentKey");
            String type = str(detail, "type");
            JsonObject answer = new JsonObject();
            answer.addProperty("segmentKey", segment);
            answer.addProperty("type", type);
            JsonObject journey = null;
            for (JsonElement k : keys) {
                JsonObject j = journeys.get(k.getAsString());
                if (segmentKey(j.getAsJsonArray("C").get(0).getAsJsonObject()).equals(segment)) journey = j;
            }
            Integer percent = type == null ? null : PROMOS.get(type);
            if (journey == null || percent == null) {
                answer.addProperty("msg", "Promo fare not available on this flight");
            } else {
                double off = Math.round(journey.get("_adultBase").getAsDouble() * percent / 100.0) * adults;
                discount += off;
                answer.addProperty("code", type);
                answer.addProperty("msg", type.replace('_', ' ').toLowerCase() + " fare applied, you save Rs. " + Math.round(off));
            }
            details.add(answer);
        }
        if (discount > 0) {
            JsonObject total = it.getAsJsonObject("fares").getAsJsonObject("B");
            total.add("DISCOUNT", value(discount, "Promo discount"));
            total.add("TOTAL", value(total.getAsJsonObject("TOTAL").get("A").getAsDouble() - discount, "Total"));
            it.addProperty("promo", discount);
        }
        JsonObject answer = reviewAnswer(it);
        answer.add("promoCodeDetail", details);
        return Response.json(answer.toString());
    }

    /**
     * INSURANCE_AMOUNT_VALIDATION: the plan's price for the passengers and the days of cover
     * (a day rate abroad); errors for an unknown plan or no passenger.
     */
    private Response insuranceValidation(Request r) {
        JsonObject req = object(r.body);
        return Response.json(insuranceAnswer(req).toString());
    }

    private JsonObject insuranceAnswer(JsonObject req) {
        JsonObject answer = new JsonObject();
        JsonObject it = req == null ? null : itineraries.get(str(req, "itinerarykey"));
        String code = str(req, "code");
        JsonArray passengers = req != null && req.has("passengers") && req.get("passengers").isJsonArray()
                ? req.getAsJsonArray("passengers") : new JsonArray();
        if (it == null || code == null || !code.startsWith("TP") || passengers.size() == 0) {
            JsonObject error = new JsonObject();
            error.addProperty("detail", "Insurance is not available for this itinerary");
            answer.addProperty("U", false);
            answer.add("W", error);
            return answer;
        }
        long days = 1;
        String returnDate = str(req, "returnDate");
        if (returnDate != null) {
            try {
                Calendar back = today();
                back.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(returnDate.substring(0, 10)));
                JsonObject first = journeys.get(it.getAsJsonArray("journeys").get(0).getAsString());
                Calendar out = today();
                out.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        .parse(first.getAsJsonArray("C").get(0).getAsJsonObject().getAsJsonObject("D").get("E").getAsString().substring(0, 10)));
                days = Math.max(1, (back.getTimeInMillis() - out.getTimeInMillis()) / 86400000L + 1);
            } catch (ParseException e) {
                days = 1;
            }
        }
        double perPax = code.endsWith("INT") ? 35 * days : INSURANCE_PER_PAX;
        answer.addProperty("U", true);
        answer.addProperty("fee", perPax * passengers.size());
        answer.addProperty("commission", 0);
        answer.add("passengers", passengers);
        return answer;
    }

    // ------------------------------------------------------------------------------ add-ons

    /** Meals: code, price, text. */
    static final Object[][] MEALS = {{"VGML", 250.0, "Vegetarian meal"}, {"NVML", 300.0, "Chicken meal"}, {"JNML", 280.0, "Jain meal"}};
    /** Extra baggage: code, price, kilograms. */
    static final Object[][] BAGGAGE = {{"XB05", 1500.0, 5}, {"XB10", 2800.0, 10}, {"XB15", 4000.0, 15}};
    /** Seat rows of the cabin (A-F, 10 rows); row 1 and the window seats cost more. */
    static final int SEAT_ROWS = 10;

    /** Seats sold, per segment key ("DEL_BOM_AI_865"). */
    public final Map<String, Set<String>> soldSeats = Collections.synchronizedMap(new LinkedHashMap<String, Set<String>>());

    /** The add-on key of a leg: from, to, carrier, number. */
    static String ssrKey(JsonObject leg) {
        return leg.getAsJsonObject("D").get("A").getAsString() + "_" + leg.getAsJsonObject("E").get("A").getAsString() + "_"
                + leg.getAsJsonObject("B").get("A").getAsString() + "_" + leg.get("F").getAsString();
    }

    /** PreBookSSRDataV2 of a review: each add-on type with the key of each leg, no options yet. */
    private static JsonObject ssrKeys(JsonArray legs) {
        JsonObject heap = new JsonObject();
        for (String type : new String[]{"MEAL", "BAGGAGE", "SEAT"}) {
            JsonArray list = new JsonArray();
            for (JsonElement l : legs) {
                JsonObject entry = new JsonObject();
                entry.addProperty("A", ssrKey(l.getAsJsonObject()));
                JsonArray applicable = new JsonArray();
                applicable.add(l.getAsJsonObject().get("A"));
                entry.add("C", applicable);
                list.add(entry);
            }
            heap.add(type, list);
        }
        JsonObject data = new JsonObject();
        data.add("A", heap);
        return data;
    }

    /**
     * MEALS_BAGGAGE: the options of each asked type and leg of the itinerary: meals, extra
     * baggage, and the seat map with the seats already sold marked booked.
     */
    private synchronized Response addOns(Request r) {
        JsonObject req = object(r.body);
        JsonObject it = req == null ? null : itineraries.get(str(req, "flightItineraryKey"));
        if (it == null || !req.has("ssrTypeSegMap")) return Response.json("{\"U\":false,\"W\":{\"detail\":\"Add-ons not available\"}}");
        JsonArray legs = reviewAnswer(it).getAsJsonArray("C");
        JsonObject heap = new JsonObject();
        for (Map.Entry<String, JsonElement> asked : req.getAsJsonObject("ssrTypeSegMap").entrySet()) {
            JsonArray list = new JsonArray();
            for (JsonElement k : asked.getValue().getAsJsonArray()) {
                JsonObject leg = null;
                for (JsonElement l : legs) {
                    if (ssrKey(l.getAsJsonObject()).equals(k.getAsString())) leg = l.getAsJsonObject();
                }
                if (leg == null) continue;
                JsonObject entry = new JsonObject();
                entry.addProperty("A", k.getAsString());
                JsonArray applicable = new JsonArray();
                applicable.add(leg.get("A"));
                entry.add("C", applicable);
                JsonArray options = new JsonArray();
                if ("MEAL".equals(asked.getKey())) {
                    for (Object[] m : MEALS) options.add(option((String) m[0], (Double) m[1], (String) m[2]));
                } else if ("BAGGAGE".equals(asked.getKey())) {
                    for (Object[] b : BAGGAGE) {
                        JsonObject o = option((String) b[0], (Double) b[1], b[2] + " kg extra baggage");
                        o.addProperty("D", "KG");
                        o.addProperty("E", (Integer) b[2]);
                        options.add(o);
                    }
                } else if ("SEAT".equals(asked.getKey())) {
                    entry.add("D", deck(k.getAsString()));
                }
                entry.add("B", options);
                list.add(entry);
            }
            heap.add(asked.getKey(), list);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("U", true);
        answer.add("A", heap);
        return Response.json(answer.toString());
    }

    private static JsonObject option(String code, double amount, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("A", code);
        o.addProperty("B", amount);
        o.addProperty("C", text);
        return o;
    }

    /** The cabin of a leg: rows 1-10, seats A-C, aisle, D-F (x 0-6, the aisle at 3). */
    private JsonArray deck(String legKey) {
        Set<String> sold = soldSeats.computeIfAbsent(legKey, k -> new LinkedHashSet<String>(java.util.Arrays.asList("1A", "1B", "3C")));
        JsonArray seats = new JsonArray();
        String letters = "ABCDEF";
        for (int row = 1; row <= SEAT_ROWS; row++) {
            for (int i = 0; i < letters.length(); i++) {
                String number = row + "" + letters.charAt(i);
                JsonObject grid = new JsonObject();
                grid.addProperty("xPosition", i < 3 ? i : i + 1);
                grid.addProperty("yPosition", row - 1);
                JsonObject seat = new JsonObject();
                seat.addProperty("A", number + "_" + legKey.replace("_", ""));
                seat.addProperty("B", seatPrice(number));
                seat.addProperty("G", number);
                seat.add("H", grid);
                seat.addProperty("J", sold.contains(number));
                seats.add(seat);
            }
        }
        JsonObject size = new JsonObject();
        size.addProperty("xPosition", 6);
        size.addProperty("yPosition", SEAT_ROWS - 1);
        JsonObject deck = new JsonObject();
        deck.addProperty("B", "MAIN");
        deck.add("gridConfiguration", size);
        deck.add("seats", seats);
        JsonArray decks = new JsonArray();
        decks.add(deck);
        return decks;
    }

    // ------------------------------------------------------------------------------ block, book, order

    /** FLIGHT_BLOCK: holds the itinerary's seats for its session (10 minutes). */
    private synchronized Response block(Request r) {
        String encoded = r.path.substring("/apiv2/flight/block/".length());
        String key;
        try {
            key = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            key = encoded;
        }
        JsonObject it = itineraries.get(key);
        if (it == null) return Response.json("{\"U\":false,\"W\":{\"detail\":\"Session expired, please search again\"}}");
        it.addProperty("blocked", true);
        return Response.json("{\"U\":true,\"A\":10}");
    }

    /**
     * BOOKING_REQUEST: a new booking must name a reviewed itinerary and bring one traveller a
     * seat the itinerary was priced for; the travellers are kept with it. The order and its
     * payment are the payment stand-in's (this answers null and the request goes on there).
     */
    private synchronized Response book(Request r) {
        JsonObject req = object(r.body);
        String key = str(req, "itinKey");
        JsonObject it = key == null ? null : itineraries.get(key);
        if (it == null) {
            // a payment for an order held before (post-booking pay now) or not a flight's
            return null;
        }
        JsonArray travellers = req.has("flightTravellersData") && req.get("flightTravellersData").isJsonArray()
                ? req.getAsJsonArray("flightTravellersData") : new JsonArray();
        JsonArray pax = it.getAsJsonArray("pax");
        int seats = pax.get(0).getAsInt() + pax.get(1).getAsInt() + pax.get(2).getAsInt();
        if (travellers.size() != seats) {
            return Response.json("{\"U\":false,\"W\":{\"detail\":\"Traveller details do not match the itinerary\"}}");
        }
        it.add("travellers", travellers);
        if (req.has("selectedExtraService")) it.add("extraService", req.get("selectedExtraService"));
        return null;
    }

    /**
     * FLIGHT_ORDER_DETAIL for a flight order of the payment stand-in: IN_PROGRESS while unpaid
     * (BLOCKED when it was booked to be held, with the amount left to pay and the time limit),
     * then CONFIRMED with a PNR and ticket numbers once paid (ABORTED when the payment failed).
     */
    private synchronized Response retrieve(Request r) {
        String reference = r.path.substring("/apiv2/booking/retrieve/".length());
        PaymentEndpoints payments = Backend.part(PaymentEndpoints.class);
        PaymentEndpoints.Booking booking = payments == null ? null : payments.booking(reference);
        if (booking == null || !"FLIGHT".equals(booking.product)) return null;
        JsonObject it = itineraries.get(booking.details.get("itinKey"));
        if (it == null) return null;
        String status = "CONFIRMED".equals(booking.status) ? "CONFIRMED" : !"HELD".equals(booking.status) ? "ABORTED"
                : booking.details.containsKey("block") ? "BLOCKED" : "IN_PROGRESS";
        JsonObject review = reviewAnswer(it);
        String pnr = "CONFIRMED".equals(status) ? "P" + Integer.toString(Math.abs(reference.hashCode()) % 1000000, 36).toUpperCase() : null;
        JsonArray travellers = new JsonArray();
        int n = 0;
        for (JsonElement t : it.has("travellers") ? it.getAsJsonArray("travellers") : new JsonArray()) {
            JsonObject traveller = t.getAsJsonObject().deepCopy();
            traveller.remove("ssr");
            JsonObject segments = new JsonObject();
            for (int leg = 0; leg < review.getAsJsonArray("C").size(); leg++) {
                JsonObject detail = new JsonObject();
                detail.addProperty("status", "CONFIRMED".equals(status) ? "CONFIRMED" : "IN_PROGRESS");
                if (pnr != null) {
                    detail.addProperty("pnr", pnr);
                    detail.addProperty("ticketNumber", "098" + (2400000000L + Math.abs(reference.hashCode() % 100000) * 10 + n));
                }
                segments.add(String.valueOf(leg), detail);
            }
            traveller.add("segmentBookingDetails", segments);
            travellers.add(traveller);
            n++;
        }
        JsonObject items = new JsonObject();
        items.add("flights", review.getAsJsonArray("C"));
        items.add("travellerDataList", travellers);
        // the fare's parts as priced, the insurance and add-ons booked, the payment fee the amount
        // paid holds over them, the total paid (unpaid: the total to pay)
        JsonObject fareDetails = new JsonObject();
        JsonObject priced = it.getAsJsonObject("fares").getAsJsonObject("B");
        for (String part : new String[]{"BASE_FARE", "TAXES", "DISCOUNT"}) {
            if (priced.has(part)) fareDetails.add(part, priced.get(part));
        }
        double insurance = insuranceOf(it), addOns = addOnsOf(it);
        if (insurance > 0) fareDetails.add("INSURANCE", value(insurance, "Insurance"));
        if (addOns > 0) fareDetails.add("ADDON", value(addOns, "Add-ons"));
        double toPay = priced.getAsJsonObject("TOTAL").get("A").getAsDouble() + insurance + addOns;
        double total = booking.amount.signum() > 0 ? booking.amount.doubleValue() : toPay;
        double fee = total - toPay;
        if (fee > 0) fareDetails.add("PAYMENT_FEE", value(Math.round(fee * 100) / 100.0, "Payment fee"));
        fareDetails.add("TOTAL", value(total, "Total"));
        if ("BLOCKED".equals(status)) {
            fareDetails.add("REMAINING_AMOUNT_TO_CHARGE", value(toPay, "Amount to pay"));
            // held for a day from the first look at it
            Calendar limit = Calendar.getInstance();
            limit.add(Calendar.HOUR_OF_DAY, 24);
            if (!it.has("timelimit")) it.addProperty("timelimit", time(limit));
            items.add("timelimit", it.get("timelimit"));
        }
        JsonObject paymentDetail = new JsonObject();
        paymentDetail.add("fareDetails", fareDetails);
        JsonObject query = new JsonObject();
        query.add("flightSearchRequest", review.getAsJsonObject("L"));
        JsonObject out = new JsonObject();
        out.addProperty("U", true);
        out.addProperty("referenceId", reference);
        out.addProperty("orderId", it.get("orderId").getAsInt());
        out.addProperty("productType", "FLIGHT");
        out.addProperty("status", status);
        out.addProperty("statusMessage", "CONFIRMED".equals(status) ? "Your ticket is confirmed" : "ABORTED".equals(status)
                ? "Your booking could not be confirmed" : "Your booking is in progress");
        out.add("itemsData", items);
        out.add("paymentDetail", paymentDetail);
        out.add("globalSearchQuery", query);
        if (pnr != null) {
            JsonObject pair = new JsonObject();
            pair.addProperty("first", review.getAsJsonArray("C").get(0).getAsJsonObject().getAsJsonObject("B").get("A").getAsString());
            pair.addProperty("second", pnr);
            JsonArray pnrs = new JsonArray();
            pnrs.add(pair);
            out.add("ticketPnrs", pnrs);
        }
        return Response.json(out.toString());
    }

    /** REPRICE_BEFORE_POST_BOOKING of an order blocked here: its fare holds while it is held. */
    private Response repriceBlocked(Request r) {
        PaymentEndpoints payments = Backend.part(PaymentEndpoints.class);
        PaymentEndpoints.Booking booking = payments == null ? null : payments.booking(r.path.substring(r.path.lastIndexOf('/') + 1));
        if (booking == null || !booking.details.containsKey("block")) return null;
        return Response.json("HELD".equals(booking.status) ? "{\"U\":true}"
                : "{\"U\":false,\"W\":{\"detail\":\"Booking " + booking.reference + " is not blocked\"}}");
    }

    /** The insurance booked with the itinerary: the plan's price for its travellers. */
    private double insuranceOf(JsonObject it) {
        JsonObject extra = it.has("extraService") && it.get("extraService").isJsonObject() ? it.getAsJsonObject("extraService") : null;
        JsonObject insurance = extra != null && extra.has("insuranceData") ? extra.getAsJsonObject("insuranceData") : null;
        if (insurance == null) return 0;
        JsonObject req = insurance.deepCopy();
        req.addProperty("itinerarykey", it.get("itineraryKey").getAsString());
        req.add("passengers", it.has("travellers") ? it.getAsJsonArray("travellers") : new JsonArray());
        JsonObject answer = insuranceAnswer(req);
        return answer.get("U").getAsBoolean() ? answer.get("fee").getAsDouble() : 0;
    }

    /** The add-ons the travellers chose (meals, extra baggage, seats), at their prices. */
    private static double addOnsOf(JsonObject it) {
        double sum = 0;
        for (JsonElement t : it.has("travellers") ? it.getAsJsonArray("travellers") : new JsonArray()) {
            JsonElement ssr = t.getAsJsonObject().get("ssr");
            for (JsonElement s : ssr != null && ssr.isJsonArray() ? ssr.getAsJsonArray() : new JsonArray()) {
                String type = str(s.getAsJsonObject(), "ssrType"), code = str(s.getAsJsonObject(), "code");
                if (code == null) continue;
                for (Object[] o : "MEAL".equals(type) ? MEALS : "BAGGAGE".equals(type) ? BAGGAGE : new Object[0][]) {
                    if (o[0].equals(code)) sum += (Double) o[1];
                }
                if ("SEAT".equals(type)) sum += seatPrice(code.split("_")[0]);
            }
        }
        return sum;
    }

    /** A seat's price: row 1 and the window seats (A, F) cost more. */
    static double seatPrice(String number) {
        char letter = number.charAt(number.length() - 1);
        return number.equals("1" + letter) ? 600.0 : letter == 'A' || letter == 'F' ? 350.0 : 200.0;
    }

    // ------------------------------------------------------------------------------ GST details

    /** GST details saved by users (by e-mail): the business a booking's invoice goes to. */
    public final Map<String, List<JsonObject>> gstDetails = Collections.synchronizedMap(new LinkedHashMap<String, List<JsonObject>>());

    {
        JsonObject rao = new JsonObject();
        rao.addProperty("gstNumber", "27AAACR5055K1Z7");
        rao.addProperty("name", "Rao Traders");
        rao.addProperty("email", "accounts@raotraders.test");
        rao.addProperty("mobile", "9876543210");
        rao.addProperty("address", "12 Linking Road, Bandra");
        rao.addProperty("cityName", "Mumbai");
        rao.addProperty("city", 101);
        rao.addProperty("state", "Maharashtra");
        rao.addProperty("pincode", "400050");
        rao.addProperty("selected", true);
        rao.addProperty("gstNumberForDisplay", "27AAACR5055K1Z7 (Rao Traders)");
        gstDetails.put("asha.rao@mail.test", new ArrayList<>(Collections.singletonList(rao)));
    }

    /** GST_INFO: the signed-in user's saved GST details, by GST number. */
    private Response gstInfo(Request r) {
        String email = r.param("login_email");
        if (email == null || email.isEmpty()) {
            return Response.json("{\"U\":false,\"W\":{\"detail\":\"Please sign in\"}}");
        }
        JsonObject byNumber = new JsonObject();
        List<JsonObject> saved = gstDetails.get(email);
        if (saved != null) {
            for (JsonObject detail : saved) byNumber.add(detail.get("gstNumber").getAsString(), detail);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("U", true);
        answer.add("gstNoToState", byNumber);
        return Response.json(answer.toString());
    }

    // ------------------------------------------------------------------------------ helpers

    static Calendar today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    static String dayString(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(c.getTime());
    }

    static String time(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(c.getTime());
    }

    static JsonArray sectors(JsonObject req) {
        return req.getAsJsonArray("A");
    }

    static String code(JsonObject sector, String end) {
        return sector.getAsJsonObject(end).get("A").getAsString().toUpperCase(Locale.ENGLISH);
    }

    static Calendar date(JsonObject sector) throws ParseException {
        Calendar c = today();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(sector.get("C").getAsString().substring(0, 10)));
        return c;
    }

    static int[] pax(JsonObject req) {
        JsonObject d = req.has("D") && req.get("D").isJsonObject() ? req.getAsJsonObject("D") : new JsonObject();
        return new int[]{count(d, "ADULT"), count(d, "CHILD"), count(d, "INFANT")};
    }

    private static int count(JsonObject d, String type) {
        return d.has(type) ? d.get(type).getAsInt() : 0;
    }

    private static Set<String> preferred(JsonObject req) {
        Set<String> codes = new LinkedHashSet<>();
        if (req.has("B") && req.get("B").isJsonArray()) {
            for (JsonElement c : req.getAsJsonArray("B")) codes.add(c.getAsJsonObject().get("A").getAsString());
        }
        return codes;
    }

    static JsonObject object(String json) {
        if (json == null) return null;
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
