/*
 * Request parameters that put a request-info type and a data payload into the inherited map under
 * "request_info_type" and "data".
 */
package app.common.passenger.request;

import app.common.request.RequestParameterObject;

public class GetPassengerNetworkRequestObject extends RequestParameterObject {
    public GetPassengerNetworkRequestObject(String requestInfoType, String data) {
        super(null);
        requestMap.put("request_info_type", requestInfoType);
        requestMap.put("data", data);
    }
}
