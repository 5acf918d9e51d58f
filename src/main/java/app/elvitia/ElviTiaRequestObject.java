/*
 * Holds the provider, circle and operator identifiers for an ElviTia request on top of the fields
 * inherited from ApiBaseRequestObject, through plain getters and setters that store values
 * unchecked.
 */
package app.elvitia;

import app.common.request.ApiBaseRequestObject;

public class ElviTiaRequestObject extends ApiBaseRequestObject {
	
	private String apiProvider, circleId, operatorId;

	public String getApiProvider() {
		return apiProvider;
	}

	public String getCircleId() {
		return circleId;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setApiProvider(final String apiProvider) {
		this.apiProvider = apiProvider;
	}

	public void setCircleId(final String circleId) {
		this.circleId = circleId;
	}

	public void setOperatorId(final String operatorId) {
		this.operatorId = operatorId;
	}

}
