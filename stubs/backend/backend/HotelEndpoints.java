// Backend stand-in, endpoints of the hotel part (HttpLinks.LINK, JSON bodies as Util.getJSON
// writes them, dates "yyyy-MM-dd"):
//   HOTEL_AUTOCOMPLETE  POST /apiv3/hotel/hotel-auto   {term} -> {"suggestions":[{name:"Cities"|"Areas"|
//                       "Hotels", suggestion{name, locationId, hotelCount}}]}, cities/areas/hotels whose
//                       name contains the term
//   HOTEL_STATICINFO    GET  /apiv3/hotel/content/{regionId} -> HotelContentResponse of the region's
//                       hotels (a hotel's own location id "HS<id>" gives that hotel)
//   HOTEL_DETAIL_V3     POST /apiv3/hotel/content {hotelId} | {lat,lng} -> the hotel | hotels within
//                       25 km, nearest first
//   HOTEL_SUPPLIERS     POST /apiv3/hotel/search HotelSearchRequest -> {searchId, searcherIds}; keeps
//                       the search (hotels, nights, rooms); an invalid stay or no rooms -> searchId ""
//   HOTEL_LOWEST_PRICE  POST /apiv3/hotel/lowest-price {searchId, searcherId} -> {"cheapestPrice":
//                       {hotelId: LowestPriceData}}, that supplier's cheapest room per hotel
//   HOTEL_ROOMS_DETAIL  POST /apiv3/hotel/get-rooms {searchId, hotelIds} -> {"rooms":{hotelId:[RoomResult]}},
//                       one rate plan per room type and supplier, with an itinerary key each
//   HOTEL_ROOM_REPRICE  POST /apiv3/hotel/reprice {itineraryKey} -> {bookingKey, hotelResult{roomResults},
//                       searchInfo{rooms}} at today's rate; a sold-out room -> {"W":{errorCode:2101}}
//   HOTEL_BOOK          POST /apiv3/hotel/book HotelBookingRequest -> {"B":reference}; keeps the order
//   FLIGHT_ORDER_DETAIL GET  /apiv2/booking/retrieve/{ref} for the hotel references this class issues
//                       (an exact route per reference) -> OrderDetail of the order kept here:
//                       BLOCKED for a block; a Pay Now order PAYMENTINPROGRESS until its payment
//                       goes through (PaymentEndpoints), then CONFIRMED; an order with nothing to
//                       pay now PAYMENTINPROGRESS on the first look, then CONFIRMED
// Prices: a room type's rate per night for two adults, +25% per extra adult, +15% per child,
// times the supplier's factor; a stay costs rate x nights for every room, taxes 12%, the struck
// price is 20% above.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class HotelEndpoints implements Endpoints {

    /** Error code of a room that is gone (the app's config value ROOM_ERROR). */
    public static final int ROOM_SOLD_OUT = 2101;
    static final String IMAGE_BASE_URL = "https://in.travel.example/hotel-images/";
    /** Suppliers (searchers) and their price factors. */
    static final Map<Integer, Double> SUPPLIERS = new LinkedHashMap<>();

    static {
        SUPPLIERS.put(1, 1.0);
        SUPPLIERS.put(2, 0.95);
    }

    static final class Region {
        final String id, name, type, city;
        final double lat, lng;

        Region(String id, String name, String type, String city, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.city = city;
            this.lat = lat;
            this.lng = lng;
        }
    }

    static final class RoomType {
        final String name;
        final double rate;
        final boolean payAtHotel, payLater, refundable, soldOut;
        /** Today's rate against the rate found by the search (1.0: unchanged). */
        final double repriceFactor;

        RoomType(String name, double rate, boolean payAtHotel, boolean payLater, boolean refundable, boolean soldOut, double repriceFactor) {
            this.name = name;
            this.rate = rate;
            this.payAtHotel = payAtHotel;
            this.payLater = payLater;
            this.refundable = refundable;
            this.soldOut = soldOut;
            this.repriceFactor = repriceFactor;
        }
    }

    static final class Hotel {
        final int id;
        final String name, cityRegion, area, address;
        final int stars;
        final double lat, lng;
        final List<Integer> amenities;
        final List<RoomType> rooms;
        final double rating;
        final int reviews;

        Hotel(int id, String name, String cityRegion, String area, String address, int stars, double lat, double lng,
              List<Integer> amenities, double rating, int reviews, RoomType... rooms) {
            this.id = id;
            this.name = name;
            this.cityRegion = cityRegion;
            this.area = area;
            this.address = address;
            this.stars = stars;
            this.lat = lat;
            this.lng = lng;
            this.amenities = amenities;
            this.rating = rating;
            this.reviews = reviews;
            this.rooms = Arrays.asList(rooms);
        }
    }

    static final Map<String, Region> REGIONS = new LinkedHashMap<>();
    static final Map<Integer, Hotel> HOTELS = new LinkedHashMap<>();
    static final Map<Integer, String> AMENITIES = new LinkedHashMap<>();

    static {
        REGIONS.put("R101", new Region("R101", "Goa", "Cities", "Goa", 15.4909, 73.8278));
        REGIONS.put("R102", new Region("R102", "Mumbai", "Cities", "Mumbai", 19.0760, 72.8777));
        REGIONS.put("A201", new Region("A201", "Calangute", "Areas", "Goa", 15.5439, 73.7553));
        AMENITIES.put(1, "Wifi");
        AMENITIES.put(2, "Swimming Pool");
        AMENITIES.put(3, "Parking");
        AMENITIES.put(4, "Restaurant");
        AMENITIES.put(5, "Spa");
        add(new Hotel(1001, "Sea Breeze Resort", "R101", "Calangute", "Beach Road, Calangute, Goa", 4, 15.5440, 73.7550,
                Arrays.asList(1, 2, 3, 4, 5), 4.5, 120,
                new RoomType("Deluxe Room", 4000, false, false, true, false, 1.0),
                new RoomType("Sea View Suite", 7000, true, true, true, false, 1.0)));
        add(new Hotel(1002, "Palm Grove Inn", "R101", "Panjim", "18th June Road, Panjim, Goa", 3, 15.4960, 73.8270,
                Arrays.asList(1, 3), 3.5, 40,
                new RoomType("Standard Room", 2500, true, false, false, false, 1.0),
                new RoomType("Family Room", 3500, false, false, false, true, 1.0)));
        add(new Hotel(1003, "Fort View Hotel", "R101", "Candolim", "Fort Aguada Road, Candolim, Goa", 5, 15.4930, 73.7730,
                Arrays.asList(1, 2, 4), 0, 0,
                new RoomType("Heritage Room", 9000, false, false, true, false, 1.1)));
        add(new Hotel(1004, "Harbour Stay", "R102", "Colaba", "Apollo Bunder, Colaba, Mumbai", 3, 18.9220, 72.8347,
                Arrays.asList(1), 4.0, 15,
                new RoomType("Classic Room", 3000, false, false, true, false, 1.0)));
    }

    private static void add(Hotel hotel) {
        HOTELS.put(hotel.id, hotel);
    }

    /** A search as the app asked for it. */
    static final class Search {
        final String id;
        final List<Integer> hotelIds;
        final Date checkIn, checkOut;
        final int nights;
        final List<int[]> rooms = new ArrayList<>();   // {adults, children}
        final String regionName;

        Search(String id, List<Integer> hotelIds, Date checkIn, Date checkOut, String regionName) {
            this.id = id;
            this.hotelIds = hotelIds;
            this.checkIn = checkIn;
            this.checkOut = checkOut;
            this.nights = (int) Math.round((checkOut.getTime() - checkIn.getTime()) / 86400000.0);
            this.regionName = regionName;
        }
    }

    /** A rate plan offered by get-rooms. */
    static final class Offer {
        final String itineraryKey;
        final Search search;
        final Hotel hotel;
        final RoomType room;
        final int supplier;

        Offer(String itineraryKey, Search search, Hotel hotel, RoomType room, int supplier) {
            this.itineraryKey = itineraryKey;
            this.search = search;
            this.hotel = hotel;
            this.room = room;
            this.supplier = supplier;
        }
    }

    /** A booked (or blocked) hotel order. */
    public static final class Order {
        public final String reference;
        public final Offer offer;
        public final JsonArray roomPaxDetails;
        public final JsonObject deliveryData;
        public final boolean block;
        public final double total;
        public int retrieved;
        /** A payment was asked for it (Pay Now), and went through (PaymentEndpoints). */
        public boolean payNow, paid;

        Order(String reference, Offer offer, JsonArray roomPaxDetails, JsonObject deliveryData, boolean block, double total) {
            this.reference = reference;
            this.offer = offer;
            this.roomPaxDetails = roomPaxDetails;
            this.deliveryData = deliveryData;
            this.block = block;
            this.total = total;
        }

        public String status() {
            if (block) return "BLOCKED";
            if (payNow) return paid ? "CONFIRMED" : "PAYMENTINPROGRESS";
            // nothing to pay now (Pay@Hotel): the hotel confirms it after the first look
            return retrieved <= 1 ? "PAYMENTINPROGRESS" : "CONFIRMED";
        }
    }

    final Map<String, Search> searches = Collections.synchronizedMap(new LinkedHashMap<String, Search>());
    final Map<String, Offer> offers = Collections.synchronizedMap(new LinkedHashMap<String, Offer>());
    final Map<String, Offer> bookingKeys = Collections.synchronizedMap(new LinkedHashMap<String, Offer>());
    /** Orders by reference. */
    public final Map<String, Order> orders = Collections.synchronizedMap(new LinkedHashMap<String, Order>());
    private final AtomicInteger sequence = new AtomicInteger(1);
    /** References not given to an order yet. */
    private final List<String> freeReferences = Collections.synchronizedList(new ArrayList<String>());

    @Override
    public void register(Routes routes) {
        routes.post("/apiv3/hotel/hotel-auto", this::autocomplete);
        routes.get("/apiv3/hotel/content/*", this::regionContent);
        routes.post("/apiv3/hotel/content", this::content);
        routes.post("/apiv3/hotel/search", this::search);
        routes.post("/apiv3/hotel/lowest-price", this::lowestPrice);
        routes.post("/apiv3/hotel/get-rooms", this::rooms);
        routes.post("/apiv3/hotel/reprice", this::reprice);
        routes.post("/apiv3/hotel/book", this::book);
        // an exact route per hotel reference, so other parts' references reach their own routes
        for (int i = 1; i <= 200; i++) {
            String reference = "VH" + (100000 + i);
            freeReferences.add(reference);
            routes.get("/apiv2/booking/retrieve/" + reference, this::retrieve);
        }
    }

    // ---- autocomplete -------------------------------------------------------------------------

    private Response autocomplete(Request r) {
        String term = string(body(r), "term").toLowerCase(Locale.ROOT);
        JsonArray suggestions = new JsonArray();
        if (!term.isEmpty()) {
            for (Region region : REGIONS.values()) {
                if (region.name.toLowerCase(Locale.ROOT).contains(term)) {
                    suggestions.add(suggestion(region.type, region.name, region.id, hotelsIn(region.id).size()));
                }
            }
            for (Hotel hotel : HOTELS.values()) {
                if (hotel.name.toLowerCase(Locale.ROOT).contains(term)) {
                    suggestions.add(suggestion("Hotels", hotel.name, "HS" + hotel.id, 1));
                }
            }
        }
        JsonObject response = new JsonObject();
        response.add("suggestions", suggestions);
        return Response.json(response.toString());
    }

    private static JsonObject suggestion(String group, String name, String locationId, int hotelCount) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("locationId", locationId);
        item.addProperty("hotelCount", hotelCount);
        JsonObject displayType = new JsonObject();
        displayType.addProperty("name", group);
        displayType.add("suggestion", item);
        return displayType;
    }

    /** Hotels of a city, of an area (same city, area name) or one hotel by its location id. */
    static List<Hotel> hotelsIn(String regionId) {
        List<Hotel> found = new ArrayList<>();
        if (regionId == null) return found;
        if (regionId.startsWith("HS")) {
            Hotel hotel = HOTELS.get(parseInt(regionId.substring(2)));
            if (hotel != null) found.add(hotel);
            return found;
        }
        Region region = REGIONS.get(regionId);
        if (region == null) return found;
        for (Hotel hotel : HOTELS.values()) {
            Region city = REGIONS.get(hotel.cityRegion);
            boolean inCity = "Cities".equals(region.type) && hotel.cityRegion.equals(region.id);
            boolean inArea = "Areas".equals(region.type) && city != null && city.name.equals(region.city) && hotel.area.equals(region.name);
            if (inCity || inArea) found.add(hotel);
        }
        return found;
    }

    // ---- content ------------------------------------------------------------------------------

    private Response regionContent(Request r) {
        String regionId = r.path.substring("/apiv3/hotel/content/".length());
        return Response.json(contentResponse(hotelsIn(regionId)).toString());
    }

    private Response content(Request r) {
        JsonObject body = body(r);
        List<Hotel> hotels = new ArrayList<>();
        if (body.has("hotelId") && !body.get("hotelId").isJsonNull()) {
            Hotel hotel = HOTELS.get(body.get("hotelId").getAsInt());
            if (hotel != null) hotels.add(hotel);
        } else if (body.has("lat") && body.has("lng") && !body.get("lat").isJsonNull() && !body.get("lng").isJsonNull()) {
            final double lat = body.get("lat").getAsDouble(), lng = body.get("lng").getAsDouble();
            for (Hotel hotel : HOTELS.values()) {
                if (distanceKm(lat, lng, hotel.lat, hotel.lng) <= 25) hotels.add(hotel);
            }
            hotels.sort((a, b) -> Double.compare(distanceKm(lat, lng, a.lat, a.lng), distanceKm(lat, lng, b.lat, b.lng)));
        }
        return Response.json(contentResponse(hotels).toString());
    }

    static JsonObject contentResponse(List<Hotel> hotels) {
        JsonObject response = new JsonObject();
        JsonArray content = new JsonArray();
        for (Hotel hotel : hotels) content.add(hotelInfo(hotel));
        response.add("content", content);
        response.addProperty("imageBaseUrl", IMAGE_BASE_URL);
        JsonObject amenities = new JsonObject();
        for (Map.Entry<Integer, String> e : AMENITIES.entrySet()) amenities.addProperty(String.valueOf(e.getKey()), e.getValue());
        response.add("amenities", amenities);
        JsonObject tags = new JsonObject();
        tags.addProperty("1", "Beach");
        tags.addProperty("2", "City");
        response.add("tags", tags);
        JsonArray landmarks = new JsonArray();
        for (Region region : REGIONS.values()) {
            if ("Areas".equals(region.type)) {
                JsonObject landmark = new JsonObject();
                landmark.addProperty("name", region.name);
                landmark.addProperty("lat", region.lat);
                landmark.addProperty("lng", region.lng);
                landmarks.add(landmark);
            }
        }
        response.add("landmarks", landmarks);
        JsonObject images = new JsonObject();
        for (double score = 1; score <= 5; score += 0.5) images.addProperty(String.valueOf(score), IMAGE_BASE_URL + "rating/" + score + ".png");
        JsonObject reviewMetaData = new JsonObject();
        reviewMetaData.add("images", images);
        response.add("reviewMetaData", reviewMetaData);
        return response;
    }

    static JsonObject hotelInfo(Hotel hotel) {
        Region city = REGIONS.get(hotel.cityRegion);
        JsonObject info = new JsonObject();
        info.addProperty("hotelId", hotel.id);
        info.addProperty("name", hotel.name);
        info.addProperty("address", hotel.address);
        info.addProperty("city", city.name);
        info.addProperty("starRating", hotel.stars);
        info.addProperty("latitude", hotel.lat);
        info.addProperty("longitude", hotel.lng);
        info.addProperty("checkInTime", "12:00");
        info.addProperty("checkOutTime", "11:00");
        JsonArray amenities = new JsonArray();
        for (Integer amenity : hotel.amenities) amenities.add(amenity);
        info.add("amenities", amenities);
        JsonArray tags = new JsonArray();
        tags.add("Goa".equals(city.name) ? 1 : 2);
        info.add("tags", tags);
        JsonObject images = new JsonObject();
        images.addProperty("mainImage", hotel.id + "/main.jpg");
        JsonArray extra = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject image = new JsonObject();
            image.addProperty("url", hotel.id + "/" + i + ".jpg");
            image.addProperty("caption", hotel.name + " " + i);
            extra.add(image);
        }
        images.add("extraImages", extra);
        info.add("images", images);
        JsonObject location = new JsonObject();
        location.addProperty("distanceFromCityCentre", Math.round(distanceKm(city.lat, city.lng, hotel.lat, hotel.lng) * 10) / 10.0);
        JsonArray landmarks = new JsonArray();
        JsonObject landmark = new JsonObject();
        landmark.addProperty("name", hotel.area);
        landmarks.add(landmark);
        location.add("landmarks", landmarks);
        info.add("location", location);
        JsonObject description = new JsonObject();
        description.addProperty("GENERAL", hotel.name + " is a " + hotel.stars + " star hotel in " + hotel.area + ", " + city.name + ".");
        info.add("description", description);
        if (hotel.reviews > 0) {
            JsonObject reviewData = new JsonObject();
            reviewData.addProperty("ratingScore", hotel.rating);
            reviewData.addProperty("numberOfReviews", hotel.reviews);
            JsonArray reviews = new JsonArray();
            JsonObject review = new JsonObject();
            review.addProperty("heading", "Stay at " + hotel.name);
            review.addProperty("reviewer", "A guest from " + city.name);
            review.addProperty("description", "Rated " + hotel.rating + " of 5.");
            review.addProperty("rating", hotel.rating);
            reviews.add(review);
            reviewData.add("reviews", reviews);
            info.add("reviewData", reviewData);
        }
        return info;
    }

    // ---- search and prices ---------------------------------------------------------------------

    private Response search(Request r) {
        JsonObject body = body(r);
        JsonObject response = new JsonObject();
        Date checkIn = date(string(body, "checkInDate")), checkOut = date(string(body, "checkOutDate"));
        JsonArray rooms = body.has("rooms") && body.get("rooms").isJsonArray() ? body.getAsJsonArray("rooms") : new JsonArray();
        List<Integer> hotelIds = new ArrayList<>();
        String regionName = "";
        if (body.has("hotelIds") && body.get("hotelIds").isJsonArray() && body.getAsJsonArray("hotelIds").size() > 0) {
            for (JsonElement id : body.getAsJsonArray("hotelIds")) if (HOTELS.containsKey(id.getAsInt())) hotelIds.add(id.getAsInt());
        } else if (body.has("latitude") && !body.get("latitude").isJsonNull() && body.has("longitude") && !body.get("longitude").isJsonNull()) {
            double lat = body.get("latitude").getAsDouble(), lng = body.get("longitude").getAsDouble();
            for (Hotel hotel : HOTELS.values()) if (distanceKm(lat, lng, hotel.lat, hotel.lng) <= 25) hotelIds.add(hotel.id);
        } else if (body.has("regionIds") && body.get("regionIds").isJsonArray() && body.getAsJsonArray("regionIds").size() > 0) {
            String regionId = body.getAsJsonArray("regionIds").get(0).getAsString();
            for (Hotel hotel : hotelsIn(regionId)) hotelIds.add(hotel.id);
            if (REGIONS.containsKey(regionId)) regionName = REGIONS.get(regionId).name;
        }
        if (checkIn == null || checkOut == null || !checkOut.after(checkIn) || rooms.size() == 0) {
            response.addProperty("searchId", "");
            return Response.json(response.toString());
        }
        Search search = new Search("S" + sequence.getAndIncrement(), hotelIds, checkIn, checkOut, regionName);
        for (JsonElement room : rooms) {
            JsonObject o = room.getAsJsonObject();
            search.rooms.add(new int[]{o.has("adults") ? o.get("adults").getAsInt() : 1, o.has("children") ? o.get("children").getAsInt() : 0});
        }
        searches.put(search.id, search);
        response.addProperty("searchId", search.id);
        JsonArray searcherIds = new JsonArray();
        for (Integer supplier : SUPPLIERS.keySet()) searcherIds.add(supplier);
        response.add("searcherIds", searcherIds);
        return Response.json(response.toString());
    }

    /** The rate of one room night for the given guests and supplier. */
    static double roomNightRate(RoomType room, int adults, int children, int supplier) {
        double rate = room.rate * (1 + 0.25 * Math.max(0, adults - 2) + 0.15 * children);
        return Math.round(rate * SUPPLIERS.get(supplier));
    }

    /** The stay's price for every room of the search: {sell, per room night, taxes}. */
    static double[] stayPrice(Search search, RoomType room, int supplier, double factor) {
        double total = 0;
        for (int[] guests : search.rooms) total += roomNightRate(room, guests[0], guests[1], supplier) * search.nights;
        total = Math.round(total * factor);
        double perRoomNight = Math.round(total / (search.nights * search.rooms.size()));
        return new double[]{total, perRoomNight, Math.round(total * 0.12)};
    }

    private Response lowestPrice(Request r) {
        JsonObject body = body(r);
        Search search = searches.get(string(body, "searchId"));
        JsonObject cheapest = new JsonObject();
        int supplier = body.has("searcherId") ? body.get("searcherId").getAsInt() : 0;
        if (search != null && SUPPLIERS.containsKey(supplier)) {
            for (Integer hotelId : search.hotelIds) {
                Hotel hotel = HOTELS.get(hotelId);
                RoomType best = null;
                for (RoomType room : hotel.rooms) if (!room.soldOut && (best == null || room.rate < best.rate)) best = room;
                if (best == null) continue;
                double[] price = stayPrice(search, best, supplier, 1.0);
                JsonObject pricing = new JsonObject();
                pricing.addProperty("roomNightSellPrice", price[1]);
                pricing.addProperty("roomNightOriginalPrice", Math.round(price[1] * 1.2));
                pricing.addProperty("roomNightTaxes", Math.round(price[1] * 0.12));
                JsonObject data = new JsonObject();
                data.add("pricing", pricing);
                data.addProperty("freeCancellation", best.refundable);
                data.addProperty("nonRefundable", !best.refundable);
                data.addProperty("payAtHotel", anyRoom(hotel, true));
                data.addProperty("payLater", anyRoom(hotel, false));
                data.addProperty("searcherId", supplier);
                cheapest.add(String.valueOf(hotelId), data);
            }
        }
        JsonObject response = new JsonObject();
        response.add("cheapestPrice", cheapest);
        return Response.json(response.toString());
    }

    private static boolean anyRoom(Hotel hotel, boolean payAtHotel) {
        for (RoomType room : hotel.rooms) if (payAtHotel ? room.payAtHotel : room.payLater) return true;
        return false;
    }

    // ---- rooms, reprice -------------------------------------------------------------------------

    private Response rooms(Request r) {
        JsonObject body = body(r);
        Search search = searches.get(string(body, "searchId"));
        JsonObject rooms = new JsonObject();
        if (search != null && body.has("hotelIds") && body.get("hotelIds").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("hotelIds")) {
                Hotel hotel = HOTELS.get(id.getAsInt());
                if (hotel == null || !search.hotelIds.contains(hotel.id)) continue;
                JsonArray results = new JsonArray();
                for (RoomType room : hotel.rooms) {
                    // the room's plans, cheapest first
                    List<Offer> roomOffers = new ArrayList<>();
                    for (Integer supplier : SUPPLIERS.keySet()) {
                        String key = "IK" + sequence.getAndIncrement();
                        Offer offer = new Offer(key, search, hotel, room, supplier);
                        offers.put(key, offer);
                        roomOffers.add(offer);
                    }
                    roomOffers.sort((a, b) -> Double.compare(SUPPLIERS.get(a.supplier), SUPPLIERS.get(b.supplier)));
                    JsonArray plans = new JsonArray();
                    for (Offer offer : roomOffers) plans.add(ratePlan(offer, 1.0));
                    results.add(roomResult(hotel, room, plans));
                }
                rooms.add(String.valueOf(hotel.id), results);
            }
        }
        JsonObject response = new JsonObject();
        response.add("rooms", rooms);
        response.addProperty("searchId", search == null ? "" : search.id);
        return Response.json(response.toString());
    }

    static JsonObject roomResult(Hotel hotel, RoomType room, JsonArray plans) {
        JsonObject result = new JsonObject();
        result.addProperty("roomName", room.name);
        JsonObject image = new JsonObject();
        image.addProperty("mainImage", IMAGE_BASE_URL + hotel.id + "/" + room.name.replace(' ', '_') + ".jpg");
        result.add("image", image);
        result.add("ratePlans", plans);
        return result;
    }

    static JsonObject ratePlan(Offer offer, double factor) {
        double[] price = stayPrice(offer.search, offer.room, offer.supplier, factor);
        JsonObject pricing = new JsonObject();
        pricing.addProperty("totalSellPrice", price[0]);
        pricing.addProperty("totalOriginalPrice", Math.round(price[0] * 1.2));
        pricing.addProperty("totalTaxes", price[2]);
        pricing.addProperty("roomNightSellPrice", price[1]);
        pricing.addProperty("roomNightOriginalPrice", Math.round(price[1] * 1.2));
        pricing.addProperty("roomNightTaxes", Math.round(price[1] * 0.12));
        JsonObject plan = new JsonObject();
        plan.addProperty("id", offer.itineraryKey);
        plan.addProperty("itineraryKey", offer.itineraryKey);
        plan.addProperty("name", offer.supplier == 1 ? "Room Only" : "With Breakfast");
        plan.addProperty("mealPlan", offer.supplier == 1 ? "Room Only" : "Breakfast");
        plan.addProperty("searcherId", offer.supplier);
        plan.add("pricing", pricing);
        plan.addProperty("refundable", offer.room.refundable);
        plan.addProperty("nonRefundable", !offer.room.refundable);
        JsonArray policies = new JsonArray();
        JsonObject policy = new JsonObject();
        policy.addProperty("comment", offer.room.refundable ? "Free cancellation till 2 days before check-in" : "Non refundable");
        policies.add(policy);
        plan.add("cancellationPolicies", policies);
        JsonArray impInfo = new JsonArray();
        impInfo.add("Check-in from 12:00, check-out till 11:00");
        plan.add("impInfo", impInfo);
        JsonArray inclusions = new JsonArray();
        if (offer.supplier != 1) inclusions.add("Breakfast");
        plan.add("inclusions", inclusions);
        plan.add("roomGrid", new JsonArray());
        JsonObject payTypes = new JsonObject();
        payTypes.add("PAY_NOW", payType(price[0], null));
        if (offer.room.payAtHotel) payTypes.add("PAY_AT_HOTEL", payType(0, "Pay at the hotel on arrival"));
        if (offer.room.payLater) payTypes.add("PAY_LATER", payType(Math.round(price[0] * 0.2), "Pay 20% now, the rest before check-in"));
        plan.add("payTypes", payTypes);
        return plan;
    }

    private static JsonObject payType(double amount, String info) {
        JsonObject payType = new JsonObject();
        payType.addProperty("amountToCharge", amount);
        JsonArray otherInfo = new JsonArray();
        if (info != null) otherInfo.add(info);
        payType.add("otherInfo", otherInfo);
        return payType;
    }

    private Response reprice(Request r) {
        Offer offer = offers.get(string(body(r), "itineraryKey"));
        JsonObject response = new JsonObject();
        if (offer == null || offer.room.soldOut) {
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", ROOM_SOLD_OUT);
            error.addProperty("detail", "The room is sold out");
            response.add("W", error);
            return Response.json(response.toString());
        }
        String bookingKey = "BK" + sequence.getAndIncrement();
        bookingKeys.put(bookingKey, offer);
        response.addProperty("bookingKey", bookingKey);
        response.addProperty("itineraryKey", offer.itineraryKey);
        response.addProperty("currency", "INR");
        JsonArray plans = new JsonArray();
        plans.add(ratePlan(offer, offer.room.repriceFactor));
        JsonArray roomResults = new JsonArray();
        roomResults.add(roomResult(offer.hotel, offer.room, plans));
        JsonObject hotelResult = new JsonObject();
        hotelResult.add("roomResults", roomResults);
        response.add("hotelResult", hotelResult);
        // the lead guest's name is needed for every room
        JsonArray rooms = new JsonArray();
        for (int[] guests : offer.search.rooms) {
            JsonObject room = new JsonObject();
            JsonArray adults = new JsonArray(), children = new JsonArray();
            for (int i = 0; i < guests[0]; i++) {
                JsonObject adult = new JsonObject();
                adult.addProperty("nameRequired", i == 0);
                adults.add(adult);
            }
            for (int i = 0; i < guests[1]; i++) {
                JsonObject child = new JsonObject();
                child.addProperty("nameRequired", false);
                children.add(child);
            }
            room.add("adults", adults);
            room.add("children", children);
            rooms.add(room);
        }
        JsonObject searchInfo = new JsonObject();
        searchInfo.add("rooms", rooms);
        response.add("searchInfo", searchInfo);
        return Response.json(response.toString());
    }

    // ---- booking and order ------------------------------------------------------------------------

    private Response book(Request r) {
        JsonObject body = body(r);
        Offer offer = bookingKeys.get(string(body, "bookingKey"));
        JsonObject response = new JsonObject();
        JsonArray paxDetails = body.has("roomPaxDetails") && body.get("roomPaxDetails").isJsonArray()
                ? body.getAsJsonArray("roomPaxDetails") : new JsonArray();
        String problem = null;
        if (offer == null) {
            problem = "The booking key is not known, please select the room again";
        } else if (paxDetails.size() != offer.search.rooms.size()
                || paxDetails.get(0).getAsJsonObject().getAsJsonArray("paxDetails").size() == 0) {
            problem = "The lead guest of the booking is missing";
        }
        if (problem != null) {
            JsonObject error = new JsonObject();
            error.addProperty("detail", problem);
            response.add("W", error);
            return Response.json(response.toString());
        }
        boolean block = body.has("isBlock") && body.get("isBlock").getAsBoolean();
        double total = stayPrice(offer.search, offer.room, offer.supplier, offer.room.repriceFactor)[0];
        String reference = freeReferences.remove(0);
        orders.put(reference, new Order(reference, offer, paxDetails,
                body.has("deliveryData") ? body.getAsJsonObject("deliveryData") : new JsonObject(), block, total));
        response.addProperty("B", reference);
        response.addProperty("C", 0);
        return Response.json(response.toString());
    }

    private Response retrieve(Request r) {
        String reference = r.path.substring("/apiv2/booking/retrieve/".length());
        Order order = orders.get(reference);
        if (order == null) {
            return Response.json(404, "{\"W\":{\"detail\":\"no hotel order " + reference + "\"}}");
        }
        order.retrieved++;
        Offer offer = order.offer;
        JsonObject detail = new JsonObject();
        detail.addProperty("referenceId", order.reference);
        detail.addProperty("productType", "HOTEL");
        detail.addProperty("status", order.status());
        detail.addProperty("statusMessage", order.block ? "Blocked till the payment" : "");
        JsonObject fareDetails = new JsonObject();
        JsonObject totalFare = new JsonObject();
        // a paid stay: what the payment charged (with its payment fee)
        PaymentEndpoints.Booking payment = order.paid ? Backend.part(PaymentEndpoints.class).booking(order.reference) : null;
        totalFare.addProperty("A", payment != null ? payment.amount.doubleValue() : order.total);
        fareDetails.add("TOTAL", totalFare);
        JsonObject paymentDetail = new JsonObject();
        paymentDetail.add("fareDetails", fareDetails);
        detail.add("paymentDetail", paymentDetail);
        JsonObject searchQuery = new JsonObject();
        searchQuery.addProperty("checkInDate", isoNoon(offer.search.checkIn));
        searchQuery.addProperty("checkOutDate", isoNoon(offer.search.checkOut));
        detail.add("searchQuery", searchQuery);
        JsonObject hotelInfo = new JsonObject();
        hotelInfo.addProperty("name", offer.hotel.name);
        hotelInfo.addProperty("address", offer.hotel.address);
        JsonArray roomAllocation = new JsonArray();
        for (JsonElement room : order.roomPaxDetails) {
            JsonObject allocated = new JsonObject();
            allocated.addProperty("roomName", offer.room.name);
            allocated.add("paxInfo", room.getAsJsonObject().get("paxDetails"));
            roomAllocation.add(allocated);
        }
        JsonObject roomResult = new JsonObject();
        roomResult.add("roomAllocation", roomAllocation);
        JsonArray roomResults = new JsonArray();
        roomResults.add(roomResult);
        JsonObject hotelData = new JsonObject();
        hotelData.add("hotelInfo", hotelInfo);
        hotelData.add("roomResults", roomResults);
        JsonObject itemsData = new JsonObject();
        itemsData.add("hotelData", hotelData);
        detail.add("itemsData", itemsData);
        return Response.json(detail.toString());
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static JsonObject body(Request r) {
        try {
            JsonElement e = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static Date date(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The day at noon UTC, which Gson's default date adapter reads back as the same day. */
    private static String isoNoon(Date date) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        return day.format(date) + "T12:00:00Z";
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

}
