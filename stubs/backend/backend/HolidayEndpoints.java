// Backend stand-in, endpoints of the holiday part: the /bdo actions (query or form parameter
// action1) the holiday screens and the holiday payment hand-off call (HttpLinks.LINK):
//   AJAX_PACKAGES_AUTOCOMPLETE  GET  https://in.travel.example/bdo  term=<text> -> JSON array of
//                               cities and packages whose name contains the text
//                               [{id,value,pType,url,image}] (packages: pType "5", id = package id)
//   HOLIDAY_SEARCH_API          GET  /bdo id=<city ids, comma-separated | package id> ptype=<type>
//                               -> {currency, packageData:[package]} (price under "pirceDetails",
//                               as the app reads it)
//   GET_PACKAGE_PRICE_CALANDER  GET  /bdo id=<package> -> {calanderDetails:[{date,price,packageId}],
//                               currency, startDate, endDate}: a departure every 7 days from 10
//                               days ahead, for bookable packages
//   HOLIDAY_BOOKING_DETAILS_API GET  /bdo id=<package> travelDetails={travelDate:"dd/MM/yyyy",
//                               rooms:[{adults,child,childInfo:"TYPE,TYPE"}]} -> the priced rooms
//                               (HolidayRoomBookingDetailResponse); totalPrice 0 when the package
//                               is not bookable on that date (the app then offers an enquiry)
//   SUBMIT_LEAD_ITEM            GET  http://www.holidays.example/bdo  name, mobile, email,
//                               packageId, travelDate, numAdult, numChild, numRoom... -> keeps
//                               the lead, answers a text line (the app reads the body as is)
//   HOLIDAY_GENERATE_FMN_API    POST /bdo login_email, packageId, travelDate=dd/MM/yyyy,
//                               requestData=<HolidayBookingRequestObject JSON> -> keeps the booking,
//                               {referenceId,status:"NEW",totalAmount}
//   HOLIDAY_TICKET_DETAILS_API  GET  /bdo referenceId, typeId=holiday -> the booking's ticket
//                               (HolidayFinalBookingResponseObject); NEW until its payment goes
//                               through (PaymentEndpoints confirms the booking), then CONFIRMED
// Dates the app parses with plain Gson (java.util.Date) are sent as yyyy-MM-dd (Gson's ISO
// fallback); the dates it parses itself use its own patterns.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HolidayEndpoints implements Endpoints {

    /** A destination of the data set. */
    static final class City {
        final String id, name, pType;

        City(String id, String name, String pType) {
            this.id = id;
            this.name = name;
            this.pType = pType;
        }
    }

    /** A package of the data set; prices per person, before the discount (percent). */
    static final class Pkg {
        final String id, name, cityId, city, source, hotel, mealPlan, starCategory;
        final int nights, stars;
        final boolean flights, transfers, sightseeing, bookable;
        final double twin, single, extraAdult, extraChild, childWithoutBed, smallChild, infant, discount;
        final List<String> tags;
        final List<Pkg> variants = new ArrayList<>();

        Pkg(String id, String name, String cityId, String city, String source, String hotel, int stars,
            String mealPlan, int nights, boolean flights, boolean transfers, boolean sightseeing, boolean bookable,
            double twin, double discount, String... tags) {
            this.id = id;
            this.name = name;
            this.cityId = cityId;
            this.city = city;
            this.source = source;
            this.hotel = hotel;
            this.stars = stars;
            this.starCategory = stars + " Star";
            this.mealPlan = mealPlan;
            this.nights = nights;
            this.flights = flights;
            this.transfers = transfers;
            this.sightseeing = sightseeing;
            this.bookable = bookable;
            this.twin = twin;
            this.single = Math.round(twin * 1.6);
            this.extraAdult = Math.round(twin * 0.8);
            this.extraChild = Math.round(twin * 0.6);
            this.childWithoutBed = Math.round(twin * 0.4);
            this.smallChild = Math.round(twin * 0.25);
            this.infant = Math.round(twin * 0.1);
            this.discount = discount;
            this.tags = Arrays.asList(tags);
        }

        double discounted(double price) {
            return price - discount * price / 100;
        }
    }

    static final double SERVICE_TAX_PERCENT = 5;

    final List<City> cities = new ArrayList<>();
    final List<Pkg> packages = new ArrayList<>();

    /** Enquiries received (their parameters), in order. */
    public final List<Map<String, String>> leads = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** Bookings by reference id. */
    public final Map<String, JsonObject> bookings = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());

    public HolidayEndpoints() {
        cities.add(new City("12", "Goa", "city"));
        cities.add(new City("15", "Kerala", "state"));
        cities.add(new City("31", "Dubai", "city"));

        Pkg beach = new Pkg("P101", "Goa Beach Escape", "12", "Goa", "Mumbai", "Sea Breeze Resort", 3, "Breakfast",
                3, true, true, false, true, 18000, 10, "beach", "honeymoon");
        beach.variants.add(new Pkg("P102", "Goa Beach Escape Deluxe", "12", "Goa", "Mumbai", "Palm Grove Beach Resort", 5,
                "Breakfast and dinner", 3, true, true, true, true, 26000, 10, "beach", "honeymoon"));
        packages.add(beach);
        packages.add(new Pkg("P103", "Goa Heritage Trail", "12", "Goa", "Delhi", "Old Quarter Inn", 3, "Breakfast",
                4, false, true, true, false, 22000, 0, "heritage"));
        packages.add(new Pkg("P201", "Kerala Backwaters", "15", "Kerala", "Bengaluru", "Lake Palace Houseboat", 4,
                "All meals", 5, false, true, true, true, 21000, 0, "backwaters"));
        packages.add(new Pkg("P301", "Dubai Shopping Festival", "31", "Dubai", "Mumbai", "Creek View Hotel", 4, "Breakfast",
                4, true, true, true, true, 45000, 10, "shopping"));
    }

    @Override
    public void register(Routes routes) {
        routes.on(null, null, "/bdo", this::bdo);
    }

    private Response bdo(Request r) {
        String action = r.param("action1");
        if (action == null) action = "";
        switch (action) {
            case "AJAX_PACKAGES_AUTOCOMPLETE":
                return autocomplete(r);
            case "HOLIDAY_SEARCH_API":
                return search(r);
            case "GET_PACKAGE_PRICE_CALANDER":
                return priceCalendar(r);
            case "HOLIDAY_BOOKING_DETAILS_API":
                return bookingDetails(r);
            case "SUBMIT_LEAD_ITEM":
                return lead(r);
            case "HOLIDAY_GENERATE_FMN_API":
                return generateFmn(r);
            case "HOLIDAY_TICKET_DETAILS_API":
                return ticketDetails(r);
            default:
                // another part's action on the shared /bdo (Routes.findAll)
                return null;
        }
    }

    // ---------------------------------------------------------------------------- search

    private Response autocomplete(Request r) {
        String term = r.param("term") == null ? "" : r.param("term").trim().toLowerCase(Locale.ENGLISH);
        JsonArray out = new JsonArray();
        if (term.isEmpty()) return Response.json(out.toString());
        for (City c : cities) {
            if (c.name.toLowerCase(Locale.ENGLISH).contains(term)) {
                out.add(suggestion(c.id, c.name, c.pType));
            }
        }
        for (Pkg p : allPackages()) {
            if (p.name.toLowerCase(Locale.ENGLISH).contains(term)) {
                out.add(suggestion(p.id, p.name, "5"));
            }
        }
        return Response.json(out.toString());
    }

    private static JsonObject suggestion(String id, String value, String pType) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("value", value);
        o.addProperty("pType", pType);
        o.addProperty("url", "");
        o.addProperty("image", "");
        return o;
    }

    private Response search(Request r) {
        String ids = r.param("id") == null ? "" : r.param("id");
        List<String> idList = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) idList.add(id.trim());
        }
        JsonArray data = new JsonArray();
        if ("5".equals(r.param("ptype"))) {
            for (Pkg p : allPackages()) {
                if (idList.contains(p.id)) data.add(packageJson(p, true));
            }
        } else {
            for (Pkg p : packages) {
                if (idList.contains(p.cityId)) data.add(packageJson(p, true));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("currency", "INR");
        out.add("packageData", data);
        return Response.json(out.toString());
    }

    private List<Pkg> allPackages() {
        List<Pkg> all = new ArrayList<>();
        for (Pkg p : packages) {
            all.add(p);
            all.addAll(p.variants);
        }
        return all;
    }

    private Pkg find(String id) {
        for (Pkg p : allPackages()) {
            if (p.id.equals(id)) return p;
        }
        return null;
    }

    private JsonObject packageJson(Pkg p, boolean withVariants) {
        JsonObject o = new JsonObject();
        o.addProperty("packageId", p.id);
        o.addProperty("packageName", p.name);
        o.addProperty("sourceCityName", p.source);
        o.addProperty("supplierId", 1);
        o.addProperty("description", p.nights + " nights in " + p.city + " from " + p.source);
        o.addProperty("isDomestic", !"31".equals(p.cityId));
        o.addProperty("hasSightSeeing", p.sightseeing);
        o.addProperty("hasTransfers", p.transfers);
        o.addProperty("hasFlights", p.flights);
        o.addProperty("isBookable", p.bookable);
        o.addProperty("starCategoryName", p.starCategory);
        o.addProperty("starCategory", String.valueOf(p.stars));
        Calendar from = today();
        Calendar to = today();
        to.add(Calendar.MONTH, 6);
        o.addProperty("validStartDate", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(from.getTime()));
        o.addProperty("validEndDate", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(to.getTime()));
        o.addProperty("totalPackageNights", p.nights);
        o.add("packageTags", strings(p.tags));
        o.add("images", strings(Arrays.asList(image(p, 1), image(p, 2), image(p, 3))));
        o.add("thumbnails", strings(Arrays.asList(image(p, 1), image(p, 2))));

        JsonObject hotel = new JsonObject();
        hotel.addProperty("name", p.hotel);
        hotel.addProperty("starRating", p.stars);
        hotel.addProperty("mealPlanName", p.mealPlan);
        hotel.addProperty("description", p.hotel + " is a " + p.stars + " star hotel in " + p.city + ".");
        hotel.add("images", new JsonArray());
        JsonObject stay = new JsonObject();
        stay.addProperty("city", p.city);
        stay.addProperty("nights", p.nights);
        stay.add("hotelDetails", hotel);
        JsonArray itinerary = new JsonArray();
        itinerary.add(stay);
        o.add("itinerary", itinerary);

        JsonArray days = new JsonArray();
        for (int day = 1; day <= p.nights + 1; day++) {
            JsonObject d = new JsonObject();
            d.addProperty("title", day == 1 ? "Arrival in " + p.city : day == p.nights + 1 ? "Departure" : "Day in " + p.city);
            d.addProperty("description", day == 1 ? "Transfer to " + p.hotel + "." : day == p.nights + 1
                    ? "Check out and transfer back." : "Free day to explore " + p.city + ".");
            days.add(d);
        }
        o.add("itineraryDesc", days);
        o.add("inclusions", strings(Arrays.asList(p.nights + " nights at " + p.hotel, p.mealPlan)));
        o.add("exclusions", strings(Collections.singletonList("Personal expenses")));
        o.add("terms", strings(Collections.singletonList("Prices are per person on twin sharing.")));
        o.add("cancellationPolicy", strings(Collections.singletonList("Cancellation charges apply as per the fare policy.")));

        JsonObject price = new JsonObject();
        price.addProperty("twinSharingPrice", p.twin);
        price.addProperty("discount", p.discount);
        price.addProperty("singleAdultPrice", p.single);
        price.addProperty("extraAdultPrice", p.extraAdult);
        price.addProperty("extraChildPrice", p.extraChild);
        price.addProperty("childWithOutBedPrice", p.childWithoutBed);
        price.addProperty("smallchildPrice", p.smallChild);
        price.addProperty("infantPrice", p.infant);
        price.addProperty("quadSharingPrice", 0);
        price.addProperty("hexSharingPrice", 0);
        price.addProperty("markupPercent", 0);
        price.addProperty("totalPackagePrice", p.discounted(p.twin) * 2);
        o.add("pirceDetails", price);

        JsonArray variants = new JsonArray();
        if (withVariants) {
            for (Pkg v : p.variants) variants.add(packageJson(v, false));
        }
        o.add("samePackages", variants);
        return o;
    }

    private static String image(Pkg p, int n) {
        return "https://images.travel.example/static/img/holidays/" + p.id.toLowerCase(Locale.ENGLISH) + "-" + n + ".jpg";
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    // ---------------------------------------------------------------------------- dates, prices

    private static Calendar today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Departures of a bookable package: every 7 days from 10 days ahead, 8 of them. */
    static List<Calendar> departures(Pkg p) {
        List<Calendar> dates = new ArrayList<>();
        if (p == null || !p.bookable) return dates;
        for (int i = 0; i < 8; i++) {
            Calendar c = today();
            c.add(Calendar.DATE, 10 + 7 * i);
            dates.add(c);
        }
        return dates;
    }

    /** Per person price on a departure: weekend departures cost 10% more. */
    static double priceOn(Pkg p, Calendar date) {
        int day = date.get(Calendar.DAY_OF_WEEK);
        double twin = p.discounted(p.twin);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY ? Math.round(twin * 1.1) : twin;
    }

    private static String isoDate(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(c.getTime());
    }

    private Response priceCalendar(Request r) {
        Pkg p = find(r.param("id"));
        List<Calendar> dates = departures(p);
        JsonArray details = new JsonArray();
        for (Calendar c : dates) {
            JsonObject d = new JsonObject();
            d.addProperty("date", isoDate(c));
            d.addProperty("price", priceOn(p, c));
            d.addProperty("packageId", Integer.parseInt(p.id.substring(1)));
            details.add(d);
        }
        JsonObject out = new JsonObject();
        out.add("calanderDetails", details);
        out.addProperty("currency", "INR");
        if (!dates.isEmpty()) {
            out.addProperty("startDate", isoDate(dates.get(0)));
            out.addProperty("endDate", isoDate(dates.get(dates.size() - 1)));
        }
        return Response.json(out.toString());
    }

    /** The departure on a dd/MM/yyyy date, or null when the package does not leave that day. */
    private static Calendar departureOn(Pkg p, String ddMMyyyy) {
        if (ddMMyyyy == null) return null;
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            f.setLenient(false);
            String wanted = isoDate(calendar(f.parse(ddMMyyyy).getTime()));
            for (Calendar c : departures(p)) {
                if (isoDate(c).equals(wanted)) return c;
            }
        } catch (ParseException e) {
            return null;
        }
        return null;
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    /** Price of one room: its adults (1 single, 2 twin, 3 twin + extra adult) and children by type. */
    static double roomPrice(Pkg p, double twinPerPerson, int adults, List<String> childTypes) {
        double ratio = twinPerPerson / p.discounted(p.twin);
        double total;
        if (adults <= 1) total = p.discounted(p.single) * ratio;
        else total = 2 * twinPerPerson + (adults - 2) * p.discounted(p.extraAdult) * ratio;
        for (String type : childTypes) {
            switch (type) {
                case "INFANT":
                    total += p.discounted(p.infant) * ratio;
                    break;
                case "SMALL_CHILD":
                    total += p.discounted(p.smallChild) * ratio;
                    break;
                case "CHILD_WITHOUT_BED":
                    total += p.discounted(p.childWithoutBed) * ratio;
                    break;
                default:
                    total += p.discounted(p.extraChild) * ratio;
                    break;
            }
        }
        return Math.round(total);
    }

    private static List<String> childTypes(String childInfo) {
        List<String> types = new ArrayList<>();
        if (childInfo == null) return types;
        for (String t : childInfo.split(",")) {
            if (!t.trim().isEmpty()) types.add(t.trim());
        }
        return types;
    }

    private Response bookingDetails(Request r) {
        Pkg p = find(r.param("id"));
        JsonObject travel;
        try {
            travel = JsonParser.parseString(r.param("travelDetails")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Response.json(400, "{\"error\":\"travelDetails is not a JSON object\"}");
        }
        JsonObject out = new JsonObject();
        if (p == null) return Response.json(out.toString());
        String date = travel.has("travelDate") && !travel.get("travelDate").isJsonNull() ? travel.get("travelDate").getAsString() : null;
        Calendar departure = departureOn(p, date);
        JsonArray rooms = travel.has("rooms") ? travel.getAsJsonArray("rooms") : new JsonArray();

        JsonObject pkg = new JsonObject();
        pkg.addProperty("packageId", p.id);
        pkg.addProperty("packageName", p.name);
        pkg.addProperty("sourceCityName", p.source);
        out.add("packageData", pkg);

        double subtotal = 0;
        int adults = 0, children = 0, infants = 0;
        JsonArray roomDetails = new JsonArray();
        for (JsonElement e : rooms) {
            JsonObject room = e.getAsJsonObject();
            int a = room.has("adults") ? room.get("adults").getAsInt() : 0;
            List<String> types = childTypes(room.has("childInfo") ? room.get("childInfo").getAsString() : "");
            adults += a;
            for (String t : types) {
                if ("INFANT".equals(t)) infants++;
                else children++;
            }
            double price = departure == null ? 0 : roomPrice(p, priceOn(p, departure), a, types);
            subtotal += price;
            JsonObject detail = new JsonObject();
            detail.addProperty("adults", a);
            detail.addProperty("children", types.size());
            detail.addProperty("price", price);
            roomDetails.add(detail);
        }
        double serviceTax = Math.round(subtotal * SERVICE_TAX_PERCENT / 100);
        out.add("roomDetails", roomDetails);
        out.addProperty("totalPrice", subtotal == 0 ? 0 : subtotal + serviceTax);
        out.addProperty("serviceTax", subtotal == 0 ? 0 : serviceTax);
        out.addProperty("swachBharatTax", 0);
        out.addProperty("discount", p.discount);
        out.addProperty("surcharge", 0);
        out.addProperty("totalAdults", adults);
        out.addProperty("totalChild", children);
        out.addProperty("totalInfant", infants);
        out.addProperty("totalRooms", rooms.size());
        if (departure != null) {
            out.addProperty("travelDate", new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH).format(departure.getTime()));
        }
        return Response.json(out.toString());
    }

    // ---------------------------------------------------------------------------- enquiry, booking

    private Response lead(Request r) {
        Map<String, String> lead = new LinkedHashMap<>();
        for (String key : Arrays.asList("packageId", "name", "mobile", "email", "city", "comments", "travelDate",
                "numAdult", "numChild", "numRoom", "product", "leadSource", "leadOrigin")) {
            lead.put(key, r.param(key) == null ? "" : r.param(key));
        }
        if (lead.get("name").isEmpty() || lead.get("mobile").isEmpty() || lead.get("email").isEmpty()) {
            return Response.text(400, "text/plain;charset=utf-8", "name, mobile and email are needed");
        }
        leads.add(lead);
        return Response.text(200, "text/plain;charset=utf-8", "Lead " + leads.size() + " saved");
    }

    private Response generateFmn(Request r) {
        Pkg p = find(r.param("packageId"));
        Calendar departure = departureOn(p, r.param("travelDate"));
        JsonObject request;
        try {
            request = JsonParser.parseString(r.param("requestData")).getAsJsonObject();
        } catch (RuntimeException e) {
            request = null;
        }
        JsonObject out = new JsonObject();
        if (p == null || departure == null || request == null || !request.has("passengerDetails")) {
            out.addProperty("referenceId", "");
            out.addProperty("status", "FAILED");
            return Response.json(out.toString());
        }
        double subtotal = 0;
        int infants = 0;
        JsonArray rooms = new JsonArray();
        List<String> hotels = Collections.singletonList(p.hotel);
        for (JsonElement roomElement : request.getAsJsonArray("passengerDetails")) {
            int a = 0, c = 0, i = 0;
            List<String> types = new ArrayList<>();
            JsonArray travellers = new JsonArray();
            for (JsonElement paxElement : roomElement.getAsJsonArray()) {
                JsonObject pax = paxElement.getAsJsonObject();
                String type = pax.has("type") ? pax.get("type").getAsString() : "A";
                String childType = pax.has("childType") ? pax.get("childType").getAsString() : "";
                if ("C".equalsIgnoreCase(type)) {
                    types.add(childType);
                    if ("INFANT".equals(childType)) i++;
                    else c++;
                } else {
                    a++;
                }
                JsonObject t = new JsonObject();
                t.add("title", pax.get("title"));
                t.add("name", pax.get("name"));
                t.add("lastName", pax.get("lastName"));
                travellers.add(t);
            }
            // a room has at least one adult
            subtotal += roomPrice(p, priceOn(p, departure), Math.max(a, 1), types);
            infants += i;
            JsonObject room = new JsonObject();
            room.addProperty("adults", Math.max(a, 1));
            room.addProperty("child", c);
            room.addProperty("infant", i);
            room.add("travellers", travellers);
            rooms.add(room);
        }
        double total = subtotal + Math.round(subtotal * SERVICE_TAX_PERCENT / 100);
        String reference = "H" + (1000 + bookings.size() + 1);

        JsonObject booking = new JsonObject();
        booking.addProperty("referenceId", reference);
        booking.addProperty("status", "NEW");
        booking.addProperty("pkgName", p.name);
        SimpleDateFormat api = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);
        booking.addProperty("checkInDate", api.format(departure.getTime()));
        Calendar checkOut = (Calendar) departure.clone();
        checkOut.add(Calendar.DATE, p.nights);
        booking.addProperty("checkOutDate", api.format(checkOut.getTime()));
        booking.add("cities", strings(Collections.singletonList(p.city)));
        booking.add("countries", strings(Collections.singletonList("31".equals(p.cityId) ? "United Arab Emirates" : "India")));
        booking.addProperty("duration", p.nights);
        booking.add("hotelNames", strings(hotels));
        booking.add("rooms", rooms);
        booking.addProperty("totalAmount", String.valueOf(Math.round(total)));
        booking.addProperty("email", r.param("login_email"));
        bookings.put(reference, booking);

        out.addProperty("referenceId", reference);
        out.addProperty("status", "NEW");
        out.addProperty("totalAmount", String.valueOf(Math.round(total)));
        return Response.json(out.toString());
    }

    private Response ticketDetails(Request r) {
        String reference = r.param("referenceId");
        JsonObject booking = reference == null ? null : bookings.get(reference);
        if (booking == null) return Response.json("{}");
        return Response.json(booking.toString());
    }
}
