package app.common.response;

public class GenericResponseObject extends ApiBaseResponseObject {

	/**
	 * Holds the response text in this class's own field. status is false until set. Not a JSON
	 * field: BaseResponse already reads "responseString" (two fields of one name stop Gson).
	 */
	private transient String responseString;
	private boolean status;

	@Override
	public void setResponseString(String responseString) {
		this.responseString = responseString;
	}
	
	@Override
	public String getResponseString() {
		return responseString;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
	
}
