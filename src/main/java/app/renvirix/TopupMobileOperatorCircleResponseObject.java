/*
 * Holds the operator and circle pairing for a mobile number: the provider, circle and operator
 * ids, and their names. The hasNullFields method lets callers check that all five strings are
 * present before using the pairing.
 */
package app.renvirix;

import app.common.response.ApiBaseResponseObject;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

public class TopupMobileOperatorCircleResponseObject extends ApiBaseResponseObject {

	@SerializedName("apiProviderId")
	private String	apiProviderId;

	@SerializedName("circleId")
	private String	circleId;

	@SerializedName("circleName")
	private String	circleName;

	@SerializedName("operatorId")
	private String	operatorId;

	@SerializedName("operatorName")
	private String	operatorName;

	public TopupMobileOperatorCircleResponseObject() {

	}

	public String getApiProviderId() {
		return apiProviderId;
	}

	public String getCircleId() {
		return circleId;
	}

	public String getCircleName() {
		return circleName;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public String getOperatorName() {
		return operatorName;
	}

	/**
	 * Returns true as soon as any of the five strings is missing according to
	 * StringUtil.isNullOrEmpty, and checks them in the order written. For example, with every
	 * field set but circleName equal to "", it stops at circleName and returns true. It returns
	 * false only when all five are present.
	 */
	public boolean hasNullFields() {
		return StringUtil.isNullOrEmpty(apiProviderId) || StringUtil.isNullOrEmpty(circleId) || StringUtil.isNullOrEmpty(circleName) || StringUtil.isNullOrEmpty(operatorName)
				|| StringUtil.isNullOrEmpty(operatorId);

	}

	public void setApiProviderId(String apiProviderId) {
		this.apiProviderId = apiProviderId;
	}

	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}

	public void setCircleName(String circleName) {
		this.circleName = circleName;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
}
