/*
 * Packs a hotel call for the network layer by storing requestData, actionId and typeId under those
 * keys in the inherited requestMap.
 */
package app.hotel.hotelsearch.request;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

public class HotelNetworkRequestObject extends RequestParameterObject {
    public HotelNetworkRequestObject(String requestData, String actionId, String typeId, int flowType) {
        // flowType 1 gives VIAHOTELORDER, 2 gives B2B_VIAHOTEL_ORDER, and any other value, such as
        // 0 or 3, gives CORP_VIAHOTEL_ORDER.
        super(flowType == 1 ? EnumFactory.PRODUCT_FLOW.VIAHOTELORDER : (flowType == 2 ? EnumFactory.PRODUCT_FLOW.B2B_VIAHOTEL_ORDER : EnumFactory.PRODUCT_FLOW.CORP_VIAHOTEL_ORDER));
        requestMap.put("requestData", requestData);
        requestMap.put("actionId", actionId);
        requestMap.put("typeId", typeId);
    }
}
