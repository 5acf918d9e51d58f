// Backend stand-in, endpoints of the bus part (HttpLinks.LINK, JSON bodies, letter keys as the
// app's com.pelvevan.uapi.v2.bus models name them):
//   BUS_AUTO_COMPLETE        POST /apiv2/bus/bus-auto {srcSeachKey[, destSearchKey]} -> {stationDescList:
//                            [{cityId, D:name}]}: cities whose name starts with the typed text (with a
//                            source given, only cities that source has buses to)
//   BUS_SUPPLIER_FETCH       POST /apiv2/bus/bus-search-supplier-list BusSearchRequest -> {supplierList:
//                            {KEY:[[supplier ids]]}, busSearchRequest: the request} for each leg whose source
//                            has buses (to that destination, or else to other cities)
//   BUS_SEARCH               POST /apiv2/bus/bus-search (one leg, supplierIds [] or [id]) -> {journeys:{KEY:
//                            [SearchResultJourneyDetail]}, gatewayCityList:{KEY:[cities]}}; [] gives the
//                            buses of the operators outside the supplier list (state transport)
//   BUS_SEAT_MAP             POST /apiv2/bus/bus-seatmap {key} -> {deckData, busStops, dropPointRequired}
//   BUS_CANCELLATION_POLICY  POST /apiv2/bus/bus-cancellation-policy {A:key} -> {A:html, B:stops, C:text}
//   BUS_REVIEW / _PUT        POST /apiv2/bus/bus-review, PUT /apiv2/bus/bus-review/{reviewKey} {A:keys, B:{LEG:
//                            {busStops, seats}}} -> {A:itinerary, B:reviewKey ("" when a seat is taken), C:
//                            buses, D:fare, F:photo id, H:titles, I:id types, J:insurance, K:terms}
//   BUS_BLOCKING             POST /apiv2/bus/bus-blocking BusBlockingRequest -> {A:{LEG:{blockedIds, status,
//                            message, errorMsg}}, V:message}; holds the seats of each leg that passes
//   BUS_BOOK                 POST /apiv2/bus/book {itinKey, selectedExtraService} -> BookingResponse {B:ref,
//                            A:[], C:0}, once every leg of the itinerary is blocked
//   FLIGHT_ORDER_DETAIL      GET /apiv2/booking/retrieve/{ref} for the bus references this class issues (an
//                            exact route per reference, so other parts' references reach their own routes)
//                            -> OrderDetail; PAYMENTINPROGRESS until the payment stand-in (which gets each
//                            order to pay) has it paid (PAYMENTNOTCOMPLETED when the bank payment failed),
//                            then IN_PROGRESS on the first retrieve and CONFIRMED (seats booked, PNR
//                            issued) on the next
// Data: six cities with stops (Nashik has no buses), the buses of each served route and date (by operator templates),
// one deck of 10 seats (sleepers: two decks), a seat next to a female passenger shown for ladies.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Answers each bus call from the fixed city, route and bus tables, and rebuilds a journey from its
 * key whenever needed, so search, seat map, policy and review all derive the same stops, times and
 * fares from the key alone. State lives in the public maps for the life of the object. Each
 * journey key has a set of taken seats and a set of seats sold to women. One stored object is
 * reached through both its review key and its itinerary key, so blocking and booking add held
 * seats, travellers and contact data to that same object. The calls must come in the order review,
 * blocking, book, retrieve: blocking needs a reviewed itinerary, and book needs every requested
 * leg blocked and takes the next reference registered up front. Each route handler is synchronized
 * on this object, and one counter numbers both itineraries and block ids.
 */
public class BusEndpoints implements Endpoints {

    /** id, name, stops of the city (pickup in the source, drop in the destination). */
    static final Object[][] CITIES = {
            {1, "Mumbai", new String[]{"Dadar East", "Sion Circle", "Borivali Station"}},
            {2, "Pune", new String[]{"Swargate", "Shivaji Nagar", "Wakad Bridge"}},
            {3, "Goa", new String[]{"Panjim Bus Stand", "Mapusa", "Margao"}},
            {4, "Bangalore", new String[]{"Majestic", "Silk Board"}},
            {5, "Hyderabad", new String[]{"Ameerpet", "Kukatpally"}},
            {6, "Nashik", new String[]{"CBS"}},
    };

    /** Served routes (source id, destination id). */
    static final int[][] ROUTES = {{1, 2}, {2, 1}, {1, 3}, {3, 1}, {2, 3}, {3, 2}, {4, 5}, {5, 4}};

    /**
     * Buses of every served route: supplier (0 = outside the supplier list), operator, bus type,
     * type filters, departure HHmm, minutes, fare, incentive, star rating, sleeper.
     */
    static final Object[][] BUSES = {
            {0, "MSRTC Shivneri", "Volvo A/C Seater (2+2)", new String[]{"AC", "SEATER"}, 600, 240, 450.0, 0.0, "3.5", false},
            {3, "Neeta Travels", "A/C Sleeper (2+1)", new String[]{"AC", "SLEEPER"}, 2230, 300, 900.0, 45.0, "4.0", true},
            {3, "Neeta Travels", "Non A/C Seater (2+2)", new String[]{"NON AC", "SEATER"}, 1100, 270, 350.0, 15.0, "3.0", false},
            {5, "Purple Bus", "A/C Semi Sleeper (2+2)", new String[]{"AC", "SEMI SLEEPER"}, 1415, 255, 650.0, 30.0, "4.5", false},
            {5, "Paulo Travels", "Non A/C Sleeper (2+1)", new String[]{"NON AC", "SLEEPER"}, 2045, 330, 700.0, 35.0, "", true},
    };

    static final String POLICY = "<p>Cancellation more than 24 hours before departure: 10% of the fare.</p>"
            + "<p>Between 24 and 6 hours: 50%.</p><p>Less than 6 hours: no refund.</p>";

    /** Seats held by blocking or sold, per journey key. */
    public final Map<String, Set<String>> takenSeats = new HashMap<>();
    /** Seats sold to a female passenger, per journey key. */
    public final Map<String, Set<String>> femaleSeats = new HashMap<>();
    /** Reviews by review key and by itinerary key. */
    public final Map<String, JsonObject> reviews = new LinkedHashMap<>();
    public final Map<String, JsonObject> itineraries = new LinkedHashMap<>();
    /** Orders by reference. */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();

    private final List<String> freeReferences = new ArrayList<>();
    private int counter = 0;

    @Override
    public void register(Routes routes) {
        routes.post("/apiv2/bus/bus-auto", this::autoComplete);
        routes.post("/apiv2/bus/bus-search-supplier-list", this::supplierList);
        routes.post("/apiv2/bus/bus-search", this::search);
        routes.post("/apiv2/bus/bus-seatmap", this::seatMap);
        routes.post("/apiv2/bus/bus-cancellation-policy", this::cancellationPolicy);
        routes.post("/apiv2/bus/bus-review", this::review);
        routes.on("PUT", null, "/apiv2/bus/bus-review/*", this::review);
        routes.post("/apiv2/bus/bus-blocking", this::blocking);
        routes.post("/apiv2/bus/book", this::book);
        for (int i = 1; i <= 200; i++) {
            String reference = "BUS" + (70000 + i);
            freeReferences.add(reference);
            routes.get("/apiv2/booking/retrieve/" + reference, this::retrieve);
        }
    }

    // ---------------------------------------------------------------- search

    private synchronized Response autoComplete(Request r) {
        JsonObject body = body(r);
        String source = str(body, "srcSeachKey");
        String text = str(body, "destSearchKey");
        Integer sourceId = null;
        if (text == null) {
            text = source;
        } else {
            sourceId = cityIdByName(source);
        }
        JsonArray list = new JsonArray();
        for (Object[] city : CITIES) {
            int id = (Integer) city[0];
            if (text == null || !((String) city[1]).toLowerCase(Locale.ENGLISH).startsWith(text.trim().toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            if (sourceId != null && !served(sourceId, id)) {
                continue;
            }
            list.add(station(id));
        }
        JsonObject out = new JsonObject();
        out.add("stationDescList", list);
        return Response.json(out.toString());
    }

    private synchronized Response supplierList(Request r) {
        JsonObject request = body(r);
        JsonObject segments = request.getAsJsonObject("A");
        JsonObject suppliers = new JsonObject();
        for (Map.Entry<String, JsonElement> leg : segments.entrySet()) {
            JsonObject sector = leg.getValue().getAsJsonObject().getAsJsonObject("sectorInfo");
            int from = cityId(sector, "source");
            JsonArray ids = new JsonArray();
            if (served(from, cityId(sector, "destination"))) {
                ids.add(3);
                ids.add(5);
            } else if (servesAny(from)) {
                // no direct bus: the search names the cities the source has buses to
                ids.add(3);
            } else {
                continue;
            }
            JsonArray groups = new JsonArray();
            groups.add(ids);
            suppliers.add(leg.getKey(), groups);
        }
        JsonObject out = new JsonObject();
        out.add("supplierList", suppliers);
        out.add("busSearchRequest", request);
        return Response.json(out.toString());
    }

    private synchronized Response search(Request r) {
        JsonObject request = body(r);
        JsonObject journeys = new JsonObject();
        JsonObject gateways = new JsonObject();
        int seatsWanted = request.has("B") && request.getAsJsonObject("B").has("ADULT") ? request.getAsJsonObject("B").get("ADULT").getAsInt() : 1;
        for (Map.Entry<String, JsonElement> leg : request.getAsJsonObject("A").entrySet()) {
            JsonObject segment = leg.getValue().getAsJsonObject();
            JsonObject sector = segment.getAsJsonObject("sectorInfo");
            int from = cityId(sector, "source");
            int to = cityId(sector, "destination");
            String date = sector.get("date").getAsString();
            Set<Integer> supplierIds = new HashSet<>();
            if (segment.has("supplierIds") && segment.get("supplierIds").isJsonArray()) {
                for (JsonElement id : segment.getAsJsonArray("supplierIds")) supplierIds.add(id.getAsInt());
            }
            JsonArray list = new JsonArray();
            JsonArray gatewayList = new JsonArray();
            if (served(from, to)) {
                for (int b = 0; b < BUSES.length; b++) {
                    int supplier = (Integer) BUSES[b][0];
                    boolean wanted = supplierIds.isEmpty() ? supplier == 0 : supplierIds.contains(supplier);
                    if (wanted) {
                        JsonObject journey = journey(from, to, date, b);
                        if (busData(journey).get("availableSeats").getAsInt() >= seatsWanted) list.add(journey);
                    }
                }
            } else if (supplierIds.isEmpty()) {
                // no direct bus: the cities this source has buses to
                for (Object[] city : CITIES) {
                    if (served(from, (Integer) city[0])) gatewayList.add(station((Integer) city[0]));
                }
            }
            journeys.add(leg.getKey(), list);
            gateways.add(leg.getKey(), gatewayList);
        }
        JsonObject out = new JsonObject();
        out.add("journeys", journeys);
        out.add("gatewayCityList", gateways);
        out.addProperty("busAPIType", "JOURNEY");
        return Response.json(out.toString());
    }

    /** A journey key reads "J-from-to-yyyy-MM-dd-bus". */
    JsonObject journey(int from, int to, String date, int bus) {
        Object[] t = BUSES[bus];
        String key = "J-" + from + "-" + to + "-" + date + "-" + bus;
        Calendar departure = calendar(date, (Integer) t[4]);
        Calendar arrival = (Calendar) departure.clone();
        arrival.add(Calendar.MINUTE, (Integer) t[5]);
        JsonObject data = new JsonObject();
        data.addProperty("busId", 100 + bus);
        data.addProperty("operatorName", (String) t[1]);
        data.addProperty("supplierName", (String) t[1]);
        data.addProperty("busType", (String) t[2]);
        JsonArray filters = new JsonArray();
        for (String f : (String[]) t[3]) filters.add(f);
        data.add("busTypeFilters", filters);
        data.add("departureDetail", time(departure));
        data.add("arrivalDetail", time(arrival));
        data.addProperty("journeyTime", (Integer) t[5]);
        data.addProperty("isNextDayArrival", arrival.get(Calendar.DAY_OF_YEAR) != departure.get(Calendar.DAY_OF_YEAR));
        data.addProperty("availableSeats", layout(key).size() - taken(key).size());
        data.addProperty("starRating", (String) t[8]);
        data.addProperty("cancellationText", POLICY);
        data.addProperty("isRefundable", true);
        data.addProperty("isGovernmentSupplier", (Integer) t[0] == 0);
        data.add("busStops", stops(from, to, departure, arrival));
        JsonArray busData = new JsonArray();
        busData.add(data);
        JsonArray fares = new JsonArray();
        fares.add(fare((Double) t[6], (Double) t[7]));
        JsonObject journey = new JsonObject();
        journey.addProperty("key", key);
        journey.add("busDataList", busData);
        journey.add("fares", fares);
        return journey;
    }

    // ---------------------------------------------------------------- seat map, policy

    private synchronized Response seatMap(Request r) {
        String key = str(body(r), "key");
        int[] parts = parseKey(key);
        JsonObject out = new JsonObject();
        if (parts == null) {
            out.add("deckData", new JsonArray());
            return Response.json(out.toString());
        }
        Object[] t = BUSES[parts[2]];
        JsonArray decks = new JsonArray();
        List<String> seats = layout(key);
        int decksCount = (Boolean) t[9] ? 2 : 1;
        for (int d = 0; d < decksCount; d++) {
            JsonArray deckSeats = new JsonArray();
            for (String seat : seats) {
                if ((seat.startsWith("U") ? 1 : 0) != d) continue;
                int index = Integer.parseInt(seat.substring(1)) - 1;
                JsonObject s = new JsonObject();
                s.addProperty("A", seat);
                JsonObject position = new JsonObject();
                position.addProperty("xPosition", index % 2);
                position.addProperty("yPosition", index / 2);
                s.add("B", position);
                s.addProperty("E", (Boolean) t[9] ? "SLEEPER" : "SEATER");
                s.add("F", fare((Double) t[6], (Double) t[7]));
                s.addProperty("G", false);
                s.addProperty("isBooked", taken(key).contains(seat));
                if (femaleSeats.containsKey(key) && femaleSeats.get(key).contains(seat)) {
                    JsonArray gender = new JsonArray();
                    gender.add("FEMALE");
                    s.add("D", gender);
                }
                deckSeats.add(s);
            }
            JsonObject grid = new JsonObject();
            grid.addProperty("xPosition", deckSeats.size() / 2);
            grid.addProperty("yPosition", 2);
            JsonObject deck = new JsonObject();
            deck.addProperty("deckNumber", d);
            deck.add("seats", deckSeats);
            deck.add("gridConfiguration", grid);
            decks.add(deck);
        }
        out.add("deckData", decks);
        JsonObject journey = journey(parts[0], parts[1], keyDate(key), parts[2]);
        out.add("busStops", busData(journey).get("busStops"));
        out.addProperty("dropPointRequired", true);
        return Response.json(out.toString());
    }

    private synchronized Response cancellationPolicy(Request r) {
        String key = str(body(r), "A");
        int[] parts = parseKey(key);
        JsonObject out = new JsonObject();
        if (parts != null) {
            JsonObject journey = journey(parts[0], parts[1], keyDate(key), parts[2]);
            out.addProperty("A", POLICY);
            out.add("B", busData(journey).get("busStops"));
            out.addProperty("C", (String) BUSES[parts[2]][1]);
        }
        return Response.json(out.toString());
    }

    // ---------------------------------------------------------------- review, blocking, booking

    private synchronized Response review(Request r) {
        JsonObject request = body(r);
        String reviewKey = r.path.startsWith("/apiv2/bus/bus-review/") ? r.path.substring("/apiv2/bus/bus-review/".length()) : null;
        JsonObject previous = reviewKey == null ? null : reviews.get(reviewKey);
        JsonObject out = new JsonObject();
        JsonArray keys = request.getAsJsonArray("A");
        JsonObject selected = request.getAsJsonObject("B");
        JsonObject busDetails = new JsonObject();
        double total = 0, incentive = 0;
        String[] legs = {"ONEWAY", "RETURN"};
        boolean seatsFree = keys != null && keys.size() > 0 && (reviewKey == null || previous != null);
        boolean photoId = false;
        for (int i = 0; keys != null && i < keys.size(); i++) {
            String key = keys.get(i).getAsString();
            int[] parts = parseKey(key);
            if (parts == null || !selected.has(legs[i])) {
                seatsFree = false;
                continue;
            }
            busDetails.add(legs[i], journey(parts[0], parts[1], keyDate(key), parts[2]));
            photoId |= (Integer) BUSES[parts[2]][0] == 0;
            for (JsonElement seat : selected.getAsJsonObject(legs[i]).getAsJsonArray("seats")) {
                String number = seat.getAsJsonObject().get("A").getAsString();
                if (!layout(key).contains(number) || taken(key).contains(number)) seatsFree = false;
                total += (Double) BUSES[parts[2]][6];
                incentive += (Double) BUSES[parts[2]][7];
            }
        }
        if (!seatsFree) {
            out.addProperty("B", "");
            out.addProperty("V", "The selected seats are no longer available");
            return Response.json(out.toString());
        }
        String itinerary = previous != null ? previous.get("A").getAsString() : "ITIN" + (++counter);
        reviewKey = previous != null ? reviewKey : "REV" + counter;
        int passengers = selected.getAsJsonObject("ONEWAY").getAsJsonArray("seats").size();
        out.addProperty("A", itinerary);
        out.addProperty("B", reviewKey);
        out.add("C", busDetails);
        out.add("D", fare(total, incentive));
        out.addProperty("F", photoId);
        out.add("G", selected);
        JsonObject titles = new JsonObject();
        JsonArray adult = new JsonArray();
        // in the order of the app's TITLE_TYPE, whose ordinal picks a saved traveller's title
        for (String title : new String[]{"Mr", "Mrs", "Miss", "Mstr", "Ms"}) adult.add(title);
        titles.add("ADULT", adult);
        out.add("H", titles);
        JsonArray idTypes = new JsonArray();
        for (String id : new String[]{"PAN", "DL", "PASSPORT", "VOTER_ID"}) idTypes.add(id);
        out.add("I", idTypes);
        out.add("J", insurance(passengers));
        JsonArray terms = new JsonArray();
        terms.add("Carry a printout or the SMS of the ticket with a photo id.");
        out.add("K", terms);
        JsonObject stored = new JsonObject();
        stored.addProperty("A", itinerary);
        stored.add("keys", keys);
        stored.add("selected", selected);
        stored.addProperty("total", total);
        stored.add("buses", busDetails);
        reviews.put(reviewKey, stored);
        itineraries.put(itinerary, stored);
        return Response.json(out.toString());
    }

    private synchronized Response blocking(Request r) {
        JsonObject request = body(r);
        JsonObject itinerary = itineraries.get(str(request, "A"));
        JsonObject results = new JsonObject();
        JsonObject out = new JsonObject();
        if (itinerary == null) {
            out.add("A", results);
            out.addProperty("V", "Unknown itinerary");
            return Response.json(out.toString());
        }
        JsonArray keys = itinerary.getAsJsonArray("keys");
        String[] legs = {"ONEWAY", "RETURN"};
        String mobile = str(request, "D");
        String email = str(request, "E");
        boolean contactValid = mobile != null && mobile.matches("\\d{10,12}") && email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
        boolean allBlocked = true;
        for (int i = 0; i < keys.size(); i++) {
            if (!request.getAsJsonObject("B").has(legs[i])) continue;
            String key = keys.get(i).getAsString();
            JsonObject leg = request.getAsJsonObject("B").getAsJsonObject(legs[i]);
            JsonArray travellers = leg.getAsJsonArray("A");
            JsonObject result = new JsonObject();
            String error = null;
            if (!contactValid) error = "Invalid mobile number or e-mail";
            if (error == null && !leg.has("B")) error = "No boarding point";
            List<String> numbers = new ArrayList<>();
            for (JsonElement t : travellers) {
                JsonObject traveller = t.getAsJsonObject();
                String number = traveller.getAsJsonObject("seat").get("A").getAsString();
                numbers.add(number);
                if (error == null && (str(traveller, "firstName") == null || str(traveller, "title") == null || traveller.get("age") == null))
                    error = "Traveller details are incomplete";
                if (error == null && taken(key).contains(number) && !heldBy(itinerary, key, number))
                    error = "Seat " + number + " is no longer available";
            }
            if (error == null && numbers.size() != itinerary.getAsJsonObject("selected").getAsJsonObject(legs[i]).getAsJsonArray("seats").size())
                error = "Travellers do not match the seats";
            if (error == null) {
                taken(key).addAll(numbers);
                JsonObject held = itinerary.has("held") ? itinerary.getAsJsonObject("held") : new JsonObject();
                JsonArray heldSeats = new JsonArray();
                for (String n : numbers) heldSeats.add(n);
                held.add(key, heldSeats);
                itinerary.add("held", held);
                itinerary.add("travellers" + legs[i], travellers);
                itinerary.add("stops" + legs[i], leg.get("B"));
                result.addProperty("status", "success");
                result.addProperty("blockedIds", "BLK" + (++counter));
                result.addProperty("message", "Seats blocked");
            } else {
                allBlocked = false;
                result.addProperty("status", "failed");
                result.addProperty("message", error);
                result.addProperty("errorMsg", error);
            }
            results.add(legs[i], result);
        }
        itinerary.addProperty("blocked", allBlocked);
        itinerary.addProperty("email", email);
        itinerary.addProperty("mobile", mobile);
        out.add("A", results);
        out.addProperty("V", allBlocked ? "Seats blocked" : "Seat blocking failed");
        return Response.json(out.toString());
    }

    private synchronized Response book(Request r) {
        JsonObject request = body(r);
        JsonObject itinerary = itineraries.get(str(request, "itinKey"));
        JsonObject out = new JsonObject();
        if (itinerary == null || !itinerary.has("blocked") || !itinerary.get("blocked").getAsBoolean() || freeReferences.isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("detail", itinerary == null ? "Unknown itinerary" : "The seats are not blocked");
            out.add("W", error);
            return Response.json(out.toString());
        }
        String reference = freeReferences.remove(0);
        JsonObject order = new JsonObject();
        order.addProperty("referenceId", reference);
        order.addProperty("orderId", 50000 + orders.size() + 1);
        order.addProperty("status", "PAYMENTINPROGRESS");
        order.addProperty("productType", "BUS");
        order.add("itinerary", itinerary);
        JsonElement extra = request.get("selectedExtraService");
        order.addProperty("insured", extra != null && extra.toString().contains("INS-BUS"));
        orders.put(reference, order);
        // the order is paid through the payment stand-in (BOOKING_REQUEST/COMPLETE_PAYMENT, bank page)
        PaymentEndpoints payment = Backend.part(PaymentEndpoints.class);
        if (payment != null) {
            payment.bookings.put(reference, new PaymentEndpoints.Booking(reference, "BUS",
                    java.math.BigDecimal.valueOf(itinerary.get("total").getAsDouble())));
        }
        out.addProperty("B", reference);
        out.add("A", new JsonArray());
        out.addProperty("C", 0);
        return Response.json(out.toString());
    }

    private synchronized Response retrieve(Request r) {
        String reference = r.path.substring("/apiv2/booking/retrieve/".length());
        JsonObject order = orders.get(reference);
        JsonObject out = new JsonObject();
        if (order == null) {
            JsonObject error = new JsonObject();
            error.addProperty("detail", "No booking " + reference);
            out.add("W", error);
            return Response.json(out.toString());
        }
        String status = order.get("status").getAsString();
        if ("PAYMENTINPROGRESS".equals(status)) {
            status = paymentStatus(reference);
        } else if ("IN_PROGRESS".equals(status)) {
            status = "CONFIRMED";
            confirm(order);
        }
        order.addProperty("status", status);
        JsonObject itinerary = order.getAsJsonObject("itinerary");
        out.addProperty("referenceId", reference);
        out.addProperty("orderId", order.get("orderId").getAsInt());
        out.addProperty("status", status);
        out.addProperty("statusMessage", "CONFIRMED".equals(status) ? "Your ticket is confirmed" : "Your booking is in progress");
        out.addProperty("productType", "BUS");
        JsonObject fareDetails = new JsonObject();
        JsonObject totalFare = new JsonObject();
        totalFare.addProperty("A", itinerary.get("total").getAsDouble());
        fareDetails.add("TOTAL", totalFare);
        JsonObject paymentDetail = new JsonObject();
        paymentDetail.add("fareDetails", fareDetails);
        out.add("paymentDetail", paymentDetail);
        JsonObject segments = new JsonObject();
        String[] legs = {"ONEWAY", "RETURN"};
        JsonArray keys = itinerary.getAsJsonArray("keys");
        for (int i = 0; i < keys.size(); i++) {
            JsonObject segment = new JsonObject();
            segment.addProperty("I", i + 1);
            JsonObject bus = busData(itinerary.getAsJsonObject("buses").getAsJsonObject(legs[i]));
            segment.add("D", bus);
            segment.add("T", itinerary.get("travellers" + legs[i]));
            if (order.has("pnr")) segment.addProperty("S", order.get("pnr").getAsString() + "-" + (i + 1));
            segments.add(legs[i], segment);
        }
        JsonObject items = new JsonObject();
        items.add("A", segments);
        out.add("itemsData", items);
        return Response.json(out.toString());
    }

    /**
     * An unpaid order after the payment: IN_PROGRESS once the payment stand-in has it paid,
     * PAYMENTNOTCOMPLETED when its bank payment failed, else still PAYMENTINPROGRESS.
     */
    private static String paymentStatus(String reference) {
        PaymentEndpoints payment = Backend.part(PaymentEndpoints.class);
        PaymentEndpoints.Booking booking = payment == null ? null : payment.booking(reference);
        if (booking == null) return "PAYMENTINPROGRESS";
        if ("CONFIRMED".equals(booking.status)) return "IN_PROGRESS";
        synchronized (payment.transactions) {
            for (PaymentEndpoints.Transaction txn : payment.transactions.values()) {
                if (reference.equals(txn.reference) && "FAILED".equals(txn.status)) return "PAYMENTNOTCOMPLETED";
            }
        }
        return "PAYMENTINPROGRESS";
    }

    /** Sells the held seats: they stay taken, a female traveller's seat marks its neighbours. */
    private void confirm(JsonObject order) {
        JsonObject itinerary = order.getAsJsonObject("itinerary");
        JsonArray keys = itinerary.getAsJsonArray("keys");
        String[] legs = {"ONEWAY", "RETURN"};
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i).getAsString();
            JsonArray travellers = itinerary.getAsJsonArray("travellers" + legs[i]);
            for (JsonElement t : travellers) {
                String title = str(t.getAsJsonObject(), "title");
                if (title != null && !"mr".equalsIgnoreCase(title)) {
                    femaleSeats.computeIfAbsent(key, k -> new HashSet<>()).add(t.getAsJsonObject().getAsJsonObject("seat").get("A").getAsString());
                }
            }
        }
        order.addProperty("pnr", "PNR" + order.get("orderId").getAsInt());
    }

    // ---------------------------------------------------------------- helpers

    private boolean heldBy(JsonObject itinerary, String key, String seat) {
        return itinerary.has("held") && itinerary.getAsJsonObject("held").has(key)
                && itinerary.getAsJsonObject("held").getAsJsonArray(key).toString().contains("\"" + seat + "\"");
    }

    public Set<String> taken(String key) {
        return takenSeats.computeIfAbsent(key, k -> new HashSet<>());
    }

    /** Seats L1..L10 (sleepers also U1..U10). */
    List<String> layout(String key) {
        int[] parts = parseKey(key);
        List<String> seats = new ArrayList<>();
        if (parts == null) return seats;
        for (int i = 1; i <= 10; i++) seats.add("L" + i);
        if ((Boolean) BUSES[parts[2]][9]) {
            for (int i = 1; i <= 10; i++) seats.add("U" + i);
        }
        return seats;
    }

    static JsonObject insurance(int passengers) {
        JsonObject plan = new JsonObject();
        plan.addProperty("B", "Travel cover");
        plan.addProperty("C", "INS-BUS-1");
        JsonObject urls = new JsonObject();
        for (String type : new String[]{"COVERAGE", "TNC", "CLAIM_FORM", "FAQ"}) {
            urls.addProperty(type, "https://in.travel.example/insurance/" + type.toLowerCase(Locale.ENGLISH));
        }
        plan.add("D", urls);
        plan.addProperty("E", 15.0);
        plan.addProperty("H", 15.0 * passengers);
        JsonArray plans = new JsonArray();
        plans.add(plan);
        JsonObject info = new JsonObject();
        info.add("A", plans);
        info.addProperty("B", "INSURANCE");
        JsonObject services = new JsonObject();
        services.add("INSURANCE", info);
        return services;
    }

    static JsonObject fare(double total, double incentive) {
        JsonObject adult = new JsonObject();
        JsonObject t = new JsonObject();
        t.addProperty("A", total);
        adult.add("TOTAL", t);
        JsonObject inc = new JsonObject();
        inc.addProperty("A", incentive);
        adult.add("INCENTIVE", inc);
        JsonObject pax = new JsonObject();
        pax.add("ADULT", adult);
        JsonObject fare = new JsonObject();
        fare.add("paxWiseFareDetail", pax);
        return fare;
    }

    private static JsonObject stops(int from, int to, Calendar departure, Calendar arrival) {
        JsonObject stops = new JsonObject();
        stops.add("PICKUP", cityStops(from, departure, 100));
        stops.add("DROP", cityStops(to, arrival, 200));
        return stops;
    }

    private static JsonArray cityStops(int cityId, Calendar base, int idBase) {
        JsonArray list = new JsonArray();
        String[] names = (String[]) city(cityId)[2];
        for (int i = 0; i < names.length; i++) {
            Calendar at = (Calendar) base.clone();
            at.add(Calendar.MINUTE, 15 * i);
            JsonObject stop = new JsonObject();
            stop.addProperty("id", idBase + cityId * 10 + i);
            stop.addProperty("name", names[i]);
            stop.addProperty("time", new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(at.getTime()));
            stop.addProperty("landmark", "Near " + names[i]);
            stop.addProperty("address", names[i] + ", " + city(cityId)[1]);
            stop.addProperty("contact", "98200" + String.format(Locale.ENGLISH, "%05d", idBase + cityId * 10 + i));
            list.add(stop);
        }
        return list;
    }

    private static JsonObject time(Calendar at) {
        JsonObject t = new JsonObject();
        t.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(at.getTime()));
        return t;
    }

    private static Calendar calendar(String date, int hhmm) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (Exception e) {
            throw new IllegalArgumentException("bad date " + date);
        }
        c.set(Calendar.HOUR_OF_DAY, hhmm / 100);
        c.set(Calendar.MINUTE, hhmm % 100);
        return c;
    }

    static JsonObject busData(JsonObject journey) {
        return journey.getAsJsonArray("busDataList").get(0).getAsJsonObject();
    }

    /** from, to, bus of "J-from-to-yyyy-MM-dd-bus", or null. */
    static int[] parseKey(String key) {
        if (key == null || !key.startsWith("J-")) return null;
        String[] p = key.split("-");
        if (p.length != 7) return null;
        int bus = Integer.parseInt(p[6]);
        return bus >= 0 && bus < BUSES.length ? new int[]{Integer.parseInt(p[1]), Integer.parseInt(p[2]), bus} : null;
    }

    static String keyDate(String key) {
        String[] p = key.split("-");
        return p[3] + "-" + p[4] + "-" + p[5];
    }

    static boolean served(int from, int to) {
        for (int[] route : ROUTES) {
            if (route[0] == from && route[1] == to) return true;
        }
        return false;
    }

    static boolean servesAny(int from) {
        for (int[] route : ROUTES) {
            if (route[0] == from) return true;
        }
        return false;
    }

    static Object[] city(int id) {
        for (Object[] city : CITIES) {
            if ((Integer) city[0] == id) return city;
        }
        throw new IllegalArgumentException("unknown city " + id);
    }

    static Integer cityIdByName(String name) {
        for (Object[] city : CITIES) {
            if (((String) city[1]).equalsIgnoreCase(name == null ? "" : name.trim())) return (Integer) city[0];
        }
        return null;
    }

    private static JsonObject station(int id) {
        JsonObject station = new JsonObject();
        station.addProperty("cityId", id);
        station.addProperty("D", (String) city(id)[1]);
        station.addProperty("B", (String) city(id)[1]);
        return station;
    }

    private static int cityId(JsonObject sector, String end) {
        return sector.getAsJsonObject(end).get("cityId").getAsInt();
    }

    private static JsonObject body(Request r) {
        JsonElement e = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
