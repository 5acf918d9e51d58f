package app.renvirix;

import app.common.request.ApiBaseRequestObject;

/**
 * Request for the operator and circle of a mobile number; sent as JSON {mobileNumber}.
 */
public class TopupMobileOperatorCircleRequestObject extends ApiBaseRequestObject {

	private String	mobileNumber;

	public TopupMobileOperatorCircleRequestObject() {

	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
}
