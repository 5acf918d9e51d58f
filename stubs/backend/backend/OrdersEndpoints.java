// Backend stand-in, endpoints of the orders part (HttpLinks.LINK; JSON in the app's shapes, dates
// as the app's GsonWrapper reads them: Calendar "yyyy-MM-dd HH:mm:ss.SSS", Date "yyyy-MM-dd"):
//   BOOKED_ORDERS        GET  /apiv2/dashboard/bookings/{all|unconfirmed}/{offset}/{count} ->
//                        GetBookingsResponse{orderDetailList, totalBooking}: the signed-in user's
//                        orders, those whose booking is settled (all) or still open (unconfirmed):
//                        the orders kept here, and the ones the payment, bus, hotel and holiday
//                        stand-ins hold for the user
//   PENDING_ORDERS       GET  /apiv2/dashboard/authorize/{pending|approved|declined} -> the orders of
//                        the approver's company (corporate app) in that authorization state
//   FLIGHT_ORDER_DETAIL  GET  /apiv2/booking/retrieve/{ref} -> OrderDetail of an order kept here or
//                        a flight order the payment stand-in holds (other references are left to
//                        the next route: bus and hotel answer their own)
//   AUTHORIZATION_DECLINE_ORDER POST /apiv2/b2b/authorization {field accept|decline, referenceId,
//                        fareChangeRequest} -> {"V":message}; an approval of an order whose fare has
//                        changed since it was asked for is answered {"U":true,"V":question} until it
//                        comes with fareChangeRequest true (the approver accepted the new fare)
//   REPRICE_BEFORE_POST_BOOKING GET /apiv2/flight/reprice-before-confirmation/{ref} -> {"U":true}
//                        when the fare holds, else {"status":{"FARE_CHANGE":{B:old fare, C:new fare}}}
//   GET_PAYMENT_ATTRIBUTES_NEW_API POST /apiv2/payment/configuration {productType, itineraryKey}
//                        for an order kept here -> the payment media (ids of the payment stand-in)
//   DOWNLOAD_PDF         GET  /apiv2/booking/view-pdf/{ref} -> the ticket (application/pdf) of a
//                        confirmed order
//   UPLOAD_DOCS          POST /via-s3/upload/id/frauddocuments//{ref} multipart -> {uploadPath, urls}
//   UPLOAD_DOCS_RESPONSE POST /apiv2/payment/document-upload S3UploadRequest -> {status, uploadReferenceId}
//                        for a file uploaded to an order that asks for documents
//   wallet KYC status / upgrade: wallet.example /easypp/servlet/MWalletAppServlet form inputXML=
//                        <upgradeKYCRequest> requestType 112 (OTP to the wallet user's mobile), 113
//                        (OTP check: the KYC status is confirmed), 114 (upgrade with an ID proof) ->
//                        <upgradeKYCResponse><responseCode>Y|N</..><responseDesc>..</..>; the users of
//                        the wallet stand-in (WalletAccountEndpoints; an upgrade makes its wallets KYC verified)
// Data: a few orders of the account stand-in's first user (a confirmed, a blocked and an
// authorization-pending flight, a confirmed hotel and bus), created on first use; their money side
// (held / paid) is kept by the payment stand-in (PaymentEndpoints.Booking), so an order paid there
// reads CONFIRMED here. Uploaded documents and authorization decisions are kept.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OrdersEndpoints implements Endpoints {

    /** The first user of the account stand-in. */
    public static final String EMAIL = "asha.rao@mail.test";

    /** Statuses of a booking that is settled (the "all" list); the rest are open ("unconfirmed"). */
    private static final List<String> SETTLED = java.util.Arrays.asList("CONFIRMED", "CANCELLED", "ABORTED", "FAILED", "DECLINED");

    /** An order kept here: what was booked; its money side is the payment stand-in's booking. */
    public static final class Order {
        public final String reference;
        public final String product;
        public final String email;
        public final Calendar booked = Calendar.getInstance();
        /** Status while the payment stand-in has not confirmed the booking. */
        public String status;
        /** PENDING / APPROVED / DECLINED for an order that waits for the company's approver. */
        public String authorizationStatus;
        public double fare;
        /** The fare the airline asks now, when it changed since the booking. */
        public Double newFare;
        public boolean documentsRequired;
        public final List<String> documents = new ArrayList<>();
        // flight
        public String[] from;
        public String[] to;
        public String[] carrier;
        public String flightNumber;
        public Calendar departure;
        public int minutes;
        public String[] traveller;
        public String pnr;
        // hotel
        public String hotelName;
        public String hotelAddress;
        public String city;
        public double latitude;
        public double longitude;
        public int nights;

        Order(String reference, String product, String email) {
            this.reference = reference;
            this.product = product;
            this.email = email;
        }
    }

    /** Orders kept here by reference. */
    public final Map<String, Order> orders = Collections.synchronizedMap(new LinkedHashMap<String, Order>());
    /** Files uploaded to S3 (the path the app records), with the order they were uploaded for. */
    public final Map<String, String> uploads = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** Documents recorded for orders (UPLOAD_DOCS_RESPONSE): upload reference -> file link. */
    public final Map<String, String> documents = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** KYC upgrade requests received: id type and number by mobile. */
    public final Map<String, String[]> kycUpgrades = Collections.synchronizedMap(new LinkedHashMap<String, String[]>());
    private final Map<String, String> kycOtps = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private boolean seeded;
    private int nextUpload = 1;

    @Override
    public void register(Routes routes) {
        routes.get("/apiv2/dashboard/bookings/*", this::booked);
        routes.get("/apiv2/dashboard/authorize/*", this::authorizeList);
        routes.get("/apiv2/booking/retrieve/*", this::retrieve);
        routes.post("/apiv2/b2b/authorization", this::authorization);
        routes.get("/apiv2/flight/reprice-before-confirmation/*", this::reprice);
        routes.post("/apiv2/payment/configuration", this::configuration);
        routes.get("/apiv2/booking/view-pdf/*", this::pdf);
        routes.post("/via-s3/upload/id/frauddocuments/*", this::upload);
        routes.post("/apiv2/payment/document-upload", this::recordDocument);
        routes.on("POST", "wallet.example", "/easypp/servlet/MWalletAppServlet", this::walletKyc);
    }

    // ------------------------------------------------------------------------------- data

    private PaymentEndpoints payment() {
        return Backend.part(PaymentEndpoints.class);
    }

    /** The first user's orders, held with the payment stand-in as a booking flow leaves them. */
    private synchronized void seed() {
        if (seeded || payment() == null) return;
        seeded = true;
        Order confirmed = flight("FLIGHT", 5400, "DEL", "New Delhi", "BOM", "Mumbai", "6E", "IndiGo", "2131", 12);
        payment().booking(confirmed.reference).status = "CONFIRMED";
        confirmed.pnr = "QX7T2K";
        confirmed.documentsRequired = true;
        Order blocked = flight("FLIGHT", 3250, "BLR", "Bangalore", "GOI", "Goa", "AI", "Air India", "505", 20);
        blocked.status = "BLOCKED";
        Order pending = flight("FLIGHT", 7100, "BOM", "Mumbai", "DEL", "New Delhi", "UK", "Vistara", "944", 30);
        pending.status = "AUTHORIZATION_PENDING";
        pending.authorizationStatus = "PENDING";
        pending.newFare = 7480d;
        Order hotel = hold("HOTEL", 9800);
        hotel.hotelName = "Sea Breeze Residency";
        hotel.hotelAddress = "12 Marine Drive, Mumbai";
        hotel.city = "Mumbai";
        hotel.latitude = 18.9432;
        hotel.longitude = 72.8236;
        hotel.nights = 2;
        hotel.departure = day(15);
        hotel.traveller = new String[]{"Ms", "Asha", "Rao"};
        payment().booking(hotel.reference).status = "CONFIRMED";
        Order bus = hold("BUS", 900);
        bus.from = new String[]{"Mumbai", "Dadar East", "22:30"};
        bus.to = new String[]{"Pune", "Swargate", "03:30"};
        bus.carrier = new String[]{"Neeta Travels", "A/C Sleeper (2+1)"};
        bus.departure = day(8);
        bus.departure.set(Calendar.HOUR_OF_DAY, 22);
        bus.departure.set(Calendar.MINUTE, 30);
        bus.minutes = 300;
        bus.traveller = new String[]{"Ms", "Asha", "Rao", "32"};
        bus.pnr = "NT48213";
        payment().booking(bus.reference).status = "CONFIRMED";
    }

    private Order hold(String product, double fare) {
        PaymentEndpoints.Booking booking = payment().holdBooking(product, BigDecimal.valueOf(fare));
        Order order = new Order(booking.reference, product, EMAIL);
        order.fare = fare;
        order.status = "PAYMENTINPROGRESS";
        order.booked.add(Calendar.DATE, -1);
        orders.put(order.reference, order);
        return order;
    }

    private Order flight(String product, double fare, String from, String fromCity, String to, String toCity,
                         String carrier, String carrierName, String number, int inDays) {
        Order order = hold(product, fare);
        order.from = new String[]{from, fromCity};
        order.to = new String[]{to, toCity};
        order.carrier = new String[]{carrier, carrierName};
        order.flightNumber = number;
        order.departure = day(inDays);
        order.minutes = 135;
        order.traveller = new String[]{"Ms", "Asha", "Rao"};
        return order;
    }

    private static Calendar day(int inDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, inDays);
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 40);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** The orders kept here of a user (created on first use). */
    public synchronized List<Order> ordersOf(String email) {
        seed();
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.email.equalsIgnoreCase(email)) list.add(o);
        }
        return list;
    }

    /** The first order of a user with that product and status. */
    public Order find(String email, String product, String status) {
        for (Order o : ordersOf(email)) {
            if (o.product.equals(product) && status.equals(status(o))) return o;
        }
        return null;
    }

    /** The order's status: paid with the payment stand-in is confirmed, else its own. */
    public String status(Order o) {
        PaymentEndpoints.Booking booking = payment() == null ? null : payment().booking(o.reference);
        if (booking != null && "CONFIRMED".equals(booking.status)) return "CONFIRMED";
        return o.status;
    }

    private String email(Request r) {
        AccountEndpoints account = Backend.part(AccountEndpoints.class);
        AccountEndpoints.User user = account == null ? null : account.signedIn(r);
        if (user != null) return user.email;
        return r.param("login_email");
    }

    // ------------------------------------------------------------------------------- lists

    private Response booked(Request r) {
        String email = email(r);
        if (email == null || email.isEmpty()) return Response.json("{\"W\":{\"detail\":\"Please sign in\"}}");
        boolean settled = r.path.startsWith("/apiv2/dashboard/bookings/all");
        JsonArray list = new JsonArray();
        for (JsonObject order : everyOrderOf(email)) {
            if (SETTLED.contains(order.get("status").getAsString()) == settled) list.add(order);
        }
        JsonObject out = new JsonObject();
        out.add("orderDetailList", list);
        out.addProperty("totalBooking", list.size());
        return Response.json(out.toString());
    }

    /** A user's orders of every stand-in, as list rows (OrderDetail without the itinerary). */
    private List<JsonObject> everyOrderOf(String email) {
        List<JsonObject> rows = new ArrayList<>();
        for (Order o : ordersOf(email)) rows.add(detail(o));
        PaymentEndpoints payment = payment();
        if (payment != null) {
            synchronized (payment.bookings) {
                for (PaymentEndpoints.Booking b : payment.bookings.values()) {
                    if (orders.containsKey(b.reference) || !email.equalsIgnoreCase(b.details.get("email"))) continue;
                    rows.add(row(b.reference, b.product, "CONFIRMED".equals(b.status) ? "CONFIRMED" : "HELD".equals(b.status) ? "BLOCKED" : "ABORTED"));
                }
            }
        }
        BusEndpoints bus = Backend.part(BusEndpoints.class);
        if (bus != null) {
            synchronized (bus) {
                for (JsonObject o : bus.orders.values()) {
                    JsonObject itinerary = o.getAsJsonObject("itinerary");
                    if (itinerary != null && itinerary.has("email") && email.equalsIgnoreCase(itinerary.get("email").getAsString())) {
                        rows.add(row(o.get("referenceId").getAsString(), "BUS", o.get("status").getAsString()));
                    }
                }
            }
        }
        HolidayEndpoints holiday = Backend.part(HolidayEndpoints.class);
        if (holiday != null) {
            synchronized (holiday.bookings) {
                for (JsonObject b : holiday.bookings.values()) {
                    if (b.has("email") && email.equalsIgnoreCase(b.get("email").getAsString())) {
                        String status = b.get("status").getAsString();
                        rows.add(row(b.get("referenceId").getAsString(), "HOLIDAYS", "CONFIRMED".equals(status) ? "CONFIRMED" : "IN_PROGRESS"));
                    }
                }
            }
        }
        return rows;
    }

    private static JsonObject row(String reference, String product, String status) {
        JsonObject row = new JsonObject();
        row.addProperty("referenceId", reference);
        row.addProperty("productType", product);
        row.addProperty("status", status);
        return row;
    }

    /** The corporate approver's queue: orders asking for approval, by authorization state. */
    private Response authorizeList(Request r) {
        String state = r.path.substring(r.path.lastIndexOf('/') + 1).toUpperCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        seed();
        synchronized (orders) {
            for (Order o : orders.values()) {
                if (state.equals(o.authorizationStatus)) list.add(detail(o));
            }
        }
        JsonObject out = new JsonObject();
        out.add("orderDetailList", list);
        out.addProperty("totalBooking", list.size());
        return Response.json(out.toString());
    }

    // ------------------------------------------------------------------------------- details

    private Response retrieve(Request r) {
        seed();
        String reference = r.path.substring("/apiv2/booking/retrieve/".length());
        Order order = orders.get(reference);
        if (order != null) return Response.json(detail(order).toString());
        PaymentEndpoints.Booking booking = payment() == null ? null : payment().booking(reference);
        if (booking != null && "FLIGHT".equals(booking.product)) {
            // a flight booked elsewhere: its reference and state, without an itinerary kept here
            JsonObject out = row(reference, "FLIGHT", "CONFIRMED".equals(booking.status) ? "CONFIRMED" : "BLOCKED");
            out.add("paymentDetail", fares(booking.amount.doubleValue(), false));
            return Response.json(out.toString());
        }
        return null;
    }

    private static final SimpleDateFormat CALENDAR = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT);
    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

    private static synchronized String calendar(Calendar c) {
        return CALENDAR.format(c.getTime());
    }

    private static synchronized String date(Calendar c) {
        return DATE.format(c.getTime());
    }

    private static JsonObject fares(double total, boolean documents) {
        JsonObject fareDetails = new JsonObject();
        fareDetails.add("TOTAL", amount(total));
        double base = Math.round(total / 1.18);
        fareDetails.add("BASE_FARE", amount(base));
        fareDetails.add("TAXES", amount(total - base));
        JsonObject paymentDetail = new JsonObject();
        paymentDetail.add("fareDetails", fareDetails);
        paymentDetail.addProperty("isDocumentRequired", documents);
        return paymentDetail;
    }

    private static JsonObject amount(double value) {
        JsonObject fare = new JsonObject();
        fare.addProperty("A", value);
        return fare;
    }

    /** OrderDetail of an order kept here. */
    JsonObject detail(Order o) {
        String status = status(o);
        JsonObject out = row(o.reference, o.product, status);
        out.addProperty("bookingDate", calendar(o.booked));
        if (o.authorizationStatus != null) out.addProperty("authorizationStatus", o.authorizationStatus);
        JsonObject paymentDetail = fares(o.fare, o.documentsRequired);
        PaymentEndpoints.Booking paid = payment().booking(o.reference);
        if ("CONFIRMED".equals(status) && paid.amount.doubleValue() > o.fare) {
            // paid (pay now): the total charged, with its payment fee over the fare
            paymentDetail.getAsJsonObject("fareDetails").add("PAYMENT_FEE", amount(Math.round((paid.amount.doubleValue() - o.fare) * 100) / 100.0));
            paymentDetail.getAsJsonObject("fareDetails").add("TOTAL", amount(paid.amount.doubleValue()));
        }
        if ("BLOCKED".equals(status)) {
            paymentDetail.getAsJsonObject("fareDetails").add("REMAINING_AMOUNT_TO_CHARGE", amount(o.fare));
        }
        out.add("paymentDetail", paymentDetail);
        JsonObject items = new JsonObject();
        JsonObject query = new JsonObject();
        if ("FLIGHT".equals(o.product)) {
            out.addProperty("statusMessage", "BLOCKED".equals(status) ? "Pay before " + calendar(timeLimit(o)) + " to confirm your seats" : "");
            JsonObject flight = new JsonObject();
            flight.addProperty("A", 1);
            flight.add("B", desc(o.carrier[0], o.carrier[1], null));
            JsonObject departure = desc(o.from[0], o.from[1], o.from[1]);
            departure.addProperty("E", calendar(o.departure));
            flight.add("D", departure);
            Calendar arrival = (Calendar) o.departure.clone();
            arrival.add(Calendar.MINUTE, o.minutes);
            JsonObject arrive = desc(o.to[0], o.to[1], o.to[1]);
            arrive.addProperty("E", calendar(arrival));
            flight.add("E", arrive);
            flight.addProperty("F", o.flightNumber);
            flight.addProperty("K", o.minutes);
            flight.addProperty("M", false);
            JsonArray flights = new JsonArray();
            flights.add(flight);
            items.add("flights", flights);
            JsonObject traveller = new JsonObject();
            traveller.addProperty("title", o.traveller[0]);
            traveller.addProperty("firstName", o.traveller[1]);
            traveller.addProperty("lastName", o.traveller[2]);
            JsonObject segment = new JsonObject();
            if (o.pnr != null && "CONFIRMED".equals(status)) segment.addProperty("pnr", o.pnr);
            JsonObject segments = new JsonObject();
            segments.add("0", segment);
            traveller.add("segmentBookingDetails", segments);
            JsonArray travellers = new JsonArray();
            travellers.add(traveller);
            items.add("travellerDataList", travellers);
            if ("BLOCKED".equals(status)) items.addProperty("timelimit", calendar(timeLimit(o)));
            if (o.pnr != null && "CONFIRMED".equals(status)) {
                JsonArray pnrs = new JsonArray();
                JsonObject pnr = new JsonObject();
                pnr.addProperty("first", o.from[0] + "-" + o.to[0]);
                pnr.addProperty("second", o.pnr);
                pnrs.add(pnr);
                out.add("ticketPnrs", pnrs);
            }
            JsonObject sector = new JsonObject();
            sector.add("A", desc(o.from[0], o.from[1], o.from[1]));
            sector.add("B", desc(o.to[0], o.to[1], o.to[1]));
            sector.addProperty("C", date(o.departure));
            JsonArray sectors = new JsonArray();
            sectors.add(sector);
            JsonObject search = new JsonObject();
            search.add("A", sectors);
            query.add("flightSearchRequest", search);
        } else if ("BUS".equals(o.product)) {
            out.addProperty("orderId", 50000 + Integer.parseInt(o.reference.replaceAll("\\D", "")));
            JsonObject bus = new JsonObject();
            bus.addProperty("operatorName", o.carrier[0]);
            bus.addProperty("busType", o.carrier[1]);
            Calendar arrival = (Calendar) o.departure.clone();
            arrival.add(Calendar.MINUTE, o.minutes);
            bus.add("departureDetail", station(o.from[0], calendar(o.departure)));
            bus.add("arrivalDetail", station(o.to[0], calendar(arrival)));
            JsonObject pickup = new JsonObject();
            pickup.addProperty("name", o.from[1]);
            pickup.addProperty("time", o.from[2]);
            pickup.addProperty("landmark", "Near the railway station");
            JsonArray pickups = new JsonArray();
            pickups.add(pickup);
            JsonObject stops = new JsonObject();
            stops.add("PICKUP", pickups);
            bus.add("busStops", stops);
            JsonObject traveller = new JsonObject();
            traveller.addProperty("title", o.traveller[0]);
            traveller.addProperty("firstName", o.traveller[1]);
            traveller.addProperty("lastName", o.traveller[2]);
            traveller.addProperty("age", Integer.parseInt(o.traveller[3]));
            JsonArray travellers = new JsonArray();
            travellers.add(traveller);
            JsonObject segment = new JsonObject();
            segment.addProperty("I", 1);
            segment.add("D", bus);
            segment.add("T", travellers);
            if ("CONFIRMED".equals(status)) segment.addProperty("S", o.pnr);
            JsonObject segments = new JsonObject();
            segments.add("ONEWAY", segment);
            items.add("A", segments);
            JsonObject sector = new JsonObject();
            sector.add("source", station(o.from[0], null));
            sector.add("destination", station(o.to[0], null));
            sector.addProperty("date", date(o.departure));
            JsonObject oneway = new JsonObject();
            oneway.add("sectorInfo", sector);
            JsonObject legs = new JsonObject();
            legs.add("ONEWAY", oneway);
            JsonObject search = new JsonObject();
            search.add("A", legs);
            query.add("busSearchRequest", search);
        } else if ("HOTEL".equals(o.product)) {
            out.addProperty("statusMessage", "");
            JsonObject info = new JsonObject();
            info.addProperty("name", o.hotelName);
            info.addProperty("address", o.hotelAddress);
            info.addProperty("city", o.city);
            info.addProperty("latitude", o.latitude);
            info.addProperty("longitude", o.longitude);
            JsonObject pax = new JsonObject();
            pax.addProperty("title", o.traveller[0]);
            pax.addProperty("firstName", o.traveller[1]);
            pax.addProperty("lastName", o.traveller[2]);
            JsonArray paxInfo = new JsonArray();
            paxInfo.add(pax);
            JsonObject room = new JsonObject();
            room.addProperty("roomName", "Deluxe Room");
            room.add("paxInfo", paxInfo);
            JsonArray allocation = new JsonArray();
            allocation.add(room);
            JsonObject result = new JsonObject();
            result.add("roomAllocation", allocation);
            JsonArray results = new JsonArray();
            results.add(result);
            JsonObject hotelData = new JsonObject();
            hotelData.add("hotelInfo", info);
            hotelData.add("roomResults", results);
            items.add("hotelData", hotelData);
            Calendar checkOut = (Calendar) o.departure.clone();
            checkOut.add(Calendar.DATE, o.nights);
            JsonObject stay = new JsonObject();
            stay.addProperty("checkInDate", date(o.departure));
            stay.addProperty("checkOutDate", date(checkOut));
            out.add("searchQuery", stay);
            JsonObject search = new JsonObject();
            search.addProperty("cityName", o.city);
            search.addProperty("hotelName", o.hotelName);
            search.addProperty("checkInDate", date(o.departure));
            search.addProperty("checkOutDate", date(checkOut));
            query.add("hotelSearchRequest", search);
        }
        out.add("itemsData", items);
        out.add("globalSearchQuery", query);
        return out;
    }

    private static Calendar timeLimit(Order o) {
        Calendar limit = (Calendar) o.booked.clone();
        limit.add(Calendar.DATE, 2);
        return limit;
    }

    private static JsonObject station(String city, String time) {
        JsonObject d = new JsonObject();
        d.addProperty("D", city);
        d.addProperty("B", city);
        if (time != null) d.addProperty("time", time);
        return d;
    }

        private static JsonObject desc(String code, String name, String city) {
        JsonObject d = new JsonObject();
        d.addProperty("A", code);
        d.addProperty("B", name);
        if (city != null) d.addProperty("D", city);
        return d;
    }

    /** The ticket of a confirmed order as a one-page PDF. */
    private Response pdf(Request r) {
        seed();
        Order o = orders.get(r.path.substring("/apiv2/booking/view-pdf/".length()));
        if (o == null || !"CONFIRMED".equals(status(o))) return null;
        String text = "Ticket " + o.reference + (o.pnr == null ? "" : " PNR " + o.pnr);
        String stream = "BT /F1 14 Tf 50 750 Td (" + text + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return Response.text(200, "application/pdf", pdf);
    }

    // ------------------------------------------------------------------------------- authorization

    private Response authorization(Request r) {
        JsonObject req = object(r.body);
        seed();
        Order o = req == null ? null : orders.get(str(req, "referenceId"));
        if (o == null) return Response.json("{\"U\":false,\"W\":{\"detail\":\"No such booking\"}}");
        synchronized (this) {
            if (!"PENDING".equals(o.authorizationStatus)) {
                return Response.json(message(null, "Booking " + o.reference + " is already " + o.authorizationStatus.toLowerCase(Locale.ROOT)));
            }
            if ("decline".equals(str(req, "field"))) {
                o.authorizationStatus = "DECLINED";
                o.status = "DECLINED";
                return Response.json(message(null, "Booking " + o.reference + " has been declined"));
            }
            if (!"accept".equals(str(req, "field"))) return Response.json(message(false, "Unknown action"));
            boolean fareAccepted = req.has("fareChangeRequest") && req.get("fareChangeRequest").getAsBoolean();
            if (o.newFare != null && !fareAccepted) {
                return Response.json(message(true, "The fare of " + o.reference + " has changed from Rs. " + money(o.fare)
                        + " to Rs. " + money(o.newFare) + ". Approve the booking at the new fare?"));
            }
            if (o.newFare != null) {
                o.fare = o.newFare;
                o.newFare = null;
                payment().booking(o.reference).amount = BigDecimal.valueOf(o.fare);
            }
            o.authorizationStatus = "APPROVED";
            o.status = "AUTHORIZATION_DONE";
            return Response.json(message(null, "Booking " + o.reference + " has been approved"));
        }
    }

    private static String message(Boolean success, String text) {
        JsonObject out = new JsonObject();
        if (success != null) out.addProperty("U", success);
        out.addProperty("V", text);
        return out.toString();
    }

    private static String money(double value) {
        return PaymentEndpoints.money(BigDecimal.valueOf(value));
    }

    // ------------------------------------------------------------------------------- pay a blocked order

    private Response reprice(Request r) {
        seed();
        Order o = orders.get(r.path.substring(r.path.lastIndexOf('/') + 1));
        if (o == null) return null;
        if (!"BLOCKED".equals(status(o))) {
            return Response.json("{\"U\":false,\"W\":{\"detail\":\"Booking " + o.reference + " is not blocked\"}}");
        }
        if (o.newFare == null) return Response.json("{\"U\":true}");
        JsonObject change = new JsonObject();
        change.addProperty("B", o.fare);
        change.addProperty("C", o.newFare);
        JsonObject status = new JsonObject();
        status.add("FARE_CHANGE", change);
        JsonObject out = new JsonObject();
        out.addProperty("U", true);
        out.add("status", status);
        return Response.json(out.toString());
    }

    /** The media a blocked order can be paid with (sub-medium ids of the payment stand-in). */
    private Response configuration(Request r) {
        JsonObject req = object(r.body);
        seed();
        Order o = req == null ? null : orders.get(str(req, "itineraryKey"));
        if (o == null) return null;
        JsonArray media = new JsonArray();
        media.add(medium("CC", new Object[][]{{"Visa", 1}, {"Master", 2}, {"Amex", 3}}));
        media.add(medium("DC", new Object[][]{{"Rupay", 4}, {"Maestro", 5}}));
        media.add(medium("NB", new Object[][]{{"HDFC Bank", 21}, {"ICICI Bank", 22}}));
        media.add(medium("UPI", new Object[][]{{"UPI", 31}}));
        JsonObject out = new JsonObject();
        out.add("mediumList", media);
        return Response.json(out.toString());
    }

    private static JsonObject medium(String code, Object[][] subs) {
        JsonArray list = new JsonArray();
        for (Object[] s : subs) {
            JsonObject sub = new JsonObject();
            sub.addProperty("code", (String) s[0]);
            sub.addProperty("id", (Integer) s[1]);
            sub.addProperty("allowBooking", true);
            sub.addProperty("status", "ACTIVE");
            list.add(sub);
        }
        JsonObject medium = new JsonObject();
        medium.add("subMediums", list);
        medium.addProperty("allowBooking", true);
        medium.addProperty("code", code);
        return medium;
    }

    // ------------------------------------------------------------------------------- documents

    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** A multipart file for an order: kept under frauddocuments/<ref>/<n>_<name>. */
    private Response upload(Request r) {
        String reference = r.path.substring(r.path.lastIndexOf('/') + 1);
        Matcher name = FILE_NAME.matcher(r.body == null ? "" : r.body);
        JsonObject out = new JsonObject();
        if (reference.isEmpty() || !name.find()) {
            JsonArray errors = new JsonArray();
            errors.add("NO_FILE");
            out.add("errorCode", errors);
            return Response.json(400, out.toString());
        }
        String folder = "frauddocuments/" + reference + "/";
        String key;
        synchronized (this) {
            key = folder + (nextUpload++) + "_" + name.group(1);
        }
        uploads.put("/via-s3/get/" + key.substring(folder.length()), reference);
        out.addProperty("uploadPath", folder);
        JsonArray urls = new JsonArray();
        urls.add(key);
        out.add("urls", urls);
        return Response.json(out.toString());
    }

    /** Records an uploaded file as a document of its order. */
    private Response recordDocument(Request r) {
        JsonObject req = object(r.body);
        seed();
        String link = req == null ? null : str(req, "fileLink");
        String reference = req == null ? null : str(req, "orderReference");
        Order o = reference == null ? null : orders.get(reference);
        JsonObject out = new JsonObject();
        if (o == null || !o.documentsRequired || link == null || !reference.equals(uploads.get(link))) {
            out.addProperty("status", "failed");
            return Response.json(out.toString());
        }
        String id;
        synchronized (this) {
            id = "DOC" + (1000 + documents.size() + 1);
            documents.put(id, link);
            o.documents.add(str(req, "documentReference"));
        }
        out.addProperty("status", "success");
        out.addProperty("uploadReferenceId", id);
        return Response.json(out.toString());
    }

    // ------------------------------------------------------------------------------- wallet KYC

    private Response walletKyc(Request r) throws Exception {
        String xml = r.param("inputXML");
        if (xml == null) return null;
        Document doc = WalletAccountEndpoints.xml(xml);
        Element root = doc.getDocumentElement();
        if (!"upgradeKYCRequest".equals(root.getTagName())) return null;
        String type = WalletAccountEndpoints.tagText(root, "requestType");
        String mobile = WalletAccountEndpoints.ten(WalletAccountEndpoints.tagText(root, "username"));
        WalletAccountEndpoints wallet = Backend.part(WalletAccountEndpoints.class);
        WalletAccountEndpoints.User user = wallet == null ? null : wallet.users.get(mobile);
        if (user == null) return kycAnswer("N", "No wallet for " + mobile);
        switch (type) {
            case "112": {
                String otp = String.valueOf(100000 + new java.security.SecureRandom().nextInt(900000));
                kycOtps.put(mobile, otp);
                return kycAnswer("Y", "OTP sent to " + mobile);
            }
            case "113": {
                String sent = kycOtps.get(mobile);
                if (sent == null || !sent.equals(WalletAccountEndpoints.tagText(root, "otp"))) return kycAnswer("N", "Invalid OTP");
                kycOtps.remove(mobile);
                if ("I".equals(user.kycStatus)) user.kycStatus = "M"; // confirmed: active again
                return kycAnswer("Y", "Your KYC status is " + ("F".equals(user.kycStatus) ? "Full KYC" : "Minimum KYC"));
            }
            case "114": {
                String idType = WalletAccountEndpoints.tagText(root, "idtype");
                String idNo = WalletAccountEndpoints.tagText(root, "idno");
                if (idType.isEmpty() || idNo.isEmpty()) return kycAnswer("N", "Please select your identity proof");
                kycUpgrades.put(mobile, new String[]{idType, idNo});
                user.kycStatus = "F";
                return kycAnswer("Y", "Your wallet has been upgraded");
            }
            default:
                return kycAnswer("N", "Unknown request");
        }
    }

    /** The last KYC OTP sent to a wallet user. */
    public String kycOtp(String mobile) {
        return kycOtps.get(mobile);
    }

    private static Response kycAnswer(String code, String description) {
        return Response.text(200, "text/xml;charset=utf-8", WalletAccountEndpoints.answer("upgradeKYCResponse",
                "responseCode", code, "responseDesc", description));
    }

    // ------------------------------------------------------------------------------- helpers

    private static JsonObject object(String json) {
        try {
            JsonElement e = JsonParser.parseString(json == null ? "" : json);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
