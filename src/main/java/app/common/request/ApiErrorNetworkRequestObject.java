/*
 * Parameter map holding only a "data" entry, without source or auth.
 */
package app.common.request;

public class ApiErrorNetworkRequestObject extends RequestParameterObject {

	public ApiErrorNetworkRequestObject(String data) {
		super(null);
		requestMap.put("data", data);
	}
}
