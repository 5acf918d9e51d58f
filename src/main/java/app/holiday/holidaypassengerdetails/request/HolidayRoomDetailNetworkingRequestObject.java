/*
 * Builds the holidays-flow request with action1 HOLIDAY_BOOKING_DETAILS_API, sending the package
 * id and travel details, which the caller passes already as a string.
 */
package app.holiday.holidaypassengerdetails.request;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

public class HolidayRoomDetailNetworkingRequestObject extends RequestParameterObject {

    public HolidayRoomDetailNetworkingRequestObject(String packageId, String travelDetails) {

        super(EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW);

        requestMap.put("action1", "HOLIDAY_BOOKING_DETAILS_API");

        requestMap.put("id", packageId);
        requestMap.put("travelDetails", travelDetails);
    }

}
