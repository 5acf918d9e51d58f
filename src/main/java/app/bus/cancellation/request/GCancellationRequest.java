/*
 * Carries the parameters of a bus cancellation-policy query, which Gson serializes under the
 * one-letter keys A to G, with ACTION_ID naming the action. Values arrive by position through the
 * seven-argument constructor or one at a time through the setters.
 */
package app.bus.cancellation.request;

import app.common.request.ApiBaseRequestObject;

import com.google.gson.annotations.SerializedName;

public class GCancellationRequest extends ApiBaseRequestObject {


	public static String ACTION_ID="BusAPICancellationPolicyRequest";

	/**
	 * The key letters do not follow declaration order: C is the departure time, D the bus id, E
	 * the registration number and F the supplier name.
	 */
	@SerializedName("A")
	private String RequestId;

	@SerializedName("B")
	private String Buskey;

	@SerializedName("F")
	private String SupplierName;

	@SerializedName("C")
	private String Departuretime;

	@SerializedName("E")
	private String Regno;

	@SerializedName("D")
	private String Busid;

	@SerializedName("G")
	private String isRefundable;

	/**
	 * The parameter order differs from the field order, so supplierName comes fifth and busid
	 * sixth. Swapping two of these String arguments still compiles.
	 */
	public GCancellationRequest(String requestId, String buskey,
			String departuretime, String regno,String supplierName,String busid,String isRefundable) {
		RequestId = requestId;
		Buskey = buskey;
		SupplierName = supplierName;
		Departuretime = departuretime;
		Regno = regno;
		Busid = busid;
		// No accessor exposes isRefundable, but Gson reads fields directly, so it is still
		// serialized under G.
		this.isRefundable = isRefundable;
	}

	public GCancellationRequest() {
		super();
	}

	public String getBusid() {
		return Busid;
	}

	public String getBuskey() {
		return Buskey;
	}

	public String getDeparturetime() {
		return Departuretime;
	}

	public String getRegno() {
		return Regno;
	}

	public String getRequestId() {
		return RequestId;
	}

	public String getSupplierName() {
		return SupplierName;
	}

	public void setBusid(String busid) {
		Busid = busid;
	}

	public void setBuskey(String buskey) {
		Buskey = buskey;
	}

	public void setDeparturetime(String departuretime) {
		Departuretime = departuretime;
	}

	public void setRegno(String regno) {
		Regno = regno;
	}

	public void setRequestId(String requestId) {
		RequestId = requestId;
	}

	public void setSupplierName(String supplierName) {
		SupplierName = supplierName;
	}


}
