/*
 * Maps incoming web links to app screens by checking a URI string against a fixed, ordered table
 * of URL templates. The table is built once when the class loads and holds 130 entries. Each hotel
 * template leads to either the hotel detail screen or the hotel search results screen, and each
 * single-segment template leads to the category screen. parseUri walks the table from the top and
 * returns the first entry whose template accepts the URI, or null when none does. The table is the
 * only state, and nothing changes it after class initialisation, so calls need no set-up or
 * ordering.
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
 * Implements the deeplinkdispatch Parser contract with a single lookup method backed by the static
 * table below, so instances carry no fields of their own. Any one instance behaves like any other,
 * because all of them read the same REGISTRY. To support a new link shape, a maintainer adds an
 * entry to REGISTRY rather than changing parseUri. Where the new entry sits in the list matters,
 * because lookup stops at the first template that matches.
 */
public final class LibraryDeepLinkModuleLoader implements Parser {

    /**
     * Ordered table of URL templates, each paired with DeepLinkEntry.Type.CLASS, a target activity
     * class and a null fourth argument. It holds 13 blocks of 10 entries, and each block repeats
     * one path shape over the same five hosts. Twelve blocks cover the hotel-overview and search
     * paths, which carry an id, two dates, a room count and one to five room segments, sometimes
     * with a trailing slash or extra garbage segments. The last block covers a bare single segment
     * with and without a trailing slash. The list is unmodifiable, so add or set calls on it throw
     * UnsupportedOperationException.
     */
    public static final List<DeepLinkEntry> REGISTRY =
            Collections.unmodifiableList(Arrays.asList(
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}/{garbage2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}/{garbage1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}/{room5}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}/{room4}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}/{room3}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/hotel-overview/{hotelId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}", DeepLinkEntry.Type.CLASS, HotelSearchResultActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/{productName}/", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/{productName}/", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/{productName}/", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/{productName}/", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/{productName}/", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null),
                    new DeepLinkEntry("https://ae.travelportal.example/{productName}", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null),
                    new DeepLinkEntry("https://in.travelportal.example/{productName}", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null),
                    new DeepLinkEntry("https://sg.travelportal.example/{productName}", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null),
                    new DeepLinkEntry("https://th.travelportal.example/{productName}", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null),
                    new DeepLinkEntry("https://www.travelportal-id.example/{productName}", DeepLinkEntry.Type.CLASS, CategoryActivity.class, null)
            ));

    /**
     * Resolves a raw URI string to the first registered entry whose template accepts it. It does
     * this by a linear scan, so the cost grows with the table size of 130 entries. For example, a
     * path shaped like
     * /hotels/search/{regionId}/{checkInDate}/{checkOutDate}/{noOfRooms}/{room1}/{room2}, with no
     * trailing slash, on any of the five hosts has the same shape as the search template that ends
     * at {room2}, and that template names HotelSearchResultActivity.
     */
    @Override
    public DeepLinkEntry parseUri(String uri) {
        // The scan follows list order, from the longest hotel shape with two garbage segments down
        // to the single-room shapes, and ends with the category shapes. This order decides the
        // result whenever more than one template accepts the same URI, because an earlier entry
        // then wins over a later one and fixes which activity opens and which placeholder names
        // apply.
        for (DeepLinkEntry entry : REGISTRY) {
            // Matching is delegated entirely to DeepLinkEntry.matches, so this loop adds no rules
            // of its own about hosts, trailing slashes or placeholder values. The loop only checks
            // entries in order and stops at the first one that reports true.
            if (entry.matches(uri)) {
                // Returns the stored entry itself as soon as a match is found. No later entries
                // are checked, so a duplicate or overlapping template further down the list has no
                // effect on this URI.
                return entry;
            }
        }
        // Reached only when no template in the table accepts the URI, for example a path under one
        // of the five hosts with a shape no entry lists, or a URI on any other host. The null
        // result is how this parser reports that it has no match.
        return null;
    }
}
