/*
 * Builds a holidays-flow request for the HOLIDAY_SEARCH_API action on one package id and type,
 * filling the inherited requestMap.
 */
package app.holiday.holidaypackagedetail.request;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

public class HolidayPackageDetailsNetworkRequestObject extends RequestParameterObject {
    public HolidayPackageDetailsNetworkRequestObject(String packageId, String packageType) {
        super(EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW);
        requestMap.put("action1", "HOLIDAY_SEARCH_API");
        requestMap.put("id", packageId);
        requestMap.put("ptype", packageType);
        // Stored as a Boolean, not as a String like the other values.
        requestMap.put("ismobileapp", true);
    }
}
