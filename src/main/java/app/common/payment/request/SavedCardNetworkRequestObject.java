/*
 * Builds the two-entry parameter map, the action id and via_user_id, used to list a user's saved
 * cards.
 */
package app.common.payment.request;

import app.common.request.RequestParameterObject;

public class SavedCardNetworkRequestObject extends RequestParameterObject {

	public SavedCardNetworkRequestObject(final String paramActionId, final String paramViaUserId) {

		super(null);
		requestMap.put("action1", paramActionId);
		requestMap.put("via_user_id", paramViaUserId);
	}
}
