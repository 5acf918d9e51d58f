/*
 * Builds fare-calendar request parameters by calling the parent with null and then putting source,
 * destination and the time-of-day integer into the inherited requestMap under keys of the same
 * names.
 */
package app.flight.farecalendar.request;

import app.common.request.RequestParameterObject;

public class FareCalenderNetworkRequestObject extends RequestParameterObject {

    public FareCalenderNetworkRequestObject(String source, String destination, int timeOfDay) {
        super(null);
        requestMap.put("source", source);
        requestMap.put("destination", destination);
        requestMap.put("timeOfDay", timeOfDay);
    }

}
