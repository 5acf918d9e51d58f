/*
 * Builds a package-opened event under the HOLIDAY_SEARCH primary tracker from a PackageData
 * response. It copies the package id, name, source city, price, nights, cities, hotels and
 * inclusions, together with the destination the caller passes.
 */
package app.common.eventtracker;

import app.holiday.holidaypackagedetail.response.PackageData;
import app.util.EnumFactory;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackHolidayPackageDetails extends EventTrackingManager {
    public TrackHolidayPackageDetails(PackageData packageData, String holidayDestination) {
        event_primary_tracker = EVENT_PRIMARY_TRACKER.HOLIDAY_SEARCH;
        eventMap.clear();
        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.HOLIDAY_OPENED_PACKAGE.evintName);

        // The same evintName is written twice, once as the ST value and again under the
        // HOLIDAY_OPENED_PACKAGE key.
        eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_OPENED_PACKAGE, EVENT_TRACKER_VALUES.HOLIDAY_OPENED_PACKAGE.evintName);
        eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_DESTINATION, holidayDestination);

        eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_PACKAGE_ID, packageData.getPackageId());
        eventMap.put(EVENT_SECONDARY_TRACKER.SOURCE_CITY, packageData.getSourceCityName());
        eventMap.put(EVENT_SECONDARY_TRACKER.PACKAGE_NAME, packageData.getPackageName());
        // The order type is fixed to HOLIDAYS_FLOW here, instead of being passed in as in the
        // destination tracker.
        eventMap.put(EVENT_SECONDARY_TRACKER.ORDER_TYPE, EnumFactory.ORDER_TYPE.HOLIDAYS_FLOW.name());

        // The inclusions are flattened with toString, so getInclusions must not return null.
        eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_INCLUSIONS, packageData.getInclusions().toString());
        // Only the twin-sharing price is sent, and the literal "Twin Sharing" under PRICE_CATEGORY
        // labels it.
        eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_PACKAGE_PRICE, packageData.getPriceDetails().getTwinSharingPrice());
        eventMap.put(EVENT_SECONDARY_TRACKER.PRICE_CATEGORY, "Twin Sharing");
        eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_NIGHTS, packageData.getTotalPackageNights());

        eventMap.put(EVENT_SECONDARY_TRACKER.DESTINATION_CITIES, packageData.getCities());
        eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_HOTELS, packageData.getHotelNames());
        eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_HOTELS_TYPE, packageData.getHotelsRating());
    }
}
