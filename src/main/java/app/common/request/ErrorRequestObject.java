/*
 * Request payload that reports an error through a title, message and parameter, serialized as
 * error_title, error_message and error_param next to the inherited user and device fields.
 */
package app.common.request;

import com.google.gson.annotations.SerializedName;

public class ErrorRequestObject extends BaseRequestObject {
	@SerializedName("error_title")
	private String errorTitle;

	@SerializedName("error_message")
	private String errorMessage;

	@SerializedName("error_param")
	private String ErrorParam;

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getErrorParam() {
		return ErrorParam;
	}

	public String getErrorTitle() {
		return errorTitle;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setErrorParam(String errorParam) {
		this.ErrorParam = errorParam;
	}

	public void setErrorTitle(String errorTitle) {
		this.errorTitle = errorTitle;
	}

	/**
	 * Fills all three fields through the setters, and the inherited user_id stays "-1".
	 */
	public ErrorRequestObject(String errorTitle, String errorMessage,
							  String errorParam) {
		super();
		this.setErrorTitle(errorTitle);
		this.setErrorMessage(errorMessage);
		this.setErrorParam(errorParam);
	}

}
