/*
 * Builds the request that generates an FMN for a holiday package, filed under the hotel-order
 * product flow rather than the holidays flow.
 */
package app.holiday.holidayfmn.request;

import app.common.request.RequestParameterObject;
import app.util.DateUtil;
import app.util.EnumFactory;

import java.util.Calendar;

public class HolidayFmnNetworkRequestObject extends RequestParameterObject {
    public HolidayFmnNetworkRequestObject(String loginEmail, String packageId, String travelDate, String requestData) {
        super(EnumFactory.PRODUCT_FLOW.VIAHOTELORDER);
        // The travel date arrives as "MMM dd, yyyy hh:mm:ss a" and is sent reformatted as
        // "dd/MM/yyyy", dropping the time.
        Calendar calendar = DateUtil.extractCalendarFromViaApi(travelDate, "MMM dd, yyyy hh:mm:ss a");

        requestMap.put("action1", "HOLIDAY_GENERATE_FMN_API");
        requestMap.put("login_email", loginEmail);
        requestMap.put("packageId", packageId);
        requestMap.put("travelDate", DateUtil.getDateStringFromTimeStamp(calendar, "dd/MM/yyyy"));
        requestMap.put("requestData", requestData);
    }
}
