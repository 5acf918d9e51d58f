/*
 * Puts a bus order's data and action id into the shared request map. It chooses the B2B or the
 * regular bus-order flow from a flag.
 */
package app.bus.booking.request;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

/**
 * <p>
 * Request parameters for a bus order
 * 
 * <p>/
 */
public class BusNetworkRequestObject extends RequestParameterObject {



    public BusNetworkRequestObject(String aData, String aActionId, boolean isB2B) {
        // isB2B true selects B2B_BUSORDER, false selects BUSORDER.
        super(isB2B ? EnumFactory.PRODUCT_FLOW.B2B_BUSORDER : EnumFactory.PRODUCT_FLOW.BUSORDER);
        requestMap.put("data", aData);
        requestMap.put("actionId", aActionId);
        
    }

}
