/*
 * A Gson-serialized request body, unlike the map-based request objects in this package. Its five
 * string fields (txnId, msgHash, dataPickUpCode, resCode, resDesc) go out under their
 * SerializedName keys. They are set through the full constructor or the setters.
 */
package app.common.payment.request;

import app.common.request.BaseRequestObject;

import com.google.gson.annotations.SerializedName;

public class HdfcSelletmentRequest extends BaseRequestObject {

	@SerializedName("txnId")
	private String txnId;

	@SerializedName("msgHash")
	private String msgHash;

	@SerializedName("dataPickUpCode")
	private String dataPickUpCode;

	@SerializedName("resCode")
	private String resCode;

	@SerializedName("resDesc")
	private String resDesc;

	/**
	 * The parameters arrive in the order txnId, msgHash, dataPickUpCode, resCode, resDesc, and the
	 * assignments below use a different order. Match arguments by name, not by position in the
	 * body.
	 */
	public HdfcSelletmentRequest(final String paramtxnId, final String parammsgHash, final String paramdataPickUpCode,
			final String paramresCode, final String paramresDesc) {
		super();
		this.dataPickUpCode = paramdataPickUpCode;
		this.msgHash = parammsgHash;
		this.txnId = paramtxnId;
		this.resCode = paramresCode;
		this.resDesc = paramresDesc;
	}

	/**
	 * Starts every field as "" rather than null. Gson leaves null fields out by default, so an
	 * untouched instance still sends all five keys, each with an empty value.
	 */
	public HdfcSelletmentRequest() {
		this.txnId = "";
		this.msgHash = "";
		this.dataPickUpCode = "";
		this.resCode = "";
		this.resDesc = "";
	}

	public String getDataPickUpCode() {
	
		return dataPickUpCode;
	}

	public String getMsgHash() {
	
		return msgHash;
	}

	public String getResCode() {
	
		return resCode;
	}

	public String getResDesc() {
	
		return resDesc;
	}

	public String getTxnId() {
	
		return txnId;
	}

	public void setDataPickUpCode(String dataPickUpCode) {
	
		this.dataPickUpCode = dataPickUpCode;
	}

	public void setMsgHash(String msgHash) {
	
		this.msgHash = msgHash;
	}

	public void setResCode(String resCode) {
	
		this.resCode = resCode;
	}

	public void setResDesc(String resDesc) {
	
		this.resDesc = resDesc;
	}

	public void setTxnId(String txnId) {
	
		this.txnId = txnId;
	}
	
	

}
