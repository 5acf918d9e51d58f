/*
 * Builds the two-entry parameter map, the action id under "action1" and the card key under "key",
 * for deleting a saved card.
 */
package app.common.payment.request;

import app.common.request.RequestParameterObject;

public class DeleteSavedCardNetworkRequestObject extends RequestParameterObject {

	public DeleteSavedCardNetworkRequestObject(final String paramActionId, final String paramKey) {
		super(null);
		requestMap.put("action1", paramActionId);
		requestMap.put("key", paramKey);
	}

}
