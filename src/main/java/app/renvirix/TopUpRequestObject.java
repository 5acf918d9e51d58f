/*
 * The body of a top-up request sent through Gson: the number to recharge, operator and circle,
 * amount, contact details, easy-recharge flag, recharge type, coupon id, and product flow. Several
 * Java names differ from their keys, so check the @SerializedName value before matching fields
 * against a payload. RechargeUserObject's constructor reads getMobileNumber and getContactEmail
 * from this object.
 */
package app.renvirix;

import app.common.request.ApiBaseRequestObject;

import com.google.gson.annotations.SerializedName;

public class TopUpRequestObject extends ApiBaseRequestObject {

	@SerializedName("mobileNo")
	private String	mobileNumber;

	/**
	 * There are two operator fields: mobileOperatorName goes out as "operatorName" and
	 * mobileOperator as "operator". Set each one on purpose, since they are separate keys.
	 */
	@SerializedName("operatorName")
	private String	mobileOperatorName;

	@SerializedName("operator")
	private String	mobileOperator;

	@SerializedName("circle")
	private String	operatorCircle;

	/**
	 * The key is "amountToCharge", not "amountToRecharge". It starts at 0, so a request whose
	 * amount was never set sends 0.
	 */
	@SerializedName("amountToCharge")
	private int		amountToRecharge	= 0;

	@SerializedName("contactPhone")
	private String	contactPhone;

	@SerializedName("contactEmail")
	private String	contactEmail;

	@SerializedName("identifier")
	private String	identifier;

	@SerializedName("isEasyRecharge")
	private boolean	isEasyRecharge;

	@SerializedName("rechargeType")
	private String	rechargeType;

	/**
	 * An int, so an unset coupon goes out as 0 rather than being left out.
	 */
	@SerializedName("coupon_id")
	private int		couponId;

	/**
	 * It starts as null and has a setter but no getter, so other code can see its value only
	 * through the serialized "product_flow" key. Gson leaves null fields out of its output by
	 * default.
	 */
	@SerializedName("product_flow")
	private String	product_flow		= null;

	/**
	 * Calls the base constructor explicitly, so whatever ApiBaseRequestObject sets up runs first.
	 */
	public TopUpRequestObject() {
		super();
	}

	public int getAmountToRecharge() {
		return amountToRecharge;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public int getCouponId() {
		return couponId;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getMobileOperator() {
		return mobileOperator;
	}

	public String getMobileOperatorName() {
		return mobileOperatorName;
	}

	public String getOperatorCircle() {
		return operatorCircle;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public boolean isEasyRecharge() {
		return isEasyRecharge;
	}

	public void setAmountToRecharge(int amountToRecharge) {
		this.amountToRecharge = amountToRecharge;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}

	public void setEasyRecharge(boolean isEasyRecharge) {
		this.isEasyRecharge = isEasyRecharge;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setMobileOperator(String mobileOperator) {
		this.mobileOperator = mobileOperator;
	}

	public void setMobileOperatorName(String mobileOperatorName) {
		this.mobileOperatorName = mobileOperatorName;
	}

	public void setOperatorCircle(String operatorCircle) {
		this.operatorCircle = operatorCircle;
	}

	public void setProduct_flow(String product_flow) {
		this.product_flow = product_flow;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}
}
