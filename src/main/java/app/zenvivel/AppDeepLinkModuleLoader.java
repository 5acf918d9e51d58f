/*
 * Maps incoming web URIs to the screens that handle them. It holds a fixed, ordered table of URI
 * templates, each paired with an Activity class, and answers lookups by returning the first
 * template that matches a given URI. Hotel-detail paths point to HotelDetailActivity, hotel-search
 * paths to HotelSearchResultActivity, and single-segment paths to CategoryActivity, across five
 * hosts. The table is built once when the class loads and is never changed afterwards. parseUri
 * only reads the table, so the position of an entry is the only tie-breaker between templates that
 * could both match. A lookup returns either the matching DeepLinkEntry or null.
 */
package app.zenvivel;

import app.hotel.activity.hoteldetail.HotelDetailActivity;
import app.hotel.activity.search.result.HotelSearchResultActivity;
import app.zenvivel.categories.CategoryActivity;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Maps deep link URIs to the Activities that handle them.
 */
public final class AppDeepLinkModuleLoader implements Parser {

    /**
     * Holds 130 templates. For each of the five hosts there are twelve hotel-detail shapes, twelve
     * hotel-search shapes and two one-segment category shapes. Each hotel shape carries a hotelId
     * or regionId, two dates, a room count and one to five room segments. The five-room shapes
     * also come with one or two extra trailing placeholders, and most shapes appear both with and
     * without a trailing slash. The Activity class in each entry is the value callers get back.
     * The fourth constructor argument is null in every entry, and every entry uses Type.CLASS. The
     * list is wrapped as unmodifiable, so add, remove or set throw UnsupportedOperationException,
     * and a new route means editing this initializer.
     */
    public static final List<DeepLinkEntry> REGISTRY = Collections
            .unmodifiableList(
                    Arrays.asList(
                             new DeepLinkEntry("https://ae.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/{productName}/", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/{productName}/", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/{productName}/", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/{productName}/", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/{productName}/", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null)
 , new DeepLinkEntry("https://ae.travel-site.example/{productName}", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null)
 , new DeepLinkEntry("https://in.travel-site.example/{productName}", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null)
 , new DeepLinkEntry("https://sg.travel-site.example/{productName}", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null)
 , new DeepLinkEntry("https://th.travel-site.example/{productName}", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null)
 , new DeepLinkEntry("https://www.travel-site-id.example/{productName}", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null)
                    )
            );

    /**
     * Implements the Parser lookup over REGISTRY. For a URI string it returns the first registered
     * DeepLinkEntry whose template matches, and that entry carries the Activity class chosen for
     * it above. If nothing matches it returns null. The method keeps no state of its own and
     * REGISTRY cannot be modified, so repeated calls with the same string always give the same
     * entry or the same null. Concurrent calls also never see the table change underneath them.
     */
    @Override
    public DeepLinkEntry parseUri(String uri) {
        // Scans the table in declaration order, from the five-room hotel shapes with two extra
        // segments down to the slash-less category shapes at the end. A URI that fits none of the
        // templates is tested against all 130 entries before the method gives up. Lookup time
        // therefore grows with the table, and each added host adds 26 more entries to check.
        for (DeepLinkEntry entry : REGISTRY) {
            // Returns on the first match, so later entries are never consulted for this URI. If a
            // string fits both an earlier hotel template and a later category template, the hotel
            // entry wins, because all 120 hotel entries come before the 10 category entries.
            // Moving a category entry above the hotel block, or reordering room shapes, can change
            // which Activity a URI opens.
            if (entry.matches(uri)) return entry;
        }
        // Null signals that no template matched. This is the only way a miss is reported, and no
        // exception is thrown for it. Callers must check for null before reading the entry's
        // Activity class. For example, a string that fits none of the 130 templates reaches this
        // line after the loop has checked every entry.
        return null;
    }
}
