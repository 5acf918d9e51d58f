/*
 * Describes one top-up operator as Gson reads it: its name, image URL, code, API provider id, and
 * two status values. RechargeUserObject reads getOperatorName both to snapshot and to return the
 * operator's name.
 */
package app.renvirix;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class TopUpOperatorResponseObject extends ApiBaseResponseObject {

	@SerializedName("name")
	private String	operatorName;
	@SerializedName("imageURL")
	private String	imageURL;
	/**
	 * The JSON key is "operatorId", but the Java name is operatorCode, so the same value appears
	 * under two names.
	 */
	@SerializedName("operatorId")
	private String	operatorCode;

	@SerializedName("apiProviderId")
	private String	apiProviderId;

	/**
	 * This comes from "m_isActive" and is kept as a String, not a boolean. Callers compare its
	 * text, and a missing key leaves it null.
	 */
	@SerializedName("m_isActive")
	private String	isActive;

	/**
	 * This comes from "m_provideEnabled" and, like isActive, is a raw String that stays null when
	 * the key is absent.
	 */
	@SerializedName("m_provideEnabled")
	private String	provideEnabled;

	public TopUpOperatorResponseObject() {

	}

	public String getApiProviderId() {
		return apiProviderId;
	}

	public String getImageURL() {
		return imageURL;
	}

	public String getIsActive() {
		return isActive;
	}

	public String getOperatorCode() {
		return operatorCode;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public String getProvideEnabled() {
		return provideEnabled;
	}

	public void setApiProviderId(String apiProviderId) {
		this.apiProviderId = apiProviderId;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setProvideEnabled(String provideEnabled) {
		this.provideEnabled = provideEnabled;
	}
}
