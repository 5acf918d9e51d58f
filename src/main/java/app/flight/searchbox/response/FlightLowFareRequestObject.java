/*
 * Builds a low-fare request for one source airport, tagging the parent with the AIRORDER product
 * flow and storing source in requestMap under "source".
 */
package app.flight.searchbox.response;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

public class FlightLowFareRequestObject extends RequestParameterObject {

    public FlightLowFareRequestObject(String source) {
        super(EnumFactory.PRODUCT_FLOW.AIRORDER);
        requestMap.put("source", source);
    }

}
