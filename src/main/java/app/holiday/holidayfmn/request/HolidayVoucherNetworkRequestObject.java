/*
 * Builds holidays-flow parameters that validate a holiday promo voucher against the contact,
 * passenger counts and amounts. The action is fixed to "VALIDATE_HOLIDAY_PROMO_VOUCHER".
 */
package app.holiday.holidayfmn.request;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

public class HolidayVoucherNetworkRequestObject extends RequestParameterObject {

    public HolidayVoucherNetworkRequestObject(String contactPhone, String contactEmail, int numAdult,
                                              int numChild, double totalAmount, double basic, String identifier){
        super(EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW);
        requestMap.put("action1", "VALIDATE_HOLIDAY_PROMO_VOUCHER");
        requestMap.put("contactPhone", contactPhone);
        requestMap.put("contactEmail", contactEmail);
        requestMap.put("identifier", identifier);
        requestMap.put("product", "5");
        // Unlike the string fields, counts and amounts are stored as int and double values, not
        // preformatted text.
        requestMap.put("num_adult", numAdult);
        requestMap.put("num_child", numChild);
        requestMap.put("totalAmount", totalAmount);
        requestMap.put("basic", basic);
    }

}
