/*
 * Receives a bus cancellation-policy reply, where key A echoes the request id and key B holds the
 * policy as one string.
 */
package app.bus.cancellation.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class GCancellationResponseObject extends ApiBaseResponseObject {

	@SerializedName("B")
	private String busapicancellationpolicy;

	@SerializedName("A")
	private String requestid;

	/**
	 * The accessor names differ from the field name. Gson maps JSON by field and SerializedName,
	 * so renaming these methods leaves the JSON unchanged.
	 */
	public String getBuscancellationpolicy() {
		return busapicancellationpolicy;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setBuscancellationpolicy(String busapicancellationpolicy) {
		this.busapicancellationpolicy = busapicancellationpolicy;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

}
