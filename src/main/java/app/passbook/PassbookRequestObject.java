/*
 * Carries the inputs of a passbook request: a reference id, an integer country bit, round-trip and
 * return flags, and a product flow. Each field carries two annotations with the same key, Gson's
 * @SerializedName and @AppSerializedName. Renaming a JSON key therefore means editing both
 * annotations, or the two mappings will disagree.
 */
package app.passbook;

import app.common.request.ApiBaseRequestObject;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.helper.gson.AppSerializedName;

public class PassbookRequestObject extends ApiBaseRequestObject {

	@SerializedName("referenceId")
	@AppSerializedName("referenceId")
	private String	referenceId;

	@SerializedName("countryBit")
	@AppSerializedName("countryBit")
	private int	countryBit;

	/**
	 * The Java name is isRoundTrip, but the key on the wire is the shorter "isRound", so JSON must
	 * use "isRound".
	 */
	@SerializedName("isRound")
	@AppSerializedName("isRound")
	private boolean	isRoundTrip;

	@SerializedName("isReturn")
	@AppSerializedName("isReturn")
	private boolean	isReturn;

	/**
	 * This key is snake_case while the other keys here are camelCase, so keep the exact spelling
	 * when building or reading payloads.
	 */
	@SerializedName("product_flow")
	@AppSerializedName("product_flow")
	private String	productFlow;


	public PassbookRequestObject() {

	}

	public int getCountryBit() {
		return countryBit;
	}

	public String getProductFlow() {
		return productFlow;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public boolean isReturn() {
		return isReturn;
	}

	public boolean isRoundTrip() {
		return isRoundTrip;
	}


	public void setCountryBit(int countryBit) {
		this.countryBit = countryBit;
	}

	public void setProductFlow(String productFlow) {
		this.productFlow = productFlow;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public void setReturn(boolean isReturn) {
		this.isReturn = isReturn;
	}

	public void setRoundTrip(boolean isRoundTrip) {
		this.isRoundTrip = isRoundTrip;
	}

}
