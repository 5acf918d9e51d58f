/*
 * Builds the holidays-flow request whose action1 is GET_PACKAGE_PRICE_CALANDER, sending the given
 * package id under the id key.
 */
package app.holiday.holidaypackagepricecalendar;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

public class HolidayPriceCalendarNetworkRequestObject extends RequestParameterObject {

    public HolidayPriceCalendarNetworkRequestObject(String id) {

        super(EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW);

        requestMap.put("action1", "GET_PACKAGE_PRICE_CALANDER");

        requestMap.put("id", id);

    }

}
