/*
 * Builds a holidays-flow SUBMIT_LEAD_ITEM request that sends a customer's enquiry about one
 * package, writing each field into the inherited requestMap. Both constructors put the same
 * fifteen keys, with the same fixed product, source and origin values, so the request has one
 * shape either way. They differ only in whether the adult, child and room counts come from the
 * caller. roomType is always sent empty.
 */
package app.holiday.holidaypackagedetail.request;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

public class HolidaySendEnqueryNetworkRequestObject extends RequestParameterObject {
    public HolidaySendEnqueryNetworkRequestObject(String packageId, String phone, String name, String email, String city, String comments, String travelDate) {
        super(EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW);
        requestMap.put("action1", "SUBMIT_LEAD_ITEM");
        requestMap.put("product", "Holiday");
        requestMap.put("leadSource", "MOBILE_APP");
        requestMap.put("packageId", packageId);
        requestMap.put("mobile", phone);
        requestMap.put("name", name);
        requestMap.put("email", email);
        requestMap.put("city", city);
        requestMap.put("comments", comments);
        requestMap.put("travelDate", travelDate);
        requestMap.put("leadOrigin", "VIA_MOBILE_APP");
        // Without guest counts these keys are still sent, as empty strings, rather than left out.
        requestMap.put("numAdult", "");
        requestMap.put("numChild", "");
        requestMap.put("numRoom", "");
        requestMap.put("roomType", "");
    }

    /**
     * Same request as above, but the adult, child and room counts are passed through as given,
     * with no check here that they are numeric or present.
     */
    public HolidaySendEnqueryNetworkRequestObject(String packageId, String phone, String name, String email, String city, String comments, String travelDate, String adults, String childs, String rooms) {
        super(EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW);
        requestMap.put("action1", "SUBMIT_LEAD_ITEM");
        requestMap.put("product", "Holiday");
        requestMap.put("leadSource", "MOBILE_APP");
        requestMap.put("packageId", packageId);
        requestMap.put("mobile", phone);
        requestMap.put("name", name);
        requestMap.put("email", email);
        requestMap.put("city", city);
        requestMap.put("comments", comments);
        requestMap.put("travelDate", travelDate);
        requestMap.put("leadOrigin", "VIA_MOBILE_APP");
        requestMap.put("numAdult", adults);
        requestMap.put("numChild", childs);
        requestMap.put("numRoom", rooms);
        requestMap.put("roomType", "");
    }
}
