package app.hotel.activity.search.result;

import java.util.List;

/** The results test's steps, for the tests of the later screens. */
public final class HotelSearchResultTestAccess {

    private HotelSearchResultTestAccess() {
    }

    public static HotelSearchResultActivity searchGoa(int rooms) {
        return HotelSearchResultTest.searchGoa(rooms);
    }

    public static List<String> names(HotelSearchResultActivity activity) {
        return HotelSearchResultTest.names(activity);
    }
}
