package app.flight.search.request;

import app.common.request.RequestParameterObject;

/**
 * Parameters of the airline-list, flight search and discounted search calls: the
 * FlightSearchRequest JSON, sent under "data".
 */
public class FlightSearchNetworkRequestObject extends RequestParameterObject {

    public FlightSearchNetworkRequestObject(String flightSearchRequestJson) {
        super(null);
        requestMap.put("data", flightSearchRequestJson);
    }

}
