/*
 * Builds holidays-flow request parameters holding a reference id, an action sent under the key
 * "action1", and a type id.
 */
package app.holiday.holidayfmn.request;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

public class HolidayFinalNetworkRequestObject extends RequestParameterObject {
    public HolidayFinalNetworkRequestObject(String referenceId,String action, String typeId) {
        super(EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW);
        requestMap.put("referenceId", referenceId);
        requestMap.put("action1", action);
        requestMap.put("typeId", typeId);
    }
}
