/*
 * Builds a mutable string-keyed parameter map whose source and auth entries depend on the product
 * flow; subclasses add their own keys to the protected map.
 */
package app.common.request;

import app.util.EnumFactory;
import app.util.EnumFactory.PRODUCT_FLOW;

import java.util.HashMap;
import java.util.Map;

public class RequestParameterObject {
	protected Map<String, Object> requestMap = null;

	public RequestParameterObject(EnumFactory.PRODUCT_FLOW flow) {
		requestMap = new HashMap<String, Object>();
		// Each of the three flows sets source and auth to the same value, and any other flow, null
		// included, leaves the map empty.
		if (flow == PRODUCT_FLOW.VIAHOTELORDER) {
			requestMap.put("source", "VIAMOBILE");
			requestMap.put("auth", "VIAMOBILE");
		} else if (flow == PRODUCT_FLOW.B2B_VIAHOTEL_ORDER) {
			requestMap.put("source", "VIAMOBILEB2B");
			requestMap.put("auth", "VIAMOBILEB2B");
		} else if (flow == PRODUCT_FLOW.CORP_VIAHOTEL_ORDER) {
			requestMap.put("source", "VIAMOBILECORP");
			requestMap.put("auth", "VIAMOBILECORP");
		}
	}

	public Map<String, Object> getRequestMap() {
		return requestMap;
	}

}
