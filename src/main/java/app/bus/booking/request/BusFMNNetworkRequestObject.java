package app.bus.booking.request;

import app.common.request.RequestParameterObject;

/**
 * <p>
 * Request parameters for a bus booking, optionally with domestic insurance
 *
 * <p>
 */
public class  BusFMNNetworkRequestObject extends RequestParameterObject {

    /**
     * No product flow is given. domestic_insurance is added only when hasDINSurance is true;
     * otherwise aDomesticDetails is ignored.
     */
    public BusFMNNetworkRequestObject(String aActionId, String aDomesticDetails, String aData, boolean hasDINSurance) {
        super(null);
        requestMap.put("actionId", aActionId);
        requestMap.put("data", aData);
        if (hasDINSurance) {
            requestMap.put("domestic_insurance", aDomesticDetails);
        }


    }

}
