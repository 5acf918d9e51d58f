/*
 * Wraps an already-serialized request string as the single "data" entry of the inherited request
 * parameter map.
 */
package app.renvirix;

import app.common.request.RequestParameterObject;

public class TopupOrderDetailNetworkRequestObject extends RequestParameterObject {


	public TopupOrderDetailNetworkRequestObject(String requestObjectAsString) {
		super(null);
		requestMap.put("data", requestObjectAsString);
	}

}
