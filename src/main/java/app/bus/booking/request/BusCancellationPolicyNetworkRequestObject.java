/*
 * Wraps the data, action id and refundable flag for a bus cancellation policy request under the
 * bus-order product flow.
 */
package app.bus.booking.request;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

/**
 * <p>
 * Request parameters for the bus cancellation policy
 * 
 * <p>/
 */
public class BusCancellationPolicyNetworkRequestObject extends RequestParameterObject {



    public BusCancellationPolicyNetworkRequestObject(String aData, String aActionId, String isrefundable) {
        // The product flow is fixed to BUSORDER, unlike BusNetworkRequestObject, which may switch
        // to the B2B flow.
        super(EnumFactory.PRODUCT_FLOW.BUSORDER);
        requestMap.put("data", aData);
        requestMap.put("actionId", aActionId);
        requestMap.put("isrefundable", isrefundable);

    }

}
