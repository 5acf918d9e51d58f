/*
 * Request for a top-up order's details: a reference id and a numeric user id. The two-argument
 * constructor takes the user id as text and turns it into an int.
 */
package app.renvirix;

import app.common.request.ApiBaseRequestObject;
import app.util.CommonUtil;

public class TopupOrderDetailsRequestObject extends ApiBaseRequestObject {

	private String	referenceId;
	private int		viaUserId;

	public TopupOrderDetailsRequestObject() {

	}

	public TopupOrderDetailsRequestObject(String refId, String userIdStr) {
		this.referenceId = refId;
		// 0 is passed to CommonUtil.parseInt as the fallback, so a user id that cannot be read as
		// a number ends up as user 0.
		viaUserId = CommonUtil.parseInt(userIdStr, 0);
	}

	public String getReferenceId() {
		return referenceId;
	}

	public int getViaUserId() {
		return viaUserId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public void setViaUserId(int viaUserId) {
		this.viaUserId = viaUserId;
	}

}
