/*
 * Holds the single "Success" value of an express-checkout removal response, filled either by Gson
 * or by taking the whole raw response string through setResponseString.
 */
package app.common.payment;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class RemoveExpressCheckOutResponseObject extends ApiBaseResponseObject {

	public RemoveExpressCheckOutResponseObject() {
	}

	@SerializedName("Success")
	private String success;

	/**
	 * Stores the raw body unparsed as the success value.
	 */
	@Override
	public void setResponseString(final String responseString) {
		this.success = responseString;
	}

	public void setSuccess(String success) {
	
		this.success = success;
	}
	
	

}
